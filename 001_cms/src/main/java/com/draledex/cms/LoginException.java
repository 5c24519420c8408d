/*
 * RepositoryException subtype, built bare or with a message, so callers can catch it as
 * RepositoryException.
 */
package com.draledex.cms;

public class LoginException extends RepositoryException {

	public LoginException() {
	}

	public LoginException(String message) {
		super(message);
	}
}
