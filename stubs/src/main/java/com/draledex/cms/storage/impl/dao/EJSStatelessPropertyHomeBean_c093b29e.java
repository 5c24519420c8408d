package com.draledex.cms.storage.impl.dao;

import com.ibm.ejs.container.EJSHome;

import javax.ejb.CreateException;

/**
 * Stands in for the home bean that WebSphere generates at deploy time for PropertyBean; its home wrapper calls it.
 */
public class EJSStatelessPropertyHomeBean_c093b29e extends EJSHome {

	public PropertyLocal create_Local() throws CreateException {
		return (PropertyLocal) createWrapper();
	}
}
