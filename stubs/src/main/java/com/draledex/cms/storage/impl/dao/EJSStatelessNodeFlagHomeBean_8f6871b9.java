package com.draledex.cms.storage.impl.dao;

import com.ibm.ejs.container.EJSHome;

import javax.ejb.CreateException;

/**
 * Stands in for the home bean that WebSphere generates at deploy time for NodeFlagBean; its home wrapper calls it.
 */
public class EJSStatelessNodeFlagHomeBean_8f6871b9 extends EJSHome {

	public NodeFlagLocal create_Local() throws CreateException {
		return (NodeFlagLocal) createWrapper();
	}
}
