/*
 * EJB home whose create returns a new QueryRemote reference, or fails with an exception.
 */
package com.draledex.cms;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of QueryRemote.
 */
public interface QueryRemoteHome extends EJBHome
{
	QueryRemote create() throws CreateException, RemoteException;
}
