/*
 * Local home whose create() returns a NodeFlagLocal or throws the checked CreateException.
 */
package com.draledex.cms.storage.impl.dao;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface NodeFlagLocalHome extends EJBLocalHome {


	public NodeFlagLocal create() throws CreateException;

}
