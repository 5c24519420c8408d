/*
 * Local business-interface wrapper that routes each PropertyFlag call through the EJB container to
 * a PropertyFlagBean instance: the existence check, single and bulk create, delete by suid, and
 * single and bulk store. Every method follows the same sequence. It borrows an EJSDeployedSupport,
 * packs its arguments for JACC if asked, calls preInvoke with the method's fixed index and then
 * calls the bean. It records any failure on the support object, calls postInvoke with the same
 * index and returns the support object to the container. No catch block here rethrows; every
 * exception is recorded as an unchecked local exception.
 */
package com.draledex.cms.storage.impl.dao;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

public class EJSLocalStatelessPropertyFlag_4bd80d12 extends EJSLocalWrapper
        implements com.draledex.cms.storage.impl.dao.PropertyFlagLocal {

    @Override
    public boolean exists(java.lang.String id, java.lang.String suid)
            throws javax.ejb.EJBException {
        // s holds this call's container state and must reach putEJSDeployedSupport on every path.
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] jaccParms = null;
        // This default is returned when the bean call fails and postInvoke does not throw.
        boolean result = false;

        try {
            // The argument array is built only when the container reports that JACC authorization
            // needs the EJB arguments; otherwise null is passed to preInvoke.
            if (container.doesJaccNeedsEJBArguments(this)) {
                // The slots follow the parameter order, id then suid.
                jaccParms = new Object[2];
                jaccParms[0] = id;
                jaccParms[1] = suid;
            }
            PropertyFlagBean beanRef =
                    (PropertyFlagBean) container.preInvoke(this, 0, s, jaccParms);
            result = beanRef.exists(id, suid);
        } catch (javax.ejb.EJBException ex) {
            // EJBException, RemoteException and any other Throwable all end up as unchecked local
            // exceptions on s, and none is rethrown here.
            s.setUncheckedLocalException(ex);

        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);

        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);

        } finally {
            try {
                container.postInvoke(this, 0, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                // This runs even if postInvoke throws, so the support object is always handed
                // back.
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    @Override
    public void create(com.draledex.cms.storage.impl.dao.PropertyFlagOR obj)
            throws javax.ejb.EJBException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] jaccParms = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                jaccParms = new Object[1];
                jaccParms[0] = obj;
            }
            PropertyFlagBean beanRef =
                    (PropertyFlagBean) container.preInvoke(this, 1, s, jaccParms);
            beanRef.create(obj);
        } catch (javax.ejb.EJBException ex) {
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

    @Override
    public void create(java.util.Collection col)
            throws javax.ejb.EJBException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] jaccParms = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                jaccParms = new Object[1];
                jaccParms[0] = col;
            }
            PropertyFlagBean beanRef =
                    (PropertyFlagBean) container.preInvoke(this, 2, s, jaccParms);
            // No element type is checked here; the bean receives the same col reference.
            beanRef.create(col);
        } catch (javax.ejb.EJBException ex) {
            s.setUncheckedLocalException(ex);

        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);

        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);

        } finally {
            try {
                container.postInvoke(this, 2, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    @Override
    public void delete(java.lang.String suid)
            throws javax.ejb.EJBException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] jaccParms = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                jaccParms = new Object[1];
                jaccParms[0] = suid;
            }
            PropertyFlagBean beanRef =
                    (PropertyFlagBean) container.preInvoke(this, 3, s, jaccParms);
            beanRef.delete(suid);
        } catch (javax.ejb.EJBException ex) {
            s.setUncheckedLocalException(ex);

        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);

        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);

        } finally {
            try {
                container.postInvoke(this, 3, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    @Override
    public void store(com.draledex.cms.storage.impl.dao.PropertyFlagOR obj)
            throws javax.ejb.EJBException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] jaccParms = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                jaccParms = new Object[1];
                jaccParms[0] = obj;
            }
            PropertyFlagBean beanRef =
                    (PropertyFlagBean) container.preInvoke(this, 4, s, jaccParms);
            beanRef.store(obj);
        } catch (javax.ejb.EJBException ex) {
            s.setUncheckedLocalException(ex);

        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);

        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);

        } finally {
            try {
                container.postInvoke(this, 4, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    @Override
    public void store(java.util.Collection col)
            throws javax.ejb.EJBException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] jaccParms = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                jaccParms = new Object[1];
                jaccParms[0] = col;
            }
            PropertyFlagBean beanRef =
                    (PropertyFlagBean) container.preInvoke(this, 5, s, jaccParms);
            beanRef.store(col);
        } catch (javax.ejb.EJBException ex) {
            s.setUncheckedLocalException(ex);

        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);

        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);

        } finally {
            try {
                // This must use the same index 5 that was given to preInvoke.
                container.postInvoke(this, 5, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                // s is returned last, after postInvoke, so the support object stays live for the
                // whole call.
                container.putEJSDeployedSupport(s);
            }
        }
    }
}
