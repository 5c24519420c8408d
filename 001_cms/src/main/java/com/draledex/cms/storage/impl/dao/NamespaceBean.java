/*
 * Session bean that reads and writes rows of the NAMESPACE table (ID, WID, PREFIX, URL) through a
 * DataSource looked up by JNDI when the container calls setSessionContext. Each single-row method
 * opens its own connection, runs one prepared statement, and releases the statement and the
 * connection in a finally block through closeResources. Any SQLException is logged as fatal and
 * rethrown as EJBException. The Collection variants loop and call the single-object method for
 * each element, and store first checks the ID to choose between update and create. The finders map
 * each row into a NamespaceOR and return null, or an empty list, when nothing matches.
 */
package com.draledex.cms.storage.impl.dao;

import com.draledex.cms.internal.common.EngineProperty;
import com.draledex.cms.internal.common.Logger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

public class NamespaceBean implements SessionBean {

	private SessionContext sessionContext;
	/**
	 * Assigned only in setSessionContext and read by every data method, so those methods depend on
	 * the container having called setSessionContext first.
	 */
	private DataSource dataSource = null;

	/** default constructor */
	public NamespaceBean() {
		// do nothing
	}

	public void ejbCreate() throws CreateException {
		// do nothing
	}

	public void ejbRemove() {
		// do nothing
	}

	public void ejbActivate() {
		// do nothing
	}

	public void ejbPassivate() {
		// do nothing
	}

	/**
	 * Keeps the context and resolves the DataSource once per bean instance. A naming failure is
	 * logged and rethrown as EJBException, so an instance never ends up with a context but no
	 * DataSource.
	 */
	public void setSessionContext(SessionContext sessionContext) {
		this.sessionContext = sessionContext;
		Context _ctx = null;
		try {
			_ctx = new InitialContext();
		} catch (javax.naming.NamingException ne) {
			Logger
					.fatal(
							Logger.LOG_RANGE_ENGINE,
							"Namespace.setSessionContext() : fails to make a new InitialContext object.",
							ne);
			throw new EJBException(
					"Namespace.setSessionContext() : fails to make a new InitialContext object.",
					ne);
		}
		try {
			// The JNDI name is not fixed in this class; it is read from the engine property
			// "jndi.datasource" at this point.
			dataSource = (DataSource) _ctx.lookup(EngineProperty.getProperty("jndi.datasource"));
		} catch (javax.naming.NamingException ne) {
			Logger
					.fatal(
							Logger.LOG_RANGE_ENGINE,
							"Namespace.setSessionContext() : fails to lookup the given datasource, jdbc/EDVOracleDS",
							ne);
			throw new EJBException(
					"Namespace.setSessionContext() : fails to lookup the given datasource, jdbc/EDVOracleDS",
					ne);
		}
	}

	public void create(NamespaceOR obj) throws EJBException {
		Connection connection = null;
		PreparedStatement statement = null;
		try {
			connection = this.dataSource.getConnection();

			String _sqlInsert = "INSERT INTO NAMESPACE (ID, WID, PREFIX, URL ) VALUES (?, ?, ?, ? )";

			statement = connection.prepareStatement(_sqlInsert);
			statement.clearParameters();

			// i is the 1-based JDBC parameter index, so the order of the setString calls below
			// must follow the placeholder order ID, WID, PREFIX, URL.
			short i = 1;

			//ID, WID, PREFIX, URL  
			statement.setString(i++,obj.getId());
			statement.setString(i++,obj.getWorksapceId());
			statement.setString(i++,obj.getPrefix());
			statement.setString(i++,obj.getUrl());
			 
			// A row the database rejects, for example because of a constraint on ID, surfaces here
			// as an SQLException and leaves through the catch below.
			statement.executeUpdate();

		} catch (java.sql.SQLException sqlexc) {
			Logger
					.fatal(
							Logger.LOG_RANGE_ENGINE,
							"com.draledex.cms.storage.impl.Namespace.create(NamespaceOR) : fails to execute INSERT statement.",
							sqlexc);
			throw new EJBException(
					"com.draledex.cms.storage.impl.Namespace.create(NamespaceOR) : fails to execute INSERT statement.",
					sqlexc);
		} finally {
			// Runs whether the insert succeeded or threw, so the pooled connection is returned in
			// both cases.
			closeResources(connection, statement);
		}
	}

	/**
	 * Every element must be a NamespaceOR, or the cast throws ClassCastException. An empty
	 * collection does nothing. If one element fails, the loop stops, and the earlier elements have
	 * already been handed to create(NamespaceOR).
	 */
	public void create(Collection col) throws EJBException {
		Iterator _it = col.iterator();
		NamespaceOR _obj = null;

		while (_it.hasNext()) {
			_obj = (NamespaceOR) _it.next();
			create(_obj);
		}
	}

	public void update(NamespaceOR obj) throws EJBException {
		Connection connection = null;
		PreparedStatement statement = null;
		try {
			connection = this.dataSource.getConnection();

			String _sqlUpdate = "UPDATE NAMESPACE SET WID=?, PREFIX = ?, URL = ? WHERE ID=?";

			statement = connection.prepareStatement(_sqlUpdate);
			statement.clearParameters();

			short i = 1;
			// The three SET values are bound first and ID last, matching the WHERE placeholder,
			// which is the fourth parameter.
			statement.setString(i++, obj.getWorksapceId());
			statement.setString(i++, obj.getPrefix());
			statement.setString(i++, obj.getUrl());

			statement.setString(i++, obj.getId());
			// The affected-row count is not checked, so an ID with no row updates nothing and
			// raises no error.
			statement.executeUpdate();

		} catch (java.sql.SQLException sqlexc) {
			Logger
					.fatal(
							Logger.LOG_RANGE_ENGINE,
							"com.draledex.cms.storage.impl.Namespace.update(NamespaceOR) : fails to execute UPDATE statement.",
							sqlexc);
			throw new EJBException(
					"com.draledex.cms.storage.impl.Namespace.create(NamespaceOR) : fails to execute UPDATE statement.",
					sqlexc);
		} finally {
			closeResources(connection, statement);
		}
	}

	/**
	 * Returns true if at least one row has the given ID; the query result is only tested for a
	 * first row.
	 */
	public boolean exists(String id) throws EJBException {
		boolean result = false;
		Connection connection = null;
		PreparedStatement statement = null;
		try {
			connection = this.dataSource.getConnection();

			String _sqlExists = "SELECT ID  FROM NAMESPACE WHERE ID=?";

			statement = connection.prepareStatement(_sqlExists);
			statement.clearParameters();

			short i = 1;
			statement.setString(i++, id);
			ResultSet resultSet = statement.executeQuery();

			if (resultSet.next()) {
				result = true;
			}

			// Closed here only on the normal path; closeResources in the finally then closes the
			// statement and the connection.
			resultSet.close();

		} catch (java.sql.SQLException sqlexc) {
			Logger
					.fatal(
							Logger.LOG_RANGE_ENGINE,
							"com.draledex.cms.storage.impl.Namespace.exists() : fails to execute SELECT statement.",
							sqlexc);
			throw new EJBException(
					"com.draledex.cms.storage.impl.Namespace.exists() : fails to execute SELECT statement.",
					sqlexc);
		} finally {
			closeResources(connection, statement);
		}

		return result;
	}

	/**
	 * Applies update(NamespaceOR) to each element in iteration order, with one connection per
	 * element. An empty collection does nothing.
	 */
	public void update(Collection col) throws EJBException {
		Iterator _it = col.iterator();
		NamespaceOR _obj = null;

		while (_it.hasNext()) {
			_obj = (NamespaceOR) _it.next();
			update(_obj);
		}
	}

	/**
	 * Returns true when at least one row has both the given WID and the given PREFIX, whatever its
	 * ID.
	 */
	public boolean exists(String workspaceId, String prefix)	throws EJBException {

		boolean result = false;
		Connection connection = null;
		PreparedStatement statement = null;
		try {
			connection = this.dataSource.getConnection();

			String _sqlExists = "SELECT ID FROM NAMESPACE WHERE WID=? AND PREFIX=?";

			statement = connection.prepareStatement(_sqlExists);
			statement.clearParameters();

			short i = 1;
			statement.setString(i++, workspaceId);
			statement.setString(i++, prefix);
			ResultSet resultSet = statement.executeQuery();

			if (resultSet.next()) {
				result = true;
			}

			resultSet.close();

		} catch (java.sql.SQLException sqlexc) {
			Logger
					.fatal(
							Logger.LOG_RANGE_ENGINE,
							"com.draledex.cms.storage.impl.Namespace.exists() : fails to execute SELECT statement.",
							sqlexc);
			throw new EJBException(
					"com.draledex.cms.storage.impl.Namespace.exists() : fails to execute SELECT statement.",
					sqlexc);
		} finally {
			closeResources(connection, statement);
		}

		return result;
	}

	/**
	 * Upsert by ID. The existence check and the following insert or update run on separate
	 * connections and statements. For example, an object whose ID is already present goes to
	 * update, and an unknown ID goes to create.
	 */
	public void store(NamespaceOR obj) throws EJBException {
		if (exists(obj.getId())) {
			update(obj);
		} else {
			create(obj);
		}
	}

	/**
	 * Calls store(NamespaceOR) for each element, so each element triggers its own exists query
	 * followed by an insert or an update.
	 */
	public void store(Collection col) throws EJBException {
		Iterator _it = col.iterator();
		NamespaceOR _obj = null;

		while (_it.hasNext()) {
			_obj = (NamespaceOR) _it.next();
			store(_obj);
		}
	}

	public void delete(String id) throws EJBException {
		Connection connection = null;
		PreparedStatement statement = null;
		try {
			connection = this.dataSource.getConnection();

			String _sqlDelete = "DELETE FROM NAMESPACE WHERE ID=?";

			statement = connection.prepareStatement(_sqlDelete);
			statement.clearParameters();

			// There is only one placeholder, so the index is used without incrementing.
			short i = 1;
			statement.setString(i, id);
			// Deleting an ID that is not present affects zero rows and does not raise an error.
			statement.executeUpdate();

		} catch (java.sql.SQLException sqlexc) {
			Logger
					.fatal(
							Logger.LOG_RANGE_ENGINE,
							"com.draledex.cms.storage.impl.Namespace.delete() : fails to execute DELETE statement.",
							sqlexc);
			throw new EJBException(
					"com.draledex.cms.storage.impl.Namespace.delete() : fails to execute DELETE statement.",
					sqlexc);
		} finally {
			closeResources(connection, statement);
		}
	}

	/**
	 * Only the object's ID is used; WID, PREFIX and URL play no part in choosing the row.
	 */
	public void delete(NamespaceOR obj) throws EJBException {
		Connection connection = null;
		PreparedStatement statement = null;
		try {
			connection = this.dataSource.getConnection();

			String _sqlDelete = "DELETE FROM NAMESPACE WHERE ID=? ";

			statement = connection.prepareStatement(_sqlDelete);
			statement.clearParameters();

			short i = 1;
			statement.setString(i, obj.getId());
			statement.executeUpdate();

		} catch (java.sql.SQLException sqlexc) {
			Logger
					.fatal(
							Logger.LOG_RANGE_ENGINE,
							"com.draledex.cms.storage.impl.Namespace.delete(NamespaceOR) : fails to execute DELETE statement.",
							sqlexc);
			throw new EJBException(
					"com.draledex.cms.storage.impl.Namespace.delete(NamespaceOR) : fails to execute DELETE statement.",
					sqlexc);
		} finally {
			closeResources(connection, statement);
		}
	}

	/**
	 * Calls delete(NamespaceOR) for each element; a ClassCastException or EJBException stops the
	 * loop partway through.
	 */
	public void delete(Collection col) throws EJBException {
		Iterator _it = col.iterator();
		NamespaceOR _obj = null;

		while (_it.hasNext()) {
			_obj = (NamespaceOR) _it.next();
			delete(_obj);
		}
	}

	/**
	 * Returns a fully populated NamespaceOR for the row with this ID, or null when there is none.
	 */
	public NamespaceOR findByPrimaryKey(String id) throws EJBException {
		NamespaceOR result = null;
		Connection connection = null;
		PreparedStatement statement = null;
		try {
			connection = this.dataSource.getConnection();

			String _sqlFindPk = "SELECT ID, WID, PREFIX, URL " +
					"FROM NAMESPACE WHERE ID=?";

			statement = connection.prepareStatement(_sqlFindPk);
			statement.clearParameters();

			short i = 1;
			statement.setString(i++, id);

			ResultSet resultSet = statement.executeQuery();

			// Only the first row is mapped; NamespaceOR is created only when a row exists, which
			// is why the method returns null on no match.
			if (resultSet.next()) {
				result = new NamespaceOR();
				result.setId(resultSet.getString("ID"));
				
				result.setWorksapceId(resultSet.getString("WID"));
				result.setPrefix(resultSet.getString("PREFIX"));
				result.setUrl(resultSet.getString("URL"));
			}

			resultSet.close();

		} catch (java.sql.SQLException sqlexc) {
			Logger
					.fatal(
							Logger.LOG_RANGE_ENGINE,
							"com.draledex.cms.storage.impl.Namespace.findByPrimaryKey() : fails to execute SELECT statement.",
							sqlexc);
			throw new EJBException(
					"com.draledex.cms.storage.impl.Namespace.findByPrimaryKey() : fails to execute SELECT statement.",
					sqlexc);
		} finally {
			closeResources(connection, statement);
		}

		return result;
	}

	/**
	 * Returns the first row that matches both WID and PREFIX, or null. With no ORDER BY, if
	 * several rows match, which one is returned depends on the database.
	 */
	public NamespaceOR findByWID_PRFIX(String workspaceId, String prefix) throws EJBException {
		NamespaceOR result = null;
		Connection connection = null;
		PreparedStatement statement = null;
		try {
			connection = this.dataSource.getConnection();

			String _sqlFindPk = "SELECT ID, WID, PREFIX, URL " +
					"FROM NAMESPACE WHERE WID=? AND PREFIX=?";

			statement = connection.prepareStatement(_sqlFindPk);
			statement.clearParameters();

			short i = 1;
			statement.setString(i++, workspaceId);
			statement.setString(i++, prefix);

			ResultSet resultSet = statement.executeQuery();

			if (resultSet.next()) {
				result = new NamespaceOR();
				result.setId(resultSet.getString("ID"));
				result.setWorksapceId(resultSet.getString("WID"));
				result.setPrefix(resultSet.getString("PREFIX"));
				result.setUrl(resultSet.getString("URL"));
			}

			resultSet.close();

		} catch (java.sql.SQLException sqlexc) {
			Logger
					.fatal(
							Logger.LOG_RANGE_ENGINE,
							"com.draledex.cms.storage.impl.Namespace.findByPrimaryKey() : fails to execute SELECT statement.",
							sqlexc);
			throw new EJBException(
					"com.draledex.cms.storage.impl.Namespace.findByPrimaryKey() : fails to execute SELECT statement.",
					sqlexc);
		} finally {
			closeResources(connection, statement);
		}

		return result;
	}
	
	/**
	 * Same lookup pattern as findByWID_PRFIX, but keyed on WID and URL. It returns the first
	 * matching row, or null.
	 */
	public NamespaceOR findByWID_URL(String workspaceId, String url) throws EJBException {
		NamespaceOR result = null;
		Connection connection = null;
		PreparedStatement statement = null;
		try {
			connection = this.dataSource.getConnection();

			String _sqlFindPk = "SELECT ID, WID, PREFIX, URL " +
					"FROM NAMESPACE WHERE WID=? AND URL=?";

			statement = connection.prepareStatement(_sqlFindPk);
			statement.clearParameters();

			short i = 1;
			statement.setString(i++, workspaceId);
			statement.setString(i++, url);

			ResultSet resultSet = statement.executeQuery();

			if (resultSet.next()) {
				result = new NamespaceOR();
				result.setId(resultSet.getString("ID"));
				result.setWorksapceId(resultSet.getString("WID"));
				result.setPrefix(resultSet.getString("PREFIX"));
				result.setUrl(resultSet.getString("URL"));
			}

			resultSet.close();

		} catch (java.sql.SQLException sqlexc) {
			Logger
					.fatal(
							Logger.LOG_RANGE_ENGINE,
							"com.draledex.cms.storage.impl.Namespace.findByPrimaryKey() : fails to execute SELECT statement.",
							sqlexc);
			throw new EJBException(
					"com.draledex.cms.storage.impl.Namespace.findByPrimaryKey() : fails to execute SELECT statement.",
					sqlexc);
		} finally {
			closeResources(connection, statement);
		}

		return result;
	}
	/**
	 * Loads every row into a new NamespaceOR and returns them in an ArrayList. The list is empty,
	 * never null, when the table has no rows, and its order follows the database since there is no
	 * ORDER BY.
	 */
	public ArrayList findByAll() throws EJBException {

		ArrayList result = new ArrayList();
		Connection connection = null;
		PreparedStatement statement = null;
		
		try {
			connection = this.dataSource.getConnection();

			String _sqlFindPk = "SELECT ID, WID, PREFIX, URL " + "FROM NAMESPACE";

			statement = connection.prepareStatement(_sqlFindPk);
			statement.clearParameters();

			short i = 1;

			ResultSet resultSet = statement.executeQuery();

			// Each iteration builds a separate NamespaceOR, so the list elements do not share
			// state.
			while (resultSet.next()) {
				NamespaceOR namespace = new NamespaceOR();
				namespace.setId(resultSet.getString("ID"));
				namespace.setWorksapceId(resultSet.getString("WID"));
				namespace.setPrefix(resultSet.getString("PREFIX"));
				namespace.setUrl(resultSet.getString("URL"));

				result.add(namespace);
			}

			resultSet.close();

		} catch (java.sql.SQLException sqlexc) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE,
					"com.draledex.cms.storage.impl.Namespace.findByPrimaryKey() : fails to execute SELECT statement.",
					sqlexc);
			throw new EJBException(
					"com.draledex.cms.storage.impl.Namespace.findByPrimaryKey() : fails to execute SELECT statement.",
					sqlexc);
		} finally {
			closeResources(connection, statement);
		}

		return result;
	}

	
	/**
	 * Returns all rows whose WID equals the given value, as an ArrayList that is empty when none
	 * match.
	 */
	public ArrayList findByWID(String workspaceId) throws EJBException {
		ArrayList result = new ArrayList();
		Connection connection = null;
		PreparedStatement statement = null;
		try {
			connection = this.dataSource.getConnection();

			String _sqlFindPk = "SELECT ID, WID, PREFIX, URL " +
					"FROM NAMESPACE WHERE WID=?";

			statement = connection.prepareStatement(_sqlFindPk);
			statement.clearParameters();

			short i = 1;
			statement.setString(i++, workspaceId);

			ResultSet resultSet = statement.executeQuery();

			while (resultSet.next()) {
				NamespaceOR namespace = new NamespaceOR();
				namespace.setId(resultSet.getString("ID"));
				namespace.setWorksapceId(resultSet.getString("WID"));
				namespace.setPrefix(resultSet.getString("PREFIX"));
				namespace.setUrl(resultSet.getString("URL"));

				result.add(namespace);
			}

			resultSet.close();

		} catch (java.sql.SQLException sqlexc) {
			Logger
					.fatal(
							Logger.LOG_RANGE_ENGINE,
							"com.draledex.cms.storage.impl.Namespace.findByPrimaryKey() : fails to execute SELECT statement.",
							sqlexc);
			throw new EJBException(
					"com.draledex.cms.storage.impl.Namespace.findByPrimaryKey() : fails to execute SELECT statement.",
					sqlexc);
		} finally {
			closeResources(connection, statement);
		}

		return result;
	}
	/**
	 * Closes the statement before its connection. Exceptions are swallowed so that a cleanup
	 * failure in a finally block cannot replace the exception already leaving the try. The
	 * isClosed check skips connections that are already closed, and null arguments cover failures
	 * before the connection or statement was obtained.
	 */
	private void closeResources(Connection connection, Statement statement) {
		if(statement != null) {
			try {
				statement.close();
			} catch(Exception e) {
				// ignore
			}
		}
		try {
			if(connection != null && !connection.isClosed()) {
				connection.close();
			}
		} catch(Exception e) {
			// ignore
		}
	}

}
