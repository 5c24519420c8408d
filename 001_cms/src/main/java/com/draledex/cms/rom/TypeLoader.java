/*
 * Describes a loader that reads and writes NodeInfo records against a node-type prototype and
 * exposes its storage factory; it makes clone public so callers can copy a loader.
 */
package com.draledex.cms.rom;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.nodetype.NodeTypeInfo;

public interface TypeLoader extends Cloneable {
	public VirtualStorageSpaceFactory getVirtualStorageSpaceFactory();

	public NodeInfo load(String id, NodeTypeInfo prototype, Class type) throws RepositoryException;
	public NodeInfo save(NodeInfo nodeInfo, NodeTypeInfo prototype, String uniqueIdFiledName, String uniqeIdFiedName2) throws RepositoryException;
	public Object clone() throws CloneNotSupportedException;
}
