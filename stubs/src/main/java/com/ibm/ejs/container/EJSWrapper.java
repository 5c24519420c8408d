package com.ibm.ejs.container;

import java.rmi.RemoteException;
import java.rmi.server.RemoteObject;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

/**
 * Stands in for WebSphere's base class of the generated remote wrappers: the container field and the EJBObject
 * members. A stateless bean has one wrapper, exported by RMI when the bean is deployed.
 */
public class EJSWrapper {

	protected EJSContainer container;

	public EJBHome getEJBHome() throws RemoteException {
		return (EJBHome) container.home;
	}

	public Object getPrimaryKey() throws RemoteException {
		throw new RemoteException("a session bean has no primary key");
	}

	public void remove() throws RemoteException, RemoveException {
	}

	public Handle getHandle() throws RemoteException {
		// Every call throws here, while a real EJB container gives a session object a serializable
		// Handle.
		throw new RemoteException("handles are not supported");
	}

	public boolean isIdentical(EJBObject o) throws RemoteException {
		return o != null && o.equals(RemoteObject.toStub((java.rmi.Remote) this));
	}
}
