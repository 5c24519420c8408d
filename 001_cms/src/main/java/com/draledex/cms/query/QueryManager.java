/*
 * Builds a query from a statement and a language name, and lists the languages it supports.
 */
package com.draledex.cms.query;

import com.draledex.cms.RepositoryException;

public interface QueryManager {

	Query createQuery(String statement, String language) throws InvalidQueryException, RepositoryException;

	String[] getSupportedQueryLanguages();
}
