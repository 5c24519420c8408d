/*
 * EJB home whose create returns a new NodeRemote reference, or fails.
 */
package com.draledex.cms;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of NodeRemote.
 */
public interface NodeRemoteHome extends EJBHome
{
	NodeRemote create() throws CreateException, RemoteException;
}
