/*
 * Local EJB component interface through which callers in the same JVM reach SessionManagerBean's
 * save and transient-node methods. The container routes each call to a bean instance, so these
 * signatures, checked exceptions included, must match the bean's public methods.
 */
package com.draledex.cms.storage.impl;

import com.draledex.cms.ItemNotFoundException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.Context;
import com.draledex.cms.info.NodeInfo;

import javax.ejb.EJBLocalObject;

public interface SessionManagerLocal extends EJBLocalObject {
    void saveNode(Context context, String nodeId)
    throws ItemNotFoundException, RepositoryException;
    void saveProperty(Context context, String propertyId)
    throws ItemNotFoundException, RepositoryException;
    void saveNode(Context context, String nodeId, boolean isDeep)
    throws ItemNotFoundException, RepositoryException;
    NodeInfo[] getTransientNodeInfo(Context context, String nodeId)
    throws RepositoryException;
    void saveSession(Context context)
    throws ItemNotFoundException, RepositoryException;
    NodeInfo[] getTransientNodeInfo(Context context)
    throws RepositoryException;
}
