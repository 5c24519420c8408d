/*
 * EJB home whose create call yields a RepositoryRemote, failing with CreateException or
 * RemoteException.
 */
package com.draledex.cms;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of RepositoryRemote.
 */
public interface RepositoryRemoteHome extends EJBHome
{
	RepositoryRemote create() throws CreateException, RemoteException;
}
