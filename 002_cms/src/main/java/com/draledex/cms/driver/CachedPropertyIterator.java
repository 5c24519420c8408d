/*
 * Iterates over an array of property info held in memory, wrapping each entry in a new
 * PropertyImpl for the given session and workspace as it is returned. The cursor index moves
 * forward on each next call and on skip. hasNext and getSize treat a null array as empty.
 */
package com.draledex.cms.driver;

import com.draledex.cms.Property;
import com.draledex.cms.PropertyIterator;
import com.draledex.cms.info.PropertyInfo;

public class CachedPropertyIterator implements PropertyIterator {
	private WorkspaceImpl workspace;
	private SessionImpl session;
	private String namePattern;
	private PropertyInfo[] propertyInfos; // cached property info set
	/**
	 * Position of the next entry to return, also reported by getPos.
	 */
	private int index = 0;
	
	public CachedPropertyIterator(SessionImpl session, WorkspaceImpl workspace, PropertyInfo[] propertyInfos) {
		this(session, workspace, propertyInfos, null);
	}
	
	public CachedPropertyIterator(SessionImpl session, WorkspaceImpl workspace, PropertyInfo[] propertyInfos, String namePattern) {
		this.workspace = workspace;
		this.session = session;
		this.propertyInfos = propertyInfos;
		this.namePattern = namePattern;
	}
	
	public Property nextProperty() {
		return new PropertyImpl(session, workspace, nextPropertyInfo());
	}

	private PropertyInfo nextPropertyInfo() {
		return propertyInfos[index++];
	}
	
	public void skip(long count) {
		// The cursor moves by count; hasNext then reports false once it reaches or passes the
		// array length.
		index = (int)(index + count);
	}

	public long getSize() {
		if (propertyInfos == null) {
			return 0;
		}
		return propertyInfos.length;
	}

	public long getPos() {
		return index;
	}
	
	public void remove() {
	}

	public boolean hasNext() {
		if (propertyInfos == null) {
			return false;
		}
		if (index < propertyInfos.length) {
			return true;
		}
		return false;
	}
	
	public Object next() {
		return nextProperty();
	}
}
