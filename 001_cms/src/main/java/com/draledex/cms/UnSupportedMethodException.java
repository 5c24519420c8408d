/*
 * RepositoryException subtype, built with or without a message, that callers can catch separately.
 */
package com.draledex.cms;

public class UnSupportedMethodException extends RepositoryException {

	public UnSupportedMethodException() {
	}

	public UnSupportedMethodException(String message) {
		super(message);
	}
}
