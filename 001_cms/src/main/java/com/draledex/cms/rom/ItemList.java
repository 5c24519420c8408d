/*
 * Indexed access to a sequence of items whose length is known.
 */
package com.draledex.cms.rom;

import com.draledex.cms.Item;
import com.draledex.cms.RepositoryException;

public interface ItemList {
    Item item( long position ) throws RepositoryException;
    long getLength() throws RepositoryException;
}
