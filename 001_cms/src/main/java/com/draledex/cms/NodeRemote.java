/*
 * Remote node operations that mirror Node and add more. Each call names its target with context,
 * workspace and nodeInfo strings, except the getProperty overload that takes an absolute property
 * path instead. Nodes, properties, versions, locks and definitions all come back as String or
 * String[], never as objects, and the queries return boolean or int. Every method declares
 * RemoteException and LDException on top of its repository failures. The interface has no method
 * that stores context or workspace, so every call passes them again.
 */
package com.draledex.cms;

import com.draledex.cms.lock.LockException;
import com.draledex.cms.nodetype.ConstraintViolationException;
import com.draledex.cms.nodetype.NoSuchNodeTypeException;
import com.draledex.cms.version.VersionException;
import hcm.lib.exception.LDException;
import java.rmi.RemoteException;

/**
 * Remote view of NodeRemoteImpl; methods and throws as in its generated wrapper.
 */
public interface NodeRemote extends javax.ejb.EJBObject
{
	/**
	 * Pairs with addMixin and removeMixin further down. Its only declared repository failure is
	 * RepositoryException, whereas addMixin also declares NoSuchNodeTypeException,
	 * VersionException, ConstraintViolationException and LockException.
	 */
	boolean canAddMixin(String context, String workspace, String nodeInfo, String mixinName)
		throws RepositoryException, RemoteException, LDException;
	/**
	 * Takes the same relPath form as getNode and addNode and answers with a boolean; it declares
	 * no PathNotFoundException, unlike getNode with the same arguments.
	 */
	boolean hasNode(String context, String workspace, String nodeInfo, String relPath)
		throws RepositoryException, RemoteException, LDException;
	boolean hasNodes(String context, String workspace, String nodeInfo)
		throws RepositoryException, RemoteException, LDException;
	boolean hasProperties(String context, String workspace, String nodeInfo)
		throws RepositoryException, RemoteException, LDException;
	boolean hasProperty(String context, String workspace, String nodeInfo, String relPath)
		throws RepositoryException, RemoteException, LDException;
	/**
	 * One of two lock queries, the other being isLocked below; lock, getLock and unlock further
	 * down take the same context, workspace and nodeInfo triple.
	 */
	boolean holdsLock(String context, String workspace, String nodeInfo)
		throws RepositoryException, RemoteException, LDException;
	/**
	 * Asks for the node's check-out state. Unlike checkin and checkout below, it declares neither
	 * LockException nor UnsupportedRepositoryOperationException.
	 */
	boolean isCheckedOut(String context, String workspace, String nodeInfo)
		throws RepositoryException, RemoteException, LDException;
	boolean isLocked(String context, String workspace, String nodeInfo)
		throws RepositoryException, RemoteException, LDException;
	boolean isNodeType(String context, String workspace, String nodeInfo, String nodeTypeName)
		throws RepositoryException, RemoteException, LDException;
	/**
	 * getDepth, getIndex and getLength all return plain ints, and only getLength declares
	 * PathNotFoundException.
	 */
	int getDepth(String context, String workspace, String nodeInfo)
		throws RepositoryException, RemoteException, LDException;
	int getIndex(String context, String workspace, String nodeInfo)
		throws RepositoryException, RemoteException, LDException;
	int getLength(String context, String workspace, String nodeInfo)
		throws PathNotFoundException, RepositoryException, RemoteException, LDException;
	/**
	 * The int depth selects the ancestor, which comes back as a String. It declares the same
	 * ItemNotFoundException and AccessDeniedException that getParent declares.
	 */
	String getAncestor(String context, String workspace, String nodeInfo, int depth)
		throws ItemNotFoundException, AccessDeniedException, RepositoryException, RemoteException, LDException;
	/**
	 * The sibling steps return a String and declare PathNotFoundException, and so do
	 * getFirstChild, getFirstChildNode, getFirstChildProeprty and getNextNode below.
	 */
	String getNextSibling(String context, String workspace, String nodeInfo)
		throws PathNotFoundException, RepositoryException, RemoteException, LDException;
	String getParent(String context, String workspace, String nodeInfo)
		throws ItemNotFoundException, AccessDeniedException, RepositoryException, RemoteException, LDException;
	String getPath(String context, String workspace, String nodeInfo)
		throws RepositoryException, RemoteException, LDException;
	String getPreviousSibling(String context, String workspace, String nodeInfo)
		throws PathNotFoundException, RepositoryException, RemoteException, LDException;
	/**
	 * The three addNode overloads grow by argument. This one takes only relPath; the next adds
	 * primaryNodeTypeName along with NoSuchNodeTypeException; the last adds a propertyInfos array.
	 */
	String addNode(String context, String workspace, String nodeInfo, String relPath)
		throws ItemExistsException, PathNotFoundException, VersionException, ConstraintViolationException, LockException, RepositoryException, RemoteException, LDException;
	String addNode(String context, String workspace, String nodeInfo, String relPath, String primaryNodeTypeName)
		throws ItemExistsException, PathNotFoundException, NoSuchNodeTypeException, LockException, VersionException, ConstraintViolationException, RepositoryException, RemoteException, LDException;
	/**
	 * propertyInfos is an array of Strings sent together with the new node in one call, an
	 * argument Node.addNode lacks; this overload names its workspace parameter workspaceName.
	 */
	String addNode(String context, String workspaceName, String nodeInfo, String relPath, String primaryNodeTypeName, String propertyInfos[])
		throws ItemExistsException, PathNotFoundException, NoSuchNodeTypeException, LockException, VersionException, ConstraintViolationException, RepositoryException, RemoteException, LDException;
	/**
	 * Returns a String where Node.checkin returns a Version, and declares the same repository
	 * failures as Node.checkin.
	 */
	String checkin(String context, String workspace, String nodeInfo)
		throws VersionException, UnsupportedRepositoryOperationException, InvalidItemStateException, LockException, RepositoryException, RemoteException, LDException;
	/**
	 * Both getBaseVersion and getVersionHistory return Strings and declare
	 * UnsupportedRepositoryOperationException, as getUUID also does.
	 */
	String getBaseVersion(String context, String workspace, String nodeInfo)
		throws UnsupportedRepositoryOperationException, RepositoryException, RemoteException, LDException;
	/**
	 * Takes a second workspace name, workspaceName, besides the workspace that goes with nodeInfo.
	 * Within this interface, only this method and update declare NoSuchWorkspaceException.
	 */
	String getCorrespondingNodePath(String context, String workspace, String nodeInfo, String workspaceName)
		throws ItemNotFoundException, NoSuchWorkspaceException, AccessDeniedException, RepositoryException, RemoteException, LDException;
	String getDefinition(String context, String workspace, String nodeInfo)
		throws RepositoryException, RemoteException, LDException;
	String getFirstChild(String context, String workspace, String nodeInfo)
		throws PathNotFoundException, RepositoryException, RemoteException, LDException;
	String getFirstChildNode(String context, String workspace, String nodeInfo)
		throws PathNotFoundException, RepositoryException, RemoteException, LDException;
	String getFirstChildProeprty(String context, String workspace, String nodeInfo)
		throws PathNotFoundException, RepositoryException, RemoteException, LDException;
	String getLock(String context, String workspace, String nodeInfo)
		throws UnsupportedRepositoryOperationException, LockException, AccessDeniedException, RepositoryException, RemoteException, LDException;
	String getNextNode(String context, String workspace, String nodeInfo)
		throws PathNotFoundException, RepositoryException, RemoteException, LDException;
	String getNode(String context, String workspace, String nodeInfo, String relPath)
		throws PathNotFoundException, RepositoryException, RemoteException, LDException;
	String getPrimaryItem(String context, String workspace, String nodeInfo)
		throws ItemNotFoundException, RepositoryException, RemoteException, LDException;
	String getPrimaryNodeType(String context, String workspace, String nodeInfo)
		throws RepositoryException, RemoteException, LDException;
	/**
	 * The only method here without nodeInfo: its third argument is an absolute property path,
	 * while the overload below takes nodeInfo plus a path.
	 */
	String getProperty(String context, String workspace, String absPropertyPath)
		throws PathNotFoundException, RepositoryException, RemoteException, LDException;
	String getProperty(String context, String workspace, String nodeInfo, String path)
		throws PathNotFoundException, RepositoryException, RemoteException, LDException;
	String getUUID(String context, String workspace, String nodeInfo)
		throws UnsupportedRepositoryOperationException, RepositoryException, RemoteException, LDException;
	String getVersionHistory(String context, String workspace, String nodeInfo)
		throws UnsupportedRepositoryOperationException, RepositoryException, RemoteException, LDException;
	/**
	 * isDeep and isSessionScoped travel as two flags, and the lock comes back as a String, the
	 * same type getLock returns; unlock takes no flags.
	 */
	String lock(String context, String workspace, String nodeInfo, boolean isDeep, boolean isSessionScoped)
		throws UnsupportedRepositoryOperationException, LockException, AccessDeniedException, InvalidItemStateException, RepositoryException, RemoteException, LDException;
	/**
	 * Of the five setProperty overloads in Node, only the String-value form exists here, and the
	 * property comes back as a String.
	 */
	String setProperty(String context, String workspace, String nodeInfo, String name, String value)
		throws ValueFormatException, VersionException, LockException, ConstraintViolationException, RepositoryException, RemoteException, LDException;
	String[] getMixinNodeTypes(String context, String workspace, String nodeInfo)
		throws RepositoryException, RemoteException, LDException;
	/**
	 * This overload without namePat declares PathNotFoundException. The namePat overload below
	 * does not, and neither getProperties overload does.
	 */
	String[] getNodes(String context, String workspace, String nodeInfo)
		throws PathNotFoundException, RepositoryException, RemoteException, LDException;
	String[] getNodes(String context, String workspace, String nodeInfo, String namePat)
		throws RepositoryException, RemoteException, LDException;
	String[] getProperties(String context, String workspace, String nodeInfo)
		throws RepositoryException, RemoteException, LDException;
	String[] getProperties(String context, String workspace, String nodeInfo, String namePat)
		throws RepositoryException, RemoteException, LDException;
	String[] getReferences(String context, String workspace, String nodeInfo)
		throws RepositoryException, RemoteException, LDException;
	/**
	 * Has the same parameter shape and declared failures as PropertyRemote.refresh, which calls
	 * its target itemInfo.
	 */
	void refresh(String context, String workspace, String nodeInfo, boolean keepChanges)
		throws InvalidItemStateException, RepositoryException, RemoteException, LDException;
	/**
	 * The declared repository failures match Item.remove, and save on the next line matches
	 * Item.save the same way, including ReferentialIntegrityException.
	 */
	void remove(String context, String workspace, String nodeInfo)
		throws VersionException, LockException, ConstraintViolationException, RepositoryException, RemoteException, LDException;
	void save(String context, String workspace, String nodeInfo)
		throws AccessDeniedException, ConstraintViolationException, InvalidItemStateException, ReferentialIntegrityException, VersionException, LockException, RepositoryException, RemoteException, LDException;
	void addMixin(String context, String workspace, String nodeInfo, String mixinName)
		throws NoSuchNodeTypeException, VersionException, ConstraintViolationException, LockException, RepositoryException, RemoteException, LDException;
	void checkout(String context, String workspace, String nodeInfo)
		throws UnsupportedRepositoryOperationException, LockException, RepositoryException, RemoteException, LDException;
	/**
	 * Takes two child relative paths. Among this interface's void methods, it is the only one
	 * declaring ItemNotFoundException.
	 */
	void orderBefore(String context, String workspace, String nodeInfo, String srcChildRelPath, String destChildRelPath)
		throws UnsupportedRepositoryOperationException, VersionException, ConstraintViolationException, ItemNotFoundException, LockException, RepositoryException, RemoteException, LDException;
	void removeMixin(String context, String workspace, String nodeInfo, String mixinName)
		throws NoSuchNodeTypeException, VersionException, ConstraintViolationException, LockException, RepositoryException, RemoteException, LDException;
	/**
	 * There are three restore forms: by versionName, by version plus relPath, and restoreByLabel.
	 * Only the relPath form declares PathNotFoundException and ConstraintViolationException.
	 * Versions are named by String here, whereas Node.restore takes a Version object.
	 */
	void restore(String context, String workspace, String nodeInfo, String versionName, boolean removeExisting)
		throws VersionException, ItemExistsException, UnsupportedRepositoryOperationException, LockException, InvalidItemStateException, RepositoryException, RemoteException, LDException;
	void restore(String context, String workspace, String nodeInfo, String version, String relPath, boolean removeExisting)
		throws PathNotFoundException, ItemExistsException, VersionException, ConstraintViolationException, UnsupportedRepositoryOperationException, LockException, InvalidItemStateException, RepositoryException, RemoteException, LDException;
	void restoreByLabel(String context, String workspace, String nodeInfo, String versionLabel, boolean removeExisting)
		throws VersionException, ItemExistsException, UnsupportedRepositoryOperationException, LockException, InvalidItemStateException, RepositoryException, RemoteException, LDException;
	void unlock(String context, String workspace, String nodeInfo)
		throws UnsupportedRepositoryOperationException, LockException, AccessDeniedException, InvalidItemStateException, RepositoryException, RemoteException, LDException;
	/**
	 * srcWorkspaceName is a second workspace name passed along with workspace and nodeInfo.
	 */
	void update(String context, String workspace, String nodeInfo, String srcWorkspaceName)
		throws NoSuchWorkspaceException, AccessDeniedException, LockException, InvalidItemStateException, RepositoryException, RemoteException, LDException;
}
