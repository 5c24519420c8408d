package com.draledex.cms.driver;

import com.draledex.cms.Node;
import com.draledex.cms.NodeIterator;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.ItemInfo;

/**
 * Walks sibling items from a first node, skipping any that evaluate rejects; a null first node
 * gives an empty iterator.
 */
public class NodeIteratorImpl implements NodeIterator {
	private NodeImpl next;
	private NodeImpl last;
	private long index;

	public NodeIteratorImpl(NodeImpl firstNode) {
		next = firstNode;
		index = 0;
	}
	
	public long getPos() {
		return index;
	}
	
	/**
	 * Reports the parent's child count, which includes non-node items, so it can exceed the nodes
	 * returned; fails if already exhausted.
	 */
	public long getSize() {
		try {
			NodeImpl nodeImpl = (NodeImpl) next.getParent();
			return nodeImpl.getLength();
		} catch (RepositoryException re) {
			return 0;
		}
	}

	public void skip(long skipNum) {
		for (long i = 0; i < skipNum; i++) {
			prepare(next);
		}
	}

	public void remove() {
		try {
			if (last == null) {
				return;
			}
			NodeImpl item = last;
			last = null;
			item.remove();
		} catch (RepositoryException re) {
		}
	}

	public boolean hasNext() {
		if (next != null) {
			return true;
		} else {
			return false;
		}
	}

	public Object next() {
		return nextNode();
	}
	
	public Node nextNode() {
		NodeImpl ret = next;
		prepare(next);
		last = ret;
		return (Node)ret;
	}

	/**
	 * Moves past non-matching siblings; index counts only accepted items, and a repository error
	 * ends iteration instead of propagating.
	 */
	private void prepare(NodeImpl item) {
		try {
			NodeImpl nextItem;
			while (true) {
				nextItem = item.getNextNode();
				if (nextItem == null) {	// there is no more child items
					next = null;
					return;
				}
				if (evaluate(nextItem.getItemInfo())) {
					next = nextItem;
					index++;
					return;
				}
				item = nextItem;
			}
		} catch (RepositoryException re) {
			next = null;
		}
	}

	/**
	 * Accepts only node items.
	 */
	protected boolean evaluate(ItemInfo itemInfo) {
		if (itemInfo.isNode()) {
			return true;
		}
		return false;
	}
}
