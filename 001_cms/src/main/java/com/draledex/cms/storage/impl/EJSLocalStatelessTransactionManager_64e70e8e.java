/*
 * Forwards four operations on a Context (commit, forget, prepare and rollback) from a local
 * interface to a TransactionManagerBean instance that the container supplies. Each method follows
 * the same order: borrow a support object, fill the argument array only if the container asks for
 * it, call preInvoke with the method's index, and invoke the bean. It then calls postInvoke with
 * the same index and returns the support object. The indexes run 0 to 3 in the order listed.
 * RepositoryException is recorded and rethrown, while any other throwable is only recorded on the
 * support object.
 */
package com.draledex.cms.storage.impl;

import com.draledex.cms.RepositoryException;

public class EJSLocalStatelessTransactionManager_64e70e8e
    extends com.ibm.ejs.container.EJSLocalWrapper
    implements TransactionManagerLocal
{
    /* ----------------------------------------------------------------------
     * Implementation of bean-defined methods.
     * ---------------------------------------------------------------------- */

    /**
     * 
     * @see com.draledex.cms.storage.impl.TransactionManagerLocal#commit
     */
    public boolean commit(com.draledex.cms.info.Context context)
        throws com.draledex.cms.RepositoryException
    {
        // This support object carries exception state from the catch blocks into postInvoke. The
        // finally block returns it to the container whatever happens.
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);

        // If the bean call fails with anything but RepositoryException and postInvoke then returns
        // normally, the caller gets this false. So false alone does not show whether the bean
        // returned false or the call failed.
        boolean _EJB_result = false;
        Object[] _jacc_parms =null ;
    
                
        
        try {
            //
            // Call preInvoke.
            //

            if (container.doesJaccNeedsEJBArguments(this))
            {
              // The Context is the sole argument, so it fills the single slot. The array stays
              // null when the container does not need it.
              _jacc_parms = new Object[1];
              _jacc_parms[0] = context;
            }
            // Index 0 identifies commit and must match the index given to postInvoke at the end of
            // this method.
            TransactionManagerBean beanRef 
                  = (com.draledex.cms.storage.impl.TransactionManagerBean) container
                  .preInvoke(this, 0, s, _jacc_parms);
            _EJB_result = beanRef.commit(context);
        }
        catch (RepositoryException ex) {
              // Recorded before rethrowing so that postInvoke, which receives s, sees the same
              // failure as the caller.
              s.setCheckedException(ex);
              throw ex;
        }
        catch(java.rmi.RemoteException ex){
              // RemoteException and every other throwable are handled alike: recorded on s and not
              // rethrown here.
              s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex){
              s.setUncheckedLocalException(ex);
        }
        finally {
            //
            // Call postInvoke
            //

            try {
                container.postInvoke(this, 0, s);
            }
            catch(java.rmi.RemoteException ex){
                s.setUncheckedLocalException(ex);
            }
            finally {
                // The nested finally returns s even if postInvoke throws an exception other than
                // RemoteException.
                container.putEJSDeployedSupport(s); 
            }
        }
        return _EJB_result;
    }


    /**
     * 
     * @see com.draledex.cms.storage.impl.TransactionManagerLocal#forget
     */
    public boolean forget(com.draledex.cms.info.Context context)
        throws com.draledex.cms.RepositoryException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);

        // Stays false unless forget returns, under the same rule as commit.
        boolean _EJB_result = false;
        Object[] _jacc_parms =null ;
    
                
        
        try {
            //
            // Call preInvoke.
            //

            if (container.doesJaccNeedsEJBArguments(this))
            {
              _jacc_parms = new Object[1];
              _jacc_parms[0] = context;
            }
            // Index 1 identifies forget and is repeated in the postInvoke call below.
            TransactionManagerBean beanRef 
                  = (com.draledex.cms.storage.impl.TransactionManagerBean) container
                  .preInvoke(this, 1, s, _jacc_parms);
            _EJB_result = beanRef.forget(context);
        }
        catch (RepositoryException ex) {
              s.setCheckedException(ex);
              throw ex;
        }
        catch(java.rmi.RemoteException ex){
              s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex){
              s.setUncheckedLocalException(ex);
        }
        finally {
            //
            // Call postInvoke
            //

            try {
                // Same index as preInvoke above, so the container closes the call it opened.
                container.postInvoke(this, 1, s);
            }
            catch(java.rmi.RemoteException ex){
                s.setUncheckedLocalException(ex);
            }
            finally {
                container.putEJSDeployedSupport(s); 
            }
        }
        return _EJB_result;
    }


    /**
     * 
     * @see com.draledex.cms.storage.impl.TransactionManagerLocal#prepare
     */
    public boolean prepare(com.draledex.cms.info.Context context)
        throws com.draledex.cms.RepositoryException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);

        // Default result when prepare does not complete and the failure is only recorded on s.
        boolean _EJB_result = false;
        Object[] _jacc_parms =null ;
    
                
        
        try {
            //
            // Call preInvoke.
            //

            if (container.doesJaccNeedsEJBArguments(this))
            {
              _jacc_parms = new Object[1];
              _jacc_parms[0] = context;
            }
            // Index 2 identifies prepare and must match the postInvoke index below.
            TransactionManagerBean beanRef 
                  = (com.draledex.cms.storage.impl.TransactionManagerBean) container
                  .preInvoke(this, 2, s, _jacc_parms);
            // The bean's boolean is passed straight through as the result.
            _EJB_result = beanRef.prepare(context);
        }
        catch (RepositoryException ex) {
              s.setCheckedException(ex);
              throw ex;
        }
        catch(java.rmi.RemoteException ex){
              s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex){
              s.setUncheckedLocalException(ex);
        }
        finally {
            //
            // Call postInvoke
            //

            try {
                container.postInvoke(this, 2, s);
            }
            catch(java.rmi.RemoteException ex){
                s.setUncheckedLocalException(ex);
            }
            finally {
                container.putEJSDeployedSupport(s); 
            }
        }
        return _EJB_result;
    }


    /**
     * 
     * @see com.draledex.cms.storage.impl.TransactionManagerLocal#rollback
     */
    public boolean rollback(com.draledex.cms.info.Context context)
        throws com.draledex.cms.RepositoryException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);

        // Stays false unless rollback returns normally.
        boolean _EJB_result = false;
        Object[] _jacc_parms =null ;
    
                
        
        try {
            //
            // Call preInvoke.
            //

            if (container.doesJaccNeedsEJBArguments(this))
            {
              _jacc_parms = new Object[1];
              _jacc_parms[0] = context;
            }
            // Index 3 identifies rollback, the last of the four, and is matched in the postInvoke
            // call below.
            TransactionManagerBean beanRef 
                  = (com.draledex.cms.storage.impl.TransactionManagerBean) container
                  .preInvoke(this, 3, s, _jacc_parms);
            _EJB_result = beanRef.rollback(context);
        }
        catch (RepositoryException ex) {
              s.setCheckedException(ex);
              throw ex;
        }
        catch(java.rmi.RemoteException ex){
              s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex){
              // Any throwable besides RepositoryException ends up only on s, and control continues
              // into the finally block.
              s.setUncheckedLocalException(ex);
        }
        finally {
            //
            // Call postInvoke
            //

            try {
                container.postInvoke(this, 3, s);
            }
            catch(java.rmi.RemoteException ex){
                s.setUncheckedLocalException(ex);
            }
            finally {
                // Returned here on every path, like the support objects in the other three
                // methods.
                container.putEJSDeployedSupport(s); 
            }
        }
        return _EJB_result;
    }

}
