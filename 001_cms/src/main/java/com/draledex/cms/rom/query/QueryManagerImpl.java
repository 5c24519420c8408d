package com.draledex.cms.rom.query;

import com.draledex.cms.Node;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.query.InvalidQueryException;
import com.draledex.cms.query.Query;
import com.draledex.cms.query.QueryManager;
import com.draledex.cms.rom.WorkspaceImpl;
import com.draledex.cms.rom.query.sql.SqlQuery;

/**
 * Builds queries bound to one workspace; the language names match the array returned by
 * getSupportedQueryLanguages.
 */
public class QueryManagerImpl implements QueryManager {
	private WorkspaceImpl workspace;

	public QueryManagerImpl(WorkspaceImpl workspace) {
		this.workspace = workspace;
	}

	/**
	 * Creates a new Query object from which you can execute a query.
	 * 
	 * @param statement
	 *            the query statement in the given language.
	 * @param language
	 *            "xpath" or "sql".
	 * @return a Query object
	 * @throws InvalidQueryException
	 *             if the language is not supported.
	 * @throws RepositoryException
	 *             if another error occurs.
	 */
	public Query createQuery(String statement, String language) throws InvalidQueryException, RepositoryException {
		// The match is exact and case-sensitive, so "XPath" or "SQL" is rejected; a null language
		// throws NullPointerException.
		if (language.equals("xpath"))
			return new XPathQuery(workspace, statement);
		else if (language.equals("sql"))
			return new SqlQuery(workspace, statement);
		else
			throw new InvalidQueryException(language + "is not supported language");
	}

	/**
	 * Stored queries are not supported; always throws an InvalidQueryException.
	 * 
	 * @param node
	 *            a node of type nt:query.
	 * @return never returns normally.
	 * @throws InvalidQueryException
	 *             always.
	 * @throws RepositoryException
	 *             if another error occurs.
	 */
	public Query getQuery(Node node) throws InvalidQueryException, RepositoryException {
		throw new InvalidQueryException("The Repository don't support Query-node");
	}

	/**
	 * Returns an array of Strings representing the available query languages.
	 * 
	 * @return An array of Strings representing the available query languages.
	 */
	public String[] getSupportedQueryLanguages() {

		// A new array is returned each time, so callers may change it freely.
		return new String[] { "xpath", "sql" };
	}

}
