/*
 * EJB home whose create returns a new NodeTypeManagerRemote reference, or fails with
 * CreateException or RemoteException.
 */
package com.draledex.cms;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of NodeTypeManagerRemote.
 */
public interface NodeTypeManagerRemoteHome extends EJBHome
{
	NodeTypeManagerRemote create() throws CreateException, RemoteException;
}
