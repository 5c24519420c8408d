/*
 * Iterator over node types; nextNodeType returns the next element already typed.
 */
package com.draledex.cms.nodetype;

import java.util.Iterator;

public interface NodeTypeIterator extends Iterator {

	NodeType nextNodeType();
}
