/*
 * Base for info loaders that each serve one node type and one Java type. load checks that pair
 * before delegating to loadItem. save sends infos still marked as created to addItem with their
 * parent, and all others to modifyItem. build always throws unless a subclass overrides it.
 * Subclasses implement the item operations and reach storage through getStorageSpaceProvider,
 * which asks the owning service.
 */
package com.draledex.cms.storage;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.UnImplementedMethodException;
import com.draledex.cms.info.ItemInfo;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.cache.CachedNodeInfo;

/**
 * Common part of the info loaders: the node type and Java type a loader serves, and the dispatch
 * of save to add (new info) or modify (loaded info).
 */
public abstract class BaseInfoLoader implements InfoLoader {
	private InfoLoaderService infoLoaderService;
	private String nodeType;
	private Class javaType;

	protected BaseInfoLoader(InfoLoaderService infoLoaderService, String nodeType, Class javaType) {
		this.infoLoaderService = infoLoaderService;
		this.nodeType = nodeType;
		this.javaType = javaType;
	}

	protected boolean canLoadfor(String nodeType, Class javaType) {
		// Node types must be equal, and the requested Java type must be the loader's type or a
		// supertype of it; a request for Object therefore passes any loader with the right node
		// type.
		return this.nodeType.equals(nodeType) && javaType.isAssignableFrom(this.javaType);
	}

	protected InfoLoaderService getLoadService() {
		return infoLoaderService;
	}

	protected StorageSpaceProvider getStorageSpaceProvider() {
		return infoLoaderService.getStorageSpaceProvider();
	}

	public ItemInfo load(String storageName, String id, String nodeType, Class javaType) throws RepositoryException {
		if (!canLoadfor(nodeType, javaType)) {
			// The message names the concrete loader class and the refused node type.
			throw new RepositoryException(getClass().getName() + " can't load " + nodeType);
		}
		return loadItem(storageName, id, nodeType);
	}

	public ItemInfo save(ItemInfo info, String nodeType, NodeInfo parentInfo) throws RepositoryException {
		if (info.isCreated()) {
			return addItem(parentInfo, info, nodeType);
		}
		return modifyItem(info, nodeType);
	}

	public ItemInfo build(CachedNodeInfo cachedNodeInfo, String nodeType, Class javaType) throws RepositoryException {
		throw new UnImplementedMethodException(getClass().getName() + " can't build " + nodeType);
	}

	protected abstract ItemInfo loadItem(String storageName, String id, String nodeType) throws RepositoryException;

	protected abstract ItemInfo addItem(NodeInfo parentInfo, ItemInfo info, String nodeType) throws RepositoryException;

	protected abstract ItemInfo modifyItem(ItemInfo info, String nodeType) throws RepositoryException;

	protected abstract ItemInfo deleteItem(ItemInfo info, String nodeType) throws RepositoryException;
}
