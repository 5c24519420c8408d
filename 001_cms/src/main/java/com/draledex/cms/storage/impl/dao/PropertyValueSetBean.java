/*
 * A session bean that reads rows of the PROPERTYVALUESET table through a DataSource found over
 * JNDI, and copies each row into a PropertyValueSetOR. setSessionContext has to run before any
 * finder, because it is the only place the DataSource is set. Most finders share one visibility
 * filter. It matches the caller's SUID or TUID, or a fixed key in place of either, leaves out two
 * constant codes each for TSTATE and SSTATE, and drops IDs that PROPERTY_FLAG lists for the SUID.
 * Single-row finders use nested Oracle ROWNUM subqueries to pick a row by position. List finders
 * return an ArrayList. Each finder opens its own connection, closes it in finally, and turns an
 * SQLException into an EJBException after logging it.
 */
package com.draledex.cms.storage.impl.dao;

import com.draledex.cms.internal.common.EngineProperty;
import com.draledex.cms.internal.common.Logger;
import com.draledex.cms.util.Strings;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * An instance holds only the container context and the DataSource. No finder keeps results or
 * cursors between calls, so any instance can serve any request.
 */
public class PropertyValueSetBean
		implements
		SessionBean
{
	private SessionContext sessionContext;
	/**
	 * Stays null until setSessionContext finishes its lookup. Each finder calls getConnection on
	 * it directly, so using a finder before that step ends in a NullPointerException.
	 */
	private DataSource dataSource = null;

	/**
	 * The container calls this before any business method. Both JNDI lookups happen here once, so
	 * the finders can reuse the same DataSource without looking it up again.
	 */
	public void setSessionContext(SessionContext sessionContext) {
		this.sessionContext = sessionContext;
		Context _ctx = null;

		try {
			// The InitialContext takes its environment from the container. If it cannot be built,
			// the lookup below is never tried.
			_ctx = new InitialContext();
		} catch (NamingException ne) {
			// The failure is logged as fatal and then rethrown as an EJBException. That is the
			// system exception this callback is allowed to throw, so the container sees the bean
			// as unusable instead of getting a half-set-up instance.
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "PropertyValueSetBean.setSessionContext() : fails to make a new InitialContext object.", ne);
			throw new javax.ejb.EJBException("PropertyValueSetBean.setSessionContext() : fails to make a new InitialContext object.", ne);
		}

		try {
			// The JNDI name comes from the EngineProperty key "jndi.datasource", so configuration
			// picks the data source. If the bound object is not a DataSource, the cast throws
			// ClassCastException, which the NamingException handler does not catch.
			this.dataSource = (DataSource) _ctx.lookup(EngineProperty.getProperty("jndi.datasource"));
		} catch (NamingException ne) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "PropertyValueSetBean.setSessionContext() : fails to lookup the given datasource, jdbc/EDVDatasource", ne);
			throw new javax.ejb.EJBException("PropertyValueSetBean.setSessionContext() : fails to lookup the given datasource, jdbc/EDVDatasource", ne);
		}
	}

	/**
	 * The container lifecycle callbacks here and below do nothing. All setup is done in
	 * setSessionContext, and no instance state needs saving, restoring or releasing.
	 */
	public void ejbCreate() throws javax.ejb.CreateException {
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	public void ejbRemove() {
	}

	/**
	 * Closes the statement first, then the connection, and swallows any exception from either. A
	 * cleanup failure therefore never replaces the query's own result or its EJBException. Null
	 * arguments are allowed, so the finally blocks can call this even when getConnection or
	 * prepareStatement failed. Under JDBC, closing a statement also closes its open ResultSet,
	 * which covers the paths where _rs.close() was skipped.
	 */
	private void closeResources(Connection c, Statement s) {
		if (s != null)
			try {
				s.close();
			} catch (Exception exx) {
			}

		try {
			// The isClosed check skips a second close. Any exception from isClosed or close is
			// ignored, like the statement's.
			if (c != null && !c.isClosed())
				c.close();
		} catch (Exception exx) {
		}
	}

	/**
	 * Returns the index-th visible row for puid, counting from 1 in ascending ID order, or null.
	 * For example, with visible IDs 10, 20, 30 and 40 and index 3, the result is the row with ID
	 * 30. An index of 5 gives the row with ID 40, because the last row wins once index passes the
	 * count. An index of 0 or less gives null.
	 */
	public PropertyValueSetOR findProperty(String suid, String tuid, String puid, long index) throws javax.ejb.EJBException {
		PropertyValueSetOR _retObj = null;
		Connection _conn = null;
		PreparedStatement _ps = null;

		try {
			_conn = dataSource.getConnection();
			// Oracle gives out ROWNUM before ORDER BY at the same query level, which is why there
			// are three levels. The innermost level sorts by ID ascending. ST keeps the first
			// index rows. ST2 sorts those rows descending. The outer ROWNUM = 1 then takes the
			// highest ID among them, which is the index-th row overall.
			String _sqlFind = "SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME, TYPE, VALUE " +
					          "FROM (" + "SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME, TYPE, VALUE " + "FROM (" +
					          " SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME, TYPE, VALUE " +
					          "FROM PROPERTYVALUESET " +
					          " WHERE puid =? " +
					          " AND SUID IN (?, ?) AND TUID IN (?, ?) " + "and TSTATE NOT IN (?, ?) " + "and SSTATE NOT IN (?, ?) " +
					          "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?) " + " ORDER BY ID " + ") ST " + "WHERE ROWNUM <= ? " +
					          "ORDER BY ID DESC " + ") ST2 " + "WHERE ROWNUM = 1";
			_ps = _conn.prepareStatement(_sqlFind);
			_ps.clearParameters();
			// JDBC parameter indexes start at 1. _idx moves forward once per placeholder, so the
			// setter calls must follow the order of the ? marks in _sqlFind exactly.
			short _idx = 1;
			_ps.setString(_idx++, puid);
			_ps.setString(_idx++, suid);
			// The fixed key is bound as a second choice for SUID (and below, for TUID). Rows
			// stored under that key pass the filter along with rows under the caller's suid or
			// tuid.
			_ps.setString(_idx++, "00000000-0000-0000-0000-000000000000");
			_ps.setString(_idx++, tuid);
			_ps.setString(_idx++, "00000000-0000-0000-0000-000000000000");
			// These four constants fill the two TSTATE NOT IN slots and then the two SSTATE NOT IN
			// slots. The same values appear in each filtered finder, so changing one set of
			// excluded codes means changing every finder alike.
			_ps.setInt(_idx++, 32);
			_ps.setInt(_idx++, 42);
			_ps.setInt(_idx++, 12);
			_ps.setInt(_idx++, 22);
			// suid is bound a second time for the PROPERTY_FLAG subquery. This hides any ID
			// flagged for this suid, even when the row matched through the fixed key.
			_ps.setString(_idx++, suid);
			// Bound last because the ROWNUM <= ? limit comes after all the WHERE placeholders in
			// the text.
			_ps.setLong(_idx++, index);

			ResultSet _rs = _ps.executeQuery();
			// ROWNUM = 1 allows at most one row, so a single next() is enough. When nothing
			// matches, _retObj stays null.
			if (_rs.next()) {
				PropertyValueSetOR _obj = new PropertyValueSetOR();
				_obj.setId(_rs.getString("ID"));
				_obj.setUuid(_rs.getString("UUID"));
				_obj.setPuid(_rs.getString("PUID"));
				_obj.setSuid(_rs.getString("SUID"));
				_obj.setTuid(_rs.getString("TUID"));
				// getInt returns 0 for a SQL NULL in SSTATE, TSTATE or TYPE, so a null column
				// cannot be told apart from a stored 0.
				_obj.setSstate(_rs.getInt("SSTATE"));
				_obj.setTstate(_rs.getInt("TSTATE"));
				_obj.setUrl(_rs.getString("URL"));
				_obj.setPrefix(_rs.getString("PREFIX"));
				_obj.setName(_rs.getString("NAME"));
				_obj.setType(_rs.getInt("TYPE"));
				_obj.setValue(_rs.getString("VALUE"));
				_retObj = _obj;
			}
			// Reached only when the query and row mapping succeed. On an exception, the statement
			// close in closeResources releases the ResultSet.
			_rs.close();
		} catch (SQLException sqlexc) {
			// Callers never see a raw SQLException. They get an EJBException that wraps it, after
			// the cause has been logged with the method signature.
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.Impl.PropertyValueSet.findProperty(String suid, String tuid, String puid, long index) : fails to execute SELECT " +
							"statement.", sqlexc);
			throw new javax.ejb.EJBException("com.draledex.cms.storage.Impl.PropertyValueSet.findProperty(String suid, String tuid, String puid, long index) : fails to execute SELECT statement.", sqlexc);
		} finally {
			// Runs on success, on the rethrown EJBException, and on any runtime exception, so a
			// connection is never left open by this method.
			closeResources(_conn, _ps);
		}

		return _retObj;
	}

	/**
	 * Like the positional lookup above, but position is counted only among visible rows whose NAME
	 * equals name. With visible IDs 10 (a), 20 (b), 30 (a) and index 2 for name "a", the result is
	 * ID 30.
	 */
	public PropertyValueSetOR findProperty(String suid, String tuid, String puid, String name, long index) throws javax.ejb.EJBException {
		PropertyValueSetOR _retObj = null;
		Connection _conn = null;
		PreparedStatement _ps = null;

		try {
			_conn = dataSource.getConnection();
			String _sqlFind = "SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME, TYPE, VALUE " + "FROM (" +
					          "SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME, TYPE, VALUE " + "FROM (" +
					          " SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME, TYPE, VALUE " + "FROM PROPERTYVALUESET " +
					          " WHERE puid =? " +
					          " AND SUID IN (?, ?) AND TUID IN (?, ?) " + "and TSTATE NOT IN (?, ?) " + "and SSTATE NOT IN (?, ?) " +
					          "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?) " + " AND NAME=? " + "ORDER BY ID " + ") ST " +
					          "WHERE ROWNUM <= ? " + "ORDER BY ID DESC " + ") ST2 " + "WHERE ROWNUM = 1";
			_ps = _conn.prepareStatement(_sqlFind);
			_ps.clearParameters();
			short _idx = 1;
			_ps.setString(_idx++, puid);
			_ps.setString(_idx++, suid);
			_ps.setString(_idx++, "00000000-0000-0000-0000-000000000000");
			_ps.setString(_idx++, tuid);
			_ps.setString(_idx++, "00000000-0000-0000-0000-000000000000");
			_ps.setInt(_idx++, 32);
			_ps.setInt(_idx++, 42);
			_ps.setInt(_idx++, 12);
			_ps.setInt(_idx++, 22);
			_ps.setString(_idx++, suid);
			// name is bound before index because AND NAME=? comes before the ROWNUM limit in the
			// query text. A null name makes NAME = NULL never true in SQL, so the result is null.
			_ps.setString(_idx++, name);
			_ps.setLong(_idx++, index);

			ResultSet _rs = _ps.executeQuery();
			if (_rs.next()) {
				PropertyValueSetOR _obj = new PropertyValueSetOR();
				_obj.setId(_rs.getString("ID"));
				_obj.setUuid(_rs.getString("UUID"));
				_obj.setPuid(_rs.getString("PUID"));
				_obj.setSuid(_rs.getString("SUID"));
				_obj.setTuid(_rs.getString("TUID"));
				_obj.setSstate(_rs.getInt("SSTATE"));
				_obj.setTstate(_rs.getInt("TSTATE"));
				_obj.setUrl(_rs.getString("URL"));
				_obj.setPrefix(_rs.getString("PREFIX"));
				_obj.setName(_rs.getString("NAME"));
				_obj.setType(_rs.getInt("TYPE"));
				_obj.setValue(_rs.getString("VALUE"));
				_retObj = _obj;
			}
			_rs.close();
		} catch (SQLException sqlexc) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.Impl.PropertyValueSet.findProperty(String suid, String tuid, String puid, String name, long index) : fails to execute " +
							"SELECT statement.", sqlexc);
			throw new javax.ejb.EJBException("com.draledex.cms.storage.Impl.PropertyValueSet.findProperty(String suid, String tuid, String puid, String name, long index) : fails to execute SELECT " +
							"statement.", sqlexc);
		} finally {
			closeResources(_conn, _ps);
		}

		return _retObj;
	}

	/**
	 * Positional lookup limited to visible rows that match both url and name. The index counts
	 * among those rows only, in ascending ID order.
	 */
	public PropertyValueSetOR findProperty(String suid, String tuid, String puid, String url, String name, long index) throws javax.ejb.EJBException {
		PropertyValueSetOR _retObj = null;
		Connection _conn = null;
		PreparedStatement _ps = null;

		try {
			_conn = dataSource.getConnection();
			String _sqlFind = "SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME, TYPE, VALUE " + "FROM (" +
					          "SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME, TYPE, VALUE " + "FROM (" +
					          " SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME, TYPE, VALUE " + "FROM PROPERTYVALUESET " +
					          " WHERE puid =? " +
					          " AND SUID IN (?, ?) AND TUID IN (?, ?) " + "and TSTATE NOT IN (?, ?) " + "and SSTATE NOT IN (?, ?) " +
					          "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?) " + " AND URL=? " + "AND NAME=? " + "ORDER BY ID " +
					          ") ST " + "WHERE ROWNUM <= ? " + "ORDER BY ID DESC " + ") ST2 " + "WHERE ROWNUM = 1";
			_ps = _conn.prepareStatement(_sqlFind);
			_ps.clearParameters();
			short _idx = 1;
			_ps.setString(_idx++, puid);
			_ps.setString(_idx++, suid);
			_ps.setString(_idx++, "00000000-0000-0000-0000-000000000000");
			_ps.setString(_idx++, tuid);
			_ps.setString(_idx++, "00000000-0000-0000-0000-000000000000");
			_ps.setInt(_idx++, 32);
			_ps.setInt(_idx++, 42);
			_ps.setInt(_idx++, 12);
			_ps.setInt(_idx++, 22);
			_ps.setString(_idx++, suid);
			// url comes before name here, following the order of AND URL=? and AND NAME=? in the
			// query text.
			_ps.setString(_idx++, url);
			_ps.setString(_idx++, name);
			_ps.setLong(_idx++, index);

			ResultSet _rs = _ps.executeQuery();
			if (_rs.next()) {
				PropertyValueSetOR _obj = new PropertyValueSetOR();
				_obj.setId(_rs.getString("ID"));
				_obj.setUuid(_rs.getString("UUID"));
				_obj.setPuid(_rs.getString("PUID"));
				_obj.setSuid(_rs.getString("SUID"));
				_obj.setTuid(_rs.getString("TUID"));
				_obj.setSstate(_rs.getInt("SSTATE"));
				_obj.setTstate(_rs.getInt("TSTATE"));
				_obj.setUrl(_rs.getString("URL"));
				_obj.setPrefix(_rs.getString("PREFIX"));
				_obj.setName(_rs.getString("NAME"));
				_obj.setType(_rs.getInt("TYPE"));
				_obj.setValue(_rs.getString("VALUE"));
				_retObj = _obj;
			}
			_rs.close();
		} catch (SQLException sqlexc) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.Impl.PropertyValueSet.findProperty(String suid, String tuid, String puid, String url, String name, long index) : " +
							"fails to execute SELECT statement.", sqlexc);
			throw new javax.ejb.EJBException("com.draledex.cms.storage.Impl.PropertyValueSet.findProperty(String suid, String tuid, String puid, String url, String name, long index) : fails to execute" +
							" SELECT statement.", sqlexc);
		} finally {
			closeResources(_conn, _ps);
		}

		return _retObj;
	}

	/**
	 * Looks up a row by UUID under the visibility filter. There is no ORDER BY, so if several
	 * visible rows share the uuid, the one returned is whichever the database yields first.
	 */
	public PropertyValueSetOR findProperty(String suid, String tuid, String uuid) throws javax.ejb.EJBException {
		PropertyValueSetOR _retObj = null;
		Connection _conn = null;
		PreparedStatement _ps = null;

		try {
			_conn = dataSource.getConnection();
			String _sqlFind = " SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME, TYPE, VALUE " + "FROM PROPERTYVALUESET " +
					          " WHERE UUID =? " +
					          " AND SUID IN (?, ?) AND TUID IN (?, ?) " + "and TSTATE NOT IN (?, ?) " + "and SSTATE NOT IN (?, ?) " +
					          "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?)";
			_ps = _conn.prepareStatement(_sqlFind);
			_ps.clearParameters();
			short _idx = 1;
			// Here uuid fills the first placeholder. Unlike the puid finders, the remaining
			// parameters follow in the same order as the filter.
			_ps.setString(_idx++, uuid);
			_ps.setString(_idx++, suid);
			_ps.setString(_idx++, "00000000-0000-0000-0000-000000000000");
			_ps.setString(_idx++, tuid);
			_ps.setString(_idx++, "00000000-0000-0000-0000-000000000000");
			_ps.setInt(_idx++, 32);
			_ps.setInt(_idx++, 42);
			_ps.setInt(_idx++, 12);
			_ps.setInt(_idx++, 22);
			_ps.setString(_idx++, suid);

			ResultSet _rs = _ps.executeQuery();
			if (_rs.next()) {
				PropertyValueSetOR _obj = new PropertyValueSetOR();
				_obj.setId(_rs.getString("ID"));
				_obj.setUuid(_rs.getString("UUID"));
				_obj.setPuid(_rs.getString("PUID"));
				_obj.setSuid(_rs.getString("SUID"));
				_obj.setTuid(_rs.getString("TUID"));
				_obj.setSstate(_rs.getInt("SSTATE"));
				_obj.setTstate(_rs.getInt("TSTATE"));
				_obj.setUrl(_rs.getString("URL"));
				_obj.setPrefix(_rs.getString("PREFIX"));
				_obj.setName(_rs.getString("NAME"));
				_obj.setType(_rs.getInt("TYPE"));
				_obj.setValue(_rs.getString("VALUE"));
				_retObj = _obj;
			}
			_rs.close();
		} catch (SQLException sqlexc) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.Impl.PropertyValueSet.findProperty(String suid, String tuid, String uuid) : fails to execute SELECT statement.", sqlexc);
			throw new javax.ejb.EJBException("com.draledex.cms.storage.Impl.PropertyValueSet.findProperty(String suid, String tuid, String uuid) : fails to execute SELECT statement.", sqlexc);
		} finally {
			closeResources(_conn, _ps);
		}

		return _retObj;
	}

	/**
	 * Returns one visible row with this puid and name. The query has no ordering, so when several
	 * rows match, which one comes back is not fixed. The indexed overload gives a set position
	 * instead.
	 */
	public PropertyValueSetOR findProperty(String suid, String tuid, String puid, String name) throws javax.ejb.EJBException {
		PropertyValueSetOR _retObj = null;
		Connection _conn = null;
		PreparedStatement _ps = null;

		try {
			_conn = dataSource.getConnection();
			String _sqlFind = " SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME, TYPE, VALUE " + "FROM PROPERTYVALUESET " +
					          " WHERE PUID=? " + "AND NAME=? " +
					          "AND SUID IN (?, ?) AND TUID IN (?, ?) " + "and TSTATE NOT IN (?, ?) " + "and SSTATE NOT IN (?, ?) " +
					          "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?)";
			_ps = _conn.prepareStatement(_sqlFind);
			_ps.clearParameters();
			short _idx = 1;
			// PUID=? and NAME=? come before the SUID condition in this query's text, so puid and
			// name take the first two indexes.
			_ps.setString(_idx++, puid);
			_ps.setString(_idx++, name);
			_ps.setString(_idx++, suid);
			_ps.setString(_idx++, "00000000-0000-0000-0000-000000000000");
			_ps.setString(_idx++, tuid);
			_ps.setString(_idx++, "00000000-0000-0000-0000-000000000000");
			_ps.setInt(_idx++, 32);
			_ps.setInt(_idx++, 42);
			_ps.setInt(_idx++, 12);
			_ps.setInt(_idx++, 22);
			_ps.setString(_idx++, suid);

			ResultSet _rs = _ps.executeQuery();
			if (_rs.next()) {
				PropertyValueSetOR _obj = new PropertyValueSetOR();
				_obj.setId(_rs.getString("ID"));
				_obj.setUuid(_rs.getString("UUID"));
				_obj.setPuid(_rs.getString("PUID"));
				_obj.setSuid(_rs.getString("SUID"));
				_obj.setTuid(_rs.getString("TUID"));
				_obj.setSstate(_rs.getInt("SSTATE"));
				_obj.setTstate(_rs.getInt("TSTATE"));
				_obj.setUrl(_rs.getString("URL"));
				_obj.setPrefix(_rs.getString("PREFIX"));
				_obj.setName(_rs.getString("NAME"));
				_obj.setType(_rs.getInt("TYPE"));
				_obj.setValue(_rs.getString("VALUE"));
				_retObj = _obj;
			}
			_rs.close();
		} catch (SQLException sqlexc) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.Impl.PropertyValueSet.findProperty(String suid, String tuid, String puid, String name) : fails to execute SELECT statement.", sqlexc);
			throw new javax.ejb.EJBException("com.draledex.cms.storage.Impl.PropertyValueSet.findProperty(String suid, String tuid, String puid, String name) : fails to execute SELECT statement.", sqlexc);
		} finally {
			closeResources(_conn, _ps);
		}

		return _retObj;
	}

	/**
	 * Like the puid-and-name lookup, with an exact URL match added. It returns the first row the
	 * database yields, or null.
	 */
	public PropertyValueSetOR findProperty(String suid, String tuid, String puid, String url, String name) throws javax.ejb.EJBException {
		PropertyValueSetOR _retObj = null;
		Connection _conn = null;
		PreparedStatement _ps = null;

		try {
			_conn = dataSource.getConnection();
			String _sqlFind = " SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME, TYPE, VALUE " + "FROM PROPERTYVALUESET " +
					          " WHERE PUID=? " + "AND URL=? " + "AND NAME=? " +
					          "AND SUID IN (?, ?) AND TUID IN (?, ?) " + "and TSTATE NOT IN (?, ?) " + "and SSTATE NOT IN (?, ?) " +
					          "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?)";
			_ps = _conn.prepareStatement(_sqlFind);
			_ps.clearParameters();
			short _idx = 1;
			// The order is puid, url, name, then the filter values. It follows the placeholder
			// order in the query text.
			_ps.setString(_idx++, puid);
			_ps.setString(_idx++, url);
			_ps.setString(_idx++, name);
			_ps.setString(_idx++, suid);
			_ps.setString(_idx++, "00000000-0000-0000-0000-000000000000");
			_ps.setString(_idx++, tuid);
			_ps.setString(_idx++, "00000000-0000-0000-0000-000000000000");
			_ps.setInt(_idx++, 32);
			_ps.setInt(_idx++, 42);
			_ps.setInt(_idx++, 12);
			_ps.setInt(_idx++, 22);
			_ps.setString(_idx++, suid);

			ResultSet _rs = _ps.executeQuery();
			if (_rs.next()) {
				PropertyValueSetOR _obj = new PropertyValueSetOR();
				_obj.setId(_rs.getString("ID"));
				_obj.setUuid(_rs.getString("UUID"));
				_obj.setPuid(_rs.getString("PUID"));
				_obj.setSuid(_rs.getString("SUID"));
				_obj.setTuid(_rs.getString("TUID"));
				_obj.setSstate(_rs.getInt("SSTATE"));
				_obj.setTstate(_rs.getInt("TSTATE"));
				_obj.setUrl(_rs.getString("URL"));
				_obj.setPrefix(_rs.getString("PREFIX"));
				_obj.setName(_rs.getString("NAME"));
				_obj.setType(_rs.getInt("TYPE"));
				_obj.setValue(_rs.getString("VALUE"));
				_retObj = _obj;
			}

			_rs.close();
		} catch (SQLException sqlexc) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.Impl.PropertyValueSet.findProperty(String suid, String tuid, String puid, String url, String name) : fails to execute " +
							"SELECT statement.", sqlexc);
			throw new javax.ejb.EJBException("com.draledex.cms.storage.Impl.PropertyValueSet.findProperty(String suid, String tuid, String puid, String url, String name): fails to execute SELECT " +
							"statement.", sqlexc);
		} finally {
			closeResources(_conn, _ps);
		}

		return _retObj;
	}

	/**
	 * Returns every row with exactly this SUID and UUID. It does not use the fixed key, the state
	 * exclusions or PROPERTY_FLAG, so it can return rows the filtered finders hide. It returns an
	 * empty list, never null, when nothing matches.
	 */
	public ArrayList findProperties(String suid, String uuid) throws javax.ejb.EJBException {
		ArrayList _retList = new ArrayList();
		Connection _conn = null;
		PreparedStatement _ps = null;

		try {
			_conn = dataSource.getConnection();
			String _sqlFind = " SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME, TYPE, VALUE " + "FROM PROPERTYVALUESET " +
					          " WHERE SUID =? " + " AND UUID=?";
			_ps = _conn.prepareStatement(_sqlFind);
			_ps.clearParameters();
			short _idx = 1;
			_ps.setString(_idx++, suid);
			_ps.setString(_idx++, uuid);

			ResultSet _rs = _ps.executeQuery();
			// Every matching row is added in the order the database returns them, since the query
			// has no ORDER BY.
			while (_rs.next()) {
				PropertyValueSetOR _obj = new PropertyValueSetOR();
				_obj.setId(_rs.getString("ID"));
				_obj.setUuid(_rs.getString("UUID"));
				_obj.setPuid(_rs.getString("PUID"));
				_obj.setSuid(_rs.getString("SUID"));
				_obj.setTuid(_rs.getString("TUID"));
				_obj.setSstate(_rs.getInt("SSTATE"));
				_obj.setTstate(_rs.getInt("TSTATE"));
				_obj.setUrl(_rs.getString("URL"));
				_obj.setPrefix(_rs.getString("PREFIX"));
				_obj.setName(_rs.getString("NAME"));
				_obj.setType(_rs.getInt("TYPE"));
				_obj.setValue(_rs.getString("VALUE"));
				_retList.add(_obj);
			}
			_rs.close();
		} catch (SQLException sqlexc) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.Impl.PropertyValueSet.findProperties(String suid, String uuid): fails to execute SELECT statement.", sqlexc);
			throw new javax.ejb.EJBException("com.draledex.cms.storage.Impl.PropertyValueSet.findProperties(String suid, String uuid) : fails to execute SELECT statement.", sqlexc);
		} finally {
			closeResources(_conn, _ps);
		}

		return _retList;
	}

	/**
	 * Returns all visible rows for puid in no set order. When none match, the list is empty rather
	 * than null.
	 */
	public ArrayList findProperties(String suid, String tuid, String puid) throws javax.ejb.EJBException {
		ArrayList _retList = new ArrayList();
		Connection _conn = null;
		PreparedStatement _ps = null;

		try {
			_conn = dataSource.getConnection();
			String _sqlFind = " SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME, TYPE, VALUE " + "FROM PROPERTYVALUESET " +
					          " WHERE PUID =? " +
					          " AND SUID IN (?, ?) AND TUID IN (?, ?) " + "and TSTATE NOT IN (?, ?) " + "and SSTATE NOT IN (?, ?) " +
					          "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?)";
			_ps = _conn.prepareStatement(_sqlFind);
			_ps.clearParameters();
			short _idx = 1;
			_ps.setString(_idx++, puid);
			_ps.setString(_idx++, suid);
			_ps.setString(_idx++, "00000000-0000-0000-0000-000000000000");
			_ps.setString(_idx++, tuid);
			_ps.setString(_idx++, "00000000-0000-0000-0000-000000000000");
			_ps.setInt(_idx++, 32);
			_ps.setInt(_idx++, 42);
			_ps.setInt(_idx++, 12);
			_ps.setInt(_idx++, 22);
			// The same suid fills the PROPERTY_FLAG subquery, so flagged IDs are left out of the
			// list too.
			_ps.setString(_idx++, suid);

			ResultSet _rs = _ps.executeQuery();
			while (_rs.next()) {
				PropertyValueSetOR _obj = new PropertyValueSetOR();
				_obj.setId(_rs.getString("ID"));
				_obj.setUuid(_rs.getString("UUID"));
				_obj.setPuid(_rs.getString("PUID"));
				_obj.setSuid(_rs.getString("SUID"));
				_obj.setTuid(_rs.getString("TUID"));
				_obj.setSstate(_rs.getInt("SSTATE"));
				_obj.setTstate(_rs.getInt("TSTATE"));
				_obj.setUrl(_rs.getString("URL"));
				_obj.setPrefix(_rs.getString("PREFIX"));
				_obj.setName(_rs.getString("NAME"));
				_obj.setType(_rs.getInt("TYPE"));
				_obj.setValue(_rs.getString("VALUE"));
				_retList.add(_obj);
			}
			_rs.close();
		} catch (SQLException sqlexc) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.Impl.PropertyValueSet.findProperties(String suid, String tuid, String puid) : fails to execute SELECT statement.", sqlexc);
			throw new javax.ejb.EJBException("com.draledex.cms.storage.Impl.PropertyValueSet.findProperties(String suid, String tuid, String puid) : fails to execute SELECT statement.", sqlexc);
		} finally {
			closeResources(_conn, _ps);
		}

		return _retList;
	}

	/**
	 * Returns all visible rows for puid whose URL equals url exactly. A null url matches nothing,
	 * because URL = NULL is never true.
	 */
	public ArrayList findPropertiesByUrl(String suid, String tuid, String puid, String url) throws javax.ejb.EJBException {
		ArrayList _retList = new ArrayList();
		Connection _conn = null;
		PreparedStatement _ps = null;

		try {
			_conn = dataSource.getConnection();
			String _sqlFind = " SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME, TYPE, VALUE " + "FROM PROPERTYVALUESET " +
					          " WHERE PUID =? " + "AND URL=? " +
					          "AND SUID IN (?, ?) AND TUID IN (?, ?) " + "and TSTATE NOT IN (?, ?) " + "and SSTATE NOT IN (?, ?) " +
					          "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?)";
			_ps = _conn.prepareStatement(_sqlFind);
			_ps.clearParameters();
			short _idx = 1;
			_ps.setString(_idx++, puid);
			// url takes index 2 because AND URL=? comes straight after PUID=? in the query text.
			_ps.setString(_idx++, url);
			_ps.setString(_idx++, suid);
			_ps.setString(_idx++, "00000000-0000-0000-0000-000000000000");
			_ps.setString(_idx++, tuid);
			_ps.setString(_idx++, "00000000-0000-0000-0000-000000000000");
			_ps.setInt(_idx++, 32);
			_ps.setInt(_idx++, 42);
			_ps.setInt(_idx++, 12);
			_ps.setInt(_idx++, 22);
			_ps.setString(_idx++, suid);

			ResultSet _rs = _ps.executeQuery();
			while (_rs.next()) {
				PropertyValueSetOR _obj = new PropertyValueSetOR();
				_obj.setId(_rs.getString("ID"));
				_obj.setUuid(_rs.getString("UUID"));
				_obj.setPuid(_rs.getString("PUID"));
				_obj.setSuid(_rs.getString("SUID"));
				_obj.setTuid(_rs.getString("TUID"));
				_obj.setSstate(_rs.getInt("SSTATE"));
				_obj.setTstate(_rs.getInt("TSTATE"));
				_obj.setUrl(_rs.getString("URL"));
				_obj.setPrefix(_rs.getString("PREFIX"));
				_obj.setName(_rs.getString("NAME"));
				_obj.setType(_rs.getInt("TYPE"));
				_obj.setValue(_rs.getString("VALUE"));
				_retList.add(_obj);
			}
			_rs.close();
		} catch (SQLException sqlexc) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.Impl.PropertyValueSet.findPropertiesByUrl(String suid, String tuid, String puid, String name) : fails to execute SELECT " +
							"statement.", sqlexc);
			throw new javax.ejb.EJBException("com.draledex.cms.storage.Impl.PropertyValueSet.findPropertiesByUrl(String suid, String tuid, String puid, String name) : fails to execute SELECT statement" +
							".", sqlexc);
		} finally {
			closeResources(_conn, _ps);
		}

		return _retList;
	}

	/**
	 * Returns all visible rows for puid with this exact NAME, in no set order. The list is empty
	 * when none match.
	 */
	public ArrayList findProperties(String suid, String tuid, String puid, String name) throws javax.ejb.EJBException {
		ArrayList _retList = new ArrayList();
		Connection _conn = null;
		PreparedStatement _ps = null;

		try {
			_conn = dataSource.getConnection();
			String _sqlFind = " SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME, TYPE, VALUE " + "FROM PROPERTYVALUESET " +
					          " WHERE PUID =? " + "AND NAME=? " +
					          "AND SUID IN (?, ?) AND TUID IN (?, ?) " + "and TSTATE NOT IN (?, ?) " + "and SSTATE NOT IN (?, ?) " +
					          "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?)";
			_ps = _conn.prepareStatement(_sqlFind);
			_ps.clearParameters();
			short _idx = 1;
			_ps.setString(_idx++, puid);
			_ps.setString(_idx++, name);
			_ps.setString(_idx++, suid);
			_ps.setString(_idx++, "00000000-0000-0000-0000-000000000000");
			_ps.setString(_idx++, tuid);
			_ps.setString(_idx++, "00000000-0000-0000-0000-000000000000");
			_ps.setInt(_idx++, 32);
			_ps.setInt(_idx++, 42);
			_ps.setInt(_idx++, 12);
			_ps.setInt(_idx++, 22);
			_ps.setString(_idx++, suid);

			ResultSet _rs = _ps.executeQuery();
			while (_rs.next()) {
				PropertyValueSetOR _obj = new PropertyValueSetOR();
				_obj.setId(_rs.getString("ID"));
				_obj.setUuid(_rs.getString("UUID"));
				_obj.setPuid(_rs.getString("PUID"));
				_obj.setSuid(_rs.getString("SUID"));
				_obj.setTuid(_rs.getString("TUID"));
				_obj.setSstate(_rs.getInt("SSTATE"));
				_obj.setTstate(_rs.getInt("TSTATE"));
				_obj.setUrl(_rs.getString("URL"));
				_obj.setPrefix(_rs.getString("PREFIX"));
				_obj.setName(_rs.getString("NAME"));
				_obj.setType(_rs.getInt("TYPE"));
				_obj.setValue(_rs.getString("VALUE"));
				_retList.add(_obj);
			}
			_rs.close();
		} catch (SQLException sqlexc) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.Impl.PropertyValueSet.findProperties(String suid, String tuid, String puid, String name) : fails to execute SELECT " +
							"statement.", sqlexc);
			throw new javax.ejb.EJBException("com.draledex.cms.storage.Impl.PropertyValueSet.findProperties(String suid, String tuid, String puid, String name) : fails to execute SELECT statement.", sqlexc);
		} finally {
			closeResources(_conn, _ps);
		}

		return _retList;
	}

	/**
	 * Returns all visible rows for puid that match both url and name. It narrows the url-only and
	 * name-only lists to the rows they share.
	 */
	public ArrayList findProperties(String suid, String tuid, String puid, String url, String name) throws javax.ejb.EJBException {
		ArrayList _retList = new ArrayList();
		Connection _conn = null;
		PreparedStatement _ps = null;

		try {
			_conn = dataSource.getConnection();
			String _sqlFind = " SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME, TYPE, VALUE " + "FROM PROPERTYVALUESET " +
					          " WHERE PUID =? " + "AND URL=? " + "AND NAME=? " +
					          "AND SUID IN (?, ?) AND TUID IN (?, ?) " + "and TSTATE NOT IN (?, ?) " + "and SSTATE NOT IN (?, ?) " +
					          "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?)";
			_ps = _conn.prepareStatement(_sqlFind);
			_ps.clearParameters();
			short _idx = 1;
			_ps.setString(_idx++, puid);
			_ps.setString(_idx++, url);
			_ps.setString(_idx++, name);
			_ps.setString(_idx++, suid);
			_ps.setString(_idx++, "00000000-0000-0000-0000-000000000000");
			_ps.setString(_idx++, tuid);
			_ps.setString(_idx++, "00000000-0000-0000-0000-000000000000");
			_ps.setInt(_idx++, 32);
			_ps.setInt(_idx++, 42);
			_ps.setInt(_idx++, 12);
			_ps.setInt(_idx++, 22);
			_ps.setString(_idx++, suid);

			ResultSet _rs = _ps.executeQuery();
			while (_rs.next()) {
				PropertyValueSetOR _obj = new PropertyValueSetOR();
				_obj.setId(_rs.getString("ID"));
				_obj.setUuid(_rs.getString("UUID"));
				_obj.setPuid(_rs.getString("PUID"));
				_obj.setSuid(_rs.getString("SUID"));
				_obj.setTuid(_rs.getString("TUID"));
				_obj.setSstate(_rs.getInt("SSTATE"));
				_obj.setTstate(_rs.getInt("TSTATE"));
				_obj.setUrl(_rs.getString("URL"));
				_obj.setPrefix(_rs.getString("PREFIX"));
				_obj.setName(_rs.getString("NAME"));
				_obj.setType(_rs.getInt("TYPE"));
				_obj.setValue(_rs.getString("VALUE"));
				_retList.add(_obj);
			}
			_rs.close();
		} catch (SQLException sqlexc) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.Impl.PropertyValueSet.findProperties(String suid, String tuid, String puid, String url, String name): fails to " +
							"execute SELECT statement.", sqlexc);
			throw new javax.ejb.EJBException("com.draledex.cms.storage.Impl.PropertyValueSet.findProperties(String suid, String tuid, String puid, String url, String name) : fails to execute SELECT " +
							"statement.", sqlexc);
		} finally {
			closeResources(_conn, _ps);
		}

		return _retList;
	}

	/**
	 * Returns every row with this TUID whose TSTATE equals tstate. There is no SUID, fixed-key or
	 * PROPERTY_FLAG filtering. Because tstate is compared for equality, the TSTATE codes excluded
	 * elsewhere can be fetched here.
	 */
	public ArrayList findProperties(String tuid, int tstate) throws javax.ejb.EJBException {
		ArrayList _retList = new ArrayList();
		Connection _conn = null;
		PreparedStatement _ps = null;

		try {
			_conn = dataSource.getConnection();
			String _sqlFind = " SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME, TYPE, VALUE " + "FROM PROPERTYVALUESET " +
					          " WHERE TUID=? " + "AND TSTATE=?";
			_ps = _conn.prepareStatement(_sqlFind);
			_ps.clearParameters();
			short _idx = 1;
			_ps.setString(_idx++, tuid);
			_ps.setInt(_idx++, tstate);

			ResultSet _rs = _ps.executeQuery();
			while (_rs.next()) {
				PropertyValueSetOR _obj = new PropertyValueSetOR();
				_obj.setId(_rs.getString("ID"));
				_obj.setUuid(_rs.getString("UUID"));
				_obj.setPuid(_rs.getString("PUID"));
				_obj.setSuid(_rs.getString("SUID"));
				_obj.setTuid(_rs.getString("TUID"));
				_obj.setSstate(_rs.getInt("SSTATE"));
				_obj.setTstate(_rs.getInt("TSTATE"));
				_obj.setUrl(_rs.getString("URL"));
				_obj.setPrefix(_rs.getString("PREFIX"));
				_obj.setName(_rs.getString("NAME"));
				_obj.setType(_rs.getInt("TYPE"));
				_obj.setValue(_rs.getString("VALUE"));
				_retList.add(_obj);
			}
			_rs.close();
		} catch (SQLException sqlexc) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.Impl.PropertyValueSet.findProperties(String suid, String tuid, String puid, String url, String name): fails to " +
							"execute SELECT statement.", sqlexc);
			throw new javax.ejb.EJBException("com.draledex.cms.storage.Impl.PropertyValueSet.findProperties(String suid, String tuid, String puid, String url, String name) : fails to execute SELECT " +
							"statement.", sqlexc);
		} finally {
			closeResources(_conn, _ps);
		}

		return _retList;
	}

	/**
	 * Returns the visible row for puid with the highest ID, or null. The descending sort sits
	 * inside ST so that it happens before the outer ROWNUM = 1 takes the first row.
	 */
	public PropertyValueSetOR findLastProperty(String suid, String tuid, String puid) throws javax.ejb.EJBException {
		PropertyValueSetOR _retObj = null;
		Connection _conn = null;
		PreparedStatement _ps = null;

		try {
			_conn = dataSource.getConnection();
			String _sqlFind = "SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME, TYPE, VALUE " + "FROM (" +
					          " SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME, TYPE, VALUE " + "FROM PROPERTYVALUESET " +
					          " WHERE puid =? " +
					          " AND SUID IN (?, ?) AND TUID IN (?, ?) " + "and TSTATE NOT IN (?, ?) " + "and SSTATE NOT IN (?, ?) " +
					          "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?) " + " ORDER BY ID DESC " + ") ST " + "WHERE ROWNUM = 1";
			_ps = _conn.prepareStatement(_sqlFind);
			_ps.clearParameters();
			short _idx = 1;
			_ps.setString(_idx++, puid);
			_ps.setString(_idx++, suid);
			_ps.setString(_idx++, "00000000-0000-0000-0000-000000000000");
			_ps.setString(_idx++, tuid);
			_ps.setString(_idx++, "00000000-0000-0000-0000-000000000000");
			_ps.setInt(_idx++, 32);
			_ps.setInt(_idx++, 42);
			_ps.setInt(_idx++, 12);
			_ps.setInt(_idx++, 22);
			_ps.setString(_idx++, suid);

			ResultSet _rs = _ps.executeQuery();
			if (_rs.next()) {
				PropertyValueSetOR _obj = new PropertyValueSetOR();
				_obj.setId(_rs.getString("ID"));
				_obj.setUuid(_rs.getString("UUID"));
				_obj.setPuid(_rs.getString("PUID"));
				_obj.setSuid(_rs.getString("SUID"));
				_obj.setTuid(_rs.getString("TUID"));
				_obj.setSstate(_rs.getInt("SSTATE"));
				_obj.setTstate(_rs.getInt("TSTATE"));
				_obj.setUrl(_rs.getString("URL"));
				_obj.setPrefix(_rs.getString("PREFIX"));
				_obj.setName(_rs.getString("NAME"));
				_obj.setType(_rs.getInt("TYPE"));
				_obj.setValue(_rs.getString("VALUE"));
				_retObj = _obj;
			}
			_rs.close();
		} catch (SQLException sqlexc) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.Impl.PropertyValueSet.findLastProperty(String suid, String tuid, String puid) : fails to execute SELECT " +
							"statement.", sqlexc);
			throw new javax.ejb.EJBException("com.draledex.cms.storage.Impl.PropertyValueSet.findLastProperty(String suid, String tuid, String puid) : fails to execute SELECT statement.", sqlexc);
		} finally {
			closeResources(_conn, _ps);
		}

		return _retObj;
	}

	/**
	 * Returns the visible row for puid with the lowest ID, or null. Like the last-row lookup, it
	 * sorts inside a subquery before the outer ROWNUM = 1.
	 */
	public PropertyValueSetOR findFistProperty(String suid, String tuid, String puid) throws javax.ejb.EJBException {
		PropertyValueSetOR _retObj = null;
		Connection _conn = null;
		PreparedStatement _ps = null;

		try {
			_conn = dataSource.getConnection();
			String _sqlFind = "SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME, TYPE, VALUE " + "FROM (" +
					          " SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME, TYPE, VALUE " + "FROM PROPERTYVALUESET " +
					          " WHERE puid =? " +
					          " AND SUID IN (?, ?) AND TUID IN (?, ?) " + "and TSTATE NOT IN (?, ?) " + "and SSTATE NOT IN (?, ?) " +
					          "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?) " + "ORDER BY ID " + ") ST " + "WHERE ROWNUM = 1";
			_ps = _conn.prepareStatement(_sqlFind);
			_ps.clearParameters();
			short _idx = 1;
			_ps.setString(_idx++, puid);
			_ps.setString(_idx++, suid);
			_ps.setString(_idx++, "00000000-0000-0000-0000-000000000000");
			_ps.setString(_idx++, tuid);
			_ps.setString(_idx++, "00000000-0000-0000-0000-000000000000");
			_ps.setInt(_idx++, 32);
			_ps.setInt(_idx++, 42);
			_ps.setInt(_idx++, 12);
			_ps.setInt(_idx++, 22);
			_ps.setString(_idx++, suid);

			ResultSet _rs = _ps.executeQuery();
			if (_rs.next()) {
				PropertyValueSetOR _obj = new PropertyValueSetOR();
				_obj.setId(_rs.getString("ID"));
				_obj.setUuid(_rs.getString("UUID"));
				_obj.setPuid(_rs.getString("PUID"));
				_obj.setSuid(_rs.getString("SUID"));
				_obj.setTuid(_rs.getString("TUID"));
				_obj.setSstate(_rs.getInt("SSTATE"));
				_obj.setTstate(_rs.getInt("TSTATE"));
				_obj.setUrl(_rs.getString("URL"));
				_obj.setPrefix(_rs.getString("PREFIX"));
				_obj.setName(_rs.getString("NAME"));
				_obj.setType(_rs.getInt("TYPE"));
				_obj.setValue(_rs.getString("VALUE"));
				_retObj = _obj;
			}

			_rs.close();
		} catch (SQLException sqlexc) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.Impl.PropertyValueSet.findFistProperty(String suid, String tuid, String puid) : fails to execute SELECT statement.", sqlexc);
			throw new javax.ejb.EJBException("com.draledex.cms.storage.Impl.PropertyValueSet.findFistProperty(String suid, String tuid, String puid) : fails to execute SELECT statement.", sqlexc);
		} finally {
			closeResources(_conn, _ps);
		}

		return _retObj;
	}

	/**
	 * Builds one AND NAME LIKE ? clause per pattern and rewrites the caller's array in place,
	 * changing each '*' to '%'. For example, {"img*", "*.png"} becomes {"img%", "%.png"} and
	 * yields two clauses. The LIKE wildcards '%' and '_' pass through unchanged, so '_' still
	 * matches any single character. A null element throws a NullPointerException.
	 */
	private String convertPattern2Like(String[] namePattern) {
		String[] _clauses = new String[namePattern.length];
		for (int i = 0; i < namePattern.length; i++) {
			// The change stays in the caller's array. Running it twice is harmless, because no '*'
			// is left after the first pass.
			namePattern[i] = namePattern[i].replace('*', '%');
			_clauses[i] = " AND NAME LIKE ? ";
		}
		// The clauses are combined by Strings.join. The caller puts the result in place of the
		// $$NAMEPATTERN$$ marker.
		return Strings.join(_clauses);
	}

	/**
	 * Returns the visible row for puid with the lowest ID whose NAME matches every pattern, since
	 * the LIKE clauses are joined with AND. Because of convertPattern2Like, the caller's
	 * namePattern array comes back with '*' replaced by '%'.
	 */
	public PropertyValueSetOR findFistProperty(String suid, String tuid, String puid, String[] namePattern) throws javax.ejb.EJBException {
		PropertyValueSetOR _retObj = null;
		Connection _conn = null;
		PreparedStatement _ps = null;

		try {
			_conn = dataSource.getConnection();
			String _sqlFind = "SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME, TYPE, VALUE " + "FROM (" +
					          " SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME, TYPE, VALUE " + "FROM PROPERTYVALUESET " +
					          " WHERE puid =? " +
					          " AND SUID IN (?, ?) AND TUID IN (?, ?) " + "and TSTATE NOT IN (?, ?) " + "and SSTATE NOT IN (?, ?) " +
					          "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?) " + " $$NAMEPATTERN$$ " + "ORDER BY ID " + ") ST " +
					          "WHERE ROWNUM = 1";
			// The $ signs are escaped because replaceAll reads its first argument as a regex,
			// where $ is an anchor. The replacement text holds only letters, spaces and ? marks,
			// with no $ or backslash, so it is inserted as written.
			_sqlFind = _sqlFind.replaceAll("\\$\\$NAMEPATTERN\\$\\$", convertPattern2Like(namePattern));

			_ps = _conn.prepareStatement(_sqlFind);
			_ps.clearParameters();
			short _idx = 1;
			_ps.setString(_idx++, puid);
			_ps.setString(_idx++, suid);
			_ps.setString(_idx++, "00000000-0000-0000-0000-000000000000");
			_ps.setString(_idx++, tuid);
			_ps.setString(_idx++, "00000000-0000-0000-0000-000000000000");
			_ps.setInt(_idx++, 32);
			_ps.setInt(_idx++, 42);
			_ps.setInt(_idx++, 12);
			_ps.setInt(_idx++, 22);
			_ps.setString(_idx++, suid);
			// The pattern values are bound after the PROPERTY_FLAG suid, in array order. That
			// matches where the marker sits in the query and the order in which the clauses were
			// built, one value per clause.
			for (int i = 0; i < namePattern.length; i++)
				_ps.setString(_idx++, namePattern[i]);

			ResultSet _rs = _ps.executeQuery();
			if (_rs.next()) {
				PropertyValueSetOR _obj = new PropertyValueSetOR();
				_obj.setId(_rs.getString("ID"));
				_obj.setUuid(_rs.getString("UUID"));
				_obj.setPuid(_rs.getString("PUID"));
				_obj.setSuid(_rs.getString("SUID"));
				_obj.setTuid(_rs.getString("TUID"));
				_obj.setSstate(_rs.getInt("SSTATE"));
				_obj.setTstate(_rs.getInt("TSTATE"));
				_obj.setUrl(_rs.getString("URL"));
				_obj.setPrefix(_rs.getString("PREFIX"));
				_obj.setName(_rs.getString("NAME"));
				_obj.setType(_rs.getInt("TYPE"));
				_obj.setValue(_rs.getString("VALUE"));
				_retObj = _obj;
			}
			_rs.close();
		} catch (SQLException sqlexc) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.Impl.PropertyValueSet.findFistProperty(String suid, String tuid, String puid, String[] namePattern) : fails " +
							"to execute SELECT statement.", sqlexc);
			throw new javax.ejb.EJBException("com.draledex.cms.storage.Impl.PropertyValueSet.findFistProperty(String suid, String tuid, String puid, String[] namePattern) : fails to execute SELECT " +
							"statement.", sqlexc);
		} finally {
			closeResources(_conn, _ps);
		}

		return _retObj;
	}

	/**
	 * Returns the visible row for puid with the greatest ID below id, or null when id is the
	 * lowest or below it. With visible IDs 10, 20 and 30 and id "25", the result is ID 20.
	 */
	public PropertyValueSetOR findPrevProperty(String suid, String tuid, String puid, String id) throws javax.ejb.EJBException {
		PropertyValueSetOR _retObj = null;
		Connection _conn = null;
		PreparedStatement _ps = null;

		try {
			_conn = dataSource.getConnection();
			String _sqlFind = "SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME, TYPE, VALUE " + "FROM (" +
					          " SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME, TYPE, VALUE " + "FROM PROPERTYVALUESET " +
					          " WHERE puid =? " +
					          " AND SUID IN (?, ?) AND TUID IN (?, ?) " + "and TSTATE NOT IN (?, ?) " + "and SSTATE NOT IN (?, ?) " +
					          "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?) " + " AND ID < ? " + "ORDER BY ID DESC " + ") ST " +
					          "WHERE ROWNUM = 1";
			_ps = _conn.prepareStatement(_sqlFind);
			_ps.clearParameters();
			short _idx = 1;
			_ps.setString(_idx++, puid);
			_ps.setString(_idx++, suid);
			_ps.setString(_idx++, "00000000-0000-0000-0000-000000000000");
			_ps.setString(_idx++, tuid);
			_ps.setString(_idx++, "00000000-0000-0000-0000-000000000000");
			_ps.setInt(_idx++, 32);
			_ps.setInt(_idx++, 42);
			_ps.setInt(_idx++, 12);
			_ps.setInt(_idx++, 22);
			_ps.setString(_idx++, suid);
			// id is turned into a BigDecimal so the comparison is numeric. For example, "9" is
			// below "10", where text order would say the opposite. A non-numeric id throws
			// NumberFormatException, which the SQLException handler does not catch. It passes to
			// the caller after finally closes the resources.
			_ps.setBigDecimal(_idx++, new BigDecimal(id));

			ResultSet _rs = _ps.executeQuery();
			if (_rs.next()) {
				PropertyValueSetOR _obj = new PropertyValueSetOR();
				_obj.setId(_rs.getString("ID"));
				_obj.setUuid(_rs.getString("UUID"));
				_obj.setPuid(_rs.getString("PUID"));
				_obj.setSuid(_rs.getString("SUID"));
				_obj.setTuid(_rs.getString("TUID"));
				_obj.setSstate(_rs.getInt("SSTATE"));
				_obj.setTstate(_rs.getInt("TSTATE"));
				_obj.setUrl(_rs.getString("URL"));
				_obj.setPrefix(_rs.getString("PREFIX"));
				_obj.setName(_rs.getString("NAME"));
				_obj.setType(_rs.getInt("TYPE"));
				_obj.setValue(_rs.getString("VALUE"));
				_retObj = _obj;
			}
			_rs.close();
		} catch (SQLException sqlexc) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.Impl.PropertyValueSet.findPrevProperty(String suid, String tuid, String puid, String id): fails to execute SELECT " +
							"statement.", sqlexc);
			throw new javax.ejb.EJBException("com.draledex.cms.storage.Impl.PropertyValueSet.findPrevProperty(String suid, String tuid, String puid, String id) : fails to execute SELECT statement" +
							".", sqlexc);
		} finally {
			closeResources(_conn, _ps);
		}

		return _retObj;
	}

	/**
	 * Returns the visible row for puid with the smallest ID above id, or null when id is the
	 * highest. With visible IDs 10, 20 and 30 and id "20", the result is ID 30.
	 */
	public PropertyValueSetOR findNextProperty(String suid, String tuid, String puid, String id) throws javax.ejb.EJBException {
		PropertyValueSetOR _retObj = null;
		Connection _conn = null;
		PreparedStatement _ps = null;

		try {
			_conn = dataSource.getConnection();
			String _sqlFind = "SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME, TYPE, VALUE " + "FROM (" +
					          " SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME, TYPE, VALUE " + "FROM PROPERTYVALUESET " +
					          " WHERE puid =? " +
					          " AND SUID IN (?, ?) AND TUID IN (?, ?) " + "and TSTATE NOT IN (?, ?) " + "and SSTATE NOT IN (?, ?) " +
					          "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?) " + " AND ID > ? " + "ORDER BY ID " + ") ST " +
					          "WHERE ROWNUM = 1";
			_ps = _conn.prepareStatement(_sqlFind);
			_ps.clearParameters();
			short _idx = 1;
			_ps.setString(_idx++, puid);
			_ps.setString(_idx++, suid);
			_ps.setString(_idx++, "00000000-0000-0000-0000-000000000000");
			_ps.setString(_idx++, tuid);
			_ps.setString(_idx++, "00000000-0000-0000-0000-000000000000");
			_ps.setInt(_idx++, 32);
			_ps.setInt(_idx++, 42);
			_ps.setInt(_idx++, 12);
			_ps.setInt(_idx++, 22);
			_ps.setString(_idx++, suid);
			// The same BigDecimal conversion as in findPrevProperty, so stepping forward and
			// backward compare IDs the same way.
			_ps.setBigDecimal(_idx++, new BigDecimal(id));

			ResultSet _rs = _ps.executeQuery();
			if (_rs.next()) {
				PropertyValueSetOR _obj = new PropertyValueSetOR();
				_obj.setId(_rs.getString("ID"));
				_obj.setUuid(_rs.getString("UUID"));
				_obj.setPuid(_rs.getString("PUID"));
				_obj.setSuid(_rs.getString("SUID"));
				_obj.setTuid(_rs.getString("TUID"));
				_obj.setSstate(_rs.getInt("SSTATE"));
				_obj.setTstate(_rs.getInt("TSTATE"));
				_obj.setUrl(_rs.getString("URL"));
				_obj.setPrefix(_rs.getString("PREFIX"));
				_obj.setName(_rs.getString("NAME"));
				_obj.setType(_rs.getInt("TYPE"));
				_obj.setValue(_rs.getString("VALUE"));
				_retObj = _obj;
			}
			_rs.close();
		} catch (SQLException sqlexc) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.Impl.PropertyValueSet.findNextProperty(String suid, String tuid, String puid, String id) : fails to execute SELECT " +
							"statement.", sqlexc);
			throw new javax.ejb.EJBException("com.draledex.cms.storage.Impl.PropertyValueSet.findNextProperty(String suid, String tuid, String puid, String id) : fails to execute SELECT statement" +
							".", sqlexc);
		} finally {
			closeResources(_conn, _ps);
		}

		return _retObj;
	}

	/**
	 * Steps to the next visible row above id whose NAME matches every pattern. Rows that fail a
	 * pattern are skipped, not returned. Like the other pattern finder, it rewrites the caller's
	 * namePattern array.
	 */
	public PropertyValueSetOR findNextProperty(String suid, String tuid, String puid, String id, String[] namePattern) throws javax.ejb.EJBException {
		PropertyValueSetOR _retObj = null;
		Connection _conn = null;
		PreparedStatement _ps = null;

		try {
			_conn = dataSource.getConnection();
			String _sqlFind = "SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME, TYPE, VALUE " + "FROM (" +
					          " SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME, TYPE, VALUE " + "FROM PROPERTYVALUESET " +
					          " WHERE puid =? " +
					          " AND SUID IN (?, ?) AND TUID IN (?, ?) " + "and TSTATE NOT IN (?, ?) " + "and SSTATE NOT IN (?, ?) " +
					          "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?) " + " $$NAMEPATTERN$$ " + "AND ID > ? " +
					          "ORDER BY ID " + ") ST " + "WHERE ROWNUM = 1";
			// The pattern clauses are placed before AND ID > ?. That order decides where the id
			// parameter is bound below.
			_sqlFind = _sqlFind.replaceAll("\\$\\$NAMEPATTERN\\$\\$", convertPattern2Like(namePattern));

			_ps = _conn.prepareStatement(_sqlFind);
			_ps.clearParameters();
			short _idx = 1;
			_ps.setString(_idx++, puid);
			_ps.setString(_idx++, suid);
			_ps.setString(_idx++, "00000000-0000-0000-0000-000000000000");
			_ps.setString(_idx++, tuid);
			_ps.setString(_idx++, "00000000-0000-0000-0000-000000000000");
			_ps.setInt(_idx++, 32);
			_ps.setInt(_idx++, 42);
			_ps.setInt(_idx++, 12);
			_ps.setInt(_idx++, 22);
			_ps.setString(_idx++, suid);
			// The pattern values go straight after the PROPERTY_FLAG suid, one per LIKE clause in
			// array order.
			for (int i = 0; i < namePattern.length; i++)
				_ps.setString(_idx++, namePattern[i]);
			// id is bound last, because AND ID > ? follows the pattern clauses in the query text.
			// Binding it before the patterns would shift every value by one placeholder.
			_ps.setBigDecimal(_idx++, new BigDecimal(id));

			ResultSet _rs = _ps.executeQuery();
			// At most one row comes back, because of the outer ROWNUM = 1. When no later matching
			// row exists, the method returns null.
			if (_rs.next()) {
				PropertyValueSetOR _obj = new PropertyValueSetOR();
				_obj.setId(_rs.getString("ID"));
				_obj.setUuid(_rs.getString("UUID"));
				_obj.setPuid(_rs.getString("PUID"));
				_obj.setSuid(_rs.getString("SUID"));
				_obj.setTuid(_rs.getString("TUID"));
				_obj.setSstate(_rs.getInt("SSTATE"));
				_obj.setTstate(_rs.getInt("TSTATE"));
				_obj.setTstate(_rs.getInt("TSTATE"));
				_obj.setUrl(_rs.getString("URL"));
				_obj.setPrefix(_rs.getString("PREFIX"));
				_obj.setName(_rs.getString("NAME"));
				_obj.setType(_rs.getInt("TYPE"));
				_obj.setValue(_rs.getString("VALUE"));
				_retObj = _obj;
			}
			_rs.close();
		} catch (SQLException sqlexc) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.Impl.PropertyValueSet.findNextProperty(String suid, String tuid, String puid, String id, String[] namePattern) : " +
							"fails to execute SELECT statement.", sqlexc);
			throw new javax.ejb.EJBException("com.draledex.cms.storage.Impl.PropertyValueSet.findNextProperty(String suid, String tuid, String puid, String id, String[] namePattern) : fails to execute " +
							"SELECT statement.", sqlexc);
		} finally {
			closeResources(_conn, _ps);
		}

		return _retObj;
	}
}
