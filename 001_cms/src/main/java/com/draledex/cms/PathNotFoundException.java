/*
 * RepositoryException subtype, so callers catching RepositoryException also catch it.
 */
package com.draledex.cms;

public class PathNotFoundException extends RepositoryException {

	public PathNotFoundException() {
	}

	public PathNotFoundException(String message) {
		super(message);
	}
}
