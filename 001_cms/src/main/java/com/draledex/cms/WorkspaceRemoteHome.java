/*
 * EJB home whose create call yields a WorkspaceRemote, failing with CreateException or
 * RemoteException.
 */
package com.draledex.cms;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of WorkspaceRemote.
 */
public interface WorkspaceRemoteHome extends EJBHome
{
	WorkspaceRemote create() throws CreateException, RemoteException;
}
