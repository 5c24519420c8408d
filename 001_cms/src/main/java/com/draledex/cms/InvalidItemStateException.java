/*
 * Checked RepositoryException subtype with only an empty and a message constructor.
 */
package com.draledex.cms;

public class InvalidItemStateException extends RepositoryException {

	public InvalidItemStateException() {
	}

	public InvalidItemStateException(String message) {
		super(message);
	}
}
