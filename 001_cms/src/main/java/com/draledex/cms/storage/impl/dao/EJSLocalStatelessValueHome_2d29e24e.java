/*
 * Serves local create and remove calls for ValueLocalHome by wrapping each one in the container's
 * invocation steps. The container supplies an EJSDeployedSupport, preInvoke returns the home bean
 * to delegate to, and postInvoke plus putEJSDeployedSupport run afterwards on every path. Checked
 * exceptions are recorded and rethrown, while every other throwable is only recorded on the
 * support object.
 */
package com.draledex.cms.storage.impl.dao;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessValueHome_2d29e24e
    extends  EJSLocalWrapper
    implements ValueLocalHome
{
    @Override
    public ValueLocal create()
        throws CreateException
    {
        // s belongs to the container and is handed back in the innermost finally, whatever happens
        // in between.
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        ValueLocal result = null;
        EJSStatelessValueHomeBean_2d29e24e beanRef = null;

        java.lang.Object[] ivEJBReserved_BeanO = null;
        try
        {
            // The argument array stays null unless the container needs arguments for JACC; create
            // passes an empty one.
            if (container.doesJaccNeedsEJBArguments(this))
                ivEJBReserved_BeanO = new java.lang.Object[0];
            // Index 0 identifies create and must match the postInvoke call below.
            beanRef = (EJSStatelessValueHomeBean_2d29e24e)container.preInvoke(this, 0, s, ivEJBReserved_BeanO);

            result = beanRef.create_Local();
        } catch (CreateException ex) {
            // Recording before rethrowing lets postInvoke know a checked exception ended the call.
            s.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            // Unchecked failures are stored on s rather than thrown from here, so result stays
            // null.
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 0, s);
            } catch(java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                // Runs even if postInvoke throws a RemoteException, so s is never kept.
                container.putEJSDeployedSupport(s);
            }
        }
        return (ValueLocal) result;
    }


    public void remove(Object primaryKey)
        throws RemoveException, EJBException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        EJSStatelessValueHomeBean_2d29e24e beanRef = null;

        java.lang.Object [] ivEJBReserved_BeanO = null;
		try
		{
            if (container.doesJaccNeedsEJBArguments(this))
            {
                ivEJBReserved_BeanO = new java.lang.Object[1];
                // remove packs its primary key as the only argument.
                ivEJBReserved_BeanO[0] = primaryKey;
            }

            // Index 1 pairs this preInvoke with the postInvoke for remove.
            beanRef = (EJSStatelessValueHomeBean_2d29e24e)container.preInvoke(this, 1, s, ivEJBReserved_BeanO);

            beanRef.remove(primaryKey);
        } catch (RemoveException ex) {
            // RemoveException is the only exception rethrown by remove; EJBException and the rest
            // are recorded on s.
            s.setCheckedException(ex);
            throw ex;
        } catch (EJBException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 1, s);
            } catch(java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }


}
