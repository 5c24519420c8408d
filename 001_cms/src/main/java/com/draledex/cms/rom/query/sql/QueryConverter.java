/*
 * Converts a repository query string into SQL and then reports the property names, column names
 * and property types of its result.
 */
package com.draledex.cms.rom.query.sql;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.query.InvalidQueryException;

/**
 * 쿼리의 변환을 담당
 * */
public interface QueryConverter {
	public String convertQuery(String queryString) throws InvalidQueryException, RepositoryException;

	public String[] getPropertyNames();

	public String[] getColumnNames();

	public int[] getPropertyTypes();
}
