package com.draledex.cms;

/**
 * Base of every checked exception of the repository API.
 */
public class RepositoryException extends Exception {

	public RepositoryException() {
	}

	public RepositoryException(String message) {
		super(message);
	}

	/**
	 * With only a cause, Throwable sets the message to cause.toString(), or null if the cause is
	 * null.
	 */
	public RepositoryException(Throwable cause) {
		super(cause);
	}

	public RepositoryException(String message, Throwable cause) {
		super(message, cause);
	}
}
