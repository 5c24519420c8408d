/*
 * RepositoryException subtype that carries at most a message and has no cause constructor.
 */
package com.draledex.cms;

public class ItemNotFoundException extends RepositoryException {

	public ItemNotFoundException() {
	}

	public ItemNotFoundException(String message) {
		super(message);
	}
}
