package com.ibm.ejs.container;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

/**
 * Stands in for WebSphere's base class of the generated local wrappers (object and home): the container field and
 * the EJBLocalObject members. A stateless bean has one local object wrapper.
 */
public class EJSLocalWrapper {

	protected EJSContainer container;

	public EJBLocalHome getEJBLocalHome() throws EJBException {
		return (EJBLocalHome) container.home;
	}

	public Object getPrimaryKey() throws EJBException {
		throw new EJBException("a session bean has no primary key");
	}

	public void remove() throws RemoveException, EJBException {
	}

	public boolean isIdentical(EJBLocalObject o) throws EJBException {
		return o == this;
	}
}
