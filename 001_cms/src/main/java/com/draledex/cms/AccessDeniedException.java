/*
 * RepositoryException subtype, built empty or with a message; it has no constructor taking a
 * cause.
 */
package com.draledex.cms;

public class AccessDeniedException extends RepositoryException {

	public AccessDeniedException() {
	}

	public AccessDeniedException(String message) {
		super(message);
	}
}
