/*
 * Routes NodeLocalHome.create and remove to an EJSStatelessNodeHomeBean_6c4a1868 instance obtained
 * from the container. The sequence is the same as in the other wrapper: preInvoke, delegate, then
 * postInvoke and putEJSDeployedSupport in finally. Unlike the flag methods, each of these has one
 * checked exception that is recorded with setCheckedException and then rethrown. Every other
 * failure is only recorded as unchecked.
 */
package com.draledex.cms.storage.impl.dao;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessNodeHome_6c4a1868 extends EJSLocalWrapper
    implements NodeLocalHome
{

    /**
     * Returns the NodeLocal built by create_Local under number 0. result stays null if the call
     * fails with anything other than CreateException and the method then returns.
     */
    public NodeLocal create()
        throws CreateException
    {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object jaccParms[] = null;
        EJSStatelessNodeHomeBean_6c4a1868 _ejb = null;
        NodeLocal result = null;
        try
        {
        	// With no arguments, the JACC array is empty rather than null when the container asks
        	// for one.
        	if (container.doesJaccNeedsEJBArguments(this))
                jaccParms = new Object[0];
            _ejb = (EJSStatelessNodeHomeBean_6c4a1868)container.preInvoke(this, 0, deployedSupport, jaccParms);
            result = _ejb.create_Local();
        }
        catch(CreateException ex)
        {
            // Recorded as checked and then rethrown, so a declared CreateException reaches the
            // caller. The finally block still runs postInvoke and hands back the support object
            // first.
            deployedSupport.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException remote)
        {
            deployedSupport.setUncheckedLocalException(remote);
        }
        catch(Throwable throwable)
        {
            deployedSupport.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 0, deployedSupport);
            }
            catch(RemoteException ex)
            {
                deployedSupport.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
        return result;
    }

    /**
     * Removes by primaryKey under number 1. Only RemoveException is rethrown; EJBException,
     * RemoteException and other throwables are only recorded.
     */
    public void remove(Object primaryKey)
        throws RemoveException, EJBException
    {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object jaccParms[] = null;
        EJSStatelessNodeHomeBean_6c4a1868 _ejb = null;
        try
        {
        	if (container.doesJaccNeedsEJBArguments(this)) {
                jaccParms = new Object[1];
                jaccParms[0] = primaryKey;
            }
            _ejb = (EJSStatelessNodeHomeBean_6c4a1868)container.preInvoke(this, 1, deployedSupport, jaccParms);
            _ejb.remove(primaryKey);
        }
        catch(RemoveException re)
        {
        	// Same pattern as create: the checked exception is recorded before the rethrow, and
        	// the finally block runs before it leaves.
        	deployedSupport.setCheckedException(re);
            throw re;
        }
        catch(EJBException ejb)
        {
            deployedSupport.setUncheckedLocalException(ejb);
        }
        catch(RemoteException remote)
        {
            deployedSupport.setUncheckedLocalException(remote);
        }
        catch(Throwable throwable)
        {
            deployedSupport.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, deployedSupport);
            }
            catch(RemoteException ex)
            {
                deployedSupport.setUncheckedLocalException(ex);
            }
            finally
            {
                // Handed back in the inner finally, so a failing postInvoke cannot skip the
                // hand-back.
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
    }

    public EJSLocalStatelessNodeHome_6c4a1868()
    {
    }
}
