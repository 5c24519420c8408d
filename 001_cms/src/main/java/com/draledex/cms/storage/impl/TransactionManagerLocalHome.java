/*
 * Local home through which callers create TransactionManagerLocal instances.
 */
package com.draledex.cms.storage.impl;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface TransactionManagerLocalHome extends EJBLocalHome 
{
  TransactionManagerLocal create() throws CreateException;
}
