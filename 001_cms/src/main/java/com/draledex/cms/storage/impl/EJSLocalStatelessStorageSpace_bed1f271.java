/*
 * Forwards each call on StorageSpaceLocal to a StorageSpaceBean instance that the inherited
 * container supplies, and wraps every forward in the same fixed sequence. A method borrows an
 * EJSDeployedSupport, builds an argument array only when the container asks for one, and calls
 * preInvoke with its own method index to get the bean. It then delegates the call, and in nested
 * finally blocks calls postInvoke with the same index and hands the support object back. The 58
 * methods use indexes 0 through 57 in the order they are declared, and each passes one index to
 * both preInvoke and postInvoke. The container field is the only state the methods share; each
 * call has its own support object and argument array.
 */
package com.draledex.cms.storage.impl;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.draledex.cms.ItemNotFoundException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.Context;
import com.draledex.cms.info.ItemInfo;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.PropertyInfo;
import com.draledex.cms.info.RowInfo;
import com.draledex.cms.info.cache.CachedNodeInfo;

import java.rmi.RemoteException;

/**
 * Local wrapper for the StorageSpace stateless bean. Every call is bracketed by the
 * container's preInvoke/postInvoke using the method's index; when an unchecked failure
 * is handed to the container, the method falls back to its type's default value.
 */
public class EJSLocalStatelessStorageSpace_bed1f271 extends EJSLocalWrapper implements StorageSpaceLocal
{

    /**
     * Forwards hasChildNode(context, nodeId) under method index 0. On success the bean's boolean
     * is passed back unchanged. False is returned both when the bean answers false and when an
     * unchecked failure was recorded without being rethrown, so the return value alone does not
     * separate the two cases.
     */
    public boolean hasChildNode(Context context, String nodeId) throws ItemNotFoundException, RepositoryException
    {
        // The support object is taken before the try, so if getEJSDeployedSupport itself throws,
        // neither postInvoke nor putEJSDeployedSupport runs. Once it has been obtained, the inner
        // finally below returns it on every path.
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            // Stays null unless the container reports that it needs the call's arguments; in that
            // case preInvoke receives null instead of an array.
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Elements follow the parameter order, here two: context, then nodeId. A new array
                // is built on each call, so nothing is shared between invocations.
                jaccParams = new java.lang.Object[] {
                    context, nodeId
                };
            }
            // Index 0 is repeated in postInvoke below, and the two must stay equal if either is
            // edited. The object preInvoke returns is cast to the bean class and is the instance
            // the call goes to. If preInvoke throws, the bean is never called, but the finally
            // still runs postInvoke for index 0.
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 0, s, jaccParams);
            boolean __result = false;
            __result = beanRef.hasChildNode(context, nodeId);
            // Returning inside the try fixes the value before the finally blocks run, so
            // postInvoke cannot change it. An exception other than RemoteException that escapes
            // postInvoke would replace the return with that exception.
            return __result;
        } catch(ItemNotFoundException ex)
        {
            // Checked exceptions that the bean method declares are recorded on the support object
            // and then rethrown as the same instance. The caller sees exactly what the bean threw,
            // and the container sees it as a checked outcome before postInvoke runs.
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            // Java accepts this clause only because something in the try can throw
            // RemoteException, which here is preInvoke or the bean call. It is recorded as an
            // unchecked local exception and, unlike the checked ones, is not rethrown by this
            // method.
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            // Catches everything left over, including runtime exceptions and errors raised by the
            // bean or by preInvoke. After recording, control leaves through the finally and, if
            // nothing was thrown, reaches the fallback return.
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                // Runs on every exit from the try: normal return, rethrown checked exception, or
                // recorded unchecked failure.
                container.postInvoke(this, 0, s);
            } catch(RemoteException _ex)
            {
                // A RemoteException from postInvoke is recorded the same way as one from the call.
                // If setUncheckedLocalException returns normally, a value the try had already
                // returned is still returned.
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                // Nested inside a finally so the support object goes back to the container even
                // when postInvoke throws something other than RemoteException.
                container.putEJSDeployedSupport(s);
            }
        } 
        // Reached only after one of the two unchecked clauses completes without throwing; the
        // boolean default false is returned.
        return false;
    }

    /**
     * Forwards the two-argument hasNode under index 1. The three-argument overload that follows
     * uses index 2, so the container tells overloads apart by index, not by method name.
     */
    public boolean hasNode(Context context, String nodeId) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Two elements, context then nodeId, the same shape as hasChildNode's array
                // although the index differs.
                jaccParams = new java.lang.Object[] {
                    context, nodeId
                };
            }
            // Index 1 must match the postInvoke call in this method's finally.
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 1, s, jaccParams);
            boolean __result = false;
            __result = beanRef.hasNode(context, nodeId);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 1, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Fallback false after an absorbed unchecked failure. Any other exit has already returned
        // or thrown inside the try.
        return false;
    }

    /**
     * Forwards hasNode(context, parentNodeId, qname) under index 2. ItemNotFoundException and
     * RepositoryException pass through; other failures end in the false fallback.
     */
    public boolean hasNode(Context context, String parentNodeId, String qname) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Three elements in parameter order; qname comes last, as in the bean call.
                jaccParams = new java.lang.Object[] {
                    context, parentNodeId, qname
                };
            }
            // Every method in this class passes one index to both preInvoke and postInvoke; keep
            // this 2 equal to the one in the finally.
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 2, s, jaccParams);
            boolean __result = false;
            __result = beanRef.hasNode(context, parentNodeId, qname);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 2, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Returns false only when an unchecked failure was recorded here and not thrown.
        return false;
    }

    /**
     * Forwards hasProperty(context, nodeId) under index 3 with the same catch and finally
     * structure as the hasNode methods.
     */
    public boolean hasProperty(Context context, String nodeId) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    context, nodeId
                };
            }
            // The bean reference is used for this single call only and is not stored, so each
            // invocation gets its instance from preInvoke afresh.
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 3, s, jaccParams);
            boolean __result = false;
            __result = beanRef.hasProperty(context, nodeId);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                // Index 3 closes the call opened by preInvoke above, whether the bean returned,
                // threw a checked exception, or failed otherwise.
                container.postInvoke(this, 3, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // False here can also be a genuine answer from the bean, so callers that must detect
        // failure cannot rely on the value alone.
        return false;
    }

    /**
     * Forwards the qname overload of hasProperty under index 4; the argument array gains qname as
     * its third element.
     */
    public boolean hasProperty(Context context, String nodeId, String qname) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    context, nodeId, qname
                };
            }
            // If the container rejects the call inside preInvoke by throwing, the bean's
            // hasProperty is never reached, yet postInvoke(4) still runs in the finally.
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 4, s, jaccParams);
            boolean __result = false;
            __result = beanRef.hasProperty(context, nodeId, qname);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 4, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Boolean fallback after an unchecked failure has been recorded without being rethrown.
        return false;
    }

    /**
     * Forwards executeQuery4XPath under index 5. The parameter is spelled cotext and is passed
     * through as given. RepositoryException is the only checked exception declared, so there is
     * one rethrowing clause rather than two.
     */
    public ItemInfo[] executeQuery4XPath(Context cotext, String query) throws RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    cotext, query
                };
            }
            // Index 5 pairs with postInvoke(5) in the finally.
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 5, s, jaccParams);
            ItemInfo __result[] = null;
            __result = beanRef.executeQuery4XPath(cotext, query);
            // The array reference from the bean is returned as is; this wrapper makes no copy.
            return __result;
        } catch(RepositoryException ex)
        {
            // The only clause that rethrows. Any other failure is recorded and absorbed.
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 5, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // A null result after an absorbed failure looks the same as a null array returned by the
        // bean.
        return null;
    }

    /**
     * Forwards getChildNode(context, parentNodeId, qname) under index 6; the first of three
     * getChildNode overloads, numbered 6, 7 and 8.
     */
    public NodeInfo getChildNode(Context context, String parentNodeId, String qname) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Three elements, in the same order as the bean call below.
                jaccParams = new java.lang.Object[] {
                    context, parentNodeId, qname
                };
            }
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 6, s, jaccParams);
            NodeInfo __result = null;
            __result = beanRef.getChildNode(context, parentNodeId, qname);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 6, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Object results fall back to null, just as boolean ones fall back to false.
        return null;
    }

    /**
     * Forwards getChildNode with a qname and a long position under index 7. The long is boxed only
     * for the argument array; the bean receives the primitive.
     */
    public NodeInfo getChildNode(Context context, String parentNodeId, String qname, long index) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // For example, index 3 gives {context, parentNodeId, qname, Long 3}, four
                // elements, with the boxed value last.
                jaccParams = new java.lang.Object[] {
                    context, parentNodeId, qname, new Long(index)
                };
            }
            // Index 7 is used here and in postInvoke, separate from the three-argument overload at
            // 6.
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 7, s, jaccParams);
            NodeInfo __result = null;
            __result = beanRef.getChildNode(context, parentNodeId, qname, index);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 7, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Fallback null when an unchecked failure was recorded and not thrown.
        return null;
    }

    /**
     * Forwards getChildNode(context, parentNodeId, index) under index 8. It has no qname, so its
     * argument array has three elements, not the four of the index-7 overload.
     */
    public NodeInfo getChildNode(Context context, String parentNodeId, long index) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Position 2 holds the boxed long; with index 0 the array is {context,
                // parentNodeId, Long 0}.
                jaccParams = new java.lang.Object[] {
                    context, parentNodeId, new Long(index)
                };
            }
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 8, s, jaccParams);
            NodeInfo __result = null;
            __result = beanRef.getChildNode(context, parentNodeId, index);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                // Always index 8, matching preInvoke; putEJSDeployedSupport follows in a nested
                // finally.
                container.postInvoke(this, 8, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Returns null only after an absorbed unchecked failure.
        return null;
    }

    /**
     * Forwards getFirstChildNode(context, parentNodeId) under index 9.
     */
    public NodeInfo getFirstChildNode(Context context, String parentNodeId) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    context, parentNodeId
                };
            }
            // The bean is obtained only after the argument array is built, because preInvoke takes
            // that array as its last parameter.
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 9, s, jaccParams);
            NodeInfo __result = null;
            __result = beanRef.getFirstChildNode(context, parentNodeId);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 9, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Null fallback for the index-9 method.
        return null;
    }

    /**
     * Forwards getFirstChildNode with a String[] namepattern under index 10.
     */
    public NodeInfo getFirstChildNode(Context context, String parentNodeId, String namepattern[]) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // The namepattern array goes into the argument array by reference as a single
                // element, not spread, so the container sees three arguments whatever its length;
                // a null namepattern becomes a null element.
                jaccParams = new java.lang.Object[] {
                    context, parentNodeId, namepattern
                };
            }
            // Index 10 pairs with postInvoke(10).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 10, s, jaccParams);
            NodeInfo __result = null;
            __result = beanRef.getFirstChildNode(context, parentNodeId, namepattern);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 10, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Null fallback after an absorbed unchecked failure.
        return null;
    }

    /**
     * Forwards getLastChildNode(context, parentNodeId) under index 11; the argument array has the
     * same shape as index 9's.
     */
    public NodeInfo getLastChildNode(Context context, String parentNodeId) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    context, parentNodeId
                };
            }
            // The bean instance is whatever preInvoke returns for index 11; nothing here keeps it
            // beyond this call.
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 11, s, jaccParams);
            NodeInfo __result = null;
            __result = beanRef.getLastChildNode(context, parentNodeId);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 11, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Null fallback for the index-11 method.
        return null;
    }

    /**
     * Forwards getNextNode(context, nodeId) under index 12.
     */
    public NodeInfo getNextNode(Context context, String nodeId) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    context, nodeId
                };
            }
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 12, s, jaccParams);
            NodeInfo __result = null;
            // The bean's result is assigned after the default null, so on success the default is
            // overwritten before the return.
            __result = beanRef.getNextNode(context, nodeId);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 12, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Reached only if an unchecked failure was recorded and not thrown.
        return null;
    }

    /**
     * Forwards getNextNode with a namepattern array under index 13. The array is passed to both
     * the container and the bean as the same reference.
     */
    public NodeInfo getNextNode(Context context, String nodeId, String namepattern[]) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Three elements, with namepattern by reference in the last slot.
                jaccParams = new java.lang.Object[] {
                    context, nodeId, namepattern
                };
            }
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 13, s, jaccParams);
            NodeInfo __result = null;
            __result = beanRef.getNextNode(context, nodeId, namepattern);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 13, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Null fallback for index 13.
        return null;
    }

    /**
     * Forwards getNode(context, nodeId) under index 14. An ItemNotFoundException thrown by the
     * bean reaches the caller unchanged through the first catch.
     */
    public NodeInfo getNode(Context context, String nodeId) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    context, nodeId
                };
            }
            // Index 14 is shared with postInvoke(14) in this method's finally.
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 14, s, jaccParams);
            NodeInfo __result = null;
            __result = beanRef.getNode(context, nodeId);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 14, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Returns null only when an unchecked failure was absorbed.
        return null;
    }

    /**
     * Forwards getParentNode(context, itemId) under index 15; itemId is handed on without
     * inspection.
     */
    public NodeInfo getParentNode(Context context, String itemId) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    context, itemId
                };
            }
            // preInvoke for index 15; a failure here skips the bean call, but the finally still
            // runs.
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 15, s, jaccParams);
            NodeInfo __result = null;
            __result = beanRef.getParentNode(context, itemId);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 15, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Null fallback for index 15.
        return null;
    }

    /**
     * Forwards getPrevNode(context, nodeId) under index 16.
     */
    public NodeInfo getPrevNode(Context context, String nodeId) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    context, nodeId
                };
            }
            // Index 16 pairs with postInvoke(16).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 16, s, jaccParams);
            NodeInfo __result = null;
            __result = beanRef.getPrevNode(context, nodeId);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 16, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Null fallback after an absorbed unchecked failure.
        return null;
    }

    /**
     * Forwards getRootNode(context) under index 17. It takes only the context, so the argument
     * array, when built, has one element.
     */
    public NodeInfo getRootNode(Context context) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    context
                };
            }
            // Index 17 pairs with postInvoke(17).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 17, s, jaccParams);
            NodeInfo __result = null;
            __result = beanRef.getRootNode(context);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 17, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Returns null only after an unchecked failure was recorded without being thrown.
        return null;
    }

    /**
     * Forwards addChildNode under index 18 with four arguments: context, parentNodeId, childNodeId
     * and qname, kept in that order for both the container and the bean.
     */
    public NodeInfo addChildNode(Context context, String parentNodeId, String childNodeId, String qname) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    context, parentNodeId, childNodeId, qname
                };
            }
            // If preInvoke fails, the bean's addChildNode is never called, so no child is added,
            // and postInvoke(18) still runs.
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 18, s, jaccParams);
            NodeInfo __result = null;
            __result = beanRef.addChildNode(context, parentNodeId, childNodeId, qname);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 18, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // A null return here follows an absorbed failure and does not by itself show whether the
        // bean ran.
        return null;
    }

    /**
     * Forwards deleteNode(context, nodeId) under index 19 and passes back the NodeInfo the bean
     * returns.
     */
    public NodeInfo deleteNode(Context context, String nodeId) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    context, nodeId
                };
            }
            // Index 19 pairs with postInvoke(19).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 19, s, jaccParams);
            NodeInfo __result = null;
            __result = beanRef.deleteNode(context, nodeId);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 19, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Null fallback for index 19.
        return null;
    }

    /**
     * Forwards moveNode under index 20. parentNodeId comes before nodeId in both the argument
     * array and the bean call, so swapping them in one place only would disagree with the other.
     */
    public NodeInfo moveNode(Context context, String parentNodeId, String nodeId) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    context, parentNodeId, nodeId
                };
            }
            // Index 20 pairs with postInvoke(20).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 20, s, jaccParams);
            NodeInfo __result = null;
            __result = beanRef.moveNode(context, parentNodeId, nodeId);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 20, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Null fallback for the index-20 method.
        return null;
    }

    /**
     * Forwards getChildNodes(context, parentNodeId) under index 21 and returns the bean's NodeInfo
     * array reference unchanged.
     */
    public NodeInfo[] getChildNodes(Context context, String parentNodeId) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    context, parentNodeId
                };
            }
            // Index 21 pairs with postInvoke(21).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 21, s, jaccParams);
            NodeInfo __result[] = null;
            __result = beanRef.getChildNodes(context, parentNodeId);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 21, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // A null array here means an unchecked failure was absorbed, unless the bean itself
        // returned null.
        return null;
    }

    /**
     * Forwards the qname overload of getChildNodes under index 22; it differs from index 21 only
     * in the extra qname argument.
     */
    public NodeInfo[] getChildNodes(Context context, String parentNodeId, String qname) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    context, parentNodeId, qname
                };
            }
            // Index 22 pairs with postInvoke(22).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 22, s, jaccParams);
            NodeInfo __result[] = null;
            __result = beanRef.getChildNodes(context, parentNodeId, qname);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 22, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Null fallback for index 22.
        return null;
    }

    /**
     * Forwards getChildProperty(context, nodeId, qname) under index 23; the first of three
     * getChildProperty overloads, numbered 23, 24 and 25.
     */
    public PropertyInfo getChildProperty(Context context, String nodeId, String qname) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    context, nodeId, qname
                };
            }
            // Index 23 pairs with postInvoke(23).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 23, s, jaccParams);
            PropertyInfo __result = null;
            __result = beanRef.getChildProperty(context, nodeId, qname);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 23, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Null fallback for index 23.
        return null;
    }

    /**
     * Forwards getChildProperty with qname and a long position under index 24; the long is boxed
     * only for the container's array.
     */
    public PropertyInfo getChildProperty(Context context, String nodeId, String qname, long index) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // With index 5 the array is {context, nodeId, qname, Long 5}; the bean call below
                // still passes the primitive 5.
                jaccParams = new java.lang.Object[] {
                    context, nodeId, qname, new Long(index)
                };
            }
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 24, s, jaccParams);
            PropertyInfo __result = null;
            __result = beanRef.getChildProperty(context, nodeId, qname, index);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 24, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Null fallback for index 24.
        return null;
    }

    /**
     * Forwards getChildProperty(context, nodeId, index) under index 25: a three-element array
     * ending in the boxed Long.
     */
    public PropertyInfo getChildProperty(Context context, String nodeId, long index) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    context, nodeId, new Long(index)
                };
            }
            // Index 25 pairs with postInvoke(25).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 25, s, jaccParams);
            PropertyInfo __result = null;
            __result = beanRef.getChildProperty(context, nodeId, index);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 25, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Null fallback for index 25.
        return null;
    }

    /**
     * Forwards getFirstChildProperty(context, parentId) under index 26.
     */
    public PropertyInfo getFirstChildProperty(Context context, String parentId) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    context, parentId
                };
            }
            // Index 26 pairs with postInvoke(26).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 26, s, jaccParams);
            PropertyInfo __result = null;
            __result = beanRef.getFirstChildProperty(context, parentId);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 26, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Null fallback for index 26.
        return null;
    }

    /**
     * Forwards getFirstChildProperty with a namepattern array under index 27; the array reaches
     * the bean as the same reference.
     */
    public PropertyInfo getFirstChildProperty(Context context, String parentId, String namepattern[]) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // namepattern occupies a single slot regardless of its length.
                jaccParams = new java.lang.Object[] {
                    context, parentId, namepattern
                };
            }
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 27, s, jaccParams);
            PropertyInfo __result = null;
            __result = beanRef.getFirstChildProperty(context, parentId, namepattern);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 27, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Null fallback for index 27.
        return null;
    }

    /**
     * Forwards getLastChildProperty(context, parentId) under index 28.
     */
    public PropertyInfo getLastChildProperty(Context context, String parentId) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    context, parentId
                };
            }
            // Index 28 pairs with postInvoke(28).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 28, s, jaccParams);
            PropertyInfo __result = null;
            __result = beanRef.getLastChildProperty(context, parentId);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 28, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Null fallback for index 28.
        return null;
    }

    /**
     * Forwards getNextProperty(context, propertyId) under index 29.
     */
    public PropertyInfo getNextProperty(Context context, String propertyId) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    context, propertyId
                };
            }
            // Index 29 pairs with postInvoke(29).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 29, s, jaccParams);
            PropertyInfo __result = null;
            __result = beanRef.getNextProperty(context, propertyId);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 29, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Null fallback for index 29.
        return null;
    }

    /**
     * Forwards the namepattern overload of getNextProperty under index 30.
     */
    public PropertyInfo getNextProperty(Context context, String propertyId, String namepattern[]) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Three elements, with the pattern array by reference last.
                jaccParams = new java.lang.Object[] {
                    context, propertyId, namepattern
                };
            }
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 30, s, jaccParams);
            PropertyInfo __result = null;
            __result = beanRef.getNextProperty(context, propertyId, namepattern);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 30, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Null fallback for index 30.
        return null;
    }

    /**
     * Forwards getPrevProperty(context, propertyId) under index 31.
     */
    public PropertyInfo getPrevProperty(Context context, String propertyId) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    context, propertyId
                };
            }
            // Index 31 pairs with postInvoke(31).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 31, s, jaccParams);
            PropertyInfo __result = null;
            __result = beanRef.getPrevProperty(context, propertyId);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 31, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Null fallback for index 31.
        return null;
    }

    /**
     * Forwards getProperty(context, propertyId) under index 32.
     */
    public PropertyInfo getProperty(Context context, String propertyId) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    context, propertyId
                };
            }
            // Index 32 pairs with postInvoke(32).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 32, s, jaccParams);
            PropertyInfo __result = null;
            __result = beanRef.getProperty(context, propertyId);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 32, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Null fallback for index 32.
        return null;
    }

    /**
     * Forwards addChildProperty under index 33 with six arguments, the widest array in this class.
     * The parameter is spelled propertyTye and is passed through unchanged.
     */
    public PropertyInfo addChildProperty(Context context, String parentNodeId, String propertyId, String qname, String value, int propertyTye) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // The int is boxed into an Integer only here. With propertyTye 2, the sixth
                // element is Integer 2 and the bean still receives the primitive 2.
                jaccParams = new java.lang.Object[] {
                    context, parentNodeId, propertyId, qname, value, new Integer(propertyTye)
                };
            }
            // If preInvoke fails, the bean's addChildProperty is never called, so nothing is
            // added, and postInvoke(33) still runs.
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 33, s, jaccParams);
            PropertyInfo __result = null;
            __result = beanRef.addChildProperty(context, parentNodeId, propertyId, qname, value, propertyTye);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 33, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Null fallback for index 33.
        return null;
    }

    /**
     * Forwards deleteProperty(context, propertyId) under index 34 and passes back the bean's
     * PropertyInfo.
     */
    public PropertyInfo deleteProperty(Context context, String propertyId) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    context, propertyId
                };
            }
            // Index 34 pairs with postInvoke(34).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 34, s, jaccParams);
            PropertyInfo __result = null;
            __result = beanRef.deleteProperty(context, propertyId);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 34, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Null fallback for index 34.
        return null;
    }

    /**
     * Forwards moveProperty under index 35, with parentNodeId before propertyId, the same order
     * moveNode uses.
     */
    public PropertyInfo moveProperty(Context context, String parentNodeId, String propertyId) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    context, parentNodeId, propertyId
                };
            }
            // Index 35 pairs with postInvoke(35).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 35, s, jaccParams);
            PropertyInfo __result = null;
            __result = beanRef.moveProperty(context, parentNodeId, propertyId);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 35, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Null fallback for index 35.
        return null;
    }

    /**
     * Forwards setPropertyValue under index 36. The int type is boxed as the fourth array element,
     * for example type 1 becomes Integer 1.
     */
    public PropertyInfo setPropertyValue(Context context, String propertyId, String value, int type) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    context, propertyId, value, new Integer(type)
                };
            }
            // Index 36 pairs with postInvoke(36).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 36, s, jaccParams);
            PropertyInfo __result = null;
            __result = beanRef.setPropertyValue(context, propertyId, value, type);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 36, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Null fallback for index 36.
        return null;
    }

    /**
     * Forwards getChildProperties(context, nodeId) under index 37; the first of three overloads,
     * numbered 37, 38 and 39.
     */
    public PropertyInfo[] getChildProperties(Context context, String nodeId) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    context, nodeId
                };
            }
            // Index 37 pairs with postInvoke(37).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 37, s, jaccParams);
            PropertyInfo __result[] = null;
            __result = beanRef.getChildProperties(context, nodeId);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 37, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Null fallback for index 37.
        return null;
    }

    /**
     * Forwards the single-qname overload of getChildProperties under index 38.
     */
    public PropertyInfo[] getChildProperties(Context context, String nodeId, String qname) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    context, nodeId, qname
                };
            }
            // Index 38 pairs with postInvoke(38).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 38, s, jaccParams);
            PropertyInfo __result[] = null;
            __result = beanRef.getChildProperties(context, nodeId, qname);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 38, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Null fallback for index 38.
        return null;
    }

    /**
     * Forwards the String[] qnames overload under index 39. It differs from index 38 only by
     * parameter type, which Java resolves at compile time, so each overload reaches its own bean
     * method.
     */
    public PropertyInfo[] getChildProperties(Context context, String nodeId, String qnames[]) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // qnames goes in by reference as one element, so the array has three entries
                // whatever the number of names.
                jaccParams = new java.lang.Object[] {
                    context, nodeId, qnames
                };
            }
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 39, s, jaccParams);
            PropertyInfo __result[] = null;
            __result = beanRef.getChildProperties(context, nodeId, qnames);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 39, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Null fallback for index 39.
        return null;
    }

    /**
     * Forwards executeQuery under index 40. Only RepositoryException is declared, and three of the
     * five arguments are arrays.
     */
    public RowInfo[] executeQuery(Context cotext, String query, String propertyNames[], String columnNames[], int propertyTypes[]) throws RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // int[] propertyTypes is already an object, so unlike the int parameters elsewhere
                // it needs no boxing; all three arrays are placed by reference.
                jaccParams = new java.lang.Object[] {
                    cotext, query, propertyNames, columnNames, propertyTypes
                };
            }
            // Index 40 pairs with postInvoke(40).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 40, s, jaccParams);
            RowInfo __result[] = null;
            __result = beanRef.executeQuery(cotext, query, propertyNames, columnNames, propertyTypes);
            return __result;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 40, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Null fallback for index 40.
        return null;
    }

    /**
     * Forwards getCachedNode(context, nodeId) under index 41 and returns a CachedNodeInfo instead
     * of a NodeInfo.
     */
    public CachedNodeInfo getCachedNode(Context context, String nodeId) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    context, nodeId
                };
            }
            // Index 41 pairs with postInvoke(41).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 41, s, jaccParams);
            CachedNodeInfo __result = null;
            __result = beanRef.getCachedNode(context, nodeId);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 41, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Null fallback for index 41.
        return null;
    }

    /**
     * Forwards getPrefix(cotext, url) under index 42, with RepositoryException as its only checked
     * exception.
     */
    public String getPrefix(Context cotext, String url) throws RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    cotext, url
                };
            }
            // Index 42 pairs with postInvoke(42).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 42, s, jaccParams);
            String __result = null;
            __result = beanRef.getPrefix(cotext, url);
            return __result;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 42, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Null fallback for index 42.
        return null;
    }

    /**
     * Forwards getURI(cotext, prefix) under index 43.
     */
    public String getURI(Context cotext, String prefix) throws RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    cotext, prefix
                };
            }
            // Index 43 pairs with postInvoke(43).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 43, s, jaccParams);
            String __result = null;
            __result = beanRef.getURI(cotext, prefix);
            return __result;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 43, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Null fallback for index 43.
        return null;
    }

    /**
     * Forwards getName(cotext) under index 44. It declares no checked exceptions, so there are
     * only the two recording clauses, and every failure from the bean or the container is absorbed
     * there.
     */
    public String getName(Context cotext)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    cotext
                };
            }
            // Index 44 pairs with postInvoke(44).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 44, s, jaccParams);
            String __result = null;
            __result = beanRef.getName(cotext);
            return __result;
        } catch(RemoteException _ex)
        {
            // No checked clause precedes this one, so a RemoteException is the first case tested.
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 44, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Null is the only failure signal this method can give its caller, since nothing is
        // rethrown.
        return null;
    }

    /**
     * Forwards getNodePath(cotext, nodeId) under index 45. It declares ItemNotFoundException as
     * well as RepositoryException, unlike getPrefix and getURI.
     */
    public String getNodePath(Context cotext, String nodeId) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    cotext, nodeId
                };
            }
            // Index 45 pairs with postInvoke(45).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 45, s, jaccParams);
            String __result = null;
            __result = beanRef.getNodePath(cotext, nodeId);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 45, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Null fallback for index 45.
        return null;
    }

    /**
     * Forwards getPrefixes(cotext) under index 46 and returns the bean's String array reference.
     */
    public String[] getPrefixes(Context cotext) throws RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    cotext
                };
            }
            // Index 46 pairs with postInvoke(46).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 46, s, jaccParams);
            String __result[] = null;
            __result = beanRef.getPrefixes(cotext);
            return __result;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 46, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Null fallback for index 46.
        return null;
    }

    /**
     * Forwards getURIs(cotext) under index 47, with the same shape as getPrefixes.
     */
    public String[] getURIs(Context cotext) throws RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    cotext
                };
            }
            // Index 47 pairs with postInvoke(47).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 47, s, jaccParams);
            String __result[] = null;
            __result = beanRef.getURIs(cotext);
            return __result;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 47, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // Null fallback for index 47.
        return null;
    }

    /**
     * Forwards getChildNodesLength(context, parentId) under index 48. Its long result falls back
     * to 0L, which is also a plausible count, so a zero can mean either no children or an absorbed
     * failure.
     */
    public long getChildNodesLength(Context context, String parentId) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    context, parentId
                };
            }
            // Index 48 pairs with postInvoke(48).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 48, s, jaccParams);
            long __result = 0L;
            __result = beanRef.getChildNodesLength(context, parentId);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 48, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // 0L fallback after an unchecked failure was recorded and not thrown.
        return 0L;
    }

    /**
     * Forwards the qname overload of getChildNodesLength under index 49.
     */
    public long getChildNodesLength(Context context, String parentId, String qname) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    context, parentId, qname
                };
            }
            // Index 49 pairs with postInvoke(49).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 49, s, jaccParams);
            long __result = 0L;
            __result = beanRef.getChildNodesLength(context, parentId, qname);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 49, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // 0L fallback for index 49.
        return 0L;
    }

    /**
     * Forwards getChildPropertiesLength(context, parentId) under index 50.
     */
    public long getChildPropertiesLength(Context context, String parentId) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    context, parentId
                };
            }
            // Index 50 pairs with postInvoke(50).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 50, s, jaccParams);
            long __result = 0L;
            __result = beanRef.getChildPropertiesLength(context, parentId);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 50, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // 0L fallback for index 50.
        return 0L;
    }

    /**
     * Forwards the qname overload of getChildPropertiesLength under index 51.
     */
    public long getChildPropertiesLength(Context context, String parentId, String qname) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    context, parentId, qname
                };
            }
            // Index 51 pairs with postInvoke(51).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 51, s, jaccParams);
            long __result = 0L;
            __result = beanRef.getChildPropertiesLength(context, parentId, qname);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 51, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // 0L fallback for index 51.
        return 0L;
    }

    /**
     * Forwards getNodeIndexof(context, nodeId) under index 52. The fallback 0L cannot be told
     * apart from a 0 returned by the bean.
     */
    public long getNodeIndexof(Context context, String nodeId) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    context, nodeId
                };
            }
            // Index 52 pairs with postInvoke(52).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 52, s, jaccParams);
            long __result = 0L;
            __result = beanRef.getNodeIndexof(context, nodeId);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 52, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // 0L fallback for index 52.
        return 0L;
    }

    /**
     * Forwards getPropertyIndexof(context, propertyId) under index 53, with the same 0L fallback
     * as getNodeIndexof.
     */
    public long getPropertyIndexof(Context context, String propertyId) throws ItemNotFoundException, RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    context, propertyId
                };
            }
            // Index 53 pairs with postInvoke(53).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 53, s, jaccParams);
            long __result = 0L;
            __result = beanRef.getPropertyIndexof(context, propertyId);
            return __result;
        } catch(ItemNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 53, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
        // 0L fallback for index 53.
        return 0L;
    }

    /**
     * Forwards registerNamespace under index 54. Being void, it has no result variable and no
     * fallback return; after an absorbed failure it simply ends normally, so only a rethrown
     * RepositoryException tells the caller something failed.
     */
    public void registerNamespace(Context cotext, String prefix, String url) throws RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    cotext, prefix, url
                };
            }
            // Index 54 pairs with postInvoke(54).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 54, s, jaccParams);
            // With no value to return, success and a recorded unchecked failure both leave through
            // the finally with no outward difference.
            beanRef.registerNamespace(cotext, prefix, url);
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 54, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
    }

    /**
     * Forwards the one-argument unRegisterNamespace(cotext) under index 55.
     */
    public void unRegisterNamespace(Context cotext) throws RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    cotext
                };
            }
            // Index 55 pairs with postInvoke(55).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 55, s, jaccParams);
            beanRef.unRegisterNamespace(cotext);
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 55, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                // Nested finally returns the support object even if postInvoke(55) throws.
                container.putEJSDeployedSupport(s);
            }
        } 
    }

    /**
     * Forwards unRegisterNamespace(cotext, prefix) under index 56; it differs from index 55 only
     * by the prefix argument.
     */
    public void unRegisterNamespace(Context cotext, String prefix) throws RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    cotext, prefix
                };
            }
            // Index 56 pairs with postInvoke(56).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 56, s, jaccParams);
            beanRef.unRegisterNamespace(cotext, prefix);
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                container.postInvoke(this, 56, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        } 
    }

    /**
     * Forwards executeUpdate(cotext, query) under index 57, the highest index in this class. It is
     * void and declares only RepositoryException.
     */
    public void executeUpdate(Context cotext, String query) throws RepositoryException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            java.lang.Object jaccParams[] = null;
            if(container.doesJaccNeedsEJBArguments(this))
            {
                jaccParams = new java.lang.Object[] {
                    cotext, query
                };
            }
            // Index 57 pairs with postInvoke(57).
            StorageSpaceBean beanRef = (StorageSpaceBean)(StorageSpaceBean)container.preInvoke(this, 57, s, jaccParams);
            beanRef.executeUpdate(cotext, query);
        } catch(RepositoryException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        } catch(RemoteException _ex)
        {
            s.setUncheckedLocalException(_ex);
        } catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        } 
        finally
        {
            try
            {
                // Runs after executeUpdate whether it completed, threw RepositoryException, or
                // failed otherwise.
                container.postInvoke(this, 57, s);
            } catch(RemoteException _ex)
            {
                s.setUncheckedLocalException(_ex);
            } 
            finally
            {
                // Returned on every path, including when postInvoke(57) throws.
                container.putEJSDeployedSupport(s);
            }
        } 
    }
}
