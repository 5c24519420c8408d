/*
 * Wraps a nested Query as a from-clause source and prints it in parentheses.
 */
package com.draledex.cms.rom.query.sql.parser;

public class QuerySource {
	Query query = null;

	public QuerySource(Query query) {
		this.query = query;
	}

	public String toString() { return "("+query.toString()+")"; }
}
