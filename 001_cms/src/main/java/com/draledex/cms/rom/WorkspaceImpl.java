/*
 * Acts as the workspace object and also as its own top-level node: it extends NodeImpl, is built
 * from a WorkspaceInfo and sets itself as its own workspace. Every storage access goes through
 * getStorage, which asks the factory for a storage space for the session's context on each call.
 * Nodes and properties are created here as unsaved wrappers with the placeholder id "#dummy", or
 * loaded as wrappers around infos read from storage. It also serves as the namespace registry,
 * passing prefix and URI lookups to the storage space and turning missing entries into
 * NamespaceException.
 */
package com.draledex.cms.rom;

import com.draledex.cms.AccessDeniedException;
import com.draledex.cms.InvalidItemStateException;
import com.draledex.cms.InvalidSerializedDataException;
import com.draledex.cms.ItemExistsException;
import com.draledex.cms.ItemNotFoundException;
import com.draledex.cms.NamespaceException;
import com.draledex.cms.NamespaceRegistry;
import com.draledex.cms.NoSuchWorkspaceException;
import com.draledex.cms.Node;
import com.draledex.cms.PathNotFoundException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.Session;
import com.draledex.cms.UnImplementedMethodException;
import com.draledex.cms.UnsupportedRepositoryOperationException;
import com.draledex.cms.Workspace;
import com.draledex.cms.info.ItemInfo;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.PropertyInfo;
import com.draledex.cms.info.SimpleValueInfo;
import com.draledex.cms.info.WorkspaceInfo;
import com.draledex.cms.internal.common.Logger;
import com.draledex.cms.lock.LockException;
import com.draledex.cms.nodetype.ConstraintViolationException;
import com.draledex.cms.nodetype.NodeDef;
import com.draledex.cms.nodetype.NodeType;
import com.draledex.cms.nodetype.NodeTypeManager;
import com.draledex.cms.observation.ObservationManager;
import com.draledex.cms.query.QueryManager;
import com.draledex.cms.rom.nodetype.NodeTypeManagerImpl;
import com.draledex.cms.rom.query.QueryManagerImpl;
import com.draledex.cms.storage.VirtualStorageSpace;
import com.draledex.cms.version.Version;
import com.draledex.cms.version.VersionException;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.xml.sax.ContentHandler;

/**
 * Workspace Interface Implementation
 */

public class WorkspaceImpl
		extends NodeImpl
		implements Workspace,
		NamespaceRegistry {

	// //////////////////////////////////////////////////////////////////////////////
	// FIELDS
	// //////////////////////////////////////////////////////////////////////////////
	protected SessionImpl session;
	/**
	 * Source of the storage space; together with session it must be set before anything calls
	 * getStorage, including the constructor's node type lookup.
	 */
	protected VirtualStorageSpaceFactory virtualStorageSpaceFactory;

	protected NodeImpl rootNode;
	protected NodeTypeManagerImpl nodeTypeManager;
	protected QueryManagerImpl queryManager;
	/**
	 * Obtained once in the constructor through ROMNavigator.getInstance(this) and handed out
	 * unchanged by getNavigator.
	 */
	private ROMNavigator navigator;
	/**
	 * Static, so one map keyed by item id is shared by every WorkspaceImpl instance;
	 * removeItemInternal drops entries by id.
	 */
	private static HashMap cashedItems = new HashMap();

	// //////////////////////////////////////////////////////////////////////////////
	// PUBLIC METHODS ONLY INTERNALLY CAN BE USED
	// //////////////////////////////////////////////////////////////////////////////

	public WorkspaceImpl(
			SessionImpl session,
			VirtualStorageSpaceFactory virtualStorageSpaceFactory,
			WorkspaceInfo workspaceInfo)
			throws RepositoryException {

		// The workspace object does not exist yet when the superclass runs, so null goes in here
		// and the next line points the node's workspace reference back at this instance.
		super(null, workspaceInfo);

		setWorkspaceInternal(this);
		this.session = session;
		this.virtualStorageSpaceFactory = virtualStorageSpaceFactory;
		// Created only after session and factory are assigned, since the navigator is built from
		// this fully wired workspace.
		navigator = ROMNavigator.getInstance(this);

		// NodeTypeManager 설정
		try {
			// The node type definitions live under the "edv:nodeTypes" child of the workspace
			// node; a failure is logged and rethrown, so construction fails and no half-built
			// workspace is returned.
			NodeInfo nodeTypeManagerNode = getStorage().getChildNode(getNodeInfo(), "edv:nodeTypes");
			nodeTypeManager = new NodeTypeManagerImpl(this, nodeTypeManagerNode);
		} catch (RepositoryException re) {
			Logger.error(Logger.LOG_RANGE_ENGINE,
					"Can't load the NodeTypeManager in WorkspaceImpl.WorkspaceImpl()", re);
			throw re;
		}
		// QueryManager 설정
		queryManager = new QueryManagerImpl(this);
	}

	public WorkspaceInfo getWorkspaceInfo() {
		// The constructor hands a WorkspaceInfo to the superclass, and this cast relies on that.
		return (WorkspaceInfo) getItemInfo();
	}

	@Override
	public ROMNavigator getNavigator() {
		return navigator;
	}

	String getNamespaceURI(ItemImpl item) {
		// Resolves an item's namespace from its prefix through the public overload, so the same
		// default and failure rules apply.
		return getNamespaceURI(item.getPrefix());
	}

	public String getNamespaceURI(String prefix) {

		// 빈 Prefix는 "default" Prefix로 처리
		if (prefix == null) {
			prefix = "";
		}
		// A null prefix first becomes "" and then "default", so null, "" and "default" all look up
		// the same entry.
		if (prefix.equals("")) {
			prefix = "default";
		}

		// 지원되지 않는 PREFIX에 대한 URI 요청을 위한 예외처리
		String url = "";
		// getURI throws NamespaceException for an unregistered prefix, and any exception is turned
		// into "" here, so an unknown prefix such as "foo" returns "" and never throws.
		try {
			url = getURI(prefix);
		} catch (final Exception ex) {
			url = "";
		}

		return url;
	}

	public Node getRootNode() {
		// The root is read from storage as the "edv:root" child on every call and wrapped in a new
		// NodeImpl, so two calls give two separate wrapper objects.
		try {
			// ROOT 노드를 읽어온다.
			NodeInfo rootInfo = getStorage().getChildNode(getNodeInfo(),
					"edv:root");
			if (rootInfo == null) {
				throw new RepositoryException(getName() + " don't have the root node [ID:" + getNodeInfo().getId() + "]");
			}
			return new NodeImpl(this, rootInfo);
		} catch (RepositoryException re) {
			// A missing root or a storage error is only logged, and the method then returns null,
			// so callers must check for null.
			Logger.fatal(Logger.LOG_RANGE_ENGINE, re.getMessage());
		}
		return null;
	}

	public NodeImpl createNode(
			String name,
			String primaryType) {

		// Parameter primaryType는 NULL이 될수 있음
		// NodeInfo 객체 생성
		NodeInfo nodeInfo = new NodeInfo("#dummy", name);
		// primaryType may be null, and it is stored as given; the node is only marked created and
		// nothing is written to storage here.
		nodeInfo.setPrimaryType(primaryType);

		NodeImpl node = new NodeImpl(this, nodeInfo);
		node.isCreated(true);
		return node;
	}

	PropertyImpl createProperty(String name) {

		// Builds a property with no value, under the same "#dummy" id used for unsaved items.
		PropertyInfo propertyInfo = new PropertyInfo("#dummy", name);

		PropertyImpl property = new PropertyImpl(this, propertyInfo);
		property.isCreated(true);
		return property;
	}

	PropertyImpl createProperty(
			String name,
			int propertyType) {

		PropertyInfo propertyInfo = new PropertyInfo("#dummy", name);

		PropertyImpl property = new PropertyImpl(this, propertyInfo);
		property.isCreated(true);
		return property;
	}

	public PropertyImpl createProperty(
			String name,
			String data,
			int propertyType,
			short xmlType) {

		// PropertyInfo 객체 생성
		SimpleValueInfo valueInfo = new SimpleValueInfo(data, propertyType);
		// The data string and property type are wrapped in a SimpleValueInfo first, and the XML
		// type is set on the info before the wrapper is built.
		PropertyInfo propertyInfo = new PropertyInfo("#dummy", name,
				valueInfo);
		propertyInfo.setXmlType(xmlType);

		PropertyImpl property = new PropertyImpl(this, propertyInfo);
		property.isCreated(true);
		return property;
	}

	void removed(ChildItem item) {

	}

	void added(ChildItem item) {

	}

	private void removeItemInternal(ChildItem item) {

		if (cashedItems.containsKey(item.getId())) {
			cashedItems.remove(item.getId());
		}
	}

	public NodeImpl loadNode(NodeInfo nodeInfo) {

		// Workspace 자신의 노드이면 자신을 반환
		if (nodeInfo.isSame(getNodeInfo())) {
			return this;
		}

		// Any other info gets a new wrapper marked loaded on each call; nothing here looks in or
		// fills the static item map.
		NodeImpl node = new NodeImpl(this, nodeInfo);
		node.isLoaded(true);
		return node;
	}

	public PropertyImpl loadProperty(PropertyInfo propertyInfo) {

		PropertyImpl property = new PropertyImpl(this, propertyInfo);
		property.isLoaded(true);
		return property;
	}

	public ChildItem loadItem(ItemInfo item) {

		// Dispatches on isNode, so the cast in each branch relies on the info's actual class
		// matching what isNode reports.
		if (item.isNode()) {
			return loadNode((NodeInfo) item);
		} else {
			return loadProperty((PropertyInfo) item);
		}
	}

	// //////////////////////////////////////////////////////////////////////////////
	// INTERFACE METHODS
	// //////////////////////////////////////////////////////////////////////////////

	@Override
	public VirtualStorageSpace getStorage() throws RepositoryException {

		// No storage space is cached here; each call asks the factory again with the session's
		// current context.
		return virtualStorageSpaceFactory.getVirtualStorageSpace(session.getContext());
	}

	@Override
	public Session getSession() {

		return session;
	}

	public void copy(
			String srcAbsPath,
			String destAbsPath)
			throws ConstraintViolationException,
			VersionException,
			AccessDeniedException,
			PathNotFoundException,
			ItemExistsException,
			LockException,
			RepositoryException {
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)");
	}

	public void copy(
			String srcWorkspace,
			String srcAbsPath,
			String destAbsPath)
			throws NoSuchWorkspaceException,
			ConstraintViolationException,
			VersionException,
			AccessDeniedException,
			PathNotFoundException,
			ItemExistsException,
			LockException,
			RepositoryException {
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)");
	}

	public void clone(
			String srcWorkspace,
			String srcAbsPath,
			String destAbsPath,
			boolean removeExisting)
			throws NoSuchWorkspaceException,
			ConstraintViolationException,
			VersionException,
			AccessDeniedException,
			PathNotFoundException,
			ItemExistsException,
			LockException,
			RepositoryException {
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)");
	}

	public void move(
			String srcAbsPath,
			String destAbsPath)
			throws ConstraintViolationException,
			VersionException,
			AccessDeniedException,
			PathNotFoundException,
			ItemExistsException,
			LockException,
			RepositoryException {
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)");
	}

	public void restore(
			Version[] versions,
			boolean removeExisting)
			throws ItemExistsException,
			UnsupportedRepositoryOperationException,
			VersionException,
			LockException,
			InvalidItemStateException,
			RepositoryException {
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)");
	}

	public QueryManager getQueryManager() throws RepositoryException {

		// Returns the single QueryManagerImpl built at the end of the constructor.
		return queryManager;
	}

	@Override
	public NamespaceRegistry getNamespaceRegistry() throws RepositoryException {
		// The workspace implements NamespaceRegistry itself, so the registry is this same object.
		return this;
	}

	@Override
	public NodeTypeManager getNodeTypeManager() throws RepositoryException {

		return nodeTypeManager;
	}

	@Override
	public NodeTypeManagerImpl getNodeTypeManagerInternal() throws RepositoryException {

		return nodeTypeManager;
	}

	public ObservationManager getObservationManager()
			throws UnsupportedRepositoryOperationException,
			RepositoryException {
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)");
	}

	public String[] getAccessibleWorkspaceNames() throws RepositoryException {
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)");
	}

	public ContentHandler getImportContentHandler(
			String parentAbsPath,
			int uuidBehavior)
			throws PathNotFoundException,
			ConstraintViolationException,
			VersionException,
			LockException,
			RepositoryException {
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)");
	}

	public void importXML(
			String parentAbsPath,
			InputStream in,
			int uuidBehavior)
			throws IOException,
			PathNotFoundException,
			ItemExistsException,
			ConstraintViolationException,
			InvalidSerializedDataException,
			LockException,
			RepositoryException {
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)");
	}

	// //////////////////////////////////////////////////////////////////////////////
	// INTERFACE METHODS OF NamespaceRegistry
	// //////////////////////////////////////////////////////////////////////////////

	public void registerNamespace(
			String prefix,
			String uri)
			throws NamespaceException,
			UnsupportedRepositoryOperationException,
			RepositoryException {
		// 등록되지 않은 Prefix의 경우는 등록
		final String oldUrl = getStorage().getURI(prefix);
		// A null URI from storage means the prefix is not yet registered, so it is registered and
		// the method returns.
		if (oldUrl == null) {
			getStorage().registerNamespace(prefix, uri);
			return;
		}

		// 등록하려는 Namespace URL과 등록되어 있는 URL이 같은 경우 그대로 반환
		if (uri.equals(oldUrl)) {
			return;
		}

		// 다른 URL의 경우는 예외 처리
		throw new NamespaceException("prefix [" + prefix + "] is already registered");
	}

	public void unregisterNamespace(String prefix)
			throws NamespaceException,
			UnsupportedRepositoryOperationException,
			RepositoryException {
		// Prefixes cannot be removed; every call throws NamespaceException.
		throw new NamespaceException("prefix [" + prefix + "] can't be unregistered");
	}

	@Override
	public String[] getPrefixes()
			throws RepositoryException {
		return getStorage().getPrefixes();
	}

	public String[] getURIs()
			throws RepositoryException {
		return getStorage().getURIs();
	}

	@Override
	public String getURI(String prefix)
			throws NamespaceException,
			RepositoryException {
		final String url = getStorage().getURI(prefix);
		// Storage reports an unknown prefix as null, and this turns it into NamespaceException;
		// getNamespaceURI depends on that exception to return "".
		if (url == null) {
			throw new NamespaceException(prefix + " is not supported");
		}
		return url;
	}

	@Override
	public String getPrefix(String uri)
			throws NamespaceException,
			RepositoryException {
		final String prefix = getStorage().getPrefix(uri);
		// The reverse lookup follows the same rule: an unknown URI raises NamespaceException
		// instead of returning null.
		if (prefix == null) {
			throw new NamespaceException(uri + " is not supported");
		}
		return prefix;
	}

	@Override
	public NodeDef getDefinition() throws RepositoryException {

		// This is 루트 노드 정의 내용
		final NodeTypeManager nodeTypeManager = getNodeTypeManager();
		// The workspace node's definition is the first child node definition declared by the
		// "nt:repository" type, so that type must declare at least one.
		final NodeType repositoryType = nodeTypeManager
				.getNodeType("nt:repository");
		final NodeDef nodeDef = repositoryType.getDeclaredChildNodeDefs()[0];
		return nodeDef;
	}

	// //////////////////////////////////////////////////////////////////////////////
	// METHODS OF ItemImpl OVERIDDEN
	// //////////////////////////////////////////////////////////////////////////////

	@Override
	ParentItem getParentInternal() throws ItemNotFoundException,
			AccessDeniedException, RepositoryException {

		// The workspace node is the top of the item tree, so it reports no parent.
		return null;
	}
}
