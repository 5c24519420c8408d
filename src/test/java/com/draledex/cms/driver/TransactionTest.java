package com.draledex.cms.driver;

import static org.junit.Assert.*;

import com.draledex.cms.Session;

import java.util.concurrent.FutureTask;

import org.junit.Test;

public class TransactionTest extends DriverTestBase {

	/** Asks from another thread, which is outside this thread's transaction. */
	private static boolean seenOutside(String name) throws Exception {
		FutureTask<Boolean> task = new FutureTask<Boolean>(() -> root(login()).hasNode(name));
		new Thread(task).start();
		return task.get();
	}

	@Test
	public void nodeSavedInTransactionIsSeenByOthersOnlyAfterCommitAndGoneAfterRollback() throws Exception {
		String thread = Thread.currentThread().getName();
		UserTransaction tx = factory.getUserTransaction();
		try {
			Session session = login();
			tx.begin();
			root(session).addNode("committed", "nt:unstructured");
			session.save();
			assertTrue(root(session).hasNode("committed"));
			assertFalse(seenOutside("committed"));
			tx.commit();
			assertTrue(seenOutside("committed"));

			// This node is added before begin, yet the save inside the transaction still goes away
			// on rollback.
			root(session).addNode("dropped", "nt:unstructured");
			tx.begin();
			// a session call with no node call before it in the transaction must carry it too
			session.save();
			tx.rollback();
			assertFalse(root(session).hasNode("dropped"));
			assertFalse(seenOutside("dropped"));
		} finally {
			// begin renames the thread after the transaction
			Thread.currentThread().setName(thread);
		}
	}
}
