package com.draledex.cms.storage;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.ItemInfo;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.cache.CachedNodeInfo;

/**
 * Maps one kind of info object (chosen by node type and Java type) to and from storage.
 */
public interface InfoLoader {

	/**
	 * javaType is the type the caller expects the result to have.
	 */
	ItemInfo load(String storageName, String id, String nodeType, Class javaType) throws RepositoryException;

	ItemInfo build(CachedNodeInfo cachedNodeInfo, String nodeType, Class javaType) throws RepositoryException;

	/**
	 * One call covers both new and existing infos; the implementation tells them apart.
	 */
	ItemInfo save(ItemInfo info, String nodeType, NodeInfo parentInfo) throws RepositoryException;
}
