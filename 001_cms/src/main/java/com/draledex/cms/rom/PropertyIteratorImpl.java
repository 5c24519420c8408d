package com.draledex.cms.rom;

import com.draledex.cms.Item;
import com.draledex.cms.Property;
import com.draledex.cms.PropertyIterator;
import com.draledex.cms.RepositoryException;

/**
 * Walks a node's properties lazily through getNextProperty, keeping the next property to return in
 * next.
 */
public class PropertyIteratorImpl implements PropertyIterator{
	
	protected String namePattern;
	protected PropertyImpl next;
	private PropertyImpl last;
	/**
	 * Starts at -1 and only grows when prepare moves forward, so the first property returned does
	 * not advance it.
	 */
	protected int index = -1;
	protected NodeImpl parentItem;

	public PropertyIteratorImpl(NodeImpl parentItem) throws RepositoryException{
		this(parentItem, null);
	}
	
	public PropertyIteratorImpl(NodeImpl parentItem, String namePattern) throws RepositoryException {
		this.parentItem = parentItem;
		next = parentItem.getFirstChildPropertyInternal();
		this.namePattern = namePattern;
	}
	
	public long getPos() {
		return index;
	}
	
	public void remove() {
		if (last == null)
			return; // no one exists
		try {
			parentItem.removeChild(last);
			last = null;
			// next already holds the following property, so it stays current.
		} catch (RepositoryException e) {
		}
	}
	
	public long getSize() {
		try {
			return parentItem.propertyListGetLength();
		} catch (RepositoryException e) {
			// -1 reports a storage error, since getSize cannot throw.
			return -1; // means error
		}
	}
	
	public boolean hasNext() {
		if (null != next) {
			return true;
		}
		return false;
	}
	
	/**
	 * The current item is returned and the cursor moved first; at the end this returns null
	 * instead of throwing.
	 */
	public Property nextProperty() {
		// remember the next node
		Property ret = next;
		last = next;
		// prepare next node
		prepare();
		// return previous
		return ret;
	}
	
	public Object next() {
		return nextProperty();
	}
	
	/**
	 * Each skip costs one storage lookup; past the end prepare would call getNextProperty on null
	 * and fail.
	 */
	public void skip(long count) {
		for (int i = 0; i < count; i++) {
			prepare();
		}
	}
	
	/**
	 * moves to the next property
	 */
	protected void prepare() {
		try {
			next = (PropertyImpl) next.getNextProperty();
			// A storage error or a rejected item ends the iteration instead of skipping to the
			// next one.
			if (evaluate(next)) {
				// valid next node found
				index++;
				return;
			}
		} catch (RepositoryException e) {
		}
		
		// exception occured or no next entry:
		// reset iterator to be empty
		next = null;
		return;
	}
	
	protected boolean evaluate(Item item) {
		// check if 'item' is 'null'
		if (item == null) {
			return false;
		}
		
		if (item.isNode()) {
			return false;
		}
		if (namePattern == null) {
			return true;
		}
		// TODO: namePattern
		return true;
	}

}
