/*
 * RepositoryException subtype created with no arguments or with a message text.
 */
package com.draledex.cms;

public class NoSuchWorkspaceException extends RepositoryException {

	public NoSuchWorkspaceException() {
	}

	public NoSuchWorkspaceException(String message) {
		super(message);
	}
}
