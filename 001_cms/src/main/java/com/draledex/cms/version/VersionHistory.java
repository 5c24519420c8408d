/*
 * A version history is a Node that can list all its versions, return one by name or label, and
 * remove one by name.
 */
package com.draledex.cms.version;

import com.draledex.cms.AccessDeniedException;
import com.draledex.cms.Node;
import com.draledex.cms.ReferentialIntegrityException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.UnsupportedRepositoryOperationException;

public interface VersionHistory extends Node {

	VersionIterator getAllVersions() throws RepositoryException;

	Version getVersion(String versionName) throws VersionException, RepositoryException;

	Version getVersionByLabel(String label) throws RepositoryException;

	/**
	 * Besides VersionException, removal may fail on referential integrity, access rights or an
	 * unsupported operation.
	 */
	void removeVersion(String versionName) throws ReferentialIntegrityException, AccessDeniedException,
			UnsupportedRepositoryOperationException, VersionException, RepositoryException;
}
