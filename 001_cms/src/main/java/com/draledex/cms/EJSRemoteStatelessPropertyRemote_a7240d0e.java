/*
 * Exposes the PropertyRemote operations to remote callers by routing each call through the EJB
 * container to a PropertyRemoteImpl bean. Every method runs the same sequence: borrow an
 * EJSDeployedSupport, build an argument array only when the container reports that JACC needs EJB
 * arguments, call preInvoke to obtain the bean, delegate, record any exception on the support
 * object, then call postInvoke and return the support object. The only shared state is the
 * inherited container field. Each method passes its own constant index, 0 through 27, to both
 * preInvoke and postInvoke, and the two calls inside one method always use the same value.
 */
package com.draledex.cms;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.draledex.cms.lock.LockException;
import com.draledex.cms.nodetype.ConstraintViolationException;
import com.draledex.cms.version.VersionException;

import hcm.lib.exception.LDException;

import java.rmi.RemoteException;
import java.util.Calendar;

/**
 * <p>Remote wrapper implementing the PropertyRemote interface.</p>
 * 
 * <p>Each method passes its arguments to the container for authorization,
 * obtains the bean instance through preInvoke, delegates the call to it and
 * always releases the invocation through postInvoke.</p>
 */
public class EJSRemoteStatelessPropertyRemote_a7240d0e extends EJSWrapper implements PropertyRemote
{

	/**
	 * Only runs EJSWrapper's constructor; nothing here sets the inherited container field that
	 * every method below relies on.
	 */
	public EJSRemoteStatelessPropertyRemote_a7240d0e()
			throws java.rmi.RemoteException
	{
		super();
	}

	/**
	 * Returns the boolean produced by PropertyRemoteImpl.getBoolean under container index 0;
	 * context, workspaceName and propertyInfo are passed unchanged both to the authorization array
	 * and to the bean.
	 */
	@Override
	public boolean getBoolean(String context, String workspaceName,
			String propertyInfo) throws PathNotFoundException,
			ValueFormatException, RepositoryException, RemoteException, LDException {
		// Taken before the try so that the finally block can always hand it back; it carries the
		// exception recorded by the catch clauses through to postInvoke.
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		// Stays null unless the container asks for EJB arguments, so preInvoke receives null
		// whenever argument-level authorization is not in effect.
		Object[] jaccParms = null;
		boolean result = false;
		try {
			// Slots follow the bean method's parameter order, here three strings in slots 0 to 2;
			// reordering them would show the authorization check the wrong values.
			if (container.doesJaccNeedsEJBArguments(this)) {				
				jaccParms = new Object[3];
				jaccParms[0] = context;
				jaccParms[1] = workspaceName;
				jaccParms[2] = propertyInfo;

			}

			// Index 0 must match the postInvoke call below; preInvoke returns the bean instance to
			// call, and the cast expects the container to supply a PropertyRemoteImpl.
			PropertyRemoteImpl beanRef = (PropertyRemoteImpl) container
					.preInvoke(this, 0, s, jaccParms);

			result = beanRef.getBoolean(context, workspaceName, propertyInfo);
		} catch (PathNotFoundException ex) {
			// Checked exceptions that the interface declares are marked as checked on the support
			// object and rethrown as-is, so the client receives the same type the bean threw.
			s.setCheckedException(ex);
			throw ex;
		} catch (ValueFormatException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (LDException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ex) {
			// Anything not matched above, such as a RuntimeException or Error from the bean or
			// from preInvoke, is marked unchecked and reaches the client as a RemoteException
			// whose cause is the original throwable.
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		} finally {
			// The nested try makes putEJSDeployedSupport run even when postInvoke throws, so the
			// support object is returned to the container on every path.
			try {
				container.postInvoke(this, 0, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		// Read only after postInvoke has finished; for example, a bean result of true is returned
		// as true once the container has closed the invocation.
		return result;
	}

	/**
	 * Same sequence as getBoolean but under index 1, returning the bean's double for the property.
	 */
	@Override
	public double getDouble(String context, String workspaceName,
			String propertyInfo) throws PathNotFoundException,
			ValueFormatException, RepositoryException, RemoteException, LDException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;
		double result = 0;
		try {
			// The three strings go into the array in parameter order, matching what the bean
			// method receives.
			if (container.doesJaccNeedsEJBArguments(this)) {				
				jaccParms = new Object[3];
				jaccParms[0] = context;
				jaccParms[1] = workspaceName;
				jaccParms[2] = propertyInfo;

			}

			// Index 1 is reused in the postInvoke call in the finally block; changing one without
			// the other would pair the wrong method with the invocation.
			PropertyRemoteImpl beanRef = (PropertyRemoteImpl) container
					.preInvoke(this, 1, s, jaccParms);

			result = beanRef.getDouble(context, workspaceName, propertyInfo);
		} catch (PathNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (ValueFormatException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (LDException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ex) {
			// An unchecked failure here is marked on the support object before wrapping, so
			// postInvoke sees it when it runs in the finally block.
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				// Runs after the bean call completes or fails, before the double is returned.
				container.postInvoke(this, 1, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	/**
	 * Returns the bean's depth for the item under index 2; the item argument is named itemInfo
	 * rather than propertyInfo, but it is passed the same way.
	 */
	@Override
	public int getDepth(String context, String workspace, String itemInfo)
			throws RepositoryException, RemoteException, LDException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;
		int result = 0;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {				
				jaccParms = new Object[3];
				jaccParms[0] = context;
				jaccParms[1] = workspace;
				jaccParms[2] = itemInfo;

			}

			// Index 2 identifies this method to the container in both preInvoke and postInvoke.
			PropertyRemoteImpl beanRef = (PropertyRemoteImpl) container
					.preInvoke(this, 2, s, jaccParms);

			result = beanRef.getDepth(context, workspace, itemInfo);
		} catch (RepositoryException ex) {
			// Only RepositoryException and LDException are declared as checked here, so there is
			// no path-not-found clause as in the value getters.
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (LDException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				// Closes the invocation opened by preInvoke with the same index 2 before the depth
				// is returned.
				container.postInvoke(this, 2, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	/**
	 * Returns the bean's int type code for the property under index 3; the wrapper passes the code
	 * through without interpreting it.
	 */
	@Override
	public int getType(String context, String workspaceName, String propertyInfo)
			throws PathNotFoundException, RepositoryException, RemoteException, LDException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;
		int result = 0;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {				
				jaccParms = new Object[3];
				jaccParms[0] = context;
				jaccParms[1] = workspaceName;
				jaccParms[2] = propertyInfo;

			}

			// preInvoke with index 3 supplies the bean; the array is null unless JACC needs the
			// arguments.
			PropertyRemoteImpl beanRef = (PropertyRemoteImpl) container
					.preInvoke(this, 3, s, jaccParms);

			result = beanRef.getType(context, workspaceName, propertyInfo);
		} catch (PathNotFoundException ex) {
			// PathNotFoundException and RepositoryException are both recorded as checked and
			// rethrown unchanged.
			s.setCheckedException(ex);
			throw ex;
		} catch (RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (LDException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				// Same index 3 as preInvoke, paired so the container can close this specific
				// invocation.
				container.postInvoke(this, 3, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	/**
	 * Returns the ancestor string reported by the bean for the given depth, under index 4; it is
	 * the first method here that carries a primitive argument into the authorization array.
	 */
	@Override
	public String getAncestor(String context, String workspace, String itemInfo,
			int depth) throws ItemNotFoundException, AccessDeniedException,
			RepositoryException, RemoteException, LDException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;
		String result = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {				
				// Four slots because the depth is authorized along with the three strings.
				jaccParms = new Object[4];
				jaccParms[0] = context;
				jaccParms[1] = workspace;
				jaccParms[2] = itemInfo;
				// The int is boxed because the array holds objects; for example, depth 2 is stored
				// as Integer 2 in slot 3.
				jaccParms[3] = new java.lang.Integer(depth);

			}

			PropertyRemoteImpl beanRef = (PropertyRemoteImpl) container
					.preInvoke(this, 4, s, jaccParms);

			result = beanRef.getAncestor(context, workspace, itemInfo, depth);
		} catch (ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (AccessDeniedException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (LDException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				// Index 4 matches the preInvoke call above.
				container.postInvoke(this, 4, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	/**
	 * Returns the string the bean gives for the item's next sibling under index 5, with the
	 * standard three-string argument array.
	 */
	@Override
	public String getNextSibling(String context, String workspace,
			String itemInfo) throws PathNotFoundException,
			RepositoryException, RemoteException, LDException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;
		String result = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {				
				jaccParms = new Object[3];
				jaccParms[0] = context;
				jaccParms[1] = workspace;
				jaccParms[2] = itemInfo;

			}

			// Index 5 for both container calls.
			PropertyRemoteImpl beanRef = (PropertyRemoteImpl) container
					.preInvoke(this, 5, s, jaccParms);

			result = beanRef.getNextSibling(context, workspace, itemInfo);
		} catch (PathNotFoundException ex) {
			// A missing path is reported to the caller as PathNotFoundException and recorded as
			// checked before being rethrown.
			s.setCheckedException(ex);
			throw ex;
		} catch (RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (LDException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this, 5, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	/**
	 * Returns the bean's parent string for the item under index 6, declaring the same checked
	 * exceptions as getAncestor.
	 */
	@Override
	public String getParent(String context, String workspace, String itemInfo)
			throws ItemNotFoundException, AccessDeniedException,
			RepositoryException, RemoteException, LDException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;
		String result = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {				
				jaccParms = new Object[3];
				jaccParms[0] = context;
				jaccParms[1] = workspace;
				jaccParms[2] = itemInfo;

			}

			// Index 6 is unique to this method and reused in postInvoke below.
			PropertyRemoteImpl beanRef = (PropertyRemoteImpl) container
					.preInvoke(this, 6, s, jaccParms);

			result = beanRef.getParent(context, workspace, itemInfo);
		} catch (ItemNotFoundException ex) {
			// Item and access failures are recorded as checked so they travel to the client
			// unchanged rather than as RemoteException.
			s.setCheckedException(ex);
			throw ex;
		} catch (AccessDeniedException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (LDException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this, 6, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	/**
	 * Returns the bean's path string for the item under index 7; like getDepth it declares no
	 * path-not-found exception.
	 */
	@Override
	public String getPath(String context, String workspace, String itemInfo)
			throws RepositoryException, RemoteException, LDException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;
		String result = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {				
				jaccParms = new Object[3];
				jaccParms[0] = context;
				jaccParms[1] = workspace;
				jaccParms[2] = itemInfo;

			}

			// Index 7 ties this invocation to its postInvoke call.
			PropertyRemoteImpl beanRef = (PropertyRemoteImpl) container
					.preInvoke(this, 7, s, jaccParms);

			result = beanRef.getPath(context, workspace, itemInfo);
		} catch (RepositoryException ex) {
			// RepositoryException is the only repository-level checked type declared here, so any
			// subtype thrown by the bean is also caught by this clause.
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (LDException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this, 7, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	/**
	 * Returns the bean's previous-sibling string under index 8, mirroring getNextSibling with a
	 * different index.
	 */
	@Override
	public String getPreviousSibling(String context, String workspace,
			String itemInfo) throws PathNotFoundException,
			RepositoryException, RemoteException, LDException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;
		String result = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {				
				jaccParms = new Object[3];
				jaccParms[0] = context;
				jaccParms[1] = workspace;
				jaccParms[2] = itemInfo;

			}

			// Index 8 is also used by postInvoke in the finally block.
			PropertyRemoteImpl beanRef = (PropertyRemoteImpl) container
					.preInvoke(this, 8, s, jaccParms);

			result = beanRef.getPreviousSibling(context, workspace, itemInfo);
		} catch (PathNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (LDException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this, 8, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	/**
	 * Returns the bean's definition string for the property under index 9.
	 */
	@Override
	public String getDefinition(String context, String workspaceName,
			String propertyInfo) throws PathNotFoundException,
			RepositoryException, RemoteException, LDException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;
		String result = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {				
				jaccParms = new Object[3];
				jaccParms[0] = context;
				jaccParms[1] = workspaceName;
				jaccParms[2] = propertyInfo;

			}

			// Index 9 for both container calls; the cast again expects a PropertyRemoteImpl
			// instance.
			PropertyRemoteImpl beanRef = (PropertyRemoteImpl) container
					.preInvoke(this, 9, s, jaccParms);

			result = beanRef.getDefinition(context, workspaceName, propertyInfo);
		} catch (PathNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (LDException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this, 9, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	/**
	 * Returns the string the bean gives for the next property under index 10.
	 */
	@Override
	public String getNextProperty(String context, String workspace,
			String propertyInfo) throws PathNotFoundException,
			RepositoryException, RemoteException, LDException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;
		String result = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {				
				jaccParms = new Object[3];
				jaccParms[0] = context;
				jaccParms[1] = workspace;
				jaccParms[2] = propertyInfo;

			}

			// Index 10 pairs this preInvoke with the postInvoke below.
			PropertyRemoteImpl beanRef = (PropertyRemoteImpl) container
					.preInvoke(this, 10, s, jaccParms);

			result = beanRef.getNextProperty(context, workspace, propertyInfo);
		} catch (PathNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (LDException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this, 10, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	/**
	 * Returns the bean's node string for the property under index 11; unlike getParent it also
	 * declares ValueFormatException.
	 */
	@Override
	public String getNode(String context, String workspaceName,
			String propertyInfo) throws PathNotFoundException,
			ValueFormatException, RepositoryException, RemoteException, LDException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;
		String result = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {				
				jaccParms = new Object[3];
				jaccParms[0] = context;
				jaccParms[1] = workspaceName;
				jaccParms[2] = propertyInfo;

			}

			// Index 11 for this method's invocation.
			PropertyRemoteImpl beanRef = (PropertyRemoteImpl) container
					.preInvoke(this, 11, s, jaccParms);

			result = beanRef.getNode(context, workspaceName, propertyInfo);
		} catch (PathNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (ValueFormatException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (LDException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this, 11, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	/**
	 * Returns the bean's stream result as a String under index 12; the wrapper passes it through
	 * unchanged.
	 */
	@Override
	public String getStream(String context, String workspaceName,
			String propertyInfo) throws PathNotFoundException,
			ValueFormatException, RepositoryException, RemoteException, LDException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;
		String result = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {				
				jaccParms = new Object[3];
				jaccParms[0] = context;
				jaccParms[1] = workspaceName;
				jaccParms[2] = propertyInfo;

			}

			// Index 12 is reused in postInvoke.
			PropertyRemoteImpl beanRef = (PropertyRemoteImpl) container
					.preInvoke(this, 12, s, jaccParms);

			result = beanRef.getStream(context, workspaceName, propertyInfo);
		} catch (PathNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (ValueFormatException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (LDException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this, 12, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	/**
	 * Returns the bean's string value for the property under index 13.
	 */
	@Override
	public String getString(String context, String workspaceName,
			String propertyInfo) throws PathNotFoundException,
			ValueFormatException, RepositoryException, RemoteException, LDException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;
		String result = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {				
				jaccParms = new Object[3];
				jaccParms[0] = context;
				jaccParms[1] = workspaceName;
				jaccParms[2] = propertyInfo;

			}

			// Index 13 for both container calls.
			PropertyRemoteImpl beanRef = (PropertyRemoteImpl) container
					.preInvoke(this, 13, s, jaccParms);

			result = beanRef.getString(context, workspaceName, propertyInfo);
		} catch (PathNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (ValueFormatException ex) {
			// A value that cannot be produced in the requested form reaches the caller as
			// ValueFormatException, recorded as checked.
			s.setCheckedException(ex);
			throw ex;
		} catch (RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (LDException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this, 13, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	/**
	 * Returns the bean's getValue string under index 14, with the same exception list as
	 * getString.
	 */
	@Override
	public String getValue(String context, String workspaceName,
			String propertyInfo) throws PathNotFoundException,
			ValueFormatException, RepositoryException, RemoteException, LDException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;
		String result = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {				
				jaccParms = new Object[3];
				jaccParms[0] = context;
				jaccParms[1] = workspaceName;
				jaccParms[2] = propertyInfo;

			}

			// Index 14 identifies this call to the container.
			PropertyRemoteImpl beanRef = (PropertyRemoteImpl) container
					.preInvoke(this, 14, s, jaccParms);

			result = beanRef.getValue(context, workspaceName, propertyInfo);
		} catch (PathNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (ValueFormatException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (LDException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this, 14, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	/**
	 * Returns the bean's Calendar for the property under index 15; result starts null and holds
	 * whatever reference the bean returns.
	 */
	@Override
	public Calendar getDate(String context, String workspaceName,
			String propertyInfo) throws PathNotFoundException,
			ValueFormatException, RepositoryException, RemoteException, LDException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;
		Calendar result = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {				
				jaccParms = new Object[3];
				jaccParms[0] = context;
				jaccParms[1] = workspaceName;
				jaccParms[2] = propertyInfo;

			}

			// Index 15 for both preInvoke and postInvoke.
			PropertyRemoteImpl beanRef = (PropertyRemoteImpl) container
					.preInvoke(this, 15, s, jaccParms);

			result = beanRef.getDate(context, workspaceName, propertyInfo);
		} catch (PathNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (ValueFormatException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (LDException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this, 15, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	/**
	 * Returns the bean's long length for the property under index 16.
	 */
	@Override
	public long getLength(String context, String workspaceName,
			String propertyInfo) throws PathNotFoundException,
			ValueFormatException, RepositoryException, RemoteException, LDException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;
		long result = 0;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {				
				jaccParms = new Object[3];
				jaccParms[0] = context;
				jaccParms[1] = workspaceName;
				jaccParms[2] = propertyInfo;

			}

			// Index 16 pairs this invocation with its postInvoke.
			PropertyRemoteImpl beanRef = (PropertyRemoteImpl) container
					.preInvoke(this, 16, s, jaccParms);

			result = beanRef.getLength(context, workspaceName, propertyInfo);
		} catch (PathNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (ValueFormatException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (LDException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this, 16, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	/**
	 * Returns the bean's long value for the property under index 17, sharing getLength's exception
	 * list.
	 */
	@Override
	public long getLong(String context, String workspaceName, String propertyInfo)
			throws PathNotFoundException, ValueFormatException, RepositoryException, RemoteException, LDException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;
		long result = 0;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {				
				jaccParms = new Object[3];
				jaccParms[0] = context;
				jaccParms[1] = workspaceName;
				jaccParms[2] = propertyInfo;

			}

			// Index 17 for both container calls.
			PropertyRemoteImpl beanRef = (PropertyRemoteImpl) container
					.preInvoke(this, 17, s, jaccParms);

			result = beanRef.getLong(context, workspaceName, propertyInfo);
		} catch (PathNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (ValueFormatException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (LDException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this, 17, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	/**
	 * Returns the array of lengths produced by the bean under index 18; a null from the bean is
	 * passed through as null.
	 */
	@Override
	public long[] getLengths(String context, String workspaceName,
			String propertyInfo) throws PathNotFoundException,
			ValueFormatException, RepositoryException, RemoteException, LDException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;
		long[] result = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {				
				jaccParms = new Object[3];
				jaccParms[0] = context;
				jaccParms[1] = workspaceName;
				jaccParms[2] = propertyInfo;

			}

			// Index 18 ties this invocation to its postInvoke call.
			PropertyRemoteImpl beanRef = (PropertyRemoteImpl) container
					.preInvoke(this, 18, s, jaccParms);

			result = beanRef.getLengths(context, workspaceName, propertyInfo);
		} catch (PathNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (ValueFormatException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (LDException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this, 18, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	/**
	 * Delegates refresh to the bean under index 19 and returns nothing; the keepChanges flag goes
	 * unchanged to both the authorization array and the bean.
	 */
	@Override
	public void refresh(String context, String workspace, String itemInfo, boolean keepChanges)
			throws InvalidItemStateException, RepositoryException, RemoteException, LDException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {				
				jaccParms = new Object[4];
				jaccParms[0] = context;
				jaccParms[1] = workspace;
				jaccParms[2] = itemInfo;
				// The boolean is boxed for the object array; for example, keepChanges false is
				// stored as Boolean false in slot 3.
				jaccParms[3] = new java.lang.Boolean(keepChanges);

			}

			PropertyRemoteImpl beanRef = (PropertyRemoteImpl) container
					.preInvoke(this, 19, s, jaccParms);

			beanRef.refresh(context, workspace, itemInfo, keepChanges);
		} catch (InvalidItemStateException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (LDException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				// Index 19 matches preInvoke; as a void method nothing remains to do after this
				// cleanup.
				container.postInvoke(this, 19, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
	}

	/**
	 * Delegates removal of the item to the bean under index 20, surfacing version, lock and
	 * constraint failures as their own checked types.
	 */
	@Override
	public void remove(String context, String workspace, String itemInfo)
			throws VersionException, LockException, ConstraintViolationException,
			RepositoryException, RemoteException, LDException
	{
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this)) {				
				jaccParms = new Object[3];
				jaccParms[0] = context;
				jaccParms[1] = workspace;
				jaccParms[2] = itemInfo;

			}

			// Index 20 for both container calls; the array is null when JACC does not need
			// arguments.
			PropertyRemoteImpl beanRef = (PropertyRemoteImpl)container.preInvoke(this, 20, s, jaccParms);

			beanRef.remove(context, workspace, itemInfo);
		}
		catch(VersionException ex)
		{
			s.setCheckedException(ex);
			throw ex;
		}
		catch(com.draledex.cms.lock.LockException ex)
		{
			// The lock exception is the one from the lock package, imported above, recorded as
			// checked and rethrown unchanged.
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
		catch(java.rmi.RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch(LDException ex)
		{
			s.setCheckedException(ex);
			throw ex;
		}
		catch(Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		}
		finally
		{
			try
			{
				// Closes the invocation with index 20 before the void method returns.
				container.postInvoke(this, 20, s);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
	}

	/**
	 * Delegates save of the item to the bean under index 21; it declares the longest list of
	 * checked exceptions in this wrapper, each rethrown as its own type.
	 */
	@Override
	public void save(String context, String workspace, String itemInfo)
			throws AccessDeniedException, ConstraintViolationException,
			InvalidItemStateException, ReferentialIntegrityException,
			VersionException, LockException, RepositoryException, RemoteException, LDException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {				
				jaccParms = new Object[3];
				jaccParms[0] = context;
				jaccParms[1] = workspace;
				jaccParms[2] = itemInfo;

			}

			// Index 21 is reused in postInvoke.
			PropertyRemoteImpl beanRef = (PropertyRemoteImpl) container
					.preInvoke(this, 21, s, jaccParms);

			beanRef.save(context, workspace, itemInfo);
		} catch (AccessDeniedException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (ConstraintViolationException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (InvalidItemStateException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (ReferentialIntegrityException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (VersionException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.lock.LockException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (LDException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this, 21, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
	}

	/**
	 * First of five setValue overloads; this one stores a boolean under index 22, and the distinct
	 * indices 22 to 26 are what let the container tell the same-named overloads apart.
	 */
	@Override
	public void setValue(String context, String workspaceName,
			String propertyInfo, boolean value) throws PathNotFoundException,
			ValueFormatException, VersionException, LockException,
			ConstraintViolationException, RepositoryException, RemoteException, LDException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {				
				jaccParms = new Object[4];
				jaccParms[0] = context;
				jaccParms[1] = workspaceName;
				jaccParms[2] = propertyInfo;
				// Boxed so the value can sit in the object array; for example, true is stored as
				// Boolean true in slot 3.
				jaccParms[3] = new java.lang.Boolean(value);

			}

			// Index 22 belongs to the boolean overload only.
			PropertyRemoteImpl beanRef = (PropertyRemoteImpl) container
					.preInvoke(this, 22, s, jaccParms);

			beanRef.setValue(context, workspaceName, propertyInfo, value);
		} catch (PathNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (ValueFormatException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (VersionException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.lock.LockException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (ConstraintViolationException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (LDException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this, 22, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
	}

	/**
	 * Double overload of setValue under index 23, otherwise identical to the boolean overload.
	 */
	@Override
	public void setValue(String context, String workspaceName,
			String propertyInfo, double value) throws PathNotFoundException,
			ValueFormatException, VersionException, LockException,
			ConstraintViolationException, RepositoryException, RemoteException, LDException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {				
				jaccParms = new Object[4];
				jaccParms[0] = context;
				jaccParms[1] = workspaceName;
				jaccParms[2] = propertyInfo;
				// The double is boxed for slot 3; for example, 1.5 is stored as Double 1.5.
				jaccParms[3] = new java.lang.Double(value);

			}

			// Index 23 identifies the double overload in both container calls.
			PropertyRemoteImpl beanRef = (PropertyRemoteImpl) container
					.preInvoke(this, 23, s, jaccParms);

			beanRef.setValue(context, workspaceName, propertyInfo, value);
		} catch (PathNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (ValueFormatException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (VersionException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.lock.LockException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (ConstraintViolationException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (LDException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this, 23, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
	}

	/**
	 * String overload of setValue under index 24; the string needs no boxing and goes into slot 3
	 * as-is.
	 */
	@Override
	public void setValue(String context, String workspaceName,
			String propertyInfo, String value) throws PathNotFoundException,
			ValueFormatException, VersionException, LockException,
			ConstraintViolationException, RepositoryException, RemoteException, LDException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {				
				jaccParms = new Object[4];
				jaccParms[0] = context;
				jaccParms[1] = workspaceName;
				jaccParms[2] = propertyInfo;
				jaccParms[3] = value;

			}

			// Index 24 for both container calls of the String overload.
			PropertyRemoteImpl beanRef = (PropertyRemoteImpl) container
					.preInvoke(this, 24, s, jaccParms);

			beanRef.setValue(context, workspaceName, propertyInfo, value);
		} catch (PathNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (ValueFormatException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (VersionException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.lock.LockException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (ConstraintViolationException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (LDException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this, 24, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
	}

	/**
	 * Calendar overload of setValue under index 25; slot 3 holds the same Calendar reference that
	 * is passed to the bean.
	 */
	@Override
	public void setValue(String context, String workspaceName,
			String propertyInfo, Calendar value) throws PathNotFoundException,
			ValueFormatException, VersionException, LockException,
			ConstraintViolationException, RepositoryException, RemoteException, LDException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {				
				jaccParms = new Object[4];
				jaccParms[0] = context;
				jaccParms[1] = workspaceName;
				jaccParms[2] = propertyInfo;
				jaccParms[3] = value;

			}

			// Index 25 identifies the Calendar overload.
			PropertyRemoteImpl beanRef = (PropertyRemoteImpl) container
					.preInvoke(this, 25, s, jaccParms);

			beanRef.setValue(context, workspaceName, propertyInfo, value);
		} catch (PathNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (ValueFormatException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (VersionException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.lock.LockException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (ConstraintViolationException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (LDException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this, 25, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
	}

	/**
	 * Long overload of setValue under index 26, the last of the overloads.
	 */
	@Override
	public void setValue(String context, String workspaceName,
			String propertyInfo, long value) throws PathNotFoundException,
			ValueFormatException, VersionException, LockException,
			ConstraintViolationException, RepositoryException, RemoteException, LDException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {				
				jaccParms = new Object[4];
				jaccParms[0] = context;
				jaccParms[1] = workspaceName;
				jaccParms[2] = propertyInfo;
				// The long is boxed for slot 3; for example, 42 is stored as Long 42.
				jaccParms[3] = new java.lang.Long(value);

			}

			// Index 26 for both container calls of the long overload.
			PropertyRemoteImpl beanRef = (PropertyRemoteImpl) container
					.preInvoke(this, 26, s, jaccParms);

			beanRef.setValue(context, workspaceName, propertyInfo, value);
		} catch (PathNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (ValueFormatException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (VersionException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.lock.LockException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (ConstraintViolationException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (LDException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this, 26, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
	}

	/**
	 * Sets the property from a valueInfo string under index 27, the highest index in this wrapper,
	 * with the same exception list as the setValue overloads.
	 */
	@Override
	public void setValueInfo(String context, String workspaceName,
			String propertyInfo, String valueInfo)
			throws PathNotFoundException, ValueFormatException,
			VersionException, LockException, ConstraintViolationException,
			RepositoryException, RemoteException, LDException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] jaccParms = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {				
				jaccParms = new Object[4];
				jaccParms[0] = context;
				jaccParms[1] = workspaceName;
				jaccParms[2] = propertyInfo;
				// valueInfo fills the fourth slot, after the three location strings.
				jaccParms[3] = valueInfo;

			}

			// Index 27 must also appear in the matching postInvoke below.
			PropertyRemoteImpl beanRef = (PropertyRemoteImpl) container
					.preInvoke(this, 27, s, jaccParms);

			beanRef.setValueInfo(context, workspaceName, propertyInfo, valueInfo);
		} catch (PathNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (ValueFormatException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (VersionException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.lock.LockException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (ConstraintViolationException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (LDException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				// Closes the final invocation with index 27; the nested finally still hands the
				// support object back if this call throws.
				container.postInvoke(this, 27, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
	}
}
