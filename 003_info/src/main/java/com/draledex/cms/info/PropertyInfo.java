/*
 * Describes one property of an item: a ValueInfo plus an int type code that setValueInternal
 * copies from whichever value is attached. The property registers itself as a listener on its
 * current value and drops that registration when the value is replaced, so a change to a replaced
 * value no longer marks this property modified. Its XML reuses the base element renamed
 * "propertyInfo" with isNode="false" and adds the wrapped value and the type code. type2String and
 * string2type translate codes 0 through 9 to and from names.
 */
package com.draledex.cms.info;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.ValueFormatException;

import java.io.Serializable;

import org.jdom.Element;

public class PropertyInfo extends ItemInfo 
implements ValueListener, Serializable {

	private ValueInfo valueInfo;
	/**
	 * Taken from the attached value's type, or 0 when there is no value; setType can overwrite it
	 * with any number.
	 */
	private int propertyType = 0;

	public final static String TYPENAME_STRING = "String";
	public final static String TYPENAME_BINARY = "Binary";
	public final static String TYPENAME_LONG = "Long";
	public final static String TYPENAME_DOUBLE = "Double";
	public final static String TYPENAME_DATE = "Date";
	public final static String TYPENAME_BOOLEAN = "Boolean";
	public final static String TYPENAME_NAME = "Name";
	public final static String TYPENAME_PATH = "Path";
	public final static String TYPENAME_REFERENCE = "Reference";
	/**
	 * type2String has no code that yields this name either.
	 */
	public final static String TYPENAME_NAMESPACE = "Namespace";
	public final static String TYPENAME_UNDEFINED = "undefined";

	/**
	 * The propertyType text must parse as an int or NumberFormatException is thrown, but
	 * setValueInternal then replaces the parsed code with the rebuilt value's getType. The
	 * valueInfo child must hold at least one element, since get(0) on an empty list throws.
	 */
	public void fromXml(org.jdom.Element element) 
	{
		super.fromXml(element);
		
		String propertyType_string = element.getChild("propertyType").getText();
		propertyType = Integer.parseInt(propertyType_string);
		
		Element valueInfo_element = element.getChild("valueInfo");
		// values are always read back as SimpleValueInfo
		SimpleValueInfo simpleValueInfo = new SimpleValueInfo(); 
		simpleValueInfo.fromXml((Element)valueInfo_element.getChildren().get(0));
		this.setValueInternal(simpleValueInfo);
	}
	
	/**
	 * valueInfo must be set, because its toXml is called directly; fromXml looks children up by
	 * name, so writing the value before the type does no harm.
	 */
	public Element toXml()
	{
		Element result = super.toXml();
		result.setName("propertyInfo");
		result.setAttribute("isNode", "false");
		
		Element valueInfo_element = new Element("valueInfo");
		valueInfo_element.addContent(this.valueInfo.toXml());
		result.addContent(valueInfo_element);
		
		Element propertyType_element = new Element("propertyType");
		propertyType_element.setText(Integer.toString(propertyType));
		result.addContent(propertyType_element);
		
		return result;
	}
	
	public int getType() {
		return this.propertyType;
	}

	public void setType(int type) {
		this.propertyType = type;
	}

	public long getLength()
		throws ValueFormatException, RepositoryException {

		if (valueInfo == null)
			return 0;

		return valueInfo.getLength();
	}

	public short getXmlType() {
		return super.getXmlNodeType();
	}

	public void setXmlType(short xmlType) {
		super.setXmlNodeType(xmlType);
	}

	public PropertyInfo() {
		
	}
	
	/**
	 * This constructor and the three that add only a value leave the node type at 999, while the
	 * storage-name constructors without a value set ATTRIBUTE_NODE.
	 */
	public PropertyInfo(String qname) {
		super(qname);
	}

	public PropertyInfo(String storageName, String qname) {
		super(storageName, qname);
		setXmlNodeType(org.w3c.dom.Node.ATTRIBUTE_NODE);
	}

	public PropertyInfo(String storageName, String uuid, String qname) {
		super(storageName, uuid, qname);
		setXmlNodeType(org.w3c.dom.Node.ATTRIBUTE_NODE);
	}

	public PropertyInfo(String storageName, String uuid, String qname, short xmlNodeType) {
		super(storageName, uuid, qname);
		setXmlNodeType(xmlNodeType);
	}

	public PropertyInfo(String qname, ValueInfo value) {
		super(qname);
		setValueInternal(value);
	}

	public PropertyInfo(String storageName, String qname, ValueInfo value) {
		super(storageName, qname);
		setValueInternal(value);
	}

	public PropertyInfo(String storageName, String uuid, String qname, ValueInfo value) {
		super(storageName, uuid, qname);
		setValueInternal(value);
	}

	public PropertyInfo(String storageName, String uuid, String qname, short xmlNodeType, ValueInfo value) {
		super(storageName, uuid, qname);
		setXmlNodeType(xmlNodeType);
		setValueInternal(value);
	}

	/**
	 * Detaches from the old value before attaching to the new one, so the old value is no longer
	 * asked to call back. It does not mark the item modified, which lets constructors and fromXml
	 * use it; setValueInfo adds setModified itself.
	 */
	private void setValueInternal(ValueInfo value) {
		clearValues();
		if (value == null)
			propertyType = 0;
		else
			propertyType = value.getType();
		if (value != null)
			value.addListener(this);
		this.valueInfo = value;
	}

	private void clearValues() {
		if (valueInfo != null)
			valueInfo.removeListener(this);
	}

	public ValueInfo getValueInfo() {
		return valueInfo;
	}

	public void setValueInfo(ValueInfo value) {
		setModified();
		setValueInternal(value);
	}

	public boolean isNode() {
		return false;
	}

	/**
	 * Called by the attached value when it changes; the argument is not used.
	 */
	public void notifyChange(ValueInfo valueInfo) {
		setModified();
	}

	/**
	 * For example, 3 gives "Long" and 0 gives "undefined"; any code outside 0 to 9 throws.
	 */
	public static String type2String(int type) {
		switch (type) {
		case 1:
			return TYPENAME_STRING;
		case 2:
			return TYPENAME_BINARY;
		case 3:
			return TYPENAME_LONG;
		case 4:
			return TYPENAME_DOUBLE;
		case 5:
			return TYPENAME_DATE;
		case 6:
			return TYPENAME_BOOLEAN;
		case 7:
			return TYPENAME_NAME;
		case 8:
			return TYPENAME_PATH;
		case 9:
			return TYPENAME_REFERENCE;
		case 0:
			return TYPENAME_UNDEFINED;
		default:
			throw new IllegalArgumentException("unknown type: " + type);
		}
	}

	/**
	 * Matching ignores case. "Namespace" is not accepted and throws, but every output of
	 * type2String can be turned back into a code.
	 */
	public static int string2type(String typeName) {
		if (typeName.equalsIgnoreCase(TYPENAME_STRING))
			return 1;
		else if (typeName.equalsIgnoreCase(TYPENAME_BINARY))
			return 2;
		else if (typeName.equalsIgnoreCase(TYPENAME_BOOLEAN))
			return 6;
		else if (typeName.equalsIgnoreCase(TYPENAME_LONG))
			return 3;
		else if (typeName.equalsIgnoreCase(TYPENAME_DOUBLE))
			return 4;
		else if (typeName.equalsIgnoreCase(TYPENAME_DATE))
			return 5;
		else if (typeName.equalsIgnoreCase(TYPENAME_NAME))
			return 7;
		else if (typeName.equalsIgnoreCase(TYPENAME_PATH))
			return 8;
		else if (typeName.equalsIgnoreCase(TYPENAME_REFERENCE))
			return 9;
		else if (typeName.equalsIgnoreCase(TYPENAME_UNDEFINED))
			return 0;
		else
			throw new IllegalArgumentException("unknown type: " + typeName);
	}

	/**
	 * Throws when setType has stored a code outside 0 to 9.
	 */
	public String type2String() {
		return type2String(propertyType);
	}
}
