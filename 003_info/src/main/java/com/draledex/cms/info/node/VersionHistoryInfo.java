/*
 * Adds no state to NodeInfo, so each constructor only forwards a storage name, id and name, the
 * last copying them out of an existing node.
 */
package com.draledex.cms.info.node;

import com.draledex.cms.info.NodeInfo;

public class VersionHistoryInfo extends NodeInfo{
    public VersionHistoryInfo() {
    }
    
    public VersionHistoryInfo(String storageName, String id, String name) {
        super(storageName, id, name);
    }
    
    public VersionHistoryInfo(NodeInfo nodeInfo) {
        super(nodeInfo.getStorageName(), nodeInfo.getId(), nodeInfo.getName());
    }
    
    
}
