/*
 * Exposes a namespace registry to remote EJB clients by routing each interface call through the
 * EJB container to a stateless NamespaceRegistryRemoteImpl instance. Every method runs the same
 * sequence: borrow an EJSDeployedSupport from the container, package the arguments for JACC only
 * when asked, call preInvoke to obtain the bean, delegate, then call postInvoke and hand the
 * support object back. Each method uses one fixed index, from 0 for getPrefix to 5 for
 * unregisterNamespace, in both preInvoke and postInvoke, so the two calls must agree. Declared
 * checked exceptions are recorded on the support object and rethrown unchanged, while any other
 * Throwable is recorded as unchecked and wrapped in a RemoteException.
 */
package com.draledex.cms;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import hcm.lib.exception.LDException;

import java.rmi.RemoteException;

/**
 * Declares no fields of its own; the container used by every method comes through EJSWrapper, so
 * calls share no per-wrapper state beyond what the container keeps.
 */
public class EJSRemoteStatelessNamespaceRegistryRemote_51c2a72d
    extends EJSWrapper
    implements NamespaceRegistryRemote
  {

    /**
     * Looks up the prefix bound to uri for the given context and workspace by delegating to the
     * bean under method index 0, returning the bean's string as the result.
     */
    public String getPrefix(String context, String workspace, String uri)
            throws NamespaceException, RepositoryException, 
            RemoteException, LDException
    {
        // The support object carries this invocation's state from preInvoke through the catch
        // handlers to postInvoke, and it is returned to the container in the innermost finally, so
        // it must not be used after that.
        EJSDeployedSupport s = (EJSDeployedSupport)
            container.getEJSDeployedSupport(this);

        Object[] jaccParms = null;
        String _EJS_result = null;

        try
        {
            // The argument array is built only when the container reports that JACC authorization
            // needs the EJB arguments; otherwise null goes to preInvoke. Slot order mirrors the
            // parameter order (context, workspace, uri), so changing the signature means changing
            // these slots too.
            if (container.doesJaccNeedsEJBArguments(this)) {
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = uri;
            }
            // preInvoke returns the bean instance for index 0; if that object were not a
            // NamespaceRegistryRemoteImpl, the ClassCastException would fall into the Throwable
            // clause and reach the client as a RemoteException.
            NamespaceRegistryRemoteImpl bean = (NamespaceRegistryRemoteImpl)
                container.preInvoke(this, 0, s, jaccParms);

            _EJS_result = bean.getPrefix(context, workspace, uri);
        }
        catch (NamespaceException ex)
        {
            // Exceptions the interface declares are marked on s as checked before being rethrown
            // as-is, so the client sees the original NamespaceException and not a wrapper.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (RepositoryException ex)
        {
            // If NamespaceException is a subtype of RepositoryException, its clause has to stay
            // above this one, or the compiler rejects it as unreachable.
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
            // Runtime exceptions and errors from preInvoke or the bean end up here; for example a
            // NullPointerException inside the bean reaches the client as a RemoteException whose
            // getCause() is that NullPointerException.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            // The nested try makes putEJSDeployedSupport run even when postInvoke throws, so the
            // support object is handed back on every exit path, including thrown exceptions.
            try
            {
                container.postInvoke(this, 0, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        // On the normal path this holds the string the bean returned from getPrefix.
        return _EJS_result;
    }


    /**
     * Reverse of getPrefix: maps a prefix to its URI through the bean under method index 1, with
     * the same checked and unchecked exception handling.
     */
    public String getURI(String context, String workspace, String prefix)
            throws NamespaceException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = (EJSDeployedSupport)
            container.getEJSDeployedSupport(this);

        Object[] jaccParms = null;
        String _EJS_result = null;

        try
        {
            // Three slots in parameter order, with prefix in slot 2 where getPrefix puts uri.
            if (container.doesJaccNeedsEJBArguments(this)) {
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = prefix;
            }
            // Index 1 here must match the postInvoke call in the finally block below.
            NamespaceRegistryRemoteImpl bean = (NamespaceRegistryRemoteImpl)
                container.preInvoke(this, 1, s, jaccParms);

            _EJS_result = bean.getURI(context, workspace, prefix);
        }
        catch (NamespaceException ex)
        {
            s.setCheckedException(ex);
            throw ex;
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
     * Returns the bean's array of prefixes for a context and workspace under method index 2;
     * NamespaceException is not declared, so only RepositoryException and LDException pass through
     * as checked.
     */
    public String[] getPrefixes(String context, String workspace)
            throws RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = (EJSDeployedSupport)
            container.getEJSDeployedSupport(this);

        Object[] jaccParms = null;
        String[] _EJS_result = null;

        try
        {
            // Only two arguments exist, so the JACC array has length 2.
            if (container.doesJaccNeedsEJBArguments(this)) {
                jaccParms = new Object[2];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
            }
            NamespaceRegistryRemoteImpl bean = (NamespaceRegistryRemoteImpl)
                container.preInvoke(this, 2, s, jaccParms);

            // The array reference is passed back exactly as the bean returns it.
            _EJS_result = bean.getPrefixes(context, workspace);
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
                // Index 2, matching preInvoke above.
                container.postInvoke(this, 2, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return _EJS_result;
    }


    /**
     * Counterpart of getPrefixes that returns the bean's URI array under method index 3.
     */
    public String[] getURIs(String context, String workspace)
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
            NamespaceRegistryRemoteImpl bean = (NamespaceRegistryRemoteImpl)
                container.preInvoke(this, 3, s, jaccParms);

            // Delegates with the same two arguments that were placed in the JACC array.
            _EJS_result = bean.getURIs(context, workspace);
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
                container.postInvoke(this, 3, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return _EJS_result;
    }


    /**
     * Registers a prefix-to-URI mapping through the bean under method index 4; being void, it
     * keeps no result variable and returns nothing after the finally block.
     */
    public void registerNamespace(String context, String workspace, String prefix, String uri)
            throws NamespaceException, UnsupportedRepositoryOperationException, RepositoryException, RemoteException, LDException
    {
    	EJSDeployedSupport s = (EJSDeployedSupport)
            container.getEJSDeployedSupport(this);

        Object[] jaccParms = null;

        try
        {
            // All four arguments fill slots 0 to 3 in parameter order.
            if (container.doesJaccNeedsEJBArguments(this)) {
                jaccParms = new Object[4];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = prefix;
                jaccParms[3] = uri;
            }
            NamespaceRegistryRemoteImpl bean = (NamespaceRegistryRemoteImpl)
                container.preInvoke(this, 4, s, jaccParms);

            bean.registerNamespace(context, workspace, prefix, uri);
        }
        catch (NamespaceException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (UnsupportedRepositoryOperationException ex)
        {
            // The same ordering rule holds here: if UnsupportedRepositoryOperationException
            // extends RepositoryException, this clause must stay above that one.
            s.setCheckedException(ex);
            throw ex;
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
                // Index 4 pairs with the preInvoke call for registerNamespace.
                container.postInvoke(this, 4, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }


    /**
     * Removes the mapping for prefix through the bean under method index 5, the highest index in
     * this wrapper.
     */
    public void unregisterNamespace(String context, String workspace, String prefix)
            throws NamespaceException, UnsupportedRepositoryOperationException, RepositoryException, RemoteException, LDException
    {
    	EJSDeployedSupport s = (EJSDeployedSupport)
            container.getEJSDeployedSupport(this);

        Object[] jaccParms = null;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = prefix;
            }
            NamespaceRegistryRemoteImpl bean = (NamespaceRegistryRemoteImpl)
                container.preInvoke(this, 5, s, jaccParms);

            // Any exception the bean throws is sorted by the clauses below, with the most specific
            // declared types listed first.
            bean.unregisterNamespace(context, workspace, prefix);
        }
        catch (NamespaceException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (UnsupportedRepositoryOperationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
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
                container.postInvoke(this, 5, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }


    /**
     * Does no setup of its own beyond the superclass constructor; the container later supplies the
     * state that the methods read.
     */
    public EJSRemoteStatelessNamespaceRegistryRemote_51c2a72d()
        throws RemoteException
    {
        super();
    }
}
