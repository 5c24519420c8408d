/*
 * Turns one parsed XPath into a SQL string in which each location step becomes a nested SELECT on
 * NODE, or on PROPERTYVALUESET for a final attribute step. A step's parent test is the previous
 * step's query, the root-node condition, or a correlation to the outer row of the enclosing
 * predicate. Predicates are appended to their step's WHERE clause, and comparisons, contains() and
 * starts-with() become EXISTS subqueries on the attribute's VALUE. The aliases counter is shared
 * across this recursion and numbers every SELECT X1, X2 and onward, so each nested query can refer
 * to its outer row by a unique alias.
 */
package com.draledex.cms.rom;

import com.draledex.cms.Node;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.ItemInfo;
import com.draledex.cms.rom.query.sql.QueryUtil;
import com.draledex.cms.storage.impl.Constants;
import com.draledex.xml.xpath.XPathException;

import java.util.Iterator;
import java.util.List;

import org.jaxen.JaxenHandler;
import org.jaxen.expr.AllNodeStep;
import org.jaxen.expr.BinaryExpr;
import org.jaxen.expr.Expr;
import org.jaxen.expr.FunctionCallExpr;
import org.jaxen.expr.LiteralExpr;
import org.jaxen.expr.LocationPath;
import org.jaxen.expr.NameStep;
import org.jaxen.expr.NumberExpr;
import org.jaxen.expr.Predicate;
import org.jaxen.expr.Step;
import org.jaxen.expr.UnionExpr;
import org.jaxen.saxpath.Axis;
import org.jaxen.saxpath.SAXPathException;
import org.jaxen.saxpath.XPathReader;
import org.jaxen.saxpath.helpers.XPathReaderFactory;

/**
 * An XPath parsed by jaxen and converted to one SQL statement that selects the UUID of every
 * matching node (NODE) or property (PROPERTYVALUESET). A path starts at the workspace's root node;
 * a leading "//" matches at any depth below it. Supported: child steps, a last attribute step, name
 * tests with '*' and node(), '|', and predicates with and, or, not(), =, !=, <, <=, >, >=, contains()
 * and starts-with() over attributes, and child paths as existence tests.
 */
public class ROMXPath {
	/**
	 * Quoted SQL literal of Constants.SYSTEM_FLAG_NONE; each generated SELECT requires TUID to
	 * equal it.
	 */
	private static final String Z = "'" + Constants.SYSTEM_FLAG_NONE + "'";
	private final Expr expr;
	private final WorkspaceImpl workspace;
	/**
	 * Number of the last alias issued; toQuery resets it to zero, and path increments it for every
	 * step.
	 */
	private int aliases;

	private ROMXPath(Expr expr, WorkspaceImpl workspace) {
		this.expr = expr;
		this.workspace = workspace;
	}

	/**
	 * Parses with jaxen and keeps only the root expression; a syntax error arrives as
	 * SAXPathException and is rethrown as XPathException with the same message.
	 */
	public static ROMXPath createrROMXPath(String xpath, WorkspaceImpl workspace) throws XPathException {
		try {
			XPathReader reader = XPathReaderFactory.createReader();
			JaxenHandler handler = new JaxenHandler();
			reader.setXPathHandler(handler);
			reader.parse(xpath);
			return new ROMXPath(handler.getXPathExpr().getRootExpr(), workspace);
		} catch (SAXPathException e) {
			throw new XPathException(e.getMessage(), e);
		}
	}

	public SqlExpr getRootExpr() {
		return new SqlExpr();
	}

	public ItemInfo[] selectItems(Object context) throws XPathException, RepositoryException {
		// Builds the SQL and gives it to the workspace storage, returning the ItemInfo array the
		// storage produces.
		return workspace.getStorage().executeQuery4XPath(getRootExpr().toQuery());
	}

	public class SqlExpr {
		public String toQuery() throws XPathException {
			// Resetting the counter means repeated calls rebuild the same text, starting again at
			// X1.
			aliases = 0;
			return select(expr);
		}
	}

	private String select(Expr e) throws XPathException {
		if (e instanceof UnionExpr)
			return select(((UnionExpr) e).getLHS()) + " UNION " + select(((UnionExpr) e).getRHS());
		return path(e, null, null);
	}

	/**
	 * The UUIDs selected by a location path from the root (context null) or from the node aliased
	 * context; last is a condition on the VALUE of the last step, which must then be an attribute.
	 */
	private String path(Expr e, String context, String last) throws XPathException {
		// Inside a predicate (context set) only relative paths are accepted, while a top-level
		// relative path is treated like an absolute one that starts at the root.
		if (!(e instanceof LocationPath) || context != null && ((LocationPath) e).isAbsolute())
			throw unsupported(e);
		String sql = null;
		boolean anywhere = false;
		for (Iterator i = ((LocationPath) e).getSteps().iterator(); i.hasNext();) {
			Step step = (Step) i.next();
			// jaxen parses a leading "//" as a descendant-or-self::node() step; it is dropped only
			// as the first top-level step with no predicate and with a following step, and the
			// next step then searches every node of the workspace.
			if (sql == null && !anywhere && context == null && step.getAxis() == Axis.DESCENDANT_OR_SELF
					&& step instanceof AllNodeStep && step.getPredicates().isEmpty() && i.hasNext()) {
				anywhere = true;
				continue;
			}
			boolean isLast = !i.hasNext();
			// Child steps read NODE and a final attribute step reads PROPERTYVALUESET; a child
			// step that is last while a VALUE condition is pending is rejected, so comparisons
			// apply only to attributes.
			String table = step.getAxis() == Axis.CHILD && !(isLast && last != null) ? "NODE"
					: step.getAxis() == Axis.ATTRIBUTE && isLast ? "PROPERTYVALUESET" : null;
			if (table == null)
				throw unsupported(step);
			// For /a/b, X1 selects a with PUID set to the root condition and X2 selects b with
			// PUID IN (the X1 query); a first step in a predicate on X1 uses PUID = X1.UUID.
			String parent = sql != null ? "IN (" + sql + ")" : anywhere ? "IN (" + QueryUtil.workspaceNodes(root()) + ")"
					: context != null ? "= " + context + ".UUID" : root();
			String a = "X" + ++aliases;
			sql = "SELECT " + a + ".UUID FROM " + table + " " + a + " WHERE " + a + ".TUID IN (" + Z + "," + Z + ") AND "
					+ a + ".TSTATE IN (0,31,33) AND " + a + ".PUID " + parent + nameTest(a, step)
					+ (isLast && last != null ? " AND " + a + ".VALUE " + last : "");
			for (Iterator p = step.getPredicates().iterator(); p.hasNext();)
				sql += " AND " + condition(((Predicate) p.next()).getExpr(), a);
		}
		// This is reached by a path with no steps, such as "/" alone.
		if (sql == null)
			throw unsupported(e);
		return sql;
	}

	private String root() throws XPathException {
		if (workspace == null)
			return "IN (SELECT R.UUID FROM NODE R WHERE R.PREFIX = 'edv' AND R.NAME = 'root')";
		try {
			Node root = workspace.getRootNode();
			if (root == null)
				throw new XPathException("The workspace has no root node");
			// The returned text starts with "=" or "IN" because path appends it right after "PUID
			// ".
			return "= " + literal(root.getUUID());
		} catch (RepositoryException re) {
			throw new XPathException(re.getMessage(), re);
		}
	}

	private String nameTest(String a, Step step) throws XPathException {
		if (step instanceof AllNodeStep)
			return "";
		if (!(step instanceof NameStep))
			throw unsupported(step);
		String prefix = ((NameStep) step).getPrefix();
		String local = ((NameStep) step).getLocalName();
		// For example x gives NAME = 'x' AND PREFIX IS NULL, p:x adds PREFIX = 'p', p:* tests only
		// the prefix, and * alone adds nothing.
		String sql = "*".equals(local) ? "" : " AND " + a + ".NAME = " + literal(local);
		if (prefix.length() > 0 || sql.length() > 0)
			sql += " AND " + a + ".PREFIX " + (prefix.length() > 0 ? "= " + literal(prefix) : "IS NULL");
		return sql;
	}

	private String condition(Expr e, String a) throws XPathException {
		if (e instanceof LocationPath)
			return "EXISTS (" + path(e, a, null) + ")";
		if (e instanceof BinaryExpr) {
			BinaryExpr b = (BinaryExpr) e;
			String op = b.getOperator();
			if ("and".equals(op) || "or".equals(op))
				return "(" + condition(b.getLHS(), a) + " " + op.toUpperCase() + " " + condition(b.getRHS(), a) + ")";
			// The operator is kept only if it occurs in the listed set, and the path must be on
			// the left; for example @n >= 3 becomes EXISTS (… AND Xk.VALUE >= 3).
			if ("= != < <= > >=".indexOf(op) >= 0 && b.getLHS() instanceof LocationPath)
				return "EXISTS (" + path(b.getLHS(), a, op + " " + value(b.getRHS())) + ")";
			if ("= != < <= > >=".indexOf(op) >= 0 && b.getRHS() instanceof LocationPath)
				return "EXISTS (" + path(b.getRHS(), a, op.replace('<', '#').replace('>', '<').replace('#', '>') + " " + value(b.getLHS())) + ")";
		}
		if (e instanceof FunctionCallExpr) {
			String name = ((FunctionCallExpr) e).getFunctionName();
			List args = ((FunctionCallExpr) e).getParameters();
			if ("not".equals(name) && args.size() == 1)
				return "NOT " + condition((Expr) args.get(0), a);
			if (("contains".equals(name) || "starts-with".equals(name)) && args.size() == 2 && args.get(1) instanceof LiteralExpr) {
				// '!' is doubled first so that the escapes added for % and _ are not doubled
				// again; for example contains(@t,'50%') matches LIKE '%50!%%' ESCAPE '!'.
				String like = ("contains".equals(name) ? "%" : "") + ((LiteralExpr) args.get(1)).getLiteral()
						.replace("!", "!!").replace("%", "!%").replace("_", "!_") + "%";
				return "EXISTS (" + path((Expr) args.get(0), a, "LIKE " + literal(like) + " ESCAPE '!'") + ")";
			}
		}
		throw unsupported(e);
	}

	private String value(Expr e) throws XPathException {
		if (e instanceof LiteralExpr)
			return literal(((LiteralExpr) e).getLiteral());
		if (!(e instanceof NumberExpr))
			throw unsupported(e);
		double d = ((NumberExpr) e).getNumber().doubleValue();
		// Whole finite numbers print without a fraction, so 3.0 becomes 3 and 2.5 stays 2.5;
		// infinities are excluded because casting them to long would clamp them.
		return d == Math.rint(d) && !Double.isInfinite(d) ? String.valueOf((long) d) : String.valueOf(d);
	}

	private static String literal(String s) {
		// Doubles embedded single quotes, so O'Brien becomes 'O''Brien'.
		return "'" + s.replace("'", "''") + "'";
	}

	private static XPathException unsupported(Object e) {
		// Callers pass only an Expr or a Step, and the message quotes its XPath text.
		return new XPathException("Unsupported XPath expression : " + (e instanceof Expr ? ((Expr) e).getText() : ((Step) e).getText()));
	}
}
