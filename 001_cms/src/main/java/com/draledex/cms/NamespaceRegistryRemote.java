/*
 * Remote counterpart of the namespace registry. Each method takes context and workspace strings
 * ahead of the arguments NamespaceRegistry uses, and declares RemoteException and LDException on
 * top of the repository failures.
 */
package com.draledex.cms;

import hcm.lib.exception.LDException;
import java.rmi.RemoteException;

/**
 * Remote view of NamespaceRegistryRemoteImpl; methods and throws as in its generated wrapper.
 */
public interface NamespaceRegistryRemote extends javax.ejb.EJBObject
{
	String getPrefix(String context, String workspace, String uri)
		throws NamespaceException, RepositoryException, RemoteException, LDException;
	String getURI(String context, String workspace, String prefix)
		throws NamespaceException, RepositoryException, RemoteException, LDException;
	String[] getPrefixes(String context, String workspace)
		throws RepositoryException, RemoteException, LDException;
	/**
	 * Has no counterpart in NamespaceRegistry; it returns URIs as a String array, just as
	 * getPrefixes returns prefixes.
	 */
	String[] getURIs(String context, String workspace)
		throws RepositoryException, RemoteException, LDException;
	void registerNamespace(String context, String workspace, String prefix, String uri)
		throws NamespaceException, UnsupportedRepositoryOperationException, RepositoryException, RemoteException, LDException;
	void unregisterNamespace(String context, String workspace, String prefix)
		throws NamespaceException, UnsupportedRepositoryOperationException, RepositoryException, RemoteException, LDException;
}
