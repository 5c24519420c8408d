package com.draledex.cms.storage.impl.dao;

import com.ibm.ejs.container.EJSHome;

import javax.ejb.CreateException;

/**
 * Stands in for the home bean that WebSphere generates at deploy time for NodeBean; its home wrapper calls it.
 */
public class EJSStatelessNodeHomeBean_6c4a1868 extends EJSHome {

	public NodeLocal create_Local() throws CreateException {
		return (NodeLocal) createWrapper();
	}
}
