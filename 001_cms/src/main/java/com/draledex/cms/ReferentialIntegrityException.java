/*
 * RepositoryException subtype with a no-argument constructor and a message constructor.
 */
package com.draledex.cms;

public class ReferentialIntegrityException extends RepositoryException {

	public ReferentialIntegrityException() {
	}

	public ReferentialIntegrityException(String message) {
		super(message);
	}
}
