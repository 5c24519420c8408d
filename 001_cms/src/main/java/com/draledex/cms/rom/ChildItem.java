/*
 * Base for items that sit under a parent, answering parent and sibling questions by asking the
 * workspace's storage for the neighbouring descriptor and then having the workspace load it as an
 * item. Node type managers are reached through the same workspace.
 */
package com.draledex.cms.rom;

import com.draledex.cms.AccessDeniedException;
import com.draledex.cms.InvalidItemStateException;
import com.draledex.cms.ItemNotFoundException;
import com.draledex.cms.ItemVisitor;
import com.draledex.cms.ReferentialIntegrityException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.UnImplementedMethodException;
import com.draledex.cms.info.ItemInfo;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.lock.LockException;
import com.draledex.cms.nodetype.ConstraintViolationException;
import com.draledex.cms.nodetype.NodeTypeManager;
import com.draledex.cms.rom.nodetype.NodeTypeManagerImpl;
import com.draledex.cms.version.VersionException;

public abstract class ChildItem extends ItemImpl {
    
    protected ChildItem(WorkspaceImpl workspace, ItemInfo itemInfo ) { super(workspace, itemInfo); }
    
    /**
     * getNodeTypeManager hands back the public interface, while getNodeTypeManagerInternal returns
     * the concrete NodeTypeManagerImpl from the workspace's internal accessor.
     */
    public NodeTypeManager getNodeTypeManager() throws RepositoryException {
        return getWorkspace().getNodeTypeManager();
    }
    
    public NodeTypeManagerImpl getNodeTypeManagerInternal() throws RepositoryException {
        return getWorkspaceInternal().getNodeTypeManagerInternal();
    }

    /**
     * Returns null when storage reports no parent node for this item's descriptor.
     */
    ParentItem getParentInternal() throws ItemNotFoundException, AccessDeniedException, RepositoryException {
        
        NodeInfo parentNodeInfo = getStorage().getParentNode(getItemInfo());
        if( parentNodeInfo == null ) return null;
        return getWorkspaceInternal().loadNode(parentNodeInfo);
    }
    
    /**
     * Public sibling lookups stop at the ends: a null descriptor from storage becomes a null
     * result.
     */
    public ChildItem getPreviousSibling() throws RepositoryException {
        ItemInfo previousItemInfo = getStorage().getPreviousSibling(getItemInfo());
        if( previousItemInfo == null ) return null;
        return getWorkspaceInternal().loadItem(previousItemInfo);
    }
    
    /**
     * Unlike getPreviousSibling, this wraps around: for the first child it falls back to the
     * parent's last child, so for children a, b, c asking from a yields c. Null comes back when
     * the fallback also finds nothing.
     */
    ChildItem getPreviousSiblingInternal() throws RepositoryException {
        ItemInfo previousItemInfo = getStorage().getPreviousSibling(getItemInfo());
        
        if( previousItemInfo == null ) {
            NodeInfo parent = getStorage().getParentNode(getItemInfo());
            previousItemInfo = getStorage().getLastChild(parent);
        }
        if( previousItemInfo == null ) return null;
        return getWorkspaceInternal().loadItem(previousItemInfo);
    }
    
    /**
     * Looks ahead by one descriptor in storage; ItemIteratorImpl relies on the null returned after
     * the last sibling to end its walk.
     */
    public ChildItem getNextSibling() throws RepositoryException {
        ItemInfo nextItemInfo = getStorage().getNextSibling(getItemInfo());
        if( nextItemInfo == null ) return null;
        return getWorkspaceInternal().loadItem(nextItemInfo);
    }

    /**
     * Each concrete child type supplies its own removal.
     */
    public abstract void remove()
        throws VersionException,
        LockException,
        ConstraintViolationException,
        RepositoryException;

	public void save() throws AccessDeniedException,
	        ConstraintViolationException,
	        InvalidItemStateException,
	        ReferentialIntegrityException,
	        VersionException,
	        LockException,
	        RepositoryException {
        throw new UnImplementedMethodException( "This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)" );
    }
	
	public void accept(ItemVisitor visitor) throws RepositoryException {
        throw new UnImplementedMethodException( "This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)" );
    }
    
    public void refresh(boolean keepChanges) throws InvalidItemStateException,
    RepositoryException {
        throw new UnImplementedMethodException( "This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)" );
    }
}
