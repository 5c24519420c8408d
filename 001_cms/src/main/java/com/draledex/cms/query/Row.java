/*
 * A result row whose values can be fetched by column name or all together.
 */
package com.draledex.cms.query;

import com.draledex.cms.ItemNotFoundException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.Value;

public interface Row {

	Value getValue(String columnName) throws ItemNotFoundException, RepositoryException;

	Value[] getValues() throws RepositoryException;
}
