package com.draledex.cms.rom.query.sql.parser;

import java.util.Collection;
import java.util.Iterator;

/**
 * One node of a where clause: "and"/"or" over two constraints, "not" over the right operand, or
 * an operator over two values.
 */
public class Constraint {
	protected String operator;
	protected Object leftOperand;
	protected Object rightOperand;

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public Object getLeftOperand() {
		return leftOperand;
	}

	public void setLeftOperand(Object leftOperand) {
		this.leftOperand = leftOperand;
	}

	public Object getRightOperand() {
		return rightOperand;
	}

	public void setRightOperand(Object rightOperand) {
		this.rightOperand = rightOperand;
	}

	/**
	 * The and/or/not checks come before the null test, so a null operand there prints as "null"
	 * and does not become IS NULL.
	 */
	public String toString() {
		// Throws NullPointerException when no operator was set; "like" prints as "LIKE".
		String op = operator.toUpperCase();
		if ("and".equals(operator) || "or".equals(operator))
			return "(" + toString(leftOperand) + " " + op + " " + toString(rightOperand) + ")";
		if ("not".equals(operator))
			return "NOT (" + toString(rightOperand) + ")";
		// A comparison with NULL is never true in SQL, so = and != with a null right operand
		// become IS NULL and IS NOT NULL. Any other operator prints the word null.
		if (rightOperand == null && ("=".equals(operator) || "!=".equals(operator)))
			return toString(leftOperand) + ("=".equals(operator) ? " IS NULL" : " IS NOT NULL");
		return toString(leftOperand) + " " + op + " " + toString(rightOperand);
	}

	/**
	 * A String comes from a "..." literal and is quoted for SQL; whole numbers print without a
	 * fraction.
	 */
	protected static String toString(Object operand) {
		// Each quote is doubled for SQL, e.g. it's becomes 'it''s'.
		if (operand instanceof String)
			return "'" + ((String) operand).replaceAll("'", "''") + "'";
		if (operand instanceof Double) {
			double d = ((Double) operand).doubleValue();
			// 3.0 prints as "3" and 2.5 as "2.5"; infinities and NaN keep Double's own text.
			return d == Math.rint(d) && !Double.isInfinite(d) ? String.valueOf((long) d) : operand.toString();
		}
		// Each element is formatted by the same rules, e.g. [1.0, "a"] gives (1, 'a'); an empty
		// collection gives ().
		if (operand instanceof Collection) {
			StringBuffer result = new StringBuffer("(");
			for (Iterator i = ((Collection) operand).iterator(); i.hasNext();)
				result.append(toString(i.next()) + (i.hasNext() ? ", " : ""));
			return result.append(")").toString();
		}
		return String.valueOf(operand);
	}
}
