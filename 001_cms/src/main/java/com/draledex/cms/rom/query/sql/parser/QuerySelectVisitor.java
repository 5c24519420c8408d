/*
 * Callbacks for walking a Select. Select.visit calls them in a fixed order, with one
 * visitSelectField per field.
 */
package com.draledex.cms.rom.query.sql.parser;

public interface QuerySelectVisitor {
	void visitSelect(Select select);
	void visitSelectLimit(Select select, int first, int last);
	void visitSelectDistinct(Select select);
	void visitSelectCount(Select select);
	void visitSelectMax(Select select);
	void visitSelectMin(Select select);
	void visitSelectSum(Select select);
	void visitSelectAvg(Select select);
	void visitSelectField(Select select, Field field, String alias);
}
