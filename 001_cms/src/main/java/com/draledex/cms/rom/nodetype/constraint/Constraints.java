/*
 * Keeps constraints in insertion order and evaluates each against the same value, stopping at the
 * first exception. An empty list accepts every value.
 */
package com.draledex.cms.rom.nodetype.constraint;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.Workspace;
import com.draledex.cms.nodetype.ConstraintViolationException;

import java.util.ArrayList;
import java.util.Iterator;

public class Constraints implements ValueConstraint {
	/**
	 * Raw list filled by add; ReferenceConstraint reads it directly and runs its own evaluate over
	 * it.
	 */
	protected ArrayList constrantArray = new ArrayList();
	
	public void add(ValueConstraint constrant){
		constrantArray.add(constrant);
	}
	
	public void evaluate(Workspace workspace, Object value, int length, int type) throws ConstraintViolationException, RepositoryException {

		Iterator ci = constrantArray.iterator();
		while(ci.hasNext()){
			ValueConstraint constrant = (ValueConstraint)ci.next();
			
			constrant.evaluate(workspace, value, length, type);
		}
	}
}
