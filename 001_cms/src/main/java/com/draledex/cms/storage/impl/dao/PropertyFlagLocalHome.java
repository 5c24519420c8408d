/*
 * Local home whose create() returns a PropertyFlagLocal or throws the checked CreateException.
 */
package com.draledex.cms.storage.impl.dao;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface PropertyFlagLocalHome extends EJBLocalHome {


	public PropertyFlagLocal create() throws CreateException;

}
