package com.draledex.cms.storage.impl;

import com.ibm.ejs.container.EJSHome;

import javax.ejb.CreateException;

/**
 * Stands in for the home bean that WebSphere generates at deploy time for SessionManagerBean; its home wrapper calls it.
 */
public class EJSStatelessSessionManagerHomeBean_a71c1bb1 extends EJSHome {

	public SessionManagerLocal create_Local() throws CreateException {
		return (SessionManagerLocal) createWrapper();
	}
}
