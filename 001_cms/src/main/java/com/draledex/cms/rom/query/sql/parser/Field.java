/*
 * Holds one field reference from a parsed statement: the text as written, an optional output
 * alias, the DB column set during conversion, and a type code that starts at 0. equals and
 * hashCode use only the written text, so alias, DB column and type don't affect matching in sets
 * or lists.
 */
package com.draledex.cms.rom.query.sql.parser;

/**
 * A field as written ("alias.name" or "name"). Once converted, the DB column replaces the name
 * and the alias part is kept.
 */
public class Field {
	protected String field;
	protected String alias;
	protected String dbField = null;
	protected int type = 0;

	public Field(String field) {
		this(field, null);
	}

	public Field(String field, String alias) {
		this.field = field;
		this.alias = alias;
	}

	public String getField() {
		return field;
	}

	public String getParent() {
		int dot = field.indexOf('.');
		return dot < 0 ? null : field.substring(0, dot);
	}

	public String getColumn() {
		return field.substring(field.indexOf('.') + 1);
	}

	public void setDBField(String dbField) {
		this.dbField = dbField;
	}

	public String getDBField() {
		if (dbField == null)
			return field;
		// Example: "n.title" with DB field "COL_T" gives "n.COL_T", while "title" gives just
		// "COL_T".
		return getParent() == null ? dbField : getParent() + "." + dbField;
	}

	public String getAlias() {
		return alias != null ? alias : getDBField();
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public boolean equals(Object o) {
		return o instanceof Field && field.equals(((Field) o).field);
	}

	public int hashCode() {
		return field.hashCode();
	}

	public String toString() {
		return getDBField();
	}
}
