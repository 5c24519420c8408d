/*
 * Takes a versionable node through two check-ins, restores it by version and by label, and moves
 * and removes a label. Along the way it checks the history's order, root and base version, and the
 * predecessor and successor links. Every change is followed by session.save() before the next
 * step. A second test checks that check-in of a plain nt:unstructured node is refused.
 */
package com.draledex.cms.driver;

import static org.junit.Assert.*;

import com.draledex.cms.Session;
import com.draledex.cms.driver.version.VersionHistoryImpl;
import com.draledex.cms.driver.version.VersionImpl;
import com.draledex.cms.version.Version;
import com.draledex.cms.version.VersionException;
import com.draledex.cms.version.VersionIterator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class VersionTest extends DriverTestBase {

	/**
	 * Names in the order given.
	 */
	private static List<String> names(Version... versions) {
		List<String> names = new ArrayList<String>();
		for (Version version : versions)
			names.add(version.getName());
		return names;
	}

	/**
	 * Drains the iterator, so it cannot be read again afterwards.
	 */
	private static List<String> names(VersionIterator versions) {
		List<Version> list = new ArrayList<Version>();
		while (versions.hasNext())
			list.add(versions.nextVersion());
		return names(list.toArray(new Version[0]));
	}

	/**
	 * Reads through a fresh session, so only the saved value is checked.
	 */
	private static String value(String property) throws Exception {
		return root(login()).getNode("doc").getProperty(property).getString();
	}

	@Test
	public void checkedInTwiceThenRestoredAndLabelled() throws Exception {
		Session session = login();
		NodeImpl node = addSaved(session, "doc", "ex:vl");
		node.setProperty("t", "one");
		session.save();
		VersionImpl v1 = (VersionImpl) node.checkin();
		session.save();
		assertFalse(node.isCheckedOut());
		// A checked-in node refuses property changes until it is checked out.
		refused(VersionException.class, () -> node.setProperty("u", "x"));
		node.checkout();
		session.save();
		node.getProperty("t").setValue("two");
		session.save();
		VersionImpl v2 = (VersionImpl) node.checkin();
		session.save();

		VersionHistoryImpl history = (VersionHistoryImpl) node.getVersionHistory();
		assertEquals(Arrays.asList(v1.getName(), v2.getName()), names(history.getAllVersions()));
		assertEquals(v1.getName(), history.getRootVersion().getName());
		assertEquals(v2.getName(), node.getBaseVersion().getName());
		assertEquals(Arrays.asList(v1.getName()), names(v2.getPredecessors()));
		assertEquals(Arrays.asList(v2.getName()), names(v1.getSuccessors()));
		// v1 is first and v2 last in the history, so neither has a link on the outer side and the
		// sum is 0.
		assertEquals(0, v1.getPredecessors().length + v2.getSuccessors().length);

		node.checkout();
		session.save();
		// Restoring is done on a checked-out node here, after the checkout is saved.
		node.restore(v1, true);
		session.save();
		assertEquals("one", value("t"));

		history.addVersionLabel(v2.getName(), "gold", false);
		session.save();
		node.restoreByLabel("gold", true);
		session.save();
		assertEquals("two", value("t"));
		// With true the existing "gold" label on v2 is moved to v1, as the lookup below confirms.
		history.addVersionLabel(v1.getName(), "gold", true);
		session.save();
		assertEquals(v1.getName(), history.getVersionByLabel("gold").getName());
		history.removeVersionLabel("gold");
		session.save();
		assertFalse(history.hasVersionLabel("gold"));
		// Removing the label leaves both versions in the history.
		assertEquals(2, names(history.getAllVersions()).size());
	}

	@Test
	public void checkinOfNodeThatIsNotVersionableIsRefused() throws Exception {
		NodeImpl node = addSaved(login(), "plain", "nt:unstructured");
		refused(VersionException.class, node::checkin);
	}
}
