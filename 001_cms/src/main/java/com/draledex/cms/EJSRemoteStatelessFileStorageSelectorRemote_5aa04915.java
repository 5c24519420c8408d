/*
 * Remote wrapper that passes each getFileStorageInfo call to a FileStorageSelectorRemoteImpl bean
 * through the EJB container. Each call takes an EJSDeployedSupport object, builds the argument
 * array only when the container's JACC check needs arguments, obtains the bean from preInvoke,
 * calls it, and records any exception as checked or unchecked. It then runs postInvoke and hands
 * the support object back. The three-argument overload uses method index 0 and the four-argument
 * one index 1, and each passes the same index to preInvoke and postInvoke.
 */
package com.draledex.cms;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import hcm.lib.exception.LDException;

import java.rmi.RemoteException;

public class EJSRemoteStatelessFileStorageSelectorRemote_5aa04915 extends EJSWrapper implements FileStorageSelectorRemote
{
  public String getFileStorageInfo(String context, String workspaceName, String nodeid)
    throws NamespaceException, RepositoryException, LDException, RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this); 
    Object[] jaccParms = null;
    String rc = null;
    try
    {
      // jaccParms stays null when the container needs no arguments; otherwise it is filled in the
      // parameter order of the method.
      if (container.doesJaccNeedsEJBArguments(this))
      {
        jaccParms = new Object[3];
        jaccParms[0] = context;
        jaccParms[1] = workspaceName;
        jaccParms[2] = nodeid;
      }
      com.draledex.cms.FileStorageSelectorRemoteImpl beanRef = (com.draledex.cms.FileStorageSelectorRemoteImpl) container.preInvoke(this, 0, s, jaccParms);
      rc = beanRef.getFileStorageInfo(context, workspaceName, nodeid);
    }
    catch (com.draledex.cms.NamespaceException ex)
    {
      s.setCheckedException(ex);
      throw ex;
    }
    catch (com.draledex.cms.RepositoryException ex)
    {
      s.setCheckedException(ex);
      throw ex;
    }
    catch (RemoteException ex)
    {
      s.setUncheckedException(ex);
    }
    catch (hcm.lib.exception.LDException ex)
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
      // The nested finally hands the support object back with putEJSDeployedSupport even when
      // postInvoke throws.
      try
      {
        container.postInvoke(this, 0, s); 
      }
      finally
      {
        container.putEJSDeployedSupport(s); 
      }
    }
    return rc;
  }


  public String getFileStorageInfo(String context, String fileStorageName, String workspaceName, String nodeid)
    throws NamespaceException, RepositoryException, LDException, RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this); 
    Object[] jaccParms = null;
    String rc = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        jaccParms = new Object[4];
        jaccParms[0] = context;
        jaccParms[1] = fileStorageName;
        jaccParms[2] = workspaceName;
        jaccParms[3] = nodeid;
      }
      com.draledex.cms.FileStorageSelectorRemoteImpl beanRef = (com.draledex.cms.FileStorageSelectorRemoteImpl) container.preInvoke(this, 1, s, jaccParms);
      rc = beanRef.getFileStorageInfo(context, fileStorageName, workspaceName, nodeid);
    }
    catch (com.draledex.cms.NamespaceException ex)
    {
      s.setCheckedException(ex);
      throw ex;
    }
    catch (com.draledex.cms.RepositoryException ex)
    {
      s.setCheckedException(ex);
      throw ex;
    }
    catch (RemoteException ex)
    {
      s.setUncheckedException(ex);
    }
    catch (hcm.lib.exception.LDException ex)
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
    return rc;
  }

  public EJSRemoteStatelessFileStorageSelectorRemote_5aa04915 () throws RemoteException
  {
  }
}
