/*
 * Same shape as a plain NodeInfo: the constructors only pass storage name, id and name upward, the
 * last taking them from a given node.
 */
package com.draledex.cms.info.node;

import com.draledex.cms.info.NodeInfo;

public class VersionInfo extends NodeInfo{
    public VersionInfo() {
    }
    
    public VersionInfo(String storageName, String id, String name) {
        super(storageName, id, name);
    }
    
    public VersionInfo(NodeInfo nodeInfo) {
        super(nodeInfo.getStorageName(), nodeInfo.getId(), nodeInfo.getName());
    }
    
    
}
