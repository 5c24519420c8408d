/*
 * Forwards each WorkspaceRemote call to a WorkspaceRemoteImpl bean instance supplied by the EJB
 * container, and wraps the call in the container's preInvoke/postInvoke protocol. Every method
 * takes the same path. It borrows an EJSDeployedSupport and packs the arguments for JACC
 * authorization only when the container asks for them. It then calls preInvoke with a fixed method
 * index to get the bean and delegates the call. Any exception is marked on the support object as
 * checked or unchecked. Finally it calls postInvoke and hands the support object back. The indices
 * 0 to 10 follow the eleven methods in declaration order, and each index is shared by that
 * method's preInvoke and postInvoke calls. The only shared state is the container field inherited
 * from EJSWrapper.
 */
package com.draledex.cms;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

/**
 * Holds no fields of its own, so calls on one wrapper instance share nothing beyond what the
 * container provides.
 */
public class EJSRemoteStatelessWorkspaceRemote_ae0aa0c7
		extends EJSWrapper
		implements WorkspaceRemote {


	/**
	 * No per-instance state is set here; every method relies on the inherited container field
	 * instead.
	 */
	public EJSRemoteStatelessWorkspaceRemote_ae0aa0c7()
			throws java.rmi.RemoteException {
		super();
	}


	public String getItem(
			String context,
			String workspace,
			String absPath)
			throws com.draledex.cms.PathNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException,
			hcm.lib.exception.LDException {

		// The support object is borrowed per call and carries this call's exception
		// classification; the innermost finally hands back exactly this object, so each borrow is
		// matched by one return on every path.
		EJSDeployedSupport ejsSupport = container.getEJSDeployedSupport(this);
		// Stays null unless the container reports that authorization needs the method arguments,
		// so no array is built when it doesn't.
		Object[] jaccParms = null;
		String result = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				// The array mirrors the parameter order; getItem("ctx", "ws", "/a") yields {"ctx",
				// "ws", "/a"}.
				jaccParms = new Object[3];
				jaccParms[0] = context;
				jaccParms[1] = workspace;
				jaccParms[2] = absPath;
			}

			// Index 0 identifies getItem to the container, and the same index is passed to
			// postInvoke below. preInvoke returns the instance the call runs on, cast here to the
			// implementation class.
			WorkspaceRemoteImpl beanRef = (WorkspaceRemoteImpl) container.preInvoke(this, 0, ejsSupport, jaccParms);

			// The bean's return value is held in result and only returned after postInvoke and the
			// support return have completed in the finally block.
			result = beanRef.getItem(
				context,
				workspace,
				absPath);
		}
		catch (com.draledex.cms.PathNotFoundException ex) {
			// A declared application exception is recorded as checked and rethrown unchanged, so
			// the client receives the same type the bean threw.
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.RepositoryException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex) {
			ejsSupport.setUncheckedException(ex);
		}
		catch (hcm.lib.exception.LDException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (Throwable ex) {
			// Any other exception or error is marked unchecked for the container. It reaches the
			// client as a RemoteException with a fixed message and the original as its cause.
			ejsSupport.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception", ex);
		}
		finally {
			// postInvoke runs after success and after every exception path. The nested finally
			// still returns the support object if postInvoke itself throws.
			try {
				container.postInvoke(this, 0, ejsSupport);
			}
			finally {
				container.putEJSDeployedSupport(ejsSupport);
			}
		}
		return result;
	}


	public String getNode(
			String context,
			String workspace,
			String absPath)
			throws com.draledex.cms.PathNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException,
			hcm.lib.exception.LDException {

		EJSDeployedSupport ejsSupport = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;
		String result = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				jaccParms = new Object[3];
				jaccParms[0] = context;
				jaccParms[1] = workspace;
				jaccParms[2] = absPath;
			}

			// Index 1 ties this call to getNode; it must stay equal to the value passed to
			// postInvoke in the finally block.
			WorkspaceRemoteImpl beanRef = (WorkspaceRemoteImpl) container.preInvoke(this, 1, ejsSupport, jaccParms);

			result = beanRef.getNode(
				context,
				workspace,
				absPath);
		}
		catch (com.draledex.cms.PathNotFoundException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.RepositoryException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex) {
			ejsSupport.setUncheckedException(ex);
		}
		catch (hcm.lib.exception.LDException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (Throwable ex) {
			ejsSupport.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception", ex);
		}
		finally {
			try {
				container.postInvoke(this, 1, ejsSupport);
			}
			finally {
				container.putEJSDeployedSupport(ejsSupport);
			}
		}
		return result;
	}


	/**
	 * Follows the same protocol as getItem with index 2. The uuid is the third JACC argument, and
	 * ItemNotFoundException takes the place of PathNotFoundException among the rethrown checked
	 * types.
	 */
	public String getNodeByUUID(
			String context,
			String workspaceName,
			String uuid)
			throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException,
			hcm.lib.exception.LDException {

		EJSDeployedSupport ejsSupport = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;
		String result = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				jaccParms = new Object[3];
				jaccParms[0] = context;
				jaccParms[1] = workspaceName;
				jaccParms[2] = uuid;
			}

			WorkspaceRemoteImpl beanRef = (WorkspaceRemoteImpl) container.preInvoke(this, 2, ejsSupport, jaccParms);

			result = beanRef.getNodeByUUID(
				context,
				workspaceName,
				uuid);
		}
		catch (com.draledex.cms.ItemNotFoundException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.RepositoryException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex) {
			ejsSupport.setUncheckedException(ex);
		}
		catch (hcm.lib.exception.LDException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (Throwable ex) {
			ejsSupport.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception", ex);
		}
		finally {
			try {
				container.postInvoke(this, 2, ejsSupport);
			}
			finally {
				container.putEJSDeployedSupport(ejsSupport);
			}
		}
		return result;
	}


	public String getProperty(
			String context,
			String workspace,
			String absPath)
			throws com.draledex.cms.PathNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException,
			hcm.lib.exception.LDException {

		EJSDeployedSupport ejsSupport = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;
		String result = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				jaccParms = new Object[3];
				jaccParms[0] = context;
				jaccParms[1] = workspace;
				jaccParms[2] = absPath;
			}

			// Index 3 marks getProperty. The argument layout and exception handling match getItem,
			// so a change to one of these three-path methods usually applies to all of them.
			WorkspaceRemoteImpl beanRef = (WorkspaceRemoteImpl) container.preInvoke(this, 3, ejsSupport, jaccParms);

			result = beanRef.getProperty(
				context,
				workspace,
				absPath);
		}
		catch (com.draledex.cms.PathNotFoundException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.RepositoryException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex) {
			ejsSupport.setUncheckedException(ex);
		}
		catch (hcm.lib.exception.LDException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (Throwable ex) {
			ejsSupport.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception", ex);
		}
		finally {
			try {
				container.postInvoke(this, 3, ejsSupport);
			}
			finally {
				container.putEJSDeployedSupport(ejsSupport);
			}
		}
		return result;
	}


	public String getRootNode(
			String context,
			String workspace)
			throws com.draledex.cms.RepositoryException,
			java.rmi.RemoteException,
			hcm.lib.exception.LDException {

		EJSDeployedSupport ejsSupport = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;
		String result = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				// Only two arguments exist, so the JACC array has length 2, holding the context in
				// slot 0 and the workspace in slot 1.
				jaccParms = new Object[2];
				jaccParms[0] = context;
				jaccParms[1] = workspace;
			}

			// Index 4 marks getRootNode. PathNotFoundException is not declared here, so only
			// RepositoryException and LDException are rethrown as checked.
			WorkspaceRemoteImpl beanRef = (WorkspaceRemoteImpl) container.preInvoke(this, 4, ejsSupport, jaccParms);

			result = beanRef.getRootNode(
				context,
				workspace);
		}
		catch (com.draledex.cms.RepositoryException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex) {
			ejsSupport.setUncheckedException(ex);
		}
		catch (hcm.lib.exception.LDException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (Throwable ex) {
			ejsSupport.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception", ex);
		}
		finally {
			try {
				container.postInvoke(this, 4, ejsSupport);
			}
			finally {
				container.putEJSDeployedSupport(ejsSupport);
			}
		}
		return result;
	}


	public String[] getAccessibleWorkspaceNames(String context)
			throws com.draledex.cms.RepositoryException,
			java.rmi.RemoteException,
			hcm.lib.exception.LDException {

		EJSDeployedSupport ejsSupport = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;
		// Typed as an array to match the bean's return, and null until the delegate call succeeds.
		String[] result = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				jaccParms = new Object[1];
				jaccParms[0] = context;
			}

			// Index 5 marks getAccessibleWorkspaceNames, whose only JACC argument is the context
			// string.
			WorkspaceRemoteImpl beanRef = (WorkspaceRemoteImpl) container.preInvoke(this, 5, ejsSupport, jaccParms);

			result = beanRef.getAccessibleWorkspaceNames(context);
		}
		catch (com.draledex.cms.RepositoryException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex) {
			ejsSupport.setUncheckedException(ex);
		}
		catch (hcm.lib.exception.LDException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (Throwable ex) {
			ejsSupport.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception", ex);
		}
		finally {
			try {
				container.postInvoke(this, 5, ejsSupport);
			}
			finally {
				container.putEJSDeployedSupport(ejsSupport);
			}
		}
		return result;
	}


	public void clone(
			String context,
			String srcWorkspace,
			String destWorkspace,
			String srcAbsPath,
			String destAbsPath,
			boolean removeExisting)
			throws com.draledex.cms.NoSuchWorkspaceException,
			com.draledex.cms.nodetype.ConstraintViolationException,
			com.draledex.cms.version.VersionException,
			com.draledex.cms.AccessDeniedException,
			com.draledex.cms.PathNotFoundException,
			com.draledex.cms.ItemExistsException,
			com.draledex.cms.lock.LockException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException,
			hcm.lib.exception.LDException {

		EJSDeployedSupport ejsSupport = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				// Six slots, one per parameter in declaration order, with removeExisting last.
				jaccParms = new Object[6];
				jaccParms[0] = context;
				jaccParms[1] = srcWorkspace;
				jaccParms[2] = destWorkspace;
				jaccParms[3] = srcAbsPath;
				jaccParms[4] = destAbsPath;
				// The boolean is boxed because the JACC array holds objects; removeExisting=true
				// becomes a Boolean wrapping true in slot 5.
				jaccParms[5] = new Boolean(removeExisting);
			}

			// Index 6 marks clone. The method returns nothing, so no result variable is kept.
			WorkspaceRemoteImpl beanRef = (WorkspaceRemoteImpl) container.preInvoke(this, 6, ejsSupport, jaccParms);

			beanRef.clone(
				context,
				srcWorkspace,
				destWorkspace,
				srcAbsPath,
				destAbsPath,
				removeExisting);
		}
		catch (com.draledex.cms.NoSuchWorkspaceException ex) {
			// Each declared checked type has its own record-and-rethrow catch. If a new checked
			// exception is added to the bean method, it needs a catch here placed before any catch
			// for its superclass, because Java rejects a subclass catch that follows its
			// superclass.
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.nodetype.ConstraintViolationException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.version.VersionException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.AccessDeniedException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.PathNotFoundException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.ItemExistsException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.lock.LockException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.RepositoryException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex) {
			ejsSupport.setUncheckedException(ex);
		}
		catch (hcm.lib.exception.LDException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (Throwable ex) {
			ejsSupport.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception", ex);
		}
		finally {
			try {
				container.postInvoke(this, 6, ejsSupport);
			}
			finally {
				container.putEJSDeployedSupport(ejsSupport);
			}
		}
	}


	public void copy(
			String context,
			String srcWorkspace,
			String destWorkspace,
			String srcAbsPath,
			String destAbsPath)
			throws com.draledex.cms.NoSuchWorkspaceException,
			com.draledex.cms.nodetype.ConstraintViolationException,
			com.draledex.cms.version.VersionException,
			com.draledex.cms.AccessDeniedException,
			com.draledex.cms.PathNotFoundException,
			com.draledex.cms.ItemExistsException,
			com.draledex.cms.lock.LockException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException,
			hcm.lib.exception.LDException {

		EJSDeployedSupport ejsSupport = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				// Five slots, the same as clone without the removeExisting flag.
				jaccParms = new Object[5];
				jaccParms[0] = context;
				jaccParms[1] = srcWorkspace;
				jaccParms[2] = destWorkspace;
				jaccParms[3] = srcAbsPath;
				jaccParms[4] = destAbsPath;
			}

			// Index 7 marks copy; the catch list repeats clone's eight checked types plus
			// LDException.
			WorkspaceRemoteImpl beanRef = (WorkspaceRemoteImpl) container.preInvoke(this, 7, ejsSupport, jaccParms);

			beanRef.copy(
				context,
				srcWorkspace,
				destWorkspace,
				srcAbsPath,
				destAbsPath);
		}
		catch (com.draledex.cms.NoSuchWorkspaceException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.nodetype.ConstraintViolationException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.version.VersionException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.AccessDeniedException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.PathNotFoundException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.ItemExistsException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.lock.LockException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.RepositoryException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex) {
			ejsSupport.setUncheckedException(ex);
		}
		catch (hcm.lib.exception.LDException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (Throwable ex) {
			ejsSupport.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception", ex);
		}
		finally {
			try {
				container.postInvoke(this, 7, ejsSupport);
			}
			finally {
				container.putEJSDeployedSupport(ejsSupport);
			}
		}
	}


	public void importXML(
			String context,
			String workspace,
			String parentAbsPath,
			String xml,
			int uuidBehavior)
			throws java.io.IOException,
			com.draledex.cms.PathNotFoundException,
			com.draledex.cms.ItemExistsException,
			com.draledex.cms.nodetype.ConstraintViolationException,
			com.draledex.cms.InvalidSerializedDataException,
			com.draledex.cms.lock.LockException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException,
			hcm.lib.exception.LDException {

		EJSDeployedSupport ejsSupport = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				jaccParms = new Object[5];
				jaccParms[0] = context;
				jaccParms[1] = workspace;
				jaccParms[2] = parentAbsPath;
				jaccParms[3] = xml;
				// The int is boxed to Integer for the object array; uuidBehavior 1 is stored as an
				// Integer holding 1 in slot 4.
				jaccParms[4] = new Integer(uuidBehavior);
			}

			// Index 8 marks importXML, which carries the XML document as a plain string argument.
			WorkspaceRemoteImpl beanRef = (WorkspaceRemoteImpl) container.preInvoke(this, 8, ejsSupport, jaccParms);

			beanRef.importXML(
				context,
				workspace,
				parentAbsPath,
				xml,
				uuidBehavior);
		}
		catch (java.rmi.RemoteException ex) {
			ejsSupport.setUncheckedException(ex);
		}
		catch (java.io.IOException ex) {
			// This catch comes after the RemoteException catch because java.rmi.RemoteException
			// extends IOException, and reversing the two would not compile.
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.PathNotFoundException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.ItemExistsException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.nodetype.ConstraintViolationException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.InvalidSerializedDataException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.lock.LockException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.RepositoryException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (hcm.lib.exception.LDException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (Throwable ex) {
			ejsSupport.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception", ex);
		}
		finally {
			try {
				container.postInvoke(this, 8, ejsSupport);
			}
			finally {
				container.putEJSDeployedSupport(ejsSupport);
			}
		}
	}


	public void move(
			String context,
			String workspace,
			String srcAbsPath,
			String destAbsPath)
			throws com.draledex.cms.nodetype.ConstraintViolationException,
			com.draledex.cms.version.VersionException,
			com.draledex.cms.AccessDeniedException,
			com.draledex.cms.PathNotFoundException,
			com.draledex.cms.ItemExistsException,
			com.draledex.cms.lock.LockException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException,
			hcm.lib.exception.LDException {

		EJSDeployedSupport ejsSupport = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				// Four slots for one workspace with source and destination paths; unlike copy
				// there is no second workspace argument.
				jaccParms = new Object[4];
				jaccParms[0] = context;
				jaccParms[1] = workspace;
				jaccParms[2] = srcAbsPath;
				jaccParms[3] = destAbsPath;
			}

			// Index 9 marks move, whose checked types match copy's except that
			// NoSuchWorkspaceException is not declared.
			WorkspaceRemoteImpl beanRef = (WorkspaceRemoteImpl) container.preInvoke(this, 9, ejsSupport, jaccParms);

			beanRef.move(
				context,
				workspace,
				srcAbsPath,
				destAbsPath);
		}
		catch (com.draledex.cms.nodetype.ConstraintViolationException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.version.VersionException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.AccessDeniedException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.PathNotFoundException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.ItemExistsException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.lock.LockException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.RepositoryException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex) {
			ejsSupport.setUncheckedException(ex);
		}
		catch (hcm.lib.exception.LDException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (Throwable ex) {
			ejsSupport.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception", ex);
		}
		finally {
			try {
				container.postInvoke(this, 9, ejsSupport);
			}
			finally {
				container.putEJSDeployedSupport(ejsSupport);
			}
		}
	}


	public void restore(
			String context,
			String workspace,
			com.draledex.cms.info.node.VersionInfo[] versioninfos,
			boolean removeExisting)
			throws com.draledex.cms.ItemExistsException,
			com.draledex.cms.UnsupportedRepositoryOperationException,
			com.draledex.cms.version.VersionException,
			com.draledex.cms.lock.LockException,
			com.draledex.cms.InvalidItemStateException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException,
			hcm.lib.exception.LDException {

		EJSDeployedSupport ejsSupport = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				jaccParms = new Object[4];
				jaccParms[0] = context;
				jaccParms[1] = workspace;
				// The VersionInfo array is stored as a single element and is not spread into
				// separate slots, so slot 2 holds the whole array.
				jaccParms[2] = versioninfos;
				// Boxed like clone's flag, because the JACC array holds only objects.
				jaccParms[3] = new Boolean(removeExisting);
			}

			// Index 10 marks restore, the last of the eleven indices. A new method added to this
			// wrapper would take the next unused value in both its preInvoke and postInvoke calls.
			WorkspaceRemoteImpl beanRef = (WorkspaceRemoteImpl) container.preInvoke(this, 10, ejsSupport, jaccParms);

			beanRef.restore(
				context,
				workspace,
				versioninfos,
				removeExisting);
		}
		catch (com.draledex.cms.ItemExistsException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.UnsupportedRepositoryOperationException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.version.VersionException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.lock.LockException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.InvalidItemStateException ex) {
			// InvalidItemStateException and UnsupportedRepositoryOperationException are rethrown
			// as checked only in restore; the other methods have no catch for them.
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (com.draledex.cms.RepositoryException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex) {
			ejsSupport.setUncheckedException(ex);
		}
		catch (hcm.lib.exception.LDException ex) {
			ejsSupport.setCheckedException(ex);
			throw ex;
		}
		catch (Throwable ex) {
			ejsSupport.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception", ex);
		}
		finally {
			try {
				// The index here must match the one given to preInvoke in this method, as in every
				// other method of the class.
				container.postInvoke(this, 10, ejsSupport);
			}
			finally {
				container.putEJSDeployedSupport(ejsSupport);
			}
		}
	}

}
