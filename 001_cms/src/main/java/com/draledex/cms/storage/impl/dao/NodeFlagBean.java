/*
 * Keeps NODE_FLAG rows, each an ID and SUID pair, through plain JDBC. setSessionContext resolves
 * the DataSource that every later call depends on. Each method that touches the table then opens
 * its own connection, runs one prepared statement and releases both through closeResources in a
 * finally block. store builds insert-if-absent from exists and create, and the Collection
 * overloads loop over the single-object methods. Each SQLException is logged as fatal and rethrown
 * as an unchecked EJBException.
 */
package com.draledex.cms.storage.impl.dao;

import com.draledex.cms.internal.common.EngineProperty;
import com.draledex.cms.internal.common.Logger;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class NodeFlagBean implements javax.ejb.SessionBean {


	private SessionContext sessionContext;
	/**
	 * Set once in setSessionContext and then shared by every data method; it is null before that
	 * call.
	 */
	private DataSource dataSource = null;


	public void ejbCreate() throws CreateException {
	}


	public void ejbRemove() {
	}


	public void ejbActivate() {
	}


	public void ejbPassivate() {
	}

	
	/**
	 * Resolves the DataSource under the JNDI name held in the jndi.datasource engine property. A
	 * failure creating the InitialContext or in the lookup is logged and rethrown as EJBException,
	 * so the call fails instead of leaving dataSource null.
	 */
	public void setSessionContext(SessionContext sessionContext) {
		this.sessionContext = sessionContext;
	
		Context _ctx = null;
		try {
			_ctx = new InitialContext();
		} catch (NamingException ne) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "NodeFlagBean.setSessionContext() : fails to make a new InitialContext object.", ne);
			throw new EJBException("NodeFlagBean.setSessionContext() : fails to make a new InitialContext object.", ne);
		}
	
		try {
			dataSource = (DataSource)_ctx.lookup(EngineProperty.getProperty("jndi.datasource"));
		} catch (NamingException ne) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "NodeFlagBean.setSessionContext() : fails to lookup the given datasource, jdbc/EDVOracleDS", ne);
			throw new EJBException("NodeFlagBean.setSessionContext() : fails to lookup the given datasource, jdbc/EDVOracleDS", ne);
		}		
	}


	/**
	 * Inserts one row with no duplicate check. The id goes through new BigDecimal, so a
	 * non-numeric id such as "4a" throws NumberFormatException. That is not an SQLException, so it
	 * skips the fatal log, while the finally block still closes the connection.
	 */
	public void create(NodeFlagOR obj) throws EJBException {

		Connection connection = null;
		PreparedStatement statement = null;
	
		try {
			connection = dataSource.getConnection();
	
			String _sqlInsert = 
					"INSERT INTO NODE_FLAG (ID, SUID) VALUES (?,?)";
	
			statement = connection.prepareStatement(_sqlInsert);
			statement.clearParameters();
	
			// _idx walks the 1-based JDBC parameter positions, so the bind order must follow the
			// column order in the SQL text.
			short _idx = 1;
			statement.setBigDecimal(_idx++, new BigDecimal(obj.getId()));
			statement.setString(_idx++, obj.getSuid());
	
			statement.executeUpdate();
		} catch (SQLException sqlexc) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.dao.NodeFlagBean.create(NodeFlagOR) : fails to execute INSERT statement.", sqlexc);
			throw new EJBException("com.draledex.cms.storage.impl.dao.NodeFlagBean.create(NodeFlagOR) : fails to execute INSERT statement.", sqlexc);
		} finally {
			closeResources(connection, statement);
		}
	}


	/**
	 * Each element must be a NodeFlagOR. If an insert fails, the loop stops and rows inserted
	 * before it stay in place.
	 */
	public void create(Collection col) throws EJBException {
		Iterator _it = col.iterator();
		while (_it.hasNext()) {
			NodeFlagOR _obj = (NodeFlagOR)_it.next();
			create(_obj);
		}
	}


	/**
	 * Removes every row with this SUID whatever its ID; matching no row is not an error.
	 */
	public void delete(String suid) throws EJBException {

		Connection connection = null;
		PreparedStatement statement = null;

		try {
			connection = dataSource.getConnection();

			String _sqlDelete = 
				"DELETE FROM NODE_FLAG WHERE SUID = ?";

			statement = connection.prepareStatement(_sqlDelete);
			statement.clearParameters();

			short _idx = 1;
			statement.setString(_idx++, suid);

			statement.executeUpdate();
		} catch (SQLException sqlexc) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.dao.NodeFlagBean.delete(java.lang.String) : fails to execute DELETE statement.", sqlexc);
			throw new EJBException("com.draledex.cms.storage.impl.dao.NodeFlagBean.delete(java.lang.String) : fails to execute DELETE statement.", sqlexc);
		} finally {
			closeResources(connection, statement);
		}
	}


	/**
	 * Turns a count of rows matching both ID and SUID into a boolean. Two matches for id "42" and
	 * suid "s1" give COUNT 2 and true; no match gives 0 and false.
	 */
	public boolean exists(String id, String suid) throws EJBException {
		long result = 0;

		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try {
			connection = dataSource.getConnection();

			String _sqlFind = 
				new StringBuffer("SELECT count(ID) as COUNT ")
					.append(" FROM NODE_FLAG ")
					.append(" WHERE ID=? AND SUID=?")
					.toString();

			statement = connection.prepareStatement(_sqlFind);
			statement.clearParameters();

			short _idx = 1;
			statement.setBigDecimal(_idx++, new BigDecimal(id));
			statement.setString(_idx++, suid);

			resultSet = statement.executeQuery();

			if (resultSet.next()) {
				result = resultSet.getLong("COUNT");
			}

			// closeResources does not take the ResultSet, so it is closed here.
			resultSet.close();
		} catch (SQLException sqlexc) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.dao.NodeFlagBean.count(String puid, String suid, String tuid) : fails to execute SELECT statement.", sqlexc);
			throw new EJBException("com.draledex.cms.storage.impl.dao.NodeFlagBean.count(String puid, String suid, String tuid) : fails to execute SELECT statement.", sqlexc);
		} finally {
			closeResources(connection, statement);
		}

		if (result > 0) {
			return true;
		}

		return false;
	}


	public void store(Collection col) throws EJBException {
		Iterator _it = col.iterator();
		while (_it.hasNext()) {
			NodeFlagOR _obj = (NodeFlagOR)_it.next();
			store(_obj);
		}
	}


	/**
	 * Calls create only when exists returns false, and each call uses its own connection; a pair
	 * already present returns without writing.
	 */
	public void store(NodeFlagOR obj) throws EJBException {
		if (!exists(obj.getId(), obj.getSuid())) {
			create(obj);
		}
	}

	/**
	 * Closes the statement and then the connection in separate try blocks, so a failure in one
	 * does not stop the other. Exceptions are discarded so they cannot replace the caller's result
	 * or EJBException.
	 */
	private void closeResources(Connection connection, Statement statement) {
		if (statement != null) {
			try { statement.close(); } catch (Exception ex) {}
		}
		
		try {
			if (connection != null && !connection.isClosed()) {
				connection.close();
			}
		} catch (Exception e) {}
	}
}
