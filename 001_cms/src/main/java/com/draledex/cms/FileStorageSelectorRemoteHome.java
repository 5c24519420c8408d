/*
 * EJB home whose create returns a new FileStorageSelectorRemote reference, or fails with
 * CreateException or RemoteException.
 */
package com.draledex.cms;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of FileStorageSelectorRemote.
 */
public interface FileStorageSelectorRemoteHome extends EJBHome
{
	FileStorageSelectorRemote create() throws CreateException, RemoteException;
}
