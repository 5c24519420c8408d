package com.draledex.cms.driver;

import com.draledex.cms.Item;
import com.draledex.cms.PathNotFoundException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.ItemInfo;

/**
 * An item that can report its own info and step to its neighbours under the same parent.
 */
public interface ChildItem extends Item {
	public ItemInfo getItemInfo();

    /**
     * Gets the next sibling of this item.
     *
     * @return the next sibling.
     * @throws PathNotFoundException if the sibling cannot be resolved.
     * @throws RepositoryException   if another error occurs.
     */
    public ChildItem getNextSibling() throws PathNotFoundException, RepositoryException;

    /**
     * Gets the previous sibling of this item.
     *
     * @return the previous sibling.
     * @throws PathNotFoundException if the sibling cannot be resolved.
     * @throws RepositoryException   if another error occurs.
     */
    public ChildItem getPreviousSibling() throws PathNotFoundException, RepositoryException;
}
