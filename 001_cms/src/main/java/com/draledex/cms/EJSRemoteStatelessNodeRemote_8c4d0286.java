/*
 * Exposes the NodeRemote operations remotely by forwarding each call, with the same arguments, to
 * the NodeRemoteImpl instance that the inherited container returns from preInvoke. Every method
 * follows one fixed sequence: borrow an EJSDeployedSupport, optionally pack the arguments into an
 * Object array for the container's JACC check, call preInvoke with an integer unique to that
 * method, invoke the bean, then call postInvoke with the same integer and hand the
 * EJSDeployedSupport back in a nested finally. Exceptions are recorded on the EJSDeployedSupport
 * before postInvoke runs. Exception types the method declares are rethrown as they are, and a
 * throwable that matches no listed clause is wrapped in a RemoteException. The class declares no
 * fields, so all per-call state lives in locals and the inherited container.
 */
package com.draledex.cms;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.draledex.cms.lock.LockException;
import com.draledex.cms.nodetype.ConstraintViolationException;
import com.draledex.cms.nodetype.NoSuchNodeTypeException;
import com.draledex.cms.version.VersionException;

import hcm.lib.exception.LDException;

import java.rmi.RemoteException;

/**
 * Remote stateless wrapper that routes each NodeRemote call through the EJB
 * container to the NodeRemoteImpl bean.
 */
public class EJSRemoteStatelessNodeRemote_8c4d0286 extends EJSWrapper
    implements NodeRemote
{

    /**
     * Has an empty body, so only EJSWrapper's constructor runs through the implicit super call.
     * Every method dereferences the inherited container on its first line, before its try block,
     * so a wrapper whose container is still null fails with a NullPointerException that none of
     * the catch clauses see.
     */
    public EJSRemoteStatelessNodeRemote_8c4d0286()
        throws RemoteException
    {
    }

    /**
     * Returns whatever the bean's canAddMixin returns for the same four arguments; the wrapper
     * adds no logic of its own around the answer. This method uses container index 0, passed both
     * to preInvoke and to postInvoke, and every other method here follows the same steps with its
     * own index.
     */
    public boolean canAddMixin(String context, String workspace, String nodeInfo, String mixinName)
        throws RepositoryException, RemoteException, LDException
    {
        // Borrowed before the try, so if this call fails there is nothing to hand back and the
        // finally is never entered. Once s exists, the nested finally below returns it on every
        // path.
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        // Stays null unless the check below asks for the arguments; in that case preInvoke
        // receives null rather than an empty array.
        Object jaccParms[] = (Object[])null;
        // Pre-set so the variable is definitely assigned at the final return, even though its only
        // real assignment sits inside the try.
        boolean __result = false;
        try
        {
            // The arguments are packed only when doesJaccNeedsEJBArguments returns true. They go
            // in the same order as the bean method's parameters, so slot 0 is context and slot 3
            // is mixinName.
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParms = new Object[4];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
                jaccParms[3] = mixinName;
            }
            // preInvoke sits inside the try, so anything it throws passes through the same catch
            // clauses as a failure of the bean. Its integer 0 must match the postInvoke call
            // below. The returned object is cast to NodeRemoteImpl, and a ClassCastException there
            // would land in the Throwable clause.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 0, s, jaccParms);
            // The only line that reaches the bean; its boolean becomes the method's result.
            __result = __Bean__.canAddMixin(context, workspace, nodeInfo, mixinName);
        }
        catch(RepositoryException ex)
        {
            // Stored on s before the rethrow, so postInvoke in the finally block already knows the
            // call ended with a checked exception; the caller receives the same
            // RepositoryException object.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            // Handled like RepositoryException: recorded as checked and rethrown unchanged.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            // Catches anything the clauses above did not match, such as a RuntimeException or
            // Error from the bean or from preInvoke. It is stored as unchecked, then reported to
            // the caller as a new RemoteException that carries the original as its cause.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Runs on every way out of the try, including after a rethrow. If postInvoke
                // itself throws, its exception replaces whatever was already propagating.
                container.postInvoke(this, 0, s);
            }
            finally
            {
                // Nested in its own finally so s goes back to the container even when postInvoke
                // throws.
                container.putEJSDeployedSupport(s);
            }
        }
        // Reached only when the bean call and postInvoke both finished normally, so the value is
        // exactly what the bean returned.
        return __result;
    }

    /**
     * Returns the bean's hasNode result for relPath taken relative to nodeInfo, under container
     * index 1. Only RepositoryException and LDException are declared, so a RuntimeException from
     * the bean reaches the caller inside a RemoteException.
     */
    public boolean hasNode(String context, String workspace, String nodeInfo, String relPath)
        throws RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        boolean __result = false;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Four slots in parameter order: context, workspace, nodeInfo, relPath.
                jaccParms = new Object[4];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
                jaccParms[3] = relPath;
            }
            // Index 1 pairs this call with postInvoke(this, 1, s) in the finally block; the two
            // values must stay equal if either is edited.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 1, s, jaccParms);
            __result = __Bean__.hasNode(context, workspace, nodeInfo, relPath);
        }
        catch(RepositoryException ex)
        {
            // Recording first lets postInvoke see a checked outcome rather than a normal return.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            // A RuntimeException from hasNode is recorded as unchecked here before the wrapping
            // RemoteException is built.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Runs whether hasNode returned or threw.
                container.postInvoke(this, 1, s);
            }
            finally
            {
                // Runs after postInvoke even if postInvoke threw, so s is always handed back.
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Delegates to the bean's hasNodes with three arguments under index 2 and returns its boolean
     * unchanged. Only the node itself is named, with no relative path.
     */
    public boolean hasNodes(String context, String workspace, String nodeInfo)
        throws RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        boolean __result = false;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Three slots, because hasNodes takes only context, workspace and nodeInfo.
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
            }
            // The cast assumes the container returns a NodeRemoteImpl for this wrapper; any other
            // type fails inside the try and reaches the caller as a RemoteException.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 2, s, jaccParms);
            __result = __Bean__.hasNodes(context, workspace, nodeInfo);
        }
        catch(RepositoryException ex)
        {
            // The caller gets the bean's own RepositoryException object; only the record on s is
            // added.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            // A RuntimeException thrown by hasNodes is recorded on s as unchecked before being
            // wrapped with the fixed message below.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Uses 2, the same index given to preInvoke for this method.
                container.postInvoke(this, 2, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Forwards to the bean's hasProperties under index 3, with the same three-argument shape as
     * hasNodes, and returns the boolean unchanged.
     */
    public boolean hasProperties(String context, String workspace, String nodeInfo)
        throws RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        boolean __result = false;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Packed only when the container asks for the arguments; otherwise the allocation
                // is skipped and null is passed.
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
            }
            // If preInvoke itself throws a RepositoryException or LDException, the clauses below
            // handle it exactly like one from the bean.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 3, s, jaccParms);
            __result = __Bean__.hasProperties(context, workspace, nodeInfo);
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            // LDException is recorded as checked, like the repository exceptions, so postInvoke
            // treats it as a declared outcome.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Keep this index equal to the preInvoke value 3, as every method here does.
                container.postInvoke(this, 3, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        // Holds the bean's answer; this return is never reached with the pre-set false left in
        // place.
        return __result;
    }

    /**
     * Asks the bean's hasProperty whether relPath, taken relative to nodeInfo, exists, using
     * container index 4, and passes the boolean through.
     */
    public boolean hasProperty(String context, String workspace, String nodeInfo, String relPath)
        throws RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        boolean __result = false;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // relPath takes slot 3, the last of four.
                jaccParms = new Object[4];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
                jaccParms[3] = relPath;
            }
            // Index 4 belongs to hasProperty alone in this class; hasProperties uses 3.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 4, s, jaccParms);
            __result = __Bean__.hasProperty(context, workspace, nodeInfo, relPath);
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            // Not recorded as checked: s is told of an unchecked exception for this type, unlike
            // the clauses around it.
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            // The new RemoteException keeps the bean's exception as its cause, so the original
            // stack trace stays reachable from the caller's side.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // postInvoke is told how the call ended through s, which the catch clauses filled
                // in before this finally ran.
                container.postInvoke(this, 4, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Returns the bean's holdsLock answer for nodeInfo under index 5. It declares no lock-specific
     * exception, so only RepositoryException and LDException pass through as they are.
     */
    public boolean holdsLock(String context, String workspace, String nodeInfo)
        throws RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        boolean __result = false;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Three slots, the same as hasNodes and isLocked.
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
            }
            // The bean is fetched fresh from preInvoke on each call; the wrapper never caches it.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 5, s, jaccParms);
            __result = __Bean__.holdsLock(context, workspace, nodeInfo);
        }
        catch(RepositoryException ex)
        {
            // Rethrown unchanged once recorded; this clause also receives any RepositoryException
            // subtype, because no narrower clause comes before it.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            // Catches Errors as well as RuntimeExceptions, so even an Error reaches the caller as
            // a RemoteException after being recorded.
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
                // Hands s back regardless of how postInvoke ended.
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Returns the bean's isCheckedOut result under index 6; like holdsLock, it forwards only the
     * three node-identifying strings.
     */
    public boolean isCheckedOut(String context, String workspace, String nodeInfo)
        throws RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        boolean __result = false;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Built only when doesJaccNeedsEJBArguments is true; the same three references are
                // passed to the bean either way.
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
            }
            // Index 6 must match the postInvoke call for this method.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 6, s, jaccParms);
            __result = __Bean__.isCheckedOut(context, workspace, nodeInfo);
        }
        catch(RepositoryException ex)
        {
            // Records and rethrows, so a version-related failure reported as RepositoryException
            // keeps its type for the caller.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 6 again, closing what preInvoke opened.
                container.postInvoke(this, 6, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Returns the bean's isLocked result under index 7; its declared exceptions are the same as
     * holdsLock's, so the catch clauses are identical in shape.
     */
    public boolean isLocked(String context, String workspace, String nodeInfo)
        throws RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        boolean __result = false;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Slot order follows the parameter list: context, workspace, nodeInfo.
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
            }
            // A failure in the cast or in preInvoke is caught by the same clauses as one from
            // isLocked.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 7, s, jaccParms);
            __result = __Bean__.isLocked(context, workspace, nodeInfo);
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            // Wraps any unmatched throwable; the message is fixed and does not name the method, so
            // the cause carries the detail.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Runs even after the Throwable clause has thrown its RemoteException.
                container.postInvoke(this, 7, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Returns the bean's isNodeType result for nodeTypeName on nodeInfo, using index 8.
     */
    public boolean isNodeType(String context, String workspace, String nodeInfo, String nodeTypeName)
        throws RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        boolean __result = false;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // nodeTypeName goes in slot 3, after the three node-identifying strings.
                jaccParms = new Object[4];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
                jaccParms[3] = nodeTypeName;
            }
            // Index 8 pairs with the postInvoke below.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 8, s, jaccParms);
            __result = __Bean__.isNodeType(context, workspace, nodeInfo, nodeTypeName);
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            // LDException is passed through as it is, like the repository exception above.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Same index 8 as preInvoke.
                container.postInvoke(this, 8, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Returns the bean's getDepth value under index 9. The int result is pre-set to 0 only so the
     * final return compiles; a normal return always carries the bean's value.
     */
    public int getDepth(String context, String workspace, String nodeInfo)
        throws RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        int __result = 0;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Three slots; no primitive needs boxing here, because the int is a result and not
                // an argument.
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
            }
            // Index 9 is used only by getDepth.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 9, s, jaccParms);
            __result = __Bean__.getDepth(context, workspace, nodeInfo);
        }
        catch(RepositoryException ex)
        {
            // The checked exception is recorded and rethrown, so no 0 depth is returned on
            // failure.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 9 closes the call.
                container.postInvoke(this, 9, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        // Returned only after postInvoke completed normally.
        return __result;
    }

    /**
     * Returns the bean's getIndex int under index 10, with the same pattern and declared
     * exceptions as getDepth.
     */
    public int getIndex(String context, String workspace, String nodeInfo)
        throws RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        int __result = 0;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Packed in parameter order when the container requests arguments.
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
            }
            // Index 10 pairs with postInvoke(this, 10, s).
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 10, s, jaccParms);
            __result = __Bean__.getIndex(context, workspace, nodeInfo);
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            // An ArithmeticException or similar runtime failure inside getIndex ends up here and
            // is wrapped.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 10, s);
            }
            finally
            {
                // s is returned whatever happened above.
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Returns the bean's getLength int under index 11. It declares PathNotFoundException ahead of
     * RepositoryException, and each gets its own catch clause.
     */
    public int getLength(String context, String workspace, String nodeInfo)
        throws PathNotFoundException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        int __result = 0;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Three slots for context, workspace and nodeInfo.
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
            }
            // Index 11 belongs to getLength.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 11, s, jaccParms);
            __result = __Bean__.getLength(context, workspace, nodeInfo);
        }
        catch(PathNotFoundException ex)
        {
            // PathNotFoundException has its own clause ahead of RepositoryException; both record
            // as checked and rethrow, so moving a clause changes only which one runs, within
            // Java's rule that a subclass clause must come before its superclass.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 11 again.
                container.postInvoke(this, 11, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Returns the bean's getAncestor string for the ancestor at the given depth under index 12.
     * Three specific exception types plus LDException are passed through as they are.
     */
    public String getAncestor(String context, String workspace, String nodeInfo, int depth)
        throws ItemNotFoundException, AccessDeniedException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        String __result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Four slots, and the int depth must be boxed because the array holds Objects.
                jaccParms = new Object[4];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
                // For example, a depth of 2 is stored as an Integer holding 2; the bean itself
                // still receives the primitive int.
                jaccParms[3] = new Integer(depth);
            }
            // Index 12 pairs with the postInvoke below.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 12, s, jaccParms);
            __result = __Bean__.getAncestor(context, workspace, nodeInfo, depth);
        }
        catch(ItemNotFoundException ex)
        {
            // ItemNotFoundException and AccessDeniedException each have a clause before
            // RepositoryException, with identical handling.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(AccessDeniedException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            // Unmatched throwables, including an unchecked exception from the bean's depth
            // handling, become a RemoteException here.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 12 closes the call.
                container.postInvoke(this, 12, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        // The string is whatever the bean produced, which may be null if the bean returns null.
        return __result;
    }

    /**
     * Returns the bean's getNextSibling string under index 13.
     */
    public String getNextSibling(String context, String workspace, String nodeInfo)
        throws PathNotFoundException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        String __result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Packed only when the container's authorization check needs the arguments.
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
            }
            // Index 13 belongs to getNextSibling; getPreviousSibling uses 16.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 13, s, jaccParms);
            __result = __Bean__.getNextSibling(context, workspace, nodeInfo);
        }
        catch(PathNotFoundException ex)
        {
            // A PathNotFoundException is recorded and rethrown before the broader
            // RepositoryException clause gets a chance.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 13 again.
                container.postInvoke(this, 13, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Returns the bean's getParent string under index 14; the declared exceptions match
     * getAncestor's, so the catch ladder is the same.
     */
    public String getParent(String context, String workspace, String nodeInfo)
        throws ItemNotFoundException, AccessDeniedException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        String __result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Three slots; unlike getAncestor, there is no depth to box.
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
            }
            // Index 14 pairs with postInvoke(this, 14, s).
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 14, s, jaccParms);
            __result = __Bean__.getParent(context, workspace, nodeInfo);
        }
        catch(ItemNotFoundException ex)
        {
            // Recorded as checked so postInvoke can distinguish it from an unchecked failure.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(AccessDeniedException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            // Wraps anything else with the bean's exception as cause.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 14, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        // Reached only on a normal bean return followed by a normal postInvoke.
        return __result;
    }

    /**
     * Returns the bean's getPath string under index 15; only the two common exception types are
     * declared.
     */
    public String getPath(String context, String workspace, String nodeInfo)
        throws RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        String __result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Three slots in parameter order.
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
            }
            // Index 15 is used only by getPath.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 15, s, jaccParms);
            __result = __Bean__.getPath(context, workspace, nodeInfo);
        }
        catch(RepositoryException ex)
        {
            // Rethrown unchanged after recording.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 15 matches preInvoke.
                container.postInvoke(this, 15, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Returns the bean's getPreviousSibling string under index 16, mirroring getNextSibling with
     * its own index.
     */
    public String getPreviousSibling(String context, String workspace, String nodeInfo)
        throws PathNotFoundException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        String __result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Built only on request from the container.
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
            }
            // Index 16 pairs with the postInvoke below.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 16, s, jaccParms);
            __result = __Bean__.getPreviousSibling(context, workspace, nodeInfo);
        }
        catch(PathNotFoundException ex)
        {
            // PathNotFoundException is handled before RepositoryException.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 16 closes the call.
                container.postInvoke(this, 16, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Adds relPath under nodeInfo through the bean's four-argument addNode under index 17 and
     * returns the bean's string result. This is the first of three addNode overloads, each with
     * its own index: 17, 18 and 19.
     */
    public String addNode(String context, String workspace, String nodeInfo, String relPath)
        throws ItemExistsException, PathNotFoundException, VersionException, ConstraintViolationException, LockException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        String __result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // relPath is slot 3; there is no node type argument in this overload.
                jaccParms = new Object[4];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
                jaccParms[3] = relPath;
            }
            // Index 17 distinguishes this overload from the five- and six-argument forms.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 17, s, jaccParms);
            __result = __Bean__.addNode(context, workspace, nodeInfo, relPath);
        }
        catch(ItemExistsException ex)
        {
            // Six checked types, counting LDException, each get their own record-and-rethrow
            // clause. Adding a declared type means adding one clause of the same shape ahead of
            // any clause for its supertype.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(PathNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(VersionException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(ConstraintViolationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(LockException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            // A runtime failure while adding the node is recorded as unchecked and wrapped.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // postInvoke runs after the bean call whether or not it succeeded.
                container.postInvoke(this, 17, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        // The string the bean returned for the added node, passed through unchanged.
        return __result;
    }

    /**
     * Five-argument addNode, index 18: it also passes primaryNodeTypeName and declares
     * NoSuchNodeTypeException, handled in its own clause.
     */
    public String addNode(String context, String workspace, String nodeInfo, String relPath, String primaryNodeTypeName)
        throws ItemExistsException, PathNotFoundException, NoSuchNodeTypeException, LockException, VersionException, ConstraintViolationException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        String __result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Five slots, with primaryNodeTypeName last.
                jaccParms = new Object[5];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
                jaccParms[3] = relPath;
                jaccParms[4] = primaryNodeTypeName;
            }
            // Index 18 must match the postInvoke for this overload, not the 17 used by the shorter
            // form.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 18, s, jaccParms);
            __result = __Bean__.addNode(context, workspace, nodeInfo, relPath, primaryNodeTypeName);
        }
        catch(ItemExistsException ex)
        {
            // The catch order here differs from the four-argument overload (LockException before
            // VersionException), which is harmless because every clause does the same thing.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(PathNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(NoSuchNodeTypeException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(LockException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(VersionException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(ConstraintViolationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            // Unmatched throwables become a RemoteException with the original as cause.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 18 closes this overload's call.
                container.postInvoke(this, 18, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Six-argument addNode, index 19: it also passes a propertyInfos array. The second parameter
     * is named workspaceName here but fills the same position as workspace in the other overloads.
     */
    public String addNode(String context, String workspaceName, String nodeInfo, String relPath, String primaryNodeTypeName, String propertyInfos[])
        throws ItemExistsException, PathNotFoundException, NoSuchNodeTypeException, LockException, VersionException, ConstraintViolationException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        String __result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Six slots; propertyInfos is stored as one element holding the array reference,
                // not spread out into several slots.
                jaccParms = new Object[6];
                jaccParms[0] = context;
                jaccParms[1] = workspaceName;
                jaccParms[2] = nodeInfo;
                jaccParms[3] = relPath;
                jaccParms[4] = primaryNodeTypeName;
                // For example, an array of three strings still occupies only slot 5, so the array
                // is 6 long whatever propertyInfos contains.
                jaccParms[5] = propertyInfos;
            }
            // Index 19 pairs with the postInvoke below.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 19, s, jaccParms);
            __result = __Bean__.addNode(context, workspaceName, nodeInfo, relPath, primaryNodeTypeName, propertyInfos);
        }
        catch(ItemExistsException ex)
        {
            // Declared types are recorded and rethrown in the same order as the five-argument
            // overload.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(PathNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(NoSuchNodeTypeException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(LockException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(VersionException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(ConstraintViolationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            // Anything else, such as a NullPointerException from a null propertyInfos inside the
            // bean, is wrapped here.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 19 closes the call.
                container.postInvoke(this, 19, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Forwards to the bean's checkin under index 20 and returns its string. Five checked types
     * plus LDException each pass through after recording.
     */
    public String checkin(String context, String workspace, String nodeInfo)
        throws VersionException, UnsupportedRepositoryOperationException, InvalidItemStateException, LockException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        String __result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Three slots identifying the node.
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
            }
            // Index 20 belongs to checkin; checkout uses 48.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 20, s, jaccParms);
            __result = __Bean__.checkin(context, workspace, nodeInfo);
        }
        catch(VersionException ex)
        {
            // Version, unsupported-operation, item-state and lock failures each have a clause
            // ahead of RepositoryException.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(UnsupportedRepositoryOperationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(InvalidItemStateException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(LockException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            // Any other failure during checkin is recorded as unchecked and wrapped.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 20 matches preInvoke.
                container.postInvoke(this, 20, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Returns the bean's getBaseVersion string under index 21.
     */
    public String getBaseVersion(String context, String workspace, String nodeInfo)
        throws UnsupportedRepositoryOperationException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        String __result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Packed in parameter order.
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
            }
            // Index 21 pairs with postInvoke(this, 21, s).
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 21, s, jaccParms);
            __result = __Bean__.getBaseVersion(context, workspace, nodeInfo);
        }
        catch(UnsupportedRepositoryOperationException ex)
        {
            // UnsupportedRepositoryOperationException is caught before RepositoryException and
            // passed through.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 21 again.
                container.postInvoke(this, 21, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Returns the bean's getCorrespondingNodePath string under index 22. It takes both workspace,
     * the current one, and workspaceName, a separate argument passed in slot 3.
     */
    public String getCorrespondingNodePath(String context, String workspace, String nodeInfo, String workspaceName)
        throws ItemNotFoundException, NoSuchWorkspaceException, AccessDeniedException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        String __result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // workspace fills slot 1 and workspaceName fills slot 3; they are distinct
                // arguments.
                jaccParms = new Object[4];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
                jaccParms[3] = workspaceName;
            }
            // Index 22 is used only here.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 22, s, jaccParms);
            __result = __Bean__.getCorrespondingNodePath(context, workspace, nodeInfo, workspaceName);
        }
        catch(ItemNotFoundException ex)
        {
            // ItemNotFound, NoSuchWorkspace and AccessDenied each have their own clause, in that
            // order, before RepositoryException.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(NoSuchWorkspaceException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(AccessDeniedException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            // Wraps any throwable the clauses above did not match.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 22 closes the call.
                container.postInvoke(this, 22, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Returns the bean's getDefinition string under index 23, declaring only the two common
     * exception types.
     */
    public String getDefinition(String context, String workspace, String nodeInfo)
        throws RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        String __result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Three slots.
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
            }
            // Index 23 pairs with the postInvoke below.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 23, s, jaccParms);
            __result = __Bean__.getDefinition(context, workspace, nodeInfo);
        }
        catch(RepositoryException ex)
        {
            // Recorded as checked, then rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 23 again.
                container.postInvoke(this, 23, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Returns the bean's getFirstChild string under index 24.
     */
    public String getFirstChild(String context, String workspace, String nodeInfo)
        throws PathNotFoundException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        String __result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Packed only when requested.
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
            }
            // Index 24; getFirstChildNode and getFirstChildProeprty use 25 and 26.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 24, s, jaccParms);
            __result = __Bean__.getFirstChild(context, workspace, nodeInfo);
        }
        catch(PathNotFoundException ex)
        {
            // PathNotFoundException is passed through ahead of the broader clause.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 24 matches preInvoke.
                container.postInvoke(this, 24, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Returns the bean's getFirstChildNode string under index 25, with the same exception handling
     * as getFirstChild.
     */
    public String getFirstChildNode(String context, String workspace, String nodeInfo)
        throws PathNotFoundException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        String __result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Three slots.
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
            }
            // Index 25 pairs with the postInvoke below.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 25, s, jaccParms);
            __result = __Bean__.getFirstChildNode(context, workspace, nodeInfo);
        }
        catch(PathNotFoundException ex)
        {
            // Recorded and rethrown unchanged.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 25 again.
                container.postInvoke(this, 25, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Returns the bean's getFirstChildProeprty string under index 26; the method name matches the
     * bean method it calls and the interface it implements, so renaming it means changing them
     * together.
     */
    public String getFirstChildProeprty(String context, String workspace, String nodeInfo)
        throws PathNotFoundException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        String __result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Three slots.
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
            }
            // Index 26 is unique to this method.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 26, s, jaccParms);
            __result = __Bean__.getFirstChildProeprty(context, workspace, nodeInfo);
        }
        catch(PathNotFoundException ex)
        {
            // PathNotFoundException goes through its own clause first.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 26 closes the call.
                container.postInvoke(this, 26, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Returns the bean's getLock string under index 27. UnsupportedRepositoryOperation, Lock and
     * AccessDenied exceptions each pass through their own clause.
     */
    public String getLock(String context, String workspace, String nodeInfo)
        throws UnsupportedRepositoryOperationException, LockException, AccessDeniedException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        String __result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Three slots; getLock takes no flags, unlike lock.
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
            }
            // Index 27 pairs with postInvoke(this, 27, s).
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 27, s, jaccParms);
            __result = __Bean__.getLock(context, workspace, nodeInfo);
        }
        catch(UnsupportedRepositoryOperationException ex)
        {
            // Each lock-related checked type is recorded before it is rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(LockException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(AccessDeniedException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            // Other failures are wrapped with the fixed message.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 27 again.
                container.postInvoke(this, 27, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Returns the bean's getNextNode string under index 28.
     */
    public String getNextNode(String context, String workspace, String nodeInfo)
        throws PathNotFoundException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        String __result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Packed in parameter order.
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
            }
            // Index 28 pairs with the postInvoke below.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 28, s, jaccParms);
            __result = __Bean__.getNextNode(context, workspace, nodeInfo);
        }
        catch(PathNotFoundException ex)
        {
            // PathNotFoundException is recorded and rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 28 closes the call.
                container.postInvoke(this, 28, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Returns the bean's getNode string for relPath under nodeInfo, using index 29.
     */
    public String getNode(String context, String workspace, String nodeInfo, String relPath)
        throws PathNotFoundException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        String __result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // relPath goes in slot 3.
                jaccParms = new Object[4];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
                jaccParms[3] = relPath;
            }
            // Index 29 is used only by getNode.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 29, s, jaccParms);
            __result = __Bean__.getNode(context, workspace, nodeInfo, relPath);
        }
        catch(PathNotFoundException ex)
        {
            // A missing path reaches the caller as the bean's own PathNotFoundException.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 29 again.
                container.postInvoke(this, 29, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Returns the bean's getPrimaryItem string under index 30; ItemNotFoundException is the one
     * specific type declared.
     */
    public String getPrimaryItem(String context, String workspace, String nodeInfo)
        throws ItemNotFoundException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        String __result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Three slots.
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
            }
            // Index 30 pairs with the postInvoke below.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 30, s, jaccParms);
            __result = __Bean__.getPrimaryItem(context, workspace, nodeInfo);
        }
        catch(ItemNotFoundException ex)
        {
            // ItemNotFoundException is caught ahead of RepositoryException.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 30 closes the call.
                container.postInvoke(this, 30, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Returns the bean's getPrimaryNodeType string under index 31.
     */
    public String getPrimaryNodeType(String context, String workspace, String nodeInfo)
        throws RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        String __result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Packed only when the container asks.
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
            }
            // Index 31 pairs with postInvoke(this, 31, s).
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 31, s, jaccParms);
            __result = __Bean__.getPrimaryNodeType(context, workspace, nodeInfo);
        }
        catch(RepositoryException ex)
        {
            // Recorded as checked and rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 31 again.
                container.postInvoke(this, 31, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Three-argument getProperty, index 32: the third argument is absPropertyPath rather than
     * nodeInfo, and it is forwarded in that position.
     */
    public String getProperty(String context, String workspace, String absPropertyPath)
        throws PathNotFoundException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        String __result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // absPropertyPath takes slot 2, the slot that holds nodeInfo in most other
                // methods.
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = absPropertyPath;
            }
            // Index 32; the four-argument overload uses 33.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 32, s, jaccParms);
            __result = __Bean__.getProperty(context, workspace, absPropertyPath);
        }
        catch(PathNotFoundException ex)
        {
            // PathNotFoundException is passed through first.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 32 closes this overload's call.
                container.postInvoke(this, 32, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Four-argument getProperty, index 33: it names a node through nodeInfo plus a path, and
     * returns the bean's string.
     */
    public String getProperty(String context, String workspace, String nodeInfo, String path)
        throws PathNotFoundException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        String __result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // path takes slot 3 after the node-identifying strings.
                jaccParms = new Object[4];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
                jaccParms[3] = path;
            }
            // Index 33 keeps this overload's bookkeeping apart from the three-argument form.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 33, s, jaccParms);
            __result = __Bean__.getProperty(context, workspace, nodeInfo, path);
        }
        catch(PathNotFoundException ex)
        {
            // Recorded and rethrown before RepositoryException is considered.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 33 again.
                container.postInvoke(this, 33, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Returns the bean's getUUID string under index 34.
     */
    public String getUUID(String context, String workspace, String nodeInfo)
        throws UnsupportedRepositoryOperationException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        String __result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Three slots.
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
            }
            // Index 34 pairs with the postInvoke below.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 34, s, jaccParms);
            __result = __Bean__.getUUID(context, workspace, nodeInfo);
        }
        catch(UnsupportedRepositoryOperationException ex)
        {
            // UnsupportedRepositoryOperationException has its own clause ahead of the broader one.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 34 closes the call.
                container.postInvoke(this, 34, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Returns the bean's getVersionHistory string under index 35, with the same declared
     * exceptions as getUUID and getBaseVersion.
     */
    public String getVersionHistory(String context, String workspace, String nodeInfo)
        throws UnsupportedRepositoryOperationException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        String __result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Packed in parameter order.
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
            }
            // Index 35 pairs with postInvoke(this, 35, s).
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 35, s, jaccParms);
            __result = __Bean__.getVersionHistory(context, workspace, nodeInfo);
        }
        catch(UnsupportedRepositoryOperationException ex)
        {
            // Recorded and rethrown unchanged.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 35 again.
                container.postInvoke(this, 35, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Forwards to the bean's lock with two boolean flags under index 36 and returns its string.
     * Four specific checked types plus LDException pass through as they are.
     */
    public String lock(String context, String workspace, String nodeInfo, boolean isDeep, boolean isSessionScoped)
        throws UnsupportedRepositoryOperationException, LockException, AccessDeniedException, InvalidItemStateException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        String __result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Five slots; both flags are boxed because the array holds Objects.
                jaccParms = new Object[5];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
                // For example, isDeep true and isSessionScoped false become Boolean objects
                // holding true and false in slots 3 and 4; the bean still receives the primitives.
                jaccParms[3] = new Boolean(isDeep);
                jaccParms[4] = new Boolean(isSessionScoped);
            }
            // Index 36; unlock uses 54.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 36, s, jaccParms);
            __result = __Bean__.lock(context, workspace, nodeInfo, isDeep, isSessionScoped);
        }
        catch(UnsupportedRepositoryOperationException ex)
        {
            // UnsupportedRepositoryOperation, Lock, AccessDenied and InvalidItemState exceptions
            // are each recorded and rethrown ahead of RepositoryException.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(LockException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(AccessDeniedException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(InvalidItemStateException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            // Other throwables from lock are wrapped.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 36 closes the call.
                container.postInvoke(this, 36, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Forwards name and value to the bean's setProperty under index 37 and returns its string.
     * ValueFormatException is declared here and in no other method of this class.
     */
    public String setProperty(String context, String workspace, String nodeInfo, String name, String value)
        throws ValueFormatException, VersionException, LockException, ConstraintViolationException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        String __result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Five slots, with name then value after the node-identifying strings.
                jaccParms = new Object[5];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
                jaccParms[3] = name;
                jaccParms[4] = value;
            }
            // Index 37 pairs with the postInvoke below.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 37, s, jaccParms);
            __result = __Bean__.setProperty(context, workspace, nodeInfo, name, value);
        }
        catch(ValueFormatException ex)
        {
            // ValueFormat, Version, Lock and ConstraintViolation exceptions each have their own
            // clause, all handled the same way.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(VersionException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(LockException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(ConstraintViolationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            // A runtime failure while setting the value is recorded as unchecked and wrapped.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 37 again.
                container.postInvoke(this, 37, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Returns the bean's getMixinNodeTypes array under index 38. The array reference is passed
     * through without copying, and null is only the pre-set value used to satisfy definite
     * assignment.
     */
    public String[] getMixinNodeTypes(String context, String workspace, String nodeInfo)
        throws RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        String __result[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Three slots.
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
            }
            // Index 38 pairs with postInvoke(this, 38, s).
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 38, s, jaccParms);
            __result = __Bean__.getMixinNodeTypes(context, workspace, nodeInfo);
        }
        catch(RepositoryException ex)
        {
            // Recorded and rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 38 closes the call.
                container.postInvoke(this, 38, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Three-argument getNodes, index 39, returns the bean's array; this overload declares
     * PathNotFoundException, while the namePat overload does not.
     */
    public String[] getNodes(String context, String workspace, String nodeInfo)
        throws PathNotFoundException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        String __result[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Three slots.
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
            }
            // Index 39; the overload with namePat uses 40.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 39, s, jaccParms);
            __result = __Bean__.getNodes(context, workspace, nodeInfo);
        }
        catch(PathNotFoundException ex)
        {
            // PathNotFoundException is caught before RepositoryException.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 39 again.
                container.postInvoke(this, 39, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Four-argument getNodes, index 40, passes namePat to the bean and returns its array; only the
     * two common exception types are declared.
     */
    public String[] getNodes(String context, String workspace, String nodeInfo, String namePat)
        throws RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        String __result[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // namePat goes in slot 3.
                jaccParms = new Object[4];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
                jaccParms[3] = namePat;
            }
            // Index 40 keeps this overload apart from the three-argument form.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 40, s, jaccParms);
            __result = __Bean__.getNodes(context, workspace, nodeInfo, namePat);
        }
        catch(RepositoryException ex)
        {
            // Recorded and rethrown unchanged.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 40 closes the call.
                container.postInvoke(this, 40, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Three-argument getProperties, index 41, returns the bean's array.
     */
    public String[] getProperties(String context, String workspace, String nodeInfo)
        throws RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        String __result[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Packed in parameter order.
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
            }
            // Index 41; the namePat overload uses 42.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 41, s, jaccParms);
            __result = __Bean__.getProperties(context, workspace, nodeInfo);
        }
        catch(RepositoryException ex)
        {
            // Recorded as checked and rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 41 again.
                container.postInvoke(this, 41, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Four-argument getProperties, index 42, forwards namePat and returns the bean's array.
     */
    public String[] getProperties(String context, String workspace, String nodeInfo, String namePat)
        throws RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        String __result[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // namePat fills slot 3.
                jaccParms = new Object[4];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
                jaccParms[3] = namePat;
            }
            // Index 42 pairs with the postInvoke below.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 42, s, jaccParms);
            __result = __Bean__.getProperties(context, workspace, nodeInfo, namePat);
        }
        catch(RepositoryException ex)
        {
            // Rethrown unchanged after recording.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 42 closes the call.
                container.postInvoke(this, 42, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Returns the bean's getReferences array under index 43.
     */
    public String[] getReferences(String context, String workspace, String nodeInfo)
        throws RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        String __result[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Three slots.
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
            }
            // Index 43 pairs with postInvoke(this, 43, s).
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 43, s, jaccParms);
            __result = __Bean__.getReferences(context, workspace, nodeInfo);
        }
        catch(RepositoryException ex)
        {
            // Recorded and rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return __result;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 43 again.
                container.postInvoke(this, 43, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return __result;
    }

    /**
     * Calls the bean's refresh with keepChanges under index 44 and returns nothing. With no result
     * variable, a normal call simply falls out of the try-finally.
     */
    public void refresh(String context, String workspace, String nodeInfo, boolean keepChanges)
        throws InvalidItemStateException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Four slots; keepChanges is boxed into a Boolean for slot 3.
                jaccParms = new Object[4];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
                jaccParms[3] = new Boolean(keepChanges);
            }
            // Index 44 pairs with the postInvoke below.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 44, s, jaccParms);
            __Bean__.refresh(context, workspace, nodeInfo, keepChanges);
        }
        catch(InvalidItemStateException ex)
        {
            // InvalidItemStateException is recorded and rethrown before the broader clause.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            // A runtime failure in refresh is recorded as unchecked and wrapped.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 44 closes the call; the method then ends without a return value.
                container.postInvoke(this, 44, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Calls the bean's remove under index 45. Version, lock and constraint failures pass through
     * as their own types.
     */
    public void remove(String context, String workspace, String nodeInfo)
        throws VersionException, LockException, ConstraintViolationException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Three slots identifying the node.
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
            }
            // Index 45 pairs with postInvoke(this, 45, s).
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 45, s, jaccParms);
            __Bean__.remove(context, workspace, nodeInfo);
        }
        catch(VersionException ex)
        {
            // Each declared type is recorded before the rethrow, so postInvoke sees that remove
            // did not complete normally.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(LockException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(ConstraintViolationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            // Other throwables are wrapped with the original as cause.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 45 again.
                container.postInvoke(this, 45, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Calls the bean's save under index 46. It declares the longest list of specific checked types
     * of any method taking three arguments, six besides RepositoryException and LDException, each
     * with its own clause.
     */
    public void save(String context, String workspace, String nodeInfo)
        throws AccessDeniedException, ConstraintViolationException, InvalidItemStateException, ReferentialIntegrityException, VersionException, LockException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Three slots.
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
            }
            // Index 46 pairs with the postInvoke below.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 46, s, jaccParms);
            __Bean__.save(context, workspace, nodeInfo);
        }
        catch(AccessDeniedException ex)
        {
            // AccessDenied, ConstraintViolation, InvalidItemState, ReferentialIntegrity, Version
            // and Lock exceptions are each recorded and rethrown in that order.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(ConstraintViolationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(InvalidItemStateException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(ReferentialIntegrityException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(VersionException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(LockException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            // Any other failure during save is recorded as unchecked and wrapped.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 46 closes the call.
                container.postInvoke(this, 46, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Calls the bean's addMixin with mixinName under index 47. canAddMixin (index 0) only returns
     * a boolean, while this method can fail with the four specific types.
     */
    public void addMixin(String context, String workspace, String nodeInfo, String mixinName)
        throws NoSuchNodeTypeException, VersionException, ConstraintViolationException, LockException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // mixinName takes slot 3.
                jaccParms = new Object[4];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
                jaccParms[3] = mixinName;
            }
            // Index 47; removeMixin uses 50.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 47, s, jaccParms);
            __Bean__.addMixin(context, workspace, nodeInfo, mixinName);
        }
        catch(NoSuchNodeTypeException ex)
        {
            // NoSuchNodeType, Version, ConstraintViolation and Lock exceptions pass through after
            // recording.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(VersionException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(ConstraintViolationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(LockException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            // Other throwables are wrapped.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 47 again.
                container.postInvoke(this, 47, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Calls the bean's checkout under index 48, declaring only
     * UnsupportedRepositoryOperationException and LockException besides the common pair.
     */
    public void checkout(String context, String workspace, String nodeInfo)
        throws UnsupportedRepositoryOperationException, LockException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Three slots.
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
            }
            // Index 48 pairs with postInvoke(this, 48, s).
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 48, s, jaccParms);
            __Bean__.checkout(context, workspace, nodeInfo);
        }
        catch(UnsupportedRepositoryOperationException ex)
        {
            // Recorded and rethrown ahead of RepositoryException.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(LockException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 48 closes the call.
                container.postInvoke(this, 48, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Calls the bean's orderBefore with the source and destination child paths under index 49.
     */
    public void orderBefore(String context, String workspace, String nodeInfo, String srcChildRelPath, String destChildRelPath)
        throws UnsupportedRepositoryOperationException, VersionException, ConstraintViolationException, ItemNotFoundException, LockException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Five slots: srcChildRelPath in 3, destChildRelPath in 4; swapping them here
                // would not change what the bean receives, only what the container's check sees.
                jaccParms = new Object[5];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
                jaccParms[3] = srcChildRelPath;
                jaccParms[4] = destChildRelPath;
            }
            // Index 49 pairs with the postInvoke below.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 49, s, jaccParms);
            __Bean__.orderBefore(context, workspace, nodeInfo, srcChildRelPath, destChildRelPath);
        }
        catch(UnsupportedRepositoryOperationException ex)
        {
            // UnsupportedRepositoryOperation, Version, ConstraintViolation, ItemNotFound and Lock
            // exceptions each have a clause ahead of RepositoryException.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(VersionException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(ConstraintViolationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(LockException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            // Other throwables from orderBefore are wrapped.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 49 again.
                container.postInvoke(this, 49, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Calls the bean's removeMixin with mixinName under index 50; its declared exceptions match
     * addMixin's exactly.
     */
    public void removeMixin(String context, String workspace, String nodeInfo, String mixinName)
        throws NoSuchNodeTypeException, VersionException, ConstraintViolationException, LockException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // mixinName fills slot 3.
                jaccParms = new Object[4];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
                jaccParms[3] = mixinName;
            }
            // Index 50 pairs with postInvoke(this, 50, s).
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 50, s, jaccParms);
            __Bean__.removeMixin(context, workspace, nodeInfo, mixinName);
        }
        catch(NoSuchNodeTypeException ex)
        {
            // Each declared type is recorded and rethrown unchanged.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(VersionException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(ConstraintViolationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(LockException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 50 closes the call.
                container.postInvoke(this, 50, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Five-argument restore, index 51: it passes versionName and removeExisting to the bean.
     */
    public void restore(String context, String workspace, String nodeInfo, String versionName, boolean removeExisting)
        throws VersionException, ItemExistsException, UnsupportedRepositoryOperationException, LockException, InvalidItemStateException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Five slots, with removeExisting boxed into a Boolean in slot 4.
                jaccParms = new Object[5];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
                jaccParms[3] = versionName;
                jaccParms[4] = new Boolean(removeExisting);
            }
            // Index 51; the six-argument restore uses 52 and restoreByLabel uses 53.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 51, s, jaccParms);
            __Bean__.restore(context, workspace, nodeInfo, versionName, removeExisting);
        }
        catch(VersionException ex)
        {
            // Version, ItemExists, UnsupportedRepositoryOperation, Lock and InvalidItemState
            // exceptions each pass through after recording.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(ItemExistsException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(UnsupportedRepositoryOperationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(LockException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(InvalidItemStateException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            // Other throwables are wrapped with the original as cause.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 51 closes the call.
                container.postInvoke(this, 51, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Six-argument restore, index 52: it adds relPath between version and removeExisting, and also
     * declares PathNotFoundException and ConstraintViolationException.
     */
    public void restore(String context, String workspace, String nodeInfo, String version, String relPath, boolean removeExisting)
        throws PathNotFoundException, ItemExistsException, VersionException, ConstraintViolationException, UnsupportedRepositoryOperationException, LockException, InvalidItemStateException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Six slots; for example, removeExisting true becomes a Boolean holding true in
                // slot 5, after version in 3 and relPath in 4.
                jaccParms = new Object[6];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
                jaccParms[3] = version;
                jaccParms[4] = relPath;
                jaccParms[5] = new Boolean(removeExisting);
            }
            // Index 52 pairs with the postInvoke below.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 52, s, jaccParms);
            __Bean__.restore(context, workspace, nodeInfo, version, relPath, removeExisting);
        }
        catch(PathNotFoundException ex)
        {
            // Eight checked types, counting LDException, each get their own clause, the most of
            // any method here; all record and rethrow the same way.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(ItemExistsException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(VersionException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(ConstraintViolationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(UnsupportedRepositoryOperationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(LockException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(InvalidItemStateException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            // Any remaining failure is recorded as unchecked and wrapped.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 52 again.
                container.postInvoke(this, 52, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Calls the bean's restoreByLabel with versionLabel and removeExisting under index 53; its
     * declared exceptions match the five-argument restore.
     */
    public void restoreByLabel(String context, String workspace, String nodeInfo, String versionLabel, boolean removeExisting)
        throws VersionException, ItemExistsException, UnsupportedRepositoryOperationException, LockException, InvalidItemStateException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Five slots, with removeExisting boxed in slot 4.
                jaccParms = new Object[5];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
                jaccParms[3] = versionLabel;
                jaccParms[4] = new Boolean(removeExisting);
            }
            // Index 53 pairs with postInvoke(this, 53, s).
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 53, s, jaccParms);
            __Bean__.restoreByLabel(context, workspace, nodeInfo, versionLabel, removeExisting);
        }
        catch(VersionException ex)
        {
            // Recorded and rethrown in the same order as the five-argument restore.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(ItemExistsException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(UnsupportedRepositoryOperationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(LockException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(InvalidItemStateException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 53 closes the call.
                container.postInvoke(this, 53, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Calls the bean's unlock under index 54; its declared exceptions are the same as lock's, but
     * it takes no flags and returns nothing.
     */
    public void unlock(String context, String workspace, String nodeInfo)
        throws UnsupportedRepositoryOperationException, LockException, AccessDeniedException, InvalidItemStateException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Three slots.
                jaccParms = new Object[3];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
            }
            // Index 54 pairs with the postInvoke below.
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 54, s, jaccParms);
            __Bean__.unlock(context, workspace, nodeInfo);
        }
        catch(UnsupportedRepositoryOperationException ex)
        {
            // UnsupportedRepositoryOperation, Lock, AccessDenied and InvalidItemState exceptions
            // pass through after recording.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(LockException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(AccessDeniedException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(InvalidItemStateException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            // Other throwables from unlock are wrapped.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 54 again.
                container.postInvoke(this, 54, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Calls the bean's update with srcWorkspaceName under index 55, the highest index in this
     * class, and returns nothing.
     */
    public void update(String context, String workspace, String nodeInfo, String srcWorkspaceName)
        throws NoSuchWorkspaceException, AccessDeniedException, LockException, InvalidItemStateException, RepositoryException, RemoteException, LDException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object jaccParms[] = (Object[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // srcWorkspaceName takes slot 3, separate from the current workspace in slot 1.
                jaccParms = new Object[4];
                jaccParms[0] = context;
                jaccParms[1] = workspace;
                jaccParms[2] = nodeInfo;
                jaccParms[3] = srcWorkspaceName;
            }
            // Index 55 pairs with postInvoke(this, 55, s).
            NodeRemoteImpl __Bean__ = (NodeRemoteImpl)container.preInvoke(this, 55, s, jaccParms);
            __Bean__.update(context, workspace, nodeInfo, srcWorkspaceName);
        }
        catch(NoSuchWorkspaceException ex)
        {
            // NoSuchWorkspace, AccessDenied, Lock and InvalidItemState exceptions each have their
            // own clause ahead of RepositoryException.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(AccessDeniedException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(LockException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(InvalidItemStateException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
            return;
        }
        catch(LDException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            // Any other failure during update is recorded as unchecked and wrapped.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 55 closes the call, and the inner finally still hands s back if this
                // throws.
                container.postInvoke(this, 55, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }
}
