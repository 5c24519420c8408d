package com.draledex.cms.rom.query;

import com.draledex.cms.Property;
import com.draledex.cms.PropertyIterator;

import java.util.List;

/**
 * A PropertyIterator is an interator over a list of Property instances.
 * 
 * 
 */
public class PropertyIteratorImpl implements PropertyIterator {
	/**
	 * Backed by the caller's list, so removals here are seen by the caller too.
	 */
	private List propertyList;
	private int index = -1;

	PropertyIteratorImpl(List propertyList) {
		this.propertyList = propertyList;
		// The cursor starts at 0, so getPos() of a fresh iterator is 0.
		index = 0;
	}

	/**
	 * Returns the next Property in the iteration.
	 * 
	 * @return the next Property in the iteration.
	 */
	public Property nextProperty() {
		// Returns the element at the cursor and then advances it; past the end the list throws
		// IndexOutOfBoundsException.
		return (Property) propertyList.get(index++);
	}

	/**
	 * Returns true if the iteration has more elements. (In other words, returns true if next() would return an Property
	 * rather than throwing an exception.)
	 * 
	 * @return true if the iterator has more elements.
	 */
	public boolean hasNext() {
		if (index < propertyList.size())
			return true;
		else
			return false;
	}

	/**
	 * Returns the next element in the iteration.
	 * 
	 * @return the next element in the iteration.
	 */
	public Object next() {
		return nextProperty();
	}

	/**
	 * Removes the last element returned by next from the underlying list.
	 */
	public void remove() {
		propertyList.remove(--index);
	}

	/**
	 * Returns the zero-based index of the next property in this PropertyIterator.
	 * 
	 * @return the zero-based index of the next property in this PropertyIterator.
	 */
	@Override
	public long getPos() {
		return index;
	}

	/**
	 * Returns the number of properties in this PropertyIterator. Note that this is not necessarily the number of
	 * properties that have yet to be accessed in this iterator. This is best thought of as the size of the underlying
	 * set over which this iterator is iterating.
	 * 
	 * @return the size of this PropertyIterator.
	 */
	@Override
	public long getSize() {
		return propertyList.size();
	}

	/**
	 * Skips the specified number of elements in the iteration.
	 * 
	 * @param skip
	 *            The number of elements to skip. If skip is positive, skip forward. If skip is negative, skip backward.
	 */
	@Override
	public void skip(long skip) {
		// The sum is cast to int with no bounds check, so a large skip can wrap around or leave
		// the cursor outside the list.
		index = (int) (index + skip);
	}

}
