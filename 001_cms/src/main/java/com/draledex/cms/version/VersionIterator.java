/*
 * Iterator over versions with typed next, skipping, size and position.
 */
package com.draledex.cms.version;

import java.util.Iterator;

public interface VersionIterator extends Iterator {

	Version nextVersion();

	void skip(long skipNum);

	long getSize();

	long getPos();
}
