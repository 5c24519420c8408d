/*
 * Implements a repository node on top of a storage layer, where every read and write goes through
 * getStorage() keyed by this node's NodeInfo. Relative paths are resolved by findParentItem, which
 * walks child nodes step by step, and then the last step is looked up or added under the node it
 * reaches. Writes first pass lock, check-out and protection checks. They are then validated
 * against definitions taken from the primary type followed by the mixin types, where the first
 * match wins. Locks are kept as three edv: properties that are saved immediately, and their tokens
 * are tracked in the session. Check-in, restore and version lookup pass this node to a
 * VersionStorage obtained from the repository.
 */
package com.draledex.cms.rom;

import com.draledex.cms.AccessDeniedException;
import com.draledex.cms.InvalidItemStateException;
import com.draledex.cms.Item;
import com.draledex.cms.ItemExistsException;
import com.draledex.cms.ItemNotFoundException;
import com.draledex.cms.NoSuchWorkspaceException;
import com.draledex.cms.Node;
import com.draledex.cms.NodeIterator;
import com.draledex.cms.PathNotFoundException;
import com.draledex.cms.Property;
import com.draledex.cms.PropertyIterator;
import com.draledex.cms.PropertySet;
import com.draledex.cms.ReferentialIntegrityException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.Session;
import com.draledex.cms.UnImplementedMethodException;
import com.draledex.cms.UnsupportedRepositoryOperationException;
import com.draledex.cms.Value;
import com.draledex.cms.ValueFormatException;
import com.draledex.cms.info.ItemInfo;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.PropertyInfo;
import com.draledex.cms.info.ValueInfo;
import com.draledex.cms.internal.common.Logger;
import com.draledex.cms.lock.Lock;
import com.draledex.cms.lock.LockException;
import com.draledex.cms.nodetype.ConstraintViolationException;
import com.draledex.cms.nodetype.NoSuchNodeTypeException;
import com.draledex.cms.nodetype.NodeDef;
import com.draledex.cms.nodetype.NodeType;
import com.draledex.cms.nodetype.PropertyDef;
import com.draledex.cms.rom.nodetype.NodeTypeImpl;
import com.draledex.cms.rom.version.VersionHistoryImpl;
import com.draledex.cms.rom.version.VersionImpl;
import com.draledex.cms.util.Strings;
import com.draledex.cms.util.UUIDGen;
import com.draledex.cms.version.Version;
import com.draledex.cms.version.VersionException;
import com.draledex.cms.version.VersionHistory;

import hcm.lib.misc.TimeStampUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Declares no fields of its own; all state comes from the workspace and NodeInfo passed to the
 * ParentItem constructor, so two instances built on the same NodeInfo see the same stored data.
 */
@SuppressWarnings("unused")
public class NodeImpl extends ParentItem implements Node {
    
    public NodeImpl(WorkspaceImpl workspaceImpl, NodeInfo nodeInfo) {
        super(workspaceImpl, nodeInfo);
    }

	/**
	 * The item id doubles as the UUID; it is the same id that setProperty(String, Node) writes as
	 * the middle field of a reference.
	 */
	public String getUUID() throws UnsupportedRepositoryOperationException, RepositoryException {
		return getItemInfo().getId();
	}

	@Override
	public Node getParent() throws ItemNotFoundException, AccessDeniedException, RepositoryException {
		// The parent is cast to Node, so a parent item of another kind ends in a
		// ClassCastException rather than a repository exception.
		return (Node)getParentInternal();
	}

	public boolean hasNodes() throws RepositoryException {
		// Asks storage directly instead of building an iterator, unlike hasProperties, which walks
		// the children.
		return getStorage().hasChildNode(getNodeInfo());
	}
	
	/**
	 * The checks run in a fixed order: lock against this session's tokens, check-out state,
	 * protection, definition lookup, and finally duplicate name. Every setProperty overload calls
	 * this after createProperty but before addItem, so a failing check throws before the property
	 * is attached to this node.
	 */
	private void checkSetProperty(Property property)
	throws ValueFormatException, VersionException, LockException, ConstraintViolationException, RepositoryException {

		if (isLocked(getSession())) {
			throw new LockException(getName() + " is locked");
		}
		
		if (!isCheckedOut(getSession())) {
			throw new VersionException(getName() + " is in check-in");
		}
		
		//
		// ConstraintViolation : isProtected
		if (isProtected()) {
			throw new ConstraintViolationException(getName() + " is protected");
		}
		
		// Resolution depends on both the name and the type of the property built by the caller, so
		// the same name with a different type can resolve to a different definition.
		PropertyDef propertyDef = getPropertyDef(property);
		
		//
		// ConstraintViolation : hasProperty
		if (propertyDef == null) {
			throw new ConstraintViolationException("Then node [NAME: " + getName() + "] don't have property [NAME: " + property.getName() + "].");
		}
		
		// Only a single-valued definition rejects an existing name. For example, a second
		// setProperty("title", ...) where title's definition is not multiple throws here, so these
		// overloads cannot overwrite an existing single-valued property.
		if (!propertyDef.isMultiple()) {
			if (hasProperty(property.getName())) {
				throw new ConstraintViolationException("There is already property [NAME: " + property.getName() + "]");
			}
		}
		
	}
	
	/**
	 * Makes three passes over getAllNodeTypes, primary first. Pass one matches the exact name,
	 * pass two matches a "*" definition whose required type equals the property's type, and pass
	 * three matches a "*" definition with required type 0. For example, a type-3 property "price"
	 * with no named definition, where the primary type has "*"(0) and a mixin has "*"(3), resolves
	 * to the mixin's "*"(3) in pass two before pass three reaches the primary's wildcard.
	 */
	private PropertyDef getPropertyDef(Property property) throws RepositoryException {
		NodeType[] nodeTypes = getAllNodeTypes();
		// 1. name기반의 exact matching
		for (int i = 0; i < nodeTypes.length; i++) {
			NodeType nodeType = nodeTypes[i];
			PropertyDef[] propertyDefs =  nodeType.getPropertyDefs();
			for (int j = 0; j < propertyDefs.length; j++) {
				PropertyDef propertyDef = propertyDefs[j];
				if (propertyDef.getName().equals(property.getName())) {
					return propertyDef;
				}
			}
		}

		// 2. RequiredType과 containment matching(strict)(name=*)
		for (int i = 0; i < nodeTypes.length; i++) {
			NodeType nodeType = nodeTypes[i];
			PropertyDef[] propertyDefs =  nodeType.getPropertyDefs();
			for (int j = 0; j < propertyDefs.length; j++) {
				PropertyDef propertyDef = propertyDefs[j];
				if (propertyDef.getName().equals("*")) {
					if (propertyDef.getRequiredType() == property.getType()) {
						return propertyDef;
					}
				}
			}
		}		

		// 3. RequiredType이 정해지지 않은(0) matching(name=*)
		for (int i = 0; i < nodeTypes.length; i++) {
			NodeType nodeType = nodeTypes[i];
			PropertyDef[] propertyDefs =  nodeType.getPropertyDefs();
			for (int j = 0; j < propertyDefs.length; j++) {
				PropertyDef propertyDef = propertyDefs[j];
				if (propertyDef.getName().equals("*")) {
					if (propertyDef.getRequiredType() == 0) {
						return propertyDef;
					}
				}
			}
		}

		// No pass matched; checkSetProperty turns this null into a ConstraintViolationException
		// naming the node and the property.
		return null;
	}
	
	@Override
	public Property setProperty(String name, Value value)
			throws ValueFormatException, VersionException, LockException, ConstraintViolationException, RepositoryException {
		// A Value that is not a ValueImpl fails here with ClassCastException; the stored text and
		// type code come from its ValueInfo unchanged.
		ValueImpl valueImpl = (ValueImpl)value;
		ValueInfo valueInfo = valueImpl.getValueInfo();
		// The property built here is detached; it only becomes part of the node through addItem
		// after checkSetProperty passes.
		Property property = getWorkspaceInternal().createProperty(name, valueImpl.getValue(), valueInfo.getType(), (short) 2);
		checkSetProperty(property);
		addItem(property);
		// Re-reads the property by name so the caller gets the instance loaded from storage rather
		// than the detached one built above.
		property = getProperty(name);
		return property;
	}

	/**
	 * The typed overloads share one pattern: turn the value into text, create it with a fixed type
	 * code, check it, add it, and reload it by name. Only the text conversion and the type code
	 * differ.
	 */
	public Property setProperty(String name, String value)
			throws ValueFormatException, VersionException, LockException, ConstraintViolationException, RepositoryException {
		Property property = getWorkspaceInternal().createProperty(name, value, 1, (short) 2);
		checkSetProperty(property);
		addItem(property);
		property = getProperty(name);
		return property;
	}

	public Property setProperty(String name, boolean value)
			throws ValueFormatException, VersionException, LockException, ConstraintViolationException, RepositoryException {
		// Stored as the text "true" or "false" from String.valueOf, with the type code 6 that
		// lock() also uses for edv:lockIsDeep.
		Property property = getWorkspaceInternal().createProperty(name, String.valueOf(value), 6, (short) 2);
		checkSetProperty(property);
		addItem(property);
		property = getProperty(name);
		return property;
	}

	public Property setProperty(String name, double value)
			throws ValueFormatException, VersionException, LockException, ConstraintViolationException, RepositoryException {
		// String.valueOf gives Java's double text, so 1.5 is stored as "1.5" and 1e10 as "1.0E10".
		Property property = getWorkspaceInternal().createProperty(name, String.valueOf(value), 4, (short) 2);
		checkSetProperty(property);
		addItem(property);
		property = getProperty(name);
		return property;
	}

	public Property setProperty(String name, long value)
			throws ValueFormatException, VersionException, LockException, ConstraintViolationException, RepositoryException {
		// Stored as plain decimal text, for example -42 as "-42".
		Property property = getWorkspaceInternal().createProperty(name, String.valueOf(value), 3, (short) 2);
		checkSetProperty(property);
		addItem(property);
		property = getProperty(name);
		return property;
	}

	public Property setProperty(String name, Calendar value)
			throws ValueFormatException, VersionException, LockException, ConstraintViolationException, RepositoryException {
		// The Calendar is reduced to its Date and formatted by TimeStampUtil.getLongTSForm; a null
		// Calendar fails at getTime() with NullPointerException.
		Property property = getWorkspaceInternal().createProperty(name, TimeStampUtil.getLongTSForm(value.getTime()), 5, (short) 2);
		checkSetProperty(property);
		addItem(property);
		property = getProperty(name);
		return property;
	}

	public Property setProperty(String name, Node value)
			throws ValueFormatException, VersionException, LockException, ConstraintViolationException, RepositoryException {
		
		// Checked here with a RepositoryException and again inside checkSetProperty with a
		// LockException, so a locked node always fails at this first check.
		if (isLocked(getSession())) {
			throw new RepositoryException(getName() + " is not writable");
		}
		
		NodeImpl node = (NodeImpl)value;
		NodeInfo nodeInfo = node.getNodeInfo();
		// 참조 형식: [STORAGE ; ID ; NAME]
		String data = nodeInfo.getStorageName() + ";" + nodeInfo.getId() + ";" + nodeInfo.getName(); 
		Property property = getWorkspaceInternal().createProperty(name, data, 9, (short) 2);
		checkSetProperty(property);
		addItem(property);
		property = getProperty(name);
		return property;
	}

	public Property setProperty(String name, InputStream value)
			throws ValueFormatException, VersionException, LockException, ConstraintViolationException, RepositoryException {
		// Both stream overloads and setFile always throw UnImplementedMethodException without
		// touching storage.
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(String name, InputStream value)");
	}

	public Property setProperty(String name, InputStream value, String fileName) throws ValueFormatException, VersionException, LockException, ConstraintViolationException, RepositoryException {
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(String name, InputStream value)");
	}
	
	public Property setFile(String name, String url) throws ValueFormatException, VersionException, LockException,
			ConstraintViolationException, RepositoryException {
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(String name, String url)");
	}
	
	@Override
	public NodeIterator getNodes() throws RepositoryException {
		// The iterator is built from this node, so it reads the children through this node's
		// storage.
		return new NodeIteratorImpl(this);
	}
	
	public NodeIterator getNodes(String namePattern) throws RepositoryException {
		return new NodeIteratorImpl(this, namePattern);
	}
	
	/**
	 * A single storage call returns every property of this node; getProperties(true) and
	 * getProperties() wrap this array.
	 */
	public PropertyInfo[] getPropertiesInternal() throws RepositoryException {
		PropertyInfo[] result = getStorage().getChildProperties(getNodeInfo());
		return result;
	}

	public PropertyIterator getProperties() throws RepositoryException {
		return getProperties(true);
	}

	/**
	 * With isCached true, all property infos are read once at call time into a
	 * CachedPropertyIterator. With false, a PropertyIteratorImpl built on this node does the
	 * reading, and getProperties() picks the cached form.
	 */
	public PropertyIterator getProperties(boolean isCached) throws RepositoryException {
		if (isCached) {
			PropertyInfo[] propertyInfos = getPropertiesInternal();
			return new CachedPropertyIterator(getWorkspaceInternal(), propertyInfos);
		}
		return new PropertyIteratorImpl(this);
	}
	
	public PropertyIterator getProperties(String namePattern) throws RepositoryException {
		return new PropertyIteratorImpl(this, namePattern);
	}

	/**
	 * Returns null when the primary type names no primary item or an empty one; only a child
	 * property of that name is looked up, not a child node.
	 */
	public Item getPrimaryItem() throws ItemNotFoundException, RepositoryException {
		NodeType primaryType = getPrimaryNodeType();
		String primaryItemName = primaryType.getPrimaryItemName();
		if ((primaryItemName == null) || (primaryItemName.equals(""))) {
			return null;
		}
		
		ItemInfo itemInfo = getStorage().getChildProperty(getNodeInfo(), primaryItemName);
		return getWorkspaceInternal().loadItem(itemInfo);
	}

	public int getIndex() throws RepositoryException {
		// The position is whatever storage reports for this node's info, narrowed to int.
		return (int)getStorage().getNodeIndexof(getNodeInfo());
	}

	/**
	 * Stops at the first child that is not a node; a node with no children, or only child nodes,
	 * gives false.
	 */
	public boolean hasProperties() throws RepositoryException {
		ItemIterator ii = getChildIterator();
		while (ii.hasNext()) {
			Item item = ii.next();
			if (!item.isNode()) {
				return true;
			}
		}
		return false;
	}

	public NodeType getPrimaryNodeType() throws RepositoryException {
		// The primary type name is read from the NodeInfo and resolved through the node type
		// manager, which raises its own error for an unknown name.
		String primaryNodeType = getNodeInfo().getPrimaryType();
		return getNodeTypeManager().getNodeType(primaryNodeType);
	}
	
	/**
	 * Mixin names live in the NodeInfo as one ';'-joined string, and null counts as empty. For
	 * example, "mix:a;;mix:b" yields two types, and "" yields an empty array because the single
	 * empty segment is skipped.
	 */
	public NodeType[] getMixinNodeTypes() throws RepositoryException {
		ArrayList mixinNodeTypes = new ArrayList();
		
		String mixinNodeTypeNames = getNodeInfo().getMixinNodeTypes();
		if (mixinNodeTypeNames == null) {
			mixinNodeTypeNames = "";
		}
		
		String[] sMixinNodeTypes = mixinNodeTypeNames.split(";");
		for (int i = 0; i < sMixinNodeTypes.length; i++) {
			if (!sMixinNodeTypes[i].equals("")) {
			  // Each resolved type is cast to NodeTypeImpl, so the manager must return that class
			  // for mixins.
			  NodeTypeImpl mixinType = (NodeTypeImpl)getNodeTypeManager().getNodeType(sMixinNodeTypes[i]);
			  mixinNodeTypes.add(mixinType);
			}
		}
		
		return (NodeType[])mixinNodeTypes.toArray(new NodeType[0]);
	}

	/**
	 * The order is primary first, then mixins in stored order; getPropertyDef, getDefinition and
	 * the mandatory maps all depend on this order because the first match wins or the later entry
	 * overwrites.
	 */
	public NodeType[] getAllNodeTypes() throws RepositoryException {
		ArrayList nodeTypeList = new ArrayList();
		NodeType primaryNodeType = getPrimaryNodeType();
		nodeTypeList.add(primaryNodeType);
		
		NodeType[] mixinNodeTypes = getMixinNodeTypes();
		for (int i = 0; i < mixinNodeTypes.length; i++) {
			nodeTypeList.add(mixinNodeTypes[i]);
		}
		
		return (NodeType[])nodeTypeList.toArray(new NodeType[0]);
	}
	
	/**
	 * Delegates to each type's isNodeType, primary first, and logs at info level on the first type
	 * that matches.
	 */
	@Override
	public boolean isNodeType(String nodeTypeName) throws RepositoryException {
		NodeType primaryNodeType = getPrimaryNodeType();
		if (primaryNodeType.isNodeType(nodeTypeName)) {
			Logger.info(Logger.LOG_RANGE_ENGINE, "The node[NAME:" + getName() + "] is " + nodeTypeName);
			return true;
		}
		
		NodeType[] mixinNodeTypes = getMixinNodeTypes();
		for (int i = 0; i < mixinNodeTypes.length; i++) {
			NodeTypeImpl mixinType = (NodeTypeImpl)mixinNodeTypes[i];
			if (mixinType.isNodeType(nodeTypeName)) {
				Logger.info(Logger.LOG_RANGE_ENGINE, "The node[NAME:" + getName() + "] is " + nodeTypeName);
				return true;
			}
		}
		return false;
	}

	/**
	 * The lock, check-out and protection checks run first. Adding a type the node already is
	 * returns quietly, and a type that is not a mixin throws NoSuchNodeTypeException. The change
	 * is written straight to the edv:mixinTypes property in storage.
	 */
	public void addMixin(String mixinName) throws NoSuchNodeTypeException, VersionException, ConstraintViolationException, LockException, RepositoryException {
		
		if (isLocked(getSession())) {
			throw new LockException(getName() + " is not writable");
		}
		
		// Uses the session-less check-out test; both overloads read the same edv:isCheckedOut
		// property.
		if (!isCheckedOut()) {
			throw new VersionException(getName() + " is checked in");
		}
		
		if (isProtected()) {
			throw new ConstraintViolationException(getName() + " is protected");
		}
		
		if (isNodeType(mixinName)) {
			return;
		}
		
		NodeType mixinNodeType = getNodeTypeManagerInternal().getNodeType(mixinName);
		if (!mixinNodeType.isMixin()) {
			throw new NoSuchNodeTypeException(mixinName + "is not mixinNodeType");
		}
		
		PropertyInfo propertyInfo = getStorage().getChildProperty(getNodeInfo(), "edv:mixinTypes");
		String mixinTypes = "";
		// With no edv:mixinTypes property yet, one is created in storage with a fresh UUID, the
		// mixin name as its value and type code 1.
		if (propertyInfo == null) {
			propertyInfo = getStorage().addChildProperty(getNodeInfo(), UUIDGen.newUUID(), "edv:mixinTypes", mixinName, 1);
		} else {
			mixinTypes = propertyInfo.getValueInfo().getValue();
			// A blank stored list is replaced rather than extended, so no leading ';' is written.
			// For example, "mix:a" plus mix:b gives "mix:a;mix:b", and "" plus mix:b gives
			// "mix:b".
			if (mixinTypes == null || mixinTypes.trim().equals("")) {
				mixinTypes = mixinName;
			} else {
				mixinTypes += ";" + mixinName;
			}
			getStorage().setPropertyValue(propertyInfo, mixinTypes, propertyInfo.getType());
		}
	}

	/**
	 * Removes every occurrence of the name from the edv:mixinTypes list and rewrites it; a missing
	 * or empty property returns without writing.
	 */
	public void removeMixin(String mixinName) throws NoSuchNodeTypeException, VersionException, ConstraintViolationException, LockException, RepositoryException {

		if (isLocked(getSession())) {
			throw new LockException(getName() + " is not writable");
		}
		
		if (!isCheckedOut()) {
			throw new VersionException(getName() + " is checked in");
		}
		
		if (isProtected()) {
			throw new ConstraintViolationException(getName() + " is protected");
		}
		
		// The type is looked up before storage is touched, so a failure in the lookup leaves the
		// stored list as it was.
		NodeType nodeType = getNodeTypeManager().getNodeType(mixinName);
		
		PropertyInfo propertyInfo = getStorage().getChildProperty(getNodeInfo(), "edv:mixinTypes");
		if (propertyInfo == null) {
			return;
		}
		String mixinTypes = propertyInfo.getValueInfo().getValue();
		if (mixinTypes == null || mixinTypes.equals("")) {
			return;
		}
		String[] splitedMixinTypes = mixinTypes.split(";");

		mixinTypes = "";
		// Rebuilds the list from the kept names. For example, removing mix:a from
		// "mix:a;mix:b;mix:a" writes "mix:b", removing the only name writes "", and an absent name
		// rewrites the same list.
		for (int i = 0; i < splitedMixinTypes.length; i++) {
			if (!mixinName.equals(splitedMixinTypes[i])) {
				if (mixinTypes.equals("")) {
					mixinTypes = splitedMixinTypes[i];
				} else {
					mixinTypes += ";" + splitedMixinTypes[i];
				}
			}
		}
				
		getStorage().setPropertyValue(propertyInfo, mixinTypes, propertyInfo.getType());
		return;
	}

	/**
	 * Called on the resolved parent, so the new node is attached beneath that parent. The instance
	 * returned by addItem is used from then on, and it receives edv:primaryType and an empty
	 * edv:mixinTypes as its first two properties.
	 */
	private NodeImpl addNode4QName(String qname, String primaryType) throws ItemExistsException, PathNotFoundException, VersionException, ConstraintViolationException, LockException, RepositoryException {
		
		NodeImpl node = getWorkspaceInternal().createNode(qname, primaryType);
		node = (NodeImpl)addItem(node);
		node.getNodeInfo().setPrimaryType(primaryType);
		Property primaryProperty = getWorkspaceInternal().createProperty("edv:primaryType", primaryType, 1, (short) 2);
		Property mixinProperty = getWorkspaceInternal().createProperty("edv:mixinTypes", "", 1, (short) 2);
		node.addItem(primaryProperty);
		node.addItem(mixinProperty);
		return node;
	}

	/**
	 * Uses the name of the node type manager's default node type as the primary type.
	 */
	public Node addNode(String relPath) throws ItemExistsException, PathNotFoundException, VersionException, ConstraintViolationException, LockException, RepositoryException {
		return addNode(relPath, getNodeTypeManagerInternal().getDefaultNodeType().getName());
	}
	
	public Node addNode(String relPath, String primaryNodeTypeName, PropertySet propertySet)
			throws ItemExistsException, PathNotFoundException, NoSuchNodeTypeException, LockException, VersionException, ConstraintViolationException, RepositoryException {
		
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.NodeImpl.addNode(String relPath, String primaryNodeTypeName, PropertySet propertySet)");
	}

	/**
	 * Each entry goes through setProperty(String, Value), so every one passes checkSetProperty. A
	 * failure partway throws after the node and the earlier properties have already been added,
	 * and a null array fails with NullPointerException after the node is added.
	 */
	public Node addNode(String relPath, String primaryNodeTypeName, PropertyInfo[] propertyInfos)
			throws ItemExistsException, PathNotFoundException, NoSuchNodeTypeException, LockException, VersionException, ConstraintViolationException, RepositoryException {
		
		Node addedNode = addNode(relPath, primaryNodeTypeName);
		for (int i = 0; i < propertyInfos.length;i++) {
			PropertyInfo propertyInfo = propertyInfos[i];
			ValueInfo valueInfo = propertyInfo.getValueInfo();
			Value value = new ValueImpl(valueInfo);
			addedNode.setProperty(propertyInfo.getName(), value);
		}
		
		return addedNode;
	}
	
	
	/**
	 * <p/><pre>
	 * [설명]
	 * - relPath의 부모 노드에 대해 lock, check-in, protected 여부를 검사하고
	 *   NodeDef를 찾아 중복 여부를 확인한 뒤 노드를 추가한다.
	 * - 추가된 노드에는 autoCreate 항목들이 자동으로 생성된다.
	 * </pre>
	 */
	public Node addNode(String relPath, String primaryNodeTypeName)
	throws ItemExistsException, PathNotFoundException, NoSuchNodeTypeException, LockException, VersionException, ConstraintViolationException, RepositoryException {
		// For "a/b/c", the parent is the node at a/b beneath this node and qname is "c". The lock,
		// check-out and protection checks below apply to that parent, not to this node.
		NodeImpl parentNode = findParentItem(this, relPath);
		String[] steps = relPath.split("/");
		// Splits the raw path, so a leading '/' only adds an empty first element and does not
		// change the last step.
		String qname = steps[steps.length - 1];

		if (parentNode.isLocked(getSession())) {
			throw new LockException(parentNode.getName() + " is locked");
		}				
		if (!parentNode.isCheckedOut(getSession())) {
			throw new VersionException(parentNode.getName() + " is in check-in");
		}
		if (parentNode.isProtected()) {
			throw new ConstraintViolationException(parentNode.getName() + " is protected");
		}
		
		// The definition must come from the parent's types. If none matches the name or the
		// primary type, nothing is created.
		NodeDef childNodeDef = getDefinition(parentNode, qname, primaryNodeTypeName);
		if (childNodeDef == null) {
			throw new ConstraintViolationException(qname + " can't be added to " + parentNode.getName() + " as " + primaryNodeTypeName);
		}

		// The storage check for an existing child of the same name runs only when the definition
		// forbids same-name siblings; otherwise a second child with that name is added.
		if (!childNodeDef.allowSameNameSibs()) {

			if (getStorage().hasNode(parentNode.getNodeInfo(), qname)) {
				throw new ItemExistsException(qname + " exist already in " + parentNode.getName());
			}
		}

		NodeImpl addedNode = parentNode.addNode4QName(qname, primaryNodeTypeName);

		// Auto-creation calls addNode on the new child for each auto-created child definition, so
		// auto-created children receive their own auto-created items in turn, following the chain
		// of definitions.
		createAutoCreateItem(addedNode);
		
		return addedNode;
	}
	
	/**
	 * <p/><pre>
	 * [설명]
	 * - 부모 노드의 NodeDef중에서 자식으로 추가될 노드와 매칭되는 NodeDef를 선택하여 반환하는 method
	 * - 이름이 정확히 일치하는 NodeDef를 먼저 찾고, 없으면 이름이 *인 NodeDef중에서
	 *   required primary type을 만족하는 것을 찾는다.
	 * </pre>
	 */
	private NodeDef getDefinition(NodeImpl parentNode, String childNodeName, String childNodePrimaryNodeType) 
	throws ItemExistsException, PathNotFoundException, NoSuchNodeTypeException, LockException, VersionException, ConstraintViolationException, RepositoryException {
		
		// Pass one returns any child definition with the exact name, regardless of the child's
		// primary type. Pass two takes a "*" definition if the child's primary type is any of its
		// required primary types. A "*" definition with an empty required list never matches.
		NodeType[] nodeTypes = parentNode.getAllNodeTypes(); 
		
		// 1. name기반의 exact matching
		for (int i = 0; i < nodeTypes.length; i++) {
			NodeType nodeType = nodeTypes[i];
			NodeDef[] childNodeDefs = nodeType.getChildNodeDefs();
			for (int j = 0; j < childNodeDefs.length; j++) {
				NodeDef childNodeDef = childNodeDefs[j];
				if (childNodeDef.getName().equals(childNodeName)) {
					return childNodeDef;
				}
			}
		}
		
		// 2. (RequiredType과 containment, exact match가 아닐경우) matching(strict)(name=*)
		for (int i = 0; i < nodeTypes.length; i++) {
			NodeType nodeType = nodeTypes[i];
			NodeDef[] childNodeDefs = nodeType.getChildNodeDefs();
			for (int j = 0; j < childNodeDefs.length; j++) {
				NodeDef childNodeDef = childNodeDefs[j];
				if (childNodeDef.getName().equals("*")) {
					NodeType[] requiredPrimaryTypes = childNodeDef.getRequiredPrimaryTypes();
					for (int k = 0; k < requiredPrimaryTypes.length; k++) {
						NodeType requiredPrimaryType = requiredPrimaryTypes[k];
						// For example, a child of type T matches a "*" definition requiring R when
						// T's isNodeType(R) is true. The child type is resolved again on each
						// comparison.
						if (getNodeTypeManagerInternal().getNodeType(childNodePrimaryNodeType).isNodeType(requiredPrimaryType.getName())) {
							return childNodeDef;
						}
					}
				}
			}
		}
		
		
		// The caller, addNode, turns this null into a ConstraintViolationException; canAddMixin
		// calls isProtected on the result.
		return null;
	}
	
	/**
	 * <p/><pre>
	 * [설명]
	 * - 추가된 Node의 primaryType과 mixinType들에 대해 autoCreate속성이 on인 항목을 생성한다.
	 * </pre>
	 */
	private void createAutoCreateItem(NodeImpl node) throws ItemExistsException, PathNotFoundException, NoSuchNodeTypeException, LockException, VersionException, ConstraintViolationException, RepositoryException {
		
		// Auto-created items come from the primary type first, then from each mixin stored on the
		// new node's NodeInfo.
		NodeType primaryNodeType = node.getPrimaryNodeType();
		createAutoCreateItem(node, primaryNodeType);
		
		NodeType[] mixinNodeTypes = node.getMixinNodeTypes();
		for (int i = 0; i < mixinNodeTypes.length; i++) {
			NodeType mixinNodeType = mixinNodeTypes[i];
			createAutoCreateItem(node, mixinNodeType);
		}
	}
	
	private void createAutoCreateItem(NodeImpl node, NodeType nodeType) throws ItemExistsException, PathNotFoundException, NoSuchNodeTypeException, LockException, VersionException, ConstraintViolationException, RepositoryException {
		
		NodeDef[] childNodeDefs = nodeType.getChildNodeDefs();
		for (int i = 0; i < childNodeDefs.length; i++) {
			NodeDef childNodeDef = childNodeDefs[i];
			// Wildcard definitions are skipped because they give no name to create. Each named
			// auto-created child uses its definition's default primary type.
			if ((childNodeDef.isAutoCreate()) && (!childNodeDef.getName().equals("*"))) {
				// A simple name makes findParentItem return the new node itself, so the child is
				// added directly beneath it with the full addNode checks.
				node.addNode(childNodeDef.getName(), childNodeDef.getDefaultPrimaryType().getName());
				Logger.info(Logger.LOG_RANGE_ENGINE, childNodeDef.getName() + " is automatically created");
			}
		}
		
		PropertyDef[] childPropertyDefs = nodeType.getPropertyDefs();
		for (int i = 0; i < childPropertyDefs.length; i++) {
			PropertyDef childPropertyDef = childPropertyDefs[i];
			if (childPropertyDef.isAutoCreate()) {
				// Only the first default value is used; with no defaults, null is passed as the
				// value and the required type, possibly 0, is passed unchanged.
				Value[] defaultValues = childPropertyDef.getDefaultValues();
				int propertyType = childPropertyDef.getRequiredType();
				// The same value 2 that every setProperty overload passes as its last argument.
				short xmlType = 2;
				String value = null;
				if (!((defaultValues == null) || (defaultValues.length == 0))) {
					ValueImpl defaultValue = (ValueImpl)defaultValues[0];
					value = defaultValue.getValueInfo().getValue(); 
				}
				Property property = getWorkspaceInternal().createProperty(childPropertyDef.getName(), value, propertyType, xmlType);
				// Added through addItem directly, so auto-created properties skip checkSetProperty
				// and its duplicate-name check.
				node.addItem(property);
				Logger.info(Logger.LOG_RANGE_ENGINE,  childPropertyDef.getName() + " is automatically created");
			}
		}
	}
	
	/**
	 * The last step is looked up under the resolved parent. A missing final node throws
	 * PathNotFoundException with relPath as its message, and a missing intermediate step throws
	 * from findParentItem.
	 */
	public Node getNode(String relPath) throws PathNotFoundException, RepositoryException {
		NodeImpl parentNodeImpl = findParentItem(this, relPath);
		String[] steps = relPath.split("/");
		String nodeName = steps[steps.length - 1];
		NodeInfo nodeInfo =  getStorage().getChildNode(parentNodeImpl.getNodeInfo(), steps[steps.length - 1]);
		if (nodeInfo == null) {
			throw new PathNotFoundException(relPath);
		}
		return getWorkspaceInternal().loadNode(nodeInfo);
	}
	
	@Override
	public Property getProperty(String relPath) throws PathNotFoundException, RepositoryException {
		NodeImpl parentNodeImpl = findParentItem(this, relPath);
		String[] steps = relPath.split("/");
		PropertyInfo propertyInfo =  getStorage().getChildProperty(parentNodeImpl.getNodeInfo(), steps[steps.length - 1]);
		if (propertyInfo == null) {
			throw new PathNotFoundException("There is not a property \n" + relPath);
		}
		return getWorkspaceInternal().loadProperty(propertyInfo);
	}

	/**
	 * Missing intermediate steps still throw PathNotFoundException from findParentItem instead of
	 * returning false; only the last step is tested.
	 */
	public boolean hasNode(String relPath) throws RepositoryException {
		NodeImpl parentNodeImpl = findParentItem(this, relPath);
		String[] steps = relPath.split("/");
		return getStorage().hasNode(parentNodeImpl.getNodeInfo(), steps[steps.length - 1]);
	}

	public boolean hasProperty(String relPath) throws RepositoryException {
		NodeImpl parentNodeImpl = findParentItem(this, relPath);
		String[] steps = relPath.split("/");
		return getStorage().hasProperty(parentNodeImpl.getNodeInfo(), steps[steps.length - 1]);
	}
	
	/**
	 * <p/>
	 * <pre>
	 * [설명]
	 * - relPath의 마지막 step을 제외한 경로를 따라가 부모 노드를 찾는다
	 *   ex) a/b/c.jpg
	 * </pre>
	 */
	public NodeImpl findParentItem(NodeImpl parent, String relPath) throws RepositoryException {
		// One leading '/' is stripped before splitting. "//" leaves "/", which splits to an empty
		// array and throws, while "/" leaves "" and resolves to the parent argument.
		String[] steps = relPath.replaceFirst("^/", "").split("/");
		if (steps.length == 0) {
			throw new PathNotFoundException("Invalid Path");
		}
		
		// A single step means the target lives directly under the parent argument, which is
		// returned unchanged.
		if (steps.length == 1) {
			String qname = steps[0];
			return parent;
		}
		
		// The steps before the last are rejoined and split again. For "a/b/c.jpg", this walks a
		// and then b and loads b.
		String parentStemp = Strings.join(steps, steps.length - 1, "/");
		String[] parentSteps = parentStemp.split("/");
		
		// The walk starts from this node's info, not from the parent argument; every call in this
		// class passes this, so the two agree.
		NodeInfo currentNodeInfo = getNodeInfo(); 
		for (int i = 0; i < parentSteps.length; i++) {
			String step = parentSteps[i];
			currentNodeInfo = getStorage().getChildNode(currentNodeInfo, step);
			// The first missing step ends the walk with the whole relPath in the message, so for
			// "x/b/c" with no x, nothing further is looked up.
			if (currentNodeInfo == null) {
				throw new PathNotFoundException("Invalid Relative Path : " + relPath);
			}
		}
		return getWorkspaceInternal().loadNode(currentNodeInfo);
	}
	
	/**
	 * The workspaceName argument does not enter the result; the path is built only from this
	 * node's own ancestor chain.
	 */
	public String getCorrespondingNodePath(String workspaceName)
			throws ItemNotFoundException, NoSuchWorkspaceException, AccessDeniedException, RepositoryException {
		StringBuffer sb = new StringBuffer();
		getCorrespondingNodePath(this, sb);
		return sb.toString();
	}
	
	private void getCorrespondingNodePath(Item item, StringBuffer sb) throws ItemNotFoundException, NoSuchWorkspaceException, AccessDeniedException, RepositoryException {
		// Each name is prepended before moving up. For example, "c" under "b" under workspace "ws"
		// gives "/c", then "/b/c", then "/ws/b/c", and the walk stops after the WorkspaceImpl's
		// name is added.
		sb.insert(0, "/" + item.getName());
		if (item instanceof WorkspaceImpl) {
			return;
		}
		getCorrespondingNodePath(item.getParent(), sb);
	}

	/**
	 * Lock, check-out and protection problems throw here rather than returning false. After that,
	 * the method returns false when any child definition name of the new mixin equals a child
	 * definition name of the primary type or of an existing mixin.
	 */
	public boolean canAddMixin(String mixinName)
			throws RepositoryException {
		
		if (isLocked(getSession())) {
			throw new RepositoryException(getName() + " is not writable");
		}
		
		if (!isCheckedOut()) {
			throw new VersionException(getName() + " is checked in");
		}
		
		if (isProtected()) {
			throw new ConstraintViolationException(getName() + " is protected");
		}
		
		NodeType primaryNodeType = getPrimaryNodeType();
		NodeType mixinNodeType = getNodeTypeManagerInternal().getNodeType(mixinName);
		NodeDef[] mixinNodeType_NodeDefs = mixinNodeType.getChildNodeDefs();
		for (int i = 0; i < mixinNodeType_NodeDefs.length; i++) {
			NodeDef mixinNodeDef = mixinNodeType_NodeDefs[i];
			NodeDef[] primaryNodeType_NodeDefs = primaryNodeType.getChildNodeDefs();
			for (int j = 0; j < primaryNodeType_NodeDefs.length; j++) {
				NodeDef nodeDef = primaryNodeType_NodeDefs[j];
				if (mixinNodeDef.getName().equals(nodeDef.getName())) {
					return false;
				}
			}
			
			// The existing mixins are re-read from the NodeInfo on every pass of the outer loop
			// over the new mixin's definitions.
			NodeType[] mixinNodeTypes = getMixinNodeTypes();
			for (int j = 0; j < mixinNodeTypes.length; j++) {
				NodeType existedMixinNodeType = mixinNodeTypes[j];
				NodeDef[] existedMixinNodeType_NodeDefs = existedMixinNodeType.getChildNodeDefs();
				for (int k = 0; k < existedMixinNodeType_NodeDefs.length; k++) {
					NodeDef nodeDef = existedMixinNodeType_NodeDefs[k];
					if (mixinNodeDef.getName().equals(nodeDef.getName())) {
						return false;
					}
				}
			}
		}
		
		if (!isCheckedOut(getSession())) {
			return false;
		}

		// The node's own definition is resolved within its parent by name and primary type, as the
		// session-less getDefinition does.
		NodeDef nodeDef = getDefinition();
		if (nodeDef.isProtected()) {
			return false;
		}
	
		// The session-less isLocked ignores tokens, so even a lock held by this session makes the
		// answer false.
		if (isLocked()) {
			return false;
		}
		
		return true;
	}

	/**
	 * Re-runs the parent's two-pass child definition lookup with this node's name and primary
	 * type, so an exact-name definition wins over a wildcard.
	 */
	public NodeDef getDefinition() throws RepositoryException {
		return getDefinition((NodeImpl)getParentInternal(), getName(), getPrimaryNodeType().getName());
	}

	public Lock lock(boolean isDeep, boolean isSessionScoped)
			throws UnsupportedRepositoryOperationException, LockException, AccessDeniedException, InvalidItemStateException,
			RepositoryException {
		
		// Only nodes whose primary or mixin types include mix:lockable can be locked.
		if (!isNodeType("mix:lockable")) {
			throw new UnsupportedRepositoryOperationException(getName() + " is not lockable");
		}

		// A lock held directly on this node blocks regardless of tokens. A deep ancestor lock
		// blocks only when this session lacks its token.
		if (holdsLock() || isLocked(getSession())) {
			throw new LockException(getName() + " is already locked");
		}
		
		// The lock is saved at once, so other sessions see it without a save; this session gets
		// its token.
		String owner = getSession().getUserId();
		// The token and the three property ids are separate fresh UUIDs; edv:lockIsDeep is stored
		// as "true" or "false" with type code 6.
		String token = UUIDGen.newUUID();
		getStorage().addChildProperty(getNodeInfo(), UUIDGen.newUUID(), "edv:lockOwner", owner, 1);
		getStorage().addChildProperty(getNodeInfo(), UUIDGen.newUUID(), "edv:lockIsDeep", String.valueOf(isDeep), 6);
		getStorage().addChildProperty(getNodeInfo(), UUIDGen.newUUID(), "edv:lockToken", token, 1);
		getStorage().saveNode(getNodeInfo());
		((SessionImpl)getSession()).addLockToken(token);
		// The returned lock is built from the values just written rather than read back from
		// storage.
		return new LockImpl(getWorkspaceInternal(), getNodeInfo(), owner, isDeep, token);
	}

	/**
	 * Only this node's own edv:lockOwner property counts; locks on ancestors are not considered.
	 */
	public boolean holdsLock() throws RepositoryException {
		return hasLockOwner();
	}
	
	/**
	 * Always false here, so every protection check in this class passes unless a subclass
	 * overrides it.
	 */
	protected boolean isProtected() throws RepositoryException {
			return false;
	}
	
	/**
	 * Returns without reading anything.
	 */
	private void loadLockInfo() throws RepositoryException {
		return;
	}

	private boolean hasLockOwner() throws RepositoryException {
		// Only the presence of the owner property is tested; its value plays no part.
		return getStorage().hasProperty(getNodeInfo(), "edv:lockOwner");
	}

	/**
	 * True when the lock on this node, or a deep lock above it, has a token the session does not
	 * hold; that session may then not write here.
	 */
	protected boolean isLocked(Session session) throws RepositoryException {
		Lock lock = getLockInternal();
		// The token is compared by list membership, so a session holding no tokens is blocked by
		// any lock that applies here.
		return lock != null && !Arrays.asList(session.getLockTokens()).contains(((LockImpl)lock).getLockToken());
	}

    public boolean isLocked() throws RepositoryException {
    	// Counts this node's lock or any deep ancestor lock, whichever session holds the token.
    	return holdsLock() || getParentLock() != null;
    }
    
    public boolean isDeclaredLocked() throws RepositoryException {
    	// A deep lock inherited from an ancestor is not counted, only a lock set on this node.
    	return holdsLock();
    }

    /**
     * The lock of this node, else the nearest deep lock of an ancestor, else null.
     */
    protected Lock getLockInternal() throws RepositoryException {
    	// This node's own lock, shallow or deep, takes priority; ancestors are asked only when it
    	// holds none.
    	Lock lock = getLockInternal(false);
    	return lock != null ? lock : getParentLock();
    }    
    
    /**
     * With isDeep false, any lock held here is returned; with true, a shallow lock yields null,
     * which is how ancestors' shallow locks are skipped.
     */
    protected Lock getLockInternal(boolean isDeep) throws RepositoryException {
    	if (!holdsLock()) {
    		return null;
    	}
    	LockImpl lock = new LockImpl(getWorkspaceInternal(), getNodeInfo());
    	return (!isDeep || lock.isDeep()) ? lock : null;
    }    
    
    /**
     * Walks up to the workspace node, which holds no locks.
     */
    private Lock getParentLock() throws RepositoryException {
    	// Starts at the parent, so this node's own lock is never returned here. For example, a
    	// shallow lock on the grandparent is skipped and a deep lock on the great-grandparent is
    	// returned.
    	for (NodeImpl node = getParentNode(); node != null && !(node instanceof WorkspaceImpl); node = node.getParentNode()) {
    		Lock lock = node.getLockInternal(true);
    		if (lock != null) {
    			return lock;
    		}
    	}
    	return null;
    }
	
	protected NodeImpl getParentNode() throws ItemNotFoundException, AccessDeniedException, RepositoryException {
		// Null when storage reports no parent, which also ends the getParentLock walk.
		NodeInfo parentNodeInfo = getStorage().getParentNode(getItemInfo());
		if (parentNodeInfo == null) {
			return null;
		}
		return getWorkspaceInternal().loadNode(parentNodeInfo);
	}
 
	public Lock getLock() throws UnsupportedRepositoryOperationException, LockException, AccessDeniedException, RepositoryException {
		// Uses the same lookup as isLocked(Session), so a deep ancestor lock is returned for a
		// node that holds none itself.
		Lock lock = getLockInternal();
		if (lock == null) {
			throw new LockException(getName() + " is not locked");
		}
		return lock;
	}
	
	/**
	 * Only a session holding the token may unlock; the removal is saved at once, like the lock.
	 */
	public void unlock() throws UnsupportedRepositoryOperationException, LockException, AccessDeniedException, InvalidItemStateException, RepositoryException {
		// Only a lock held on this node can be removed; an inherited deep lock throws "is not
		// locked".
		if (!holdsLock()) {
			throw new LockException(getName() + " is not locked");
		}
		// Fails both when this session lacks this node's token and when a deep ancestor lock's
		// token is missing from the session.
		if (isLocked(getSession())) {
			throw new LockException("Session don't have the token for the lock");
		}
		// The token is read before the properties are deleted so it can still be taken from the
		// session afterwards.
		String token = ((LockImpl)getLockInternal(false)).getLockToken();
		String[] names = { "edv:lockOwner", "edv:lockIsDeep", "edv:lockToken" };
		for (int i = 0; i < names.length; i++) {
			getStorage().deleteProperty(getStorage().getChildProperty(getNodeInfo(), names[i]));
		}
		getStorage().saveNode(getNodeInfo());
		((SessionImpl)getSession()).removeLockToken(token);
	}
	
	public void orderBefore(String srcChildRelPath, String destChildRelPath)
			throws UnsupportedRepositoryOperationException, VersionException, ConstraintViolationException,
			ItemNotFoundException, LockException, RepositoryException {
		// Always throws UnsupportedRepositoryOperationException; children keep their order.
		throw new UnsupportedRepositoryOperationException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)");
	}

	/**
	 * The checks run in this order: versionable, lock, checked out, no unsaved changes under this
	 * node. Only then are the flag, the user and the version written.
	 */
	public Version checkin() throws VersionException, UnsupportedRepositoryOperationException, InvalidItemStateException,
			LockException, RepositoryException {
		
		if (!isNodeType("mix:versionable")) {
			throw new VersionException("The node[NAME : " + getName() + "] is not versionable");
		}
		
		if (isLocked(getSession())) {
			throw new LockException("The node[NAME : " + getName() + "] is locked");
		}

		if (!isCheckedOut()) {
			throw new VersionException("The node[NAME : " + getName() + "] is already checked-in");
		}
		
		//
		// 저장되지 않은 변경이 있으면 InvalidItemStateException
		NodeInfo[] transientNodeInfos = getStorage().getTransientNodeInfo(getNodeInfo());
		if (transientNodeInfos.length > 0) {
			throw new InvalidItemStateException("There is unsaved changes pending on the node[NAME : " + getName() + "]");
		}
		
		//
		// check-in!
		// 1.edv:isCheckedOut=false
		Property ischeckout = getProperty("edv:isCheckedOut");
		ischeckout.setValue(false);
		/*
		 * 2.checkIn을 수행한 사용자이름("edv:user")을 property로 추가한다
		 */
		getStorage().addChildProperty( getNodeInfo(),  UUIDGen.newUUID(), "edv:user", getSession().getUserId(), 1);
		/*
		 * 3.version 생성
		 */
		VersionStorage versionStorage = ((RepositoryImpl)getSession().getRepository()).getVersionStorage((SessionImpl)getSession());
		// The version is made after the flag and the user are written, from this node in its
		// checked-in state.
		Version version = versionStorage.makeVersion(this);
		
		return version;
	}

	/**
	 * There is no already-checked-out test, so calling it on a checked-out node sets the flag to
	 * true again and deletes any edv:user.
	 */
	public void checkout() throws UnsupportedRepositoryOperationException, LockException, RepositoryException {
		
		//
		// mix:versionable하지 않으면 아무일도 하지 않는다!
		if (!isNodeType("mix:versionable")) { 
			return;
		}
		if (isLocked(getSession())) {
			throw new LockException("The node[NAME : " + getName() + "] is locked");
		}
		
		// Unsaved changes under this node block checkout just as they block checkin and restore.
		NodeInfo[] transientNodeInfos = getStorage().getTransientNodeInfo(getNodeInfo());
		if (transientNodeInfos.length > 0) {
			throw new InvalidItemStateException("There is unsaved changes pending on the node[NAME : " + getName() + "]");
		}

		/*
		 * 1.edv:isCheckedOut=true
		 */
		Property ischeckout = getProperty("edv:isCheckedOut");
		ischeckout.setValue(true);

		/*
		 * 2.checkIn을 수행한 사용자이름(edv:user)를 삭제한다!!!
		 */
		PropertyInfo checkInUser = getStorage().getChildProperty(getNodeInfo(), "edv:user");
		//
		// edv:user가 없으면 삭제할 것이 없다
		if (checkInUser == null) {
			return;
		}
		getStorage().deleteProperty(checkInUser);
	}

	/**
	 * A node without edv:isCheckedOut, such as one that is not versionable, counts as checked out.
	 */
	public boolean isCheckedOut() throws RepositoryException {
		// The stored value is read through its ValueInfo's getBoolean.
		PropertyInfo isCheckedOut = getStorage().getChildProperty(getNodeInfo(), "edv:isCheckedOut");
		return isCheckedOut == null || isCheckedOut.getValueInfo().getBoolean();
	}
	
	public boolean isCheckedOut(Session session) throws RepositoryException {
		// The session argument plays no part; the stored flag decides.
		return isCheckedOut();
	}

	public void doneMerge(Version version) throws VersionException, InvalidItemStateException, UnsupportedRepositoryOperationException, RepositoryException {
		// doneMerge, cancelMerge, merge and update always throw UnImplementedMethodException.
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)");
	}
	
	public void cancelMerge(Version version) throws VersionException, InvalidItemStateException, UnsupportedRepositoryOperationException, RepositoryException {
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)");
	}
	
	public void merge(String srcWorkspace, boolean bestEffort) throws UnsupportedRepositoryOperationException, NoSuchWorkspaceException, AccessDeniedException, VersionException, LockException, InvalidItemStateException, RepositoryException {
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)");
	}
	
	public void update(String srcWorkspaceName) throws NoSuchWorkspaceException, AccessDeniedException, LockException, InvalidItemStateException, RepositoryException {
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)");
	}

	public void restore(String versionName, boolean removeExisting) throws VersionException, ItemExistsException, UnsupportedRepositoryOperationException, LockException, InvalidItemStateException, RepositoryException {
		// getVersionHistory throws VersionException for a node that is not versionable before
		// either null check here is reached.
		VersionHistory versionHistory = getVersionHistory(); 
		if (versionHistory == null) {
			// Both a missing history and a missing version name are reported as
			// ItemExistsException.
			throw new ItemExistsException("There is not version");
		}
		
		Version version = versionHistory.getVersion(versionName);
		if (version == null) {
			throw new ItemExistsException("There is not version [NAME : " + versionName + "]");
		}
		
		restore(version, removeExisting);
	}
	
	/**
	 * The node must pass the versionable, lock, checked-out, protection and no-unsaved-changes
	 * checks before VersionStorage.restore receives it.
	 */
	public void restore(Version version, boolean removeExisting) throws VersionException, ItemExistsException, UnsupportedRepositoryOperationException, LockException, RepositoryException {
		
		if (!isNodeType("mix:versionable")) {
			throw new VersionException("The node[NAME : " + getName() + "] is not versionable");
		}
		
		if (isLocked(getSession())) {
			throw new LockException("The node[NAME : " + getName() + "] is locked");
		}

		if (!isCheckedOut()) {
			throw new VersionException("The node[NAME : " + getName() + "] is already checked-in");
		}
		
		//
		// ConstraintViolation : isProtected
		if (isProtected()) {
			throw new ConstraintViolationException(getName() + " is protected");
		}

		NodeInfo[] transientNodeInfos = getStorage().getTransientNodeInfo(getNodeInfo());
		if (transientNodeInfos.length > 0) {
			throw new InvalidItemStateException("There is unsaved changes pending on the node[NAME : " + getName() + "]");
		}
		
		VersionStorage versionStorage = ((RepositoryImpl)getSession().getRepository()).getVersionStorage((SessionImpl)getSession());
		versionStorage.restore(this, version, removeExisting);
		
		return;
	}

	public void restore(Version version, String relPath, boolean removeExisting) throws PathNotFoundException, ItemExistsException, VersionException, ConstraintViolationException, UnsupportedRepositoryOperationException, LockException, InvalidItemStateException, RepositoryException {
		// Restoring to another path always throws UnsupportedRepositoryOperationException.
		throw new UnsupportedRepositoryOperationException();
	}

	/**
	 * This works like restore by name, but looks the version up by label through the history.
	 */
	public void restoreByLabel(String versionLabel, boolean removeExisting) throws VersionException, ItemExistsException, UnsupportedRepositoryOperationException, LockException, InvalidItemStateException, RepositoryException {
		VersionHistory versionHistory = getVersionHistory(); 
		if (versionHistory == null) {
			throw new ItemExistsException("There is not version");
		}
		
		Version version = versionHistory.getVersionByLabel(versionLabel);
		if (version == null) {
			throw new ItemExistsException("There is not versionLabel [NAME : " + versionLabel + "]");
		}
		
		restore(version, removeExisting);
	}

	public VersionHistory getVersionHistory() throws UnsupportedRepositoryOperationException, RepositoryException {
		if (!isNodeType("mix:versionable")) {
			throw new VersionException("The node[NAME : " + getName() + "] is not versionable");
		}
		
		// A versionable node with no edv:versionHistory property yields null, which both restore
		// variants turn into an ItemExistsException.
		PropertyInfo propertyInfo = getStorage().getChildProperty(getNodeInfo(), "edv:versionHistory");
		if (propertyInfo == null) {
			return null;
		}
		
		NodeInfo nodeInfo = propertyInfo.getValueInfo().getReference();
		// The referenced NodeInfo is renamed to edv:versionHistory before it is wrapped, so the
		// wrapper's name is fixed rather than taken from storage.
		nodeInfo.setName("edv:versionHistory");
		return new VersionHistoryImpl(getWorkspaceInternal(), nodeInfo);
	}

	public Version getBaseVersion() throws UnsupportedRepositoryOperationException, RepositoryException {
		if (!isNodeType("mix:versionable")) {
			throw new VersionException("The node[NAME : " + getName() + "] is not versionable");
		}
		
		// This follows the same pattern as getVersionHistory, reading edv:baseVersion and renaming
		// the referenced info to edv:version.
		PropertyInfo propertyInfo = getStorage().getChildProperty(getNodeInfo(), "edv:baseVersion");
		if (propertyInfo == null) {
			return null;
		}
		
		NodeInfo nodeInfo = propertyInfo.getValueInfo().getReference();
		nodeInfo.setName("edv:version");
		return new VersionImpl(getWorkspaceInternal(), nodeInfo);
	}

	@Override
	public void save() throws AccessDeniedException, ConstraintViolationException, InvalidItemStateException, ReferentialIntegrityException, VersionException, LockException, RepositoryException {
		
		// A missing mandatory property or child node throws before the storage save, so nothing
		// under this node is saved on a failure.
		check4save();
		
		NodeInfo[] savedNodeInfos = getStorage().getTransientNodeInfo(getNodeInfo());
		getStorage().saveNode(getNodeInfo());
	}

	/**
	 * Removes the name of each property present from the map of mandatory names; any left over are
	 * joined with ','. For example, mandatory {title, body} with only title present fails with a
	 * message ending in "body". Only this node's direct properties and children are checked.
	 */
	private void check4save() throws AccessDeniedException, ConstraintViolationException, InvalidItemStateException, ReferentialIntegrityException, VersionException, LockException, RepositoryException {
		// check1. mandatory property가 존재여부 체크
		HashMap mandatoryProperties = getMandatoryProperty();
		// The cached iterator is used, so the properties are read once before the names are
		// removed.
		PropertyIterator pi = getProperties();
        while (pi.hasNext()) {
    		Property property = pi.nextProperty();
    		mandatoryProperties.remove(property.getName());
        }
        if (mandatoryProperties.size() > 0) {
			String[] notExistedProperties = new String[mandatoryProperties.size()];
			Iterator ki = mandatoryProperties.keySet().iterator();
			int i = 0;
			while (ki.hasNext()) {
				String name = (String)ki.next();
				notExistedProperties[i++] = name;
			}
			String message = "Can't save because mandatory property is not existed " + Strings.join(notExistedProperties, ",");
			Logger.error(Logger.LOG_RANGE_ENGINE, message);
			throw new ConstraintViolationException(message);
        }
        
		// check2. mandatory child node가 존재여부 체크
		HashMap mandatoryNodes = getMandatoryChildNode();
        // The same subtraction is applied to child node names, and it runs only after the property
        // check has passed.
        NodeIterator ni = getNodes();
        while (ni.hasNext()) {
			Node node = ni.nextNode();
			mandatoryNodes.remove(node.getName());
        }
        if (mandatoryNodes.size() > 0) {
			String[] notExistedNodes = new String[mandatoryNodes.size()];
			Iterator ki = mandatoryNodes.keySet().iterator();
			int i = 0;
			while (ki.hasNext()) {
				String name = (String)ki.next();
				notExistedNodes[i++] = name;
			}
			String message = "Can't save because mandatory Node is not existed " + Strings.join(notExistedNodes, ",");
			Logger.error(Logger.LOG_RANGE_ENGINE, message);
			throw new ConstraintViolationException(message);
        }
	}
	
	/**
	 * The map is keyed by definition name, so the same name from several types is kept once, and
	 * the later type, a mixin after the primary, overwrites the value.
	 */
	private HashMap getMandatoryProperty() throws RepositoryException {
		NodeType[] nodeTypes = getAllNodeTypes();
		HashMap list = new HashMap();
		for (int i = 0; i < nodeTypes.length; i++) {
			PropertyDef[] propertyDefs = nodeTypes[i].getPropertyDefs();
			for (int j = 0; j < propertyDefs.length; j++) {
				PropertyDef propertyDef = propertyDefs[j];
				if (propertyDef.isMandatory()) {
					list.put(propertyDef.getName(), propertyDef);
				}
			}
		}
		return list;
	}
	
	/**
	 * This is built the same way as the mandatory map, but keeps the auto-created property
	 * definitions.
	 */
	private HashMap getAutoCreateProperty() throws RepositoryException {
		NodeType[] nodeTypes = getAllNodeTypes();
		HashMap list = new HashMap();
		for (int i = 0; i < nodeTypes.length; i++) {
			PropertyDef[] propertyDefs = nodeTypes[i].getPropertyDefs();
			for (int j = 0; j < propertyDefs.length; j++) {
				PropertyDef propertyDef = propertyDefs[j];
				if (propertyDef.isAutoCreate()) {
					list.put(propertyDef.getName(), propertyDef);
				}
			}
		}
		return list;
	}
	
	/**
	 * A mandatory "*" definition keeps the key "*", which no real child name removes in
	 * check4save.
	 */
	private HashMap getMandatoryChildNode() throws RepositoryException {
		NodeType[] nodeTypes = getAllNodeTypes();
		HashMap list = new HashMap();
		for (int i = 0; i < nodeTypes.length; i++) {
			NodeDef[] nodeDefs = nodeTypes[i].getChildNodeDefs();
			for (int j = 0; j < nodeDefs.length; j++) {
				NodeDef nodeDef = nodeDefs[j];
				if (nodeDef.isMandatory()) {
					list.put(nodeDef.getName(), nodeDef);
				}
			}
		}
		return list;
	}

	/**
	 * This is built the same way, but keeps the auto-created child node definitions.
	 */
	private HashMap getAutoCreateChildNode() throws RepositoryException {
		NodeType[] nodeTypes = getAllNodeTypes();
		HashMap list = new HashMap();
		for (int i = 0; i < nodeTypes.length; i++) {
			NodeDef[] nodeDefs = nodeTypes[i].getChildNodeDefs();
			for (int j = 0; j < nodeDefs.length; j++) {
				NodeDef nodeDef = nodeDefs[j];
				if (nodeDef.isAutoCreate()) {
					list.put(nodeDef.getName(), nodeDef);
				}
			}
		}
		return list;
	}
	
	@Override
	public void remove() throws VersionException, LockException, ConstraintViolationException, RepositoryException {
		
		Logger.info(Logger.LOG_RANGE_ENGINE, "Start to remove the node[NAME: " + getName() + "]");
		// Version history nodes and version nodes are removed by their own wrappers and skip
		// removeInternal's checks; a version history test comes before the version test.
		if (isNodeType("nt:versionHistory")) {
			VersionHistoryImpl versionHistory = new VersionHistoryImpl(getWorkspaceInternal(), getNodeInfo());
			versionHistory.remove();
			return;
		} else if (isNodeType("nt:version")) {
			VersionImpl version = new VersionImpl(getWorkspaceInternal(), getNodeInfo());
			version.remove();
			return;
		}
			
		removeInternal();
	}
	
	/**
	 * Runs the lock, check-out and protection checks, then removes the children depth-first before
	 * deleting this node. A child that fails its checks throws after earlier siblings' subtrees
	 * have already been deleted through storage.
	 */
	protected void removeInternal() throws VersionException, LockException, ConstraintViolationException, RepositoryException {
		//
		// ConstraintViolation : isLocked
		if (isLocked(getSession())) {
			throw new LockException(getName() + " is locked");
		}
		
		//
		// ConstraintViolation : isCheckout
		if (!isCheckedOut(getSession())) {
			throw new VersionException(getName() + " is in check-in");
		}
		
		//
		// ConstraintViolation : isProtected
		if (isProtected()) {
			throw new ConstraintViolationException(getName() + " is protected");
		}
		
		NodeIterator ni = getNodes();
		while (ni.hasNext()) {
			NodeImpl node = (NodeImpl)ni.nextNode();
			// Recursion goes through removeInternal, so each descendant passes its own lock,
			// check-out and protection checks.
			node.removeInternal();
		}
		getStorage().deleteNode(getNodeInfo(), true);
	}

	public Node getNextNode() throws RepositoryException {
		// Storage picks the sibling that follows; null when this node is the last one.
		NodeInfo next = getStorage().getNextNode(getNodeInfo());
		if (next == null) {
			return null;
		}
		return getWorkspaceInternal().loadNode(next);
	}
}
