/*
 * Presents a child-node definition of a node type as a repository node. The stored definition info
 * supplies the name and the flags, and the declaring node type supplies the type manager that
 * turns required and default primary type names into node types. Failures while resolving those
 * names are logged, not thrown.
 */
package com.draledex.cms.rom.nodetype;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.nodetype.NodeDefInfo;
import com.draledex.cms.internal.common.Logger;
import com.draledex.cms.nodetype.NodeDef;
import com.draledex.cms.nodetype.NodeType;
import com.draledex.cms.nodetype.NodeTypeManager;
import com.draledex.cms.rom.NodeImpl;
import com.draledex.cms.rom.WorkspaceImpl;

import java.util.ArrayList;

public class NodeDefImpl extends NodeImpl implements NodeDef {
	
	/**
	 * The type that declares this definition; every type lookup here goes through that type's
	 * manager.
	 */
	private NodeTypeImpl nodeType;

	public NodeDefImpl(WorkspaceImpl workspace, NodeTypeImpl nodeType, NodeDefInfo info) {
		super(workspace, info);
		this.nodeType = nodeType;
	}
	
	/**
	 * Returns the definition name held in the info, not the node's own name.
	 */
	public String getName() {
		if(this instanceof NodeDefImpl || this instanceof NodeDef) {
			return getNodeDefInfo().getNodeDefName();
		} else return super.getName();
	}
	
	public NodeDefInfo getNodeDefInfo() {
		return (NodeDefInfo)getNodeInfo();
	}

	public NodeTypeManager getNodeTypeManager() throws RepositoryException {
		return nodeType.getNodeTypeManagerInternal();
	}
	
	public NodeTypeManagerImpl getNodeTypeManagerInternal() throws RepositoryException {
		return nodeType.getNodeTypeManagerInternal();
	}
	
	public NodeType getDeclaringNodeType() {
		return nodeType;
	}

	public NodeType[] getRequiredPrimaryTypes() {
		ArrayList requiredPrimaryTypes = new ArrayList();
		String[] requiredPrimaryTypeNames = getNodeDefInfo().getRequiredPrimaryTypes();
		try{
			// Names resolve in stored order. If one lookup fails, the loop stops, the error is
			// logged and only the types resolved before it are returned. An empty array can
			// therefore mean either no requirement or a failure on the first name.
			for(int i=0; i<requiredPrimaryTypeNames.length; i++) {
				NodeTypeImpl requiredNodeType = (NodeTypeImpl)getNodeTypeManager().getNodeType(requiredPrimaryTypeNames[i]);
				requiredPrimaryTypes.add(requiredNodeType);
			}
		} catch(RepositoryException re) {
			Logger.error(Logger.LOG_RANGE_ENGINE, re.getMessage());
		}
		return (NodeType[])requiredPrimaryTypes.toArray(new NodeType[0]);
	}

	public NodeType getDefaultPrimaryType() {
		// Returns null when the stored name cannot be resolved, after logging the error.
		String defaultPrimaryType = getNodeDefInfo().getDefaultPrimaryType();
		try {
			return getNodeTypeManager().getNodeType(defaultPrimaryType);
		} catch(RepositoryException re) {
			Logger.error(Logger.LOG_RANGE_ENGINE, re.getMessage());
		}
		return null;
	}

	public boolean allowSameNameSibs() {
		return getNodeDefInfo().allowSameNameSibs();
	}

	public boolean isAutoCreate() {
		return getNodeDefInfo().isAutoCreate();
	}

	public boolean isMandatory() {
		return getNodeDefInfo().isMandatory();
	}

	public int getOnParentVersion() {
		return getNodeDefInfo().getOnParentVersion();
	}

	public boolean isProtected() {
		return getNodeDefInfo().isProtected();
	}
}
