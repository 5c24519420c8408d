/*
 * RepositoryException subtype with empty and message constructors only.
 */
package com.draledex.cms;

public class NamespaceException extends RepositoryException {

	public NamespaceException() {
	}

	public NamespaceException(String message) {
		super(message);
	}
}
