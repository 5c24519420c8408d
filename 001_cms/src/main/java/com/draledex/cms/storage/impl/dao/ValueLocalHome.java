/*
 * EJB local home whose no-argument create returns the ValueLocal view.
 */
package com.draledex.cms.storage.impl.dao;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface ValueLocalHome extends EJBLocalHome {
    public ValueLocal create() throws CreateException;
}
