/*
 * Evaluates a reference value, passed as a Node, by handing each stored constraint the part of the
 * node that constraint checks.
 */
package com.draledex.cms.rom.nodetype.constraint;

import com.draledex.cms.Node;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.Workspace;
import com.draledex.cms.nodetype.ConstraintViolationException;

import java.util.Iterator;

public class ReferenceConstraint extends Constraints {
	
	/**
	 * 참조 노드에서 각 제약 조건에 맞는 대상(이름, 경로, 노드)을 골라 검사한다.
	 */
	public void evaluate(Workspace workspace, Object object, int length, int type) throws ConstraintViolationException, RepositoryException {
		Iterator ci = constrantArray.iterator();
		while(ci.hasNext()){
			ValueConstraint constrant = (ValueConstraint)ci.next();
			
			Node node = (Node)object;
			Object target = null;
			
			// A name constraint gets the node name, a path constraint gets its path, and a type
			// constraint gets the node itself. Any other kind of constraint receives null.
			if(constrant instanceof NameConstraint) target = node.getName();
			if(constrant instanceof PathConstraint) target = node.getPath();
			if(constrant instanceof TypeConstraint) target = node;
			
			constrant.evaluate(workspace, target, length, type);
		}
	}
}
