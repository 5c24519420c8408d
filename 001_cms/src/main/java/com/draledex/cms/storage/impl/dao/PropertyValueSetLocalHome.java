/*
 * Local home whose create() returns a PropertyValueSetLocal or throws the checked CreateException.
 */
package com.draledex.cms.storage.impl.dao;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface PropertyValueSetLocalHome extends EJBLocalHome {


	public PropertyValueSetLocal create() throws CreateException;

}
