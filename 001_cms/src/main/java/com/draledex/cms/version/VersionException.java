/*
 * RepositoryException for version operations; the message constructor passes the message to the
 * superclass.
 */
package com.draledex.cms.version;

import com.draledex.cms.RepositoryException;

public class VersionException extends RepositoryException {

	public VersionException() {
	}

	public VersionException(String message) {
		super(message);
	}
}
