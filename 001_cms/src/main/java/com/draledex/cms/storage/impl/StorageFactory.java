/*
 * Hands callers new local EJB objects for the storage space, session manager and transaction
 * manager beans. All lookups share one lazily built InitialContext and a home cache guarded by the
 * class lock. Any lookup or create failure is logged as fatal and rethrown as EJBException.
 */
package com.draledex.cms.storage.impl;

import com.draledex.cms.internal.common.EngineProperty;
import com.draledex.cms.internal.common.Logger;

import hcm.lib.misc.StringUtil;

import java.util.HashMap;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Static factory for the local storage beans, as DaoFactory is for the DAO beans: each home is looked
 * up once under the "jndi.prefix.ejb.local" prefix and cached; each create call returns a new local
 * object from it.
 */
public class StorageFactory
{
	/**
	 * Read and trimmed once, when the class loads. Each JNDI name is this prefix followed directly
	 * by the bean name, e.g. the prefix then "StorageSpaceLocal".
	 */
	private static final String LOCAL_EJB_JNDI_PREFIX = StringUtil.trim(EngineProperty.getProperty("jndi.prefix.ejb.local"));

	private static Context ctx = null;

	private static final Map homes = new HashMap();

	/**
	 * Synchronized and static, so the cache check, lookup and put happen as one step. A failed
	 * lookup throws before put, so nothing is cached and the next call tries again.
	 */
	private synchronized static Object fetchHome(String name) throws NamingException
	{
		Object home = homes.get(name);
		if (home == null) {
			if (ctx == null)
				ctx = new InitialContext();
			home = ctx.lookup(new StringBuilder(String.valueOf(LOCAL_EJB_JNDI_PREFIX)).append(name).toString());
			homes.put(name, home);
		}
		return home;
	}

	private static EJBException fail(String method, Exception ex)
	{
		// The message depends on the exception type. NamingException means the home lookup failed;
		// CreateException means create() on the home failed.
		String message = "StorageFactory." + method + "() : " + (ex instanceof NamingException ? "fails to lookup with JNDI" : "fails to create new EJB interface object");
		Logger.fatal(Logger.LOG_RANGE_ENGINE, message, ex);
		return new EJBException(message, ex);
	}

	public static StorageSpaceLocal createStorageSpaceLocal() throws EJBException
	{
		try {
			return ((StorageSpaceLocalHome)fetchHome("StorageSpaceLocal")).create();
		} catch (NamingException | CreateException ex) {
			throw fail("createStorageSpaceLocal", ex);
		}
	}

	public static SessionManagerLocal createSessionManagerLocal() throws EJBException
	{
		try {
			return ((SessionManagerLocalHome)fetchHome("SessionManagerLocal")).create();
		} catch (NamingException | CreateException ex) {
			throw fail("createSessionManagerLocal", ex);
		}
	}

	public static TransactionManagerLocal createTransactionManagerLocal() throws EJBException
	{
		try {
			return ((TransactionManagerLocalHome)fetchHome("TransactionManagerLocal")).create();
		} catch (NamingException | CreateException ex) {
			throw fail("createTransactionManagerLocal", ex);
		}
	}
}
