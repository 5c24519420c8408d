/*
 * EJB home whose create returns a new EDVTransactionRemote reference, or fails with
 * CreateException or RemoteException.
 */
package com.draledex.cms;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of EDVTransactionRemote.
 */
public interface EDVTransactionRemoteHome extends EJBHome
{
	EDVTransactionRemote create() throws CreateException, RemoteException;
}
