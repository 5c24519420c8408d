/*
 * Raw Iterator that adds nextNode, which returns its elements typed as Node.
 */
package com.draledex.cms;

import java.util.Iterator;

public interface NodeIterator extends Iterator {

	Node nextNode();
}
