package com.draledex.cms.rom.query.sql.parser;

/**
 * A '?' placeholder in a where clause.
 */
public class QMark {
	/**
	 * Holds no value; it always prints as a bare ?.
	 */
	public String toString() {
		return "?";
	}
}
