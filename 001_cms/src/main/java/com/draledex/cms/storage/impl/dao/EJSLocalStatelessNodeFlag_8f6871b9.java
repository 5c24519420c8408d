/*
 * Routes each NodeFlagLocal call (exists; create and store for one NodeFlagOR or a Collection;
 * delete by suid) to a NodeFlagBean instance that the container supplies. Every method follows the
 * same order of steps. It gets an EJSDeployedSupport and, when the container asks for them, packs
 * the arguments into jaccParms. It then calls preInvoke to obtain the bean and delegates to the
 * bean method of the same name. In finally it calls postInvoke with the same number used for
 * preInvoke, then hands the support object back through putEJSDeployedSupport. Failures are not
 * thrown from these bodies; each is recorded on the support object with
 * setUncheckedLocalException.
 */
package com.draledex.cms.storage.impl.dao;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.EJBException;

/**
 * Declares no fields, so all per-call data lives in locals; the only shared reference is the
 * inherited container.
 */
public class EJSLocalStatelessNodeFlag_8f6871b9 extends EJSLocalWrapper
    implements NodeFlagLocal
{

    /**
     * Forwards a single NodeFlagOR to NodeFlagBean.store under number 4, which differs from the 5
     * used by the Collection overload of store.
     */
    public void store(NodeFlagOR obj)
        throws EJBException
    {
        // Obtained before the try, so the finally block always has a support object to pass to
        // postInvoke and to hand back.
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object jaccParms[] = null;
        NodeFlagBean _ejb = null;
        try
        {
        	// Arguments go into jaccParms only when the container asks for them; otherwise null is
        	// passed to preInvoke. Here the array has one element, {obj}.
        	if (container.doesJaccNeedsEJBArguments(this)) {
                jaccParms = new Object[1];
                jaccParms[0] = obj;
            }
            // preInvoke supplies the bean instance for this call; if it throws, _ejb stays null,
            // the bean is never called, and one of the catch branches records the error.
            _ejb = (NodeFlagBean)container.preInvoke(this, 4, deployedSupport, jaccParms);
            _ejb.store(obj);
        }
        catch(EJBException ejb)
        {
            // EJBException and RemoteException have their own branches ahead of Throwable, but all
            // three do the same thing: they record the exception on deployedSupport, and no throw
            // follows in this method.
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
                // Runs whether the bean call succeeded or not, with the same 4 that went to
                // preInvoke. A RemoteException from postInvoke is recorded the same way as a
                // failure of the call itself.
                container.postInvoke(this, 4, deployedSupport);
            }
            catch(RemoteException ex)
            {
                deployedSupport.setUncheckedLocalException(ex);
            }
            finally
            {
                // The nested finally hands the support object back even when postInvoke throws.
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
    }

    /**
     * Deletes by suid through NodeFlagBean.delete under number 3. suid is passed on unchecked, so
     * a null reaches both jaccParms and the bean.
     */
    public void delete(String suid)
        throws EJBException
    {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object jaccParms[] = null;
        NodeFlagBean _ejb = null;
        try
        {
        	if (container.doesJaccNeedsEJBArguments(this)) {
                jaccParms = new Object[1];
                jaccParms[0] = suid;
            }
            _ejb = (NodeFlagBean)container.preInvoke(this, 3, deployedSupport, jaccParms);
            _ejb.delete(suid);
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
                container.postInvoke(this, 3, deployedSupport);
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
    }

    /**
     * Collection overload of store. The whole collection goes to the bean in one call under number
     * 5, so any per-element handling happens in the bean.
     */
    public void store(Collection col)
        throws EJBException
    {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object jaccParms[] = null;
        NodeFlagBean _ejb = null;
        try
        {
        	if (container.doesJaccNeedsEJBArguments(this)) {
                jaccParms = new Object[1];
                // The collection reference itself, not its elements, is the single JACC argument.
                jaccParms[0] = col;
            }
            _ejb = (NodeFlagBean)container.preInvoke(this, 5, deployedSupport, jaccParms);
            _ejb.store(col);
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
                container.postInvoke(this, 5, deployedSupport);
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
    }

    /**
     * Creates from one NodeFlagOR under number 1, with the same flow as store(NodeFlagOR).
     */
    public void create(NodeFlagOR obj)
        throws EJBException
    {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object jaccParms[] = null;
        NodeFlagBean _ejb = null;
        try
        {
        	if (container.doesJaccNeedsEJBArguments(this)) {
                jaccParms = new Object[1];
                jaccParms[0] = obj;
            }
            _ejb = (NodeFlagBean)container.preInvoke(this, 1, deployedSupport, jaccParms);
            _ejb.create(obj);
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
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
    }

    /**
     * Collection form of create under number 2. The collection is passed to the bean as one
     * argument.
     */
    public void create(Collection col)
        throws EJBException
    {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object jaccParms[] = null;
        NodeFlagBean _ejb = null;
        try
        {
        	if (container.doesJaccNeedsEJBArguments(this)) {
                jaccParms = new Object[1];
                jaccParms[0] = col;
            }
            _ejb = (NodeFlagBean)container.preInvoke(this, 2, deployedSupport, jaccParms);
            _ejb.create(col);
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
                container.postInvoke(this, 2, deployedSupport);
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
    }

    /**
     * Returns NodeFlagBean.exists(id, suid) under number 0, the only method here that returns a
     * value.
     */
    public boolean exists(String id, String suid)
        throws EJBException
    {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object jaccParms[] = null;
        // Starts as false and is overwritten only when the bean call returns. If the call fails
        // and the method still returns, the result is false.
        boolean result = false;
        NodeFlagBean _ejb = null;
        try
        {
        	if (container.doesJaccNeedsEJBArguments(this)) {
                // Two arguments in declared order, so jaccParms becomes {id, suid}.
                jaccParms = new Object[2];
                jaccParms[0] = id;
                jaccParms[1] = suid;
            }
            _ejb = (NodeFlagBean)container.preInvoke(this, 0, deployedSupport, jaccParms);
            result = _ejb.exists(id, suid);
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
        // Read after the finally block, so postInvoke and the hand-back both happen before the
        // value leaves the method.
        return result;
    }

    /**
     * Empty no-argument constructor; nothing in this class assigns container.
     */
    public EJSLocalStatelessNodeFlag_8f6871b9()
    {
    }
}
