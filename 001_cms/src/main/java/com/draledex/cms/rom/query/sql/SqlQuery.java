/*
 * Runs a query written in the SQL query language against one workspace. Each execute() builds a
 * new ParserQueryConverter and has it rewrite the statement. It then passes the SQL, with the
 * converter's property names, column names and property types, to the workspace storage, and wraps
 * the rows it gets back in a QueryResultInfo and a row iterator. The query is never stored, so
 * save and getPersistentQueryPath always throw.
 */
package com.draledex.cms.rom.query.sql;

import com.draledex.cms.ItemExistsException;
import com.draledex.cms.ItemNotFoundException;
import com.draledex.cms.PathNotFoundException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.UnsupportedRepositoryOperationException;
import com.draledex.cms.info.QueryResultInfo;
import com.draledex.cms.info.RowInfo;
import com.draledex.cms.lock.LockException;
import com.draledex.cms.nodetype.ConstraintViolationException;
import com.draledex.cms.query.Query;
import com.draledex.cms.query.QueryResult;
import com.draledex.cms.rom.WorkspaceImpl;
import com.draledex.cms.rom.query.QueryResultImpl;
import com.draledex.cms.version.VersionException;

/**
 * Converts the statement to SQL over the node-type views on every execute() and returns the rows.
 */
public class SqlQuery implements Query {
	/**
	 * getLanguage always reports this value; nothing in the class changes it.
	 */
	private String langueage = "sql";
	private String statement;
	private WorkspaceImpl workspace;

	public SqlQuery(WorkspaceImpl workspace, String statement) {
		this.workspace = workspace;
		this.statement = statement;
	}

	public String getStatement() {
		return statement;
	}

	public String getLanguage() {
		return langueage;
	}

	public void save(String absPath)
			throws ItemExistsException,
				PathNotFoundException,
				VersionException,
				ConstraintViolationException,
				LockException,
				UnsupportedRepositoryOperationException,
				RepositoryException {
		throw new UnsupportedRepositoryOperationException("SqlQuery.save(String absPath)");
	}

	public QueryResult execute() throws RepositoryException {
		// A fresh converter per call; the name and type getters below are read from this same
		// instance after convertQuery has run.
		ParserQueryConverter converter = new ParserQueryConverter(workspace);
		String sql = converter.convertQuery(statement);
		RowInfo[] rows = workspace.getStorage().executeQuery(sql, converter.getPropertyNames(), converter.getColumnNames(), converter.getPropertyTypes());
		QueryResultInfo info = new QueryResultInfo(rows, false, converter.getPropertyNames());
		// The property names serve again as the result's column names.
		return new QueryResultImpl(new RowIteratorImpl(info), converter.getPropertyNames());
	}

	public String getPersistentQueryPath() throws ItemNotFoundException, RepositoryException {
		throw new ItemNotFoundException("SqlQuery.getPersistentQueryPath()");
	}
}
