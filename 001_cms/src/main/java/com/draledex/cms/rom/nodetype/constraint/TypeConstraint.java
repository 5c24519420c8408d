/*
 * Requires a referenced node to be of the named node type, as reported by Node.isNodeType. The
 * factory creates it for reference constraints starting with "nt:". Repository errors from the
 * node pass through unchanged.
 */
package com.draledex.cms.rom.nodetype.constraint;

import com.draledex.cms.Node;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.Workspace;
import com.draledex.cms.nodetype.ConstraintViolationException;

public class TypeConstraint implements ValueConstraint {
	/**
	 * 요구되는 노드 타입 이름
	 */
	private String typePattern;

	/**
	 * 생성자
	 */
	public TypeConstraint(String valueConstrant){
		typePattern = valueConstrant;
	}

	public void evaluate(Workspace workspace, Object object, int length, int propertyType) throws ConstraintViolationException, RepositoryException{
		Node node = (Node)object;
		
		if(!node.isNodeType(typePattern)){
			throw new ConstraintViolationException(node.getName() + " is  " + typePattern);
		}
	}
}
