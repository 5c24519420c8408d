/*
 * Tests a remote storage-space EJB that is looked up through JNDI before each test. Each test
 * builds nodes and properties by id in a newly created workspace. The results are read back
 * through three kinds of context. A plain context sees stored data at once. A session context
 * hides its changes from other sessions until saveSession. A transaction context must be prepared
 * and committed, or rolled back. The helpers create a new UUID for each item and return it, so
 * assertions compare ids rather than storage results.
 */
package com.draledex.cms.storage.impl;

import static org.junit.Assert.*;

import com.draledex.cms.info.ContextImpl;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.PropertyInfo;
import com.draledex.cms.info.TransactionInfo;
import com.draledex.cms.info.WorkspaceInfo;
import com.draledex.cms.info.cache.CachedNodeInfo;
import com.draledex.cms.storage.RemoteStorageSpace;
import com.draledex.cms.util.UUIDGen;
import com.ibm.ejs.container.ServerTestBase;

import java.util.Arrays;

import javax.naming.InitialContext;

import org.junit.Before;
import org.junit.Test;

/** Storage work through the deployed RemoteStorageSpaceImpl: RemoteStorageSpaceImplBean over StorageSpaceBean and the DAOs. */
public class StorageSpaceTest extends ServerTestBase {

	/**
	 * Passed as the parent id when each test creates its top node.
	 */
	private static final String Z = Constants.SYSTEM_FLAG_NONE;

	private RemoteStorageSpace storage;

	private WorkspaceInfo workspace;

	/** plain context (no session, no transaction) of this test's workspace */
	private ContextImpl direct;

	@Before
	public void setUp() throws Exception {
		storage = (RemoteStorageSpace) new InitialContext().lookup("ejb/RemoteStorageSpaceImpl");
		// A new random workspace id for every test keeps each test's tree and namespace
		// registrations apart from the others.
		workspace = new WorkspaceInfo("none", UUIDGen.newUUID(), "ws");
		direct = ContextImpl.newContext(null, workspace);
		// Registering "edv" here lets qualified names such as edv:root be used. It is also why
		// namespacesPerWorkspace can expect "edv" among the prefixes.
		storage.registerNamespace(direct, "edv", Constants.SYSTEM_URL);
	}

	private ContextImpl session() {
		// Each call yields a separate session on the same workspace, so two of them see each
		// other's work only after one is saved.
		ContextImpl c = ContextImpl.newContext(null, workspace);
		c.isInSession(true);
		return c;
	}

	private ContextImpl transaction() {
		ContextImpl c = ContextImpl.newContext(null, workspace);
		// begin runs before the context reaches storage, so every later call with it belongs to
		// that transaction until prepare/commit or rollback.
		c.setTransactionInfo(TransactionInfo.newTransactionInfo());
		c.getTransactionInfo().begin();
		return c;
	}

	private String node(ContextImpl c, String parent, String qname) throws Exception {
		String id = UUIDGen.newUUID();
		storage.addChildNode(c, parent, id, qname);
		return id;
	}

	private String property(ContextImpl c, String parent, String qname, String value) throws Exception {
		String id = UUIDGen.newUUID();
		storage.addChildProperty(c, parent, id, qname, value, 1);
		return id;
	}

	private String value(ContextImpl c, String propertyId) throws Exception {
		PropertyInfo p = storage.getProperty(c, propertyId);
		// A property that is not visible in c gives null here instead of a NullPointerException.
		return p == null ? null : p.getValueInfo().getValue();
	}

	@Test
	public void sessionTreeIsPrivateUntilSaved() throws Exception {
		ContextImpl s1 = session(), s2 = session();
		String root = node(s1, Z, "edv:root"), a = node(s1, root, "a");
		String p = property(s1, a, "edv:title", "hello");
		assertEquals(a, storage.getChildNode(s1, root, "a").getId());
		assertEquals("hello", storage.getChildProperty(s1, a, "edv:title").getValueInfo().getValue());
		// Root was also created in s1, so before the save s2 sees neither the nodes nor the
		// property, and root has no children for s2.
		assertNull(storage.getNode(s2, a));
		assertNull(storage.getProperty(s2, p));
		assertFalse(storage.hasChildNode(s2, root));

		storage.saveSession(s1);
		assertEquals("a", storage.getNode(s2, a).getName());
		assertEquals(root, storage.getParentNode(s2, a).getId());
		assertEquals("hello", value(s2, p));
	}

	@Test
	public void sessionChangeDeleteAndMove() throws Exception {
		// The base tree is written through the plain context, so both sessions start from the same
		// stored state.
		String root = node(direct, Z, "edv:root"), a = node(direct, root, "a"), b = node(direct, root, "b");
		String p = property(direct, a, "p", "v1"), q = property(direct, a, "q", "x"), c = node(direct, b, "c");
		String cp = property(direct, c, "cp", "y");
		ContextImpl s1 = session(), s2 = session();
		storage.setPropertyValue(s1, p, "v2", 1);
		storage.deleteProperty(s1, q);
		// The new parent comes first: c moves under a, as the later getParentNode checks show.
		// moveProperty below likewise puts cp under root.
		storage.moveNode(s1, a, c);
		// b is deleted after c has left it, so c survives the delete.
		storage.deleteNode(s1, b);
		storage.moveProperty(s1, root, cp);
		assertEquals("y", value(s1, cp));
		assertEquals("v2", value(s1, p));
		assertNull(storage.getProperty(s1, q));
		assertEquals(a, storage.getParentNode(s1, c).getId());
		assertNull(storage.getNode(s1, b));
		assertEquals("v1", value(s2, p));
		assertEquals("x", value(s2, q));
		assertEquals(b, storage.getParentNode(s2, c).getId());

		storage.saveSession(s1);
		assertEquals("v2", value(s2, p));
		assertNull(storage.getProperty(s2, q));
		// a started with p and q. q is deleted and cp went to root, not a, so only p remains.
		assertEquals(1, storage.getChildPropertiesLength(s2, a));
		assertNull(storage.getNode(s2, b));
		assertEquals(a, storage.getParentNode(s2, c).getId());
		assertEquals(root, storage.getParentNode(s2, cp).getId());
		assertEquals("y", value(s2, cp));
	}

	@Test
	public void transactionCommitAndRollback() throws Exception {
		String root = node(direct, Z, "edv:root"), a = node(direct, root, "a");
		String p = property(direct, a, "p", "v1"), q = property(direct, a, "q", "x");
		ContextImpl t = transaction();
		String n = node(t, a, "n");
		String np = property(t, n, "np", "z");
		storage.setPropertyValue(t, p, "v2", 1);
		storage.deleteProperty(t, q);
		assertEquals("v2", value(t, p));
		// A node added in a transaction that is not yet committed stays invisible to the plain
		// context.
		assertNull(storage.getNode(direct, n));
		assertTrue(storage.prepare(t));
		assertTrue(storage.commit(t));
		assertEquals("z", value(direct, np));
		assertEquals("v2", value(direct, p));
		assertNull(storage.getProperty(direct, q));
		// n and np hang below a but are not its properties, so a's count is still 1 after q is
		// removed.
		assertEquals(1, storage.getChildPropertiesLength(direct, a));

		t = transaction();
		String m = node(t, a, "m");
		property(t, m, "mp", "w");
		storage.setPropertyValue(t, p, "v3", 1);
		storage.deleteNode(t, n);
		// Rollback discards m, its property, the value v3 and the deletion of n.
		assertTrue(storage.rollback(t));
		// The plain context and the rolled-back context must both show only the committed state
		// from the first transaction.
		for (ContextImpl c : new ContextImpl[] { direct, t }) {
			assertArrayEquals(new String[] { n }, Arrays.stream(storage.getChildNodes(c, a)).map(NodeInfo::getId).toArray());
			assertEquals("v2", value(c, p));
			assertEquals(1, storage.getChildPropertiesLength(c, a));
			assertEquals("z", value(c, np));
		}

		// Deleting the top node also removes its descendants, down to n's property np.
		storage.deleteNode(direct, root);
		assertNull(storage.getNode(direct, a));
		assertNull(storage.getProperty(direct, np));
	}

	@Test
	public void namespacesPerWorkspace() throws Exception {
		ContextImpl other = ContextImpl.newContext(null, new WorkspaceInfo("none", UUIDGen.newUUID(), "ws2"));
		storage.registerNamespace(direct, "x", "urn:x");
		// The empty prefix maps to a default URI, and the reverse lookup returns "".
		storage.registerNamespace(direct, "", "urn:default");
		assertEquals("urn:x", storage.getURI(direct, "x"));
		assertEquals("", storage.getPrefix(direct, "urn:default"));
		assertTrue(Arrays.asList(storage.getPrefixes(direct)).containsAll(Arrays.asList("edv", "x", "")));
		assertTrue(Arrays.asList(storage.getURIs(direct)).contains("urn:x"));
		// setUp registered "edv" only in direct's workspace, so the other workspace has no
		// prefixes at all.
		assertNull(storage.getURI(other, "x"));
		assertEquals(0, storage.getPrefixes(other).length);
	}

	@Test
	public void navigation() throws Exception {
		String root = node(direct, Z, "edv:root");
		// Two siblings named "item" exercise indexing by name against indexing by position.
		String n1 = node(direct, root, "item"), n2 = node(direct, root, "edv:other"), n3 = node(direct, root, "item");
		String p1 = property(direct, root, "edv:primaryType", "nt:unstructured"), p2 = property(direct, root, "p2", "b");
		String p3 = property(direct, root, "edv:p3", "c");
		assertEquals(n1, storage.getFirstChildNode(direct, root).getId());
		assertEquals(n3, storage.getLastChildNode(direct, root).getId());
		assertEquals(n2, storage.getNextNode(direct, n1).getId());
		assertNull(storage.getNextNode(direct, n3));
		assertEquals(n2, storage.getPrevNode(direct, n3).getId());
		assertEquals(root, storage.getParentNode(direct, n2).getId());
		assertEquals(root, storage.getParentNode(direct, p2).getId());
		assertNull(storage.getParentNode(direct, root));
		// Name indexes start at 1 among siblings with the same name: "item" 2 is n3. Positional
		// indexes also start at 1 among all children: position 2 is n2. getNodeIndexof(n3) is 2
		// even though n3 is third overall.
		assertEquals(n3, storage.getChildNode(direct, root, "item", 2).getId());
		assertEquals(n2, storage.getChildNode(direct, root, 2).getId());
		assertEquals(2, storage.getNodeIndexof(direct, n3));
		assertEquals(3, storage.getChildNodesLength(direct, root));
		assertEquals(2, storage.getChildNodesLength(direct, root, "item"));
		assertTrue(storage.hasNode(direct, root, "edv:other"));
		assertEquals(p1, storage.getFirstChildProperty(direct, root).getId());
		assertEquals(p3, storage.getLastChildProperty(direct, root).getId());
		assertEquals(p2, storage.getNextProperty(direct, p1).getId());
		assertEquals(p2, storage.getPrevProperty(direct, p3).getId());
		assertEquals(p2, storage.getChildProperty(direct, root, "p2").getId());
		assertEquals(root, storage.getChildProperty(direct, root, 1).getParentId());
		// p3 is the only property named edv:p3, so its per-name index is 1.
		assertEquals(1, storage.getPropertyIndexof(direct, p3));
		assertEquals(3, storage.getChildPropertiesLength(direct, root));
		assertTrue(storage.hasProperty(direct, root, "edv:primaryType"));

		// The primary type of the cached tree comes from the value of the edv:primaryType property
		// set above.
		CachedNodeInfo tree = StorageFactory.createStorageSpaceLocal().getCachedNode(direct, root);
		assertEquals("nt:unstructured", tree.getPrimaryType());
		assertEquals(n2, tree.getChildNodeInfo("edv:other").getId());
		assertEquals("c", tree.getChildPropertyInfo("edv:p3").getValueInfo().getValue());
		// The path joins the qualified names of the ancestors, starting from the top node.
		assertEquals("/edv:root/edv:other", StorageFactory.createStorageSpaceLocal().getNodePath(direct, n2));
	}
}
