/*
 * Common state and behaviour of every repository item: a descriptor holding name, id and kind, the
 * workspace that loaded it, and an owner that starts as that workspace. Path and depth are
 * computed on demand by climbing getParent until the workspace is reached, so subclasses must make
 * getParent lead there eventually. Persistence state lives in a bit set whose two setters for
 * loaded and created always leave exactly one of those two bits set, and setSaved folds a pending
 * deletion into a final state.
 */
package com.draledex.cms.rom;

import com.draledex.cms.AccessDeniedException;
import com.draledex.cms.InvalidItemStateException;
import com.draledex.cms.Item;
import com.draledex.cms.ItemNotFoundException;
import com.draledex.cms.ItemVisitor;
import com.draledex.cms.Node;
import com.draledex.cms.ReferentialIntegrityException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.Session;
import com.draledex.cms.Workspace;
import com.draledex.cms.info.Context;
import com.draledex.cms.info.ItemInfo;
import com.draledex.cms.lock.LockException;
import com.draledex.cms.nodetype.ConstraintViolationException;
import com.draledex.cms.storage.VirtualStorageSpace;
import com.draledex.cms.version.VersionException;

public abstract class ItemImpl implements Item
{
	/**
	 * Storage descriptor behind this item; name, id, prefix and node-ness are all read from it.
	 */
	private ItemInfo itemInfo;

	private WorkspaceImpl workspace;  

	/**
	 * Defaults to the workspace in the constructor until setOwnerNode replaces it.
	 */
	private ParentItem ownerNode;  

	/**
	 * Bit set using the constants below, bits 0 through 11, all fitting in a short.
	 */
	protected short flags;

	protected static final short READONLY		= (short)(1<<0);
	protected static final short SYNCDATA		= (short)(1<<1);
	protected static final short SYNCCHILDREN	= (short)(1<<2);
	protected static final short OWNED         = (short)(1<<3);
	protected static final short FIRSTCHILD    = (short)(1<<4);
	protected static final short SPECIFIED     = (short)(1<<5);
	protected static final short IGNORABLEWS   = (short)(1<<6);
	protected static final short HASSTRING     = (short)(1<<7);
	protected static final short NORMALIZED    = (short)(1<<8);
	protected static final short ID            = (short)(1<<9);
	protected static final short CASHABLE      = (short)(1<<10);
	protected static final short LOCKED        = (short)(1<<11);

	/**
	 * Persistence state bits; several may be set at once, for example DELETED and then DESTRUCTED
	 * after setSaved.
	 */
	protected short persistentFlags;

	protected static final short STATE_LOADED		= (short)(1<<0);
	protected static final short STATE_CREATED		= (short)(1<<1);
	protected static final short STATE_INSERTED	= (short)(1<<2);
	protected static final short STATE_MODIFIED	= (short)(1<<3);
	protected static final short STATE_DELETED		= (short)(1<<4);
	protected static final short STATE_DESTRUCTED	= (short)(1<<5);
	protected static final short STATE_MOVED		= (short)(1<<6);

	protected ItemImpl( WorkspaceImpl workspace, ItemInfo itemInfo ) {
		this.workspace = workspace;
		this.itemInfo = itemInfo;
		this.ownerNode = workspace;
	}

	public ItemInfo getItemInfo() {
        return itemInfo;
    }

	public String getPrefix() {
		return itemInfo.getPrefix();
	}

	public String getNamespaceURI() {
		// The namespace is resolved by the workspace from this item rather than stored in the
		// descriptor.
		return getWorkspaceInternal().getNamespaceURI(this);
	}

	public String getLocalName() {
		return itemInfo.getLocalName();
	}

	public short getXmlType() {
		return itemInfo.getXmlNodeType();
	}

	/**
	 * getWorkspace and getWorkspaceInternal return the same object, typed as the public interface
	 * and as the implementation respectively.
	 */
	public Workspace getWorkspace() {
		return workspace;
	}

	protected WorkspaceImpl getWorkspaceInternal() {
		return workspace;
	}

	void setWorkspaceInternal(WorkspaceImpl workspace) {
		this.workspace = workspace;
	}

	public ParentItem getOwnerNode() {
		return ownerNode;
	}

	protected void setOwnerNode(ParentItem ownerNode) {
		this.ownerNode = ownerNode;
	}

	public String getId() {
	    return itemInfo.getId();
    }

	/**
	 * Walks parents upward, prefixing each name, until it reaches the workspace. For an item b
	 * under a under the workspace named w, this builds "/w/a/b".
	 */
	public String getPath() throws RepositoryException {

		String path = getName();

    	ItemImpl item = this;

		while( ! (item instanceof WorkspaceImpl) ){
			
			item = (ItemImpl)item.getParent();

			path = item.getName() + "/" + path;
		}
		
		path = "/" + path;

    	return path;
	}

	/**
	 * Counts parent steps up to the workspace: the workspace itself has depth 0, and b under a
	 * under the workspace has depth 2.
	 */
	public int getDepth() throws RepositoryException {

        int depth = 0;

    	ItemImpl item = this;

		while( ! (item instanceof WorkspaceImpl) ){

			item = (ItemImpl)item.getParent();

			depth ++;
		}
		
		return depth;
	}

	public String getName() {
    	return itemInfo.getName();
    }
	
    public void setName(String name) throws RepositoryException {
    	itemInfo.setName( name );
    }

    public Session getSession() throws RepositoryException {
        return workspace.getSession();
    }

    public Context getContext() throws RepositoryException {
        // Assumes the session is a SessionImpl; the cast fails for any other Session.
        return ((SessionImpl)workspace.getSession()).getContext();
    }

	public boolean isNode() {
    	return itemInfo.isNode();
    }

	/**
	 * Walks depth parents upward; for 0 or less it is null.
	 */
	public Item getAncestor(int depth) throws ItemNotFoundException,
    AccessDeniedException, RepositoryException {
        Node ancestor = null;
        for(int i = 0; i < depth; i++)
            ancestor = (i == 0) ? this.getParent() : ancestor.getParent();	
        return ancestor;
    }

	public abstract Node getParent() throws ItemNotFoundException,
    AccessDeniedException, RepositoryException;

	public abstract void accept(ItemVisitor visitor) throws RepositoryException;

	public abstract void save() throws AccessDeniedException, ConstraintViolationException,
    InvalidItemStateException, ReferentialIntegrityException, VersionException,
    LockException, RepositoryException;

	public abstract void refresh(boolean keepChanges) throws InvalidItemStateException,
    RepositoryException;

	public abstract void remove() throws VersionException,
    LockException, ConstraintViolationException, RepositoryException;

	public ROMNavigator getNavigator() {
	    return this.workspace.getNavigator();
	}
	
    /**
     * Storage is fetched from the workspace on every call, so a workspace swapped in with
     * setWorkspaceInternal changes where later lookups go.
     */
    protected VirtualStorageSpace getStorage() throws RepositoryException {
	    return this.workspace.getStorage();
	}
	
	/**
	 * Empty hooks here; subclasses may override them to react around a change.
	 */
	protected void willChange() {
	}

	protected void changed() {
	}

	//  PersistentState

	public boolean isNew() {
		// isNew and isCreated test the same CREATED bit.
		if( (persistentFlags & STATE_CREATED) != 0 )
			return true;
		return false;
	}

	public boolean isModified() {
		// A pending deletion also counts as a modification, so an item with only DELETED set
		// reports true.
		if(( (persistentFlags & STATE_MODIFIED) == 0 ) && ( (persistentFlags & STATE_DELETED) == 0 ))
			return false;
		return true;
	}

	public boolean isSame(Item otherItem) {
		// Identity is by descriptor id, not object reference; two ItemImpl objects loaded
		// separately for the same id are the same item, and any other Item type never is.
		if (otherItem instanceof ItemImpl) {
		    ItemImpl other = (ItemImpl) otherItem;
		    return itemInfo.getId().equals(other.getId());
		} else
			return false;
	}

	public boolean isCreated() {
		if( (persistentFlags & STATE_CREATED) != 0 )
			return true;
		return false;
	}

	public boolean isLoaded() {
		if( (persistentFlags & STATE_LOADED) != 0 )
			return true;
		return false;
	}

	public boolean isMoved() {
		if( (persistentFlags & STATE_MOVED) != 0 )
			return true;
		return false;
	}

	public boolean isDestructed() {
		if( (persistentFlags & STATE_DESTRUCTED) != 0 )
			return true;
		return false;
	}

	public boolean isDeleted() {
		if( (persistentFlags & STATE_DELETED) != 0 )
			return true;
		return false;
	}

	protected final void isLoaded(boolean value) {
		// The second assignment flips CREATED opposite to LOADED, so marking loaded clears created
		// and unmarking it sets created.
		persistentFlags = (short)(value ? persistentFlags | STATE_LOADED : persistentFlags & ~STATE_LOADED);
        persistentFlags = (short)(value ? persistentFlags & ~STATE_CREATED : persistentFlags | STATE_CREATED);
	}

	protected final void isCreated(boolean value) {
		// Mirror of isLoaded(boolean): CREATED and LOADED are always left opposite after this
		// call.
		persistentFlags = (short)(value ? persistentFlags | STATE_CREATED : persistentFlags & ~STATE_CREATED);
        persistentFlags = (short)(value ? persistentFlags & ~STATE_LOADED : persistentFlags | STATE_LOADED);
	}

	protected final void isMoved(boolean value) {
		persistentFlags = (short)(value ? persistentFlags | STATE_MOVED : persistentFlags & ~STATE_MOVED);
	}

	protected final void isModified(boolean value) {
		persistentFlags = (short)(value ? persistentFlags | STATE_MODIFIED : persistentFlags & ~STATE_MODIFIED);
	}

	protected final void isDeleted(boolean value) {
		persistentFlags = (short)(value ? persistentFlags | STATE_DELETED : persistentFlags & ~STATE_DELETED);
	}

	protected final void isDestructed(boolean value) {
		persistentFlags = (short)(value ? persistentFlags | STATE_DESTRUCTED : persistentFlags & ~STATE_DESTRUCTED);
	}

	/**
	 * The DESTRUCTED bit is set when the DELETED bit is set, and LOADED is set when DELETED is
	 * clear.
	 */
	protected final void setSaved() {

		// Neither branch clears MODIFIED or CREATED, so callers that need a clean state must reset
		// those bits themselves.
		if( (persistentFlags & STATE_DELETED) != 0 )
			persistentFlags |= STATE_DESTRUCTED;
		else
			persistentFlags |= STATE_LOADED;
	}

}
