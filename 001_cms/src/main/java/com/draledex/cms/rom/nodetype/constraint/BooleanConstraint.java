/*
 * Checks that a boolean property value equals one fixed boolean taken from the constraint text,
 * and throws ConstraintViolationException on any mismatch.
 */
package com.draledex.cms.rom.nodetype.constraint;

import com.draledex.cms.Workspace;
import com.draledex.cms.nodetype.ConstraintViolationException;

public class BooleanConstraint implements ValueConstraint {
	/**
	 * 요구되는 boolean 값
	 */
	private boolean pattern = false;

	public BooleanConstraint(String valueConstrant){
		// Boolean.valueOf gives true only for "true" in any letter case; any other text, null
		// included, gives false, so a malformed constraint requires false.
		pattern = Boolean.valueOf(valueConstrant).booleanValue();
	}

	public void evaluate(Workspace workspace, Object object, int length, int propertyType) throws ConstraintViolationException{
		Boolean value = (Boolean)object;
		
		if(value.booleanValue() != pattern){
			throw new ConstraintViolationException("Value must be "+ pattern);
		}
	}
}
