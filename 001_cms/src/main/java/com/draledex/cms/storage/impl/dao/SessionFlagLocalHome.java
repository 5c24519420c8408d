/*
 * Local home whose create() returns a SessionFlagLocal to in-process callers.
 */
package com.draledex.cms.storage.impl.dao;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface SessionFlagLocalHome extends EJBLocalHome {
    public SessionFlagLocal create() throws CreateException;
}
