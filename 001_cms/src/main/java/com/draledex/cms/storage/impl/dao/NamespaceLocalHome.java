/*
 * Local EJB home whose create() hands out NamespaceLocal references to local callers.
 */
package com.draledex.cms.storage.impl.dao;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface NamespaceLocalHome extends EJBLocalHome {

	public NamespaceLocal create() throws CreateException;
}
