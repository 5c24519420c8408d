package com.draledex.cms.storage.impl.dao;

import com.ibm.ejs.container.EJSHome;

import javax.ejb.CreateException;

/**
 * Stands in for the home bean that WebSphere generates at deploy time for NamespaceBean; its home wrapper calls it.
 */
public class EJSStatelessNamespaceHomeBean_ddf74fad extends EJSHome {

	public NamespaceLocal create_Local() throws CreateException {
		return (NamespaceLocal) createWrapper();
	}
}
