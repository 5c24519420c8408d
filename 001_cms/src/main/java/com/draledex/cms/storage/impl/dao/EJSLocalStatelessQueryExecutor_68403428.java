/*
 * Local business interface wrapper for the query executor bean: executeQuery, executeQuery4XPath
 * and executeUpdate each get a QueryExecutorBean from container.preInvoke, forward their arguments
 * unchanged, and end with postInvoke and putEJSDeployedSupport. The methodId local (0, 1 and 2)
 * keeps the id given to preInvoke and postInvoke identical within each method. RepositoryException
 * is the only exception these methods rethrow; other failures are recorded on the
 * EJSDeployedSupport.
 */
package com.draledex.cms.storage.impl.dao;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.RowInfo;

import java.rmi.RemoteException;

public class EJSLocalStatelessQueryExecutor_68403428
    extends EJSLocalWrapper
    implements QueryExecutorLocal
{

    public RowInfo[] executeQuery(String query, String propertyNames[], String columnNames[], int propertyTypes[])
        throws RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = null;
        RowInfo returnValue[] = null;
        // Id 0 selects executeQuery; reusing this local in postInvoke keeps the pre and post ids
        // from drifting apart.
        int methodId = 0;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // The array order follows the parameter order, query at 0 through propertyTypes at
                // 3, so the container sees the arguments as declared.
                args = new Object[4];
                args[0] = query;
                args[1] = propertyNames;
                args[2] = columnNames;
                args[3] = propertyTypes;
            }
            // preInvoke yields the QueryExecutorBean instance that runs the query, and the four
            // arguments go to it unchanged.
            QueryExecutorBean beanRef = (QueryExecutorBean)container.preInvoke(this, methodId, s, args);
            returnValue = beanRef.executeQuery(query, propertyNames, columnNames, propertyTypes);
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            // RepositoryException is recorded as a checked exception before being rethrown, so s
            // carries it when postInvoke runs in the finally block.
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)
        {
            // Any other failure is only recorded on s; if the finally block completes normally,
            // executeQuery returns null.
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, methodId, s);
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

    public String[] executeQuery4XPath(String query)
        throws RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = null;
        String returnValue[] = null;
        // Id 1 belongs to executeQuery4XPath and is used for both preInvoke and postInvoke.
        int methodId = 1;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                args[0] = query;
            }
            QueryExecutorBean beanRef = (QueryExecutorBean)container.preInvoke(this, methodId, s, args);
            returnValue = beanRef.executeQuery4XPath(query);
        }
        catch(RepositoryException ex)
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
                container.postInvoke(this, methodId, s);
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
        // returnValue is the bean's String array on success and stays null when the call failed
        // without a RepositoryException.
        return returnValue;
    }

    public void executeUpdate(String query)
        throws RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = null;
        // Id 2 covers executeUpdate; since it returns nothing, a rethrown RepositoryException is
        // the only failure this method's own code passes to the caller.
        int methodId = 2;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                args[0] = query;
            }
            QueryExecutorBean beanRef = (QueryExecutorBean)container.preInvoke(this, methodId, s, args);
            beanRef.executeUpdate(query);
        }
        catch(RepositoryException ex)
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
                container.postInvoke(this, methodId, s);
            }
            catch(RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                // Runs even if postInvoke throws, so the support object borrowed at the top of the
                // method is handed back.
                container.putEJSDeployedSupport(s);
            }
        }
    }

    public EJSLocalStatelessQueryExecutor_68403428()
    {
    }
}
