/*
 * RepositoryException subtype, built with or without a message, raised by
 * QueryManager.createQuery.
 */
package com.draledex.cms.query;

import com.draledex.cms.RepositoryException;

public class InvalidQueryException extends RepositoryException {

	public InvalidQueryException() {
	}

	public InvalidQueryException(String message) {
		super(message);
	}
}
