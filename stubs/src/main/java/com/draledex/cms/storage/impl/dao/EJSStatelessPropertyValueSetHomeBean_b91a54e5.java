package com.draledex.cms.storage.impl.dao;

import com.ibm.ejs.container.EJSHome;

import javax.ejb.CreateException;

/**
 * Stands in for the home bean that WebSphere generates at deploy time for PropertyValueSetBean; its home wrapper calls it.
 */
public class EJSStatelessPropertyValueSetHomeBean_b91a54e5 extends EJSHome {

	public PropertyValueSetLocal create_Local() throws CreateException {
		return (PropertyValueSetLocal) createWrapper();
	}
}
