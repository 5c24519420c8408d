/*
 * EJB home whose create returns a new PropertyRemote reference, or fails with an exception.
 */
package com.draledex.cms;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of PropertyRemote.
 */
public interface PropertyRemoteHome extends EJBHome
{
	PropertyRemote create() throws CreateException, RemoteException;
}
