package com.draledex.cms.driver;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.draledex.cms.Session;
import com.draledex.cms.util.UUIDGen;
import com.ibm.ejs.container.ServerTestBase;

import org.junit.BeforeClass;

/**
 * The driver API against the in-process server; each test class works in a new workspace that holds the type ex:vl,
 * an nt:unstructured that is versionable and lockable.
 */
public abstract class DriverTestBase extends ServerTestBase {

	/**
	 * Shared by every test of a class; createWorkspace sets both once before the first test runs.
	 */
	protected static RepositoryFactory factory;
	protected static String workspace;

	@BeforeClass
	public static void createWorkspace() throws Exception {
		factory = new RepositoryFactory(RepositoryFactory.SERVER_TYPE_JBOSS, "localhost:" + server.getPort());
		// The first eight characters of a new UUID give each test class its own workspace, so
		// classes never see each other's nodes.
		workspace = "edv:w" + UUIDGen.newUUID().substring(0, 8);
		((Repository) factory.createRepository()).createWorkspace(factory.createCredentials("u", "p".toCharArray()), workspace);
		// Tests add nodes of type ex:vl, so the type must be imported before the first test runs.
		login().getWorkspace().getNodeTypeManager().importType("<nodeType name='ex:vl'><supertypes><supertype name='nt:unstructured'/>"
				+ "<supertype name='mix:versionable'/><supertype name='mix:lockable'/></supertypes></nodeType>");
	}

	protected static Session login() throws Exception {
		return factory.login("u", "p", workspace);
	}

	protected static NodeImpl root(Session session) throws Exception {
		return (NodeImpl) session.getRootNode();
	}

	/** Adds a node of the type under the root and saves it. */
	protected static NodeImpl addSaved(Session session, String name, String type) throws Exception {
		NodeImpl node = (NodeImpl) root(session).addNode(name, type);
		session.save();
		return node;
	}

	protected interface Step {
		void run() throws Exception;
	}

	/**
	 * Passes only when the step throws an instance of type, subclasses included. A different
	 * exception fails with its toString as the message, and a normal return fails too.
	 */
	protected static void refused(Class<? extends Exception> type, Step step) throws Exception {
		try {
			step.run();
		} catch (Exception e) {
			assertTrue(e.toString(), type.isInstance(e));
			return;
		}
		fail("not refused: " + type.getSimpleName());
	}
}
