/*
 * Acts as the local home of the query executor: create returns a QueryExecutorLocal from the home
 * bean's create_Local, and remove passes a primary key to the home bean's remove. Both calls run
 * between container.preInvoke and container.postInvoke under the same method id. Neither call
 * keeps state beyond the inherited container, and each hands its EJSDeployedSupport back through
 * putEJSDeployedSupport.
 */
package com.draledex.cms.storage.impl.dao;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessQueryExecutorHome_68403428
    extends EJSLocalWrapper
    implements QueryExecutorLocalHome
{

    public QueryExecutorLocal create()
        throws CreateException
    {
        // s is obtained before the try so the finally blocks can reach it; every path out of the
        // try ends with putEJSDeployedSupport(s).
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = null;
        QueryExecutorLocal returnValue = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
                args = new Object[0];
            // preInvoke returns the home bean the call runs on; the cast ties this wrapper to that
            // home bean class.
            com.draledex.cms.storage.impl.dao.EJSStatelessQueryExecutorHomeBean_68403428 beanRef =                (com.draledex.cms.storage.impl.dao.EJSStatelessQueryExecutorHomeBean_68403428)container.preInvoke(this, 0, s, args);
            returnValue = beanRef.create_Local();
        }
        catch(CreateException ex)
        {
            s.setCheckedException(ex);
            // CreateException is marked as checked on s before being rethrown, so the finally
            // block still runs postInvoke with that state.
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
                // postInvoke runs on success and failure alike; its own RemoteException is
                // recorded on s rather than thrown.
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
                // args[0] holds the key so remove's single parameter is visible to the container
                // when it asks for arguments.
                args[0] = primaryKey;
            }
            com.draledex.cms.storage.impl.dao.EJSStatelessQueryExecutorHomeBean_68403428 beanRef =                (com.draledex.cms.storage.impl.dao.EJSStatelessQueryExecutorHomeBean_68403428)container.preInvoke(this, 1, s, args);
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

    public EJSLocalStatelessQueryExecutorHome_68403428()
    {
    }
}
