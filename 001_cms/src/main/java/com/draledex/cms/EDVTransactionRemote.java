package com.draledex.cms;

import hcm.lib.exception.LDException;
import java.rmi.RemoteException;

/**
 * Remote view of EDVTransactionRemoteImpl; methods and throws as in the bean, plus RemoteException.
 */
public interface EDVTransactionRemote extends javax.ejb.EJBObject
{
	/**
	 * Each call takes a context string first. rollback does not declare RepositoryException; begin
	 * and commit do.
	 */
	void begin(String context)
		throws RepositoryException, LDException, RemoteException;
	void commit(String context)
		throws RepositoryException, LDException, RemoteException;
	void rollback(String context)
		throws LDException, RemoteException;
}
