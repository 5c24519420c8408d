package com.draledex.cms.storage.impl.dao;

import com.ibm.ejs.container.EJSHome;

import javax.ejb.CreateException;

/**
 * Stands in for the home bean that WebSphere generates at deploy time for SessionFlagBean; its home wrapper calls it.
 */
public class EJSStatelessSessionFlagHomeBean_3d00f4b9 extends EJSHome {

	public SessionFlagLocal create_Local() throws CreateException {
		return (SessionFlagLocal) createWrapper();
	}
}
