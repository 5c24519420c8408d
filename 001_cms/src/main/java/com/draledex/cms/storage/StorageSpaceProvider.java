package com.draledex.cms.storage;

import com.draledex.cms.RepositoryException;

/**
 * Finds the storage space of a storage name, as the info objects carry it.
 */
public interface StorageSpaceProvider {

	/**
	 * Keyed by the storage name that an info object carries, the same name BaseInfoLoader.load
	 * receives.
	 */
	StorageSpace getStorageSpace(String storageName) throws RepositoryException;
}
