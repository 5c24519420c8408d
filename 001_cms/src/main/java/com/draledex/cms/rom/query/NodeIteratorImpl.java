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
	 * Removes the last element returned and moves the cursor back so that it still points at the
	 * next one to be returned.
	 */
	public void remove() {
		index--;
		nodeList.remove(index);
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
