package com.draledex.cms.storage.impl;

import com.ibm.ejs.container.EJSHome;

import javax.ejb.CreateException;

/**
 * Stands in for the home bean that WebSphere generates at deploy time for TransactionManagerBean; its home wrapper calls it.
 */
public class EJSStatelessTransactionManagerHomeBean_64e70e8e extends EJSHome {

	public TransactionManagerLocal create_Local() throws CreateException {
		return (TransactionManagerLocal) createWrapper();
	}
}
