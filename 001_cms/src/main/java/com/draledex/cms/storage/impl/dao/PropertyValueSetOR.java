package com.draledex.cms.storage.impl.dao;

/**
 * One row of the PROPERTYVALUESET view: a PROPERTY row with its VALUE. In tree and delete lists a TYPE of 0 marks a node row.
 */
public class PropertyValueSetOR extends PropertyOR {
	/**
	 * The property's value type. In the delete lists, 0 marks a node row and 2 a binary property.
	 */
	private int type;
	private String value;

	public int getType() { return type; }
	public void setType(int type) { this.type = type; }
	public String getValue() { return value; }
	public void setValue(String value) { this.value = value; }
}
