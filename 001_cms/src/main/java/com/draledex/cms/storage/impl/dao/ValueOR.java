package com.draledex.cms.storage.impl.dao;

/**
 * One row of the VALUE table: the value of the property whose numeric ID it shares.
 */
public class ValueOR {
	private String id;
	/**
	 * The property type again. For 2, a binary value, the text is the file reference
	 * "storageName;uuid".
	 */
	private int type;
	private String value;

	public ValueOR() {
	}

	public ValueOR(String id, int type, String value) {
		this.id = id;
		this.type = type;
		this.value = value;
	}

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public int getType() { return type; }
	public void setType(int type) { this.type = type; }
	public String getValue() { return value; }
	public void setValue(String value) { this.value = value; }
}
