/*
 * Exposes the SessionManagerLocal operations through a container wrapper: each method borrows an
 * EJSDeployedSupport from the container, gets the bean instance back from preInvoke, forwards the
 * call to SessionManagerBean, then runs postInvoke and hands the support object back. Every method
 * keeps the same order: get support, build an optional argument array, preInvoke, bean call,
 * exception recording, postInvoke, put support. Each method passes one integer index, 0 through 5
 * in declaration order, to both preInvoke and postInvoke. Checked exceptions the bean declares are
 * recorded on the support object and rethrown, while RemoteException and any other Throwable are
 * recorded as unchecked and not rethrown by the catch itself.
 */
package com.draledex.cms.storage.impl;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.draledex.cms.ItemNotFoundException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.Context;
import com.draledex.cms.info.NodeInfo;

import java.rmi.RemoteException;

/**
 * Delegates every SessionManagerLocal call to a SessionManagerBean that it obtains only from
 * preInvoke, never holding a bean reference between calls; the container field it uses is
 * inherited, not declared here.
 */
public class EJSLocalStatelessSessionManager_a71c1bb1
                extends EJSLocalWrapper
                implements SessionManagerLocal
{

    //----------------------------------------------------------------------
    // Implementation of "SessionManagerLocal" interface methods
    //----------------------------------------------------------------------

    @Override
    public NodeInfo[] getTransientNodeInfo(
                    Context context)
                    throws RepositoryException
    {
        // Stays null unless the bean call returns normally, so after a recorded unchecked
        // exception the method can still reach the return below with null.
        NodeInfo[] __result = null;

        // Get some thread specific data needed for this method call...
        EJSDeployedSupport __s = container.getEJSDeployedSupport(this);

        // When the container reports it doesn't need the arguments, this stays null and preInvoke
        // receives null.
        Object[] __jaccParms = null;

        try
        {
            // Notify the container that this method is starting...

            if (container.doesJaccNeedsEJBArguments(this))
            {
                // One slot per parameter, filled in declaration order.
                __jaccParms = new Object[1];

                __jaccParms[0] = context;
            }

            // Index 0 identifies this overload; postInvoke below must receive the same index so
            // the container pairs the start and end of this call.
            Object __thisEjb = container.preInvoke(this, 0, __s, __jaccParms);

            // If preInvoke returned another type, the cast throws ClassCastException, which the
            // Throwable catch below records.
            SessionManagerBean ___EJB = (SessionManagerBean) __thisEjb;

            // Call the actual bean implementation of this method...
            __result = ___EJB.getTransientNodeInfo(context);
        }
        catch (RepositoryException ex)
        {
            // Recording it as checked before rethrowing leaves the support object describing the
            // failure when postInvoke runs in the finally block.
            __s.setCheckedException(ex);

            throw ex;
        }
        catch (RemoteException ex)
        {
            // The method signature doesn't declare RemoteException, so it is recorded as an
            // unchecked local exception instead of being thrown, and control moves on to finally.
            __s.setUncheckedLocalException(ex);

        }
        catch (Throwable ___ex)
        {
            // Catches RuntimeException and Error as well, since Throwable covers both.
            __s.setUncheckedLocalException(___ex);

        }
        finally
        {

            // The nested try means putEJSDeployedSupport still runs when postInvoke throws,
            // whether or not that exception is a RemoteException.
            try
            {
                // Notify the container that this method is finished...
                container.postInvoke(this, 0, __s);
            }
            catch (RemoteException ex)
            {
                // A RemoteException from postInvoke is recorded on the same support object; other
                // exceptions from postInvoke propagate after the inner finally.
                __s.setUncheckedLocalException(ex);

            }
            finally
            {
                // Returns the object taken by getEJSDeployedSupport at the start; every path
                // through the method reaches this line.
                container.putEJSDeployedSupport(__s);
            }
        }

        // Holds the bean's array on success; after a recorded RemoteException or Throwable, if
        // postInvoke returned normally, it is still null.
        return __result;
    }

    @Override
    public NodeInfo[] getTransientNodeInfo(
                    Context context,
                    String nodeId)
                    throws RepositoryException
    {
        NodeInfo[] __result = null;

        // Get some thread specific data needed for this method call...
        EJSDeployedSupport __s = container.getEJSDeployedSupport(this);

        Object[] __jaccParms = null;

        try
        {
            // Notify the container that this method is starting...

            if (container.doesJaccNeedsEJBArguments(this))
            {
                __jaccParms = new Object[2];

                // Slot order matches the parameter order, so context is at 0 and nodeId at 1.
                __jaccParms[0] = context;
                __jaccParms[1] = nodeId;
            }

            // Index 1 marks the two-argument overload, keeping it apart from the one-argument
            // getTransientNodeInfo at index 0.
            Object __thisEjb = container.preInvoke(this, 1, __s, __jaccParms);

            SessionManagerBean ___EJB = (SessionManagerBean) __thisEjb;

            // Call the actual bean implementation of this method...
            __result = ___EJB.getTransientNodeInfo(context,
                            nodeId);
        }
        catch (RepositoryException ex)
        {
            __s.setCheckedException(ex);

            throw ex;
        }
        catch (RemoteException ex)
        {
            // Same handling as the other overload: recorded, not rethrown, then finally runs.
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
                // Runs even if postInvoke throws, so the support object is always returned to the
                // container.
                container.putEJSDeployedSupport(__s);
            }
        }

        // Null whenever the bean call did not complete normally.
        return __result;
    }

    @Override
    public void saveNode(
                    Context context,
                    String nodeId)
                    throws ItemNotFoundException, RepositoryException
    {

        // Get some thread specific data needed for this method call...
        EJSDeployedSupport __s = container.getEJSDeployedSupport(this);

        Object[] __jaccParms = null;

        try
        {
            // Notify the container that this method is starting...

            if (container.doesJaccNeedsEJBArguments(this))
            {
                __jaccParms = new Object[2];

                __jaccParms[0] = context;
                __jaccParms[1] = nodeId;
            }

            // Index 2 belongs to the two-argument saveNode.
            Object __thisEjb = container.preInvoke(this, 2, __s, __jaccParms);

            SessionManagerBean ___EJB = (SessionManagerBean) __thisEjb;

            // Call the actual bean implementation of this method...
            ___EJB.saveNode(context,
                            nodeId);
        }
        catch (ItemNotFoundException ex)
        {
            // ItemNotFoundException is treated exactly like RepositoryException below, recorded as
            // checked and rethrown, so the order of these two catches doesn't change the outcome.
            __s.setCheckedException(ex);

            throw ex;
        }
        catch (RepositoryException ex)
        {
            __s.setCheckedException(ex);

            throw ex;
        }
        catch (RemoteException ex)
        {
            // With no result to return, a recorded RemoteException leaves this void method
            // returning normally unless postInvoke throws.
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
                container.postInvoke(this, 2, __s);
            }
            catch (RemoteException ex)
            {
                __s.setUncheckedLocalException(ex);

            }
            finally
            {
                // Paired with the getEJSDeployedSupport call at the top of saveNode.
                container.putEJSDeployedSupport(__s);
            }
        }

    }

    @Override
    public void saveNode(
                    Context context,
                    String nodeId,
                    boolean isDeep)
                    throws ItemNotFoundException, RepositoryException
    {

        // Get some thread specific data needed for this method call...
        EJSDeployedSupport __s = container.getEJSDeployedSupport(this);

        Object[] __jaccParms = null;

        try
        {
            // Notify the container that this method is starting...

            if (container.doesJaccNeedsEJBArguments(this))
            {
                __jaccParms = new Object[3];

                __jaccParms[0] = context;
                __jaccParms[1] = nodeId;
                // The array holds Objects, so the primitive flag is boxed; for saveNode(ctx, "n1",
                // true) the array becomes [ctx, "n1", Boolean true].
                __jaccParms[2] = new Boolean(isDeep);
            }

            // Index 3 identifies the deep-save overload, distinct from index 2 used by the
            // two-argument saveNode.
            Object __thisEjb = container.preInvoke(this, 3, __s, __jaccParms);

            SessionManagerBean ___EJB = (SessionManagerBean) __thisEjb;

            // Call the actual bean implementation of this method...
            ___EJB.saveNode(context,
                            nodeId,
                            isDeep);
        }
        catch (ItemNotFoundException ex)
        {
            __s.setCheckedException(ex);

            throw ex;
        }
        catch (RepositoryException ex)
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
                container.postInvoke(this, 3, __s);
            }
            catch (RemoteException ex)
            {
                // Recorded on the same support object that already carries any exception from the
                // bean call.
                __s.setUncheckedLocalException(ex);

            }
            finally
            {
                container.putEJSDeployedSupport(__s);
            }
        }

    }

    @Override
    public void saveProperty(
                    Context context,
                    String propertyId)
                    throws ItemNotFoundException, RepositoryException
    {

        // Get some thread specific data needed for this method call...
        EJSDeployedSupport __s = container.getEJSDeployedSupport(this);

        Object[] __jaccParms = null;

        try
        {
            // Notify the container that this method is starting...

            if (container.doesJaccNeedsEJBArguments(this))
            {
                __jaccParms = new Object[2];

                __jaccParms[0] = context;
                __jaccParms[1] = propertyId;
            }

            // Index 4 belongs to saveProperty; the same value goes to postInvoke below.
            Object __thisEjb = container.preInvoke(this, 4, __s, __jaccParms);

            SessionManagerBean ___EJB = (SessionManagerBean) __thisEjb;

            // Call the actual bean implementation of this method...
            ___EJB.saveProperty(context,
                            propertyId);
        }
        catch (ItemNotFoundException ex)
        {
            // Rethrown after recording, so the caller sees the bean's checked exception unchanged.
            __s.setCheckedException(ex);

            throw ex;
        }
        catch (RepositoryException ex)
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
            // Any other failure, including one raised by preInvoke itself, is recorded here rather
            // than thrown.
            __s.setUncheckedLocalException(___ex);

        }
        finally
        {

            try
            {
                // Notify the container that this method is finished...
                container.postInvoke(this, 4, __s);
            }
            catch (RemoteException ex)
            {
                __s.setUncheckedLocalException(ex);

            }
            finally
            {
                // Ensures the support object goes back to the container even when saveProperty
                // fails.
                container.putEJSDeployedSupport(__s);
            }
        }

    }

    @Override
    public void saveSession(
                    Context context)
                    throws ItemNotFoundException, RepositoryException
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

                __jaccParms[0] = context;
            }

            // Index 5 is the last method of this interface and identifies saveSession to the
            // container.
            Object __thisEjb = container.preInvoke(this, 5, __s, __jaccParms);

            SessionManagerBean ___EJB = (SessionManagerBean) __thisEjb;

            // Call the actual bean implementation of this method...
            ___EJB.saveSession(context);
        }
        catch (ItemNotFoundException ex)
        {
            __s.setCheckedException(ex);

            throw ex;
        }
        catch (RepositoryException ex)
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
            // As in the other methods, the catch does not rethrow; the method ends after finally.
            __s.setUncheckedLocalException(___ex);

        }
        finally
        {

            try
            {
                // Notify the container that this method is finished...
                container.postInvoke(this, 5, __s);
            }
            catch (RemoteException ex)
            {
                __s.setUncheckedLocalException(ex);

            }
            finally
            {
                // Final step of saveSession, reached on every path.
                container.putEJSDeployedSupport(__s);
            }
        }

    }

}
