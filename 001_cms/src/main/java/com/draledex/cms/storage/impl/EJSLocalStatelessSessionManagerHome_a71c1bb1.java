package com.draledex.cms.storage.impl;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

/**
 * Local home wrapper that brackets every home call with container preInvoke and postInvoke.
 */
public class EJSLocalStatelessSessionManagerHome_a71c1bb1
                extends EJSLocalWrapper
                implements SessionManagerLocalHome
{       
        // Home interface create methods

    public SessionManagerLocal create()
                    throws javax.ejb.CreateException
    {
        // Declare variables for tracking and container data.

        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        // Unassigned if preInvoke throws; the Throwable handler only records the failure, so the
        // method then returns a null result.
        EJSStatelessSessionManagerHomeBean_a71c1bb1 beanRef;
        SessionManagerLocal result = null;
        // Stays null unless the container asks for the call arguments; create has none, so an
        // empty array is passed.
        Object [] _jaccParms = null;

        // Notify the container that a business method is starting.
        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _jaccParms = new Object[0];                          
            }
            // The second argument is the method index; postInvoke must be given the same index, 0
            // here.
            beanRef = (EJSStatelessSessionManagerHomeBean_a71c1bb1) container.preInvoke(this, 0, s, _jaccParms);

            // Now invoke the business method.
            result = beanRef.create_Local();
        } catch (javax.ejb.CreateException ex) {
            // Only the declared CreateException is rethrown as is; all other failures are stored
            // on s for the container to report in postInvoke.
            s.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            // processed on normal and abnormal method completion.
            try {
                container.postInvoke(this, 0, s);
            } catch (java.rmi.RemoteException ex) {
                // Method completion must specify the uncheckedlocalexc for the
                // cases where an unchecked exception needs to be thrown to the caller.
                s.setUncheckedLocalException(ex);
            } finally {
                // Return the EJSDeployedSupport object to the free pool.
                container.putEJSDeployedSupport(s);
                
            }
        }

        // Now/finally return the create result to the caller.
        return result;
    }

    // Home interface remove methods.

    public void remove(Object primaryKey)
        throws javax.ejb.RemoveException, javax.ejb.EJBException
    {
        // Declare variables for tracking and container data.

        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        // Assigned only when preInvoke succeeds.
        EJSStatelessSessionManagerHomeBean_a71c1bb1 beanRef;
        Object [] _jaccParms = null;

        // Notify the container that a business method is starting.
        try
        {
            // Make the method arguments available to JACC PolicyContext info handler.

            if (container.doesJaccNeedsEJBArguments(this)) {
                // The key is passed so the permission check can see the call argument.
                _jaccParms = new Object[1];
                _jaccParms[0] = primaryKey;
                                
            }

            // Method index 1 identifies remove and matches the postInvoke call below.
            beanRef = (EJSStatelessSessionManagerHomeBean_a71c1bb1) container.preInvoke(this, 1, s, _jaccParms);

            // Now invoke the business method.
            beanRef.remove(primaryKey);
        } catch (javax.ejb.RemoveException ex) {
            // RemoveException is declared, so it is marked checked and rethrown unchanged.
            s.setCheckedException(ex);
            throw ex;
        } catch (javax.ejb.EJBException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            // processed on normal and abnormal method completion.
            try {
                container.postInvoke(this, 1, s);
            } catch (java.rmi.RemoteException ex) {
                // Method completion must specify the uncheckedlocalexc for the
                // cases where an unchecked exception needs to be thrown to the caller.
                s.setUncheckedLocalException(ex);
            } finally {
                // Return the EJSDeployedSupport object to the free pool.
                container.putEJSDeployedSupport(s);
                
            }
        }

    }
}
