package com.draledex.cms.rom.query;

import com.draledex.cms.Node;
import com.draledex.cms.NodeIterator;

import java.util.List;

/**
 * Iterates a list by a cursor that starts at 0 and always points at the next node to return; the
 * list itself is held, not copied, so remove() changes it.
 */
public class NodeIteratorImpl implements NodeIterator {
	private List nodeList;
	private int index = -1;

	NodeIteratorImpl(List nodeList) {
		this.nodeList = nodeList;
		index = 0;
	}

	public long getPos() {
		return index;
	}

	/**
	 * Removes the element at the cursor, which is the next one to be returned, not the last one
	 * returned.
	 */
	public void remove() {
		nodeList.remove(index);
		if (index > nodeList.size() - 1)
			index = nodeList.size() - 1;
	}

	public long getSize() {
		return nodeList.size();
	}

	public boolean hasNext() {
		if (index < nodeList.size())
			return true;
		else
			return false;
	}

	public Node nextNode() {
		// Past the end the list throws IndexOutOfBoundsException; callers should check hasNext()
		// first.
		return (Node) nodeList.get(index++);
	}

	public Object next() {
		return nextNode();
	}

	public void skip(long count) {
		// The cursor is not range-checked, so a negative count moves it backward and may leave it
		// below zero or past the end.
		index = (int) (index + count);
	}

}
