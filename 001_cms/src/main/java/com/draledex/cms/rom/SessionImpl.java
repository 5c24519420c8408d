/*
 * Serves as a session over one workspace. It holds the repository, a storage factory, the caller's
 * Context and a WorkspaceImpl that it builds for itself. Lookups by path go to that workspace,
 * while lookups by UUID, moves and saves go to the storage space the factory returns for the
 * context, which is fetched anew on each call. Namespace queries read the workspace's namespace
 * registry. Lock tokens live in a static map keyed by context id, so separate SessionImpl objects
 * with the same context id share one token set.
 */
package com.draledex.cms.rom;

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
import com.draledex.cms.Property;
import com.draledex.cms.Repository;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.Session;
import com.draledex.cms.UnImplementedMethodException;
import com.draledex.cms.Workspace;
import com.draledex.cms.info.Context;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.WorkspaceInfo;
import com.draledex.cms.lock.LockException;
import com.draledex.cms.nodetype.ConstraintViolationException;
import com.draledex.cms.storage.VirtualStorageSpace;
import com.draledex.cms.version.VersionException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.AccessControlException;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

public class SessionImpl implements Session {
	private RepositoryImpl repository;
	private VirtualStorageSpaceFactory storageFactory;
	/**
	 * Can be replaced through setWorspace after construction; all node, property and namespace
	 * lookups read this field.
	 */
	private WorkspaceImpl workspace;
	/**
	 * Supplies the user id, the credentials behind getAttribute, the id that keys the lock-token
	 * map, and the argument passed to the storage factory.
	 */
	private Context context;
		
	SessionImpl(RepositoryImpl repository, 
			VirtualStorageSpaceFactory storageFactory, WorkspaceInfo worksapceInfo, Context context) throws RepositoryException {
		this.repository = repository;
		this.storageFactory = storageFactory;
		this.context = context;
		// The workspace is built here with a back-reference to this session, so each session
		// starts with its own WorkspaceImpl.
		this.workspace = new WorkspaceImpl(this, storageFactory, worksapceInfo);
	}
	
	public Context getContext() {
		return context;
	}
	
	void setWorspace(WorkspaceImpl workspace) {
		this.workspace = workspace;
	}

	@Override
	public Repository getRepository() {
		return this.repository;
	}

	@Override
	public String getUserId() {
		return this.context.getUserId();
	}

	public Object getAttribute(String name) {
		// Attributes are read through the context's Credentials on each call; the session keeps no
		// copy of them.
		return this.context.getCredentials().getAttribute(name);
	}
	
	public String[] getAttributeNames() {
		return this.context.getCredentials().getAttributeNames();
	}

	@Override
	public Workspace getWorkspace() {
		return this.workspace;
	}

	/**
	 * Returns the same object as getWorkspace, typed as WorkspaceImpl for callers that need its
	 * concrete type.
	 */
	public WorkspaceImpl getWorkspaceInternal() {
		return this.workspace;
	}

	protected VirtualStorageSpace getStorage() throws RepositoryException {
		// The factory is asked on each call with this session's context; whether it hands back the
		// same space each time is up to the factory.
		return this.storageFactory.getVirtualStorageSpace(this.context);
	}
			
	public Node getRootNode() throws RepositoryException {
		return this.workspace.getRootNode();
	}

	public String getNodePathByUUID(String uuid) throws ItemNotFoundException, RepositoryException {
		// Resolves the UUID in storage only; no node object is built.
		return getStorage().getNodePathByUUID(uuid);
	}
		
	public Node getNodeByUUID(String uuid) throws ItemNotFoundException, RepositoryException { 
		// The storage space resolves the UUID to a NodeInfo record, and the workspace then turns
		// that record into a Node.
		NodeInfo nodeInfo = getStorage().getNodeByUUID(uuid);		
		return this.workspace.loadNode(nodeInfo);		
	}
	
	/**
	 * Tries the path as a node first, then as a property, so a path that names both yields the
	 * node. Any RepositoryException from either lookup is dropped, and only a
	 * PathNotFoundException naming the path leaves the method, so callers see the path rather than
	 * the cause.
	 */
	public Item getItem(String absPath) throws PathNotFoundException, RepositoryException {
		try {
			Node node = this.workspace.getNode(absPath);
			return node;
		}
		catch (RepositoryException e) {}
		try {
			Property property = this.workspace.getProperty(absPath);
			return property;
		}
		catch (RepositoryException e) {}
		throw new PathNotFoundException("It is not valid path - " + absPath);		
	}

	/**
	 * Uses the same node-then-property order as getItem, but turns any lookup failure into false
	 * rather than an exception, so errors other than a missing path also read as absent.
	 */
	public boolean itemExists(String absPath) {
		try {
			this.workspace.getNode(absPath);
			return true;
		}
		catch (RepositoryException e) {}
		try {
			this.workspace.getProperty(absPath);
			return true;
		}
		catch (RepositoryException e) {}

		return false;		
	}

	public void move(String srcAbsPath, String destAbsPath) throws ItemExistsException,
		PathNotFoundException, VersionException, ConstraintViolationException, LockException,
		RepositoryException {
		// The source is resolved first, so a bad source path fails before the destination is
		// checked.
		NodeImpl srcNode = (NodeImpl)this.workspace.getNode(srcAbsPath);
		// Only an existing node at the destination stops the move; a property at that path is not
		// checked here.
		if (this.workspace.hasNode(destAbsPath))
			throw new ItemExistsException(this.workspace.getName() + " has node " + destAbsPath);
		// The destination's parent receives the node, and the storage space performs the move on
		// the two NodeInfo records.
		NodeImpl destParentNode = this.workspace.findParentItem(this.workspace, destAbsPath);
		getStorage().moveNode(destParentNode.getNodeInfo(), srcNode.getNodeInfo());		
	}

	public Session impersonate(Credentials credentials) throws LoginException,
		RepositoryException {
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)");
	}

	@Override
	public void save() throws AccessDeniedException, ConstraintViolationException,
		InvalidItemStateException, VersionException, LockException,	RepositoryException {
		// Persisting is left entirely to the storage space returned for this session's context.
		getStorage().saveSession();
	}

	public void refresh(boolean keepChanges) throws RepositoryException {
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)");
	}

	public boolean hasPendingChanges() throws RepositoryException {
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)");
	}

	public void checkPermission(String absPath, String actions) throws AccessControlException {
	}

	public ContentHandler getImportContentHandler(String parentAbsPath)
		throws PathNotFoundException,	ConstraintViolationException, VersionException,
		LockException, RepositoryException {
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)");
	}

	public void importXML(String parentAbsPath, InputStream in) throws IOException,
		PathNotFoundException,	ItemExistsException, ConstraintViolationException,
		VersionException, InvalidSerializedDataException, LockException, RepositoryException {
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)");
	}

	public void exportSysView(String absPath, ContentHandler contentHandler, boolean skipBinary, boolean noRecurse)
		throws PathNotFoundException, SAXException, RepositoryException {
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)");
	}

	public void exportSysView(String absPath, OutputStream out, boolean skipBinary, boolean noRecurse)
		throws IOException, PathNotFoundException, RepositoryException {
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)");
	}

	public void exportDocView(String absPath, ContentHandler contentHandler, boolean skipBinary, boolean noRecurse)
		throws PathNotFoundException, SAXException, RepositoryException {
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)");
	}

	public void exportDocView(String absPath, OutputStream out, boolean skipBinary, boolean noRecurse)
		throws IOException, PathNotFoundException, RepositoryException {
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)");
	}

	public void setNamespacePrefix(String prefix, String uri) throws NamespaceException, RepositoryException {
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)");
	}

	public String[] getNamespacePrefixes() throws RepositoryException {		
		// Namespace lookups read the registry of the current workspace, so they follow any
		// workspace set through setWorspace.
		return (this.workspace.getNamespaceRegistry().getPrefixes());
	}

	public String getNamespaceURI(String prefix) throws NamespaceException, RepositoryException {		
		return (this.workspace.getNamespaceRegistry().getURI(prefix));
	}

	public String getNamespacePrefix(String uri) throws NamespaceException, RepositoryException {		
		return (this.workspace.getNamespaceRegistry().getPrefix(uri));
	}

	public void logout() {
	}

	/**
	 * The lock tokens of each session by its context id, since every call builds a new
	 * SessionImpl for the same context.
	 */
	private static final Map<String, Set<String>> lockTokens = new ConcurrentHashMap<String, Set<String>>();

	public void addLockToken(String lt) {		
		// The set for a context id is created on first use as a concurrent set. Adding the same
		// token twice therefore keeps one entry, and adds from sessions sharing the id land in one
		// set.
		lockTokens.computeIfAbsent(this.context.getId(), id -> ConcurrentHashMap.newKeySet()).add(lt);
	}

	@Override
	public String[] getLockTokens() {		
		// Copies the current tokens into a new array; a context that never added a token gets an
		// empty array.
		return lockTokens.getOrDefault(this.context.getId(), Collections.<String>emptySet()).toArray(new String[0]);
	}

	public void removeLockToken(String lt) {		
		// For a context with no set, removal runs against an empty set and does nothing.
		lockTokens.getOrDefault(this.context.getId(), Collections.<String>emptySet()).remove(lt);
	}
}
