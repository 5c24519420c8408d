/*
 * Implements TypeLoader around a storage factory fixed at construction. Cloning makes a shallow
 * copy through Object.clone, so copies share that factory.
 */
package com.draledex.cms.rom;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.nodetype.NodeTypeInfo;

public class TypeLoaderImpl implements TypeLoader {
	private VirtualStorageSpaceFactory virtualStorageSpaceFactory;

	/**
	 * The factory is kept as given and returned unchanged by getVirtualStorageSpaceFactory.
	 */
	public TypeLoaderImpl(VirtualStorageSpaceFactory virtualStorageSpaceFactory) {
		this.virtualStorageSpaceFactory = virtualStorageSpaceFactory;
	}

	@Override
	public VirtualStorageSpaceFactory getVirtualStorageSpaceFactory() {
		return this.virtualStorageSpaceFactory;
	}

	@Override
	public NodeInfo load(String id, NodeTypeInfo prototype, Class type) throws RepositoryException {
		return null;
	}

	@Override
	public NodeInfo save(NodeInfo nodeInfo, NodeTypeInfo prototype, String uniqueIdFiledName, String uniqeIdFiedName2) throws RepositoryException {
		return null;
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Succeeds because the class is Cloneable through TypeLoader; the factory reference is
		// copied, not the factory.
		return super.clone();
	}
}
