/*
 * RepositoryException subtype, built with or without a message, that callers can catch separately.
 */
package com.draledex.cms;

public class UnImplementedMethodException extends RepositoryException {

	public UnImplementedMethodException() {
	}

	public UnImplementedMethodException(String message) {
		super(message);
	}
}
