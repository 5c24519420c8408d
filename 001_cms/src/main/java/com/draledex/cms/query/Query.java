/*
 * A prepared query; execute runs it and returns a QueryResult.
 */
package com.draledex.cms.query;

import com.draledex.cms.RepositoryException;

public interface Query {

	QueryResult execute() throws RepositoryException;
}
