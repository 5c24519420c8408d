/*
 * Extends QueryResult with access to the result as info objects.
 */
package com.draledex.cms.rom.query;

import com.draledex.cms.info.QueryResultInfo;
import com.draledex.cms.query.QueryResult;

public interface QueryResult4Info extends QueryResult {
	/**
	 * QueryResultImpl builds this by consuming its node or row iterator.
	 */
	public QueryResultInfo getQueryResultInfo();
}
