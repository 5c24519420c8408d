/*
 * Hands out QueryImpl objects bound to one session and workspace, and reports which query
 * languages can be used. Queries are not validated when created, so a bad statement or language
 * shows up only when execute is called. Loading a query from a node is not offered and always
 * throws InvalidQueryException.
 */
package com.draledex.cms.driver.query;

import com.draledex.cms.Node;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.driver.RemoteFactory;
import com.draledex.cms.driver.SessionImpl;
import com.draledex.cms.driver.WorkspaceImpl;
import com.draledex.cms.query.InvalidQueryException;
import com.draledex.cms.query.Query;
import com.draledex.cms.query.QueryManager;

public class QueryManagerImpl implements QueryManager {
	
	private WorkspaceImpl workspace;
	private SessionImpl session;
	public QueryManagerImpl(SessionImpl session, WorkspaceImpl workspace)
	{
		this.workspace = workspace;
		this.session = session;
	}
	
	/* (non-Javadoc)
	 * @see com.draledex.cms.query.QueryManager#createQuery(java.lang.String, java.lang.String)
	 */
	@Override
	public Query createQuery(String statement, String language)
			throws InvalidQueryException, RepositoryException {
		
		// No remote call is made here; the statement and language are only stored.
		return new QueryImpl(session,workspace,statement,language);
	}

	public Query getQuery(Node node) throws InvalidQueryException,
			RepositoryException {		
		throw new InvalidQueryException("The Repository don't support Query-node");
	}

	public String[] getSupportedQueryLanguages() {
		
		// No languages are reported when the query service cannot be reached.
		try {
			RemoteFactory
					.createQueryRemote(session.getUrl());
		} catch (RepositoryException e) {		
			return new String[0];
		}
		// Once the probe succeeds, the answer is fixed as "xpath" then "sql"; the created remote
		// object is discarded, so the probe checks only that it can be created.
		String[] supportedQueryLanguages = new String[2];
		supportedQueryLanguages[0] = "xpath";
		supportedQueryLanguages[1] = "sql";
		return supportedQueryLanguages;
	}

}
