/*
 * Routes local home calls for NodeFlag beans through the EJB container, in the same order as the
 * Namespace wrapper: borrow a support object, preInvoke to obtain the bean, delegate, postInvoke,
 * and give the support object back. create uses method index 0 and remove uses index 1, each index
 * passed to both preInvoke and postInvoke. Only the declared checked exceptions leave these
 * methods after being recorded; everything else is recorded on the support object.
 */
package com.draledex.cms.storage.impl.dao;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessNodeFlagHome_8f6871b9 extends
		EJSLocalWrapper implements NodeFlagLocalHome {
	
    public NodeFlagLocal create()
			throws CreateException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] parmTypes = null;
		NodeFlagLocal ans = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				parmTypes = new Object[0];
			}
			EJSStatelessNodeFlagHomeBean_8f6871b9 beanRef = 
			     (EJSStatelessNodeFlagHomeBean_8f6871b9)container.preInvoke(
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
			// For remove, the primary key is the single argument handed to the JACC check.
			if (container.doesJaccNeedsEJBArguments(this)) {
				parmTypes = new Object[1];
				parmTypes[0] = primaryKey;
			}
			EJSStatelessNodeFlagHomeBean_8f6871b9 beanRef = 
			    (EJSStatelessNodeFlagHomeBean_8f6871b9)container.preInvoke(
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
