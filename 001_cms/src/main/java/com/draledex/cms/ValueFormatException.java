/*
 * RepositoryException subtype, built with or without a message, that callers can catch separately.
 */
package com.draledex.cms;

public class ValueFormatException extends RepositoryException {

	public ValueFormatException() {
	}

	public ValueFormatException(String message) {
		super(message);
	}
}
