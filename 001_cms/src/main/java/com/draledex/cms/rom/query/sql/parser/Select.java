/*
 * Holds a parsed select clause: limit bounds, a distinct flag, an optional aggregate function with
 * alias, an optional seq range, and the selected fields with their aliases. The parser fills it
 * through the setters. toString and visit replay the parts in the same order: limit, function,
 * distinct, then fields. Neither of them includes seq.
 */
package com.draledex.cms.rom.query.sql.parser;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Iterator;

public class Select {
	/**
	 * -1 means no limit. toString and visit report a limit only when first is 0 or more.
	 */
	protected int first = -1;
	protected int last = -1;
	protected boolean distinct = false;
	/**
	 * Set at most once: setFunction throws IllegalStateException on a second call, and
	 * setFunctionAlias follows the same rule for functionAlias.
	 */
	protected String function = null;
	protected String functionAlias = null;
	/**
	 * The map keys are Field objects and the values are an alias or null, in the order of the query.
	 */
	protected HashMap fields = new LinkedHashMap();
	protected SeqField seq = null;
	
	public Select() { }

	public boolean hasSeq() {
		if (seq != null)
			return true;
		else
			return false;
	}
	
	public SeqField getSeq() {
		return seq;
	}

	public void setSeq(SeqField seq) {
		this.seq=seq;
	}
	
	public int getFirst() {
		return first;
	}

	public int getLast() {
		return last;
	}

	public boolean hasDistinct() {
		return distinct;
	}
	
	public HashMap getFields() {
		return fields;
	}

	public void setLimit(int first, int last) {
		this.first = first;
		this.last = last;
	}

	public void setDistinct(boolean distinct) {
		this.distinct = distinct;
	}

	public void setFunction(String function) {
		if(this.function != null) {
			throw new IllegalStateException("Function is allready set");
		}
		this.function = function;
	}

	public void setFunctionAlias(String alias) {
		if(functionAlias != null) {
			throw new IllegalStateException("Function alias is allready set");
		}
		functionAlias = alias;
	}

	public String getFunctionAlias() {
		return functionAlias;
	}

	public void addField(Field field, String alias) {
		fields.put(field, alias);
	}

	public void addField(Field field) {
		fields.put(field, null);
	}

	/**
	 * Falls back to the field's getDBField when the field has no alias or is not in the map.
	 */
	public String getAlias(Field field) {
		String alias = (String)fields.get(field);
		if(alias == null)
			return field.getDBField();
		else
			return alias;
	}

	/**
	 * Matching ignores case, so the parser's lowercase "count" and any other spelling both match.
	 */
	public boolean isCount() {
		return "Count".equalsIgnoreCase(function);
	}

	public boolean isMin() {
		return "Min".equalsIgnoreCase(function);
	}

	public boolean isMax() {
		return "Max".equalsIgnoreCase(function);
	}
	
	public boolean isSum() {
		return "Sum".equalsIgnoreCase(function);
	}
	
	public boolean isAvg() {
		return "Avg".equalsIgnoreCase(function);
	}

	/**
	 * For limit 0 10, count, distinct and one field x with function alias n, this builds "SELECT
	 * LIMIT 0 10 COUNT( DISTINCT x ) AS n", where x is the field's getDBField. The function checks
	 * are exclusive, so at most one function name is printed.
	 */
	public String toString() {
		StringBuffer result = new StringBuffer("SELECT");
		if(getFirst() >= 0)
			result.append(" LIMIT " + getFirst() + " " + getLast());
		if(isCount())
			result.append(" COUNT");
		else if (isMin())
			result.append(" MIN");
		else if (isMax())
			result.append(" MAX");
		else if (isSum())
			result.append(" SUM");
		else if (isAvg())
			result.append(" AVG");
		if(function != null)
			result.append("(");
		if(hasDistinct())
			result.append(" DISTINCT");
		for(Iterator i = fields.keySet().iterator(); i.hasNext();) {
			Field field = (Field)i.next();
			result.append(" "+field.getDBField());
			Object alias = fields.get(field);
			if(alias != null)
				result.append(" AS " + alias);
			if(i.hasNext())
				result.append(",");
		}
		if(function != null) {
			result.append(" )");
			if(functionAlias != null)
				result.append(" AS " + functionAlias);
		}
		return result.toString();
	}

	/**
	 * Calls visitSelect first, then visitSelectLimit, the one matching function callback,
	 * visitSelectDistinct, and one visitSelectField per field in insertion order. A missing alias
	 * is passed on as null.
	 */
	public void visit(QuerySelectVisitor visitor) {
		visitor.visitSelect(this);
		if(getFirst() >= 0)
			visitor.visitSelectLimit(this, getFirst(), getLast());
		if(isCount())
			visitor.visitSelectCount(this);
		else if (isMin())
			visitor.visitSelectMin(this);
		else if (isMax())
			visitor.visitSelectMax(this);
		else if (isSum())
			visitor.visitSelectSum(this);
		else if (isAvg())
			visitor.visitSelectAvg(this);
		if(hasDistinct())
			visitor.visitSelectDistinct(this);
		for(Iterator i = fields.keySet().iterator(); i.hasNext();) {
			Object name = i.next();
			Object alias = fields.get(name);
			visitor.visitSelectField(this, (Field)name, (String)alias);
		}
	}
}
