/*
 * Routes local create and remove calls for a stateless transaction manager home through the
 * container. Each call borrows a support object, asks preInvoke for the bean instance under that
 * method's index, forwards the call, then runs postInvoke and hands the support object back in
 * nested finally blocks. Checked exceptions are recorded on the support object and rethrown. Any
 * other throwable is only recorded there.
 */
package com.draledex.cms.storage.impl;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessTransactionManagerHome_64e70e8e
    extends com.ibm.ejs.container.EJSLocalWrapper
    implements TransactionManagerLocalHome
{
    /* ----------------------------------------------------------------------
     * Implementation of interface methods for homes.
     * ---------------------------------------------------------------------- */

    
    /**
     * 
     * @see com.draledex.cms.storage.impl.TransactionManagerLocalHome#create
     */
    public TransactionManagerLocal create()
        throws javax.ejb.CreateException
    {
        // One support object per call. It is the shared state between the catch blocks and
        // postInvoke, and it is given back at the end on every path, so nothing may use it after
        // that.
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);

        // Stays null unless create_Local returns. If a non-CreateException is caught and
        // postInvoke then returns normally, create returns null.
        TransactionManagerLocal _EJB_result = null;
        Object[] _jacc_parms =null;
    
                
        
        try {
            //
            // Call preInvoke.
            //

            if (container.doesJaccNeedsEJBArguments(this))
            {
              // create takes no arguments, so when the container asks for them it gets an empty
              // array rather than null.
              _jacc_parms = new Object[0];
            }
            // Index 0 identifies create. postInvoke below must get the same index, since both
            // refer to the same method.
            EJSStatelessTransactionManagerHomeBean_64e70e8e beanRef 
                  = (com.draledex.cms.storage.impl.EJSStatelessTransactionManagerHomeBean_64e70e8e) container
                  .preInvoke(this, 0, s, _jacc_parms);
            _EJB_result = beanRef.create_Local();
        }
        catch (CreateException ex) {
              // Recording the exception on s before rethrowing lets postInvoke, which receives s,
              // see the failure the caller also gets.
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
                // Runs whether the bean call succeeded or any exception was caught or rethrown
                // above.
                container.postInvoke(this, 0, s);
            }
            catch(java.rmi.RemoteException ex){
                s.setUncheckedLocalException(ex);
            }
            finally {
                // The inner finally returns s even when postInvoke throws something other than
                // RemoteException.
                container.putEJSDeployedSupport(s); 
            }
        }
        return _EJB_result;
    }

    
    /**
     * 
     * @see com.draledex.cms.storage.impl.TransactionManagerLocalHome#remove
     */
    public void remove(java.lang.Object primaryKey)
        throws javax.ejb.RemoveException,
               javax.ejb.EJBException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);

        Object[] _jacc_parms =null ;
    
                
        
        try {
            //
            // Call preInvoke.
            //

            if (container.doesJaccNeedsEJBArguments(this))
            {
              // primaryKey is the only argument, so it fills the single slot.
              _jacc_parms = new Object[1];
              _jacc_parms[0] = primaryKey;
            }
            // Index 1 identifies remove and is repeated in the postInvoke call below.
            EJSStatelessTransactionManagerHomeBean_64e70e8e beanRef 
                  = (com.draledex.cms.storage.impl.EJSStatelessTransactionManagerHomeBean_64e70e8e) container
                  .preInvoke(this, 1, s, _jacc_parms);
            beanRef.remove(primaryKey);
        }
        catch (RemoveException ex) {
              s.setCheckedException(ex);
              throw ex;
        }
        catch(EJBException ex){
              // Although remove declares EJBException, it is caught here and recorded on s like
              // any other unchecked failure instead of being rethrown directly.
              s.setUncheckedLocalException(ex);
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
                container.postInvoke(this, 1, s);
            }
            catch(java.rmi.RemoteException ex){
                s.setUncheckedLocalException(ex);
            }
            finally {
                // The support object goes back to the container on every path, including a
                // rethrown RemoveException.
                container.putEJSDeployedSupport(s); 
            }
        }
    }

}
