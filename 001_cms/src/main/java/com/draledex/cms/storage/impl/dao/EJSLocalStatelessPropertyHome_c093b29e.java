/*
 * Exposes the local home for property beans by routing create and remove through the inherited
 * container: each call takes an EJSDeployedSupport, passes it to preInvoke to get the home bean,
 * delegates to it, then passes the support object to postInvoke and hands it back through
 * putEJSDeployedSupport. The two methods differ only in method id (0 for create, 1 for remove),
 * the argument array and the checked exception they rethrow.
 */
package com.draledex.cms.storage.impl.dao;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessPropertyHome_c093b29e
    extends EJSLocalWrapper
    implements PropertyLocalHome
{

    public PropertyLocal create()
        throws CreateException
    {
        // s carries this call's state from preInvoke to postInvoke and is handed back in the
        // innermost finally, so it is returned even when postInvoke throws RemoteException.
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = null;
        PropertyLocal returnValue = null;
        try
        {
            // args stays null unless the container asks for EJB arguments; create has no
            // parameters, so an empty array is enough then.
            if(container.doesJaccNeedsEJBArguments(this))
                args = new Object[0];
            // The id 0 must match the one passed to postInvoke below, as both refer to create.
            com.draledex.cms.storage.impl.dao.EJSStatelessPropertyHomeBean_c093b29e beanRef =                (com.draledex.cms.storage.impl.dao.EJSStatelessPropertyHomeBean_c093b29e)container.preInvoke(this, 0, s, args);
            returnValue = beanRef.create_Local();
        }
        catch(CreateException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)
        {
            // Failures other than CreateException are recorded on s rather than rethrown here; if
            // the finally block then completes normally, the method returns null because
            // returnValue was never assigned.
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 0, s);
            }
            catch(RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return returnValue;
    }

    public void remove(Object primaryKey)
        throws RemoveException, EJBException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                args[0] = primaryKey;
            }
            com.draledex.cms.storage.impl.dao.EJSStatelessPropertyHomeBean_c093b29e beanRef =                (com.draledex.cms.storage.impl.dao.EJSStatelessPropertyHomeBean_c093b29e)container.preInvoke(this, 1, s, args);
            beanRef.remove(primaryKey);
        }
        catch(RemoveException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(EJBException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch(RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, s);
            }
            catch(RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    public EJSLocalStatelessPropertyHome_c093b29e()
    {
    }
}
