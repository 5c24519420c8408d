/*
 * Walks a chain of sibling properties lazily, starting from a given property and following
 * getNextProperty links. After each item is returned, prepare searches ahead for the next item
 * that evaluate accepts and stores it as next, so hasNext is only a null check. The most recently
 * returned item is kept in last so that remove can delete it.
 */
package com.draledex.cms.driver;

import com.draledex.cms.Property;
import com.draledex.cms.PropertyIterator;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.ItemInfo;

public class PropertyIteratorImpl implements PropertyIterator {
	private PropertyImpl next;
	private PropertyImpl last;
	private long index;

	public PropertyIteratorImpl(PropertyImpl firstNode) {
		next = firstNode;
		index = 0;
	}
	
	public long getPos() {
		return index;
	}
	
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

	/**
	 * Removes the last item returned by nextProperty; errors are swallowed.
	 */
	public void remove() {
		try {
			if (last == null) {
				return;
			}
			PropertyImpl item = last;
			// Clearing last before the delete means a second remove call does nothing.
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
		return nextProperty();
	}

	public Property nextProperty() {
		PropertyImpl ret = next;
		// prepare runs before last is set, so next already points past ret. The first property is
		// returned without passing through evaluate.
		prepare(next);
		last = ret;
		return (PropertyImpl)ret;
	}

	private void prepare(PropertyImpl item) {
		try {
			PropertyImpl nextItem;
			while (true) {
				nextItem = item.getNextProperty();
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
	 * Accepts only non-node items.
	 */
	protected boolean evaluate(ItemInfo itemInfo) {
		if (itemInfo.isNode() == false) {
			return true;
		}
		return false;
	}
}
