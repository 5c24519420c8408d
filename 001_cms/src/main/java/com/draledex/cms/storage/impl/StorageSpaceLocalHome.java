/*
 * Local home whose create() yields a StorageSpaceLocal, or throws CreateException when creation
 * fails.
 */
package com.draledex.cms.storage.impl;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface StorageSpaceLocalHome extends EJBLocalHome {
    StorageSpaceLocal create() throws CreateException;
}
