/*
 * Iterates over a fixed array of version NodeInfo entries, building a new VersionImpl for each
 * element on demand from the stored session and workspace.
 */
package com.draledex.cms.driver.version;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.driver.SessionImpl;
import com.draledex.cms.driver.WorkspaceImpl;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.version.Version;
import com.draledex.cms.version.VersionIterator;

public class VersionIteratorImpl implements VersionIterator {

	private NodeInfo[] versions;
	
	private WorkspaceImpl worksapce;
	private SessionImpl session;

	/**
	 * The position of the next element to return. nextVersion advances it by one and skip by
	 * count, and hasNext reports false once it reaches the array length.
	 */
	private int index = 0;
	
	public VersionIteratorImpl(SessionImpl session, WorkspaceImpl worksapce, 
			NodeInfo[] versions) throws RepositoryException {
		this.session = session;
		this.worksapce = worksapce;
		this.versions = versions;
	}

	public long getPos() {
		return index;
	}

	public void remove() {
		
	}

	public long getSize() {
		return versions.length;
	}

	public boolean hasNext() {
		if (index < versions.length) {
			return true;
		}
		return false;
	}

	public Version nextVersion() {
		NodeInfo nodeInfo = versions[index++];
		return new VersionImpl(session, worksapce, nodeInfo);
	}

	public Object next() {
		return nextVersion();
	}

	public void skip(long count) {
		index += (int)count;
	}
}
