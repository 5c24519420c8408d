/*
 * Turns a parsed SQL-like query over node types into SQL against per-type views. convertQuery
 * parses the string with QueryParser into the query field, then resolves the select, where and
 * order-by fields to database columns through the property definitions of the from clause's node
 * types, and only after that swaps the node type names in the from clause for view names. The from
 * sources are then wrapped in filtering subqueries, the words true and false are quoted, and a
 * select with a sequence range nests the whole statement for row limits. The getters read the same
 * query field, so convertQuery must run first.
 */
package com.draledex.cms.rom.query.sql;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.internal.common.Logger;
import com.draledex.cms.nodetype.NodeType;
import com.draledex.cms.nodetype.NodeTypeManager;
import com.draledex.cms.nodetype.PropertyDef;
import com.draledex.cms.query.InvalidQueryException;
import com.draledex.cms.rom.WorkspaceImpl;
import com.draledex.cms.rom.query.sql.parser.Constraint;
import com.draledex.cms.rom.query.sql.parser.Field;
import com.draledex.cms.rom.query.sql.parser.From;
import com.draledex.cms.rom.query.sql.parser.OrderBy;
import com.draledex.cms.rom.query.sql.parser.Query;
import com.draledex.cms.rom.query.sql.parser.QueryParser;
import com.draledex.cms.rom.query.sql.parser.SeqField;
import com.draledex.cms.rom.query.sql.parser.Where;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ParserQueryConverter implements QueryConverter {
	private WorkspaceImpl workspace = null;

	private String inputQuery;
	private String outputQuery;
	/**
	 * Set only by convertQuery and read by every helper and getter, so it is null until a
	 * conversion has run.
	 */
	private Query query = null;

	public ParserQueryConverter(WorkspaceImpl workspace) {
		this.workspace = workspace;
	}

	/**
	 * 쿼리를 변환해서 Query 객체를 만들고, 변환된 Query문자열을 가져온다. 
	 */
	public String convertQuery(String queryString) throws InvalidQueryException, RepositoryException {
		inputQuery = queryString;
		QueryParser parser = new QueryParser();

		parser.setQueryString(inputQuery);
		try {
			// Parse IOExceptions are reported as InvalidQueryException with the same message.
			query = parser.parse();
		} catch (IOException ioe) {
			throw new InvalidQueryException(ioe.getMessage());
		}
		if (query.getSelect() == null) {
			throw new InvalidQueryException("There is not 'select' \n query : \n" + queryString);
		}
		if (query.getFrom() == null) {
			throw new InvalidQueryException("There is not 'from' \n query : \n" + queryString);
		}

		// The three field passes must come before convertFrom(), because convertColumn resolves
		// names through the from sources as node type names and convertFrom() replaces those names
		// with view names.
		convertSelect();
		convertWhere();
		convertOrderBy();
		convertFrom();
		// Assembles select text, the FROM built from the now view names, then the where and
		// order-by text or an empty string when a clause is absent.
		outputQuery = query.getSelect() + " " + convertFrom(query.getFrom()) + " " + (query.getWhere() != null ? query.getWhere().toString() : "") + " " + (query.getOrderBy() != null ? query.getOrderBy().toString() : "");
		// replaceAll rewrites every occurrence of the text true, and the next line every
		// occurrence of false, as a quoted string literal.
		outputQuery = outputQuery.replaceAll("true", "'true'");
		outputQuery = outputQuery.replaceAll("false", "'false'");
		// Sequence wrapping comes last so that it nests the fully assembled statement.
		outputQuery = convertSeq(outputQuery);
		Logger.info(Logger.LOG_RANGE_ENGINE, "ParserQueryConverter.convertQuery() \n inputQuery: \n" + inputQuery);
		Logger.info(Logger.LOG_RANGE_ENGINE, "ParserQueryConverter.convertQuery() \n convertedQuery: \n" + outputQuery);
		return outputQuery;
	}

	/**
	 * Each source becomes a subquery over that source that keeps only rows whose TUID is one of
	 * two fixed literals and whose TSTATE is in a fixed list, followed by the source's alias if it
	 * has one, with sources separated by commas; sources V_A with alias a and V_B give FROM
	 * (SELECT * FROM V_A WHERE ...) AS a, (SELECT * FROM V_B WHERE ...).
	 */
	private String convertFrom(From from) {
		StringBuffer result = new StringBuffer("FROM");
		String table;
		Iterator i = from.getSources().iterator();
		while (i.hasNext()) {
			Object source = i.next();
			table = "(SELECT * FROM " + source.toString() + " WHERE TUID IN ('" + "00000000-0000-0000-0000-000000000000" + "','" + "00000000-0000-0000-0000-000000000000" + "') AND TSTATE IN (" + 0 + "," + 31 + "," + 33 + "))";
			result.append(" " + table);
			Object alias = from.getAlias(source.toString());
			if (alias != null) {
				result.append(" AS " + alias);
			}
			if (i.hasNext()) {
				result.append(", ");
			}
		}
		return result.toString();
	}

	/**
	 * Applies only when the select carries a sequence range, and then needs an order by or throws
	 * InvalidQueryException. With start 11 and end 20, index1 is 20 and index2 is 20 - 11 + 1 =
	 * 10: the inner level keeps ROWNUM <= 20 under the reversed order and the outer level keeps
	 * ROWNUM <= 10 under the original order.
	 */
	private String convertSeq(String outputQuery) throws InvalidQueryException, RepositoryException {
		String ret = outputQuery;
		if (query.getSelect().hasSeq()) {
			SeqField seq = query.getSelect().getSeq();
			OrderBy orderBy = query.getOrderBy();
			if (orderBy == null) {
				throw new InvalidQueryException("'Order by' is needed");
			}

			String index1 = String.valueOf(seq.getEndIndex());
			String index2 = String.valueOf(seq.getEndIndex() - seq.getStartIndex() + 1);

			String orderby1 = orderBy.toString();
			String orderby2 = orderBy.toStringByDesc();

			ret = "SELECT * FROM ";
			ret += "(SELECT * FROM (" + outputQuery + ") EDV_ST WHERE ROWNUM <= " + index1 + " " + orderby2 + ") EDV_EN WHERE ROWNUM <= " + index2 + " " + orderby1;

		}
		return ret;
	}

	/**
	 * Resolves each order-by field to its column and type; a query without order by needs nothing
	 * here.
	 */
	private void convertOrderBy() throws InvalidQueryException, RepositoryException {
		Logger.info(Logger.LOG_RANGE_ENGINE, "ParserQueryConverter.convertOrderBy()");
		OrderBy orderBy = query.getOrderBy();
		if (orderBy == null) {
			return;
		}
		Iterator fi = orderBy.getFields().iterator();
		fi = orderBy.getFields().iterator();
		while (fi.hasNext()) {
			Field field = (Field) fi.next();
			convertColumn(field);
		}
	}

	/**
	 * Each source keeps its alias but its node type name is swapped for the view name that
	 * QueryUtil derives from the node type's id, so the name must resolve in this workspace.
	 */
	private void convertFrom() throws InvalidQueryException, RepositoryException {
		Logger.info(Logger.LOG_RANGE_ENGINE, "ParserQueryConverter.convertFrom()");
		From from = query.getFrom();

		if (from == null) {
			throw new InvalidQueryException("Query must include 'from'");
		}

		Iterator nti = from.getSources().iterator();
		while (nti.hasNext()) {
			String nodeTypeName = (String) nti.next();
			String nodeTypeAliase = from.getAlias(nodeTypeName);
			NodeType nodeType = workspace.getNodeTypeManager().getNodeType(nodeTypeName);
			from.removeSource(nodeTypeName);
			String viewName = QueryUtil.convertNodeType2ViewName(nodeType);
			from.addSource(viewName, nodeTypeAliase);
		}
	}

	private void convertWhere() throws InvalidQueryException, RepositoryException {
		Logger.info(Logger.LOG_RANGE_ENGINE, "ParserQueryConverter.convertWhere()");
		Where where = query.getWhere();
		if (where == null) {
			return;
		}
		Constraint constraint = where.getConstraint();
		if (constraint == null) {
			return;
		}
		convertWhere(constraint);
	}

	/**
	 * Walks the constraint tree depth first, left operand before right, so Field operands at any
	 * depth get resolved; other operands such as literals are left untouched.
	 */
	private void convertWhere(Constraint constraint) throws InvalidQueryException, RepositoryException {
		Logger.info(Logger.LOG_RANGE_ENGINE, "ParserQueryConverter.convertWhere(Constraint constraint )");
		Object leftOperand = constraint.getLeftOperand();
		Object rightOperand = constraint.getRightOperand();
		if (leftOperand instanceof Constraint) {
			convertWhere((Constraint) leftOperand);
		}
		if (leftOperand instanceof Field) {
			convertColumn((Field) leftOperand);
		}
		if (rightOperand instanceof Constraint) {
			convertWhere((Constraint) rightOperand);
		}
		if (rightOperand instanceof Field) {
			convertColumn((Field) rightOperand);
		}
	}

	/**
	 * The select's fields are the keys of its map; a null map makes the query invalid.
	 */
	private void convertSelect() throws InvalidQueryException, RepositoryException {
		Logger.info(Logger.LOG_RANGE_ENGINE, "ParserQueryConverter.convertSelect()");
		HashMap fiels = query.getSelect().getFields();
		if (fiels == null) {
			throw new InvalidQueryException("Invalid query");
		}
		Iterator fieldPathIterator = fiels.keySet().iterator();
		while (fieldPathIterator.hasNext()) {
			Field field = (Field) fieldPathIterator.next();
			convertColumn(field);
		}
	}

	/**
	 * Sets a field's DB column and property type from the first property definition whose name
	 * equals the field's column; myapp:height gives myapp_height. Without a parent the from
	 * sources are searched in order and the search stops at the first match; with a parent, the
	 * parent is looked up as a from alias to get the node type name. When no definition matches,
	 * the field is left unchanged and no error is raised.
	 */
	private void convertColumn(Field field) throws InvalidQueryException, RepositoryException {
		String parent = field.getParent();
		String column = field.getColumn();
		Logger.info(Logger.LOG_RANGE_ENGINE, "ParserQueryConverter.convertColumn(Field field)");
		Logger.info(Logger.LOG_RANGE_ENGINE, "TABLE : " + parent);
		Logger.info(Logger.LOG_RANGE_ENGINE, "COLUMN : " + column);
		String converted_Column = column;
		int propertyType = 0;
		// parent가 없으면 from 절의 모든 nodetype을 검색한다.
		if (parent == null) {
			workspace.getNodeTypeManager();
			boolean find = false;
			// The sources are still node type names here because convertFrom() runs only after all
			// field passes.
			Iterator si = query.getFrom().getSources().iterator();
			while (si.hasNext()) {
				String nodeTypeName = (String) si.next();
				Logger.info(Logger.LOG_RANGE_ENGINE, "NODETYPE : " + nodeTypeName);
				NodeType nodeType = getNodeType(nodeTypeName);
				if (nodeType == null) {
					throw new InvalidQueryException(nodeTypeName + " is not existed in nodeTypes.");
				}

				PropertyDef[] propertyDefs = nodeType.getPropertyDefs();
				for (int i = 0; i < propertyDefs.length; i++) {
					Logger.info(Logger.LOG_RANGE_ENGINE, "propertyDef : " + propertyDefs[i].getName());
					if (propertyDefs[i].getName().equals(column)) {
						propertyType = propertyDefs[i].getRequiredType();
						converted_Column = QueryUtil.convertPropertyName2ColumnName(propertyDefs[i].getName());
						field.setDBField(converted_Column);
						field.setType(propertyType);
						Logger.info(Logger.LOG_RANGE_ENGINE, "converted_Column : " + converted_Column);
						Logger.info(Logger.LOG_RANGE_ENGINE, "propertyType : " + propertyType);
						find = true;
						break;
					}
				}
				if (find == true) break;
			}
		} else {
			String nodeTypeName = query.getFrom().getSource(parent);
			NodeType nodeType = getNodeType(nodeTypeName);
			if (nodeType == null) {
				throw new InvalidQueryException(nodeTypeName + " is not existed in nodeTypes.");
			}
			boolean find = false;
			PropertyDef[] propertyDefs = nodeType.getPropertyDefs();
			for (int i = 0; i < propertyDefs.length; i++) {
				Logger.info(Logger.LOG_RANGE_ENGINE, "propertyDef : " + propertyDefs[i].getName());
				if (propertyDefs[i].getName().equals(column)) {
					propertyType = propertyDefs[i].getRequiredType();
					converted_Column = QueryUtil.convertPropertyName2ColumnName(propertyDefs[i].getName());
					field.setDBField(converted_Column);
					field.setType(propertyType);
					find = true;
					break;
				}
			}

		}
	}

	/**
	 * Reports a lookup failure as InvalidQueryException; a null result is checked by the callers
	 * instead.
	 */
	private NodeType getNodeType(String nodeTypeName) throws InvalidQueryException {
		try {
			NodeTypeManager nodeTypeManager = workspace.getNodeTypeManager();
			return nodeTypeManager.getNodeType(nodeTypeName);
		} catch (RepositoryException re) {
			throw new InvalidQueryException(nodeTypeName + " is not existed in nodeTypes.");
		}
	}

	/**
	 * Returns the select fields' property names, or just the function alias for a count query.
	 * This method, getColumnNames and getPropertyTypes walk the same key set of the same HashMap,
	 * so their arrays line up index by index, in the map's order rather than the order written in
	 * the query.
	 */
	public String[] getPropertyNames() {
		ArrayList propertyNames = new ArrayList();
		if (!query.getSelect().isCount()) {
			Iterator fi = query.getSelect().getFields().keySet().iterator();
			while (fi.hasNext()) {
				Field field = (Field) fi.next();
				propertyNames.add(field.getColumn());
			}
		} else {
			propertyNames.add(query.getSelect().getFunctionAlias());
		}
		return (String[]) propertyNames.toArray(new String[0]);
	}

	/**
	 * Walks the same key set as getPropertyNames but collects each field's alias.
	 */
	public String[] getColumnNames() {
		ArrayList columnNames = new ArrayList();
		if (!query.getSelect().isCount()) {
			Iterator fi = query.getSelect().getFields().keySet().iterator();
			while (fi.hasNext()) {
				Field field = (Field) fi.next();
				columnNames.add(field.getAlias());
			}
		} else {
			columnNames.add(query.getSelect().getFunctionAlias());
		}
		return (String[]) columnNames.toArray(new String[0]);
	}

	/**
	 * Field types were set by convertColumn; a count query gets a single fixed type.
	 */
	public int[] getPropertyTypes() {
		if (query.getSelect().isCount()) {
			int[] propertyTypes = new int[1];
			// count 결과의 property type
			propertyTypes[0] = 3;
			return propertyTypes;
		}
		int length = query.getSelect().getFields().size();
		int[] propertyTypes = new int[length];
		Iterator fi = query.getSelect().getFields().keySet().iterator();
		int i = 0;
		while (fi.hasNext()) {
			Field field = (Field) fi.next();
			propertyTypes[i++] = field.getType();
		}
		return propertyTypes;
	}

}
