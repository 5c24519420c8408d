/*
 * Keeps a current position inside one repository workspace, stored as a node UUID and its path,
 * and lets a caller move, list and add nodes from that position. Each of cd, show and addNode
 * first calls login when isLogined is false, then opens a fresh session through RepositoryFactory
 * with the stored credentials and reloads the current node by UUID. login sets the position to the
 * workspace root, and setWorkspace clears both the flag and the path so the next operation starts
 * again at the root of the new workspace.
 */
package com.draledex.cms.tool;

import com.draledex.cms.ItemNotFoundException;
import com.draledex.cms.LoginException;
import com.draledex.cms.NoSuchWorkspaceException;
import com.draledex.cms.Node;
import com.draledex.cms.NodeIterator;
import com.draledex.cms.Property;
import com.draledex.cms.PropertyIterator;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.Session;
import com.draledex.cms.driver.PropertyImpl;
import com.draledex.cms.driver.RepositoryFactory;
import com.draledex.cms.driver.ValueImpl;
import com.draledex.cms.info.ItemInfo;

public class Access {

	private String serverType;
	private String server_url;
	private String userId;
	private String pass;
	private String workspaceName;

	/**
	 * UUID of the current node; set only by login, cd and addNode, so operations that reload it
	 * rely on login having run first.
	 */
	private String nodeId;
	/**
	 * Path of the current node; it stays empty until the first login and after setWorkspace, which
	 * callers can use to tell that no position is held yet.
	 */
	private String xpath;

	private boolean isLogined = false;

	public String getPath() {
		return xpath;
	}

	/**
	 * Resets to a logged-out state without contacting the repository; the old nodeId is left in
	 * place but is replaced by the root UUID on the next login.
	 */
	public void setWorkspace(String name) {
		workspaceName = name;
		isLogined = false;
		xpath = "";
	}

	public Access(String serverType, String url, String userId, String pass,
			String workspace) {
		this.serverType = serverType;
		server_url = url;
		this.userId = userId;
		this.pass = pass;
		workspaceName = workspace;
		xpath = "";
	}

	/**
	 * Moves the position to the root node of the workspace, so calling it again discards any
	 * position reached through cd or addNode.
	 */
	public void login() throws LoginException, NoSuchWorkspaceException,
			RepositoryException {
		RepositoryFactory factory = new RepositoryFactory(serverType,
				server_url);

		Session session = factory.login(userId, pass, workspaceName);
		Node node = session.getRootNode();

		this.nodeId = node.getUUID();
		this.xpath = node.getPath();

		isLogined = true;
	}

	public void longout() {
		isLogined = false;
	}

	/**
	 * The node is loaded by UUID before relPath is checked, so even "." needs the current UUID to
	 * resolve in this session. For any other value the path is resolved relative to the current
	 * node; for example "b" from /a moves to /a/b.
	 */
	public void cd(String relPath) throws LoginException,
			NoSuchWorkspaceException, RepositoryException {
		if (!isLogined) {
			this.login();
		}
		RepositoryFactory factory = new RepositoryFactory(serverType,
				server_url);

		Session session = factory.login(userId, pass, workspaceName);
		Node node = null;

		node = session.getNodeByUUID(nodeId);

		if (relPath.equals(".")) {
			return;
		}
		if (relPath.equals("..")) {
			Node newNode = node.getParent();
			this.nodeId = newNode.getUUID();
			this.xpath = newNode.getPath();
			return;
		}

		Node newNode = node.getNode(relPath);

		this.nodeId = newNode.getUUID();
		this.xpath = newNode.getPath();
	}

	public void show() throws RepositoryException {
		if (!isLogined) {
			this.login();
		}
		RepositoryFactory factory = new RepositoryFactory(serverType,
				server_url);

		Session session = factory.login(userId, pass, workspaceName);
		Node node = null;

		node = session.getNodeByUUID(nodeId);

		this.showNode(0, node);
	}

	/**
	 * Saves the new child at once and then moves into it, so after "add b t" at /a the position is
	 * /a/b.
	 */
	public void addNode(String name, String type) throws RepositoryException {
		if (!isLogined) {
			this.login();
		}
		RepositoryFactory factory = new RepositoryFactory(serverType,
				server_url);

		Session session = factory.login(userId, pass, workspaceName);
		Node node = null;

		node = session.getNodeByUUID(nodeId);

		Node newNode = node.addNode(name, type);
		session.save();

		this.nodeId = newNode.getUUID();
		this.xpath = newNode.getPath();
	}

	/**
	 * Prints the subtree as indented pseudo-XML: the opening tag at depth dept, each property and
	 * then each child one level deeper, and finally the closing tag at dept. The casts to
	 * PropertyImpl and ValueImpl assume the driver's implementation classes and throw
	 * ClassCastException for any other implementation.
	 */
	private void showNode(int dept, Node node) throws ItemNotFoundException,
			RepositoryException {
		if (node == null) {
			return;
		}

		System.out.println(tab(dept) + "<" + node.getName() + " id = "
				+ node.getUUID() + ">");

		PropertyIterator pi = node.getProperties();
		while (pi.hasNext()) {
			Property property = pi.nextProperty();
			PropertyImpl impl = (PropertyImpl) property;
			ItemInfo propertyInfo = impl.getItemInfo();

			ValueImpl value = (ValueImpl) property.getValue();

			System.out.println(tab(dept + 1) + "[@" + property.getName()
					+ " value='" + value.getValue() + "' id='"
					+ propertyInfo.getId() + "']");
		}

		NodeIterator ni = node.getNodes();
		while (ni.hasNext()) {

			Node chidNode = ni.nextNode();
			showNode(dept + 1, chidNode);
		}

		System.out.println(tab(dept) + "</" + node.getName() + ">");

	}

	/**
	 * Builds dept tab characters; depth 0 gives an empty prefix.
	 */
	private String tab(int dept) {
		StringBuffer sb = new StringBuffer();

		for (int i = 0; i < dept; i++) {
			sb.append("\t");
		}

		return sb.toString();
	}
}
