/*
 * Iterator that adds nextProperty plus skip, getSize and getPos, all of which count in longs.
 */
package com.draledex.cms;

import java.util.Iterator;

public interface PropertyIterator extends Iterator {

	Property nextProperty();

	void skip(long skipNum);

	long getSize();

	long getPos();
}
