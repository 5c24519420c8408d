/*
 * Drives the client API end to end through helpers inherited from DriverTestBase (login, root,
 * refused, factory, workspace). Each content test changes items, saves, and then reads them
 * through a fresh login, so the checks see stored state rather than the writing session's view.
 * The tests cover login errors, round trips of typed properties with later update and removal,
 * isolation of unsaved changes, namespace registration, and node types: listing them, reading
 * their definitions, importing one, and checking constraints on both the driver and the
 * server-side classes. Each expected failure is given to refused() as an exception class plus the
 * action that must raise it.
 */
package com.draledex.cms.rom;

import static org.junit.Assert.*;

import com.draledex.cms.ItemExistsException;
import com.draledex.cms.LoginException;
import com.draledex.cms.NamespaceException;
import com.draledex.cms.NoSuchWorkspaceException;
import com.draledex.cms.NodeIterator;
import com.draledex.cms.PathNotFoundException;
import com.draledex.cms.Session;
import com.draledex.cms.driver.NodeImpl;
import com.draledex.cms.driver.PropertyImpl;
import com.draledex.cms.driver.Repository;
import com.draledex.cms.driver.DriverTestBase;
import com.draledex.cms.driver.RespositoryImpl;
import com.draledex.cms.driver.WorkspaceImpl;
import com.draledex.cms.info.ContextImpl;
import com.draledex.cms.info.EDVCredentialsImpl;
import com.draledex.cms.info.SimpleValueInfo;
import com.draledex.cms.nodetype.ConstraintViolationException;
import com.draledex.cms.nodetype.NodeDef;
import com.draledex.cms.nodetype.NodeType;
import com.draledex.cms.nodetype.NodeTypeIterator;
import com.draledex.cms.nodetype.NodeTypeManager;
import com.draledex.cms.NamespaceRegistry;
import com.draledex.cms.rom.nodetype.NodeTypeImpl;
import com.draledex.cms.rom.nodetype.NodeTypeManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;

/** The driver API against the in-process server (JBoss naming over JNP, beans over RMI), in the test class's workspace. */
public class RepositoryTest extends DriverTestBase {

	/**
	 * A new repository handle from the shared factory, cast so the tests can reach
	 * createWorkspace.
	 */
	private static Repository repository() {
		return (Repository) factory.createRepository();
	}

	@Test
	public void loginChecksWorkspaceAndUser() throws Exception {
		// The test workspace must be among those the logged-in user may access.
		assertTrue(Arrays.asList(((WorkspaceImpl) login().getWorkspace()).getAccessibleWorkspaceNames()).contains(workspace));
		// A wrong password, a login without credentials, an unknown workspace and creating a
		// workspace that already exists must each be refused with the exception shown.
		refused(LoginException.class, () -> factory.login("u", "wrong", workspace));
		refused(LoginException.class, () -> ((RespositoryImpl) repository()).login(workspace));
		refused(NoSuchWorkspaceException.class, () -> factory.login("u", "p", "edv:none"));
		refused(ItemExistsException.class, () -> repository().createWorkspace(factory.createCredentials("v", "q".toCharArray()), workspace));
	}

	@Test
	public void contentIsWrittenAndReadBack() throws Exception {
		Session session = login();
		NodeImpl root = root(session);
		assertEquals("edv:root", root.getName());
		// Three children under c are added in the order x, y, z, and are later expected back in
		// that order.
		NodeImpl c = (NodeImpl) root.addNode("c", "nt:unstructured");
		NodeImpl x = (NodeImpl) c.addNode("x", "nt:unstructured");
		NodeImpl y = (NodeImpl) c.addNode("y", "nt:unstructured");
		c.addNode("z", "nt:unstructured");
		Calendar date = Calendar.getInstance();
		// Seconds are fixed but milliseconds keep whatever Calendar.getInstance had, so every date
		// comparison divides by 1000.
		date.set(2020, Calendar.FEBRUARY, 3, 4, 5, 6);
		x.setProperty("s", "text");
		x.setProperty("l", 42L);
		x.setProperty("d", 1.5);
		x.setProperty("b", true);
		x.setProperty("t", date);
		y.setProperty("r", x);
		session.save();

		// A fresh login, so the reads hit saved data rather than the writer's pending state.
		NodeImpl c2 = (NodeImpl) root(login()).getNode("c");
		List<String> names = new ArrayList<String>();
		for (NodeIterator i = c2.getNodes(); i.hasNext();)
			names.add(i.nextNode().getName());
		assertEquals(Arrays.asList("x", "y", "z"), names);
		NodeImpl x2 = (NodeImpl) c2.getNode("x");
		// The path starts with the workspace name, then the root's qname, then the names down to
		// x.
		assertEquals("/" + workspace + "/edv:root/c/x", x2.getPath());
		assertEquals(3, x2.getDepth());
		assertEquals("c", x2.getParent().getName());
		assertEquals("edv:root", x2.getAncestor(2).getName());
		PropertyImpl s = (PropertyImpl) x2.getProperty("s"), l = (PropertyImpl) x2.getProperty("l"),
				d = (PropertyImpl) x2.getProperty("d"), b = (PropertyImpl) x2.getProperty("b"),
				t = (PropertyImpl) x2.getProperty("t"), r = (PropertyImpl) c2.getNode("y").getProperty("r");
		assertEquals("text", s.getString());
		assertEquals(42L, l.getLong());
		assertEquals(1.5, d.getDouble(), 0);
		assertEquals(1.5, ((com.draledex.cms.driver.ValueImpl) d.getValue()).getDouble(), 0);
		assertTrue(b.getBoolean());
		assertEquals(date.getTimeInMillis() / 1000, t.getDate().getTimeInMillis() / 1000);
		assertEquals("x", r.getNode().getName());
		int[] types = { s.getType(), l.getType(), d.getType(), b.getType(), t.getType(), r.getType() };
		// The type codes expected for s, l, d, b, t and r, in the order the properties were read.
		assertArrayEquals(new int[] { 1, 3, 4, 6, 5, 9 }, types);

		// Updates a string, rewrites the date, points the reference at c, and removes one property
		// and one node, then saves once through the session reached from a property.
		s.setValue("changed");
		t.setValue(date);
		assertEquals(date.getTimeInMillis() / 1000, t.getDate().getTimeInMillis() / 1000);
		r.setValue(c2);
		l.remove();
		c2.getNode("z").remove();
		s.getSession().save();
		NodeImpl c3 = (NodeImpl) root(login()).getNode("c");
		assertEquals("changed", c3.getNode("x").getProperty("s").getString());
		assertEquals("c", c3.getNode("y").getProperty("r").getNode().getName());
		assertFalse(c3.getNode("x").hasProperty("l"));
		refused(PathNotFoundException.class, () -> c3.getNode("z"));
		// An absolute path given to getNode resolves from the root and gives the same path form as
		// x's.
		assertEquals("/" + workspace + "/edv:root/c/y", root(login()).getNode("/c/y").getPath());

		NodeIterator children = c3.getNodes();
		assertEquals("x", children.nextNode().getName());
		// Removing through the iterator deletes the node it last returned, x, while y stays.
		children.remove();
		c3.getSession().save();
		NodeImpl c4 = (NodeImpl) root(login()).getNode("c");
		assertFalse(c4.hasNode("x"));
		assertTrue(c4.hasNode("y"));
	}

	@Test
	public void unsavedChangeIsSeenByOtherSessionsOnlyAfterSave() throws Exception {
		Session writer = login(), reader = login();
		root(writer).addNode("pending", "nt:unstructured");
		assertTrue(root(writer).hasNode("pending"));
		// Until the writer saves, the new node is visible only to the writer's own session.
		assertFalse(root(reader).hasNode("pending"));
		writer.save();
		assertTrue(root(reader).hasNode("pending"));
	}

	@Test
	public void namespacesAreRegisteredOnce() throws Exception {
		NamespaceRegistry registry = login().getWorkspace().getNamespaceRegistry();
		registry.registerNamespace("ex", "http://example.com/ex");
		NamespaceRegistry other = login().getWorkspace().getNamespaceRegistry();
		assertTrue(Arrays.asList(other.getPrefixes()).containsAll(Arrays.asList("ex", "edv", "nt", "mix")));
		assertEquals("http://example.com/ex", other.getURI("ex"));
		// Registering the same prefix with the same URL again is accepted; the same prefix with a
		// different URL is refused.
		other.registerNamespace("ex", "http://example.com/ex");
		refused(NamespaceException.class, () -> other.registerNamespace("ex", "http://example.com/other"));
	}

	@Test
	public void nodeTypesAreListedReadAndImported() throws Exception {
		NodeTypeManager types = login().getWorkspace().getNodeTypeManager();
		List<String> names = new ArrayList<String>();
		for (NodeTypeIterator i = types.getAllNodeTypes(); i.hasNext();)
			names.add(i.nextNodeType().getName());
		assertTrue(names.toString(), names.containsAll(Arrays.asList("nt:base", "nt:unstructured", "nt:root", "mix:versionable")));
		// The driver manager's mixin iterator must yield only mixin types.
		for (NodeTypeIterator i = ((com.draledex.cms.driver.nodetype.NodeTypeManagerImpl) types).getMixinNodeTypes(); i.hasNext();)
			assertTrue(i.nextNodeType().isMixin());

		NodeType unstructured = types.getNodeType("nt:unstructured");
		assertEquals("nt:base", unstructured.getDeclaredSupertypes()[0].getName());
		assertEquals("*", unstructured.getDeclaredPropertyDefs()[0].getName());
		NodeDef child = unstructured.getDeclaredChildNodeDefs()[0];
		assertEquals("nt:base", child.getRequiredPrimaryTypes()[0].getName());
		assertTrue(child.allowSameNameSibs());
		com.draledex.cms.driver.nodetype.NodeTypeImpl history = (com.draledex.cms.driver.nodetype.NodeTypeImpl) types.getNodeType("nt:versionHistory");
		assertTrue(history.canAddChildNode("edv:version", "nt:version"));
		assertFalse(history.canAddChildNode("edv:version", "nt:unstructured"));

		// The type declares a single mandatory ex:title with a value constraint; its supertype is
		// nt:base.
		String xml = "<nodeType name='ex:doc'><supertypes><supertype name='nt:base'/></supertypes>"
				+ "<propertyDef name='ex:title' requiredType='String' mandatory='true'><valueConstraints><valueConstraint constantraint='[A-Z]+'/>"
				+ "</valueConstraints></propertyDef></nodeType>";
		types.importType(xml);
		Session session = login();
		NodeImpl doc = (NodeImpl) root(session).addNode("doc", "ex:doc");
		doc.setProperty("ex:title", "T");
		// ex:doc declares only ex:title, so setting any other property is refused.
		refused(ConstraintViolationException.class, () -> doc.setProperty("ex:other", "O"));
		session.save();
		assertEquals("T", root(login()).getNode("doc").getProperty("ex:title").getString());
		// A second import of a type that now exists is refused.
		refused(ConstraintViolationException.class, () -> types.importType(xml));

		EDVCredentialsImpl user = new EDVCredentialsImpl("u", "p".toCharArray());
		// A server-side session built without the driver, so the same constraints are checked
		// through the server's node type classes.
		SessionImpl server = (SessionImpl) new RepositoryImpl(ContextImpl.newContext(user, null)).login(user, workspace);
		NodeTypeManagerImpl serverTypes = ((com.draledex.cms.rom.WorkspaceImpl) server.getWorkspace()).getNodeTypeManagerInternal();
		NodeTypeImpl serverDoc = (NodeTypeImpl) serverTypes.getNodeType("ex:doc");
		// Type code 1 is the one the string property reported above; "T" must pass the constraint
		// and lowercase "t" must fail it.
		assertTrue(serverDoc.canSetProperty("ex:title", new ValueImpl(new SimpleValueInfo("T", 1))));
		assertFalse(serverDoc.canSetProperty("ex:title", new ValueImpl(new SimpleValueInfo("t", 1))));
		NodeTypeImpl serverHistory = (NodeTypeImpl) serverTypes.getNodeType("nt:versionHistory");
		assertTrue(serverHistory.canAddChildNode("edv:version", "nt:version"));
		assertFalse(serverHistory.canAddChildNode("edv:version", "nt:unstructured"));
	}
}
