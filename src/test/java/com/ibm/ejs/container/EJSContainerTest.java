/*
 * Checks that a DAO from DaoFactory is the generated local wrapper and that a bean failure reaches
 * the caller. A working query returns its UUID column, and a failing one arrives as EJBException
 * caused by the SQLException.
 */
package com.ibm.ejs.container;

import static org.junit.Assert.*;

import com.draledex.cms.storage.impl.dao.DaoFactory;
import com.draledex.cms.storage.impl.dao.EJSLocalStatelessQueryExecutor_68403428;
import com.draledex.cms.storage.impl.dao.QueryExecutorLocal;

import java.sql.SQLException;

import javax.ejb.EJBException;

import org.junit.Test;

public class EJSContainerTest extends ServerTestBase {

	/** A bean's failure reaches the caller through the generated wrapper as the bean's EJBException, not as null. */
	@Test
	public void beanExceptionReachesCaller() throws Exception {
		QueryExecutorLocal q = DaoFactory.createQueryExecutorLocal();
		assertTrue(q instanceof EJSLocalStatelessQueryExecutor_68403428);
		// DUAL resolves in the database's Oracle mode, so one row with UUID "u1" comes back.
		assertArrayEquals(new String[] { "u1" }, q.executeQuery4XPath("SELECT 'u1' AS UUID FROM DUAL"));
		try {
			q.executeQuery4XPath("SELECT UUID FROM NO_SUCH_TABLE");
			fail("no exception");
		} catch (EJBException e) {
			// The cause proves the exception carries the database error rather than coming from
			// the wrapper itself.
			assertTrue(e.getCausedByException() instanceof SQLException);
		}
	}
}
