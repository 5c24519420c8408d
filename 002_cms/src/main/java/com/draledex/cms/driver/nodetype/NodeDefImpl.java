/*
 * Wraps one child-node definition record of a node type and answers questions about that
 * definition from the record. Name and flags are read straight from it, while the required and
 * default primary types are resolved into node type objects through the declaring type's manager,
 * which fetches them remotely. Lookup failures are absorbed and come back as a shorter array or
 * null rather than an exception.
 */
package com.draledex.cms.driver.nodetype;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.driver.WorkspaceImpl;
import com.draledex.cms.info.nodetype.NodeDefInfo;
import com.draledex.cms.nodetype.NodeDef;
import com.draledex.cms.nodetype.NodeType;
import com.draledex.cms.nodetype.NodeTypeIterator;
import com.draledex.cms.nodetype.NodeTypeManager;

import java.util.ArrayList;

public class NodeDefImpl implements NodeDef {
	private NodeTypeImpl nodeType;	
	private NodeDefInfo nodeDefInfo;

	public NodeDefImpl(WorkspaceImpl workspace, NodeTypeImpl nodeType, NodeDefInfo nodeDefInfo) {
		this.nodeType = nodeType;
		this.nodeDefInfo = nodeDefInfo;
	}
	
	public NodeDefInfo getNodeDefInfo() {
        return nodeDefInfo;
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

	public String getName() {
        return getNodeDefInfo().getNodeDefName();
    }
	
	/**
	 * Walks the manager's listing of node types and keeps those whose name is among the required
	 * names. The results come in server order, not in the order of the names. If getting the
	 * manager throws, the list stays empty, so an empty result can mean either no requirement or a
	 * failed lookup.
	 */
	public NodeType[] getRequiredPrimaryTypes() {
		ArrayList requiredPrimaryTypes = new ArrayList();
		String[] requiredPrimaryTypeNames = getNodeDefInfo().getRequiredPrimaryTypes();
		try {
			NodeTypeIterator ni = getNodeTypeManagerInternal().getNodeTypes4Name(requiredPrimaryTypeNames);
			while(ni.hasNext()) {
				requiredPrimaryTypes.add(ni.nextNodeType());
			}
		} catch (RepositoryException e) {
			// ignore
		}
		return (NodeType[])requiredPrimaryTypes.toArray(new NodeType[0]);
	}

	/**
	 * Returns null when the name can't be resolved, so callers must treat null as no usable
	 * default.
	 */
	public NodeType getDefaultPrimaryType() {
		String defaultPrimaryType = getNodeDefInfo().getDefaultPrimaryType();
		try {
			return getNodeTypeManager().getNodeType(defaultPrimaryType);
		} catch (RepositoryException e) {
			return null;
		}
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
