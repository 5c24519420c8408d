package com.ibm.ejs.container;

import javax.ejb.RemoveException;

/**
 * Stands in for WebSphere's base class of the generated home beans (EJSStateless*HomeBean_*), which the home
 * wrappers call: create_Local hands out the one local object wrapper of the stateless bean.
 */
public class EJSHome {

	EJSContainer container;

	protected Object createWrapper() {
		return container.wrapper;
	}

	public void remove(Object primaryKey) throws RemoveException {
		throw new RemoveException("a stateless session bean has no primary key");
	}
}
