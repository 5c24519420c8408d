/*
 * EJB home whose create call yields a SessionRemote, failing with CreateException or
 * RemoteException.
 */
package com.draledex.cms;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of SessionRemote.
 */
public interface SessionRemoteHome extends EJBHome
{
	SessionRemote create() throws CreateException, RemoteException;
}
