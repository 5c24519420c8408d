package com.draledex.cms.storage.impl.dao;

import com.ibm.ejs.container.EJSHome;

import javax.ejb.CreateException;

/**
 * Stands in for the home bean that WebSphere generates at deploy time for QueryExecutorBean; its home wrapper calls it.
 */
public class EJSStatelessQueryExecutorHomeBean_68403428 extends EJSHome {

	public QueryExecutorLocal create_Local() throws CreateException {
		return (QueryExecutorLocal) createWrapper();
	}
}
