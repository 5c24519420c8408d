/*
 * Routes each remote call on the storage-space interface through the EJB container to a
 * RemoteStorageSpaceImplBean instance and hands the bean's result or exception back to the caller.
 * Every public method follows the same path: take an EJSDeployedSupport from the container, build
 * a JACC argument array only if the container asks for one, call preInvoke with a fixed method
 * index to get the bean, delegate with the same arguments, record any exception on the support
 * object, then run postInvoke and return the support object to the container. The method indices
 * run from 0 to 64 in the order the methods appear, and each method passes its own index to both
 * preInvoke and postInvoke. The class declares no fields; the only shared state is the container
 * inherited from EJSWrapper.
 */
package com.draledex.cms.storage.impl;

import com.ibm.ejs.container.EJSDeployedSupport;

/**
 * Implements the RemoteStorageSpaceImpl interface on top of EJSWrapper, whose container field
 * supplies every container call made below, so a caller holding this object reaches the bean only
 * after preInvoke.
 */
public class EJSRemoteStatelessRemoteStorageSpaceImpl_58a6a79e extends
		com.ibm.ejs.container.EJSWrapper implements
		com.draledex.cms.storage.impl.RemoteStorageSpaceImpl {

	/**
	 * Adds no setup beyond EJSWrapper's constructor; the wrapper needs no arguments because
	 * everything it uses per call comes from the inherited container.
	 */
	public EJSRemoteStatelessRemoteStorageSpaceImpl_58a6a79e() throws java.rmi.RemoteException {
		super();
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#hasChildNode
	 */
	public boolean hasChildNode(
			com.draledex.cms.info.Context context,
			java.lang.String nodeId) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		// Each call takes its own EJSDeployedSupport here and hands it back in the innermost
		// finally block; in between it carries this invocation's state from preInvoke through the
		// exception recording to postInvoke, so no reference to it should outlive the method.
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		// Stays null unless the container's JACC authorization needs the call arguments, so the
		// array is built only when something will read it and preInvoke otherwise receives null.
		Object[] _jacc_parms = null;

		// Starts at false so the variable is definitely assigned at the return statement, which
		// runs only after the finally block has completed.
		boolean _EJS_result = false;
		try {
			// Arguments go in in parameter order, context first, so an authorization check reading
			// by position sees the same layout as the bean method's parameter list.
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				_jacc_parms[1] = nodeId;
			}
			// preInvoke with index 0 opens the invocation for hasChildNode and returns the bean
			// instance to call; if it throws, the bean is not reached, the failure goes through
			// the same catch branches as a bean failure, and postInvoke still runs in the finally
			// block.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							0, s,
							_jacc_parms);
			// The bean gets the caller's arguments unchanged; its boolean is held in _EJS_result
			// until the container's post-call work has finished.
			_EJS_result = beanRef.hasChildNode(
							context,
							nodeId);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			// A declared application exception is recorded as checked on s and rethrown as the
			// same object, so the remote caller can catch ItemNotFoundException by its own type.
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			// RepositoryException is handled the same way as ItemNotFoundException: recorded as
			// checked on s, then rethrown with its type and message intact.
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			// Anything not matched above, such as a RuntimeException or Error from the bean or
			// from preInvoke, is recorded as unchecked and leaves this method as a RemoteException
			// with the caught Throwable as its cause, so callers see one of the declared types and
			// can still read the underlying failure.
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			// postInvoke gets the same index 0 and the same s as preInvoke, so the container
			// closes the invocation it opened; it runs whether the bean returned normally or
			// threw.
			try {
				container.postInvoke(this,
						0, s);
			} finally {
				// The nested finally returns s to the container even if postInvoke itself throws,
				// so a failing post-call step does not keep the EJSDeployedSupport checked out.
				container
						.putEJSDeployedSupport(s);
			}
		}
		// Returned after postInvoke has finished, so the caller gets the bean's answer only once
		// the container's post-call work is done.
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#hasNode
	 */
	public boolean hasNode(
			com.draledex.cms.info.Context context,
			java.lang.String nodeId) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		// Same support-object handling as hasChildNode: obtained at entry and handed back in this
		// method's own finally block.
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		boolean _EJS_result = false;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Two parameters give a two-slot array: slot 0 is the context and slot 1 the node
				// id.
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				_jacc_parms[1] = nodeId;
			}
			// Index 1 identifies hasNode(Context, String) to the container; the three-argument
			// hasNode below uses index 2, so overloads that share a name are told apart by index.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							1, s,
							_jacc_parms);
			// The wrapper adds no logic of its own; the boolean comes straight from the bean.
			_EJS_result = beanRef.hasNode(
							context,
							nodeId);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				// The index here repeats the one passed to preInvoke above; when editing, keep the
				// two numbers equal and unique to this method.
				container.postInvoke(this,
						1, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#hasNode
	 */
	public boolean hasNode(
			com.draledex.cms.info.Context context,
			java.lang.String parentNodeId,
			java.lang.String qname) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		boolean _EJS_result = false;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Three slots for context, parentNodeId and qname, in parameter order.
				_jacc_parms = new Object[3];
				_jacc_parms[0] = context;
				_jacc_parms[1] = parentNodeId;
				_jacc_parms[2] = qname;
			}
			// Index 2 marks the parent-plus-qname overload of hasNode.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							2, s,
							_jacc_parms);
			// The wrapper does not inspect parentNodeId or qname; null or empty strings reach the
			// bean as received, and any rule about them belongs to the bean.
			_EJS_result = beanRef.hasNode(
							context,
							parentNodeId,
							qname);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				// Closes index 2, matching the preInvoke call for this overload.
				container.postInvoke(this,
						2, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#hasProperty
	 */
	public boolean hasProperty(
			com.draledex.cms.info.Context context,
			java.lang.String nodeId) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		boolean _EJS_result = false;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Slot 1 holds nodeId; authorization reads arguments by position, so the slot
				// order must follow the parameter list.
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				_jacc_parms[1] = nodeId;
			}
			// Index 3 is the two-argument hasProperty; the qname overload that follows uses index
			// 4.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							3, s,
							_jacc_parms);
			// Nothing is cached in the wrapper, so each call reaches the bean afresh.
			_EJS_result = beanRef.hasProperty(
							context,
							nodeId);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				// postInvoke receives index 3 again and the same s, which by now holds any
				// exception recorded in the catch blocks above.
				container.postInvoke(this,
						3, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#hasProperty
	 */
	public boolean hasProperty(
			com.draledex.cms.info.Context context,
			java.lang.String nodeId,
			java.lang.String qname) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		boolean _EJS_result = false;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// nodeId and qname take slots 1 and 2; a null qname is stored as a null element
				// rather than skipped, so positions stay fixed.
				_jacc_parms = new Object[3];
				_jacc_parms[0] = context;
				_jacc_parms[1] = nodeId;
				_jacc_parms[2] = qname;
			}
			// Index 4 is the last of the five boolean has-methods, which use indices 0 to 4.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							4, s,
							_jacc_parms);
			// All three arguments are forwarded in the order they arrived; the boolean result is
			// held until postInvoke completes.
			_EJS_result = beanRef.hasProperty(
							context,
							nodeId,
							qname);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			// Either declared repository exception leaves with its own type and message; only
			// undeclared failures get wrapped.
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						4, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#commit
	 */
	public boolean commit(
			com.draledex.cms.info.Context context) throws com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		// commit, forget, prepare and rollback, indices 5 to 8, each take only a Context and
		// return the bean's boolean; the wrapper imposes no order among them, so any sequencing
		// rule lives in the caller or the bean.
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		boolean _EJS_result = false;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// A single Context fills the one-element array; with JACC arguments not needed,
				// null goes to preInvoke instead.
				_jacc_parms = new Object[1];
				_jacc_parms[0] = context;
			}
			// Index 5 belongs to commit.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							5, s,
							_jacc_parms);
			// The Context is the only thing forwarded, so the bean has nothing else to identify
			// what it acts on.
			_EJS_result = beanRef.commit(
							context);
		} catch (com.draledex.cms.RepositoryException ex) {
			// commit declares only RepositoryException, so that is the one exception type passed
			// through unchanged; anything else not matched above is wrapped.
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			// A runtime failure during commit reaches the caller as RemoteException, not
			// RepositoryException, so a caller catching only RepositoryException will not see it.
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						5, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#forget
	 */
	public boolean forget(
			com.draledex.cms.info.Context context) throws com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		boolean _EJS_result = false;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Same one-slot layout as commit: the Context alone.
				_jacc_parms = new Object[1];
				_jacc_parms[0] = context;
			}
			// Index 6 belongs to forget; it sits between commit and prepare only by declaration
			// order, not by any order of calls.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							6, s,
							_jacc_parms);
			// As with commit, the bean's boolean is returned as is after postInvoke.
			_EJS_result = beanRef.forget(
							context);
		} catch (com.draledex.cms.RepositoryException ex) {
			// Only RepositoryException is declared for forget, so only that type is rethrown
			// without wrapping.
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						6, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#prepare
	 */
	public boolean prepare(
			com.draledex.cms.info.Context context) throws com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		boolean _EJS_result = false;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// One slot, the Context; prepare takes no other input.
				_jacc_parms = new Object[1];
				_jacc_parms[0] = context;
			}
			// Index 7 belongs to prepare.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							7, s,
							_jacc_parms);
			// The wrapper does not check whether prepare was called before commit or rollback;
			// each of the four calls goes to the bean on its own.
			_EJS_result = beanRef.prepare(
							context);
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				// Closes index 7 with the same s that was opened for it.
				container.postInvoke(this,
						7, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#rollback
	 */
	public boolean rollback(
			com.draledex.cms.info.Context context) throws com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		boolean _EJS_result = false;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// One slot, the Context, as for the other three Context-only boolean methods.
				_jacc_parms = new Object[1];
				_jacc_parms[0] = context;
			}
			// Index 8 belongs to rollback, the last of the four Context-only boolean methods.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							8, s,
							_jacc_parms);
			// rollback's boolean is returned from the bean unchanged.
			_EJS_result = beanRef.rollback(
							context);
		} catch (com.draledex.cms.RepositoryException ex) {
			// A RepositoryException from rollback is recorded as checked and rethrown, so the
			// caller can tell it apart from an undeclared failure, which arrives as
			// RemoteException.
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				// Even when rollback throws, postInvoke runs here with index 8 before the
				// exception leaves the method.
				container.postInvoke(this,
						8, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#executeQuery4XPath
	 */
	public com.draledex.cms.info.ItemInfo[] executeQuery4XPath(
			com.draledex.cms.info.Context cotext,
			java.lang.String query) throws com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		// Returns the bean's ItemInfo array; the wrapper does not filter or inspect it.
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		// Starts as null, the default for an array result, so the return statement always has a
		// value to hand back.
		com.draledex.cms.info.ItemInfo[] _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Slot 0 holds the Context parameter cotext and slot 1 the query string, which is
				// passed as text without any parsing here.
				_jacc_parms = new Object[2];
				_jacc_parms[0] = cotext;
				_jacc_parms[1] = query;
			}
			// Index 9 belongs to executeQuery4XPath.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							9, s,
							_jacc_parms);
			// Any problem with the query is the bean's to report; if the bean throws
			// RepositoryException it reaches the caller with that type.
			_EJS_result = beanRef.executeQuery4XPath(
							cotext,
							query);
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						9, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getChildNode
	 */
	public com.draledex.cms.info.NodeInfo getChildNode(
			com.draledex.cms.info.Context context,
			java.lang.String parentNodeId,
			java.lang.String qname) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		// NodeInfo results start at null, the same way as the array result above.
		com.draledex.cms.info.NodeInfo _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Slots follow the three parameters: context, parentNodeId, qname.
				_jacc_parms = new Object[3];
				_jacc_parms[0] = context;
				_jacc_parms[1] = parentNodeId;
				_jacc_parms[2] = qname;
			}
			// Index 10 is the qname overload of getChildNode; indices 11 and 12 are the overloads
			// that add a long index.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							10, s,
							_jacc_parms);
			// The NodeInfo comes straight from the bean; the wrapper does not check it for null.
			_EJS_result = beanRef.getChildNode(
							context,
							parentNodeId,
							qname);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						10, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getChildNode
	 */
	public com.draledex.cms.info.NodeInfo getChildNode(
			com.draledex.cms.info.Context context,
			java.lang.String parentNodeId,
			java.lang.String qname,
			long index) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		com.draledex.cms.info.NodeInfo _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				_jacc_parms = new Object[4];
				_jacc_parms[0] = context;
				_jacc_parms[1] = parentNodeId;
				_jacc_parms[2] = qname;
				// index is a primitive long, so it is boxed into a Long to fit the Object array;
				// for an index of 2 the slot holds Long 2 while the bean call below still receives
				// the primitive 2.
				_jacc_parms[3] = new java.lang.Long(
						index);
			}
			// Index 11 is the qname-plus-position overload of getChildNode.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							11, s,
							_jacc_parms);
			// All four arguments go to the bean in the order declared; the position value is
			// passed through without range checking here, so a negative or too-large value is for
			// the bean to reject.
			_EJS_result = beanRef.getChildNode(
							context,
							parentNodeId,
							qname,
							index);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						11, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getChildNode
	 */
	public com.draledex.cms.info.NodeInfo getChildNode(
			com.draledex.cms.info.Context context,
			java.lang.String parentNodeId,
			long index) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		com.draledex.cms.info.NodeInfo _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				_jacc_parms = new Object[3];
				_jacc_parms[0] = context;
				_jacc_parms[1] = parentNodeId;
				// The long lands in slot 2 here because this overload has no qname; a policy
				// reading slot 2 sees a Long for index 12 but a String for index 10.
				_jacc_parms[2] = new java.lang.Long(
						index);
			}
			// Index 12 is the position-only overload of getChildNode.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							12, s,
							_jacc_parms);
			// Context, parent id and the primitive index are forwarded; the boxed Long exists only
			// in the JACC array.
			_EJS_result = beanRef.getChildNode(
							context,
							parentNodeId,
							index);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						12, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getFirstChildNode
	 */
	public com.draledex.cms.info.NodeInfo getFirstChildNode(
			com.draledex.cms.info.Context context,
			java.lang.String parentNodeId) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		com.draledex.cms.info.NodeInfo _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Two slots: context and parentNodeId.
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				_jacc_parms[1] = parentNodeId;
			}
			// Index 13 is getFirstChildNode without a name filter.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							13, s,
							_jacc_parms);
			// The first child is chosen by the bean; the wrapper only relays the NodeInfo.
			_EJS_result = beanRef.getFirstChildNode(
							context,
							parentNodeId);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						13, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getFirstChildNode
	 */
	public com.draledex.cms.info.NodeInfo getFirstChildNode(
			com.draledex.cms.info.Context context,
			java.lang.String parentNodeId,
			java.lang.String[] namepattern) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		com.draledex.cms.info.NodeInfo _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				_jacc_parms = new Object[3];
				_jacc_parms[0] = context;
				_jacc_parms[1] = parentNodeId;
				// namepattern is already an Object, being an array, so the same array reference
				// goes into the slot without boxing; a null namepattern is stored as null.
				_jacc_parms[2] = namepattern;
			}
			// Index 14 is the filtered getFirstChildNode overload.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							14, s,
							_jacc_parms);
			// The bean receives the same namepattern array reference that was placed in the JACC
			// slot.
			_EJS_result = beanRef.getFirstChildNode(
							context,
							parentNodeId,
							namepattern);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						14, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getLastChildNode
	 */
	public com.draledex.cms.info.NodeInfo getLastChildNode(
			com.draledex.cms.info.Context context,
			java.lang.String parentNodeId) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		com.draledex.cms.info.NodeInfo _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Two slots: context and parentNodeId.
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				_jacc_parms[1] = parentNodeId;
			}
			// Index 15 belongs to getLastChildNode, which has no filtered overload in this
			// interface.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							15, s,
							_jacc_parms);
			// The NodeInfo is whatever the bean returns.
			_EJS_result = beanRef.getLastChildNode(
							context,
							parentNodeId);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						15, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getNextNode
	 */
	public com.draledex.cms.info.NodeInfo getNextNode(
			com.draledex.cms.info.Context context,
			java.lang.String nodeId) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		com.draledex.cms.info.NodeInfo _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Two slots: context and the nodeId to start from.
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				_jacc_parms[1] = nodeId;
			}
			// Index 16 is getNextNode without a name filter.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							16, s,
							_jacc_parms);
			// nodeId is forwarded as given.
			_EJS_result = beanRef.getNextNode(
							context,
							nodeId);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						16, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getNextNode
	 */
	public com.draledex.cms.info.NodeInfo getNextNode(
			com.draledex.cms.info.Context context,
			java.lang.String nodeId,
			java.lang.String[] namepattern) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		com.draledex.cms.info.NodeInfo _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				_jacc_parms = new Object[3];
				_jacc_parms[0] = context;
				_jacc_parms[1] = nodeId;
				// The String array namepattern is stored by reference in slot 2, like in the
				// filtered getFirstChildNode.
				_jacc_parms[2] = namepattern;
			}
			// Index 17 is the filtered getNextNode overload.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							17, s,
							_jacc_parms);
			// All three arguments reach the bean unchanged.
			_EJS_result = beanRef.getNextNode(
							context,
							nodeId,
							namepattern);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						17, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getNode
	 */
	public com.draledex.cms.info.NodeInfo getNode(
			com.draledex.cms.info.Context context,
			java.lang.String nodeId) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		com.draledex.cms.info.NodeInfo _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Two slots: context and nodeId.
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				_jacc_parms[1] = nodeId;
			}
			// Index 18 belongs to getNode.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							18, s,
							_jacc_parms);
			// An ItemNotFoundException from this call passes through unchanged via the first catch
			// branch below.
			_EJS_result = beanRef.getNode(
							context,
							nodeId);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						18, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getParentNode
	 */
	public com.draledex.cms.info.NodeInfo getParentNode(
			com.draledex.cms.info.Context context,
			java.lang.String itemId) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		com.draledex.cms.info.NodeInfo _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// This method's id parameter is named itemId, and it goes in slot 1 like the node
				// ids of the neighbouring methods.
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				_jacc_parms[1] = itemId;
			}
			// Index 19 belongs to getParentNode.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							19, s,
							_jacc_parms);
			// The bean decides which node is the parent; the wrapper only relays its NodeInfo.
			_EJS_result = beanRef.getParentNode(
							context,
							itemId);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						19, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getPrevNode
	 */
	public com.draledex.cms.info.NodeInfo getPrevNode(
			com.draledex.cms.info.Context context,
			java.lang.String nodeId) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		com.draledex.cms.info.NodeInfo _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				// Two slots: context and nodeId.
				_jacc_parms[1] = nodeId;
			}
			// Index 20 belongs to getPrevNode, which, unlike getNextNode, has no filtered overload
			// here.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							20, s,
							_jacc_parms);
			// nodeId is passed unchanged to the bean.
			_EJS_result = beanRef.getPrevNode(
							context,
							nodeId);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						20, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getRootNode
	 */
	public com.draledex.cms.info.NodeInfo getRootNode(
			com.draledex.cms.info.Context context) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		com.draledex.cms.info.NodeInfo _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Only the Context is passed, so the array has one slot.
				_jacc_parms = new Object[1];
				_jacc_parms[0] = context;
			}
			// Index 21 belongs to getRootNode.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							21, s,
							_jacc_parms);
			// Despite having no id argument, this call still declares ItemNotFoundException, which
			// the first catch branch rethrows unchanged.
			_EJS_result = beanRef.getRootNode(
							context);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						21, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#addChildNode
	 */
	public com.draledex.cms.info.NodeInfo addChildNode(
			com.draledex.cms.info.Context context,
			java.lang.String parentNodeId,
			java.lang.String childNodeId,
			java.lang.String qname) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		// Result starts null like the other NodeInfo-returning methods.
		com.draledex.cms.info.NodeInfo _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Four slots: context, parentNodeId, childNodeId and qname; the three ids are all
				// Strings, so swapping two would still compile, and only the order here and in the
				// bean call keeps them apart.
				_jacc_parms = new Object[4];
				_jacc_parms[0] = context;
				_jacc_parms[1] = parentNodeId;
				_jacc_parms[2] = childNodeId;
				_jacc_parms[3] = qname;
			}
			// Index 22 belongs to addChildNode.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							22, s,
							_jacc_parms);
			// The bean creates the child and returns its NodeInfo; this wrapper records nothing
			// about the change itself.
			_EJS_result = beanRef.addChildNode(
							context,
							parentNodeId,
							childNodeId,
							qname);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						22, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#deleteNode
	 */
	public com.draledex.cms.info.NodeInfo deleteNode(
			com.draledex.cms.info.Context context,
			java.lang.String nodeId) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		com.draledex.cms.info.NodeInfo _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Two slots: context and the nodeId passed to deleteNode.
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				_jacc_parms[1] = nodeId;
			}
			// Index 23 belongs to deleteNode.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							23, s,
							_jacc_parms);
			// The returned NodeInfo comes from the bean; the wrapper does not look at it.
			_EJS_result = beanRef.deleteNode(
							context,
							nodeId);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						23, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#moveNode
	 */
	public com.draledex.cms.info.NodeInfo moveNode(
			com.draledex.cms.info.Context context,
			java.lang.String parentNodeId,
			java.lang.String nodeId) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		com.draledex.cms.info.NodeInfo _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// parentNodeId is slot 1 and nodeId slot 2, matching the parameter list; both are
				// Strings, so the compiler cannot catch them being swapped.
				_jacc_parms = new Object[3];
				_jacc_parms[0] = context;
				_jacc_parms[1] = parentNodeId;
				_jacc_parms[2] = nodeId;
			}
			// Index 24 belongs to moveNode.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							24, s,
							_jacc_parms);
			// Arguments reach the bean in the same order as the JACC slots.
			_EJS_result = beanRef.moveNode(
							context,
							parentNodeId,
							nodeId);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						24, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getChildNodes
	 */
	public com.draledex.cms.info.NodeInfo[] getChildNodes(
			com.draledex.cms.info.Context context,
			java.lang.String parentNodeId) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		// Array results start as null; whether the bean returns an empty array or null for a node
		// with no children is up to the bean.
		com.draledex.cms.info.NodeInfo[] _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Two slots: context and parentNodeId.
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				_jacc_parms[1] = parentNodeId;
			}
			// Index 25 is the unfiltered getChildNodes.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							25, s,
							_jacc_parms);
			// The array from the bean is returned as is.
			_EJS_result = beanRef.getChildNodes(
							context,
							parentNodeId);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						25, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getChildNodes
	 */
	public com.draledex.cms.info.NodeInfo[] getChildNodes(
			com.draledex.cms.info.Context context,
			java.lang.String parentNodeId,
			java.lang.String qname) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		com.draledex.cms.info.NodeInfo[] _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Slot 2 carries the qname filter for this overload.
				_jacc_parms = new Object[3];
				_jacc_parms[0] = context;
				_jacc_parms[1] = parentNodeId;
				_jacc_parms[2] = qname;
			}
			// Index 26 is the qname overload of getChildNodes.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							26, s,
							_jacc_parms);
			// qname is forwarded unchanged, including when it is null.
			_EJS_result = beanRef.getChildNodes(
							context,
							parentNodeId,
							qname);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						26, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getTransientNodeInfo
	 */
	public com.draledex.cms.info.NodeInfo[] getTransientNodeInfo(
			com.draledex.cms.info.Context context) throws com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		// getTransientNodeInfo declares no ItemNotFoundException, so its catch list starts with
		// RepositoryException.
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		com.draledex.cms.info.NodeInfo[] _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// One slot, the Context.
				_jacc_parms = new Object[1];
				_jacc_parms[0] = context;
			}
			// Index 27 is the Context-only getTransientNodeInfo.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							27, s,
							_jacc_parms);
			// The NodeInfo array is relayed from the bean unchanged.
			_EJS_result = beanRef.getTransientNodeInfo(
							context);
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						27, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getTransientNodeInfo
	 */
	public com.draledex.cms.info.NodeInfo[] getTransientNodeInfo(
			com.draledex.cms.info.Context context,
			java.lang.String nodeId) throws com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		com.draledex.cms.info.NodeInfo[] _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Two slots: context and nodeId.
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				_jacc_parms[1] = nodeId;
			}
			// Index 28 is the nodeId overload of getTransientNodeInfo.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							28, s,
							_jacc_parms);
			// nodeId narrows the bean call; the wrapper adds no check of its own on it.
			_EJS_result = beanRef.getTransientNodeInfo(
							context,
							nodeId);
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						28, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getChildProperty
	 */
	public com.draledex.cms.info.PropertyInfo getChildProperty(
			com.draledex.cms.info.Context context,
			java.lang.String nodeId,
			java.lang.String qname) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		// PropertyInfo results start at null, the same way as the NodeInfo results above.
		com.draledex.cms.info.PropertyInfo _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Three slots: context, nodeId and qname.
				_jacc_parms = new Object[3];
				_jacc_parms[0] = context;
				_jacc_parms[1] = nodeId;
				_jacc_parms[2] = qname;
			}
			// Index 29 is the qname overload of getChildProperty; 30 and 31 are the overloads with
			// a long index.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							29, s,
							_jacc_parms);
			// The PropertyInfo comes straight from the bean.
			_EJS_result = beanRef.getChildProperty(
							context,
							nodeId,
							qname);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						29, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getChildProperty
	 */
	public com.draledex.cms.info.PropertyInfo getChildProperty(
			com.draledex.cms.info.Context context,
			java.lang.String nodeId,
			java.lang.String qname,
			long index) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		com.draledex.cms.info.PropertyInfo _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				_jacc_parms = new Object[4];
				_jacc_parms[0] = context;
				_jacc_parms[1] = nodeId;
				_jacc_parms[2] = qname;
				// The long index is boxed for slot 3; an index of 0 is stored as Long 0, so a zero
				// index is still a non-null slot.
				_jacc_parms[3] = new java.lang.Long(
						index);
			}
			// Index 30 is the qname-plus-position overload of getChildProperty.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							30, s,
							_jacc_parms);
			// The bean receives the primitive long, not the boxed copy.
			_EJS_result = beanRef.getChildProperty(
							context,
							nodeId,
							qname,
							index);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						30, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getChildProperty
	 */
	public com.draledex.cms.info.PropertyInfo getChildProperty(
			com.draledex.cms.info.Context context,
			java.lang.String nodeId,
			long index) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		com.draledex.cms.info.PropertyInfo _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				_jacc_parms = new Object[3];
				_jacc_parms[0] = context;
				_jacc_parms[1] = nodeId;
				// Without a qname, the boxed index moves up to slot 2, mirroring the position-only
				// getChildNode.
				_jacc_parms[2] = new java.lang.Long(
						index);
			}
			// Index 31 is the position-only overload of getChildProperty.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							31, s,
							_jacc_parms);
			// Three arguments are forwarded; the position is not range-checked here.
			_EJS_result = beanRef.getChildProperty(
							context,
							nodeId,
							index);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						31, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getFirstChildProperty
	 */
	public com.draledex.cms.info.PropertyInfo getFirstChildProperty(
			com.draledex.cms.info.Context context,
			java.lang.String parentId) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		com.draledex.cms.info.PropertyInfo _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				// The parent id is named parentId here and sits in slot 1.
				_jacc_parms[1] = parentId;
			}
			// Index 32 is getFirstChildProperty without a filter.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							32, s,
							_jacc_parms);
			// The first property is chosen by the bean and returned as given.
			_EJS_result = beanRef.getFirstChildProperty(
							context,
							parentId);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						32, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getFirstChildProperty
	 */
	public com.draledex.cms.info.PropertyInfo getFirstChildProperty(
			com.draledex.cms.info.Context context,
			java.lang.String parentId,
			java.lang.String[] namepattern) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		com.draledex.cms.info.PropertyInfo _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				_jacc_parms = new Object[3];
				_jacc_parms[0] = context;
				_jacc_parms[1] = parentId;
				// namepattern is stored by reference, the same way as in getFirstChildNode.
				_jacc_parms[2] = namepattern;
			}
			// Index 33 is the filtered getFirstChildProperty overload.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							33, s,
							_jacc_parms);
			// All three arguments go to the bean in parameter order.
			_EJS_result = beanRef.getFirstChildProperty(
							context,
							parentId,
							namepattern);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						33, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getLastChildProperty
	 */
	public com.draledex.cms.info.PropertyInfo getLastChildProperty(
			com.draledex.cms.info.Context context,
			java.lang.String parentId) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		com.draledex.cms.info.PropertyInfo _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Two slots: context and parentId.
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				_jacc_parms[1] = parentId;
			}
			// Index 34 belongs to getLastChildProperty.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							34, s,
							_jacc_parms);
			// The PropertyInfo returned by the bean is passed on unchanged.
			_EJS_result = beanRef.getLastChildProperty(
							context,
							parentId);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						34, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getNextProperty
	 */
	public com.draledex.cms.info.PropertyInfo getNextProperty(
			com.draledex.cms.info.Context context,
			java.lang.String propertyId) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		com.draledex.cms.info.PropertyInfo _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// The property id occupies slot 1.
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				_jacc_parms[1] = propertyId;
			}
			// Index 35 is getNextProperty without a filter.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							35, s,
							_jacc_parms);
			// propertyId is forwarded as given.
			_EJS_result = beanRef.getNextProperty(
							context,
							propertyId);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						35, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getNextProperty
	 */
	public com.draledex.cms.info.PropertyInfo getNextProperty(
			com.draledex.cms.info.Context context,
			java.lang.String propertyId,
			java.lang.String[] namepattern) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		com.draledex.cms.info.PropertyInfo _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Slot 2 holds the namepattern array reference.
				_jacc_parms = new Object[3];
				_jacc_parms[0] = context;
				_jacc_parms[1] = propertyId;
				_jacc_parms[2] = namepattern;
			}
			// Index 36 is the filtered getNextProperty overload.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							36, s,
							_jacc_parms);
			// The bean receives propertyId and the same namepattern array.
			_EJS_result = beanRef.getNextProperty(
							context,
							propertyId,
							namepattern);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						36, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getPrevProperty
	 */
	public com.draledex.cms.info.PropertyInfo getPrevProperty(
			com.draledex.cms.info.Context context,
			java.lang.String propertyId) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		com.draledex.cms.info.PropertyInfo _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Two slots: context and propertyId.
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				_jacc_parms[1] = propertyId;
			}
			// Index 37 belongs to getPrevProperty.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							37, s,
							_jacc_parms);
			// The result is the bean's PropertyInfo.
			_EJS_result = beanRef.getPrevProperty(
							context,
							propertyId);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						37, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getProperty
	 */
	public com.draledex.cms.info.PropertyInfo getProperty(
			com.draledex.cms.info.Context context,
			java.lang.String propertyId) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		com.draledex.cms.info.PropertyInfo _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Two slots: context and propertyId.
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				_jacc_parms[1] = propertyId;
			}
			// Index 38 belongs to getProperty.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							38, s,
							_jacc_parms);
			// An ItemNotFoundException from the bean is rethrown unchanged by the first catch
			// branch.
			_EJS_result = beanRef.getProperty(
							context,
							propertyId);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						38, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#addChildProperty
	 */
	public com.draledex.cms.info.PropertyInfo addChildProperty(
			com.draledex.cms.info.Context context,
			java.lang.String parentNodeId,
			java.lang.String propertyId,
			java.lang.String qname,
			java.lang.String value,
			int type) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		// addChildProperty has six parameters, the most of any method here.
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		com.draledex.cms.info.PropertyInfo _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Six slots in parameter order: context, parentNodeId, propertyId, qname, value,
				// type.
				_jacc_parms = new Object[6];
				_jacc_parms[0] = context;
				_jacc_parms[1] = parentNodeId;
				_jacc_parms[2] = propertyId;
				_jacc_parms[3] = qname;
				_jacc_parms[4] = value;
				// type is a primitive int and is boxed into an Integer for slot 5; a type of 1 is
				// stored as Integer 1 while the bean below receives the int 1.
				_jacc_parms[5] = new java.lang.Integer(
						type);
			}
			// Index 39 belongs to addChildProperty.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							39, s,
							_jacc_parms);
			// value is passed as a String together with the int type; the wrapper does no
			// conversion between them.
			_EJS_result = beanRef.addChildProperty(
							context,
							parentNodeId,
							propertyId,
							qname,
							value,
							type);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						39, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#deleteProperty
	 */
	public com.draledex.cms.info.PropertyInfo deleteProperty(
			com.draledex.cms.info.Context context,
			java.lang.String propertyId) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		com.draledex.cms.info.PropertyInfo _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Two slots: context and propertyId.
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				_jacc_parms[1] = propertyId;
			}
			// Index 40 belongs to deleteProperty.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							40, s,
							_jacc_parms);
			// The bean's PropertyInfo is returned; the wrapper does not inspect it.
			_EJS_result = beanRef.deleteProperty(
							context,
							propertyId);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						40, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#moveProperty
	 */
	public com.draledex.cms.info.PropertyInfo moveProperty(
			com.draledex.cms.info.Context context,
			java.lang.String parentNodeId,
			java.lang.String propertyId) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		com.draledex.cms.info.PropertyInfo _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// parentNodeId is slot 1 and propertyId slot 2, in the same order as moveNode's
				// ids.
				_jacc_parms = new Object[3];
				_jacc_parms[0] = context;
				_jacc_parms[1] = parentNodeId;
				_jacc_parms[2] = propertyId;
			}
			// Index 41 belongs to moveProperty.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							41, s,
							_jacc_parms);
			// Both ids are Strings, so their order in this call is the only thing that keeps them
			// apart.
			_EJS_result = beanRef.moveProperty(
							context,
							parentNodeId,
							propertyId);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						41, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#setPropertyValue
	 */
	public com.draledex.cms.info.PropertyInfo setPropertyValue(
			com.draledex.cms.info.Context context,
			java.lang.String propertyId,
			java.lang.String value,
			int type) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		com.draledex.cms.info.PropertyInfo _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Four slots: context, propertyId, value and the boxed type.
				_jacc_parms = new Object[4];
				_jacc_parms[0] = context;
				_jacc_parms[1] = propertyId;
				_jacc_parms[2] = value;
				// The int type is boxed into an Integer, the same way as in addChildProperty.
				_jacc_parms[3] = new java.lang.Integer(
						type);
			}
			// Index 42 belongs to setPropertyValue.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							42, s,
							_jacc_parms);
			// The bean receives value as a String and type as a primitive int.
			_EJS_result = beanRef.setPropertyValue(
							context,
							propertyId,
							value,
							type);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						42, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getChildProperties
	 */
	public com.draledex.cms.info.PropertyInfo[] getChildProperties(
			com.draledex.cms.info.Context context,
			java.lang.String nodeId) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		// Array result starts null until the bean returns.
		com.draledex.cms.info.PropertyInfo[] _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Two slots: context and nodeId.
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				_jacc_parms[1] = nodeId;
			}
			// Index 43 is the unfiltered getChildProperties.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							43, s,
							_jacc_parms);
			// The PropertyInfo array from the bean is returned as is.
			_EJS_result = beanRef.getChildProperties(
							context,
							nodeId);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						43, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getChildProperties
	 */
	public com.draledex.cms.info.PropertyInfo[] getChildProperties(
			com.draledex.cms.info.Context context,
			java.lang.String nodeId,
			java.lang.String qname) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		com.draledex.cms.info.PropertyInfo[] _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Slot 2 carries the qname filter.
				_jacc_parms = new Object[3];
				_jacc_parms[0] = context;
				_jacc_parms[1] = nodeId;
				_jacc_parms[2] = qname;
			}
			// Index 44 is the qname overload of getChildProperties.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							44, s,
							_jacc_parms);
			// qname is forwarded unchanged.
			_EJS_result = beanRef.getChildProperties(
							context,
							nodeId,
							qname);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						44, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#executeQuery
	 */
	public com.draledex.cms.info.RowInfo[] executeQuery(
			com.draledex.cms.info.Context cotext,
			java.lang.String query,
			java.lang.String[] propertyNames,
			java.lang.String[] columnNames,
			int[] propertyTypes) throws com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		// executeQuery has five parameters and declares only RepositoryException as a checked
		// exception.
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		com.draledex.cms.info.RowInfo[] _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Five slots: cotext, query, propertyNames, columnNames and propertyTypes.
				_jacc_parms = new Object[5];
				_jacc_parms[0] = cotext;
				_jacc_parms[1] = query;
				_jacc_parms[2] = propertyNames;
				_jacc_parms[3] = columnNames;
				// propertyTypes is an int array and therefore already an Object, so, unlike a
				// single int, it is stored without boxing.
				_jacc_parms[4] = propertyTypes;
			}
			// Index 45 belongs to executeQuery.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							45, s,
							_jacc_parms);
			// The three arrays are passed by reference; the wrapper does not compare their
			// lengths, so any rule relating propertyNames, columnNames and propertyTypes is the
			// bean's.
			_EJS_result = beanRef.executeQuery(
							cotext,
							query,
							propertyNames,
							columnNames,
							propertyTypes);
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						45, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getPrefix
	 */
	public java.lang.String getPrefix(
			com.draledex.cms.info.Context cotext,
			java.lang.String url) throws com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		java.lang.String _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Two slots: cotext and url.
				_jacc_parms = new Object[2];
				_jacc_parms[0] = cotext;
				_jacc_parms[1] = url;
			}
			// Index 46 belongs to getPrefix.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							46, s,
							_jacc_parms);
			// The prefix String comes straight from the bean.
			_EJS_result = beanRef.getPrefix(
							cotext,
							url);
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						46, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getURI
	 */
	public java.lang.String getURI(
			com.draledex.cms.info.Context cotext,
			java.lang.String prefix) throws com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		java.lang.String _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Two slots: cotext and prefix.
				_jacc_parms = new Object[2];
				_jacc_parms[0] = cotext;
				_jacc_parms[1] = prefix;
			}
			// Index 47 belongs to getURI.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							47, s,
							_jacc_parms);
			// The URI String comes straight from the bean.
			_EJS_result = beanRef.getURI(
							cotext,
							prefix);
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						47, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getName
	 */
	public java.lang.String getName(
			com.draledex.cms.info.Context cotext) throws java.rmi.RemoteException {
		// getName declares no checked exception besides RemoteException, so it has no pass-through
		// branch; every failure other than a RemoteException is wrapped.
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		java.lang.String _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				_jacc_parms = new Object[1];
				_jacc_parms[0] = cotext;
			}
			// Index 48 belongs to getName.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							48, s,
							_jacc_parms);
			// Only the Context is sent; the name returned is the bean's.
			_EJS_result = beanRef.getName(
							cotext);
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			// For getName this is the only branch that turns an exception into a RemoteException,
			// since no repository exception is declared.
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						48, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getPrefixes
	 */
	public java.lang.String[] getPrefixes(
			com.draledex.cms.info.Context cotext) throws com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		// String array result starts null.
		java.lang.String[] _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// One slot, the Context.
				_jacc_parms = new Object[1];
				_jacc_parms[0] = cotext;
			}
			// Index 49 belongs to getPrefixes.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							49, s,
							_jacc_parms);
			// The prefix array from the bean is returned as is.
			_EJS_result = beanRef.getPrefixes(
							cotext);
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						49, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getURIs
	 */
	public java.lang.String[] getURIs(
			com.draledex.cms.info.Context cotext) throws com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		java.lang.String[] _EJS_result = null;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// One slot, the Context.
				_jacc_parms = new Object[1];
				_jacc_parms[0] = cotext;
			}
			// Index 50 belongs to getURIs.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							50, s,
							_jacc_parms);
			// The URI array from the bean is returned as is.
			_EJS_result = beanRef.getURIs(
							cotext);
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						50, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getChildNodesLength
	 */
	public long getChildNodesLength(
			com.draledex.cms.info.Context context,
			java.lang.String parentId) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		// Long results start at 0L so the return statement has a definite value.
		long _EJS_result = 0L;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Two slots: context and parentId.
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				_jacc_parms[1] = parentId;
			}
			// Index 51 is the unfiltered getChildNodesLength.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							51, s,
							_jacc_parms);
			// The count is computed by the bean and relayed as a primitive long.
			_EJS_result = beanRef.getChildNodesLength(
							context,
							parentId);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						51, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getChildNodesLength
	 */
	public long getChildNodesLength(
			com.draledex.cms.info.Context context,
			java.lang.String parentId,
			java.lang.String qname) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		long _EJS_result = 0L;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Slot 2 carries the qname filter for the count.
				_jacc_parms = new Object[3];
				_jacc_parms[0] = context;
				_jacc_parms[1] = parentId;
				_jacc_parms[2] = qname;
			}
			// Index 52 is the qname overload of getChildNodesLength.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							52, s,
							_jacc_parms);
			// All three arguments reach the bean unchanged.
			_EJS_result = beanRef.getChildNodesLength(
							context,
							parentId,
							qname);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						52, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getNodeIndexof
	 */
	public long getNodeIndexof(
			com.draledex.cms.info.Context context,
			java.lang.String nodeId) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		// Long result starts at 0L.
		long _EJS_result = 0L;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Two slots: context and nodeId.
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				_jacc_parms[1] = nodeId;
			}
			// Index 53 belongs to getNodeIndexof.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							53, s,
							_jacc_parms);
			// The position value is whatever the bean computes.
			_EJS_result = beanRef.getNodeIndexof(
							context,
							nodeId);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						53, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getChildPropertiesLength
	 */
	public long getChildPropertiesLength(
			com.draledex.cms.info.Context context,
			java.lang.String parentId) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		long _EJS_result = 0L;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Two slots: context and parentId.
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				_jacc_parms[1] = parentId;
			}
			// Index 54 is the unfiltered getChildPropertiesLength.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							54, s,
							_jacc_parms);
			// The count is relayed as a primitive long.
			_EJS_result = beanRef.getChildPropertiesLength(
							context,
							parentId);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						54, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getChildPropertiesLength
	 */
	public long getChildPropertiesLength(
			com.draledex.cms.info.Context context,
			java.lang.String parentId,
			java.lang.String qname) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		long _EJS_result = 0L;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Slot 2 carries the qname filter.
				_jacc_parms = new Object[3];
				_jacc_parms[0] = context;
				_jacc_parms[1] = parentId;
				_jacc_parms[2] = qname;
			}
			// Index 55 is the qname overload of getChildPropertiesLength.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							55, s,
							_jacc_parms);
			// All three arguments reach the bean unchanged.
			_EJS_result = beanRef.getChildPropertiesLength(
							context,
							parentId,
							qname);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						55, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#getPropertyIndexof
	 */
	public long getPropertyIndexof(
			com.draledex.cms.info.Context context,
			java.lang.String propertyId) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		// Long result starts at 0L.
		long _EJS_result = 0L;
		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Two slots: context and propertyId.
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				_jacc_parms[1] = propertyId;
			}
			// Index 56 belongs to getPropertyIndexof.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							56, s,
							_jacc_parms);
			// The position value is whatever the bean computes.
			_EJS_result = beanRef.getPropertyIndexof(
							context,
							propertyId);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						56, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
		return _EJS_result;
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#registerNamespace
	 */
	public void registerNamespace(
			com.draledex.cms.info.Context cotext,
			java.lang.String prefix,
			java.lang.String url) throws com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		// registerNamespace returns nothing, so there is no result variable and the method ends
		// when the finally block completes.
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Three slots: cotext, prefix and url.
				_jacc_parms = new Object[3];
				_jacc_parms[0] = cotext;
				_jacc_parms[1] = prefix;
				_jacc_parms[2] = url;
			}
			// Index 57 belongs to registerNamespace.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							57, s,
							_jacc_parms);
			// prefix and url are both Strings, so their order here is what keeps them apart.
			beanRef.registerNamespace(
							cotext,
							prefix,
							url);
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						57, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#unRegisterNamespace
	 */
	public void unRegisterNamespace(
			com.draledex.cms.info.Context cotext) throws com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// One slot, the Context.
				_jacc_parms = new Object[1];
				_jacc_parms[0] = cotext;
			}
			// Index 58 is the Context-only unRegisterNamespace; index 59 is the overload that also
			// takes a prefix.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							58, s,
							_jacc_parms);
			// Only the Context reaches the bean; which namespaces are affected is decided there.
			beanRef.unRegisterNamespace(
							cotext);
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						58, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#unRegisterNamespace
	 */
	public void unRegisterNamespace(
			com.draledex.cms.info.Context cotext,
			java.lang.String prefix) throws com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Two slots: cotext and prefix.
				_jacc_parms = new Object[2];
				_jacc_parms[0] = cotext;
				_jacc_parms[1] = prefix;
			}
			// Index 59 is the prefix overload of unRegisterNamespace.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							59, s,
							_jacc_parms);
			// prefix is forwarded unchanged.
			beanRef.unRegisterNamespace(
							cotext,
							prefix);
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						59, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#executeUpdate
	 */
	public void executeUpdate(
			com.draledex.cms.info.Context cotext,
			java.lang.String query) throws com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Two slots: cotext and query.
				_jacc_parms = new Object[2];
				_jacc_parms[0] = cotext;
				_jacc_parms[1] = query;
			}
			// Index 60 belongs to executeUpdate.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							60, s,
							_jacc_parms);
			// No result comes back; a failed update reaches the caller as RepositoryException or
			// as a wrapping RemoteException.
			beanRef.executeUpdate(
							cotext,
							query);
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						60, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#saveNode
	 */
	public void saveNode(
			com.draledex.cms.info.Context context,
			java.lang.String nodeId) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Two slots: context and nodeId.
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				_jacc_parms[1] = nodeId;
			}
			// Index 61 is saveNode without a depth flag.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							61, s,
							_jacc_parms);
			// nodeId is forwarded as given.
			beanRef.saveNode(
							context,
							nodeId);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						61, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#saveNode
	 */
	public void saveNode(
			com.draledex.cms.info.Context context,
			java.lang.String nodeId,
			boolean isDeep) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				_jacc_parms = new Object[3];
				_jacc_parms[0] = context;
				_jacc_parms[1] = nodeId;
				// The boolean isDeep is boxed into a Boolean for slot 2; true is stored as Boolean
				// true while the bean receives the primitive.
				_jacc_parms[2] = new java.lang.Boolean(
						isDeep);
			}
			// Index 62 is the isDeep overload of saveNode.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							62, s,
							_jacc_parms);
			// The bean receives the primitive isDeep.
			beanRef.saveNode(
							context,
							nodeId,
							isDeep);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						62, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#saveProperty
	 */
	public void saveProperty(
			com.draledex.cms.info.Context context,
			java.lang.String propertyId) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// Two slots: context and propertyId.
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				_jacc_parms[1] = propertyId;
			}
			// Index 63 belongs to saveProperty.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							63, s,
							_jacc_parms);
			// propertyId is forwarded as given.
			beanRef.saveProperty(
							context,
							propertyId);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						63, s);
			} finally {
				container
						.putEJSDeployedSupport(s);
			}
		}
	}

	/**
	 * 
	 * @see com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean#saveSession
	 */
	public void saveSession(
			com.draledex.cms.info.Context context) throws com.draledex.cms.ItemNotFoundException,
			com.draledex.cms.RepositoryException,
			java.rmi.RemoteException {
		// saveSession takes only the Context yet still declares ItemNotFoundException, so it keeps
		// both pass-through branches.
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		Object[] _jacc_parms = null;

		try {
			if (container
					.doesJaccNeedsEJBArguments(this)) {
				// One slot, the Context.
				_jacc_parms = new Object[1];
				_jacc_parms[0] = context;
			}
			// Index 64 is the highest index used in this class; a new method would need its own
			// index, used for both preInvoke and postInvoke.
			com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean beanRef = (com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean) container
					.preInvoke(this,
							64, s,
							_jacc_parms);
			// Only the Context reaches the bean.
			beanRef.saveSession(
							context);
		} catch (com.draledex.cms.ItemNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (com.draledex.cms.RepositoryException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException(
					"bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this,
						64, s);
			} finally {
				// As in every method, s is handed back even if postInvoke for index 64 throws.
				container
						.putEJSDeployedSupport(s);
			}
		}
	}
}
