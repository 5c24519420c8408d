/*
 * Iterates over a node's child nodes by following getNextNode from its first child, keeping one
 * node prepared ahead so hasNext only checks for null. The node last handed out is kept so remove
 * can delete it from the parent.
 */
package com.draledex.cms.rom;

import com.draledex.cms.Item;
import com.draledex.cms.Node;
import com.draledex.cms.NodeIterator;
import com.draledex.cms.RepositoryException;

public class NodeIteratorImpl implements NodeIterator {


	private NodeImpl parentItem;
	private NodeImpl nextNode;
	private NodeImpl lastNode;
	/**
	 * Counts nodes prepared after the first; it starts at -1 and is 0 once a second child has been
	 * reached.
	 */
	private long index = -1;
	private String namePattern;

	NodeIteratorImpl(NodeImpl parentItem) throws RepositoryException {
		this(parentItem, null);
	}

	NodeIteratorImpl(NodeImpl parentItem, String namePattern) throws RepositoryException {
		this.parentItem = parentItem;
		this.nextNode = parentItem.getFirstChildNode();
		this.namePattern = namePattern;
	}

	public long getPos() {
		return index;
	}

	/**
	 * Removes the node last returned by next(). A RepositoryException is swallowed, leaving the
	 * iterator unchanged.
	 */
	public void remove() {
		if(lastNode == null)
			return;
		try {
			parentItem.removeChild(lastNode);
			lastNode = null;
		} catch (RepositoryException e) {
		}
	}

	public long getSize() {
		try {
			return parentItem.nodeListGetLength();
		} catch (RepositoryException e) {
			return -1;
		}
	}

	public boolean hasNext() {
		if(nextNode != null)
			return true;
		return false;
	}

	public Node nextNode() {
		Node ret = nextNode;
		lastNode = nextNode;
		prepare();
		return ret;
	}

	public Object next() {
		return nextNode();
	}

	public void skip(long count) {
		for(int i=0;i<count;i++)
			prepare();
	}

	/**
	 * Moves to the following node; if it is null, not a node, or lookup fails, nextNode becomes
	 * null and iteration ends.
	 */
	private void prepare() {

		try {

			nextNode = (NodeImpl)nextNode.getNextNode();

			if(evaluate(nextNode)) {
				index++;
				return;
			}
		} catch (RepositoryException e) {
			// do nothing
		}
		nextNode = null;
	}

	private boolean evaluate(Item item) {
		if(item == null)
			return false;
		if(!item.isNode())
			return false;
		if(namePattern == null)
			return true;

		return true;
	}

}
