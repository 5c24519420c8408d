package com.ibm.ejs.container;

import java.rmi.RemoteException;

/**
 * Stands in for WebSphere's per-call record of a wrapper method: the bean instance of the call and the unchecked
 * exception the wrapper recorded, which EJSContainer.postInvoke then throws.
 */
public class EJSDeployedSupport {

	Object bean;

	Throwable unchecked;

	boolean local;

	/** An application exception: the wrapper rethrows it itself and the bean instance stays usable. */
	public void setCheckedException(Exception ex) {
	}

	public void setUncheckedException(Throwable ex) throws RemoteException {
		unchecked = ex;
	}

	public void setUncheckedLocalException(Throwable ex) {
		unchecked = ex;
		local = true;
	}
}
