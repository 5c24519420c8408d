package com.draledex.cms.storage.impl.dao;

import com.ibm.ejs.container.EJSHome;

import javax.ejb.CreateException;

/**
 * Stands in for the home bean that WebSphere generates at deploy time for PropertyFlagBean; its home wrapper calls it.
 */
public class EJSStatelessPropertyFlagHomeBean_4bd80d12 extends EJSHome {

	public PropertyFlagLocal create_Local() throws CreateException {
		return (PropertyFlagLocal) createWrapper();
	}
}
