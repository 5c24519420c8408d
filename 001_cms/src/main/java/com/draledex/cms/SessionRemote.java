/*
 * EJB remote interface for session operations. Every method takes a context string as its first
 * argument in place of a session object, so a client passes it again on each call. Besides the
 * listed exceptions, any call may throw LDException or RemoteException.
 */
package com.draledex.cms;

import com.draledex.cms.lock.LockException;
import com.draledex.cms.nodetype.ConstraintViolationException;
import com.draledex.cms.version.VersionException;
import hcm.lib.exception.LDException;
import java.rmi.RemoteException;

/**
 * Remote view of SessionRemoteImpl; methods and throws as in the bean, plus RemoteException.
 */
public interface SessionRemote extends javax.ejb.EJBObject
{
	String[] getAccessibleWorkspaceNames(String context)
		throws RepositoryException, LDException, RemoteException;
	/**
	 * Writes pending changes for the given context, with the same failure kinds as the local
	 * Session.save.
	 */
	void save(String context)
		throws AccessDeniedException, ConstraintViolationException, InvalidItemStateException, VersionException, LockException, RepositoryException, LDException, RemoteException;
	void logout(String context)
		throws LDException, RemoteException;
	/**
	 * keepChanges selects whether pending changes survive the refresh.
	 */
	void refresh(String context, boolean keepChanges)
		throws RepositoryException, LDException, RemoteException;
	boolean hasPendingChanges(String context)
		throws RepositoryException, LDException, RemoteException;
	void checkPermission(String context, String absPath, String actions)
		throws RepositoryException, LDException, RemoteException;
	/**
	 * addLockToken, getLockTokens and removeLockToken manage the lock tokens held under the
	 * context.
	 */
	void addLockToken(String context, String lockToken)
		throws LDException, RemoteException;
	String[] getLockTokens(String context)
		throws LDException, RemoteException;
	void removeLockToken(String context, String lockToken)
		throws LDException, RemoteException;
	String getWorkspace(String context)
		throws LDException, RemoteException;
	boolean itemExists(String context, String absPath)
		throws LDException, RemoteException;
	/**
	 * The three namespace methods map between prefixes and URIs; an unknown prefix or URI raises
	 * NamespaceException.
	 */
	String[] getNamespacePrefixes(String context)
		throws RepositoryException, LDException, RemoteException;
	String getNamespaceURI(String context, String prefix)
		throws NamespaceException, RepositoryException, LDException, RemoteException;
	String getNamespacePrefix(String context, String uri)
		throws NamespaceException, RepositoryException, LDException, RemoteException;
}
