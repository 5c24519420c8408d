/*
 * Routes local home calls for Namespace beans through the EJB container. Each method borrows a
 * per-call support object, gets the bean instance from preInvoke under a fixed method index,
 * delegates to it, then calls postInvoke with the same index. The nested finally hands the support
 * object back even when postInvoke fails. CreateException and RemoveException are recorded and
 * rethrown; other failures are only recorded.
 */
package com.draledex.cms.storage.impl.dao;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessNamespaceHome_ddf74fad extends
		EJSLocalWrapper implements NamespaceLocalHome {
	
	public NamespaceLocal create()
			throws CreateException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] parmTypes = null;
		NamespaceLocal ans = null;
		try {
			// The argument array is built only when the container reports that JACC authorization
			// needs the call's arguments; otherwise preInvoke gets null.
			if (container.doesJaccNeedsEJBArguments(this)) {
				parmTypes = new Object[0];
			}
			EJSStatelessNamespaceHomeBean_ddf74fad beanRef = 
			     (EJSStatelessNamespaceHomeBean_ddf74fad)container.preInvoke(
					this, 0, s, parmTypes);
			ans = beanRef.create_Local(
);
		} catch (CreateException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (RemoteException ex) {
			s.setUncheckedLocalException(ex);
		} catch (Throwable ex) {
			s.setUncheckedLocalException(ex);
		} finally {
			try {
				container.postInvoke(this, 0, s);
			} catch (RemoteException e2) {
				s.setUncheckedLocalException(e2);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return ans;
	}

	public void remove(java.lang.Object primaryKey) throws RemoveException,
			EJBException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] parmTypes = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				parmTypes = new Object[1];
				parmTypes[0] = primaryKey;
			}
			EJSStatelessNamespaceHomeBean_ddf74fad beanRef = 
			    (EJSStatelessNamespaceHomeBean_ddf74fad)container.preInvoke(
					this, 1, s, parmTypes);
			beanRef.remove(primaryKey);
		} catch (RemoveException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (EJBException ex) {
			s.setUncheckedLocalException(ex);
		} catch (RemoteException ex) {
			s.setUncheckedLocalException(ex);
		} catch (Throwable ex) {
			s.setUncheckedLocalException(ex);
		} finally {
			try {
				container.postInvoke(this, 1, s);
			} catch (RemoteException e2) {
				s.setUncheckedLocalException(e2);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return;
	}

	
}
