/*
 * Forward-only item sequence whose steps and end test may throw RepositoryException.
 */
package com.draledex.cms.rom;

import com.draledex.cms.Item;
import com.draledex.cms.RepositoryException;

public interface ItemIterator {
    Item next() throws RepositoryException;
    boolean hasNext() throws RepositoryException;
}
