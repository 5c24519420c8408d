/*
 * Answers property-definition queries by reading fields from a PropertyDefInfo record, and
 * resolves the node type manager through the declaring NodeTypeImpl. Default values are rebuilt as
 * new ValueImpl objects on each request. Every getter dereferences the info record, so the
 * constructor must receive a non-null one.
 */
package com.draledex.cms.driver.nodetype;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.Value;
import com.draledex.cms.driver.ContextOwner;
import com.draledex.cms.driver.ValueImpl;
import com.draledex.cms.driver.WorkspaceImpl;
import com.draledex.cms.info.ValueInfo;
import com.draledex.cms.info.nodetype.PropertyDefInfo;
import com.draledex.cms.nodetype.NodeType;
import com.draledex.cms.nodetype.NodeTypeManager;
import com.draledex.cms.nodetype.PropertyDef;

import java.util.ArrayList;

public class PropertyDefImpl implements PropertyDef {
	
	private NodeTypeImpl nodeType;
	
	
	private PropertyDefInfo propertyDefInfo ;
	@Override
	public String getName() {
		// This object is always a PropertyDefImpl, so the name always comes from
		// getPropertyDefName on the info record.
		if(this instanceof PropertyDefImpl || this instanceof PropertyDef) 
			return this.getPropertyDefInfo().getPropertyDefName();
		else
			return propertyDefInfo.getName();
	}
	private ContextOwner owner;
	/**
	 * The info record, the declaring node type and the context owner are stored; the workspace
	 * argument is not kept.
	 */
	public PropertyDefImpl(WorkspaceImpl workspace, NodeTypeImpl nodeType,PropertyDefInfo propertyDefInfo, ContextOwner owner) {
		this.propertyDefInfo = propertyDefInfo;
		this.nodeType = nodeType;
		this.owner = owner;
	}

	public PropertyDefInfo getPropertyDefInfo() {
		return propertyDefInfo;
	}
	
	/**
	 * Both this method and the next delegate to the declaring node type, and they return the same
	 * manager; this one exposes it only through the public interface type.
	 */
	public NodeTypeManager getNodeTypeManager()throws RepositoryException
	{
		return nodeType.getNodeTypeManagerInternal();
	}
	public NodeTypeManagerImpl getNodeTypeManagerInternal() throws RepositoryException
	{
		return nodeType.getNodeTypeManagerInternal();
	}

	
	public NodeType getDeclaringNodeType() {
		return nodeType;
	}

	@Override
	public int getRequiredType() {
		return this.getPropertyDefInfo().getRequiredType();
	}

	@Override
	public String[] getValueConstraints() {		
		return this.getPropertyDefInfo().getValueConstraints();
	}

	@Override
	public Value[] getDefaultValues() {
		// A new array is built on each call, holding one ValueImpl per default ValueInfo in the
		// same order. An empty default list gives a zero-length array.
		ArrayList values = new ArrayList();		
		ValueInfo[] defaultValueInfos = this.getPropertyDefInfo().getDefaultValues();
		for(int i=0;i<defaultValueInfos.length;i++)
		{
			ValueInfo valueInfo = defaultValueInfos[i];
			// Default values belong to no session, workspace or property, so those arguments are
			// null and only the declaring node type's URL is given.
			values.add(new ValueImpl(null, null, null, valueInfo, nodeType.getUrl()));
		}
		
		return (Value[])values.toArray(new Value[0]);
	}

	@Override
	public boolean isAutoCreate() {
		return this.getPropertyDefInfo().isAutoCreate();
	}

	@Override
	public boolean isMandatory() {
		return this.getPropertyDefInfo().isMandatory();
	}

	public int getOnParentVersion() {
		return this.getPropertyDefInfo().getOnParentVersion();
	}
	@Override
	public boolean isProtected() {
		return this.getPropertyDefInfo().isProtected();
	}

	@Override
	public boolean isMultiple() {
		return this.getPropertyDefInfo().isMultiple();
	}

}
