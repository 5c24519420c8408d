/*
 * Walks the item array of a query result by position, wrapping each entry as a RowImpl on demand.
 * QueryResultImpl creates it only when the result is not a node list, so every item is expected to
 * be a RowInfo.
 */
package com.draledex.cms.driver.query;

import com.draledex.cms.driver.SessionImpl;
import com.draledex.cms.driver.WorkspaceImpl;
import com.draledex.cms.info.QueryResultInfo;
import com.draledex.cms.info.RowInfo;
import com.draledex.cms.query.Row;
import com.draledex.cms.query.RowIterator;

public class RowIteratorImpl implements RowIterator {
	
	public long getPos()
	{
		return index;
	}
	
	private WorkspaceImpl workspace;
	
	private SessionImpl session;
	
	private QueryResultInfo queryResultInfo;
	
	private int index = -1;
	
	RowIteratorImpl(SessionImpl session, WorkspaceImpl workspace, QueryResultInfo queryResultInfo)
	{
		this.workspace = workspace;
		this.session = session;
		this.queryResultInfo = queryResultInfo;
		// The position starts at zero, replacing the field's initial -1.
		index = 0;
	}
	public void remove() {
	}

	public long getSize() {
		return queryResultInfo.getItemInfos().length;
	}

	@Override
	public boolean hasNext() {
		if(index < queryResultInfo.getItemInfos().length)
			return true;
		else 
			return false;
	}

	@Override
	public Row nextRow()  {
		// The cast goes through Object so an item info can be cast to RowInfo; the position is
		// read and then advanced.
		RowInfo rowInfo = (RowInfo)(Object)queryResultInfo.getItemInfos()[index++];
		// Every row gets the session's URL and the session itself as owner, which RowImpl casts
		// back to SessionImpl.
		return new RowImpl(rowInfo ,session.getUrl(), session);
	}

	public Object next() {
		return nextRow();
	}

	public void skip(long count) {
		// The position moves without a bounds check; once it reaches or passes the item count,
		// hasNext reports false.
		index += count;
		
	}

}
