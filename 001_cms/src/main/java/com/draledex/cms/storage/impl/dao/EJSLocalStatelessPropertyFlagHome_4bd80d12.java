/*
 * Local home wrapper that creates and removes PropertyFlag local references through the EJB
 * container. Each method borrows an EJSDeployedSupport and calls preInvoke with a fixed method
 * index. It then delegates to the stateless home bean and records any exception on the support
 * object. Finally it calls postInvoke with the same index and returns the support object.
 */
package com.draledex.cms.storage.impl.dao;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

public class EJSLocalStatelessPropertyFlagHome_4bd80d12 extends EJSLocalWrapper
        implements com.draledex.cms.storage.impl.dao.PropertyFlagLocalHome {

    @Override
    public PropertyFlagLocal create()
            throws javax.ejb.CreateException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        PropertyFlagLocal result = null;
        Object[] jaccParms = null;

        try {
            // Arguments are packed for JACC only when the container asks for them; create takes
            // none, so the array is empty, otherwise null is passed.
            if (container.doesJaccNeedsEJBArguments(this))
                jaccParms = new Object[0];
            EJSStatelessPropertyFlagHomeBean_4bd80d12 beanRef =
                    (EJSStatelessPropertyFlagHomeBean_4bd80d12) container.preInvoke(this, 0, s,jaccParms);
            result = (com.draledex.cms.storage.impl.dao.PropertyFlagLocal) beanRef.create_Local();
        } catch (javax.ejb.CreateException ex) {
            // The checked CreateException is recorded on s and rethrown to the caller.
            s.setCheckedException(ex);
            throw ex;

        } catch (java.rmi.RemoteException ex) {
            // Other failures are recorded as unchecked and not rethrown here, so result stays null
            // unless postInvoke throws.
            s.setUncheckedLocalException(ex);

        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);

        } finally {
            try {
                container.postInvoke(this, 0, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                // The inner finally returns s to the container even when postInvoke throws.
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    public void remove(java.lang.Object primaryKey)
            throws javax.ejb.RemoveException, javax.ejb.EJBException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] jaccParms = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                jaccParms = new Object[1];
                jaccParms[0] = primaryKey;
            }
            EJSStatelessPropertyFlagHomeBean_4bd80d12 beanRef =
                    (EJSStatelessPropertyFlagHomeBean_4bd80d12) container.preInvoke(this, 1, s, jaccParms);
            beanRef.remove(primaryKey);
        } catch (javax.ejb.RemoveException ex) {
            s.setCheckedException(ex);
            throw ex;

        } catch (javax.ejb.EJBException ex) {
            // EJBException, though declared, is recorded as unchecked rather than rethrown.
            s.setUncheckedLocalException(ex);

        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);

        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);

        } finally {
            try {
                container.postInvoke(this, 1, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }
}
