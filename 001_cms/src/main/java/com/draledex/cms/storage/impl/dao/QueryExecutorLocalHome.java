/*
 * Local home whose create() returns a QueryExecutorLocal to in-process callers.
 */
package com.draledex.cms.storage.impl.dao;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface QueryExecutorLocalHome extends EJBLocalHome {
    public QueryExecutorLocal create() throws CreateException;
}
