/*
 * Hands out local EJB objects for nine DAO types. Each create method calls create() on a home
 * interface that is kept in a static field. A home is looked up by JNDI only once, under a
 * configured prefix plus a fixed bean name, through one shared InitialContext. Lookups and
 * creation both go through this cache, so every caller in the process shares the same homes.
 * Naming and creation failures are logged as fatal and rethrown as EJBException, which is
 * unchecked, so callers need no checked-exception handling.
 */
package com.draledex.cms.storage.impl.dao;

import com.draledex.cms.internal.common.EngineProperty;
import com.draledex.cms.internal.common.Logger;

import hcm.lib.misc.StringUtil;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class DaoFactory
{
	/**
	 * Read and trimmed once, when the class loads, so a later change to the property is not seen.
	 * Each JNDI name is this prefix followed by a bean name; for example, prefix P gives P
	 * followed by "NodeLocal".
	 */
	private static final String LOCAL_EJB_JNDI_PREFIX = StringUtil.trim(EngineProperty.getProperty("jndi.prefix.ejb.local"));

	/**
	 * Shared naming context, created on first use by getContext and reused by every later lookup.
	 */
	private static Context ctx = null;

	/**
	 * Cached homes, one per DAO type. Each stays null until its first successful lookup. A failed
	 * lookup leaves it null, so the next call tries JNDI again.
	 */
	private static NamespaceLocalHome theNamespaceLocalHome = null;
	private static NodeLocalHome theNodeLocalHome = null;
	private static PropertyLocalHome thePropertyLocalHome = null;
	private static PropertyValueSetLocalHome thePropertyValueSetLocalHome = null;
	private static QueryExecutorLocalHome theQueryExecutorHome = null;
	private static NodeFlagLocalHome theNodeFlagLocalHome = null;
	private static PropertyFlagLocalHome thePropertyFlagLocalHome = null;
	private static ValueLocalHome theValueLocalHome = null;
	private static SessionFlagLocalHome theSessionFlagLocalHome = null;

	/**
	 * Like every fetch method, this is static and synchronized, so all of them lock on the
	 * DaoFactory class. When a fetch method calls this while holding that lock, it re-enters the
	 * lock without blocking.
	 */
	private synchronized static Context getContext() throws NamingException
	{
		if (ctx == null)
			ctx = new InitialContext();

		return ctx;
	}

	/**
	 * On the first call, looks up the prefix plus "SessionFlagLocal" and caches the cast home;
	 * later calls return the cached home without touching JNDI. If the name is bound to another
	 * type, the cast throws ClassCastException, which the create method does not catch.
	 */
	private synchronized static SessionFlagLocalHome fetchSessionFlagLocalHome() throws NamingException
	{
		if (theSessionFlagLocalHome == null)
			theSessionFlagLocalHome = (SessionFlagLocalHome)getContext().lookup(new StringBuilder(String.valueOf(LOCAL_EJB_JNDI_PREFIX)).append("SessionFlagLocal").toString());

		return theSessionFlagLocalHome;
	}

	/**
	 * Same lazy lookup and cache, for the name ending in "ValueLocal".
	 */
	private synchronized static ValueLocalHome fetchValueLocalHome() throws NamingException
	{
		if (theValueLocalHome == null)
			theValueLocalHome = (ValueLocalHome)getContext().lookup(new StringBuilder(String.valueOf(LOCAL_EJB_JNDI_PREFIX)).append("ValueLocal").toString());

		return theValueLocalHome;
	}

	/**
	 * Same lazy lookup and cache, for the name ending in "NodeFlagLocal".
	 */
	private synchronized static NodeFlagLocalHome fetchNodeFlagLocalHome() throws NamingException
	{
		if (theNodeFlagLocalHome == null)
			theNodeFlagLocalHome = (NodeFlagLocalHome)getContext().lookup(new StringBuilder(String.valueOf(LOCAL_EJB_JNDI_PREFIX)).append("NodeFlagLocal").toString());

		return theNodeFlagLocalHome;
	}

	/**
	 * Same lazy lookup and cache, for the name ending in "PropertyFlagLocal".
	 */
	private synchronized static PropertyFlagLocalHome fetchPropertyFlagLocalHome() throws NamingException
	{
		if (thePropertyFlagLocalHome == null)
			thePropertyFlagLocalHome = (PropertyFlagLocalHome)getContext().lookup(new StringBuilder(String.valueOf(LOCAL_EJB_JNDI_PREFIX)).append("PropertyFlagLocal").toString());

		return thePropertyFlagLocalHome;
	}

	/**
	 * Same pattern, but the name is built with append rather than String.valueOf. Both produce the
	 * same text, including "null" when the prefix is null.
	 */
	private synchronized static QueryExecutorLocalHome fetchQueryExecutorLocalHome() throws NamingException
	{
		if (theQueryExecutorHome == null)
			theQueryExecutorHome = (QueryExecutorLocalHome)getContext().lookup(new StringBuilder().append(LOCAL_EJB_JNDI_PREFIX).append("QueryExecutorLocal").toString());

		return theQueryExecutorHome;
	}

	/**
	 * Same lazy lookup and cache, for the name ending in "NamespaceLocal".
	 */
	private synchronized static NamespaceLocalHome fetchNamespaceLocalHome() throws NamingException
	{
		if (theNamespaceLocalHome == null)
			theNamespaceLocalHome = (NamespaceLocalHome)getContext().lookup(new StringBuilder(String.valueOf(LOCAL_EJB_JNDI_PREFIX)).append("NamespaceLocal").toString());

		return theNamespaceLocalHome;
	}

	/**
	 * Same lazy lookup and cache, for the name ending in "NodeLocal".
	 */
	private synchronized static NodeLocalHome fetchNodeLocalHome() throws NamingException
	{
		if (theNodeLocalHome == null)
			theNodeLocalHome = (NodeLocalHome)getContext().lookup(new StringBuilder(String.valueOf(LOCAL_EJB_JNDI_PREFIX)).append("NodeLocal").toString());

		return theNodeLocalHome;
	}

	/**
	 * Same lazy lookup and cache, for the name ending in "PropertyLocal".
	 */
	private synchronized static PropertyLocalHome fetchPropertyLocalHome() throws NamingException
	{
		if (thePropertyLocalHome == null)
			thePropertyLocalHome = (PropertyLocalHome)getContext().lookup(new StringBuilder(String.valueOf(LOCAL_EJB_JNDI_PREFIX)).append("PropertyLocal").toString());

		return thePropertyLocalHome;
	}

	/**
	 * Same lazy lookup and cache, for the name ending in "PropertyValueSetLocal".
	 */
	private synchronized static PropertyValueSetLocalHome fetchPropertyValueSetLocalHome() throws NamingException
	{
		if (thePropertyValueSetLocalHome == null)
			thePropertyValueSetLocalHome = (PropertyValueSetLocalHome)getContext().lookup(new StringBuilder(String.valueOf(LOCAL_EJB_JNDI_PREFIX)).append("PropertyValueSetLocal").toString());

		return thePropertyValueSetLocalHome;
	}

	/**
	 * Calls create() on the cached home every time. Only the home fetch is synchronized; this
	 * method is not. A NamingException from the lookup or a CreateException from create() is
	 * logged and wrapped in EJBException, so this method returns normally only with the create()
	 * result.
	 */
	public static QueryExecutorLocal createQueryExecutorLocal() throws EJBException
	{
		QueryExecutorLocal result = null;

		try {
			result = fetchQueryExecutorLocalHome().create();
		} catch (NamingException ex) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "DaoFactory.fetchQueryExecutorLocalHome() : fails to lookup with JNDI", ex);
			throw new EJBException("DaoFactory.createNodeLocal() : fails to lookup with JNDI", ex);
		} catch (CreateException ex) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "DaoFactory.fetchQueryExecutorLocalHome() : fails to create new EJB interface object", ex);
			throw new EJBException("DaoFactory.createNodeLocal() : fails to create new EJB interface object", ex);
		}

		return result;
	}

	/**
	 * Same fetch-then-create sequence and the same exception wrapping, using the namespace home.
	 */
	public static NamespaceLocal createNamespaceLocal() throws EJBException
	{
		NamespaceLocal result = null;

		try {
			result = fetchNamespaceLocalHome().create();
		} catch (NamingException ex) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "StorageFactory.createNamespaceLocal() : fails to lookup with JNDI", ex);
			throw new EJBException("DaoFactory.createNamespaceLocal() : fails to lookup with JNDI", ex);
		} catch (CreateException ex) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "DaoFactory.createNamespaceLocal() : fails to create new EJB interface object", ex);
			throw new EJBException("DaoFactory.createNamespaceLocal() : fails to create new EJB interface object", ex);
		}

		return result;
	}

	/**
	 * TransactionManagerBean calls this once in each prepare, commit and rollback, so each of
	 * those calls runs create() on the NodeLocal home.
	 */
	public static NodeLocal createNodeLocal() throws EJBException
	{
		NodeLocal result = null;

		try {
			result = fetchNodeLocalHome().create();
		} catch (NamingException ex) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "DaoFactory.createNodeLocal() : fails to lookup with JNDI", ex);
			throw new EJBException("DaoFactory.createNodeLocal() : fails to lookup with JNDI", ex);
		} catch (CreateException ex) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "DaoFactory.createNodeLocal() : fails to create new EJB interface object", ex);
			throw new EJBException("DaoFactory.createNodeLocal() : fails to create new EJB interface object", ex);
		}

		return result;
	}

	/**
	 * Like createNodeLocal, this is called by each prepare, commit and rollback, with the same
	 * exception wrapping.
	 */
	public static PropertyLocal createPropertyLocal() throws EJBException
	{
		PropertyLocal result = null;

		try {
			result = fetchPropertyLocalHome().create();
		} catch (NamingException ex) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "DaoFactory.createPropertyLocal() : fails to lookup with JNDI", ex);
			throw new EJBException("DaoFactory.createPropertyLocal() : fails to lookup with JNDI", ex);
		} catch (CreateException ex) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "DaoFactory.createPropertyLocal() : fails to create new EJB interface object", ex);
			throw new EJBException("DaoFactory.createPropertyLocal() : fails to create new EJB interface object", ex);
		}

		return result;
	}

	/**
	 * Same fetch-then-create sequence, using the PropertyValueSetLocal home.
	 */
	public static PropertyValueSetLocal createPropertyValueSetLocal() throws EJBException
	{
		PropertyValueSetLocal result = null;

		try {
			result = fetchPropertyValueSetLocalHome().create();
		} catch (NamingException ex) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "DaoFactory.createPropertyValueSetLocal() : fails to lookup with JNDI", ex);
			throw new EJBException("DaoFactory.createPropertyValueSetLocal() : fails to lookup with JNDI", ex);
		} catch (CreateException ex) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "DaoFactory.createPropertyValueSetLocal() : fails to create new EJB interface object", ex);
			throw new EJBException("DaoFactory.createPropertyValueSetLocal() : fails to create new EJB interface object", ex);
		}

		return result;
	}

	/**
	 * Same fetch-then-create sequence, using the NodeFlagLocal home.
	 */
	public static NodeFlagLocal createNodeFlagLocal() throws EJBException
	{
		NodeFlagLocal result = null;

		try {
			result = fetchNodeFlagLocalHome().create();
		} catch (NamingException ex) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "DaoFactory.createNodeLocal() : fails to lookup with JNDI", ex);
			throw new EJBException("DaoFactory.createNodeLocal() : fails to lookup with JNDI", ex);
		} catch (CreateException ex) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "DaoFactory.createNodeLocal() : fails to create new EJB interface object", ex);
			throw new EJBException("DaoFactory.createNodeLocal() : fails to create new EJB interface object", ex);
		}

		return result;
	}

	/**
	 * Same fetch-then-create sequence, using the PropertyFlagLocal home.
	 */
	public static PropertyFlagLocal createPropertyFlagLocal() throws EJBException
	{
		PropertyFlagLocal result = null;

		try {
			result = fetchPropertyFlagLocalHome().create();
		} catch (NamingException ex) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "DaoFactory.createPropertyLocal() : fails to lookup with JNDI", ex);
			throw new EJBException("DaoFactory.createPropertyLocal() : fails to lookup with JNDI", ex);
		} catch (CreateException ex) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "DaoFactory.createPropertyLocal() : fails to create new EJB interface object", ex);
			throw new EJBException("DaoFactory.createPropertyLocal() : fails to create new EJB interface object", ex);
		}

		return result;
	}

	/**
	 * Same fetch-then-create sequence, using the ValueLocal home.
	 */
	public static ValueLocal createValueLocal() throws EJBException
	{
		ValueLocal result = null;

		try {
			result = fetchValueLocalHome().create();
		} catch (NamingException ex) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "DaoFactory.createValueLocal() : fails to lookup with JNDI", ex);
			throw new EJBException("DaoFactory.createValueLocal() : fails to lookup with JNDI", ex);
		} catch (CreateException ex) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "DaoFactory.createValueLocal() : fails to create new EJB interface object", ex);
			throw new EJBException("DaoFactory.createValueLocal() : fails to create new EJB interface object", ex);
		}

		return result;
	}

	/**
	 * Used by TransactionManagerBean.commit to build, read and clear the delete records for a
	 * tuid. Failures are wrapped the same way as in the other create methods.
	 */
	public static SessionFlagLocal createSessionFlagLocal() throws EJBException
	{
		SessionFlagLocal result = null;

		try {
			result = fetchSessionFlagLocalHome().create();
		} catch (NamingException ex) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "DaoFactory.createValueLocal() : fails to lookup with JNDI", ex);
			throw new EJBException("DaoFactory.createSessionFlagLocal() : fails to lookup with JNDI", ex);
		} catch (CreateException ex) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "DaoFactory.createValueLocal() : fails to create new EJB interface object", ex);
			throw new EJBException("DaoFactory.createSessionFlagLocal() : fails to create new EJB interface object", ex);
		}

		return result;
	}
}
