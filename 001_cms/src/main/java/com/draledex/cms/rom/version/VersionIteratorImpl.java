/*
 * Steps through an array of version node infos with an int cursor, creating a new VersionImpl for
 * each on request; getSize is the array length and remove does nothing.
 */
package com.draledex.cms.rom.version;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.rom.WorkspaceImpl;
import com.draledex.cms.version.Version;
import com.draledex.cms.version.VersionIterator;

public class VersionIteratorImpl implements VersionIterator {

	private NodeInfo[] versions;
	private WorkspaceImpl worksapce;
	private int index = 0;

	public VersionIteratorImpl(WorkspaceImpl worksapce, NodeInfo[] versions) throws RepositoryException {
		this.worksapce = worksapce;
		this.versions = versions;
	}

	@Override
	public long getPos() {
		return index;
	}

	@Override
	public void skip(long num) {
		// Adds num to the cursor without bounds checks; once the cursor is at or past the end
		// hasNext is false, and nextVersion then throws ArrayIndexOutOfBoundsException.
		index = (int) (index + num);
	}

	@Override
	public void remove() {
	}

	@Override
	public long getSize() {
		return versions.length;
	}

	@Override
	public boolean hasNext() {
		
		if(index < versions.length) return true;
		else return false;
	}

	@Override
	public Version nextVersion() {
		
		NodeInfo nodeInfo = versions[index++];
		return new VersionImpl(worksapce, nodeInfo);
	}

	@Override
	public Object next() {
		
		return nextVersion();
	}
}
