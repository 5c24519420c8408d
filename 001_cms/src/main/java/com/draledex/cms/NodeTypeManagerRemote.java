/*
 * Remote access to node type definitions. Each call takes context and workspace strings, and
 * single type lookups and neighbour steps by type name return a String. getLength returns a long,
 * and importType loads definitions from one xml String.
 */
package com.draledex.cms;

import com.draledex.cms.lock.LockException;
import com.draledex.cms.nodetype.ConstraintViolationException;
import hcm.lib.exception.LDException;
import java.io.IOException;
import java.rmi.RemoteException;

/**
 * Remote view of NodeTypeManagerRemoteImpl; methods and throws as in its generated wrapper.
 */
public interface NodeTypeManagerRemote extends javax.ejb.EJBObject
{
	String getFistNodeType(String context, String workspace)
		throws RepositoryException, RemoteException, LDException;
	String getNextNodeType(String context, String workspace, String nodetypeName)
		throws RepositoryException, RemoteException, LDException;
	String getNodeType(String context, String workspace, String nodeTypeName)
		throws NoSuchWorkspaceException, RepositoryException, RemoteException, LDException;
	String getPreviousNodeType(String context, String workspace, String nodeTypeName)
		throws RepositoryException, RemoteException, LDException;
	long getLength(String context, String workspace)
		throws RepositoryException, RemoteException, LDException;
	/**
	 * The only method here declaring IOException. Its declared failures also include
	 * ItemExistsException, ConstraintViolationException and InvalidSerializedDataException.
	 */
	void importType(String context, String workspace, String xml)
		throws IOException, PathNotFoundException, ItemExistsException, ConstraintViolationException, InvalidSerializedDataException, LockException, RepositoryException, RemoteException, LDException;
}
