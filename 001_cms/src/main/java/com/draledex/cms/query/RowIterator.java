/*
 * Iterator over result rows; nextRow returns the next element already typed.
 */
package com.draledex.cms.query;

import java.util.Iterator;

public interface RowIterator extends Iterator {

	Row nextRow();
}
