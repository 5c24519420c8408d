/*
 * Routes each call on the local property-value-set interface through the EJB container, which
 * brackets the call before and after it is passed to a PropertyValueSetBean instance. Every method
 * follows the same sequence. It borrows an EJSDeployedSupport from the container and packages the
 * arguments if they are needed. It calls preInvoke with a fixed method index to obtain the bean,
 * then calls the matching bean method. Afterwards it calls postInvoke with the same index and
 * hands the support object back. Exceptions from the bean or the container go into the support
 * object instead of being rethrown from the catch blocks.
 */
package com.draledex.cms.storage.impl.dao;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.EJBException;

/**
 * Local wrapper for PropertyValueSetLocal with no fields of its own; it uses the container
 * reference inherited from EJSLocalWrapper, so the per-call state lives entirely in local
 * variables.
 */
public class EJSLocalStatelessPropertyValueSet_b91a54e5 extends EJSLocalWrapper
	implements PropertyValueSetLocal
{
	/**
	 * Method index 0; forwards the three identifiers unchanged to the bean's findFistProperty and
	 * returns whatever that call returns.
	 */
	public PropertyValueSetOR findFistProperty(java.lang.String suid, java.lang.String tuid, java.lang.String puid)
		throws EJBException
	{
		// The support object is taken before the try so the finally block can always pass it to
		// postInvoke and then return it to the container.
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		// Stays null unless the container asks for the arguments, so preInvoke receives null
		// rather than an empty array in that case.
		Object[] __currentParams = null;
		PropertyValueSetOR __result=null;
		try
		{
			// The argument array is built only when container.doesJaccNeedsEJBArguments returns
			// true for this wrapper; otherwise no array is allocated.
			if (container.doesJaccNeedsEJBArguments(this))
				__currentParams = new Object[] { suid, tuid, puid};
			// preInvoke gets this wrapper, the method index, the support object and the optional
			// arguments, and returns the bean to call; a ClassCastException from the cast falls to
			// the Throwable branch like any other failure.
			PropertyValueSetBean beanRef = (PropertyValueSetBean)
				container.preInvoke(this, 0, s, __currentParams);
			// __result is assigned only if both preInvoke and the bean method return normally.
			__result=beanRef.findFistProperty(suid, tuid, puid);
		}
		catch (EJBException ex)
		{
			// All three catch branches hand the exception to the support object in the same way,
			// so their order and split do not change behaviour; what the caller sees afterwards is
			// decided inside setUncheckedLocalException and postInvoke.
			s.setUncheckedLocalException(ex);
		}
		catch (RemoteException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			s.setUncheckedLocalException(ex);
		}
		finally
		{
			try
			{
				// postInvoke gets the same index, 0, that preInvoke got, and runs whether or not
				// the bean call failed.
				container.postInvoke(this, 0, s);
			}
			catch (RemoteException ex)
			{
				s.setUncheckedLocalException(ex);
			}
			finally
			{
				// The nested finally returns the support object even when postInvoke throws,
				// including throwables other than RemoteException, which are not caught here and
				// propagate after this line runs.
				container.putEJSDeployedSupport(s);
			}
		}

		// Returns the bean's result; if an exception was recorded instead and control still
		// reaches this line, the value is the initial null.
		return __result;
	}

	/**
	 * Method index 1; the three-argument findFistProperty plus the namePattern array, which is
	 * placed into the argument array as the same array reference.
	 */
	public PropertyValueSetOR findFistProperty(java.lang.String suid, java.lang.String tuid, java.lang.String puid, java.lang.String[] namePattern)
		throws EJBException
	{
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] __currentParams = null;
		PropertyValueSetOR __result=null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this))
				__currentParams = new Object[] { suid, tuid, puid, namePattern};
			PropertyValueSetBean beanRef = (PropertyValueSetBean)
				container.preInvoke(this, 1, s, __currentParams);
			__result=beanRef.findFistProperty(suid, tuid, puid, namePattern);
		}
		catch (EJBException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (RemoteException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			s.setUncheckedLocalException(ex);
		}
		finally
		{
			try
			{
				// Index 1 here must stay paired with the preInvoke index above, or the two
				// container calls would name different methods.
				container.postInvoke(this, 1, s);
			}
			catch (RemoteException ex)
			{
				s.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}

		return __result;
	}

	/**
	 * Method index 2; takes the same three identifiers as findFistProperty and forwards them to
	 * the bean's findLastProperty.
	 */
	public PropertyValueSetOR findLastProperty(java.lang.String suid, java.lang.String tuid, java.lang.String puid)
		throws EJBException
	{
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] __currentParams = null;
		PropertyValueSetOR __result=null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this))
				__currentParams = new Object[] { suid, tuid, puid};
			PropertyValueSetBean beanRef = (PropertyValueSetBean)
				container.preInvoke(this, 2, s, __currentParams);
			__result=beanRef.findLastProperty(suid, tuid, puid);
		}
		catch (EJBException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (RemoteException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			s.setUncheckedLocalException(ex);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 2, s);
			}
			catch (RemoteException ex)
			{
				s.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}

		return __result;
	}

	/**
	 * Method index 3; adds an id argument, passed to the bean's findNextProperty without any
	 * check, so a null id reaches the bean as null.
	 */
	public PropertyValueSetOR findNextProperty(java.lang.String suid, java.lang.String tuid, java.lang.String puid, java.lang.String id)
		throws EJBException
	{
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] __currentParams = null;
		PropertyValueSetOR __result=null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this))
				__currentParams = new Object[] { suid, tuid, puid, id};
			PropertyValueSetBean beanRef = (PropertyValueSetBean)
				container.preInvoke(this, 3, s, __currentParams);
			__result=beanRef.findNextProperty(suid, tuid, puid, id);
		}
		catch (EJBException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (RemoteException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			s.setUncheckedLocalException(ex);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 3, s);
			}
			catch (RemoteException ex)
			{
				s.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}

		return __result;
	}

	/**
	 * Method index 4; the findNextProperty overload with namePattern, with all five arguments
	 * forwarded in declaration order.
	 */
	public PropertyValueSetOR findNextProperty(java.lang.String suid, java.lang.String tuid, java.lang.String puid, java.lang.String id, java.lang.String[] namePattern)
		throws EJBException
	{
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] __currentParams = null;
		PropertyValueSetOR __result=null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this))
				__currentParams = new Object[] { suid, tuid, puid, id, namePattern};
			PropertyValueSetBean beanRef = (PropertyValueSetBean)
				container.preInvoke(this, 4, s, __currentParams);
			__result=beanRef.findNextProperty(suid, tuid, puid, id, namePattern);
		}
		catch (EJBException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (RemoteException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			s.setUncheckedLocalException(ex);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 4, s);
			}
			catch (RemoteException ex)
			{
				s.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}

		return __result;
	}

	/**
	 * Method index 5; mirrors the four-argument findNextProperty but delegates to
	 * findPrevProperty.
	 */
	public PropertyValueSetOR findPrevProperty(java.lang.String suid, java.lang.String tuid, java.lang.String puid, java.lang.String id)
		throws EJBException
	{
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] __currentParams = null;
		PropertyValueSetOR __result=null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this))
				__currentParams = new Object[] { suid, tuid, puid, id};
			PropertyValueSetBean beanRef = (PropertyValueSetBean)
				container.preInvoke(this, 5, s, __currentParams);
			__result=beanRef.findPrevProperty(suid, tuid, puid, id);
		}
		catch (EJBException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (RemoteException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			s.setUncheckedLocalException(ex);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 5, s);
			}
			catch (RemoteException ex)
			{
				s.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}

		return __result;
	}

	/**
	 * Method index 6; the third parameter here is uuid rather than puid, and it is passed in that
	 * same position to the bean's three-argument findProperty.
	 */
	public PropertyValueSetOR findProperty(java.lang.String suid, java.lang.String tuid, java.lang.String uuid)
		throws EJBException
	{
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] __currentParams = null;
		PropertyValueSetOR __result=null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this))
				__currentParams = new Object[] { suid, tuid, uuid};
			PropertyValueSetBean beanRef = (PropertyValueSetBean)
				container.preInvoke(this, 6, s, __currentParams);
			__result=beanRef.findProperty(suid, tuid, uuid);
		}
		catch (EJBException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (RemoteException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			s.setUncheckedLocalException(ex);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 6, s);
			}
			catch (RemoteException ex)
			{
				s.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}

		return __result;
	}

	/**
	 * Method index 7; the first findProperty overload that adds a name after suid, tuid and puid.
	 */
	public PropertyValueSetOR findProperty(java.lang.String suid, java.lang.String tuid, java.lang.String puid, java.lang.String name)
		throws EJBException
	{
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] __currentParams = null;
		PropertyValueSetOR __result=null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this))
				__currentParams = new Object[] { suid, tuid, puid, name};
			PropertyValueSetBean beanRef = (PropertyValueSetBean)
				container.preInvoke(this, 7, s, __currentParams);
			__result=beanRef.findProperty(suid, tuid, puid, name);
		}
		catch (EJBException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (RemoteException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			s.setUncheckedLocalException(ex);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 7, s);
			}
			catch (RemoteException ex)
			{
				s.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}

		return __result;
	}

	/**
	 * Method index 8; url comes before name both in the argument array and in the bean call,
	 * matching the parameter order.
	 */
	public PropertyValueSetOR findProperty(java.lang.String suid, java.lang.String tuid, java.lang.String puid, java.lang.String url, java.lang.String name)
		throws EJBException
	{
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] __currentParams = null;
		PropertyValueSetOR __result=null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this))
				__currentParams = new Object[] { suid, tuid, puid, url, name};
			PropertyValueSetBean beanRef = (PropertyValueSetBean)
				container.preInvoke(this, 8, s, __currentParams);
			__result=beanRef.findProperty(suid, tuid, puid, url, name);
		}
		catch (EJBException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (RemoteException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			s.setUncheckedLocalException(ex);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 8, s);
			}
			catch (RemoteException ex)
			{
				s.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}

		return __result;
	}

	/**
	 * Method index 9; the only six-parameter overload, ending in a primitive long index.
	 */
	public PropertyValueSetOR findProperty(java.lang.String suid, java.lang.String tuid, java.lang.String puid, java.lang.String url, java.lang.String name, long index)
		throws EJBException
	{
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] __currentParams = null;
		PropertyValueSetOR __result=null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this))
				__currentParams = new Object[] { suid, tuid, puid, url, name, new Long(index)};
			PropertyValueSetBean beanRef = (PropertyValueSetBean)
				container.preInvoke(this, 9, s, __currentParams);
			__result=beanRef.findProperty(suid, tuid, puid, url, name, index);
		}
		catch (EJBException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (RemoteException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			s.setUncheckedLocalException(ex);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 9, s);
			}
			catch (RemoteException ex)
			{
				s.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}

		return __result;
	}

	/**
	 * Method index 10; the same lookup as index 9 without the url argument.
	 */
	public PropertyValueSetOR findProperty(java.lang.String suid, java.lang.String tuid, java.lang.String puid, java.lang.String name, long index)
		throws EJBException
	{
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] __currentParams = null;
		PropertyValueSetOR __result=null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this))
				__currentParams = new Object[] { suid, tuid, puid, name, new Long(index)};
			PropertyValueSetBean beanRef = (PropertyValueSetBean)
				container.preInvoke(this, 10, s, __currentParams);
			__result=beanRef.findProperty(suid, tuid, puid, name, index);
		}
		catch (EJBException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (RemoteException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			s.setUncheckedLocalException(ex);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 10, s);
			}
			catch (RemoteException ex)
			{
				s.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}

		return __result;
	}

	/**
	 * Method index 11; findProperty by suid, tuid, puid and a long index only.
	 */
	public PropertyValueSetOR findProperty(java.lang.String suid, java.lang.String tuid, java.lang.String puid, long index)
		throws EJBException
	{
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] __currentParams = null;
		PropertyValueSetOR __result=null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this))
				__currentParams = new Object[] { suid, tuid, puid, new Long(index)};
			PropertyValueSetBean beanRef = (PropertyValueSetBean)
				container.preInvoke(this, 11, s, __currentParams);
			__result=beanRef.findProperty(suid, tuid, puid, index);
		}
		catch (EJBException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (RemoteException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			s.setUncheckedLocalException(ex);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 11, s);
			}
			catch (RemoteException ex)
			{
				s.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}

		return __result;
	}

	/**
	 * Method index 12; returns the bean's raw ArrayList as is, and the int tstate is boxed as an
	 * Integer only for the argument array.
	 */
	public java.util.ArrayList findProperties(java.lang.String tuid, int tstate)
		throws EJBException
	{
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] __currentParams = null;
		java.util.ArrayList __result=null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this))
				__currentParams = new Object[] { tuid, new Integer(tstate)};
			PropertyValueSetBean beanRef = (PropertyValueSetBean)
				container.preInvoke(this, 12, s, __currentParams);
			__result=beanRef.findProperties(tuid, tstate);
		}
		catch (EJBException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (RemoteException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			s.setUncheckedLocalException(ex);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 12, s);
			}
			catch (RemoteException ex)
			{
				s.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}

		return __result;
	}

	/**
	 * Method index 13; the two-argument findProperties taking suid and uuid, distinct from index
	 * 12, which takes tuid and an int.
	 */
	public java.util.ArrayList findProperties(java.lang.String suid, java.lang.String uuid)
		throws EJBException
	{
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] __currentParams = null;
		java.util.ArrayList __result=null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this))
				__currentParams = new Object[] { suid, uuid};
			PropertyValueSetBean beanRef = (PropertyValueSetBean)
				container.preInvoke(this, 13, s, __currentParams);
			__result=beanRef.findProperties(suid, uuid);
		}
		catch (EJBException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (RemoteException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			s.setUncheckedLocalException(ex);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 13, s);
			}
			catch (RemoteException ex)
			{
				s.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}

		return __result;
	}

	/**
	 * Method index 14; uses the same identifier triple as findFistProperty but returns the bean's
	 * list instead of a single PropertyValueSetOR.
	 */
	public java.util.ArrayList findProperties(java.lang.String suid, java.lang.String tuid, java.lang.String puid)
		throws EJBException
	{
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] __currentParams = null;
		java.util.ArrayList __result=null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this))
				__currentParams = new Object[] { suid, tuid, puid};
			PropertyValueSetBean beanRef = (PropertyValueSetBean)
				container.preInvoke(this, 14, s, __currentParams);
			__result=beanRef.findProperties(suid, tuid, puid);
		}
		catch (EJBException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (RemoteException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			s.setUncheckedLocalException(ex);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 14, s);
			}
			catch (RemoteException ex)
			{
				s.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}

		return __result;
	}

	/**
	 * Method index 15; adds name to the index 14 lookup.
	 */
	public java.util.ArrayList findProperties(java.lang.String suid, java.lang.String tuid, java.lang.String puid, java.lang.String name)
		throws EJBException
	{
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] __currentParams = null;
		java.util.ArrayList __result=null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this))
				__currentParams = new Object[] { suid, tuid, puid, name};
			PropertyValueSetBean beanRef = (PropertyValueSetBean)
				container.preInvoke(this, 15, s, __currentParams);
			__result=beanRef.findProperties(suid, tuid, puid, name);
		}
		catch (EJBException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (RemoteException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			s.setUncheckedLocalException(ex);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 15, s);
			}
			catch (RemoteException ex)
			{
				s.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}

		return __result;
	}

	/**
	 * Method index 16; a five-argument list lookup with url ahead of name, following the order
	 * used by index 8.
	 */
	public java.util.ArrayList findProperties(java.lang.String suid, java.lang.String tuid, java.lang.String puid, java.lang.String url, java.lang.String name)
		throws EJBException
	{
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] __currentParams = null;
		java.util.ArrayList __result=null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this))
				__currentParams = new Object[] { suid, tuid, puid, url, name};
			PropertyValueSetBean beanRef = (PropertyValueSetBean)
				container.preInvoke(this, 16, s, __currentParams);
			__result=beanRef.findProperties(suid, tuid, puid, url, name);
		}
		catch (EJBException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (RemoteException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			s.setUncheckedLocalException(ex);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 16, s);
			}
			catch (RemoteException ex)
			{
				s.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}

		return __result;
	}

	/**
	 * Method index 17; across the methods the indices run from 0 to 17, and each one is used by
	 * exactly one method, in both its preInvoke and its postInvoke call.
	 */
	public java.util.ArrayList findPropertiesByUrl(java.lang.String suid, java.lang.String tuid, java.lang.String puid, java.lang.String url)
		throws EJBException
	{
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] __currentParams = null;
		java.util.ArrayList __result=null;
		try
		{
			if (container.doesJaccNeedsEJBArguments(this))
				__currentParams = new Object[] { suid, tuid, puid, url};
			// The cast and call below follow the same pattern as the other methods, so a failure
			// in preInvoke skips findPropertiesByUrl entirely and leaves __result null.
			PropertyValueSetBean beanRef = (PropertyValueSetBean)
				container.preInvoke(this, 17, s, __currentParams);
			__result=beanRef.findPropertiesByUrl(suid, tuid, puid, url);
		}
		catch (EJBException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (RemoteException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			s.setUncheckedLocalException(ex);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 17, s);
			}
			catch (RemoteException ex)
			{
				s.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}

		// Returns null when no list was produced, so callers cannot count on a non-null list on
		// every path.
		return __result;
	}

}
