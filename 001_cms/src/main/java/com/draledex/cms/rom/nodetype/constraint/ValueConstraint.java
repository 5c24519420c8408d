/*
 * Common contract for all checks: evaluate returns normally when the value is allowed and throws
 * ConstraintViolationException otherwise.
 */
package com.draledex.cms.rom.nodetype.constraint;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.Workspace;
import com.draledex.cms.nodetype.ConstraintViolationException;

/**
 * 값 제약 조건
 */ 
public interface ValueConstraint {
	/**
	 * length carries the size used by string and binary range checks, and type is the property
	 * type code that selects how RangeConstraint compares.
	 */
	public void evaluate(Workspace workspace, Object value, int length, int type) throws ConstraintViolationException, RepositoryException;
}
