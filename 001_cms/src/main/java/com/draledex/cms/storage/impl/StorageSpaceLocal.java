/*
 * Local EJB view adding no methods, exposing LocalStorageSpace's operations as a local component.
 */
package com.draledex.cms.storage.impl;

import com.draledex.cms.storage.LocalStorageSpace;

import javax.ejb.EJBLocalObject;

public interface StorageSpaceLocal extends EJBLocalObject, LocalStorageSpace {
}
