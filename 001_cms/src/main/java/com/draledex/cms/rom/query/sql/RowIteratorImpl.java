/*
 * Walks the rows of a query result by position over its item infos, wrapping each one in a RowImpl
 * only when it is requested.
 */
package com.draledex.cms.rom.query.sql;

import com.draledex.cms.info.QueryResultInfo;
import com.draledex.cms.info.RowInfo;
import com.draledex.cms.query.Row;
import com.draledex.cms.query.RowIterator;
import com.draledex.cms.rom.query.RowImpl;

public class RowIteratorImpl implements RowIterator {

	private QueryResultInfo queryResultInfo;

	private int index = -1;

	RowIteratorImpl(QueryResultInfo queryResultInfo) {
		this.queryResultInfo = queryResultInfo;
		index = 0;
	}

	/**
	 * Counts the rows already returned or skipped.
	 */
	public long getPos() {
		return index;
	}

	public void remove() {

	}

	public long getSize() {
		return queryResultInfo.getItemInfos().length;
	}

	public boolean hasNext() {
		if (index < queryResultInfo.getItemInfos().length) return true;
		return false;
	}

	public Row nextRow() {
		// Reads the current slot and then advances; calling this when hasNext is false throws
		// ArrayIndexOutOfBoundsException.
		RowInfo rowInfo = (RowInfo) queryResultInfo.getItemInfos()[index++];
		return new RowImpl(rowInfo);
	}

	public Object next() {
		return nextRow();
	}

	/**
	 * Moves the position with no bounds check; once it is past the end, hasNext returns false.
	 */
	public void skip(long count) {
		index += count;
	}
}
