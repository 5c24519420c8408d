package com.draledex.cms.storage;

import com.draledex.cms.RepositoryException;

/**
 * Hands out the info loader registered for a node type, and the storage the loaders work on.
 */
public interface InfoLoaderService {

	/**
	 * The loader is chosen by both the node type and the expected Java type.
	 */
	InfoLoader getInfoLoader(String nodeType, Class javaType) throws RepositoryException;

	StorageSpaceProvider getStorageSpaceProvider();
}
