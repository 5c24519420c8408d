/*
 * RepositoryException subtype, created with or without a message, that callers can catch apart
 * from other repository failures.
 */
package com.draledex.cms;

public class UnsupportedRepositoryOperationException extends RepositoryException {

	public UnsupportedRepositoryOperationException() {
	}

	public UnsupportedRepositoryOperationException(String message) {
		super(message);
	}
}
