package com.draledex.cms.rom.query;

import com.draledex.cms.ItemNotFoundException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.Value;
import com.draledex.cms.info.PropertyInfo;
import com.draledex.cms.info.RowInfo;
import com.draledex.cms.query.Row;
import com.draledex.cms.rom.ValueImpl;

import java.util.ArrayList;

/**
 * Represents a single row in the result set of a query.
 * 
 * 
 */
public class RowImpl implements Row {
	/**
	 * All data is held in the RowInfo; values are wrapped in a new ValueImpl on each call.
	 */
	private RowInfo rowInfo;

	public RowInfo getRowInfo() {
		return rowInfo;
	}

	public RowImpl(RowInfo rowInfo) {
		this.rowInfo = rowInfo;
	}

	/**
	 * Returns an array of Values representing the columns of this Row.
	 * 
	 * @return An array of Values.
	 * @throws RepositoryException
	 *             if an error occurs.
	 */
	public Value[] getValues() throws RepositoryException {
		ArrayList valueList = new ArrayList();
		PropertyInfo[] propertyInfos = rowInfo.getPropertyInfos();
		// Columns come back in the order of the RowInfo's property infos; an empty row gives an
		// empty array.
		for (int i = 0; i < propertyInfos.length; i++)
			valueList.add(new ValueImpl(propertyInfos[i].getValueInfo()));
		return (Value[]) valueList.toArray(new Value[0]);
	}

	/**
	 * Returns the value of the column specified by propertyName.
	 * 
	 * @param propertyName
	 *            the property name (column) whose value is to be read.
	 * @return A Value object.
	 * @throws ItemNotFoundException
	 *             if the property specified by propertyName is not present in this Row.
	 * @throws RepositoryException
	 *             if another error occurs.
	 */
	public Value getValue(String propertyName) throws ItemNotFoundException, RepositoryException {
		PropertyInfo propertyInfo = rowInfo.getPropertyInfo(propertyName);
		// A missing column is reported as an exception, not as a null value.
		if (propertyInfo == null)
			throw new ItemNotFoundException("There is not " + propertyName);
		return new ValueImpl(propertyInfo.getValueInfo());
	}

}
