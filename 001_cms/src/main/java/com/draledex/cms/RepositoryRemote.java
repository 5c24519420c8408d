/*
 * Remote repository entry point whose methods take no context argument. It offers descriptor keys
 * and values, the accessible workspace names, three login overloads and getWorkspace that return
 * Strings, createWorkspace, and getDeletedFileList with onDeleteFile. getDescriptorKeys and
 * getDescriptor declare only RemoteException.
 */
package com.draledex.cms;

import hcm.lib.exception.LDException;
import java.rmi.RemoteException;

/**
 * Remote view of RepositoryRemoteImpl; methods and throws as in the bean, plus RemoteException.
 */
public interface RepositoryRemote extends javax.ejb.EJBObject
{
	String[] getDescriptorKeys()
		throws RemoteException;
	String getDescriptor(String key)
		throws RemoteException;
	String[] getAccessibleWorkspaceNames()
		throws RepositoryException, LDException, RemoteException;
	/**
	 * The only login overload that names a workspace, and so the only one declaring
	 * NoSuchWorkspaceException.
	 */
	String login(String credentials, String workspaceName)
		throws LoginException, NoSuchWorkspaceException, RepositoryException, LDException, RemoteException;
	String login(String credentials)
		throws LoginException, RepositoryException, LDException, RemoteException;
	String login()
		throws LoginException, RepositoryException, LDException, RemoteException;
	String getWorkspace(String workspaceName)
		throws LoginException, NoSuchWorkspaceException, RepositoryException, LDException, RemoteException;
	void createWorkspace(String credentials, String workspaceName)
		throws LoginException, NoSuchWorkspaceException, RepositoryException, LDException, RemoteException;
	String getDeletedFileList(int count)
		throws RepositoryException, RemoteException, LDException;
	/**
	 * Answers with a boolean, given a storageId, an int resultCode and an int id.
	 */
	boolean onDeleteFile(String storageId, int resultCode, int id)
		throws RepositoryException, RemoteException, LDException;
}
