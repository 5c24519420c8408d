/*
 * Serves local create and remove calls for ValueLocalHome by wrapping each one in the container's
 * invocation steps. Each method takes an EJSDeployedSupport from the container, packs its
 * arguments when JACC needs them, calls preInvoke to get the home bean and delegates to it. It
 * then always calls postInvoke and hands the support object back. Checked exceptions are recorded
 * and rethrown, while every other throwable is recorded as an unchecked local exception.
 */
package com.draledex.cms.storage.impl.dao;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessSessionFlagHome_3d00f4b9
    extends  EJSLocalWrapper
    implements SessionFlagLocalHome
{
    @Override
    public SessionFlagLocal create()
        throws CreateException
    {
        // The support object s taken here must go back through putEJSDeployedSupport on every
        // path, which the nested finally below makes sure of.
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        SessionFlagLocal result = null;
        EJSStatelessSessionFlagHomeBean_3d00f4b9 beanRef = null;

        java.lang.Object[] ivEJBReserved_BeanO = null;
        try
        {
            // Arguments are only packed when the container asks for them for JACC; create takes
            // none, so the array is empty.
            if (container.doesJaccNeedsEJBArguments(this))
                ivEJBReserved_BeanO = new java.lang.Object[0];
            // The same index 0 goes to both preInvoke and postInvoke, so the container pairs the
            // two calls for create.
            beanRef = (EJSStatelessSessionFlagHomeBean_3d00f4b9)container.preInvoke(this, 0, s, ivEJBReserved_BeanO);

            result = beanRef.create_Local();
        } catch (CreateException ex) {
            // CreateException is recorded on s as checked before it is rethrown, so postInvoke in
            // the finally still sees it.
            s.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            // RemoteException and any other throwable are recorded on s but not rethrown here,
            // which leaves result null.
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 0, s);
            } catch(java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                // This inner finally returns s to the container even when postInvoke throws.
                container.putEJSDeployedSupport(s);
            }
        }
        return (SessionFlagLocal) result;
    }


    public void remove(Object primaryKey)
        throws RemoveException, EJBException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        EJSStatelessSessionFlagHomeBean_3d00f4b9 beanRef = null;

        java.lang.Object [] ivEJBReserved_BeanO = null;
		try
		{
            if (container.doesJaccNeedsEJBArguments(this))
            {
                ivEJBReserved_BeanO = new java.lang.Object[1];
                // For remove, the single packed argument is the primary key.
                ivEJBReserved_BeanO[0] = primaryKey;
            }

            // Index 1 marks remove in both preInvoke and postInvoke.
            beanRef = (EJSStatelessSessionFlagHomeBean_3d00f4b9)container.preInvoke(this, 1, s, ivEJBReserved_BeanO);

            beanRef.remove(primaryKey);
        } catch (RemoveException ex) {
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
