/*
 * Represents one row of a query result as a RowInfo of property infos, turning each into a
 * ValueImpl on request. Each value is tied to the owner session, that session's workspace and the
 * row's URL. The owner must be a SessionImpl, as RowIteratorImpl supplies, or the casts in both
 * value methods fail.
 */
package com.draledex.cms.driver.query;

import com.draledex.cms.ItemNotFoundException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.Value;
import com.draledex.cms.driver.ContextOwner;
import com.draledex.cms.driver.SessionImpl;
import com.draledex.cms.driver.ValueImpl;
import com.draledex.cms.driver.WorkspaceImpl;
import com.draledex.cms.info.PropertyInfo;
import com.draledex.cms.info.RowInfo;
import com.draledex.cms.query.Row;

import java.util.ArrayList;

public class RowImpl implements Row {

	/**
	 * @return the rowInfo
	 */
	public RowInfo getRowInfo() {
		return rowInfo;
	}

	private RowInfo rowInfo;
	private ContextOwner owner;
	private String url;
	
	public RowImpl(RowInfo rowInfo, String url, ContextOwner owner) {
		this.rowInfo = rowInfo;
		this.url = url;
		this.owner = owner;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.draledex.cms.query.Row#getValues()
	 */
	@Override
	public Value[] getValues() throws RepositoryException {
		// A new array is built on each call, holding one value per property info in the order
		// returned by getPropertyInfos; a row with no properties gives a zero-length array.
		ArrayList valueList = new ArrayList();
		PropertyInfo[] propertyInfos = rowInfo.getPropertyInfos();
		for (int i = 0; i < propertyInfos.length; i++) {
			valueList.add(new ValueImpl((SessionImpl) owner, (WorkspaceImpl) ((SessionImpl) owner).getWorkspace(), propertyInfos[i], propertyInfos[i].getValueInfo(), url));
		}
		return (Value[]) valueList.toArray(new Value[0]);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.draledex.cms.query.Row#getValue(java.lang.String)
	 */
	@Override
	public Value getValue(String propertyName) throws ItemNotFoundException,
			RepositoryException {
		PropertyInfo propertyInfo = rowInfo.getPropertyInfo(propertyName);
		// An unknown column name becomes an ItemNotFoundException that carries the requested name
		// rather than a null return.
		if (propertyInfo == null)
			throw new ItemNotFoundException("There is not " + propertyName);

		return new ValueImpl((SessionImpl) owner, (WorkspaceImpl) ((SessionImpl) owner).getWorkspace(), propertyInfo, propertyInfo.getValueInfo(), url);
	}

}
