/*
 * Drives the storage DAOs handed out by DaoFactory against the server's H2 database. The node and
 * property helpers insert rows with fresh UUIDs and a fixed namespace URL "urn:t". The tests cover
 * sibling navigation and counts, property rows joined with their VALUE rows, and which rows each
 * session and transaction id can see. They also cover removal of a marked subtree when a session
 * is saved or a transaction commits.
 */
package com.draledex.cms.storage.impl.dao;

import static org.junit.Assert.*;

import com.draledex.cms.info.ContextImpl;
import com.draledex.cms.info.TransactionInfo;
import com.draledex.cms.storage.impl.Constants;
import com.draledex.cms.storage.impl.StorageFactory;
import com.draledex.cms.storage.impl.TransactionManagerLocal;
import com.draledex.cms.util.UUIDGen;
import com.ibm.ejs.container.ServerTestBase;

import java.util.ArrayList;

import org.junit.Test;

/** The storage DAOs as DaoFactory hands them out: generated home and object wrappers, beans, H2. */
public class DaoTest extends ServerTestBase {

	/**
	 * Z fills the session and transaction columns of rows that belong to neither, and the lookups
	 * pass it the same way.
	 */
	private static final String Z = Constants.SYSTEM_FLAG_NONE;

	private final NodeLocal nodes = DaoFactory.createNodeLocal();

	private final PropertyLocal properties = DaoFactory.createPropertyLocal();

	private final ValueLocal values = DaoFactory.createValueLocal();

	private final PropertyValueSetLocal propertyValues = DaoFactory.createPropertyValueSetLocal();

	private final SessionFlagLocal sessionFlags = DaoFactory.createSessionFlagLocal();

	/**
	 * Every node gets url "urn:t" and prefix "t", so name lookups below pass "urn:t". Callers read
	 * getId() from the returned object after create.
	 */
	private NodeOR node(String puid, String suid, int sstate, String tuid, int tstate, String name) {
		NodeOR o = new NodeOR();
		o.setUuid(UUIDGen.newUUID());
		o.setPuid(puid);
		o.setSuid(suid);
		o.setSstate(sstate);
		o.setTuid(tuid);
		o.setTstate(tstate);
		o.setUrl("urn:t");
		o.setPrefix("t");
		o.setName(name);
		nodes.create(o);
		return o;
	}

	/** A property row with its VALUE row, as StorageSpaceBean writes them; returns the numeric ID. */
	private String property(String puid, String suid, int sstate, String name, int type, String value) {
		PropertyOR o = new PropertyOR();
		o.setUuid(UUIDGen.newUUID());
		o.setPuid(puid);
		o.setSuid(suid);
		o.setSstate(sstate);
		o.setTuid(Z);
		o.setUrl("urn:t");
		o.setPrefix("t");
		o.setName(name);
		properties.create(o);
		// The numeric id is fetched again by (suid, Z, uuid) and becomes the key of the VALUE row.
		String id = properties.findProperty(suid, Z, o.getUuid()).getId();
		values.create(new ValueOR(id, type, value));
		return id;
	}

	@Test
	public void nodeRows() {
		assertTrue(nodes instanceof EJSLocalStatelessNode_6c4a1868);
		String parent = UUIDGen.newUUID();
		// Three siblings are created in the order a, b, a2, with two named "a". Index 2 of name
		// "a" picks a2, and index 4 is past the three children, so it returns null. First and last
		// follow creation order. The next node after a is b, but with the pattern "a*" it skips b
		// to a2. The counts are 3 in total and 2 named "a".
		NodeOR a = node(parent, Z, 0, Z, 0, "a"), b = node(parent, Z, 0, Z, 0, "b"), a2 = node(parent, Z, 0, Z, 0, "a");
		assertEquals(b.getId(), nodes.findNode(Z, Z, b.getUuid()).getId());
		assertEquals(a.getId(), nodes.findNode(Z, Z, parent, "urn:t", "a").getId());
		assertEquals(a2.getId(), nodes.findNode(Z, Z, parent, "urn:t", "a", 2).getId());
		assertNull(nodes.findNode(Z, Z, parent, 4));
		assertEquals(a.getId(), nodes.findFistNode(Z, Z, parent).getId());
		assertEquals(a2.getId(), nodes.findLastNode(Z, Z, parent).getId());
		assertEquals(b.getId(), nodes.findNextNode(Z, Z, parent, a.getId()).getId());
		assertEquals(a2.getId(), nodes.findNextNode(Z, Z, parent, a.getId(), new String[] { "a*" }).getId());
		assertEquals(a.getId(), nodes.findPrevNode(Z, Z, parent, b.getId()).getId());
		assertEquals(3, nodes.count(Z, Z, parent));
		assertEquals(2, nodes.count(Z, Z, parent, "urn:t", "a"));

		// A rename through update and a delete by id, checked by reading back. After the delete,
		// two of the three children remain.
		b.setName("c");
		nodes.update(b);
		assertEquals("c", nodes.findByPrimaryKey(b.getId()).getName());
		nodes.delete(a.getId());
		assertNull(nodes.findNode(Z, Z, a.getUuid()));
		assertEquals(2, nodes.findNodes(Z, Z, parent).size());
	}

	@Test
	public void propertyRowsWithValues() {
		String owner = UUIDGen.newUUID();
		// Each call writes a property row plus its VALUE row. findProperty on the PropertyValueSet
		// DAO then returns the id and the value together from one lookup.
		String title = property(owner, Z, 0, "title", 1, "hello"), size = property(owner, Z, 0, "size", 3, "42");
		PropertyValueSetOR row = propertyValues.findProperty(Z, Z, owner, "urn:t", "title");
		assertEquals(title, row.getId());
		assertEquals("hello", row.getValue());
		assertEquals(size, propertyValues.findNextProperty(Z, Z, owner, title).getId());
		assertEquals(size, propertyValues.findLastProperty(Z, Z, owner).getId());
		assertEquals(2, properties.count(Z, Z, owner));

		// store replaces the value of an existing id, and the change shows through the joined
		// lookup by UUID. Both the property and the VALUE row must be deleted before both lookups
		// return null.
		values.store(new ValueOR(title, 1, "bye"));
		assertEquals("bye", propertyValues.findProperty(Z, Z, row.getUuid()).getValue());
		properties.delete(title);
		values.delete(title);
		assertNull(propertyValues.findProperty(Z, Z, row.getUuid()));
		assertNull(values.findByPrimaryKey(title));
	}

	/** Who sees which row: (suid, tuid) filter, NODE_FLAG, and a session's own copy before the committed row. */
	@Test
	public void visibility() {
		// s1 and s2 act as two sessions and t1 as a transaction. The row created with suid s1 and
		// sstate 11 is counted by s1 (2 with the committed row) but hidden from s2, as is s1's
		// property. After updateBySession, s2 finds the added node.
		String parent = UUIDGen.newUUID(), s1 = UUIDGen.newUUID(), s2 = UUIDGen.newUUID(), t1 = UUIDGen.newUUID();
		NodeOR committed = node(parent, Z, 0, Z, 0, "c"), added = node(parent, s1, 11, Z, 0, "s");
		property(parent, s1, 11, "p", 1, "v");
		assertEquals(2, nodes.count(s1, Z, parent));
		assertNull(nodes.findNode(s2, Z, added.getUuid()));
		assertNull(propertyValues.findFistProperty(s2, Z, parent));
		nodes.updateBySession(s1, 11, Z, 0, Z, 0);
		assertEquals(added.getId(), nodes.findNode(s2, Z, added.getUuid()).getId());

		// A NodeFlag row for s1 hides the committed node from s1 only. s2 then gets a row of its
		// own with the committed node's UUID, and from then on s2's lookup returns that row
		// instead of the committed one.
		DaoFactory.createNodeFlagLocal().create(new NodeFlagOR(committed.getId(), s1));
		assertNull(nodes.findNode(s1, Z, committed.getUuid()));
		assertNotNull(nodes.findNode(s2, Z, committed.getUuid()));
		NodeOR copy = node(UUIDGen.newUUID(), s2, 14, Z, 0, "c");
		copy.setUuid(committed.getUuid());
		nodes.update(copy);
		assertEquals(copy.getId(), nodes.findNode(s2, Z, committed.getUuid()).getId());

		// A row carrying tuid t1 and tstate 31 is hidden from Z readers but counted by t1, giving
		// 3 with the committed and added rows. Giving added the tstate 32 under t1 hides it from
		// t1. updateByTransaction(t1, 31, ...) then makes inTx visible to Z readers.
		NodeOR inTx = node(parent, Z, 0, t1, 31, "t");
		assertNull(nodes.findNode(Z, Z, inTx.getUuid()));
		assertEquals(3, nodes.count(Z, t1, parent));
		added.setTuid(t1);
		added.setTstate(32);
		nodes.update(added);
		assertNull(nodes.findNode(Z, t1, added.getUuid()));
		nodes.updateByTransaction(t1, 31, Z, 0);
		assertNotNull(nodes.findNode(Z, Z, inTx.getUuid()));
	}

	/**
	 * A deletion saved by a session and one committed by a transaction remove the node's subtree with
	 * its properties and values; a binary property's VALUE row waits for the file server.
	 */
	@Test
	public void deleteTreeOnSaveAndCommit() throws Exception {
		// The tree is root, child and grandChild, with a text property on child and a file
		// property on root. Both a NodeFlag row and a SessionFlag row with sstate 12 mark the root
		// for session s before the save.
		ContextImpl session = ContextImpl.newContext(null, null);
		session.isInSession(true);
		String s = session.getId();
		NodeOR root = node(Z, Z, 0, Z, 0, "r"), child = node(root.getUuid(), Z, 0, Z, 0, "c");
		NodeOR grandChild = node(child.getUuid(), Z, 0, Z, 0, "g");
		String text = property(child.getUuid(), Z, 0, "text", 1, "x"), file = property(root.getUuid(), Z, 0, "file", 2, "local;f1");
		DaoFactory.createNodeFlagLocal().create(new NodeFlagOR(root.getId(), s));
		sessionFlags.store(new SessionFlagOR(s, root.getUuid(), Z, Constants.SESSION_FLAG_TYPE_NODE, 12));
		assertEquals(12, sessionFlags.findByPrimaryKey(s, root.getUuid()).getSstate());
		assertEquals(1, sessionFlags.findFlags(s, Z).size());

		// The save removes every node of the tree, the text property with its VALUE row, the file
		// property row and all of s's session flags. The file's VALUE row remains, listed by
		// files().
		StorageFactory.createSessionManagerLocal().saveSession(session);
		for (NodeOR n : new NodeOR[] { root, child, grandChild })
			assertNull(nodes.findByPrimaryKey(n.getId()));
		assertNull(properties.findByPrimaryKey(text));
		assertNull(values.findByPrimaryKey(text));
		assertNull(properties.findByPrimaryKey(file));
		assertEquals(0, sessionFlags.findFlags(s).size());
		assertTrue(files().contains(file));
		assertEquals("local;f1", values.findByPrimaryKey(file).getValue());
		// The property id is a numeric string, and this call takes it as an int. Afterwards the
		// file's VALUE row is gone.
		sessionFlags.deletePropertyInDeleteItemTree(Integer.parseInt(file));
		assertFalse(files().contains(file));
		assertNull(values.findByPrimaryKey(file));

		// Only the root carries the transaction's id and tstate 32. The child and its text
		// property are plain committed rows, yet commit removes them with the root.
		ContextImpl tx = ContextImpl.newContext(null, null);
		tx.setTransactionInfo(TransactionInfo.newTransactionInfo());
		tx.getTransactionInfo().begin();
		root = node(Z, Z, 0, tx.getTransactionInfo().getId(), 32, "r");
		child = node(root.getUuid(), Z, 0, Z, 0, "c");
		text = property(child.getUuid(), Z, 0, "text", 1, "y");
		TransactionManagerLocal tm = StorageFactory.createTransactionManagerLocal();
		tm.prepare(tx);
		tm.commit(tx);
		assertNull(nodes.findByPrimaryKey(root.getId()));
		assertNull(nodes.findByPrimaryKey(child.getId()));
		assertNull(values.findByPrimaryKey(text));
	}

	/**
	 * Collects the ids of the rows returned by findFileInDeleteItemTree(100), cast to
	 * PropertyValueSetOR.
	 */
	private ArrayList<String> files() {
		ArrayList<String> ids = new ArrayList<String>();
		for (Object o : sessionFlags.findFileInDeleteItemTree(100))
			ids.add(((PropertyValueSetOR) o).getId());
		return ids;
	}
}
