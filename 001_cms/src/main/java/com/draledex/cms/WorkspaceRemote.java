/*
 * EJB remote interface for workspace operations. Every method takes a context string first and
 * names the workspace or workspaces it acts on, so one bean can serve several workspaces. Item
 * lookups return a String rather than an item object. Besides the listed exceptions, each call may
 * throw RemoteException or LDException.
 */
package com.draledex.cms;

import com.draledex.cms.info.node.VersionInfo;
import com.draledex.cms.lock.LockException;
import com.draledex.cms.nodetype.ConstraintViolationException;
import com.draledex.cms.version.VersionException;
import hcm.lib.exception.LDException;
import java.io.IOException;
import java.rmi.RemoteException;

/**
 * Remote view of WorkspaceRemoteImpl; methods and throws as in its generated wrapper.
 */
public interface WorkspaceRemote extends javax.ejb.EJBObject
{
	/**
	 * getItem, getNode and getProperty resolve an absolute path inside the named workspace; a path
	 * that does not exist raises PathNotFoundException.
	 */
	String getItem(String context, String workspace, String absPath)
		throws PathNotFoundException, RepositoryException, RemoteException, LDException;
	String getNode(String context, String workspace, String absPath)
		throws PathNotFoundException, RepositoryException, RemoteException, LDException;
	/**
	 * Looks up a node by UUID instead of by path; an unknown UUID raises ItemNotFoundException.
	 */
	String getNodeByUUID(String context, String workspaceName, String uuid)
		throws ItemNotFoundException, RepositoryException, RemoteException, LDException;
	String getProperty(String context, String workspace, String absPath)
		throws PathNotFoundException, RepositoryException, RemoteException, LDException;
	String getRootNode(String context, String workspace)
		throws RepositoryException, RemoteException, LDException;
	String[] getAccessibleWorkspaceNames(String context)
		throws RepositoryException, RemoteException, LDException;
	/**
	 * clone and copy take both a source and a destination workspace; removeExisting on clone
	 * decides what happens when the destination already has the item.
	 */
	void clone(String context, String srcWorkspace, String destWorkspace, String srcAbsPath, String destAbsPath, boolean removeExisting)
		throws NoSuchWorkspaceException, ConstraintViolationException, VersionException, AccessDeniedException, PathNotFoundException, ItemExistsException, LockException, RepositoryException, RemoteException, LDException;
	void copy(String context, String srcWorkspace, String destWorkspace, String srcAbsPath, String destAbsPath)
		throws NoSuchWorkspaceException, ConstraintViolationException, VersionException, AccessDeniedException, PathNotFoundException, ItemExistsException, LockException, RepositoryException, RemoteException, LDException;
	/**
	 * The XML arrives as a string and is imported below parentAbsPath; uuidBehavior is an int code
	 * for how incoming UUIDs are handled.
	 */
	void importXML(String context, String workspace, String parentAbsPath, String xml, int uuidBehavior)
		throws IOException, PathNotFoundException, ItemExistsException, ConstraintViolationException, InvalidSerializedDataException, LockException, RepositoryException, RemoteException, LDException;
	/**
	 * Unlike clone and copy, move stays inside a single workspace.
	 */
	void move(String context, String workspace, String srcAbsPath, String destAbsPath)
		throws ConstraintViolationException, VersionException, AccessDeniedException, PathNotFoundException, ItemExistsException, LockException, RepositoryException, RemoteException, LDException;
	/**
	 * Restores the given versions together; removeExisting plays the same role as in clone.
	 */
	void restore(String context, String workspace, VersionInfo[] versioninfos, boolean removeExisting)
		throws ItemExistsException, UnsupportedRepositoryOperationException, VersionException, LockException, InvalidItemStateException, RepositoryException, RemoteException, LDException;
}
