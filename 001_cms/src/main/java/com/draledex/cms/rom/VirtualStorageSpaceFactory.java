package com.draledex.cms.rom;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.Context;
import com.draledex.cms.storage.VirtualStorageSpace;
import com.draledex.cms.storage.impl.VirtualStorageSpaceImpl;

/**
 * Gives the storage of a caller context. It is asked on every storage access, so each call hands
 * out a new light adapter that finds the storage beans on first use.
 */
public class VirtualStorageSpaceFactory {
	/**
	 * One shared factory that keeps no state of its own, so every caller may use the same
	 * instance.
	 */
	private static final VirtualStorageSpaceFactory instance = new VirtualStorageSpaceFactory();

	public static VirtualStorageSpaceFactory getInstance() {
		return instance;
	}

	/**
	 * Nothing is cached: each call wraps the given context in a new adapter, so two calls never
	 * return the same object.
	 */
	public VirtualStorageSpace getVirtualStorageSpace(Context context) throws RepositoryException {
		return new VirtualStorageSpaceImpl(context);
	}
}
