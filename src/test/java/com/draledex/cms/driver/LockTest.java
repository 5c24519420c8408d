/*
 * Locks a node in one session and checks what a second session of the same user can do. The second
 * session is refused changes, locking and unlocking until it adds the lock token, and is refused
 * again after removing it. Once the owner unlocks, the other session's change goes through and the
 * owner holds no tokens. A second test checks that a deep lock covers descendants and a shallow
 * one does not.
 */
package com.draledex.cms.driver;

import static org.junit.Assert.*;

import com.draledex.cms.Session;
import com.draledex.cms.driver.lock.LockImpl;
import com.draledex.cms.lock.LockException;

import java.util.Arrays;

import org.junit.Test;

public class LockTest extends DriverTestBase {

	@Test
	public void lockedNodeRefusesOtherSessionsUntilUnlocked() throws Exception {
		Session owner = login();
		SessionImpl other = (SessionImpl) login();
		NodeImpl node = addSaved(owner, "locked", "ex:vl");
		// The first argument is false here, so the lock is shallow; the deep case is tested below.
		LockImpl lock = (LockImpl) node.lock(false, false);
		assertTrue(Arrays.asList(owner.getLockTokens()).contains(lock.getLockToken()));
		node.setProperty("t", "by owner");
		owner.save();

		NodeImpl seen = (NodeImpl) root(other).getNode("locked");
		assertTrue(seen.isLocked());
		// Both sessions log in as "u", so the refusals that follow come from the token and not
		// from the user.
		assertEquals("u", ((LockImpl) seen.getLock()).getLockOwner());
		refused(LockException.class, () -> seen.setProperty("u", "by other"));
		refused(LockException.class, () -> seen.lock(false, false));
		refused(LockException.class, seen::unlock);
		// Holding the token lets the other session write; once it is removed the next write is
		// refused again.
		other.addLockToken(lock.getLockToken());
		seen.setProperty("v", "with the token");
		other.removeLockToken(lock.getLockToken());
		refused(LockException.class, () -> seen.setProperty("w", "without"));

		lock.refresh();
		assertEquals("u", ((LockImpl) node.getLock()).getLockOwner());
		node.unlock();
		assertFalse(seen.isLocked());
		// With the lock gone, asking for it fails instead of returning null.
		refused(LockException.class, seen::getLock);
		seen.setProperty("u", "by other");
		other.save();
		// Unlocking removes the token from the owner's session.
		assertEquals(0, owner.getLockTokens().length);
	}

	@Test
	public void onlyADeepLockCoversChildren() throws Exception {
		Session owner = login(), other = login();
		NodeImpl deep = addSaved(owner, "deep", "ex:vl"), shallow = addSaved(owner, "shallow", "ex:vl");
		deep.addNode("c", "nt:unstructured");
		deep.addNode("l", "ex:vl");
		shallow.addNode("c", "nt:unstructured");
		owner.save();
		deep.lock(true, false);
		shallow.lock(false, false);
		NodeImpl deepChild = (NodeImpl) root(other).getNode("deep/c");
		assertTrue(deepChild.isLocked());
		refused(LockException.class, () -> deepChild.setProperty("t", "x"));
		// Under the deep lock another session cannot take its own lock on a versionable, lockable
		// child either.
		refused(LockException.class, () -> ((NodeImpl) root(other).getNode("deep/l")).lock(false, false));
		((NodeImpl) root(other).getNode("shallow/c")).setProperty("t", "x");
		// The lock holder can still add below the deep-locked node.
		deep.addNode("c/d", "nt:unstructured");
		owner.save();
	}
}
