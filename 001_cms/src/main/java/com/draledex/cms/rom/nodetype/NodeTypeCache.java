/*
 * Holds node types per workspace in a two-level map from workspace id to a map of type name to
 * node type. The inner map is created when the first type is stored for that workspace.
 */
package com.draledex.cms.rom.nodetype;

import java.util.HashMap;
import java.util.Iterator;

public class NodeTypeCache {
    private HashMap worksapceCache = new HashMap();
    private Object lock = new Object();

    private HashMap getNodeTypeCache(String workspaceId) {
        return (HashMap)this.worksapceCache.get(workspaceId);
    }

    public NodeTypeImpl getNodeType(String workspaceId, String nodeTypeName) {
        if(this.isCached(workspaceId, nodeTypeName)) {
            return (NodeTypeImpl)getNodeTypeCache(workspaceId).get(nodeTypeName);
        }
        return null;
    }

    /**
     * Entries are keyed by the type's getName(), so a second type with the same name replaces the
     * first.
     */
    public synchronized void makeCache(String workspaceId, NodeTypeImpl nodeType) {
        if(!isCached(workspaceId)) {
            this.worksapceCache.put(workspaceId, new HashMap());
        }
        getNodeTypeCache(workspaceId).put(nodeType.getName(), nodeType);
    }

    public boolean isCached(String workspaceId) {
        return this.worksapceCache.containsKey(workspaceId);
    }

    /**
     * Drops the whole workspace map at once and reports whether one existed.
     */
    public synchronized boolean clear(String workspaceId) {
        if(this.worksapceCache.remove(workspaceId) != null) return true;
        else return false;
    }

    /**
     * The workspace must already be cached, since the inner map is fetched without a check.
     */
    public Iterator getNodeTypeIterator(String workspaceId) {
        return getNodeTypeCache(workspaceId).values().iterator();
    }

    public boolean isCached(String workspaceId, String nodeTypeName) {
        if(!isCached(workspaceId)) return false;
        return getNodeTypeCache(workspaceId).containsKey(nodeTypeName);
    }
}
