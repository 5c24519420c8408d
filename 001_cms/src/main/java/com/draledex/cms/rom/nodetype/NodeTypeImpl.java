/*
 * Wraps a stored node-type definition as a node and answers type questions from it. Supertypes are
 * kept as names in the NodeTypeInfo and resolved on each call through the manager passed in at
 * construction. Inheritance queries therefore walk the supertype chain recursively and rebuild
 * property and child-node definition wrappers every time. canSetProperty, canAddChildNode and
 * canRemoveItem check a name against both own and inherited definitions, and a definition named
 * "*" matches any name. Lookup failures are logged and treated as a missing result rather than
 * thrown.
 */
package com.draledex.cms.rom.nodetype;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.Value;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.nodetype.NodeDefInfo;
import com.draledex.cms.info.nodetype.NodeTypeInfo;
import com.draledex.cms.info.nodetype.PropertyDefInfo;
import com.draledex.cms.internal.common.Logger;
import com.draledex.cms.nodetype.ConstraintViolationException;
import com.draledex.cms.nodetype.NodeDef;
import com.draledex.cms.nodetype.NodeType;
import com.draledex.cms.nodetype.NodeTypeManager;
import com.draledex.cms.nodetype.PropertyDef;
import com.draledex.cms.rom.NodeImpl;
import com.draledex.cms.rom.ValueImpl;
import com.draledex.cms.rom.WorkspaceImpl;
import com.draledex.cms.rom.nodetype.constraint.ConstraintFactory;

import java.util.ArrayList;

public class NodeTypeImpl extends NodeImpl implements NodeType {
	/**
	 * Node type under which sibling nodes are loaded from storage.
	 */
	private static final String NODE_TYPE_NAME = "nt:nodeType";
	private NodeTypeManagerImpl nodeTypeManager;

	public NodeTypeImpl(WorkspaceImpl workspace, NodeTypeManagerImpl nodeTypeManager, NodeTypeInfo info) {
		super(workspace, info);
		this.nodeTypeManager = nodeTypeManager;
	}

	public String getName() {
		if(this instanceof NodeTypeImpl || this instanceof NodeType) {
			return getNodeTypeInfo().getNodeTypeName();
		} else return super.getName();
	}

	public NodeTypeInfo getNodeTypeInfo() {
		return (NodeTypeInfo)getNodeInfo();
	}

	public NodeTypeManager getNodeTypeManager() throws RepositoryException {
		return nodeTypeManager;
	}

	public NodeTypeManagerImpl getNodeTypeManagerInternal() throws RepositoryException {
		return nodeTypeManager;
	}

	public boolean isMixin() {
		return getNodeTypeInfo().isMixin();
	}

	public boolean hasOrderableChildNodes() {
		return getNodeTypeInfo().hasOrderableChildNodes();
	}

	public String getPrimaryItemName() {
		return getNodeTypeInfo().getPrimaryItemName();
	}

	public NodeType[] getSupertypes() {
		ArrayList nodeTypes = new ArrayList();
		getSupertypesInternal(nodeTypes);
		return (NodeType[])nodeTypes.toArray(new NodeType[0]);
	}

	/**
	 * Depth-first: each declared supertype is added, then its own supertypes, before the next
	 * declared one. For example, if A declares B and C and B declares D, the result is [B, D, C].
	 * A type reached along two paths appears twice. A failed lookup ends the loop at that level
	 * and keeps what was already gathered.
	 */
	private void getSupertypesInternal(ArrayList nodeTypes) {
		try {
			String[] superTypes = getNodeTypeInfo().getSupertypes();
			for(int i=0; i<superTypes.length; i++) {
				NodeTypeImpl superType = (NodeTypeImpl)getNodeTypeManager().getNodeType(superTypes[i]);
				nodeTypes.add(superType);
				
				superType.getSupertypesInternal(nodeTypes);
			}
		} catch(RepositoryException re) {
			Logger.error(Logger.LOG_RANGE_ENGINE, re.getMessage());
		}
	}

	/**
	 * Returns only the directly declared supertypes, in stored order; on a failed lookup the ones
	 * resolved before it are returned.
	 */
	public NodeType[] getDeclaredSupertypes() {
		ArrayList nodeTypes = new ArrayList();
		try {
			String[] superTypes = getNodeTypeInfo().getSupertypes();
			for(int i=0; i<superTypes.length; i++) {
				NodeTypeImpl superType = (NodeTypeImpl)getNodeTypeManager().getNodeType(superTypes[i]);
				nodeTypes.add(superType);
			}
		} catch(RepositoryException re) {
			Logger.error(Logger.LOG_RANGE_ENGINE, re.getMessage());
		}
		return (NodeType[])nodeTypes.toArray(new NodeType[0]);
	}

	/**
	 * True for this type's own name or the name of a directly declared supertype; deeper ancestors
	 * are not checked.
	 */
	public boolean isDeclaredNodeType(String nodeTypeName) {
		if(getName().equals(nodeTypeName)) return true;

		String[] superTypes = getNodeTypeInfo().getSupertypes();
		try {
			for(int i=0; i<superTypes.length; i++) {
				String superTypeName = superTypes[i];
				NodeTypeImpl superType = (NodeTypeImpl)getNodeTypeManager().getNodeType(superTypeName);
				if(nodeTypeName.equals(superType.getName())) return true;
			}
		} catch(RepositoryException re) {
			Logger.error(Logger.LOG_RANGE_ENGINE, re.getMessage());
		}
		return false;
	}

	public boolean isNodeType(String nodeTypeName) {
		return isNodeTypeInternal(this, nodeTypeName);
	}

	/**
	 * Recurses up the supertype chain of the given type and returns true as soon as a type on it
	 * has the wanted name. With A declaring B and B declaring C, isNodeType("C") on A checks A,
	 * then B, then C.
	 */
	boolean isNodeTypeInternal(NodeTypeImpl nodeType, String nodeTypeName) {
		if(nodeType.getName().equals(nodeTypeName)) return true;

		String[] superTypes = nodeType.getNodeTypeInfo().getSupertypes();
		try {
			for(int i=0; i<superTypes.length; i++) {
				String superTypeName = superTypes[i];
				NodeTypeImpl superType = (NodeTypeImpl)getNodeTypeManager().getNodeType(superTypeName);
				if(this.getName().equals(superType)) return true;
				while(isNodeTypeInternal(superType, nodeTypeName)) return true;
			}
		} catch(RepositoryException re) {
			Logger.error(Logger.LOG_RANGE_ENGINE, re.getMessage());
		}
		return false;
	}

	public PropertyDef[] getPropertyDefs() {
		ArrayList propertyDefs = new ArrayList();
		getPropertyDefs(propertyDefs);
		return (PropertyDef[])propertyDefs.toArray(new PropertyDef[0]);
	}

	/**
	 * Appends this type's own property definitions first, then those of each supertype, recursing
	 * up the chain. A name redefined by a subtype therefore appears before the inherited one, and
	 * canSetProperty and canRemoveItem scan in this order.
	 */
	void getPropertyDefs(ArrayList propertyDefs) {
		if(propertyDefs == null) propertyDefs = new ArrayList();
		PropertyDefInfo[] propertyDefInfos = getNodeTypeInfo().getPropertyDefs();
		for(int i=0; i<propertyDefInfos.length; i++) {
			PropertyDefInfo propertyDefInfo = propertyDefInfos[i];
			propertyDefs.add(new PropertyDefImpl(getWorkspaceInternal(), this, propertyDefInfo));
		}

		String[] superTypes = getNodeTypeInfo().getSupertypes();
		try {
			for(int j=0; j<superTypes.length; j++) {
				String superTypeName = superTypes[j];
				NodeTypeImpl superType = (NodeTypeImpl)getNodeTypeManager().getNodeType(superTypeName);
				superType.getPropertyDefs(propertyDefs);
			}
		} catch(RepositoryException re) {
			Logger.error(Logger.LOG_RANGE_ENGINE, re.getMessage());
		}
	}

	public PropertyDef[] getDeclaredPropertyDefs() {
		ArrayList propertyDefs = new ArrayList();
		PropertyDefInfo[] propertyDefInfos = getNodeTypeInfo().getPropertyDefs();
		for(int i=0; i<propertyDefInfos.length; i++) {
			PropertyDefInfo propertyDefInfo = propertyDefInfos[i];
			propertyDefs.add(new PropertyDefImpl(getWorkspaceInternal(), this, propertyDefInfo));
		}
		return (PropertyDef[])propertyDefs.toArray(new PropertyDef[0]);
	}

	public NodeDef[] getChildNodeDefs() {
		ArrayList nodeDefs = new ArrayList();
		getChildNodeDefs(nodeDefs);
		return (NodeDef[])nodeDefs.toArray(new NodeDef[0]);
	}

	/**
	 * Uses the same ordering as the property version: own child definitions, then those of each
	 * declared supertype and its ancestors.
	 */
	void getChildNodeDefs(ArrayList nodeDefs) {
		NodeDefInfo[] nodeDefInfos = getNodeTypeInfo().getChildNodeDefs();
		for(int i=0; i<nodeDefInfos.length; i++) {
			NodeDefInfo nodeDefInfo = nodeDefInfos[i];
			nodeDefs.add(new NodeDefImpl(getWorkspaceInternal(), this, nodeDefInfo));
		}

		NodeType[] superTypes = getDeclaredSupertypes();
		for(int i=0; i<superTypes.length; i++){
			NodeTypeImpl superType = (NodeTypeImpl)superTypes[i];
			superType.getChildNodeDefs(nodeDefs);
		}
	}
	public NodeDef[] getDeclaredChildNodeDefs() {
		ArrayList nodeDefs = new ArrayList();
		NodeDefInfo[] nodeDefInfos = getNodeTypeInfo().getChildNodeDefs();
		for(int i=0; i<nodeDefInfos.length; i++){
			NodeDefInfo nodeDefInfo = nodeDefInfos[i];
			nodeDefs.add(new NodeDefImpl(getWorkspaceInternal(), this, nodeDefInfo));
		}
		return (NodeDef[])nodeDefs.toArray(new NodeDef[0]);
	}

	/**
	 * Returns true for the first definition, in getPropertyDefs order, that has this name or "*"
	 * and accepts the value. A definition whose name matches but rejects the value does not end
	 * the search.
	 */
	public boolean canSetProperty(String propertyName, Value value) {
		PropertyDef[] propertyDefs = getPropertyDefs();
		for(int i=0; i<propertyDefs.length; i++) {
			PropertyDef propertyDef = propertyDefs[i];
			if(propertyDef.getName().equals(propertyName) && checkValueConstraints(value, propertyDef.getValueConstraints(), propertyDef.getRequiredType())) return true;
			else if(propertyDef.getName().equals("*") && checkValueConstraints(value, propertyDef.getValueConstraints(), propertyDef.getRequiredType())) return true;
		}
		return false;
	}

	private boolean checkValueConstraints(Value value, String[] valueConstraints, int type) {
		// The value's type must equal the required type exactly; no conversion is tried.
		if(value.getType() != type) return false;
		try {
			// The value, in the form each constraint reads, must pass every constraint. A binary
			// value holds no stream here, so its length is that of its stored text.
			ConstraintFactory.createConstrant(value.getType(), valueConstraints)
				.evaluate(getWorkspaceInternal(), constraintValue((ValueImpl)value), ((ValueImpl)value).getLength(), type);
		} catch(ConstraintViolationException ce) {
			// A constraint violation and a repository error while reading the value both count as
			// not allowed.
			return false;
		} catch(RepositoryException re) {
			return false;
		}
		return true;
	}

	/**
	 * A Long, Double, Calendar or Boolean by type, the referenced node for a reference, null for
	 * a binary value and the text otherwise.
	 */
	private Object constraintValue(ValueImpl value) throws RepositoryException {
		switch(value.getType()) {
			case 2: return null;
			case 3: return new Long(value.getLong());
			case 4: return new Double(value.getDouble());
			case 5: return value.getDate();
			case 6: return Boolean.valueOf(value.getBoolean());
			case 9: return getSession().getNodeByUUID(value.getReference().getReferenceId());
			default: return value.getString();
		}
	}

	public boolean canSetProperty(String propertyName, Value[] values) {
		// A null or empty array is refused; otherwise every value must pass the same single
		// definition.
		if(values == null) return false;
		if(values.length == 0) return false;

		PropertyDef[] propertyDefs = getPropertyDefs();
		for(int i=0; i<propertyDefs.length; i++) {
			PropertyDef propertyDef = propertyDefs[i];
			if(propertyDef.getName().equals(propertyName) && checkValuesConstraints(values, propertyDef.getValueConstraints(), propertyDef.getRequiredType())) return true;
			else if(propertyDef.getName().equals("*") && checkValuesConstraints(values, propertyDef.getValueConstraints(), propertyDef.getRequiredType())) return true;
		}
		return false;
	}

	private boolean checkValuesConstraints(Value[] values, String[] valueConstraints, int type) {
		for(int i=0; i<values.length; i++) {
			if(!checkValueConstraints(values[i], valueConstraints, type)) return false;
		}
		return true;
	}

	/**
	 * Matches on name or "*" only; no definition flags or required types are looked at.
	 */
	public boolean canAddChildNode(String childNodeName) {
		NodeDef[] nodeDefs = getChildNodeDefs();
		for(int i=0; i<nodeDefs.length; i++) {
			NodeDef nodeDef = nodeDefs[i];
			if(nodeDef.getName().equals(childNodeName)) return true;
			else if(nodeDef.getName().equals("*")) return true;
		}
		return false;
	}

	public boolean canAddChildNode(String childNodeName, String nodeTypeName) {
		try{
			// An unknown type name refuses the child. If the check itself throws, the error is
			// logged and matching goes on.
			if(!this.getNodeTypeManagerInternal().hasNodeType(nodeTypeName)) return false;
		} catch(RepositoryException re) {
			Logger.error(Logger.LOG_RANGE_ENGINE, re.getMessage());
		}
		NodeDef[] nodeDefs = getChildNodeDefs();
		for(int i=0; i<nodeDefs.length; i++) {
			NodeDef nodeDef = nodeDefs[i];
			if(nodeDef.getName().equals(childNodeName)) {
				try {
					NodeType nodeType = this.getNodeTypeManagerInternal().getNodeType(nodeTypeName);
					// The resolved type must be of every primary type the matching definition
					// requires.
					if(!isRequiredType(nodeType, nodeDef)) continue;
					else return true;
				} catch(RepositoryException re) {
					Logger.error(Logger.LOG_RANGE_ENGINE, re.getMessage());
				}
			} else if(nodeDef.getName().equals("*")) {
				try {
					NodeType nodeType = this.getNodeTypeManagerInternal().getNodeType(nodeTypeName);
					if(!isRequiredType(nodeType, nodeDef)) continue;
					else return true;
				} catch(RepositoryException re) {
					Logger.error(Logger.LOG_RANGE_ENGINE, re.getMessage());
				}
			}
		}
		return false;
	}

	/**
	 * An empty required list accepts any type. Otherwise the candidate must be each required type,
	 * either directly or through its supertypes.
	 */
	private static boolean isRequiredType(NodeType nodeType, NodeDef nodeDef) {
		NodeType[] requiredTypes = nodeDef.getRequiredPrimaryTypes();
		for(int i=0; i<requiredTypes.length; i++) {
			if(!nodeType.isNodeType(requiredTypes[i].getName())) return false;
		}
		return true;
	}

	/**
	 * Removal is refused when a matching or "*" child or property definition is mandatory.
	 */
	public boolean canRemoveItem(String itemName) {
		NodeDef[] nodeDefs = getChildNodeDefs();
		for(int i=0; i<nodeDefs.length; i++) {
			NodeDef nodeDef = nodeDefs[i];
			if(nodeDef.getName().equals(itemName)) {
				if(nodeDef.isMandatory()) return false;
			} else if(nodeDef.getName().equals("*")) {
				if(nodeDef.isMandatory()) return false;
			}
		}
		// Property definitions are checked after child definitions, using the same name-or-"*"
		// rule.
		PropertyDef[] propertyDefs = getPropertyDefs();
		for(int i=0; i<propertyDefs.length; i++) {
			PropertyDef propertyDef = propertyDefs[i];
			if(propertyDef.getName().equals(itemName) || propertyDef.getName().equals("*")) {
				if(propertyDef.isMandatory()) return false;
			}
		}
		return true;
	}

	public NodeTypeImpl getPreviousSiblingNodeType() throws RepositoryException {
		// Loads the storage neighbour as a new NodeTypeImpl that shares this manager, rather than
		// taking it from the cache. Returns null when there is no neighbour.
		NodeInfo prevInfo = getStorage().getPrevNode(getNodeInfo());
		if(prevInfo == null) return null;
		NodeTypeInfo nodeTypeInfo = (NodeTypeInfo)getStorage().load(prevInfo, NODE_TYPE_NAME, NodeTypeInfo.class);
		return new NodeTypeImpl(getWorkspaceInternal(), nodeTypeManager, nodeTypeInfo);
	}

	public NodeTypeImpl getNextSiblingNodeType() throws RepositoryException {
		// Same as the previous-sibling lookup, in the other direction.
		NodeInfo nextInfo = getStorage().getNextNode(getNodeInfo());
		if(nextInfo == null) return null;
		NodeTypeInfo nodeTypeInfo = (NodeTypeInfo)getStorage().load(nextInfo, NODE_TYPE_NAME, NodeTypeInfo.class);
		return new NodeTypeImpl(getWorkspaceInternal(), nodeTypeManager, nodeTypeInfo);
	}
}
