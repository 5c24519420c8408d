package com.draledex.cms.storage.impl;

import com.ibm.ejs.container.EJSHome;

import javax.ejb.CreateException;

/**
 * Stands in for the home bean that WebSphere generates at deploy time for StorageSpaceBean; its home wrapper calls it.
 */
public class EJSStatelessStorageSpaceHomeBean_bed1f271 extends EJSHome {

	public StorageSpaceLocal create_Local() throws CreateException {
		return (StorageSpaceLocal) createWrapper();
	}
}
