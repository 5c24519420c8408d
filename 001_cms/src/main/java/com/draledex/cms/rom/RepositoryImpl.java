/*
 * Implements Repository over VirtualStorageSpace for a single context. Reads fetch storage from
 * the factory on each call and walk from the fixed TOP node to edv:repository, then to a workspace
 * node by name. Login loads a workspace's WorkspaceInfo along with its users, checks the
 * credentials against them, and builds a SessionImpl on a fresh context. createWorkspace writes
 * the whole workspace subtree directly through a storage bound to a non-session context, then
 * imports the built-in node types through a session on that same context.
 */
package com.draledex.cms.rom;

import com.draledex.cms.Constants;
import com.draledex.cms.Credentials;
import com.draledex.cms.ItemExistsException;
import com.draledex.cms.LoginException;
import com.draledex.cms.NoSuchWorkspaceException;
import com.draledex.cms.Repository;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.Session;
import com.draledex.cms.info.Context;
import com.draledex.cms.info.ContextImpl;
import com.draledex.cms.info.EDVCredentials;
import com.draledex.cms.info.EDVCredentialsImpl;
import com.draledex.cms.info.InfoUtil;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.UserInfo;
import com.draledex.cms.info.WorkspaceInfo;
import com.draledex.cms.rom.nodetype.NodeTypeManagerImpl;
import com.draledex.cms.storage.VirtualStorageSpace;
import com.draledex.cms.util.UUIDGen;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

/**
 * The repository as seen from one context: workspaces are the child nodes of the top-level
 * node edv:repository (made with the first workspace), each holding edv:root (the content),
 * edv:nodeTypes, edv:system, edv:sessions, edv:transactions and edv:users with one edv:user node
 * per user.
 */
public class RepositoryImpl implements Repository {
	/**
	 * A LinkedHashMap keeps the insertion order, so getDescriptorKeys lists keys in the order
	 * shown.
	 */
	private static final LinkedHashMap DESCRIPTORS = new LinkedHashMap();
	static {
		String[] descriptors = {
			"jcr.specification.name", "Content Repository for Java Technology API",
			"jcr.specification.version", "1.0",
			"jcr.repository.name", "EDVEngine",
			"jcr.repository.version", "1.0",
			"level.1.supported", "true",
			"level.2.supported", "true",
			"option.transactions.supported", "true",
			"option.versioning.supported", "true",
			"option.locking.supported", "true",
			"option.observation.supported", "false",
			"option.query.sql.supported", "true",
			"query.xpath.pos.index", "false",
			"query.xpath.doc.order", "false" };
		// The array holds key/value pairs, so it steps by two and its length must be even.
		for (int i = 0; i < descriptors.length; i += 2) {
			DESCRIPTORS.put(descriptors[i], descriptors[i + 1]);
		}
	}

	/** Name spaces every new workspace starts with, as prefix and URI pairs. */
	private static final String[] NAMESPACES = {
		Constants.SYSTEM_PREFIX_DEFAULT, com.draledex.cms.storage.impl.Constants.SYSTEM_URL,
		"nt", "http://www.jcp.org/jcr/nt/1.0",
		"mix", "http://www.jcp.org/jcr/mix/1.0" };

	/** Node-type XML of the built-in types, imported into every new workspace. */
	private static final String NODE_TYPES = "/nodetypes.xml";

	/** Stands for the top of the storage, whose node edv:repository is the repository root. */
	private static final NodeInfo TOP = new NodeInfo(InfoUtil.NON_STORAGE_NAME, Constants.SYSTEM_WORKSPACE_ID,
			Constants.SYSTEM_REPOSITORY);

	/** The user of the login calls without credentials; it must be a user of the workspace. */
	private static final String ANONYMOUS = "anonymous";

	/**
	 * Context used for every storage lookup made outside a session.
	 */
	private Context context;
	private VirtualStorageSpaceFactory factory;

	public RepositoryImpl(Context context) {
		this.context = context;
		this.factory = VirtualStorageSpaceFactory.getInstance();
	}

	/**
	 * Fetched from the factory on each call rather than cached.
	 */
	private VirtualStorageSpace getStorage() throws RepositoryException {
		return factory.getVirtualStorageSpace(context);
	}

	public String[] getDescriptorKeys() {
		// Returns a new array on each call.
		return (String[]) DESCRIPTORS.keySet().toArray(new String[0]);
	}

	public String getDescriptor(String key) {
		// Returns null for an unknown key.
		return (String) DESCRIPTORS.get(key);
	}

	public String[] getAccessibleWorkspaceNames() throws RepositoryException {
		VirtualStorageSpace storage = getStorage();
		NodeInfo root = storage.getChildNode(TOP, Constants.SYSTEM_REPOSITORY);
		// Before any workspace has been created there is no edv:repository node, and the result is
		// an empty array.
		NodeInfo[] workspaces = (root == null) ? new NodeInfo[0] : storage.getChildNodes(root);
		String[] names = new String[workspaces.length];
		for (int i = 0; i < workspaces.length; i++) {
			names[i] = workspaces[i].getName();
		}
		return names;
	}

	/**
	 * The user must be one of the workspace's users with the same password. The session gets a
	 * new context on the workspace.
	 */
	public Session login(Credentials credentials, String workspaceName)
			throws LoginException, NoSuchWorkspaceException, RepositoryException {
		// The workspace is loaded first, so an unknown name raises NoSuchWorkspaceException before
		// the credentials are checked.
		WorkspaceInfo workspaceInfo = loadWorkspaceInfo(workspaceName);
		// Credentials of any other type are refused, and the char[] password is turned into a
		// String for the comparison.
		if (!(credentials instanceof EDVCredentials) || !workspaceInfo.isUser(((EDVCredentials) credentials).getUserId(),
				new String(((EDVCredentials) credentials).getPassword()))) {
			throw new LoginException("The user can't log in to the workspace [" + workspaceName + "]");
		}
		Context sessionContext = ContextImpl.newContext((EDVCredentials) credentials, workspaceInfo);
		return new SessionImpl(this, factory, workspaceInfo, sessionContext);
	}

	/**
	 * Logs in to the first workspace of the repository.
	 */
	public Session login(Credentials credentials) throws LoginException, RepositoryException {
		String[] names = getAccessibleWorkspaceNames();
		if (names.length == 0) {
			throw new NoSuchWorkspaceException("There is not a workspace");
		}
		// The first workspace is the first child of edv:repository in the order storage returns.
		return login(credentials, names[0]);
	}

	public Session login(String workspaceName) throws LoginException, NoSuchWorkspaceException, RepositoryException {
		// Succeeds only if the workspace has a user named anonymous whose password is empty.
		return login(new EDVCredentialsImpl(ANONYMOUS, new char[0]), workspaceName);
	}

	public Session login() throws LoginException, RepositoryException {
		return login(new EDVCredentialsImpl(ANONYMOUS, new char[0]));
	}

	/**
	 * Rebuilds the session of a context that has already logged in; no user check.
	 */
	public Session getSession(Context context, String workspaceName) throws NoSuchWorkspaceException, RepositoryException {
		WorkspaceInfo workspaceInfo = context.getWorkspaceInfo();
		// The context's workspace is kept when the name is null or matches it; otherwise the named
		// workspace is loaded again.
		if (workspaceInfo == null || (workspaceName != null && !workspaceName.equals(workspaceInfo.getName()))) {
			workspaceInfo = loadWorkspaceInfo(workspaceName);
		}
		return new SessionImpl(this, factory, workspaceInfo, context);
	}

	private WorkspaceInfo loadWorkspaceInfo(String workspaceName) throws RepositoryException {
		VirtualStorageSpace storage = getStorage();
		NodeInfo root = storage.getChildNode(TOP, Constants.SYSTEM_REPOSITORY);
		NodeInfo workspace = (root == null) ? null : storage.getChildNode(root, workspaceName);
		if (workspace == null) {
			throw new NoSuchWorkspaceException("There is not a workspace [" + workspaceName + "]");
		}
		// The workspace node's data is mapped into a WorkspaceInfo, and its primary type is copied
		// from the node.
		WorkspaceInfo workspaceInfo = (WorkspaceInfo) storage.load(workspace, Constants.SYSTEM_NODETYPE_WORKSPACE,
				WorkspaceInfo.class);
		workspaceInfo.setPrimaryType(workspace.getPrimaryType());
		NodeInfo users = storage.getChildNode(workspace, Constants.SYSTEM_WORKSPACE_NODE_USERS);
		NodeInfo[] userNodes = storage.getChildNodes(users, Constants.SYSTEM_USERS_USER);
		// Each edv:user node contributes one UserInfo whose id and password come from its two
		// properties; login compares against these.
		for (int i = 0; i < userNodes.length; i++) {
			UserInfo user = new UserInfo(userNodes[i]);
			user.setId(storage.getChildProperty(userNodes[i], Constants.SYSTEM_USER_ID).getValueInfo().getValue());
			user.setPass(storage.getChildProperty(userNodes[i], Constants.SYSTEM_USER_PASS).getValueInfo().getValue());
			workspaceInfo.addUser(user);
		}
		return workspaceInfo;
	}

	/**
	 * Writes the workspace subtree outside any session, so it is stored at once, with the given
	 * user as its user and the built-in node types.
	 */
	public void createWorkspace(Credentials credentials, String workspaceName) throws LoginException, RepositoryException {
		// The owner becomes the workspace's first user, so a user id and password are required.
		if (!(credentials instanceof EDVCredentials)) {
			throw new LoginException("A workspace is created with the credentials of its user");
		}
		EDVCredentials owner = (EDVCredentials) credentials;
		VirtualStorageSpace storage = getStorage();
		NodeInfo root = storage.getChildNode(TOP, Constants.SYSTEM_REPOSITORY);
		// If edv:repository is missing, no workspace exists yet and the name cannot clash.
		if (root != null && storage.hasNode(root, workspaceName)) {
			throw new ItemExistsException("The workspace [" + workspaceName + "] already exists");
		}
		// The workspace node below is created with this same id, so the WorkspaceInfo and the node
		// share one UUID.
		WorkspaceInfo workspaceInfo = new WorkspaceInfo(InfoUtil.NON_STORAGE_NAME, UUIDGen.newUUID(), workspaceName);
		Context workspaceContext = ContextImpl.newContext(owner, workspaceInfo);
		workspaceContext.isInSession(false);
		// From here on, writes go through storage bound to the new workspace's context instead of
		// the repository's.
		storage = factory.getVirtualStorageSpace(workspaceContext);
		for (int i = 0; i < NAMESPACES.length; i += 2) {
			storage.registerNamespace(NAMESPACES[i], NAMESPACES[i + 1]);
		}
		// Only the first workspace creates edv:repository under TOP.
		if (root == null) {
			root = addNode(storage, TOP, UUIDGen.newUUID(), Constants.SYSTEM_REPOSITORY, Constants.SYSTEM_NODETYPE_REPOSITORY);
		}
		NodeInfo workspace = addNode(storage, root, workspaceInfo.getId(), workspaceName, Constants.SYSTEM_NODETYPE_WORKSPACE);
		addNode(storage, workspace, UUIDGen.newUUID(), Constants.SYSTEM_WORKSPACE_NODE_ROOT, Constants.SYSTEM_NODETYPE_WORKSPACE_ROOT);
		String[] systemNodes = { Constants.SYSTEM_WORKSPACE_NODE_NODETYPES, Constants.SYSTEM_WORKSPACE_NODE_SYSTEM,
				Constants.SYSTEM_WORKSPACE_NODE_SESSIONS, Constants.SYSTEM_WORKSPACE_NODE_TRANSACTIONS };
		// These nodes get no primary type, so addNode writes no type properties for them.
		for (int i = 0; i < systemNodes.length; i++) {
			addNode(storage, workspace, UUIDGen.newUUID(), systemNodes[i], null);
		}
		NodeInfo users = addNode(storage, workspace, UUIDGen.newUUID(), Constants.SYSTEM_WORKSPACE_NODE_USERS, null);
		NodeInfo user = addNode(storage, users, UUIDGen.newUUID(), Constants.SYSTEM_USERS_USER, Constants.SYSTEM_USER_NT);
		// The owner's id and password become the properties that loadWorkspaceInfo later reads
		// back.
		storage.addChildProperty(user, UUIDGen.newUUID(), Constants.SYSTEM_USER_ID, owner.getUserId(), 1);
		storage.addChildProperty(user, UUIDGen.newUUID(), Constants.SYSTEM_USER_PASS, new String(owner.getPassword()), 1);

		// A session on the new context exists here only to reach that workspace's node-type
		// manager.
		NodeTypeManagerImpl nodeTypeManager = new SessionImpl(this, factory, workspaceInfo, workspaceContext)
				.getWorkspaceInternal().getNodeTypeManagerInternal();
		try {
			XMLOutputter outputter = new XMLOutputter();
			// Each child element of the resource's root element is serialized back to XML and
			// imported in document order.
			Iterator types = new SAXBuilder().build(RepositoryImpl.class.getResourceAsStream(NODE_TYPES))
					.getRootElement().getChildren().iterator();
			while (types.hasNext()) {
				nodeTypeManager.importType(outputter.outputString((Element) types.next()));
			}
		} catch (JDOMException e) {
			throw new RepositoryException(e);
		} catch (IOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * A node of a primary type carries it in edv:primaryType, with no mixins, as the nodes that
	 * NodeImpl adds.
	 */
	private NodeInfo addNode(VirtualStorageSpace storage, NodeInfo parent, String id, String qname, String primaryType)
			throws RepositoryException {
		NodeInfo node = storage.addChildNode(parent, id, qname);
		// A null type produces a bare node, as for the system and users nodes.
		if (primaryType != null) {
			storage.addChildProperty(node, UUIDGen.newUUID(), Constants.SYSTEM_PROPERTY_PRIMARYTYPE, primaryType, 1);
			storage.addChildProperty(node, UUIDGen.newUUID(), Constants.SYSTEM_PROPERTY_MIXINNODETYPES, "", 1);
		}
		return node;
	}

	/**
	 * Versions are kept under the versioned nodes themselves, so no version storage node is
	 * needed.
	 */
	public VersionStorage getVersionStorage(SessionImpl session) throws RepositoryException {
		// A new VersionStorage is created on every call over the session's own storage, with no
		// version storage node.
		return new VersionStorage(this, null, session, session.getStorage());
	}
}
