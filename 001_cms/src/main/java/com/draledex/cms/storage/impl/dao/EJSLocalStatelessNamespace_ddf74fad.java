/*
 * Exposes the NamespaceLocal operations to local callers by routing every call through the EJB
 * container before it reaches a NamespaceBean instance. Each method follows the same sequence. It
 * borrows an EJSDeployedSupport from the container and packs its arguments for JACC authorization
 * when the container asks for them. It then calls preInvoke with a fixed method index to get the
 * bean, calls the bean method of the same name and signature, and calls postInvoke with that same
 * index. Exceptions from preInvoke or the bean are recorded on the support object rather than
 * thrown directly, and the support object is handed back to the container in an innermost finally
 * block. No state is kept beyond the inherited container field.
 */
package com.draledex.cms.storage.impl.dao;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.util.ArrayList;

/**
 * The sixteen methods are indexed 0 to 15 in declaration order, and each passes one index to both
 * preInvoke and postInvoke with no two methods sharing an index. Apart from that index, the
 * delegated call and the argument packing, every method body is the same, so a new or reordered
 * method has to keep its two index values equal and distinct from the rest.
 */
public class EJSLocalStatelessNamespace_ddf74fad extends EJSLocalWrapper implements NamespaceLocal {

    /**
     * Reports whether the bean finds a namespace for id. The boolean is whatever
     * NamespaceBean.exists returns, or the initial false when the bean call does not complete.
     */
    @Override
    public boolean exists(java.lang.String id)
            throws javax.ejb.EJBException {
        // Per-call support object borrowed from the container. It carries the invocation state
        // from preInvoke to postInvoke and collects any exception. It goes back to the container
        // only in the innermost finally block below.
        EJSDeployedSupport _EJS_s = container.getEJSDeployedSupport(this);

        // Stays null unless the container reports that JACC needs the EJB arguments, so the array
        // is allocated only when it will be read.
        Object[] _jacc_parms = null;

        // If an exception is caught below, the method still reaches the return statement with this
        // false unless setUncheckedLocalException or postInvoke throw first.
        boolean _EJS_result = false;

        // The outer try exists so that postInvoke and the release of _EJS_s run whether or not the
        // inner block succeeds. The inner try turns every failure into a call on _EJS_s instead of
        // letting it escape.
        try {
            try {
                // Arguments are packed in declared parameter order, so here the one-element array
                // is [id].
                if (container.doesJaccNeedsEJBArguments(this)) {
                    _jacc_parms = new Object[1];
                    _jacc_parms[0] = id;
                }
                // Index 0 identifies this method to the container. preInvoke returns the bean
                // instance to call, and the postInvoke call in the finally block receives the same
                // index.
                NamespaceBean beanRef = (NamespaceBean) container.preInvoke(this, 0, _EJS_s, _jacc_parms);
                // The bean is called only after preInvoke returns. If preInvoke throws, the bean
                // method never runs and _EJS_result stays false.
                _EJS_result = beanRef.exists(id);
            } catch (javax.ejb.EJBException ejbEx) {
                // EJBException, RemoteException and any other Throwable, including Errors, all go
                // to setUncheckedLocalException in the same way. The three catch clauses differ
                // only in the type they match.
                _EJS_s.setUncheckedLocalException(ejbEx);
            } catch (java.rmi.RemoteException remoteEx) {
                _EJS_s.setUncheckedLocalException(remoteEx);
            } catch (Throwable ex) {
                _EJS_s.setUncheckedLocalException(ex);
            }
        } finally {
            try {
                // Runs even when preInvoke or the bean failed, with _EJS_s already holding any
                // recorded exception. A RemoteException thrown by postInvoke itself is recorded on
                // _EJS_s like the others.
                container.postInvoke(this, 0, _EJS_s);
            } catch (java.rmi.RemoteException remoteEx)
            {
                _EJS_s.setUncheckedLocalException(remoteEx);
            } finally {
                // Sits in a nested finally so the support object goes back to the container even
                // when postInvoke throws something other than RemoteException. This method does
                // not touch _EJS_s after this call.
                container.putEJSDeployedSupport(_EJS_s);
            }
        }
        // Reached only if nothing escaped the finally blocks. The value is either the bean's
        // answer or the initial false.
        return _EJS_result;
    }

    /**
     * Two-argument form with index 1. It packs workspaceId and then prefix into the JACC array,
     * giving [workspaceId, prefix].
     */
    @Override
    public boolean exists(java.lang.String workspaceId,
                          java.lang.String prefix)
            throws javax.ejb.EJBException {
        EJSDeployedSupport _EJS_s = container.getEJSDeployedSupport(this);

        Object[] _jacc_parms = null;

        boolean _EJS_result = false;

        try {
            try {
                if (container.doesJaccNeedsEJBArguments(this)) {
                    _jacc_parms = new Object[2];
                    _jacc_parms[0] = workspaceId;
                    _jacc_parms[1] = prefix;
                }
                // The index passed here is repeated in the postInvoke call below. Only the index
                // and the delegated method separate this body from the one-argument exists.
                NamespaceBean beanRef = (NamespaceBean) container.preInvoke(this, 1, _EJS_s, _jacc_parms);
                _EJS_result = beanRef.exists(workspaceId, prefix);
            } catch (javax.ejb.EJBException ejbEx) {
                _EJS_s.setUncheckedLocalException(ejbEx);
            } catch (java.rmi.RemoteException remoteEx) {
                _EJS_s.setUncheckedLocalException(remoteEx);
            } catch (Throwable ex) {
                _EJS_s.setUncheckedLocalException(ex);
            }
        } finally {
            try {
                container.postInvoke(this, 1, _EJS_s);
            } catch (java.rmi.RemoteException remoteEx)
            {
                _EJS_s.setUncheckedLocalException(remoteEx);
            } finally {
                container.putEJSDeployedSupport(_EJS_s);
            }
        }
        return _EJS_result;
    }

    /**
     * Looks up one NamespaceOR by id at index 2. If the recorded exception is not rethrown, a null
     * result can mean either that the bean returned null or that the call failed before assigning,
     * and the return value alone cannot tell these apart.
     */
    @Override
    public NamespaceOR findByPrimaryKey(java.lang.String id)
            throws javax.ejb.EJBException {
        EJSDeployedSupport _EJS_s = container.getEJSDeployedSupport(this);

        Object[] _jacc_parms = null;

        NamespaceOR _EJS_result = null;

        try {
            try {
                if (container.doesJaccNeedsEJBArguments(this)) {
                    _jacc_parms = new Object[1];
                    _jacc_parms[0] = id;
                }
                NamespaceBean beanRef = (NamespaceBean) container.preInvoke(this, 2, _EJS_s, _jacc_parms);
                _EJS_result = beanRef.findByPrimaryKey(id);
            } catch (javax.ejb.EJBException ejbEx) {
                _EJS_s.setUncheckedLocalException(ejbEx);
            } catch (java.rmi.RemoteException remoteEx) {
                _EJS_s.setUncheckedLocalException(remoteEx);
            } catch (Throwable ex) {
                _EJS_s.setUncheckedLocalException(ex);
            }
        } finally {
            try {
                container.postInvoke(this, 2, _EJS_s);
            } catch (java.rmi.RemoteException remoteEx)
            {
                _EJS_s.setUncheckedLocalException(remoteEx);
            } finally {
                container.putEJSDeployedSupport(_EJS_s);
            }
        }
        return _EJS_result;
    }

    /**
     * Finds a namespace by workspace and prefix at index 3. The JACC array order [worksapceId,
     * prefix] matches the order the bean receives.
     */
    @Override
    public NamespaceOR findByWID_PRFIX(java.lang.String worksapceId,
                                       java.lang.String prefix)
            throws javax.ejb.EJBException {
        EJSDeployedSupport _EJS_s = container.getEJSDeployedSupport(this);

        Object[] _jacc_parms = null;

        NamespaceOR _EJS_result = null;

        try {
            try {
                if (container.doesJaccNeedsEJBArguments(this)) {
                    _jacc_parms = new Object[2];
                    _jacc_parms[0] = worksapceId;
                    _jacc_parms[1] = prefix;
                }
                // The cast assumes preInvoke returns a NamespaceBean. A ClassCastException here
                // would be caught by the Throwable clause and recorded like any other failure.
                NamespaceBean beanRef = (NamespaceBean) container.preInvoke(this, 3, _EJS_s, _jacc_parms);
                _EJS_result = beanRef.findByWID_PRFIX(worksapceId, prefix);
            } catch (javax.ejb.EJBException ejbEx) {
                _EJS_s.setUncheckedLocalException(ejbEx);
            } catch (java.rmi.RemoteException remoteEx) {
                _EJS_s.setUncheckedLocalException(remoteEx);
            } catch (Throwable ex) {
                _EJS_s.setUncheckedLocalException(ex);
            }
        } finally {
            try {
                container.postInvoke(this, 3, _EJS_s);
            } catch (java.rmi.RemoteException remoteEx)
            {
                _EJS_s.setUncheckedLocalException(remoteEx);
            } finally {
                container.putEJSDeployedSupport(_EJS_s);
            }
        }
        return _EJS_result;
    }

    /**
     * Same kind of lookup, keyed by workspace and url, at index 4. Apart from the index and the
     * delegated method it matches findByWID_PRFIX line for line.
     */
    @Override
    public NamespaceOR findByWID_URL(java.lang.String worksapceId,
                                     java.lang.String url)
            throws javax.ejb.EJBException {
        EJSDeployedSupport _EJS_s = container.getEJSDeployedSupport(this);

        Object[] _jacc_parms = null;

        NamespaceOR _EJS_result = null;

        try {
            try {
                if (container.doesJaccNeedsEJBArguments(this)) {
                    _jacc_parms = new Object[2];
                    _jacc_parms[0] = worksapceId;
                    _jacc_parms[1] = url;
                }
                NamespaceBean beanRef = (NamespaceBean) container.preInvoke(this, 4, _EJS_s, _jacc_parms);
                _EJS_result = beanRef.findByWID_URL(worksapceId, url);
            } catch (javax.ejb.EJBException ejbEx) {
                _EJS_s.setUncheckedLocalException(ejbEx);
            } catch (java.rmi.RemoteException remoteEx) {
                _EJS_s.setUncheckedLocalException(remoteEx);
            } catch (Throwable ex) {
                _EJS_s.setUncheckedLocalException(ex);
            }
        } finally {
            try {
                container.postInvoke(this, 4, _EJS_s);
            } catch (java.rmi.RemoteException remoteEx)
            {
                _EJS_s.setUncheckedLocalException(remoteEx);
            } finally {
                container.putEJSDeployedSupport(_EJS_s);
            }
        }
        return _EJS_result;
    }

    /**
     * Returns the bean's ArrayList at index 5. This wrapper assigns the reference it gets without
     * copying it, and leaves null in place if the bean call does not complete.
     */
    @Override
    public java.util.ArrayList findByAll()
            throws javax.ejb.EJBException {
        EJSDeployedSupport _EJS_s = container.getEJSDeployedSupport(this);

        Object[] _jacc_parms = null;

        ArrayList _EJS_result = null;

        try {
            try {
                if (container.doesJaccNeedsEJBArguments(this)) {
                    // With no parameters, an empty array is built rather than leaving null. This
                    // keeps the same rule as the other methods: _jacc_parms is non-null exactly
                    // when doesJaccNeedsEJBArguments returned true.
                    _jacc_parms = new Object[0];
                }
                NamespaceBean beanRef = (NamespaceBean) container.preInvoke(this, 5, _EJS_s, _jacc_parms);
                _EJS_result = beanRef.findByAll();
            } catch (javax.ejb.EJBException ejbEx) {
                _EJS_s.setUncheckedLocalException(ejbEx);
            } catch (java.rmi.RemoteException remoteEx) {
                _EJS_s.setUncheckedLocalException(remoteEx);
            } catch (Throwable ex) {
                _EJS_s.setUncheckedLocalException(ex);
            }
        } finally {
            try {
                container.postInvoke(this, 5, _EJS_s);
            } catch (java.rmi.RemoteException remoteEx)
            {
                _EJS_s.setUncheckedLocalException(remoteEx);
            } finally {
                container.putEJSDeployedSupport(_EJS_s);
            }
        }
        return _EJS_result;
    }

    /**
     * Lists namespaces for one workspace at index 6, passing the single worksapceId argument to
     * the bean.
     */
    @Override
    public java.util.ArrayList findByWID(java.lang.String worksapceId)
            throws javax.ejb.EJBException {
        EJSDeployedSupport _EJS_s = container.getEJSDeployedSupport(this);

        Object[] _jacc_parms = null;

        ArrayList _EJS_result = null;

        try {
            try {
                if (container.doesJaccNeedsEJBArguments(this)) {
                    _jacc_parms = new Object[1];
                    _jacc_parms[0] = worksapceId;
                }
                NamespaceBean beanRef = (NamespaceBean) container.preInvoke(this, 6, _EJS_s, _jacc_parms);
                // The result is whatever ArrayList findByWID returns, assigned only when the bean
                // call completes.
                _EJS_result = beanRef.findByWID(worksapceId);
            } catch (javax.ejb.EJBException ejbEx) {
                _EJS_s.setUncheckedLocalException(ejbEx);
            } catch (java.rmi.RemoteException remoteEx) {
                _EJS_s.setUncheckedLocalException(remoteEx);
            } catch (Throwable ex) {
                _EJS_s.setUncheckedLocalException(ex);
            }
        } finally {
            try {
                container.postInvoke(this, 6, _EJS_s);
            } catch (java.rmi.RemoteException remoteEx)
            {
                _EJS_s.setUncheckedLocalException(remoteEx);
            } finally {
                container.putEJSDeployedSupport(_EJS_s);
            }
        }
        return _EJS_result;
    }

    /**
     * The remaining methods, indices 7 through 15, return void and have no result variable. create
     * for one NamespaceOR uses index 7 and forwards obj unchanged.
     */
    @Override
    public void create(com.draledex.cms.storage.impl.dao.NamespaceOR obj)
            throws javax.ejb.EJBException {
        EJSDeployedSupport _EJS_s = container.getEJSDeployedSupport(this);

        Object[] _jacc_parms = null;

        try {
            try {
                if (container.doesJaccNeedsEJBArguments(this)) {
                    _jacc_parms = new Object[1];
                    _jacc_parms[0] = obj;
                }
                NamespaceBean beanRef = (NamespaceBean) container.preInvoke(this, 7, _EJS_s, _jacc_parms);
                beanRef.create(obj);
            } catch (javax.ejb.EJBException ejbEx) {
                _EJS_s.setUncheckedLocalException(ejbEx);
            } catch (java.rmi.RemoteException remoteEx) {
                _EJS_s.setUncheckedLocalException(remoteEx);
            } catch (Throwable ex) {
                _EJS_s.setUncheckedLocalException(ex);
            }
        } finally {
            try {
                container.postInvoke(this, 7, _EJS_s);
            } catch (java.rmi.RemoteException remoteEx)
            {
                _EJS_s.setUncheckedLocalException(remoteEx);
            } finally {
                container.putEJSDeployedSupport(_EJS_s);
            }
        }
    }

    /**
     * Collection form of create at index 8. The Collection goes to the bean as given and into the
     * JACC array as one element, not element by element.
     */
    @Override
    public void create(java.util.Collection col)
            throws javax.ejb.EJBException {
        EJSDeployedSupport _EJS_s = container.getEJSDeployedSupport(this);

        Object[] _jacc_parms = null;

        try {
            try {
                if (container.doesJaccNeedsEJBArguments(this)) {
                    _jacc_parms = new Object[1];
                    _jacc_parms[0] = col;
                }
                NamespaceBean beanRef = (NamespaceBean) container.preInvoke(this, 8, _EJS_s, _jacc_parms);
                beanRef.create(col);
            } catch (javax.ejb.EJBException ejbEx) {
                _EJS_s.setUncheckedLocalException(ejbEx);
            } catch (java.rmi.RemoteException remoteEx) {
                _EJS_s.setUncheckedLocalException(remoteEx);
            } catch (Throwable ex) {
                _EJS_s.setUncheckedLocalException(ex);
            }
        } finally {
            try {
                container.postInvoke(this, 8, _EJS_s);
            } catch (java.rmi.RemoteException remoteEx)
            {
                _EJS_s.setUncheckedLocalException(remoteEx);
            } finally {
                container.putEJSDeployedSupport(_EJS_s);
            }
        }
    }

    /**
     * Deletes by object at index 9. The three delete overloads differ only in argument type and
     * index: 9, 10 and 11.
     */
    @Override
    public void delete(com.draledex.cms.storage.impl.dao.NamespaceOR obj)
            throws javax.ejb.EJBException {
        EJSDeployedSupport _EJS_s = container.getEJSDeployedSupport(this);

        Object[] _jacc_parms = null;

        try {
            try {
                if (container.doesJaccNeedsEJBArguments(this)) {
                    _jacc_parms = new Object[1];
                    _jacc_parms[0] = obj;
                }
                NamespaceBean beanRef = (NamespaceBean) container.preInvoke(this, 9, _EJS_s, _jacc_parms);
                beanRef.delete(obj);
            } catch (javax.ejb.EJBException ejbEx) {
                _EJS_s.setUncheckedLocalException(ejbEx);
            } catch (java.rmi.RemoteException remoteEx) {
                _EJS_s.setUncheckedLocalException(remoteEx);
            } catch (Throwable ex) {
                _EJS_s.setUncheckedLocalException(ex);
            }
        } finally {
            try {
                container.postInvoke(this, 9, _EJS_s);
            } catch (java.rmi.RemoteException remoteEx)
            {
                _EJS_s.setUncheckedLocalException(remoteEx);
            } finally {
                container.putEJSDeployedSupport(_EJS_s);
            }
        }
    }

    /**
     * Deletes by id string at index 10.
     */
    @Override
    public void delete(java.lang.String id)
            throws javax.ejb.EJBException {
        EJSDeployedSupport _EJS_s = container.getEJSDeployedSupport(this);

        Object[] _jacc_parms = null;

        try {
            try {
                if (container.doesJaccNeedsEJBArguments(this)) {
                    _jacc_parms = new Object[1];
                    _jacc_parms[0] = id;
                }
                NamespaceBean beanRef = (NamespaceBean) container.preInvoke(this, 10, _EJS_s, _jacc_parms);
                // The id is not checked here. A null or empty id reaches the bean exactly as the
                // caller passed it.
                beanRef.delete(id);
            } catch (javax.ejb.EJBException ejbEx) {
                _EJS_s.setUncheckedLocalException(ejbEx);
            } catch (java.rmi.RemoteException remoteEx) {
                _EJS_s.setUncheckedLocalException(remoteEx);
            } catch (Throwable ex) {
                _EJS_s.setUncheckedLocalException(ex);
            }
        } finally {
            try {
                container.postInvoke(this, 10, _EJS_s);
            } catch (java.rmi.RemoteException remoteEx)
            {
                _EJS_s.setUncheckedLocalException(remoteEx);
            } finally {
                container.putEJSDeployedSupport(_EJS_s);
            }
        }
    }

    /**
     * Collection delete at index 11. As with the other collection overloads, the whole Collection
     * is one JACC argument.
     */
    @Override
    public void delete(java.util.Collection col)
            throws javax.ejb.EJBException {
        EJSDeployedSupport _EJS_s = container.getEJSDeployedSupport(this);

        Object[] _jacc_parms = null;

        try {
            try {
                if (container.doesJaccNeedsEJBArguments(this)) {
                    _jacc_parms = new Object[1];
                    _jacc_parms[0] = col;
                }
                NamespaceBean beanRef = (NamespaceBean) container.preInvoke(this, 11, _EJS_s, _jacc_parms);
                beanRef.delete(col);
            } catch (javax.ejb.EJBException ejbEx) {
                _EJS_s.setUncheckedLocalException(ejbEx);
            } catch (java.rmi.RemoteException remoteEx) {
                _EJS_s.setUncheckedLocalException(remoteEx);
            } catch (Throwable ex) {
                _EJS_s.setUncheckedLocalException(ex);
            }
        } finally {
            try {
                container.postInvoke(this, 11, _EJS_s);
            } catch (java.rmi.RemoteException remoteEx)
            {
                _EJS_s.setUncheckedLocalException(remoteEx);
            } finally {
                container.putEJSDeployedSupport(_EJS_s);
            }
        }
    }

    /**
     * store for one NamespaceOR at index 12. For every void method here, a failure shows only
     * through what the container does with the exception recorded on _EJS_s, since there is no
     * return value to inspect.
     */
    @Override
    public void store(com.draledex.cms.storage.impl.dao.NamespaceOR obj)
            throws javax.ejb.EJBException {
        EJSDeployedSupport _EJS_s = container.getEJSDeployedSupport(this);

        Object[] _jacc_parms = null;

        try {
            try {
                if (container.doesJaccNeedsEJBArguments(this)) {
                    _jacc_parms = new Object[1];
                    _jacc_parms[0] = obj;
                }
                NamespaceBean beanRef = (NamespaceBean) container.preInvoke(this, 12, _EJS_s, _jacc_parms);
                beanRef.store(obj);
            } catch (javax.ejb.EJBException ejbEx) {
                _EJS_s.setUncheckedLocalException(ejbEx);
            } catch (java.rmi.RemoteException remoteEx) {
                _EJS_s.setUncheckedLocalException(remoteEx);
            } catch (Throwable ex) {
                _EJS_s.setUncheckedLocalException(ex);
            }
        } finally {
            try {
                container.postInvoke(this, 12, _EJS_s);
            } catch (java.rmi.RemoteException remoteEx)
            {
                _EJS_s.setUncheckedLocalException(remoteEx);
            } finally {
                container.putEJSDeployedSupport(_EJS_s);
            }
        }
    }

    /**
     * Collection store at index 13, delegating the Collection unchanged.
     */
    @Override
    public void store(java.util.Collection col)
            throws javax.ejb.EJBException {
        EJSDeployedSupport _EJS_s = container.getEJSDeployedSupport(this);

        Object[] _jacc_parms = null;

        try {
            try {
                if (container.doesJaccNeedsEJBArguments(this)) {
                    _jacc_parms = new Object[1];
                    _jacc_parms[0] = col;
                }
                NamespaceBean beanRef = (NamespaceBean) container.preInvoke(this, 13, _EJS_s, _jacc_parms);
                beanRef.store(col);
            } catch (javax.ejb.EJBException ejbEx) {
                _EJS_s.setUncheckedLocalException(ejbEx);
            } catch (java.rmi.RemoteException remoteEx) {
                _EJS_s.setUncheckedLocalException(remoteEx);
            } catch (Throwable ex) {
                _EJS_s.setUncheckedLocalException(ex);
            }
        } finally {
            try {
                container.postInvoke(this, 13, _EJS_s);
            } catch (java.rmi.RemoteException remoteEx)
            {
                _EJS_s.setUncheckedLocalException(remoteEx);
            } finally {
                container.putEJSDeployedSupport(_EJS_s);
            }
        }
    }

    /**
     * update for one NamespaceOR at index 14.
     */
    @Override
    public void update(com.draledex.cms.storage.impl.dao.NamespaceOR obj)
            throws javax.ejb.EJBException {
        EJSDeployedSupport _EJS_s = container.getEJSDeployedSupport(this);

        Object[] _jacc_parms = null;

        try {
            try {
                if (container.doesJaccNeedsEJBArguments(this)) {
                    _jacc_parms = new Object[1];
                    _jacc_parms[0] = obj;
                }
                NamespaceBean beanRef = (NamespaceBean) container.preInvoke(this, 14, _EJS_s, _jacc_parms);
                beanRef.update(obj);
            } catch (javax.ejb.EJBException ejbEx) {
                _EJS_s.setUncheckedLocalException(ejbEx);
            } catch (java.rmi.RemoteException remoteEx) {
                _EJS_s.setUncheckedLocalException(remoteEx);
            } catch (Throwable ex) {
                _EJS_s.setUncheckedLocalException(ex);
            }
        } finally {
            try {
                container.postInvoke(this, 14, _EJS_s);
            } catch (java.rmi.RemoteException remoteEx)
            {
                _EJS_s.setUncheckedLocalException(remoteEx);
            } finally {
                container.putEJSDeployedSupport(_EJS_s);
            }
        }
    }

    /**
     * Collection update, the last method, at index 15.
     */
    @Override
    public void update(java.util.Collection col)
            throws javax.ejb.EJBException {
        EJSDeployedSupport _EJS_s = container.getEJSDeployedSupport(this);

        Object[] _jacc_parms = null;

        try {
            try {
                if (container.doesJaccNeedsEJBArguments(this)) {
                    _jacc_parms = new Object[1];
                    _jacc_parms[0] = col;
                }
                NamespaceBean beanRef = (NamespaceBean) container.preInvoke(this, 15, _EJS_s, _jacc_parms);
                beanRef.update(col);
            } catch (javax.ejb.EJBException ejbEx) {
                _EJS_s.setUncheckedLocalException(ejbEx);
            } catch (java.rmi.RemoteException remoteEx) {
                _EJS_s.setUncheckedLocalException(remoteEx);
            } catch (Throwable ex) {
                _EJS_s.setUncheckedLocalException(ex);
            }
        } finally {
            try {
                // This postInvoke at index 15 closes the invocation that preInvoke opened with
                // index 15 above.
                container.postInvoke(this, 15, _EJS_s);
            } catch (java.rmi.RemoteException remoteEx)
            {
                _EJS_s.setUncheckedLocalException(remoteEx);
            } finally {
                // Returning the support object here ends its use for this call. Each method
                // borrows and returns exactly one.
                container.putEJSDeployedSupport(_EJS_s);
            }
        }
    }
}
