/*
 * Converts a query by rewriting its text rather than parsing it. The query is lowercased outside
 * quotes and split at the first select, from, where and order by keywords, all four of which must
 * be present, and the select and from lists are parsed into Columns and Tables. Each column name
 * is then replaced by its underscore form and each table name by its node type's view name
 * throughout the string; after that the remaining colons become underscores and true and false are
 * quoted outside literals. getPropertyNames and getColumnNames read the columns gathered by
 * conversion.
 */
package com.draledex.cms.rom.query.sql;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.internal.common.Logger;
import com.draledex.cms.nodetype.NodeType;
import com.draledex.cms.query.InvalidQueryException;
import com.draledex.cms.rom.WorkspaceImpl;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Pattern;

public class SimpleQueryConverter implements QueryConverter {
	/**
	 * Keyed by alias, falling back to name, so a later column with the same alias replaces the
	 * earlier one; iteration follows HashMap order.
	 */
	private class Columns {
		private HashMap columns = new HashMap();

		public void addColumn(Column column) {
			columns.put(column.getAlias(), column);
		}

		public Iterator getColumns() {
			return columns.values().iterator();
		}

		public String[] getPropertyNames() {
			ArrayList propertyNames = new ArrayList();
			Iterator ci = getColumns();
			while (ci.hasNext()) {
				Column column = (Column) ci.next();
				propertyNames.add(column.getName());
			}
			return (String[]) propertyNames.toArray(new String[0]);
		}

		public String[] getColumnNames() {
			ArrayList columnNames = new ArrayList();
			Iterator ci = getColumns();
			while (ci.hasNext()) {
				Column column = (Column) ci.next();
				String alias = QueryUtil.convertPropertyName2ColumnName(column.getAlias());
				columnNames.add(alias);
			}
			return (String[]) columnNames.toArray(new String[0]);
		}

	}

	private class Column {
		private String table;
		private String name;
		private String alias;

		public Column(String table, String name, String alias) {
			this.table = table;
			this.name = name;
			this.alias = alias;
		}

		public String getTable() {
			return table;
		}

		public String getName() {
			return name;
		}

		public String getAlias() {
			return (alias == null) ? name : alias;
		}

	}

	/**
	 * Keyed by alias, or by name when no alias is given.
	 */
	private class Tables {
		private HashMap tables = new HashMap();

		public void addTable(Table table) {
			tables.put(table.getAlias(), table);
		}

		public Iterator getTables() {
			return tables.values().iterator();
		}

		public Table getTable(String alias) {
			return (Table) tables.get(alias);
		}

	}

	private class Table {
		private String name;
		private String alias;

		public Table(String name, String alias) {
			this.name = name;
			this.alias = alias;
		}

		public String getName() {
			return name;
		}

		public String getAlias() {
			return (alias == null) ? name : alias;
		}
	}

	private String inputQuery = null;
	private String outputQuery = null;

	/**
	 * Filled by makeColumns; nothing removes entries, so a second convertQuery call on this
	 * instance adds to the first call's columns, as tables does for tables.
	 */
	private Columns columns = new Columns();

	private Columns columnsInWhere = new Columns();
	private Columns columnsInOrderBy = new Columns();
	private Tables tables = new Tables();
	private String where = null;
	private String orderby = null;

	private StringBuffer outputBuffer = new StringBuffer();

	private WorkspaceImpl workspace = null;

	public SimpleQueryConverter(WorkspaceImpl workspace) {
		this.workspace = workspace;
	}

	/**
	 * 쿼리를 변환한 문자열을 리턴한다. 변환시 failure가 발생할 경우는 InvalidQueryException을 던진다.
	 * 
	 * @param query -
	 *            변환전의 쿼리
	 */
	public String convertQuery(String query) throws InvalidQueryException, RepositoryException {
		// The private routine reports parse failures as SQLException, which becomes
		// InvalidQueryException with the same message; RepositoryException from node type lookups
		// passes through.
		this.inputQuery = query;
		try {
			this.outputQuery = convertQuery();
		} catch (SQLException se) {
			throw new InvalidQueryException(se.getMessage());
		}
		Logger.info(Logger.LOG_RANGE_ENGINE, "QueryRunner.convertQuery() \n inputQuery: \n" + inputQuery);
		Logger.info(Logger.LOG_RANGE_ENGINE, "QueryRunner.convertQuery() \n convertedQuery: \n" + outputQuery);
		return outputQuery;
	}

	/**
	 * 쿼리문에서 검색 결과로 가져올 데이터 항목을 의미하는 propertyName 들을 배열로 만들어서 리턴한다.
	 */
	public String[] getPropertyNames() {
		return columns.getPropertyNames();
	}

	/**
	 * 컬럼의 alias 이름이 있다면 그 이름을, 그렇지 않다면 컬럼명을 DB 컬럼명 형식으로 바꾸어 리턴한다.
	 */
	public String[] getColumnNames() {
		return columns.getColumnNames();
	}

	/**
	 * PropertyType은 구하지 않으므로 null을 리턴한다.
	 */
	public int[] getPropertyTypes() {
		return null;
	}

	/**
	 * 쿼리 변환을 위한 메인 루틴
	 */
	private String convertQuery() throws SQLException, RepositoryException {
		// Lowercasing first makes the keyword searches case-insensitive, and it also lowercases
		// the node type and property names used later.
		outputQuery = lowerCaseOutsideQuotes(inputQuery);

		// Each search includes the trailing space, so a keyword counts only when a space follows
		// it.
		int indexofSelect = outputQuery.indexOf("select ");
		int indexofFrom = outputQuery.indexOf("from ");
		int indexofWhere = outputQuery.indexOf("where ");
		int indexofOrderBy = outputQuery.indexOf("order by ");

		// Query recognition
		if (indexofSelect == -1) throw new SQLException("Only retrieving query is supported");
		if (indexofFrom == -1) throw new SQLException("The query don't have 'from'");
		if (indexofWhere == -1) throw new SQLException("The query don't have 'where'");
		if (indexofOrderBy == -1) throw new SQLException("The query don't have 'order by'");

		// Make Columns & Tables Object : The columns & tables are needed
		// for column & table name converting
		outputBuffer.append("select ");
		// For "select a:b from n:t where x order by y" the select keyword is at 0 and from at 11,
		// so substring(6, 10) gives " a:b", which makeColumns trims; the table list is cut the
		// same way up to the space before where.
		String columnsString = outputQuery.substring(indexofSelect + "SELECT".length(), indexofFrom - 1);
		String tablesString = outputQuery.substring(indexofFrom + "FROM".length(), indexofWhere - 1);

		makeTables(tablesString);
		makeColumns(columnsString);

		// Column Name Converting
		Iterator ci = columns.getColumns();
		while (ci.hasNext()) {
			Column column = (Column) ci.next();
			String columnName = column.getName();

			// Pattern.quote makes the name match literally, and every occurrence anywhere in the
			// string is replaced, so myapp:image becomes myapp_image.
			outputQuery = outputQuery.replaceAll(Pattern.quote(columnName), QueryUtil.convertPropertyName2ColumnName(columnName));
		}

		// Table Name Converting
		Iterator ti = tables.getTables();
		while (ti.hasNext()) {
			Table table = (Table) ti.next();
			String tableName = table.getName();

			// The lookup uses the lowercased name from the from list, and the view name comes from
			// that node type's id.
			NodeType nodeType = workspace.getNodeTypeManager().getNodeType(tableName);
			outputQuery = outputQuery.replaceAll(tableName, QueryUtil.convertNodeType2ViewName(nodeType));
		}

		// Other problems of name converting : convert again
		outputQuery = outputQuery.replace(':', '_');
		outputQuery = quoteWordOutsideQuotes(outputQuery, "true");
		outputQuery = quoteWordOutsideQuotes(outputQuery, "false");
		return outputQuery;
	}

	/**
	 * Each quote toggles the quoted state, and a doubled quote toggles it twice; in "WHERE A =
	 * 'It''s X'" only the text outside the quotes is lowercased.
	 */
	private String lowerCaseOutsideQuotes(String query) {
		StringBuffer sb = new StringBuffer(query.length());
		boolean quoted = false;
		for (int i = 0; i < query.length(); i++) {
			char c = query.charAt(i);
			if (c == '\'') quoted = !quoted;
			sb.append(quoted ? c : Character.toLowerCase(c));
		}
		return sb.toString();
	}

	/**
	 * Splitting on quotes with limit -1 keeps trailing empty parts, so even-indexed parts lie
	 * outside literals; "a = true and b = 'true'" becomes "a = 'true' and b = 'true'", and word
	 * boundaries leave words like trueness alone.
	 */
	private String quoteWordOutsideQuotes(String query, String word) {
		String[] parts = query.split("'", -1);
		StringBuffer sb = new StringBuffer(query.length());
		for (int i = 0; i < parts.length; i++) {
			if (i > 0) sb.append('\'');
			sb.append(i % 2 == 0 ? parts[i].replaceAll("\\b" + word + "\\b", "'" + word + "'") : parts[i]);
		}
		return sb.toString();
	}

	/**
	 * Items are split on commas; the alias follows " as " or else the first space, and a dot
	 * separates a table prefix, so "n.myapp:title as t" gives table n, name myapp:title and alias
	 * t.
	 */
	private void makeColumns(String columnsString) {
		String[] splitedColumns = columnsString.split(",");
		String columnTable = null;
		String columnName = null;
		String columnAlias = null;
		for (int i = 0; i < splitedColumns.length; i++) {
			String splitedColumn = splitedColumns[i].trim();
			columnTable = null;
			columnName = null;
			columnAlias = null;

			if (splitedColumn.indexOf(" as ") != -1) {
				String[] cn = splitedColumn.split(" as ");
				columnName = cn[0].trim();
				columnAlias = cn[1].trim();
			} else if (splitedColumn.indexOf(" ") != -1) {
				String[] cn = splitedColumn.split(" ");
				columnName = cn[0].trim();
				columnAlias = cn[1].trim();
			} else {
				columnName = splitedColumn.trim();
			}
			if (columnName.indexOf('.') != -1) {
				String[] cn = columnName.split("\\.");
				columnTable = cn[0].trim();
				columnName = cn[1].trim();
			}
			Column column = new Column(columnTable, columnName, columnAlias);
			columns.addColumn(column);
		}
	}

	/**
	 * Uses the same comma and alias splitting as makeColumns but without the dot step;
	 * "mynt:document d" gives name mynt:document and alias d.
	 */
	private void makeTables(String tablesString) {
		String[] splitedTables = tablesString.split(",");
		String tableName = null;
		String tableAlias = null;
		for (int i = 0; i < splitedTables.length; i++) {
			String splitedTable = splitedTables[i].trim();
			tableName = null;
			tableAlias = null;

			if (splitedTable.indexOf(" as ") != -1) {
				String[] cn = splitedTable.split(" as ");
				tableName = cn[0].trim();
				tableAlias = cn[1].trim();
			} else if (splitedTable.indexOf(" ") != -1) {
				String[] cn = splitedTable.split(" ");
				tableName = cn[0].trim();
				tableAlias = cn[1].trim();
			} else {
				tableName = splitedTable.trim();
			}
			Table table = new Table(tableName, tableAlias);
			tables.addTable(table);
		}
	}
}
