/*
 * Requires a string value to match a regular expression in full, because String.matches anchors
 * the whole input. For example, pattern "a.c" accepts "abc" but rejects "abcd".
 */
package com.draledex.cms.rom.nodetype.constraint;

import com.draledex.cms.Workspace;
import com.draledex.cms.nodetype.ConstraintViolationException;

public class StringConstraint implements ValueConstraint {
	/**
	 * 정규식 패턴
	 */
	private String pattern;

	public StringConstraint(String valueConstrant){
		pattern = valueConstrant;
	}

	public void evaluate(Workspace workspace, Object object, int length, int propertyType) throws ConstraintViolationException{
		String data = (String)object;
		
		if(!data.matches(pattern)){
			throw new ConstraintViolationException("Value must be matched with "+pattern);
		}
	}
}
