/*
 * Presents a stored property definition through the PropertyDef interface as a node item that
 * wraps a PropertyDefInfo. It also keeps the NodeTypeImpl that declares it, and that type is also
 * how the node type manager is reached. The attribute getters read straight from the wrapped info.
 */
package com.draledex.cms.rom.nodetype;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.Value;
import com.draledex.cms.info.ValueInfo;
import com.draledex.cms.info.nodetype.PropertyDefInfo;
import com.draledex.cms.nodetype.NodeType;
import com.draledex.cms.nodetype.NodeTypeManager;
import com.draledex.cms.nodetype.PropertyDef;
import com.draledex.cms.rom.NodeImpl;
import com.draledex.cms.rom.ValueImpl;
import com.draledex.cms.rom.WorkspaceImpl;

import java.util.ArrayList;

public class PropertyDefImpl extends NodeImpl implements
		PropertyDef {
	/**
	 * Set once by the constructor. getDeclaringNodeType returns it, and both manager getters
	 * delegate to it.
	 */
	private NodeTypeImpl nodeType;

	public PropertyDefImpl(WorkspaceImpl workspace, NodeTypeImpl nodeType,
			PropertyDefInfo propertyDefInfo) {
		super(workspace, propertyDefInfo);
		this.nodeType = nodeType;
	}

	@Override
	public String getName() {
		// Because this is always a PropertyDefImpl, this branch is always taken. The name is the
		// definition name, not the underlying node name.
		if ( this instanceof PropertyDefImpl || this instanceof PropertyDef )
		{
			return getPropertyDefInfo().getPropertyDefName();
		}
		return super.getName();
	}
	
	public PropertyDefInfo getPropertyDefInfo() {
		// The cast holds because the constructor passes a PropertyDefInfo to the superclass as its
		// node info.
		return (PropertyDefInfo) getNodeInfo();
	}

	public NodeTypeManager getNodeTypeManager() throws RepositoryException {
		return nodeType.getNodeTypeManagerInternal();
	}

	public NodeTypeManagerImpl getNodeTypeManagerInternal()
			throws RepositoryException {
		return nodeType.getNodeTypeManagerInternal();
	}

	public NodeType getDeclaringNodeType() {
		return nodeType;
	}

	public int getRequiredType() {
		return getPropertyDefInfo().getRequiredType();
	}

	public String[] getValueConstraints() {
		return getPropertyDefInfo().getValueConstraints();
	}

	public Value[] getDefaultValues() {
		// Each stored ValueInfo is wrapped in a new ValueImpl, in the stored order. No stored
		// defaults gives an empty array.
		ArrayList values = new ArrayList();
		ValueInfo[] defaultValueInfos = getPropertyDefInfo().getDefaultValues();
		for(int i = 0 ; i < defaultValueInfos.length ; i++) {
			ValueInfo valueInfo = defaultValueInfos[i];
			values.add(new ValueImpl(valueInfo));
		}
		return(Value[])values.toArray(new Value[0]);
	}

	public boolean isAutoCreate() {
		return getPropertyDefInfo().isAutoCreate();
	}

	public boolean isMandatory() {
		return getPropertyDefInfo().isMandatory();
	}

	public int getOnParentVersion() {
		return getPropertyDefInfo().getOnParentVersion();
	}

	public boolean isProtected() {
		return getPropertyDefInfo().isProtected();
	}

	public boolean isMultiple() {
		return getPropertyDefInfo().isMultiple();
	}

}
