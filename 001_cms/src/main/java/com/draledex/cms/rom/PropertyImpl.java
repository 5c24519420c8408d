/*
 * Implements a property item whose value lives in the ValueInfo held by its PropertyInfo. Each
 * setter builds or takes a ValueInfo and sets an xml type where needed. It then goes through
 * setValueInternal, which updates the in-memory info and then storage. Getters check that a value
 * exists and read it through a new ValueImpl wrapped around the stored info. Saving, definition
 * lookup and node resolution all lean on the parent node, the storage or the workspace.
 */
package com.draledex.cms.rom;

import com.draledex.cms.AccessDeniedException;
import com.draledex.cms.InvalidItemStateException;
import com.draledex.cms.ItemExistsException;
import com.draledex.cms.ItemNotFoundException;
import com.draledex.cms.Node;
import com.draledex.cms.PathNotFoundException;
import com.draledex.cms.Property;
import com.draledex.cms.ReferentialIntegrityException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.UnImplementedMethodException;
import com.draledex.cms.Value;
import com.draledex.cms.ValueFormatException;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.PropertyInfo;
import com.draledex.cms.info.ReferenceInfo;
import com.draledex.cms.info.SimpleValueInfo;
import com.draledex.cms.info.ValueInfo;
import com.draledex.cms.internal.common.Logger;
import com.draledex.cms.lock.LockException;
import com.draledex.cms.nodetype.ConstraintViolationException;
import com.draledex.cms.nodetype.NoSuchNodeTypeException;
import com.draledex.cms.nodetype.NodeType;
import com.draledex.cms.nodetype.PropertyDef;
import com.draledex.cms.version.VersionException;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

public class PropertyImpl extends ChildItem implements Property{

	PropertyImpl(WorkspaceImpl workspace, PropertyInfo propertyInfo) {
		super(workspace, propertyInfo);
	}
	
	/**
	 * A property has no save of its own here; it is persisted by saving its parent node.
	 */
	public void save() throws AccessDeniedException, ConstraintViolationException, InvalidItemStateException, ReferentialIntegrityException, VersionException, LockException,RepositoryException {
		Node parentNode = getParent();
		parentNode.save();
	}
	
	public Node getParent() throws ItemNotFoundException, AccessDeniedException, RepositoryException{
		return (Node)getParentInternal();
	}
	
	public void setValue(Value value) 
		throws ValueFormatException, VersionException, LockException, 
		    ConstraintViolationException, RepositoryException{
			// checkValue runs before the cast, so a Value of another class is rejected with a
			// RepositoryException rather than a ClassCastException.
			checkValue(value);
			ValueImpl newValue = (ValueImpl)value;
			setValueInternal(newValue.getValueInfoInternal());
		}
	
	/**
	 * A null value is not an instance of ValueImpl, so null is rejected here too.
	 */
	private void checkValue(Value value) throws RepositoryException{
		if (value instanceof ValueImpl) 
			return;
			throw new RepositoryException("You can use only ValueImpl!!");
	}
	
	/**
	 * The in-memory info is updated before the storage write, so if storage throws, the info
	 * already holds the new value.
	 */
	private void setValueInternal(ValueInfo newValueInfo) throws RepositoryException{
		getPropertyInfo().setValueInfo(newValueInfo);
		
		// property type 정보가 value으로 부터 들어오니까....
		getStorage().setPropertyValue(getPropertyInfo(), newValueInfo.getValue(), newValueInfo.getType());
	}
	
	public void setValue(String value) throws ValueFormatException, VersionException, LockException, ConstraintViolationException, RepositoryException{
		// Strings use type code 1 and xml type 3; the other scalar setters below use xml type 2.
		ValueInfo newValueInfo = new SimpleValueInfo(value, 1);
		getPropertyInfo().setXmlType((short) 3);
		setValueInternal(newValueInfo);
	}

	public void setValue(InputStream value) throws ValueFormatException, VersionException, LockException, ConstraintViolationException, RepositoryException{
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)");
	}
	public void setValue(InputStream value, String fileName) throws ValueFormatException, VersionException, LockException, ConstraintViolationException, RepositoryException{
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)");
	}
	public void setFile(String url) throws ValueFormatException,
												VersionException,
												LockException,
												ConstraintViolationException,
												RepositoryException{
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)");
	}
	
	public void setValue(long value) throws ValueFormatException, VersionException, LockException, ConstraintViolationException, RepositoryException{
		// The long is stored as decimal text, for example 42 becomes "42" with code 3.
		ValueInfo newValueInfo = new SimpleValueInfo(String.valueOf(value), 3);
		getPropertyInfo().setXmlType((short) 2);
		setValueInternal(newValueInfo);
	}
	
	public void setValue(double value) throws ValueFormatException, VersionException, LockException, ConstraintViolationException, RepositoryException{
		// String.valueOf gives forms such as "1.5", and for large magnitudes exponent form such as
		// "1.0E10".
		ValueInfo newValueInfo = new SimpleValueInfo(String.valueOf(value), 4);
		getPropertyInfo().setXmlType((short) 2);
		setValueInternal(newValueInfo);
	}
	
	public void setValue(Calendar value) throws ValueFormatException, VersionException, LockException, ConstraintViolationException, RepositoryException{
		// The value text starts empty and the date is attached separately through setDate before
		// the write.
		SimpleValueInfo newValueInfo = new SimpleValueInfo("", 5);
		getPropertyInfo().setXmlType((short) 2);
		newValueInfo.setDate(value);
		setValueInternal(newValueInfo);
	}
		
	public void setValue(boolean value) throws ValueFormatException, VersionException, LockException, ConstraintViolationException, RepositoryException{
		// Stored as the text "true" or "false" with code 6.
		ValueInfo newValueInfo = new SimpleValueInfo(String.valueOf(value), 6);
		getPropertyInfo().setXmlType((short) 2);
		setValueInternal(newValueInfo);
	}
	
	public void setValue(Node value) throws ValueFormatException, VersionException, LockException, ConstraintViolationException, RepositoryException{
		// The Node must be a NodeImpl or the cast fails. For storage "ws", id "12" and name "doc",
		// the stored text is "ws;12;doc".
		NodeImpl node = (NodeImpl)value;
		NodeInfo nodeInfo = node.getNodeInfo();
		
		// storage name;id;name
		String data = nodeInfo.getStorageName()+";"+nodeInfo.getId()+";"+nodeInfo.getName();
		ValueInfo newValueInfo = new SimpleValueInfo(data, 9);
		getPropertyInfo().setXmlType((short) 2);
		setValueInternal(newValueInfo);
	}
	
	String getValueInternal(){
		// Reads the raw text directly, without wrapping it in a ValueImpl.
		return getPropertyInfo().getValueInfo().getValue();
	}
	
	/**
	 * Unlike the typed getters, this returns null when no value is set. Each call wraps the info
	 * in a new ValueImpl.
	 */
	public Value getValue() throws ValueFormatException, RepositoryException{
		if (getPropertyInfo().getValueInfo() == null)
			return null;
		
		return new ValueImpl(getPropertyInfo().getValueInfo());
	}
	
	/**
	 * Used by ParentItem when inserting a property, to pass its value text to storage; null when
	 * unset.
	 */
	public String value2String() throws ValueFormatException, RepositoryException{
		if (getPropertyInfo().getValueInfo() == null)
			return null;
		
		return ((ValueImpl)getValue()).getValue();
	}

	/**
	 * The typed getters throw ValueFormatException naming the property when unset; the conversion
	 * itself is done by ValueImpl.
	 */
	public String getString() throws ValueFormatException, RepositoryException{
		if (getPropertyInfo().getValueInfo() == null)
			throw new ValueFormatException(getName()+" don't have value");
		
		return ((ValueImpl)getValue()).getString();
	}
	
	public InputStream getStream() throws ValueFormatException, RepositoryException{
		if (getPropertyInfo().getValueInfo() == null)
			throw new ValueFormatException(getName()+" don't have value");
		
		return ((ValueImpl)getValue()).getStream();
	}
	public void getStream(String url) throws ValueFormatException, IllegalStateException, RepositoryException {
		if (getPropertyInfo().getValueInfo() == null)
			throw new ValueFormatException(getName()+" don't have value");
		
		getValue().getStream(url);
	}

	public String getStreamPath() throws ValueFormatException, RepositoryException {
		if (getPropertyInfo().getValueInfo() == null)
			throw new ValueFormatException(getName()+" don't have value");
		
		return getValue().getStreamPath();
	}
	
	public void getStream(OutputStream output) throws ValueFormatException, RepositoryException{
		if (getPropertyInfo().getValueInfo() == null)
			throw new ValueFormatException(getName()+" don't have value");
		
		getValue().getStream(output);
	}
	
	public long getLong() throws ValueFormatException, RepositoryException{
		if (getPropertyInfo().getValueInfo() == null)
			throw new ValueFormatException(getName()+" don't have value");
		
		return ((ValueImpl)getValue()).getLong();
	}	
	
	public double getDouble() throws ValueFormatException, RepositoryException{
		if (getPropertyInfo().getValueInfo() == null)
			throw new ValueFormatException(getName()+" don't have value");
		
		return ((ValueImpl)getValue()).getDouble();
	}	
	
	public Calendar getDate() throws ValueFormatException, RepositoryException{
		if (getPropertyInfo().getValueInfo() == null)
			throw new ValueFormatException(getName()+" don't have value");
		
		return ((ValueImpl)getValue()).getDate();
	}	
	
	public boolean getBoolean() throws ValueFormatException, RepositoryException{
		if (getPropertyInfo().getValueInfo() == null)
			throw new ValueFormatException(getName()+" don't have value");
		
		return ((ValueImpl)getValue()).getBoolean();
	}	
	
	/**
	 * The presence check comes before the type check. The type must be the code 9 that
	 * setValue(Node) stores. The reference id is then resolved through the storage and loaded via
	 * the workspace.
	 */
	public Node getNode() throws ValueFormatException, RepositoryException{
		if (getPropertyInfo().getValueInfo() == null)
			throw new ValueFormatException(getName()+" don't have value");
		
		ValueImpl value = (ValueImpl)getValue();
		ValueInfo valueInfo = value.getValueInfoInternal();
		
		// 맞는지 체크
		if (getType() != 9) 
			throw new ValueFormatException("can't convert "+getPropertyInfo().type2String()+" to reference");
		
		ReferenceInfo reference = valueInfo.getReference();
		
		NodeInfo nodeInfo = getStorage().getNodeByUUID(reference.getReferenceId());
		ChildItem item = getWorkspaceInternal().loadItem(nodeInfo);
		return (Node)item;
	}
	
	public long getLength() throws ValueFormatException, RepositoryException{
		if (getPropertyInfo().getValueInfo() == null)
			throw new ValueFormatException(getName()+" don't have value");
		// The length comes from ValueImpl, not from storage.
		ValueImpl value = (ValueImpl)getValue();
		return value.getLength();
	}
	
	public long[] getLengths() throws ValueFormatException, RepositoryException{
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)");
	}
	
	public PropertyDef getDefinition() throws RepositoryException{
		// The parent is cast to NodeImpl, and the property's own name is the lookup key.
		return getDefinition((NodeImpl)getParent(), this.getName());
	}
	
	private PropertyDef getDefinition(NodeImpl parentNode, String childPropertyName) 
	    throws ItemExistsException, PathNotFoundException, NoSuchNodeTypeException, 
           LockException, VersionException, ConstraintViolationException, RepositoryException{
		// Node types are searched in the order getAllNodeTypes() returns, and the first exact name
		// match wins. For example, if T1 and T2 both define "title", T1's definition is returned.
		// No match throws ConstraintViolationException.
		NodeType[] nodeTypes = parentNode.getAllNodeTypes();
		
		for (int i=0;i < nodeTypes.length;i++){
			NodeType nodeType = nodeTypes[i];
			PropertyDef[] childPropertyDefs = nodeType.getPropertyDefs();
			for (int j=0;j < childPropertyDefs.length;j++){
				PropertyDef childPropertyDef = childPropertyDefs[j];
				if (childPropertyDef.getName().equals(childPropertyName))
					return childPropertyDef;
			}
		}
		
		throw new ConstraintViolationException(childPropertyName+" can't be added to "+parentNode.getName());
	}
	
	public int getType() throws RepositoryException{
		return getPropertyInfo().getType();
	}
	
	public PropertyInfo getPropertyInfo(){
		return (PropertyInfo)getItemInfo();
	}
	
	public void remove() throws VersionException, LockException, ConstraintViolationException, RepositoryException{
		Logger.info(Logger.LOG_RANGE_ENGINE, "Start to remove the node["
				+ "NAME: "+getName()+"]");
		// Deletes straight from storage rather than going through the parent's removeChild path.
		getStorage().deleteProperty(getPropertyInfo());
	}
	
	public Property getNextProperty() throws RepositoryException{
		// Returns null after the last property. PropertyIteratorImpl.prepare() advances with this
		// call.
		PropertyInfo next = getStorage().getNextProperty(getPropertyInfo());
		if (next == null) return null;
		return getWorkspaceInternal().loadProperty(next);
	}
		
}
