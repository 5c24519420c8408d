/*
 * RepositoryException subtype, built with or without a message, that save, clone, copy, move and
 * imports can raise.
 */
package com.draledex.cms.nodetype;

import com.draledex.cms.RepositoryException;

public class ConstraintViolationException extends RepositoryException {

	public ConstraintViolationException() {
	}

	public ConstraintViolationException(String message) {
		super(message);
	}
}
