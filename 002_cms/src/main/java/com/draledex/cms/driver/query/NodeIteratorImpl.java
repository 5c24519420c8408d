/*
 * Walks the item array of a query result by position, building a new NodeImpl for each entry on
 * demand. QueryResultImpl creates it only for node-list results, so every item is expected to be a
 * NodeInfo.
 */
package com.draledex.cms.driver.query;

import com.draledex.cms.Node;
import com.draledex.cms.NodeIterator;
import com.draledex.cms.driver.NodeImpl;
import com.draledex.cms.driver.SessionImpl;
import com.draledex.cms.driver.WorkspaceImpl;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.QueryResultInfo;

public class NodeIteratorImpl implements NodeIterator {
    public long getPos() {
	return index;
    }

    private WorkspaceImpl workspace;

    private SessionImpl session;

    private QueryResultInfo queryResultInfo;

    private int index = -1;

    NodeIteratorImpl(SessionImpl session, WorkspaceImpl workspace,
	    QueryResultInfo queryResultInfo) {
	this.workspace = workspace;
	this.session = session;
	this.queryResultInfo = queryResultInfo;
	// The position starts at zero, replacing the field's initial -1, so getPos reports 0 before
	// the first node is read.
	index = 0;
    }

    public void remove() {
    }

    public long getSize() {
	return queryResultInfo.getItemInfos().length;
    }

    @Override
    public boolean hasNext() {
	// With three items, hasNext is true for positions 0, 1 and 2 and false from 3 on.
	if (index < queryResultInfo.getItemInfos().length)
	    return true;
	else
	    return false;
    }

    @Override
    public Node nextNode() {
	// The position is read and then advanced, so the first call returns item 0 and leaves the
	// position at 1.
	NodeInfo nodeInfo = (NodeInfo) queryResultInfo.getItemInfos()[index++];
	return new NodeImpl(this.session, workspace, nodeInfo);
    }

    public Object next() {
	return nextNode();
    }

    public void skip(long count) {
	// The position moves without a bounds check; after skipping past the end, hasNext reports
	// false.
	index += count;

    }

}
