/*
 * Loads a workspace as a WorkspaceInfo by reading its node from storage and picking out four
 * well-known children. Only loading is supported: adding, inserting, modifying and deleting all
 * throw UnImplementedMethodException.
 */
package com.draledex.cms.info.node;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.UnImplementedMethodException;
import com.draledex.cms.info.InfoUtil;
import com.draledex.cms.info.ItemInfo;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.WorkspaceInfo;
import com.draledex.cms.storage.BaseInfoLoader;
import com.draledex.cms.storage.InfoLoaderService;
import com.draledex.cms.storage.StorageSpace;

/**
 *  Workspace Info 를 로딩한다
 */
public class WorkspaceInfoLoader extends BaseInfoLoader {

	public WorkspaceInfoLoader(InfoLoaderService infoLoaderService, String nodeType) {
		super(infoLoaderService, nodeType, WorkspaceInfo.class);
	}

	@Override
	protected ItemInfo loadItem(String storageName, String id, String nodeType)
			throws RepositoryException {
		// Any node type that canLoadfor does not accept for WorkspaceInfo is rejected with a
		// RepositoryException naming that type.
		if (canLoadfor(nodeType, WorkspaceInfo.class)) {
			StorageSpace sp = getStorageSpaceProvider().getStorageSpace(storageName);
			NodeInfo workspaceNodeInfo = sp.getNode(id);
			// One child fetch serves all four lookups below. Each lookup matches by local name
			// only, so the prefix on a stored child does not matter, and a missing child leaves
			// its field null.
			NodeInfo nodeInfos[] = sp.getChildNodes(id);
			NodeInfo systemInfo = InfoUtil.findNodeInfo(
					"edv:system", nodeInfos);
			NodeInfo sessionsInfo = InfoUtil.findNodeInfo(
					"edv:sessions", nodeInfos);
			NodeInfo transactionsInfo = InfoUtil.findNodeInfo(
					"edv:transactions", nodeInfos);
			NodeInfo nodeTypesInfo = InfoUtil.findNodeInfo("edv:nodeTypes", nodeInfos);
			// The result is built from the workspace node itself, and then the four child node
			// infos are attached.
			WorkspaceInfo workspaceInfo = new WorkspaceInfo(workspaceNodeInfo);
			workspaceInfo.setSystemNodeInfo(systemInfo);
			workspaceInfo.setSessionsNodeInfo(sessionsInfo);
			workspaceInfo.setTransactionNodeInfo(transactionsInfo);
			workspaceInfo.setNodeTypesNodeInfo(nodeTypesInfo);
			return workspaceInfo;
		} else {
			throw new RepositoryException(
					"WorkspaceInfoLoader can't load " + nodeType);
		}
	}

	@Override
	protected ItemInfo addItem(NodeInfo parentInfo, ItemInfo info, String nodeType)
			throws RepositoryException {
		throw new UnImplementedMethodException("addItem");
	}

	protected ItemInfo InsertItemBefore(ItemInfo info, ItemInfo refInfo, String nodeType)
			throws RepositoryException {
		throw new UnImplementedMethodException("InsertItemBefore");
	}

	@Override
	protected ItemInfo modifyItem(ItemInfo info, String nodeType)
			throws RepositoryException {
		throw new UnImplementedMethodException("modifyItem");
	}

	@Override
	protected ItemInfo deleteItem(ItemInfo info, String nodeType)
			throws RepositoryException {
		throw new UnImplementedMethodException("deleteItem");
	}

}
