/*
 * Wraps a single NodeTypeCache, fills it per workspace from storage and answers lookups from it.
 * loadNodeTypes reads the node-type manager's stored node, builds a NodeTypeInfo from each child
 * and passes it to loadNodeType, which wraps it as a NodeTypeImpl and caches it. Lookups only read
 * the cache, so a workspace must be loaded before getNodeType or getNodeTypeIterator is used for
 * it.
 */
package com.draledex.cms.rom.nodetype;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.cache.CachedNodeInfo;
import com.draledex.cms.info.nodetype.NodeTypeInfo;
import com.draledex.cms.internal.common.Logger;
import com.draledex.cms.internal.system.ServiceInternalSupport;
import com.draledex.cms.nodetype.NoSuchNodeTypeException;
import com.draledex.cms.nodetype.NodeType;
import com.draledex.cms.rom.WorkspaceImpl;

import hcm.lib.exception.LDException;

import java.util.Iterator;

public class NodeTypeCacheService extends ServiceInternalSupport {
    public NodeTypeCacheService(String serviceName) { super(serviceName); }

    private NodeTypeCache nodeTypeCache = new NodeTypeCache();

    /**
     * Never consults storage: a type not loaded into the cache is reported as unsupported.
     */
    public NodeType getNodeType(String workspaceId, String nodeTypeName) throws NoSuchNodeTypeException, RepositoryException {
        if(this.nodeTypeCache.isCached(workspaceId, nodeTypeName)) {
            return this.nodeTypeCache.getNodeType(workspaceId, nodeTypeName);
        } else throw new NoSuchNodeTypeException(nodeTypeName+" is not supported");
    }

    public Iterator getNodeTypeIterator(String workspaceId) {
        return this.nodeTypeCache.getNodeTypeIterator(workspaceId);
    }

    /**
     * Synchronized on the service, so loads run one at a time, whether for the same workspace or
     * different ones.
     */
    public synchronized void loadNodeTypes(WorkspaceImpl workspace, NodeTypeManagerImpl nodeTypeManager, boolean reloadCaches) throws RepositoryException {
        // With a cached workspace and no reload request nothing is done. Otherwise the old entries
        // are dropped first, so a reload starts from an empty set.
        if(this.nodeTypeCache.isCached(workspace.getId()) && !reloadCaches) return;
        this.nodeTypeCache.clear(workspace.getId());

        Logger.info(Logger.LOG_RANGE_ENGINE, "Start loading node-types....workspace : "+workspace.getId());
        try {
            String nodeTypeManagerId = nodeTypeManager.getNodeInfo().getId();
            Logger.info(Logger.LOG_RANGE_ENGINE, "Start building node-types....nodeTypeManager : "+nodeTypeManagerId);

            CachedNodeInfo cachedNodeTypeMangerInfo = (CachedNodeInfo)workspace.getStorage().getCachedNode(nodeTypeManagerId);
            Logger.info(Logger.LOG_RANGE_ENGINE, "Start building node-types....workspace : "+workspace.getId());

            // Each child of the manager node is taken as one node-type definition and built as
            // nt:nodeType.
            Iterator ni = cachedNodeTypeMangerInfo.getChildNodeInfos();
            while(ni.hasNext()) {
                CachedNodeInfo cachedNodeTypeInfo = (CachedNodeInfo)ni.next();
                NodeTypeInfo nodeTypeInfo = (NodeTypeInfo)workspace.getStorage().build(cachedNodeTypeInfo, "nt:nodeType", NodeTypeInfo.class);
                loadNodeType(workspace, nodeTypeManager, nodeTypeInfo);
            }
        } catch(RepositoryException re) {
            LDException _ldex = new LDException("EDVEngine", "NodeTypeCacheService.loadNodeTypes() fail to load node-types"
                    +" workspace : "+workspace.getId()+", "+workspace.getName(), re);
            Logger.error(Logger.LOG_RANGE_ENGINE, _ldex.getMessage(), _ldex);
            // A failure part way through discards the whole workspace entry, so a partial set is
            // not left cached. The error is logged and not rethrown, leaving the workspace
            // uncached.
            this.nodeTypeCache.clear(workspace.getId());
        } catch(Exception ex) {
            Logger.error(Logger.LOG_RANGE_ENGINE, "NodeTypeCacheService.loadNodeTypes() fail to load node-types"
                    +" workspace : "+workspace.getId()+", "+workspace.getName(), ex);
            this.nodeTypeCache.clear(workspace.getId());
        }
        Logger.info(Logger.LOG_RANGE_ENGINE, "End loading node-types.... workspace : "+workspace.getId());
    }

    public void loadNodeType(WorkspaceImpl workspace, NodeTypeManagerImpl nodeTypeManager, NodeTypeInfo nodeTypeInfo) throws RepositoryException {
        // A name already cached for the workspace is skipped, so during one load the first child
        // with a given name wins.
        if(!isCaches(workspace.getId(), nodeTypeInfo.getNodeTypeName())) {
            NodeTypeImpl nodeType = new NodeTypeImpl(workspace, nodeTypeManager, nodeTypeInfo);
            this.nodeTypeCache.makeCache(workspace.getId(), nodeType);
            Logger.info(Logger.LOG_RANGE_ENGINE, "NodeType [NAME : "+nodeTypeInfo.getNodeTypeName()+"/"+nodeTypeInfo.getStorageName()+"] is cached");
        }
    }

    public boolean isCaches(String workspaceId) { return this.nodeTypeCache.isCached(workspaceId); }

    public boolean isCaches(String workspaceId, String nodeTypeName) { return this.nodeTypeCache.isCached(workspaceId, nodeTypeName); }

    protected void createService() throws Exception {}
    protected void initiateService() throws Exception {}
    protected void startService() throws Exception {}
    protected void stopService() throws Exception {}
    protected void destroyService() throws Exception {}
}
