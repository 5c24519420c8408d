/*
 * Keeps ORDER BY fields and their directions in two lists whose entries match by index, and prints
 * the clause as given or with every direction inverted.
 */
package com.draledex.cms.rom.query.sql.parser;

import java.util.ArrayList;
import java.util.Collection;

public class OrderBy {
	protected ArrayList fields = new ArrayList();
	protected ArrayList ascending = new ArrayList();

	public void addField(Field field, boolean asc) {
		fields.add(field);
		ascending.add(Boolean.valueOf(asc));
	}

	public Collection getFields() {
		return fields;
	}

	public String toString() {
		return toString(false);
	}

	/**
	 * The same clause with every direction reversed.
	 */
	public String toStringByDesc() {
		return toString(true);
	}

	private String toString(boolean flip) {
		StringBuffer result = new StringBuffer("ORDER BY");
		for (int i = 0; i < fields.size(); i++) {
			// Inequality with flip inverts the direction: an ascending field prints DESC when flip
			// is true.
			boolean asc = ((Boolean) ascending.get(i)).booleanValue() != flip;
			result.append((i > 0 ? ", " : " ") + fields.get(i) + (asc ? " ASC" : " DESC"));
		}
		return result.toString();
	}
}
