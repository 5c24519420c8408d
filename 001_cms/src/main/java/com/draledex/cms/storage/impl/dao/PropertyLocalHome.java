/*
 * Local home whose create() returns a PropertyLocal or throws the checked CreateException.
 */
package com.draledex.cms.storage.impl.dao;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface PropertyLocalHome extends EJBLocalHome {


	public PropertyLocal create() throws CreateException;

}
