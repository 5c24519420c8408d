/*
 * Walks forward through siblings from a starting child, handing back the current item and then
 * moving to its next sibling.
 */
package com.draledex.cms.rom;

import com.draledex.cms.Item;
import com.draledex.cms.RepositoryException;

public class ItemIteratorImpl implements ItemIterator {

    private ChildItem item;
    
    /**
     * A null start gives an empty walk.
     */
    ItemIteratorImpl(ChildItem item) {
        this.item = item;
    }
    
    public Item next() throws RepositoryException {
        String id = item.getItemInfo().getId();
        String name = item.getItemInfo().getName();
        ChildItem ret = item;
        // The walk ends when getNextSibling returns null after the last child.
        item = item.getNextSibling();
        String nextId = ( item == null ) ? "null" : item.getItemInfo().getId();
        String nextName = ( item == null ) ? "null" : item.getItemInfo().getName();
        
        return ret;
    }

    public boolean hasNext() throws RepositoryException {
        if( item != null )
            return true;
        return false;
    }
}
