/*
 * A query result that can be read as nodes or as rows of values.
 */
package com.draledex.cms.query;

import com.draledex.cms.NodeIterator;
import com.draledex.cms.RepositoryException;

public interface QueryResult {

	NodeIterator getNodes() throws RepositoryException;

	RowIterator getRows() throws RepositoryException;
}
