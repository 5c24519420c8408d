package com.draledex.cms.rom.query;

import com.draledex.cms.PropertyIterator;
import com.draledex.cms.info.RowInfo;
import com.draledex.cms.query.Row;
import com.draledex.cms.query.RowIterator;
import com.draledex.cms.rom.PropertyImpl;

/**
 * A RowIterator is an interator over a set of Row instances.
 * 
 * 
 */
public class RowIterator4PropertyIterator implements RowIterator {
	/**
	 * Adapts a property iterator so that each property becomes a one-column row.
	 */
	private PropertyIterator pi;

	RowIterator4PropertyIterator(PropertyIterator pi) {
		this.pi = pi;
	}

	/**
	 * Returns the next Row in the iteration.
	 * 
	 * @return the next Row in the iteration.
	 */
	public Row nextRow() {
		// Assumes the iterator yields PropertyImpl objects; any other Property causes a
		// ClassCastException.
		PropertyImpl property = (PropertyImpl) pi.nextProperty();
		// Every row has the same fixed name and holds exactly one property info.
		RowInfo rowInfo = new RowInfo("#row");
		rowInfo.addPropertyInfo(property.getPropertyInfo());
		return new RowImpl(rowInfo);
	}

	/**
	 * Returns true if the iteration has more elements. (In other words, returns true if next() would return an Row
	 * rather than throwing an exception.)
	 * 
	 * @return true if the iterator has more elements.
	 */
	public boolean hasNext() {
		return pi.hasNext();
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
	 * Removes from the underlying collection the last element returned by the iterator (optional operation).
	 */
	public void remove() {
		// Delegates to the property iterator, which removes the last element returned.
		pi.remove();
	}

	/**
	 * Returns the zero-based index of the next row in this RowIterator.
	 * 
	 * @return the zero-based index of the next row in this RowIterator.
	 */
	public long getPos() {
		return pi.getPos();
	}

	/**
	 * Returns the number of rows in this RowIterator or -1 if size cannot be determined. Note that this is not
	 * necessarily the number of rows that have yet to be accessed in this iterator. This is best thought of as the size
	 * of the underlying set over which this iterator is iterating.
	 * 
	 * @return the size of this RowIterator. Or -1 if size cannot be determined.
	 */
	public long getSize() {
		return pi.getSize();
	}

	/**
	 * Skips the specified number of elements in the iteration.
	 * 
	 * @param skip
	 *            The number of elements to skip. If skip is positive, skip forward. If skip is negative, skip backward.
	 */
	public void skip(long skip) {
		pi.skip(skip);
	}

}
