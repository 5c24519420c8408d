/*
 * Wraps the root constraint of a where clause; toString prints WHERE followed by the constraint's
 * SQL.
 */
package com.draledex.cms.rom.query.sql.parser;

public class Where {
	protected Constraint constraint;

	public Constraint getConstraint() {
		return constraint;
	}

	public void setConstraint(Constraint constraint) {
		this.constraint = constraint;
	}

	public String toString() {
		return "WHERE " + constraint;
	}
}
