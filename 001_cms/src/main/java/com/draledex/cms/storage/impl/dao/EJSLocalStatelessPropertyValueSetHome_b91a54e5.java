/*
 * Serves as the local home for property value set beans, wrapping the home bean's create_Local and
 * remove calls in a container preInvoke/postInvoke pair. Each method borrows an EJSDeployedSupport
 * and gets the bean from preInvoke under a fixed method id. After delegating, nested finally
 * blocks call postInvoke and then return the support object with putEJSDeployedSupport.
 */
package com.draledex.cms.storage.impl.dao;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessPropertyValueSetHome_b91a54e5
    extends EJSLocalWrapper
    implements PropertyValueSetLocalHome
{

    public PropertyValueSetLocal create()
        throws CreateException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = null;
        PropertyValueSetLocal returnValue = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
                args = new Object[0];
            com.draledex.cms.storage.impl.dao.EJSStatelessPropertyValueSetHomeBean_b91a54e5 beanRef =                (com.draledex.cms.storage.impl.dao.EJSStatelessPropertyValueSetHomeBean_b91a54e5)container.preInvoke(this, 0, s, args);
            // create_Local yields the local interface; returnValue keeps its null initial value if
            // preInvoke or this call fails.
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
            // Only when the container needs arguments is primaryKey wrapped in a one-element
            // array, so the container sees the same key that remove is given.
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                args[0] = primaryKey;
            }
            // Id 1 names remove; postInvoke below gets the same id so the container closes the
            // call it opened.
            com.draledex.cms.storage.impl.dao.EJSStatelessPropertyValueSetHomeBean_b91a54e5 beanRef =                (com.draledex.cms.storage.impl.dao.EJSStatelessPropertyValueSetHomeBean_b91a54e5)container.preInvoke(this, 1, s, args);
            beanRef.remove(primaryKey);
        }
        catch(RemoveException ex)
        {
            // RemoveException is the one checked exception declared here, so it is recorded as
            // checked and rethrown to the caller.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(EJBException ex)
        {
            // EJBException and any other failure are recorded on s as unchecked local exceptions
            // and are not rethrown by this method's own code.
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

    public EJSLocalStatelessPropertyValueSetHome_b91a54e5()
    {
    }
}
