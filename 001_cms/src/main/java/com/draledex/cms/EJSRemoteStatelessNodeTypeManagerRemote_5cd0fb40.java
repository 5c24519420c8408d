/*
 * Exposes node type operations to remote EJB clients by forwarding each of six calls through the
 * EJB container to a stateless NodeTypeManagerRemoteImpl. Each method borrows an
 * EJSDeployedSupport, builds a JACC argument array only when the container needs one, obtains the
 * bean with preInvoke, delegates, and closes with postInvoke before returning the support object.
 * Method indices run from 0 for getFistNodeType to 5 for importType and must match between the
 * preInvoke and postInvoke of the same method. Declared checked exceptions are marked as checked
 * and rethrown as-is; anything else is marked unchecked and reaches the client wrapped in a
 * RemoteException.
 */
package com.draledex.cms;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.draledex.cms.lock.LockException;
import com.draledex.cms.nodetype.ConstraintViolationException;

import hcm.lib.exception.LDException;

import java.io.IOException;
import java.rmi.RemoteException;

/**
 * Like the other wrappers it declares no fields and relies on the container inherited through
 * EJSWrapper for pooling, authorization and bean lookup.
 */
public class EJSRemoteStatelessNodeTypeManagerRemote_5cd0fb40
    extends EJSWrapper
    implements NodeTypeManagerRemote
  {

    /**
     * Returns the string the bean gives for the context and workspace under method index 0; it
     * takes no node type name, unlike getNextNodeType and getPreviousNodeType.
     */
    public String getFistNodeType(String context, String workspace)
            throws RepositoryException, RemoteException, LDException
    {
    	EJSDeployedSupport s = (EJSDeployedSupport)
            container.getEJSDeployedSupport(this);

        Object[] jaccParms = null;
        String _EJS_result = null;

        try
        {
            // Two slots, context then workspace, matching the parameter order.
            if (container.doesJaccNeedsEJBArguments(this)) {
                jaccParms = new Object[2];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
            }
            // A bean of the wrong type would throw ClassCastException here, which the Throwable
            // clause turns into a RemoteException.
            NodeTypeManagerRemoteImpl bean = (NodeTypeManagerRemoteImpl)
                container.preInvoke(this, 0, s, jaccParms);

            _EJS_result = bean.getFistNodeType(context, workspace);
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
            // Unchecked failures keep the original as the cause, so a client can unwrap it with
            // getCause().
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            // postInvoke runs inside its own try so a failure there cannot stop
            // putEJSDeployedSupport from handing s back to the container.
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
     * Passes nodetypeName to the bean under method index 1 and returns the bean's string
     * unchanged.
     */
    public String getNextNodeType(String context, String workspace, String nodetypeName)
            throws RepositoryException, RemoteException, LDException
    {
    	EJSDeployedSupport s = (EJSDeployedSupport)
            container.getEJSDeployedSupport(this);

        Object[] jaccParms = null;
        String _EJS_result = null;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodetypeName;
            }
            // Index 1 must also be used in the postInvoke call below.
            NodeTypeManagerRemoteImpl bean = (NodeTypeManagerRemoteImpl)
                container.preInvoke(this, 1, s, jaccParms);

            _EJS_result = bean.getNextNodeType(context, workspace, nodetypeName);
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
     * Looks up one node type by name under method index 2; it is the only method in this wrapper
     * that declares NoSuchWorkspaceException.
     */
    public String getNodeType(String context, String workspace, String nodeTypeName)
            throws NoSuchWorkspaceException, RepositoryException, RemoteException, LDException
    {
    	EJSDeployedSupport s = (EJSDeployedSupport)
            container.getEJSDeployedSupport(this);

        Object[] jaccParms = null;
        String _EJS_result = null;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeTypeName;
            }
            NodeTypeManagerRemoteImpl bean = (NodeTypeManagerRemoteImpl)
                container.preInvoke(this, 2, s, jaccParms);

            _EJS_result = bean.getNodeType(context, workspace, nodeTypeName);
        }
        catch (NoSuchWorkspaceException ex)
        {
            // If NoSuchWorkspaceException is a subtype of RepositoryException, this clause must
            // stay above the RepositoryException one or the code will not compile.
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
     * Mirrors getNextNodeType but calls the bean's getPreviousNodeType under method index 3, with
     * the same three arguments in the same order.
     */
    public String getPreviousNodeType(String context, String workspace, String nodeTypeName)
            throws RepositoryException, RemoteException, LDException
    {
    	EJSDeployedSupport s = (EJSDeployedSupport)
            container.getEJSDeployedSupport(this);

        Object[] jaccParms = null;
        String _EJS_result = null;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeTypeName;
            }
            // Index 3 here pairs with postInvoke index 3 in the finally block.
            NodeTypeManagerRemoteImpl bean = (NodeTypeManagerRemoteImpl)
                container.preInvoke(this, 3, s, jaccParms);

            _EJS_result = bean.getPreviousNodeType(context, workspace, nodeTypeName);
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
     * Returns the bean's long count under method index 4.
     */
    public long getLength(String context, String workspace)
            throws RepositoryException, RemoteException, LDException
    {
    	EJSDeployedSupport s = (EJSDeployedSupport)
            container.getEJSDeployedSupport(this);

        Object[] jaccParms = null;
        // A primitive result cannot be null, so the variable starts at 0 and is returned unchanged
        // unless the bean call completes and assigns it.
        long _EJS_result = 0;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                jaccParms = new Object[2];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
            }
            NodeTypeManagerRemoteImpl bean = (NodeTypeManagerRemoteImpl)
                container.preInvoke(this, 4, s, jaccParms);

            // The long is copied straight from the bean with no conversion.
            _EJS_result = bean.getLength(context, workspace);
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
                container.postInvoke(this, 4, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return _EJS_result;
    }


    /**
     * Passes an XML string to the bean under method index 5; it declares the widest set of checked
     * exceptions in this wrapper, each rethrown unchanged.
     */
    public void importType(String context, String workspace, String xml)
            throws IOException, PathNotFoundException, ItemExistsException, ConstraintViolationException, InvalidSerializedDataException,
            LockException, RepositoryException, RemoteException, LDException
    {
    	EJSDeployedSupport s = (EJSDeployedSupport)
            container.getEJSDeployedSupport(this);

        Object[] jaccParms = null;

        try
        {
            // The xml text goes in slot 2, after context and workspace.
            if (container.doesJaccNeedsEJBArguments(this)) {
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = xml;
            }
            NodeTypeManagerRemoteImpl bean = (NodeTypeManagerRemoteImpl)
                container.preInvoke(this, 5, s, jaccParms);

            bean.importType(context, workspace, xml);
        }
        catch (RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (IOException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (PathNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (ItemExistsException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (ConstraintViolationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (InvalidSerializedDataException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (LockException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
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
                // Index 5 matches preInvoke for importType.
                container.postInvoke(this, 5, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }


    /**
     * Performs no setup beyond the superclass constructor.
     */
    public EJSRemoteStatelessNodeTypeManagerRemote_5cd0fb40()
        throws RemoteException
    {
        super();
    }
}
