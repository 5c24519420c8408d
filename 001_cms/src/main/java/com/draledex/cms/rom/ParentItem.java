/*
 * Gives node-like items their child operations. Each operation asks the storage, keyed by this
 * item's NodeInfo, for child info, and the workspace turns that info into live items. Inserts and
 * removals are wrapped between willChange() and changed(), and the workspace is told of each
 * change through added() or removed().
 */
package com.draledex.cms.rom;

import com.draledex.cms.Item;
import com.draledex.cms.PropertyIterator;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.ItemInfo;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.PropertyInfo;

public abstract class ParentItem extends ChildItem{
	
	protected ParentItem(WorkspaceImpl workspace, NodeInfo nodeInfo) {
		super(workspace, nodeInfo);
	}
	
	/**
	 * The cast relies on the info passed to the constructor being a NodeInfo.
	 */
	public NodeInfo getNodeInfo(){
		return (NodeInfo)getItemInfo();
	}

	/**
	 * If storage fails while finding the first child, the iterator starts from null, so it is
	 * empty instead of throwing.
	 */
	public ItemIterator getChildIterator() {
		ChildItem fistItem = null;
		try {
			fistItem = getfirstChildInternal();
		} catch (RepositoryException e) {

		}
		return new ItemIteratorImpl(fistItem);
	}


	public Item getFirstChild() throws RepositoryException {
		return getfirstChildInternal();
	}
	
	/**
	 * Returns null when storage reports no first child. Otherwise the workspace loads the info as
	 * either a node or a property.
	 */
	ChildItem getfirstChildInternal() throws RepositoryException {
		ItemInfo firstChildItemInfo = null;
		firstChildItemInfo = getStorage().getFirstChild(getNodeInfo());
		if (firstChildItemInfo == null) return null;
		return getWorkspaceInternal().loadItem(firstChildItemInfo);
	}

	public NodeImpl getFirstChildNode() throws RepositoryException{
		return getfirstChildNodeInternal();
	}
	
	NodeImpl getfirstChildNodeInternal() throws RepositoryException{
		NodeInfo firstChildItemInfo = null;
		firstChildItemInfo = getStorage().getFirstChildNode(getNodeInfo());
		if (firstChildItemInfo == null) return null;
		return getWorkspaceInternal().loadNode(firstChildItemInfo);
	}

	public PropertyImpl getFirstChildProperty()  throws RepositoryException {
		return getFirstChildPropertyInternal();
	}
	
	PropertyImpl getFirstChildPropertyInternal() throws RepositoryException {
		PropertyInfo firstChildItemInfo = null;
		firstChildItemInfo =  getStorage().getFirstChildProperty(getNodeInfo());
		if (firstChildItemInfo == null) return null;
		return getWorkspaceInternal().loadProperty(firstChildItemInfo);
	}	
	
	public Item getLastChild() throws RepositoryException {
		return lastChild();
	}
	
	/**
	 * Looks up the last child node first and falls back to the last property only when there is no
	 * child node. For example, with child nodes A and B and property p, this returns B.
	 */
	final ChildItem lastChild () throws RepositoryException {
		ItemInfo lastChildItemInfo = null;
		
		lastChildItemInfo = getStorage().getLastChildNode(getNodeInfo());
		if (lastChildItemInfo == null) 
			lastChildItemInfo = getStorage().getLastChildProperty(getNodeInfo());
		
		if (lastChildItemInfo == null) return null;
		return getWorkspaceInternal().loadItem(lastChildItemInfo);
	}
	
	protected long nodeListGetLength() throws RepositoryException {
		long length = getStorage().getChildNodesLength(getNodeInfo());
		return length;
	}

	protected long propertyListGetLength() throws RepositoryException {
		long length = getStorage().getChildPropertiesLength(getNodeInfo());
		return length;
	}
	
	long itemListGetLength() throws RepositoryException {
		long length = getStorage().getChildLength(getNodeInfo());
		return length;
	}
	
	public long getLength() throws RepositoryException {
		return itemListGetLength();
	}
	
	public Item addItem(Item newChild) throws RepositoryException {
		return insertBefore(newChild);
	}

	public Item insertBefore(Item newChild) throws RepositoryException {
		return internalInsertBefore(newChild, false);
	}
	
	public PropertyIterator getReferences() throws RepositoryException {
		return null;
	}


	
	/**
	 * Only items that are not new go through the ancestor check. Storage is written after
	 * willChange() and before changed(). The item is then reloaded from the info that storage
	 * returns, and that reloaded instance is what gets reported to the workspace and returned, so
	 * it may differ from newChild.
	 */
	Item internalInsertBefore(Item newChild, boolean replace) throws RepositoryException {
		// check precondition
		
		if (!newChild.isNew()) checkTree(newChild);
		
		willChange();

		ChildItem newInternal = (ChildItem)newChild;
		
		ItemInfo itemInfo = null;
	
		// Nodes are stored with id and name only. Properties also carry their value text from
		// value2String() and their type.
		if (newChild.isNode())
			itemInfo = getStorage().addChildNode(getNodeInfo(), newInternal.getId(), newInternal.getName());
		else{
			PropertyImpl property = (PropertyImpl)newChild;	
			itemInfo = getStorage().addChildProperty(getNodeInfo(),
					newInternal.getId(), newInternal.getName(), property.value2String(), property.getType());
		}
		
		changed();		
		newInternal = getWorkspaceInternal().loadItem(itemInfo);
		getWorkspaceInternal().added(newInternal);
		
		return newInternal;		
	}

	/**
	 * Walks from this item up through getParent() until null and compares by identity. For
	 * example, in the tree R>A>B, inserting A under B visits B and then A, matches, and throws,
	 * because that insert would make the tree cyclic.
	 */
	private void checkTree(Item newChild) throws RepositoryException {
		boolean treeSafe = true;
		
		Item ancestor = this;
		
		// 하위 tree 가 상위 tree가 될 수 없다.
		while (treeSafe && ancestor != null){
			// 객체의 비교는 == 으로 해도 된다!
			treeSafe = (newChild != ancestor);
			ancestor = ancestor.getParent();
		}
		if (!treeSafe)
			throw new RepositoryException("hierarchy error");
		
	}
	
	/**
	 * The parent test uses identity, so oldChild.getParent() must return this very instance. The
	 * removal itself goes through the workspace between willChange() and changed().
	 */
	public Item removeChild(Item oldChild) throws RepositoryException{
		if (oldChild == null || oldChild.getParent() != this)
			throw new RepositoryException("refChild is not a child of this node or null");
		
		willChange();
		
		ChildItem oldInternal = (ChildItem)oldChild;
		
		if (!oldInternal.isNode()){
			PropertyImpl property = (PropertyImpl) oldInternal;
		}
	
		getWorkspaceInternal().removed (oldInternal);
		changed();
		
		return oldInternal;		
	}
	
}
