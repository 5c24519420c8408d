/*
 * Models a query field fixed to the name "seq" that carries a start and an end index; toString and
 * the accessors for database field, alias and field all return empty strings.
 */
package com.draledex.cms.rom.query.sql.parser;

/**
 * TODO seq field를 지원해야함. Field를 Class화
 **/

public class SeqField extends Field {
	protected int startIndex = 0;
	protected int endIndex = 0;

	public SeqField(int startIndex, int endIndex) {
		super("seq");
		this.startIndex = startIndex;
		this.endIndex = endIndex;
	}
	public int getStartIndex() {
		return startIndex;
	}
	
	public int getEndIndex() {
		return endIndex;
	}
	public String toString() {
		return "";
	}

	public String getDBField() {
		return "";
	}

	public String getAlias() {
		return "";
	}

	public String getField() {
		return "";
	}
}
