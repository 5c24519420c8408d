/*
 * Single callback for code that processes a whole Query.
 */
package com.draledex.cms.rom.query.sql.parser;

public interface QueryVisitor {
	void visitQuery(Query query);
}
