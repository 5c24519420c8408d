/*
 * Holds the select, from, where and order-by clauses of one parsed statement.
 */
package com.draledex.cms.rom.query.sql.parser;

/**
 * A parsed statement. A select or from clause that the statement lacks reads as null.
 */
public class Query {
	protected Select select;
	protected From from;
	protected Where where;
	protected OrderBy orderBy;

	public Select getSelect() {
		// && binds before ||, so this gives null when no Select is set, or when it has no fields
		// and no function.
		return select == null || select.getFields().isEmpty() && select.function == null ? null : select;
	}

	public void setSelect(Select select) {
		this.select = select;
	}

	public From getFrom() {
		return from == null || from.sources.isEmpty() ? null : from;
	}

	public void setFrom(From from) {
		this.from = from;
	}

	public Where getWhere() {
		return where;
	}

	public void setWhere(Where where) {
		this.where = where;
	}

	public OrderBy getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(OrderBy orderBy) {
		this.orderBy = orderBy;
	}

	public String toString() {
		// Reads the select and from fields directly, not through the getters, so an empty clause
		// still prints.
		return select + " " + from + (where != null ? " " + where : "") + (orderBy != null ? " " + orderBy : "");
	}
}
