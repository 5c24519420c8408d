package com.draledex.cms.storage.impl;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

/**
 * Local home wrapper; calls go through the container with the same preInvoke and postInvoke flow
 * as the session wrapper.
 */
public class EJSLocalStatelessStorageSpaceHome_bed1f271
                extends EJSLocalWrapper
                implements StorageSpaceLocalHome
{

    //----------------------------------------------------------------------
    // Implementation of "StorageSpaceLocalHome" interface methods
    //----------------------------------------------------------------------

    @Override
    public StorageSpaceLocal create()
                    throws CreateException
    {
        StorageSpaceLocal __result = null;

        // Get some thread specific data needed for this method call...
        EJSDeployedSupport __s = container.getEJSDeployedSupport(this);

        Object[] __jaccParms = null;

        try
        {
            // Notify the container that this method is starting...

            if (container.doesJaccNeedsEJBArguments(this))
            {
                // An empty array, not null, so an authorization check that wants arguments still
                // receives an array.
                __jaccParms = new Object[0];
            }

            // Index 0 pairs with postInvoke(this, 0, ...) below.
            Object __thisEjb = container.preInvoke(this, 0, __s, __jaccParms);

            EJSStatelessStorageSpaceHomeBean_bed1f271 ___EJB = (EJSStatelessStorageSpaceHomeBean_bed1f271) __thisEjb;

            // Call the actual bean implementation of this method...
            __result = ___EJB.create_Local();
        }
        catch (CreateException ex)
        {
            __s.setCheckedException(ex);

            throw ex;
        }
        catch (RemoteException ex)
        {
            __s.setUncheckedLocalException(ex);

        }
        catch (Throwable ___ex)
        {
            __s.setUncheckedLocalException(___ex);

        }
        finally
        {

            try
            {
                // Notify the container that this method is finished...
                container.postInvoke(this, 0, __s);
            }
            catch (RemoteException ex)
            {
                __s.setUncheckedLocalException(ex);

            }
            finally
            {
                container.putEJSDeployedSupport(__s);
            }
        }

        return __result;
    }

    /**
     * Method index 1. EJBException is caught and recorded like other unchecked failures, so it is
     * not rethrown from here directly.
     */
    public void remove(java.lang.Object primaryKey)
                    throws RemoveException, EJBException
    {

        // Get some thread specific data needed for this method call...
        EJSDeployedSupport __s = container.getEJSDeployedSupport(this);

        Object[] __jaccParms = null;

        try
        {
            // Notify the container that this method is starting...

            if (container.doesJaccNeedsEJBArguments(this))
            {
                __jaccParms = new Object[1];

                __jaccParms[0] = primaryKey;
            }

            Object __thisEjb = container.preInvoke(this, 1, __s, __jaccParms);

            EJSStatelessStorageSpaceHomeBean_bed1f271 ___EJB = (EJSStatelessStorageSpaceHomeBean_bed1f271) __thisEjb;

            // Call the actual bean implementation of this method...
            ___EJB.remove(primaryKey);
        }
        catch (RemoveException ex)
        {
            // RemoveException is recorded and rethrown to the caller unchanged.
            __s.setCheckedException(ex);

            throw ex;
        }
        catch (RemoteException ex)
        {
            __s.setUncheckedLocalException(ex);

        }
        catch (EJBException ex)
        {
            __s.setUncheckedLocalException(ex);

        }
        catch (Throwable ___ex)
        {
            __s.setUncheckedLocalException(___ex);

        }
        finally
        {

            try
            {
                // Notify the container that this method is finished...
                container.postInvoke(this, 1, __s);
            }
            catch (RemoteException ex)
            {
                __s.setUncheckedLocalException(ex);

            }
            finally
            {
                container.putEJSDeployedSupport(__s);
            }
        }

    }

}
