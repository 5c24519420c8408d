package com.draledex.cms.storage.impl.dao;

import com.ibm.ejs.container.EJSHome;

import javax.ejb.CreateException;

/**
 * Stands in for the home bean that WebSphere generates at deploy time for ValueBean; its home wrapper calls it.
 */
public class EJSStatelessValueHomeBean_2d29e24e extends EJSHome {

	public ValueLocal create_Local() throws CreateException {
		return (ValueLocal) createWrapper();
	}
}
