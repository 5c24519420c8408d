/*
 * RepositoryException subtype, built with or without a message, for lock failures.
 */
package com.draledex.cms.lock;

import com.draledex.cms.RepositoryException;

public class LockException extends RepositoryException {

	public LockException() {
	}

	public LockException(String message) {
		super(message);
	}
}
