package com.draledex.cms.storage.impl;

import com.draledex.cms.storage.RemoteStorageSpace;

import javax.ejb.EJBObject;

/**
 * Remote component interface of RemoteStorageSpaceImplBean.
 */
public interface RemoteStorageSpaceImpl extends EJBObject, RemoteStorageSpace {
}
