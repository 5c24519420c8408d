/*
 * Common base of Node and Property, covering name, path, parent, the new state and the item kind,
 * plus save and remove. isNode tells the two subtypes apart, and getName, isNode and isNew declare
 * no checked exceptions.
 */
package com.draledex.cms;

import com.draledex.cms.lock.LockException;
import com.draledex.cms.nodetype.ConstraintViolationException;
import com.draledex.cms.version.VersionException;

public interface Item {

	String getName();

	String getPath() throws RepositoryException;

	Node getParent() throws ItemNotFoundException, AccessDeniedException, RepositoryException;

	boolean isNode();

	boolean isNew();

	void save() throws AccessDeniedException, ConstraintViolationException, InvalidItemStateException,
			ReferentialIntegrityException, VersionException, LockException, RepositoryException;

	void remove() throws VersionException, LockException, ConstraintViolationException, RepositoryException;
}
