/*
 * Exposes query execution to remote EJB clients by forwarding two calls through the EJB container
 * to a stateless QueryRemoteImpl. Each call borrows an EJSDeployedSupport, builds a JACC argument
 * array when the container needs it, gets the bean from preInvoke, delegates, then runs postInvoke
 * and returns the support object. execute uses index 0 and getSupportedQueryLanguages uses index
 * 1, in both preInvoke and postInvoke.
 */
package com.draledex.cms;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import hcm.lib.exception.LDException;

import java.rmi.RemoteException;

public class EJSRemoteStatelessQueryRemote_c740946b
    extends EJSWrapper
    implements QueryRemote
  {

    /**
     * Hands the query text and language name to the bean under index 0 and returns the bean's
     * string result.
     */
    public String execute(String context, String workspace, String query, String strLanguage)
            throws RepositoryException, RemoteException, LDException
    {
    	EJSDeployedSupport s = (EJSDeployedSupport)
            container.getEJSDeployedSupport(this);

        Object[] jaccParms = null;
        String _EJS_result = null;

        try
        {
            // Four slots in parameter order: context, workspace, query, strLanguage.
            if (container.doesJaccNeedsEJBArguments(this)) {
                jaccParms = new Object[4];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = query;
                jaccParms[3] = strLanguage;
            }
            QueryRemoteImpl bean = (QueryRemoteImpl)
                container.preInvoke(this, 0, s, jaccParms);

            _EJS_result = bean.execute(context, workspace, query, strLanguage);
        }
        catch (RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex)
        {
            // Any unchecked failure, including a wrong bean type from the cast above, becomes a
            // RemoteException carrying the original as its cause.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            // The nested try means putEJSDeployedSupport still runs when postInvoke throws.
            try
            {
                container.postInvoke(this, 0, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return _EJS_result;
    }


    /**
     * Returns the bean's array of query language names under index 1; a client can pass one of
     * these as strLanguage to execute.
     */
    public String[] getSupportedQueryLanguages(String context, String workspace)
            throws RepositoryException, RemoteException, LDException
    {
    	EJSDeployedSupport s = (EJSDeployedSupport)
            container.getEJSDeployedSupport(this);

        Object[] jaccParms = null;
        String[] _EJS_result = null;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                jaccParms = new Object[2];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
            }
            QueryRemoteImpl bean = (QueryRemoteImpl)
                container.preInvoke(this, 1, s, jaccParms);

            // The array is returned exactly as the bean gives it.
            _EJS_result = bean.getSupportedQueryLanguages(context, workspace);
        }
        catch (RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return _EJS_result;
    }


    /**
     * Performs no setup beyond the superclass constructor.
     */
    public EJSRemoteStatelessQueryRemote_c740946b()
        throws RemoteException
    {
        super();
    }
}
