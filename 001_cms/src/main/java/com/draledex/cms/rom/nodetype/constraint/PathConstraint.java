/*
 * Keeps the path pattern given by the factory. Its evaluate casts the value to String, so a
 * non-String value raises ClassCastException, and otherwise returns without a violation.
 */
package com.draledex.cms.rom.nodetype.constraint;

import com.draledex.cms.Workspace;
import com.draledex.cms.nodetype.ConstraintViolationException;

/**
 * 경로 제약 조건. 현재 경로 검사는 수행하지 않는다.
 */
public class PathConstraint implements ValueConstraint {
	@SuppressWarnings("unused")
	private String pathPattern;

	/**
	 * 생성자
	 */
	public PathConstraint(String valueConstrant){
		pathPattern = valueConstrant;
	}

	public void evaluate(Workspace workspace, Object object, int length, int propertyType) throws ConstraintViolationException{
		@SuppressWarnings("unused")
		String path = (String)object;		
	}
}
