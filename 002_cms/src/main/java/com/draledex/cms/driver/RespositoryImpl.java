/*
 * Client-side repository handle that forwards each call to a RepositoryRemote obtained from
 * RemoteFactory for the stored url. The four login variants share one path: they serialize the
 * credentials to XML with InfoBuilder, send them with the workspace name if one is given, parse
 * the returned XML into a Context, and then link a new SessionImpl and WorkspaceImpl to each
 * other. RemoteException and LDException become RepositoryException, while the descriptor lookups
 * swallow errors and return an empty array or null. No remote reference is kept in a field, so
 * each method asks the factory again.
 */
package com.draledex.cms.driver;

import com.draledex.cms.Credentials;
import com.draledex.cms.LoginException;
import com.draledex.cms.NoSuchWorkspaceException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.RepositoryRemote;
import com.draledex.cms.Session;
import com.draledex.cms.info.Context;
import com.draledex.cms.info.EDVCredentialsImpl;
import com.draledex.cms.info.InfoBuilder;

import hcm.lib.exception.LDException;

import java.rmi.RemoteException;

public class RespositoryImpl implements Repository {
	
	/**
	 * Server address, fixed at construction and passed to RemoteFactory on every call;
	 * SessionImpl.getUrl also reads it for its own remote lookups.
	 */
	private String url;
	
	public String getUrl()
	{
		return this.url;
	}
	
	/**
	 * Package-private, so instances can only be created from inside the driver package.
	 */
	RespositoryImpl(String url) {
		this.url = url;
	}

	/**
	 * Every caller passes this.url, and the result is never stored, so each public method triggers
	 * a fresh factory call.
	 */
	private RepositoryRemote getRepositoryRemote(String url) throws RepositoryException
	{
		return RemoteFactory.createRepositoryRemote(url) ;
	}
	
	public String[] getDescriptorKeys() {
		// Any failure, including one from the factory, gives an empty array, so callers cannot
		// tell a server with no descriptors from one that failed.
		try {
			return getRepositoryRemote(this.url).getDescriptorKeys() ;
		} catch (RepositoryException ignore) {
			return new String[0] ;
		} catch (RemoteException ignore) {
			return new String[0] ;
		}
	}

	public String getDescriptor(String key) {
		// A failure returns null rather than throwing, so null here can also mean the remote call
		// did not succeed.
		try {
			return getRepositoryRemote(this.url).getDescriptor(key) ;
		} catch (RepositoryException e) {
			return null ;
		} catch (RemoteException e) {
			return null ;
		}
	}

	public Session login(Credentials credentials, String workspaceName)  throws LoginException, NoSuchWorkspaceException,
			RepositoryException {
		
		String context_string ;
		Context context ;
		try {
			RepositoryRemote repositoryRemote = getRepositoryRemote(this.url) ;
			// The cast requires an EDVCredentialsImpl; any other Credentials implementation throws
			// ClassCastException before anything is sent.
			context_string = repositoryRemote.login(InfoBuilder.toXml((EDVCredentialsImpl)credentials), workspaceName) ;
			context = InfoBuilder.buildContext(context_string) ;
		} catch (RemoteException e) {
			throw new RepositoryException(e) ;
		} catch (LDException e) {
			throw new RepositoryException(e) ;
		}
		
		// The session is created without a workspace because WorkspaceImpl needs the session in
		// its constructor; bindWorkspace then closes the loop. Without it, getWorkspace would
		// return null and the SessionImpl methods that call workspace.getName would fail.
		SessionImpl session = new SessionImpl(this, context) ;
		WorkspaceImpl workspace = new WorkspaceImpl(session, context.getWorkspaceInfo()) ;
		session.bindWorkspace(workspace) ;
		
		return session ;
	}

	public Session login(Credentials credentials) throws LoginException, RepositoryException {
		
		String context_string ;
		Context context ;
		try {
			context_string = getRepositoryRemote(this.url).login(InfoBuilder.toXml((EDVCredentialsImpl)credentials)) ;
			context = InfoBuilder.buildContext(context_string) ;
		} catch (RemoteException e) {
			throw new RepositoryException(e) ;
		} catch (LDException e) {
			throw new RepositoryException(e) ;
		}
		
		SessionImpl session = new SessionImpl(this, context) ;
		WorkspaceImpl workspace = new WorkspaceImpl(session, context.getWorkspaceInfo()) ;
		session.bindWorkspace(workspace) ;
		
		return session ;
	}

	/**
	 * Logs in to the named workspace as the user "anonymous" with an empty password.
	 */
	public Session login(String workspaceName) throws LoginException,
			NoSuchWorkspaceException, RepositoryException {
		
		String context_string ;
		Context context ;
		try {
			context_string = getRepositoryRemote(this.url).login(InfoBuilder.toXml(new EDVCredentialsImpl("anonymous", new char[0])), workspaceName) ;
			context = InfoBuilder.buildContext(context_string) ;
		} catch (RemoteException e) {
			throw new RepositoryException(e) ;
		} catch (LDException e) {
			throw new RepositoryException(e) ;
		}
		
		SessionImpl session = new SessionImpl(this, context) ;
		WorkspaceImpl workspace = new WorkspaceImpl(session, context.getWorkspaceInfo()) ;
		session.bindWorkspace(workspace) ;
		
		return session ;
	}

	public Session login() throws LoginException, RepositoryException {
		
		String context_string ;
		Context context ;
		try {
			// No credentials or workspace name are sent, so the returned Context alone supplies
			// the user and workspace for the new session.
			context_string = getRepositoryRemote(this.url).login() ;
			context = InfoBuilder.buildContext(context_string) ;
		} catch (RemoteException e) {
			throw new RepositoryException(e) ;
		} catch (LDException e) {
			throw new RepositoryException(e) ;
		}
		
		SessionImpl session = new SessionImpl(this, context) ;
		WorkspaceImpl workspace = new WorkspaceImpl(session, context.getWorkspaceInfo()) ;
		session.bindWorkspace(workspace) ;
		
		return session ;
	}
	
	public void createWorkspace(Credentials credentials, String workspaceName) throws LoginException, RepositoryException
	{
		try {
			// Only asks the server to create the workspace; no session is opened and nothing is
			// returned.
			getRepositoryRemote(this.url).createWorkspace(InfoBuilder.toXml((EDVCredentialsImpl)credentials), workspaceName) ;
		} catch (RemoteException e) {
			throw new RepositoryException(e) ;
		} catch (LDException e) {
			throw new RepositoryException(e) ;
		}		
	}

	public String getDeletedFileList(int count) throws RepositoryException,
			RemoteException, LDException {
        try {
			// The count is forwarded unchanged, and the server's string is returned as it is,
			// without being parsed by InfoBuilder.
			return getRepositoryRemote(this.url).getDeletedFileList(count);
		} catch (RemoteException e) {
			throw new RepositoryException(e);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}

	public boolean onDeleteFile(String storageId, int resultCode, int id) throws RepositoryException,
			RemoteException, LDException {
        try {
			// Reports the outcome of a deletion for storageId; the boolean is whatever the remote
			// returns.
			return getRepositoryRemote(this.url).onDeleteFile(storageId, resultCode, id);
		} catch (RemoteException e) {
			throw new RepositoryException(e);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}
}
