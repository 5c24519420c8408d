/*
 * Plain RepositoryException subtype with a no-argument constructor and a message constructor.
 */
package com.draledex.cms;

public class ItemExistsException extends RepositoryException {

	public ItemExistsException() {
	}

	public ItemExistsException(String message) {
		super(message);
	}
}
