/*
 * Wraps a parsed query result and exposes it as either a node iterator or a row iterator, chosen
 * once by the result's node-list flag. Column names are read straight from the result info.
 */
package com.draledex.cms.driver.query;

import com.draledex.cms.NodeIterator;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.driver.SessionImpl;
import com.draledex.cms.driver.WorkspaceImpl;
import com.draledex.cms.info.QueryResultInfo;
import com.draledex.cms.query.QueryResult;
import com.draledex.cms.query.RowIterator;

public class QueryResultImpl implements QueryResult {

	private QueryResultInfo queryResultInfo;

	private RowIterator rows;

	private NodeIterator nodes;

	public QueryResultImpl(SessionImpl session, WorkspaceImpl workspace,
			QueryResultInfo queryResultInfo) {
		this.queryResultInfo = queryResultInfo;
		// Only one iterator is created: for a node-list result getRows returns null, and otherwise
		// getNodes returns null.
		if (queryResultInfo.IsNodeList()) {
			nodes = new NodeIteratorImpl(session, workspace, queryResultInfo);
		} else {
			rows = new RowIteratorImpl(session, workspace, queryResultInfo);
		}

	}

	public String[] getPropertyNames() throws RepositoryException {
		return queryResultInfo.getPropertyNames();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.draledex.cms.query.QueryResult#getRows()
	 */
	@Override
	public RowIterator getRows() throws RepositoryException {
		// The same iterator object is returned on every call, so a second call continues from
		// where earlier reads stopped.
		return rows;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.draledex.cms.query.QueryResult#getNodes()
	 */
	@Override
	public NodeIterator getNodes() throws RepositoryException {

		return nodes;
	}

}
