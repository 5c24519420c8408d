/*
 * Presents one node type record as a NodeType, resolving supertype names to further NodeTypeImpl
 * objects through the workspace's node type manager, which fetches each one remotely. Inherited
 * supertypes, property definitions and child node definitions are gathered by recursive walks up
 * the declared supertypes and merged in HashMaps, so the results have no set order. The can*
 * checks build on these merged lists and accept a definition that matches the item name exactly or
 * is named "*". Nothing is cached: each call rebuilds its lists and repeats the remote lookups.
 */
package com.draledex.cms.driver.nodetype;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.Value;
import com.draledex.cms.driver.SessionImpl;
import com.draledex.cms.driver.WorkspaceImpl;
import com.draledex.cms.info.Context;
import com.draledex.cms.info.nodetype.NodeDefInfo;
import com.draledex.cms.info.nodetype.NodeTypeInfo;
import com.draledex.cms.info.nodetype.PropertyDefInfo;
import com.draledex.cms.nodetype.NodeDef;
import com.draledex.cms.nodetype.NodeType;
import com.draledex.cms.nodetype.PropertyDef;

import java.util.ArrayList;
import java.util.HashMap;

public class NodeTypeImpl implements NodeType {
	private WorkspaceImpl workspace;
	private SessionImpl session;
	private NodeTypeInfo nodeTypeInfo;
	
	/**
	 * The cast holds only while the workspace hands out a NodeTypeManagerImpl; NodeDefImpl also
	 * reaches the manager through this method.
	 */
	NodeTypeManagerImpl getNodeTypeManagerInternal() throws RepositoryException {
		return (NodeTypeManagerImpl)this.workspace.getNodeTypeManager();
	}

	public String getUrl() {
		return session.getUrl();
	}

	public NodeTypeImpl(SessionImpl session, WorkspaceImpl workspace, NodeTypeInfo nodeTypeInfo) {
		this.workspace = workspace;
		this.session = session;
		this.nodeTypeInfo = nodeTypeInfo;
	}
	
	Context getContext() {
		return session.getContext();
	}
	
	public NodeTypeInfo getNodeTypeInfo() {
        return nodeTypeInfo;
    }

	public String getName() {
        return getNodeTypeInfo().getNodeTypeName();
    }

	public boolean isMixin() {
		return nodeTypeInfo.isMixin();
	}

	public boolean hasOrderableChildNodes() {
		return nodeTypeInfo.hasOrderableChildNodes();
    }

	public String getPrimaryItemName() {
		return nodeTypeInfo.getPrimaryItemName();
    }

	/**
	 * Returns the transitive closure of declared supertypes, keyed by name; the type itself is
	 * included only if a chain of supertypes loops back to it.
	 */
	public NodeType[] getSupertypes() {
		nodeTypeInfo.getSupertypes();
		HashMap superTypes = new HashMap();
		setSupertypes(superTypes,this);
	
		return (NodeType[])superTypes.values().toArray(new NodeType[0]);
	}

	/**
	 * Adds each declared supertype not yet seen and recurses into it. The name check stops the
	 * walk from revisiting a type reached through two paths or a loop, so the recursion depth is
	 * bounded by the number of distinct types.
	 */
	private void setSupertypes(HashMap types, NodeType nodeType) {
		NodeType[] superTypes = nodeType.getDeclaredSupertypes();
		if(superTypes == null) return;
		for(int i = 0 ; i < superTypes.length ; i++) {
			NodeType superType = superTypes[i];
			if(!types.containsKey(superType.getName())) {
				types.put(superType.getName(),superType);	
				setSupertypes(types,superType);
			}
		}
	}

	/**
	 * Names that fail to resolve are dropped without notice, and duplicate names collapse to one
	 * entry; for example, declared names A, A, B where B is unknown give just A.
	 */
	public NodeType[] getDeclaredSupertypes() {
		String[] nodeTypes = nodeTypeInfo.getSupertypes();
		HashMap superTypes = new HashMap();
		for(int i = 0 ; i < nodeTypes.length; i++)
			try {
				NodeType nodeType = getNodeTypeManagerInternal().getNodeType(nodeTypes[i]);
				if(!superTypes.containsKey(nodeType.getName())) {
					superTypes.put(nodeType.getName(), nodeType);	
				}
			} catch (RepositoryException e) {}
		
		return (NodeType[])superTypes.values().toArray(new NodeType[0]);

	}
	
	/**
	 * Compares the name with this type first, then with the full supertype closure, so a type
	 * counts as being of every one of its ancestor types.
	 */
	public boolean isNodeType(String nodeTypeName) {
		if(getName().equals(nodeTypeName)) {
			return true;
		}

		NodeType[] superTypes = getSupertypes();
		for(int i = 0; i < superTypes.length; i++) {
			if(superTypes[i].getName().equals(nodeTypeName)){
				return true;
			}
		}
		return false;
	}

	public PropertyDef[] getPropertyDefs() {
    	HashMap propertyDefs = new HashMap();
    	setPropertyDef(propertyDefs, this);

    	return (PropertyDef[])propertyDefs.values().toArray(new PropertyDef[0]);

	}

	/**
	 * Puts this type's own definitions in, then recurses into each declared supertype. All entries
	 * share one map keyed by definition id, so a definition reached through two supertypes is
	 * stored once, and the last put wins. The cast relies on getDeclaredPropertyDefs building
	 * PropertyDefImpl objects.
	 */
	private void setPropertyDef(HashMap properties, NodeType nodeType) {	
		
		PropertyDef[] declaredPropertyDefs = nodeType.getDeclaredPropertyDefs();
		for(int i = 0; i < declaredPropertyDefs.length; i++) {
			PropertyDefImpl properyDef = (PropertyDefImpl)declaredPropertyDefs[i];
			properties.put(properyDef.getPropertyDefInfo().getId(), properyDef);
		}

		NodeType[] superTypes = nodeType.getDeclaredSupertypes();
		if(superTypes == null) return;
		for(int i = 0; i < superTypes.length; i++) {
			NodeType superType = superTypes[i];
			setPropertyDef(properties, superType);
		}
		
	}

	/**
	 * Builds fresh wrapper objects on every call, one per property definition record, in record
	 * order.
	 */
	public PropertyDef[] getDeclaredPropertyDefs() {
		ArrayList propertyDefs = new ArrayList();
    	PropertyDefInfo[] PropertyDefInfos = nodeTypeInfo.getPropertyDefs();
    	
    	for(int i = 0; i < PropertyDefInfos.length; i++) {
    		PropertyDefImpl propertyDefImpl = new PropertyDefImpl(
					this.workspace, 
					this, 
					PropertyDefInfos[i], 
					this.session);
    		propertyDefs.add(propertyDefImpl);
    	}
    	return (PropertyDef[])propertyDefs.toArray(new PropertyDef[0]);
	}

	public NodeDef[] getChildNodeDefs() {
    	HashMap nodeDefs = new HashMap();
    	setNodeDef(nodeDefs, this);

    	return (NodeDef[])nodeDefs.values().toArray(new NodeDef[0]);
	}

	/**
	 * Same walk as setPropertyDef, keyed by child definition id.
	 */
	private void setNodeDef(HashMap nodeDefs, NodeType nodeType)   {
		
		NodeDef[] declaredNodeDefs = nodeType.getDeclaredChildNodeDefs();
		for(int i = 0 ; i < declaredNodeDefs.length ; i++) {
			NodeDefImpl nodeDefImpl = (NodeDefImpl)declaredNodeDefs[i];
			nodeDefs.put(nodeDefImpl.getNodeDefInfo().getId(), nodeDefImpl);
		}

		NodeType[] superTypes = nodeType.getDeclaredSupertypes();
		if(superTypes == null) return;
		for(int i = 0; i < superTypes.length; i++) {
			NodeType superType = superTypes[i];
			superType.getDeclaredChildNodeDefs();
			setNodeDef(nodeDefs, superType);
		}
		
	}

	public NodeDef[] getDeclaredChildNodeDefs() {
		ArrayList nodeDefs = new ArrayList();
    	NodeDefInfo[] nodeDefInfos = nodeTypeInfo.getChildNodeDefs();
    	
    	for(int i = 0; i < nodeDefInfos.length; i++) {
    		NodeDefImpl nodeDefImpl = new NodeDefImpl(
					this.workspace, 
					this, 
					nodeDefInfos[i]);
    		nodeDefs.add(nodeDefImpl);
    	}
    	return (NodeDef[])nodeDefs.toArray(new NodeDef[0]);
	}

	/**
	 * Scans all inherited property definitions and returns true at the first one named
	 * propertyName or "*" whose type check passes. A definition whose check fails does not stop
	 * the scan, so a later wildcard can still allow the value.
	 */
	public boolean canSetProperty(String propertyName, Value value) {
		PropertyDef[] propertyDefs = getPropertyDefs();
		for(int i = 0 ; i < propertyDefs.length ; i++) {
			PropertyDef propertyDef = propertyDefs[i];
			if(propertyDef.getName().equals(propertyName)) {
				if(checkValueConstraints(
						value, 
						propertyDef.getValueConstraints(), 
						propertyDef.getRequiredType())) {
					return true;
				}
			} 
			// ?? propertyDefs에 protected된 항목을 제거해야 함!!
			else if(propertyDef.getName().equals("*")) {
				if(checkValueConstraints(
						value, 
						propertyDef.getValueConstraints(), 
						propertyDef.getRequiredType())) {
					return true;
				}
			}
		}
		
		return false;
	}
	

	/**
	 * Passes when the value's type number equals the required type.
	 */
	private boolean checkValueConstraints(Value value, String[] ValueConstraints, int type) {
		if(value.getType() == type) {
			return true;
		}
		return false;
	}

	/**
	 * Refuses null or empty arrays at once. Otherwise it runs the same scan as the single-value
	 * form, where a definition accepts only if every value has the required type.
	 */
	public boolean canSetProperty(String propertyName, Value[] values) {
		if(values == null) {
			return false;
		}
		if(values.length == 0) {
			return false;
		}
		PropertyDef[] propertyDefs = getPropertyDefs();
		for(int i = 0 ; i < propertyDefs.length ; i++) {
			PropertyDef propertyDef = propertyDefs[i];
			if(propertyDef.getName().equals(propertyName)) {
				if(checkValuesConstraints(
						values, 
						propertyDef.getValueConstraints(), 
						propertyDef.getRequiredType())) {
					return true;
				}
			} 
			// ?? propertyDefs에 protected된 항목을 제거해야 함!!
			else if(propertyDef.getName().equals("*")) {
				if(checkValuesConstraints(
						values, 
						propertyDef.getValueConstraints(), 
						propertyDef.getRequiredType())) {
					return true;
				}
			}
		}
		
		return false;
	}

	/**
	 * Stops at the first value of the wrong type.
	 */
	private boolean checkValuesConstraints(Value[] values, String[] ValueConstraints, int type) {
		for(int i = 0; i < values.length; i++) {
			if(!checkValueConstraints(values[i], ValueConstraints, type)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns true as soon as any inherited child definition carries the exact name or "*"; no
	 * type requirement is checked here.
	 */
	public boolean canAddChildNode(String childNodeName) {
		NodeDef[] nodeDefs = getChildNodeDefs();
		for(int i = 0; i < nodeDefs.length; i++) {
			NodeDef nodeDef = nodeDefs[i];
			if(nodeDef.getName().equals(childNodeName)) {
				return true;
			}
			if(nodeDef.getName().equals("*")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns true only when a definition named childNodeName or "*" exists and nodeTypeName can
	 * be loaded and is of every primary type that definition requires; a lookup failure counts as
	 * not allowed.
	 */
	public boolean canAddChildNode(String childNodeName, String nodeTypeName) {
		NodeDef[] nodeDefs = getChildNodeDefs();
		for(int i = 0; i < nodeDefs.length; i++) {
			NodeDef nodeDef = nodeDefs[i];
			if(nodeDef.getName().equals(childNodeName)) {
				try {
					NodeType nodeType = getNodeTypeManagerInternal().getNodeType(nodeTypeName);
					if(isRequiredType(nodeType, nodeDef)){
						return true;
					}
				} catch (RepositoryException e) {}
				
			}
			else if(nodeDef.getName().equals("*")) {
				try {
					NodeType nodeType = getNodeTypeManagerInternal().getNodeType(nodeTypeName);
					if(isRequiredType(nodeType, nodeDef)){
						return true;
					}
				} catch (RepositoryException e) {}
			}
		}
		
		return false;
	}

	/**
	 * Requires the candidate to be of every required primary type, checked through its supertype
	 * closure; a definition with no required types accepts any type.
	 */
	private static boolean isRequiredType(NodeType nodeType, NodeDef nodeDef) {
		NodeType[] requiredTypes = nodeDef.getRequiredPrimaryTypes();
		for(int i = 0; i < requiredTypes.length; i++) {
			if(!nodeType.isNodeType(requiredTypes[i].getName())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Refuses removal if any matching child node or property definition, by exact name or "*", is
	 * mandatory. One mandatory match is enough to block; for example, a mandatory "*" property
	 * definition blocks removal of every item name.
	 */
	public boolean canRemoveItem(String itemName) {
		NodeDef[] nodeDefs = getChildNodeDefs();
		for(int i = 0; i < nodeDefs.length; i++) {
			NodeDef nodeDef = nodeDefs[i];
			if(nodeDef.getName().equals(itemName)) {
				if(nodeDef.isMandatory()) {
					return false;
				}
			}
			if(nodeDef.getName().equals("*")) {
				if(nodeDef.isMandatory()) {
					return false;
				}
			}
		}
		PropertyDef[] propertyDefs = getPropertyDefs();
		for(int i = 0; i < propertyDefs.length; i++) {
			PropertyDef propertyDef = propertyDefs[i];
			if(propertyDef.getName().equals(itemName) || propertyDef.getName().equals("*")) {
				if(propertyDef.isMandatory()) {
					return false;
				}
			}
		}
		return true;
	}

}
