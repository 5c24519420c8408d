/*
 * RepositoryException subtype taking either no arguments or a message string.
 */
package com.draledex.cms;

public class InvalidSerializedDataException extends RepositoryException {

	public InvalidSerializedDataException() {
	}

	public InvalidSerializedDataException(String message) {
		super(message);
	}
}
