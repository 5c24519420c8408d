package com.draledex.cms.driver;

import static org.junit.Assert.assertEquals;

import com.draledex.cms.RepositoryException;

import org.junit.Test;

public class UserTransactionTest {

	private interface Steps {
		void run() throws RepositoryException;
	}

	/**
	 * Shared by both tests. Each test begins in its own new thread, so one test's begin never
	 * reaches the other.
	 */
	private final UserTransaction tx = new RepositoryFactory(RepositoryFactory.SERVER_TYPE_JBOSS, "localhost").getUserTransaction();

	/**
	 * Runs the steps in a fresh thread (begin renames the thread it runs in) and returns the message they failed with.
	 */
	private static String failure(Steps steps) throws InterruptedException {
		// A one-element array lets the lambda store the message. It stays null when the steps do
		// not throw.
		String[] message = {null};
		Thread thread = new Thread(() -> {
			try {
				steps.run();
			} catch (RepositoryException e) {
				message[0] = e.getMessage();
			}
		});
		thread.start();
		// Join waits for the thread to end, so its write to message is seen here.
		thread.join();
		return message[0];
	}

	@Test
	public void secondBeginInOneThreadIsRefused() throws Exception {
		assertEquals("Transaction is already started", failure(() -> { tx.begin(); tx.begin(); }));
	}

	@Test
	public void commitWithNoneBegunIsRefused() throws Exception {
		assertEquals("There is not transaction", failure(tx::commit));
	}
}
