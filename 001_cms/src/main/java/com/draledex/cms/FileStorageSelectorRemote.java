package com.draledex.cms;

import hcm.lib.exception.LDException;
import java.rmi.RemoteException;

/**
 * Remote view of FileStorageSelectorRemoteImpl; methods and throws as in its generated wrapper.
 */
public interface FileStorageSelectorRemote extends javax.ejb.EJBObject
{
	/**
	 * Names the target by workspace and node id only.
	 */
	String getFileStorageInfo(String context, String workspaceName, String nodeid)
		throws NamespaceException, RepositoryException, LDException, RemoteException;
	/**
	 * The same lookup, with the file storage named by the caller in fileStorageName.
	 */
	String getFileStorageInfo(String context, String fileStorageName, String workspaceName, String nodeid)
		throws NamespaceException, RepositoryException, LDException, RemoteException;
}
