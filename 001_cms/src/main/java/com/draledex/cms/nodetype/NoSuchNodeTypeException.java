/*
 * RepositoryException subtype, built with or without a message, raised by
 * NodeTypeManager.getNodeType.
 */
package com.draledex.cms.nodetype;

import com.draledex.cms.RepositoryException;

public class NoSuchNodeTypeException extends RepositoryException {

	public NoSuchNodeTypeException() {
	}

	public NoSuchNodeTypeException(String message) {
		super(message);
	}
}
