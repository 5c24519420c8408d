/*
 * Local EJB view of the query executor bean. In-process callers obtain it from
 * QueryExecutorLocalHome.create(), and its three methods match the bean's public methods.
 */
package com.draledex.cms.storage.impl.dao;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.RowInfo;

import javax.ejb.EJBLocalObject;

public interface QueryExecutorLocal extends EJBLocalObject {
    public void executeUpdate(String query) throws RepositoryException;

    public String[] executeQuery4XPath(String query) throws RepositoryException;

    public RowInfo[] executeQuery(String query,
            String[] propertyNames, String[] columnNames, int[] propertyTypes)
            throws RepositoryException;
}
