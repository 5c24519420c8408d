/*
 * Client-side session that holds the Context from login and turns each repository operation into a
 * call on a WorkspaceRemote or SessionRemote for the repository's url. Before each call it
 * serializes the Context to XML through getContextString, which first stamps in the calling
 * thread's transaction info from UserTransaction, so work done inside a transaction carries it to
 * the server. Replies come back as XML and InfoBuilder rebuilds them into NodeImpl or PropertyImpl
 * objects bound to this session and its workspace. The workspace must be attached with
 * bindWorkspace before workspace-scoped calls such as getRootNode, getItem or move. Import, export
 * and namespace registration throw UnImplementedMethodException.
 */
package com.draledex.cms.driver;

import com.draledex.cms.AccessDeniedException;
import com.draledex.cms.Credentials;
import com.draledex.cms.InvalidItemStateException;
import com.draledex.cms.InvalidSerializedDataException;
import com.draledex.cms.Item;
import com.draledex.cms.ItemExistsException;
import com.draledex.cms.ItemNotFoundException;
import com.draledex.cms.LoginException;
import com.draledex.cms.NamespaceException;
import com.draledex.cms.Node;
import com.draledex.cms.PathNotFoundException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.Session;
import com.draledex.cms.SessionRemote;
import com.draledex.cms.UnImplementedMethodException;
import com.draledex.cms.Workspace;
import com.draledex.cms.WorkspaceRemote;
import com.draledex.cms.info.Context;
import com.draledex.cms.info.ContextImpl;
import com.draledex.cms.info.InfoBuilder;
import com.draledex.cms.info.ItemInfo;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.PropertyInfo;
import com.draledex.cms.lock.LockException;
import com.draledex.cms.nodetype.ConstraintViolationException;
import com.draledex.cms.version.VersionException;

import hcm.lib.exception.LDException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.security.AccessControlException;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

public class SessionImpl implements Session, ContextOwner {

	/**
	 * Mutable login state shared by all calls: getContext overwrites its transaction info each
	 * time, and the credential attributes are read from it locally.
	 */
	private Context context ;
	private RespositoryImpl repository ;
	/**
	 * Null until bindWorkspace runs when the two-argument constructor is used.
	 */
	private WorkspaceImpl workspace ;
	
	SessionImpl(RespositoryImpl repository, WorkspaceImpl workspace, Context context) {
		this.repository = repository ;
		this.context = context ;
		this.workspace = workspace ;
	}
	
	SessionImpl(RespositoryImpl repository, Context context) {
		this(repository, null, context) ;
	}
	
	void bindWorkspace(WorkspaceImpl workspace) {
		this.workspace = workspace ;
	}
	
	public Context getContext() {
		// The transaction info is looked up by the current thread's name, so it is null when this
		// thread has no tracked transaction, and the shared Context holds the info of whichever
		// thread called last.
		context.setTransactionInfo(UserTransaction.getCurrentTransactionInfo()) ;
		return context ;
	}
	
	String getContextString() throws LDException {
		// Every remote call below goes through this, so the transaction stamp is refreshed per
		// call; the cast requires the Context to be a ContextImpl.
		return InfoBuilder.toXml((ContextImpl)getContext()) ;
	}
	
	public String getUrl()
	{
		return this.repository.getUrl() ;
	}

	public com.draledex.cms.Repository getRepository() {
		return this.repository ;
	}

	public String getUserId() {
		return this.context.getUserId() ;
	}

	/**
	 * Answered locally from the credentials stored in the Context, with no remote call.
	 */
	public Object getAttribute(String name) {
		return context.getCredentials().getAttribute(name) ;
	}

	public String[] getAttributeNames() {
		return context.getCredentials().getAttributeNames() ;
	}

	public Workspace getWorkspace() {
		return this.workspace ;
	}

	public Session impersonate(Credentials credentials) throws LoginException,
			RepositoryException {
		// Returns this same session without contacting the server; the given credentials are not
		// used.
		return this ;
	}

	public Node getRootNode() throws RepositoryException {
		
		// The factory call sits outside the try, so its RepositoryException reaches the caller
		// directly, while RemoteException and LDException from the remote call are wrapped.
		WorkspaceRemote workspaceLocal = RemoteFactory.createWorkspaceRemote(this.getUrl()) ;
		String nodeInfo_string ;
		NodeInfo rooNodeInfo ;
		try {
			nodeInfo_string = workspaceLocal.getRootNode(getContextString(), this.workspace.getName()) ;
			rooNodeInfo = InfoBuilder.buildNodeInfo(nodeInfo_string) ;
		} catch (RemoteException e) {
			throw new RepositoryException(e) ;
		} catch (LDException e) {
			throw new RepositoryException(e) ;
		}
		
		// The new node keeps references to this session and its current workspace.
		return new NodeImpl(this, workspace, rooNodeInfo) ;		
	}

	public Node getNodeByUUID(String uuid) throws ItemNotFoundException,
			RepositoryException {

		WorkspaceRemote workspaceLocal = RemoteFactory.createWorkspaceRemote(this.getUrl()) ;
		String nodeInfo_string ;
		NodeInfo nodeInfo ;
		try {
			// The uuid is passed through unchecked; a failed lookup arrives either as an exception
			// from the remote or as XML that buildNodeInfo rejects.
			nodeInfo_string = workspaceLocal.getNodeByUUID(getContextString(), this.workspace.getName(), uuid) ;
			nodeInfo = InfoBuilder.buildNodeInfo(nodeInfo_string) ;
		} catch (RemoteException e) {
			throw new RepositoryException(e) ;
		} catch (LDException e) {
			throw new RepositoryException(e) ;
		}
		
		return new NodeImpl(this, workspace, nodeInfo) ;
	}

	public Item getItem(String absPath) throws PathNotFoundException, RepositoryException {
		
		WorkspaceRemote workspaceLocal = RemoteFactory.createWorkspaceRemote(this.getUrl()) ;
		String returnInfo ;
		ItemInfo itemInfo ;
		try {
			returnInfo = workspaceLocal.getItem(getContextString(), this.workspace.getName(), absPath) ;
			itemInfo = InfoBuilder.buildItemInfo(returnInfo) ;
		} catch (RemoteException e) {
			throw new RepositoryException(e);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
		
		// The parsed info decides the type: node infos become NodeImpl, and anything else is cast
		// to PropertyInfo and wrapped as a PropertyImpl.
		if ( itemInfo.isNode() )
			return new NodeImpl(this, workspace, (NodeInfo)itemInfo) ;
		else
			return new PropertyImpl(this, workspace, (PropertyInfo)itemInfo) ;
	}

	public boolean itemExists(String absPath) {
		// Every failure, including one from the factory, yields false, so false means either that
		// the item is absent or that the check could not run.
		try {
			SessionRemote sessionLocal = RemoteFactory.createSessionRemote(this.getUrl()) ;
			return sessionLocal.itemExists(getContextString(), absPath) ;
		} catch (RepositoryException e) {
			return false ;
		} catch (RemoteException e) {
			return false ;
		} catch (LDException e) {
			return false ;
		}		
	}

	public void move(String srcAbsPath, String destAbsPath)
			throws ItemExistsException, PathNotFoundException,
			VersionException, ConstraintViolationException, LockException,
			RepositoryException {

		WorkspaceRemote workspaceLocal = RemoteFactory.createWorkspaceRemote(this.getUrl()) ;
		try {
			// The move goes through the workspace remote with this workspace's name rather than
			// through SessionRemote.
			workspaceLocal.move(getContextString(), workspace.getName(), srcAbsPath, destAbsPath) ;
		} catch (RemoteException e) {
			throw new RepositoryException(e) ;
		} catch (LDException e) {
			throw new RepositoryException(e) ;
		}
	}

	public void save() throws AccessDeniedException, ConstraintViolationException,
			InvalidItemStateException, VersionException, LockException,
			RepositoryException {

		SessionRemote sessionLocal = RemoteFactory.createSessionRemote(this.getUrl()) ;
		try {
			// Only the serialized Context is sent; this class holds no item data of its own to
			// push.
			sessionLocal.save(getContextString()) ;
		} catch (RemoteException e) {
			throw new RepositoryException(e) ;
		} catch (LDException e) {
			throw new RepositoryException(e) ;
		}
	}

	public void refresh(boolean keepChanges) throws RepositoryException {

		SessionRemote sessionLocal = RemoteFactory.createSessionRemote(this.getUrl()) ;
		try {
			// keepChanges is forwarded unchanged, and no local state is refreshed because the only
			// fields here are the Context, repository and workspace.
			sessionLocal.refresh(getContextString(), keepChanges) ;
		} catch (RemoteException e) {
			throw new RepositoryException(e) ;
		} catch (LDException e) {
			throw new RepositoryException(e) ;
		}
	}

	public boolean hasPendingChanges() throws RepositoryException {
		
		SessionRemote sessionLocal = RemoteFactory.createSessionRemote(this.getUrl()) ;
		try {
			// Answered entirely by the remote; this class does not track changes itself.
			return sessionLocal.hasPendingChanges(getContextString()) ;
		} catch (RemoteException e) {
			throw new RepositoryException(e) ;
		} catch (LDException e) {
			throw new RepositoryException(e) ;
		}
	}

	public void checkPermission(String absPath, String actions)
			throws AccessControlException {
		
		// All failures, including factory and XML errors, become AccessControlException with the
		// original message, so a failed connection surfaces the same way as a permission denial.
		try {
			SessionRemote sessionLocal = RemoteFactory.createSessionRemote(this.getUrl()) ;
			sessionLocal.checkPermission(getContextString(), absPath, actions) ;
		} catch (RepositoryException e) {
			throw new AccessControlException(e.getMessage()) ;
		} catch (RemoteException e) {
			throw new AccessControlException(e.getMessage()) ;
		} catch (LDException e) {
			throw new AccessControlException(e.getMessage()) ;
		}
	}

	public ContentHandler getImportContentHandler(String parentAbsPath) 
	throws PathNotFoundException, ConstraintViolationException,
			VersionException, LockException, RepositoryException {
		// This method and the import, export and setNamespacePrefix methods below throw every time
		// they are called.
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)") ;
	}

	public void importXML(String parentAbsPath, InputStream in)
			throws IOException, PathNotFoundException, ItemExistsException,
			ConstraintViolationException, VersionException,
			InvalidSerializedDataException, LockException, RepositoryException {
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)") ;
	}

	public void exportSysView(String absPath, ContentHandler contentHandler,
			boolean skipBinary, boolean noRecurse) throws PathNotFoundException,
			SAXException, RepositoryException {
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)") ;
	}

	public void exportSysView(String absPath, OutputStream out,
			boolean skipBinary, boolean noRecurse) throws IOException,
			PathNotFoundException, RepositoryException {
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)") ;
	}

	public void exportDocView(String absPath, ContentHandler contentHandler,
			boolean skipBinary, boolean noRecurse) throws PathNotFoundException,
			SAXException, RepositoryException {
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)") ;
	}

	public void exportDocView(String absPath, OutputStream out,
			boolean skipBinary, boolean noRecurse) throws IOException,
			PathNotFoundException, RepositoryException {
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)") ;
	}

	public void setNamespacePrefix(String prefix, String uri)
			throws NamespaceException, RepositoryException {
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)") ;
	}

	public String[] getNamespacePrefixes() throws RepositoryException {
		
		SessionRemote sessionLocal = RemoteFactory.createSessionRemote(this.getUrl()) ;
		try {
			// The namespace lookups are all remote and uncached, so each one costs a factory call
			// and a round trip.
			return sessionLocal.getNamespacePrefixes(getContextString()) ;
		} catch (RemoteException e) {
			throw new RepositoryException(e) ;
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}

	public String getNamespaceURI(String prefix) throws NamespaceException,
			RepositoryException {

		SessionRemote sessionLocal = RemoteFactory.createSessionRemote(this.getUrl()) ;
		try {
			return sessionLocal.getNamespaceURI(getContextString(), prefix) ;
		} catch (RemoteException e) {
			throw new RepositoryException(e) ;
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}

	public String getNamespacePrefix(String uri) throws NamespaceException,
			RepositoryException {

		SessionRemote sessionLocal = RemoteFactory.createSessionRemote(this.getUrl()) ;
		try {
			return sessionLocal.getNamespacePrefix(getContextString(), uri) ;
		} catch (RemoteException e) {
			throw new RepositoryException(e) ;
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}

	public void logout() {
		
		// Errors are swallowed and the fields are left as they are, so the caller cannot tell
		// whether the server saw the logout.
		try {
			SessionRemote sessionLocal = RemoteFactory.createSessionRemote(this.getUrl()) ;
			sessionLocal.logout(getContextString()) ;
		} catch (RepositoryException e) {} catch (RemoteException e) {} catch (LDException e) {}
	}

	public void addLockToken(String lt) {

		// A failure is silent: the token may not have been registered, and the caller is not told.
		try {
			SessionRemote sessionLocal = RemoteFactory.createSessionRemote(this.getUrl()) ;
			sessionLocal.addLockToken(getContextString(), lt) ;
		} catch (RepositoryException e) {} catch (RemoteException e) {} catch (LDException e) {}		
	}

	public String[] getLockTokens() {

		// Failures give an empty array, which looks the same as holding no tokens.
		try {
			SessionRemote sessionLocal = RemoteFactory.createSessionRemote(this.getUrl()) ;
			return sessionLocal.getLockTokens(getContextString()) ;
		} catch (RepositoryException e) {
			return new String[0] ;
		} catch (RemoteException e) {
			return new String[0] ;
		} catch (LDException e) {
			return new String[0] ;
		}		
	}

	public void removeLockToken(String lt) {
		// Errors are swallowed here in the same way as in addLockToken.
		try {
			SessionRemote sessionLocal = RemoteFactory.createSessionRemote(this.getUrl()) ;
			sessionLocal.removeLockToken(getContextString(), lt) ;
		} catch (RepositoryException e) {} catch (RemoteException e) {} catch (LDException e) {}		
	}

}
