package com.draledex.cms.rom.query;

import com.draledex.cms.query.Row;
import com.draledex.cms.query.RowIterator;

import java.util.List;

/**
 * A RowIterator is an interator over a set of Row instances.
 * 
 * 
 */
public class RowIteratorImpl implements RowIterator {
	/**
	 * The caller's list is held directly, so remove() changes it.
	 */
	private List rowList;
	private int index = -1;

	RowIteratorImpl(List rowList) {
		this.rowList = rowList;
		index = 0;
	}

	/**
	 * Returns the next Row in the iteration.
	 * 
	 * @return the next Row in the iteration.
	 */
	public Row nextRow() {
		// Returns the element at the cursor and then advances it; past the end this throws
		// IndexOutOfBoundsException.
		return (Row) rowList.get(index++);
	}

	/**
	 * Returns true if the iteration has more elements. (In other words, returns true if next() would return an Row
	 * rather than throwing an exception.)
	 * 
	 * @return true if the iterator has more elements.
	 */
	public boolean hasNext() {
		if (index < rowList.size())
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
		return nextRow();
	}

	/**
	 * Removes the last element returned by next() from the underlying list.
	 */
	public void remove() {
		rowList.remove(--index);
	}

	/**
	 * Returns the zero-based index of the next row in this RowIterator.
	 * 
	 * @return the zero-based index of the next row in this RowIterator.
	 */
	public long getPos() {
		return index;
	}

	/**
	 * Returns the number of rows in this RowIterator. Note that this is not necessarily the number of rows that have
	 * yet to be accessed in this iterator. This is best thought of as the size of the underlying set over which this
	 * iterator is iterating.
	 * 
	 * @return the size of this RowIterator.
	 */
	public long getSize() {
		return rowList.size();
	}

	/**
	 * Skips the specified number of elements in the iteration.
	 * 
	 * @param skip
	 *            The number of elements to skip. If skip is positive, skip forward. If skip is negative, skip backward.
	 */
	public void skip(long skip) {
		// There is no bounds check, so the cursor may go negative or beyond the list size.
		index = (int) (index + skip);
	}

}
