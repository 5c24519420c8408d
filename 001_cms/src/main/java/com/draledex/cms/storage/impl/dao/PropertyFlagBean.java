/*
 * Maintains PROPERTY_FLAG rows, each an ID and SUID pair, with the same flow as NodeFlagBean.
 * setSessionContext must succeed first because it supplies the DataSource. Every database method
 * then takes a fresh connection, runs a single prepared statement and closes both in finally
 * through closeResources. store is exists followed by create when the pair is absent, and the
 * Collection forms iterate the single-object forms. SQL failures become a fatal log entry plus an
 * EJBException.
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

public class PropertyFlagBean implements javax.ejb.SessionBean {


	private SessionContext sessionContext;
	/**
	 * Filled by setSessionContext and read by every database method; it stays null until then.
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
	 * Reads the JNDI name from the jndi.datasource engine property and looks up the DataSource.
	 * Either naming failure is logged and thrown as EJBException rather than leaving dataSource
	 * unset.
	 */
	public void setSessionContext(SessionContext sessionContext) {
		this.sessionContext = sessionContext;
	
		Context _ctx = null;
		try {
			_ctx = new InitialContext();
		} catch (NamingException ne) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "PropertyFlagBean.setSessionContext() : fails to make a new InitialContext object.", ne);
			throw new EJBException("PropertyFlagBean.setSessionContext() : fails to make a new InitialContext object.", ne);
		}
	
		try {
			dataSource = (DataSource)_ctx.lookup(EngineProperty.getProperty("jndi.datasource"));
		} catch (NamingException ne) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "PropertyFlagBean.setSessionContext() : fails to lookup the given datasource, jdbc/EDVOracleDS", ne);
			throw new EJBException("PropertyFlagBean.setSessionContext() : fails to lookup the given datasource, jdbc/EDVOracleDS", ne);
		}		
	}


	/**
	 * Writes one row and does not check for an existing pair. Before any SQL runs, new BigDecimal
	 * throws NullPointerException for a null id and NumberFormatException for a non-numeric one.
	 * Neither exception is caught by the SQLException handler.
	 */
	public void create(PropertyFlagOR obj) throws EJBException {

		Connection connection = null;
		PreparedStatement statement = null;
	
		try {
			connection = dataSource.getConnection();
	
			String _sqlInsert = 
					"INSERT INTO PROPERTY_FLAG (ID, SUID) VALUES (?,?)";
	
			statement = connection.prepareStatement(_sqlInsert);
			statement.clearParameters();
	
			// JDBC positions start at 1; _idx keeps the binds in the same order as the column
			// list.
			short _idx = 1;
			statement.setBigDecimal(_idx++, new BigDecimal(obj.getId()));
			statement.setString(_idx++, obj.getSuid());

			statement.executeUpdate();
		} catch (SQLException sqlexc) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.dao.PropertyFlagBean.create(PropertyFlagOR) : fails to execute INSERT statement.", sqlexc);
			throw new EJBException("com.draledex.cms.storage.impl.dao.PropertyFlagBean.create(PropertyFlagOR) : fails to execute INSERT statement.", sqlexc);
		} finally {
			closeResources(connection, statement);
		}
	}


	/**
	 * Elements must be PropertyFlagOR instances. If a later insert fails, the inserts already done
	 * stay in place.
	 */
	public void create(Collection col) throws EJBException {
		Iterator _it = col.iterator();
		while (_it.hasNext()) {
			PropertyFlagOR _obj = (PropertyFlagOR)_it.next();
			create(_obj);
		}
	}


	/**
	 * Deletes all rows carrying this SUID across every ID; zero affected rows is accepted
	 * silently.
	 */
	public void delete(String suid) throws EJBException {

		Connection connection = null;
		PreparedStatement statement = null;

		try {
			connection = dataSource.getConnection();

			String _sqlDelete = 
				"DELETE FROM PROPERTY_FLAG WHERE SUID = ?";

			statement = connection.prepareStatement(_sqlDelete);
			statement.clearParameters();

			short _idx = 1;
			statement.setString(_idx++, suid);

			statement.executeUpdate();
		} catch (SQLException sqlexc) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.dao.PropertyFlagBean.delete(java.lang.String) : fails to execute DELETE statement.", sqlexc);
			throw new EJBException("com.draledex.cms.storage.impl.dao.PropertyFlagBean.delete(java.lang.String) : fails to execute DELETE statement.", sqlexc);
		} finally {
			closeResources(connection, statement);
		}
	}


	/**
	 * Returns true when the count of rows matching both ID and SUID is above zero. For example,
	 * one row with id "7" and suid "a" gives COUNT 1 and true. The id must parse as a BigDecimal,
	 * as in create.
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
					.append(" FROM PROPERTY_FLAG ")
					.append(" WHERE ID=? AND SUID=?")
					.toString();

			statement = connection.prepareStatement(_sqlFind);
			statement.clearParameters();

			short _idx = 1;
			statement.setBigDecimal(_idx++, new BigDecimal(id));
			statement.setString(_idx++, suid);

			resultSet = statement.executeQuery();

			// A COUNT query yields one row; if none arrives, result keeps 0 and the method returns
			// false.
			if (resultSet.next()) {
				result = resultSet.getLong("COUNT");
			}

			resultSet.close();
		} catch (SQLException sqlexc) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.dao.PropertyFlagBean.count(String puid, String suid, String tuid) : fails to execute SELECT statement.", sqlexc);
			throw new EJBException("com.draledex.cms.storage.impl.dao.PropertyFlagBean.count(String puid, String suid, String tuid) : fails to execute SELECT statement.", sqlexc);
		} finally {
			closeResources(connection, statement);
		}

		if (result > 0) {
			return true;
		}

		return false;
	}


	/**
	 * Stores each PropertyFlagOR element in order, so pairs already present are skipped and absent
	 * ones are inserted.
	 */
	public void store(Collection col) throws EJBException {
		Iterator _it = col.iterator();
		while (_it.hasNext()) {
			PropertyFlagOR _obj = (PropertyFlagOR)_it.next();
			store(_obj);
		}
	}


	/**
	 * Insert-if-absent using two separate connections: one for exists, and one for create when it
	 * is needed.
	 */
	public void store(PropertyFlagOR obj) throws EJBException {
		if (!exists(obj.getId(), obj.getSuid())) {
			create(obj);
		}
	}

	/**
	 * Statement and connection are closed in separate try blocks, and failures are swallowed so
	 * cleanup never hides the caller's outcome. The isClosed check keeps an already closed
	 * connection from being closed again.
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
