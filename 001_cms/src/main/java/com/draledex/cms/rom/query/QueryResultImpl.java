package com.draledex.cms.rom.query;

import com.draledex.cms.NodeIterator;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.ItemInfo;
import com.draledex.cms.info.QueryResultInfo;
import com.draledex.cms.query.RowIterator;
import com.draledex.cms.rom.NodeImpl;

import java.util.ArrayList;

/**
 * Returned by the execute method of a Query object. Each time query.execute() is called, a new QueryResult object is
 * generated.
 * 
 * 
 */
public class QueryResultImpl implements QueryResult4Info {
	private RowIterator rows;
	private NodeIterator nodes;
	private String[] propertyNames;
	private boolean hasNodes = false;

	/**
	 * This drains the live iterators, so after one call getNodes() or getRows() has nothing left,
	 * and a second call yields an empty info.
	 */
	public QueryResultInfo getQueryResultInfo() {
		ArrayList itemInfoList = new ArrayList();
		// Only one of the two iterators holds data; the other was made empty in the constructor.
		if (this.hasNodes) {
			for (; nodes.hasNext();) {
				// Assumes every node is a NodeImpl; any other Node causes a ClassCastException.
				NodeImpl node = (NodeImpl) nodes.nextNode();
				itemInfoList.add(node.getItemInfo());
			}
		} else {
			for (; rows.hasNext();) {
				// Assumes every row is a RowImpl, as RowIterator4PropertyIterator and other
				// producers must supply.
				RowImpl row = (RowImpl) rows.nextRow();
				itemInfoList.add(row.getRowInfo());
			}
		}
		ItemInfo[] itemInfos = (ItemInfo[]) itemInfoList.toArray(new ItemInfo[0]);
		return new QueryResultInfo(itemInfos, hasNodes, propertyNames);
	}

	public QueryResultImpl(RowIterator rows, String[] propertyNames) {
		this.rows = rows;
		this.hasNodes = false;
		this.propertyNames = propertyNames;

		// An empty node iterator is set here so getNodes() never returns null for a row result.
		ArrayList empty = new ArrayList();
		this.nodes = new NodeIteratorImpl(empty);
	}

	public QueryResultImpl(NodeIterator nodes) {
		this.nodes = nodes;
		this.hasNodes = true;
		// A node result has no columns, so the property names are an empty array rather than null.
		this.propertyNames = new String[0];

		ArrayList empty = new ArrayList();
		this.rows = new RowIteratorImpl(empty);
	}

	/**
	 * Returns an array of Strings representing the property names held in this QueryResult. For a node result this is
	 * an empty array.
	 * 
	 * @return A string array.
	 * @throws RepositoryException
	 *             if an error occurs.
	 */
	public String[] getPropertyNames() throws RepositoryException {
		return propertyNames;
	}

	/**
	 * Returns the RowIterator over the set of rows resulting from this query. Each call yields the same RowIterator;
	 * for a node result it is empty.
	 * 
	 * @return a RowIterator.
	 * @throws RepositoryException
	 *             if an error occurs.
	 */
	public RowIterator getRows() throws RepositoryException {
		return rows;
	}

	/**
	 * Returns the NodeIterator over the set of nodes resulting from this query. For a row result it is empty.
	 * 
	 * @return A NodeIterator.
	 * @throws RepositoryException
	 *             if an error occurs.
	 */
	public NodeIterator getNodes() throws RepositoryException {
		return nodes;
	}

}
