/*
 * Local session API that gives access to the workspace, the root node, nodes looked up by UUID,
 * the owning repository, the user id and the lock tokens the session holds. save writes pending
 * changes and can fail with several specific exceptions, such as a lock or a constraint violation.
 */
package com.draledex.cms;

import com.draledex.cms.lock.LockException;
import com.draledex.cms.nodetype.ConstraintViolationException;
import com.draledex.cms.version.VersionException;

public interface Session {

	Workspace getWorkspace();

	Node getRootNode() throws RepositoryException;

	Node getNodeByUUID(String uuid) throws ItemNotFoundException, RepositoryException;

	void save() throws AccessDeniedException, ConstraintViolationException, InvalidItemStateException,
			VersionException, LockException, RepositoryException;

	String getUserId();

	Repository getRepository();

	String[] getLockTokens();
}
