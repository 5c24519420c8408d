/*
 * EJB home whose create returns a new NamespaceRegistryRemote reference, or fails with
 * CreateException or RemoteException.
 */
package com.draledex.cms;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of NamespaceRegistryRemote.
 */
public interface NamespaceRegistryRemoteHome extends EJBHome
{
	NamespaceRegistryRemote create() throws CreateException, RemoteException;
}
