/*
 * Local home whose create() returns a NodeLocal or throws the checked CreateException.
 */
package com.draledex.cms.storage.impl.dao;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface NodeLocalHome extends EJBLocalHome {


	public NodeLocal create() throws CreateException;

}
