/*
 * Reads and writes rows of the PROPERTY table through JDBC from a session bean whose DataSource is
 * looked up over JNDI in setSessionContext. Each method that reaches the database opens its own
 * connection, binds values to one prepared statement by position, maps result columns into
 * PropertyOR objects and releases both resources through closeResources in a finally block, so no
 * connection outlives a call. Most reads share one visibility filter over PUID, SUID, TUID, both
 * state columns and PROPERTY_FLAG, and the paging methods rank the rows that pass it by ascending
 * ID. SQL failures are logged as fatal and rethrown as EJBException.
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
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class PropertyBean implements SessionBean
{
    private SessionContext sessionContext;
    /**
     * Resolved once in setSessionContext and then used by every database method. Until that call
     * it is null, so a database method run first fails with NullPointerException at getConnection,
     * which the SQLException handlers do not catch.
     */
    private DataSource dataSource = null;

    /**
     * Left empty because the data source is already resolved in setSessionContext and the bean
     * keeps no other state that needs preparing.
     */
    public void ejbCreate() throws CreateException
    {}

    /**
     * Nothing to release here: no connection or statement outlives a single method call, since
     * each one is closed in its own method's finally block.
     */
    public void ejbRemove()
    {}

    /**
     * No work on activation, as nothing is held open across calls that would need reopening.
     */
    public void ejbActivate()
    {}

    /**
     * No work on passivation for the same reason; the only fields are the session context and the
     * data source reference.
     */
    public void ejbPassivate()
    {}

    /**
     * Called by the container to hand over the session context, and also resolves the JDBC data
     * source, so it must complete before any create, update, delete or find method can run. The
     * JNDI name is read from the engine property jndi.datasource. Either naming step failing is
     * logged as fatal and turned into an EJBException, which leaves dataSource unset.
     */
    public void setSessionContext(SessionContext sessionContext)
    {
        this.sessionContext = sessionContext;
        Context _ctx = null;

        // Creating the InitialContext as a separate step lets a broken naming environment be
        // reported apart from a failed lookup of the name itself.
        try {
            _ctx = new InitialContext();
        } catch (NamingException ne) {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "Property.setSessionContext() : fails to make a new InitialContext object.", ne);
            throw new EJBException("Property.setSessionContext() : fails to make a new InitialContext object.", ne);
        }

        try {
            // The cast assumes the bound object is a DataSource; anything else bound under that
            // name throws ClassCastException, which the NamingException handler does not catch.
            dataSource = (DataSource) _ctx.lookup(EngineProperty.getProperty("jndi.datasource"));
        } catch (NamingException ne) {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "Property.setSessionContext() : fails to lookup the given datasource, jdbc/EDVOracleDS", ne);
            throw new EJBException("Property.setSessionContext() : fails to lookup the given datasource, jdbc/EDVOracleDS", ne);
        }
    }

    /**
     * Inserts one row built from obj. The ID column is filled inside the statement, so obj.getId()
     * is ignored and the new ID is not read back: after the call obj still carries whatever id it
     * had before.
     */
    public void create(PropertyOR obj) throws EJBException
    {
        Connection connection = null;
        PreparedStatement statement = null;
        try
        {
            connection = dataSource.getConnection();
            // The ID value comes from PROPERTY_SEQ when the row is inserted, which is why only
            // nine placeholders follow the ten column names.
            String _sqlInsert = "INSERT INTO PROPERTY (ID,UUID,PUID,SUID,TUID,SSTATE,TSTATE,URL,PREFIX,NAME)"
                + " VALUES ( PROPERTY_SEQ.NEXTVAL,?,?,?,?,?,?,?,?,?)";

            statement = connection.prepareStatement(_sqlInsert);
            statement.clearParameters();
            // Positions start at 1 as JDBC requires and each set call advances nextPosition, so
            // the call order must follow the column order in the INSERT text, UUID at 1 through
            // NAME at 9. Reordering either the column list or these calls can write values into
            // the wrong columns.
            short nextPosition = 1;
            statement.setString(nextPosition++, obj.getUuid());
            statement.setString(nextPosition++, obj.getPuid());
            statement.setString(nextPosition++, obj.getSuid());
            statement.setString(nextPosition++, obj.getTuid());
            statement.setInt(nextPosition++, obj.getSstate());
            statement.setInt(nextPosition++, obj.getTstate());
            statement.setString(nextPosition++, obj.getUrl());
            statement.setString(nextPosition++, obj.getPrefix());
            statement.setString(nextPosition++, obj.getName());
            // The affected row count is not used; a failed insert shows up only as an
            // SQLException.
            statement.executeUpdate();
        } catch (SQLException sqlexc)
        {
            // Every database method follows this pattern: the SQLException is logged as fatal and
            // rethrown wrapped in an EJBException, which is unchecked, with the SQLException kept
            // as its cause. The finally block still runs afterwards, so the connection and
            // statement are released on the failure path too.
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.Property.create(PropertyOR) : fails to execute INSERT statement.", sqlexc);
            throw new EJBException("com.draledex.cms.storage.impl.Property.create(PropertyOR) : fails to execute INSERT statement.", sqlexc);
        } finally
        {
            // closeResources skips null arguments, so this also works when getConnection or
            // prepareStatement threw before the variable was assigned.
            closeResources(connection, statement);
        }
    }

    /**
     * Inserts each element with its own create call, and so its own connection, in iterator order.
     * An empty collection does nothing. If one insert fails, the EJBException stops the loop;
     * elements before it have already been sent by their own statements and the rest are not
     * tried.
     */
    public void create(Collection col) throws EJBException
    {
        PropertyOR _obj;
        Iterator _it = col.iterator();
        while (_it.hasNext())
        {
            // Elements must be PropertyOR; any other type throws ClassCastException at this cast,
            // and a null element passes the cast but fails inside create when its getters are
            // called.
            _obj = (PropertyOR) _it.next();
            create(_obj);
        }
    }

    /**
     * Delete all properties flagged for the given session.
     */
    public void deleteBySession(String suid, int sstate)
        throws EJBException
    {
        Connection connection = null;
        PreparedStatement statement = null;
        try
        {
            connection = dataSource.getConnection();
            // Rows are chosen through PROPERTY_FLAG: each PROPERTY row whose ID is listed there
            // under the given session identifier is removed, whatever its own SUID or state
            // columns hold. The PROPERTY_FLAG rows themselves are left in place by this statement.
            String _sqlUpdate = "DELETE PROPERTY WHERE ID IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID = ?)";
            statement = connection.prepareStatement(_sqlUpdate);
            statement.clearParameters();
            short nextPosition = 1;
            // Only the session identifier is bound, once, for the subquery.
            statement.setString(nextPosition++, suid);
            statement.executeUpdate();
        }
        catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE,
                "com.draledex.cms.storage.impl.Property.deleteBySession(String suid, int sstate, String newsuid, int newsstate, String tuid, int tstate) : fails to execute UPDATE statement.",
                sqlexc);
            throw new EJBException(
                "com.draledex.cms.storage.impl.Property.deleteBySession(String suid, int sstate, String newsuid, int newsstate, String tuid, int tstate) : fails to execute UPDATE statement.",
                sqlexc);
        }
        finally
        {
            closeResources(connection, statement);
        }
    }

    /**
     * Update session and transaction of all properties flagged for the given
     * session.
     */
    public void updateBySession4Flag(String suid, int sstate, String newsuid, int newsstate, String tuid, int tstate)
        throws EJBException
    {
        Connection connection = null;
        PreparedStatement statement = null;
        try
        {
            connection = dataSource.getConnection();
            // As in deleteBySession, rows are picked through PROPERTY_FLAG by session identifier
            // rather than by their own SUID column, and all four session and transaction columns
            // are overwritten together in one statement.
            String _sqlUpdate = "UPDATE PROPERTY SET SUID=?, SSTATE=?, TUID=?, TSTATE=? WHERE ID IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID = ?)";
            statement = connection.prepareStatement(_sqlUpdate);
            statement.clearParameters();
            short nextPosition = 1;
            // The SET values come first in the text, so the new session identifier, new session
            // state, transaction identifier and transaction state take positions 1 to 4, and the
            // old suid for the subquery takes position 5.
            statement.setString(nextPosition++, newsuid);
            statement.setInt(nextPosition++, newsstate);
            statement.setString(nextPosition++, tuid);
            statement.setInt(nextPosition++, tstate);
            statement.setString(nextPosition++, suid);
            statement.executeUpdate();
        }
        catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE,
                "com.draledex.cms.storage.impl.Property.updateBySession4Flag(String suid, int sstate, String newsuid, int newsstate, String tuid, int tstate) : fails to execute UPDATE statement.",
                sqlexc);
            throw new EJBException(
                "com.draledex.cms.storage.impl.Property.updateBySession4Flag(String suid, int sstate, String newsuid, int newsstate, String tuid, int tstate) : fails to execute UPDATE statement.",
                sqlexc);
        }
        finally
        {
            closeResources(connection, statement);
        }
    }

    /**
     * Update all properties by session state.
     */
    public void updateBySession(String suid, int sstate, String newsuid, int newsstate, String tuid, int tstate)
        throws EJBException
    {
        Connection connection = null;
        PreparedStatement statement = null;
        try
        {
            connection = dataSource.getConnection();
            // Moves every row with exactly this SUID and SSTATE to the new session and the given
            // transaction. For example, a call (s1, 1, s2, 2, t1, 3) leaves rows that had SUID s1
            // and SSTATE 1 with SUID s2, SSTATE 2, TUID t1 and TSTATE 3, while rows of s1 in any
            // other session state are untouched.
            String _sqlUpdate = "UPDATE PROPERTY SET SUID=?, SSTATE=?, TUID=?, TSTATE=? WHERE SUID = ? AND SSTATE=?";
            statement = connection.prepareStatement(_sqlUpdate);
            statement.clearParameters();
            short nextPosition = 1;
            // The four SET values are bound before the two WHERE values, matching their order in
            // the text; the old session pair is bound last at positions 5 and 6.
            statement.setString(nextPosition++, newsuid);
            statement.setInt(nextPosition++, newsstate);
            statement.setString(nextPosition++, tuid);
            statement.setInt(nextPosition++, tstate);
            statement.setString(nextPosition++, suid);
            statement.setInt(nextPosition++, sstate);
            statement.executeUpdate();
        }
        catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE,
                "com.draledex.cms.storage.impl.Property.updateBySession(String suid, int sstate, String newsuid, int newsstate, String tuid, int tstate) : fails to execute UPDATE statement.",
                sqlexc);
            throw new EJBException(
                "com.draledex.cms.storage.impl.Property.updateBySession(String suid, int sstate, String newsuid, int newsstate, String tuid, int tstate) : fails to execute UPDATE statement.",
                sqlexc);
        }
        finally
        {
            closeResources(connection, statement);
        }
    }

    /**
     * Update all properties by transaction state.
     */
    public void updateByTransaction(String tuid, int tstate, String newtuid, int newtstate)
        throws EJBException
    {
        Connection connection = null;
        PreparedStatement statement = null;
        try
        {
            connection = dataSource.getConnection();
            // Moves every row with exactly this TUID and TSTATE to newtuid and newtstate, leaving
            // SUID and SSTATE as they were. A row with TUID t1 and TSTATE 3 under the call (t1, 3,
            // t2, 4) ends with TUID t2 and TSTATE 4; a row with TUID t1 and TSTATE 5 is left
            // alone.
            String _sqlUpdate = "UPDATE PROPERTY SET TUID=?, TSTATE=? WHERE TUID = ? AND TSTATE=?";
            statement = connection.prepareStatement(_sqlUpdate);
            statement.clearParameters();
            short nextPosition = 1;
            statement.setString(nextPosition++, newtuid);
            statement.setInt(nextPosition++, newtstate);
            statement.setString(nextPosition++, tuid);
            statement.setInt(nextPosition++, tstate);
            statement.executeUpdate();
        }
        catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE,
                "com.draledex.cms.storage.impl.Property.updateByTransaction(String tuid, int tstate, String newtuid, int newtstate) : fails to execute UPDATE statement.",
                sqlexc);
            throw new EJBException(
                "com.draledex.cms.storage.impl.Property.updateByTransaction(String tuid, int tstate, String newtuid, int newtstate) : fails to execute UPDATE statement.",
                sqlexc);
        }
        finally
        {
            closeResources(connection, statement);
        }
    }

    /**
     * Overwrites every column except ID on the row whose ID equals obj.getId(). The affected row
     * count is not checked, so an ID that matches no row changes nothing and raises no error;
     * store checks for the row first and inserts instead when it is absent.
     */
    public void update(PropertyOR obj) throws EJBException
    {
        Connection connection = null;
        PreparedStatement statement = null;
        try
        {
            connection = dataSource.getConnection();
            // Nine SET placeholders are followed by the ID in the WHERE clause; the binding below
            // follows the same sequence, with the ID tenth.
            String _sqlUpdate = "UPDATE PROPERTY SET "
                + "UUID=?,"
                + "PUID=?,"
                + "SUID=?,"
                + "TUID=?,"
                + "SSTATE=?,"
                + "TSTATE=?,"
                + "URL=?,"
                + "PREFIX=?,"
                + "NAME=?"
                + " WHERE ID = ? ";

            statement = connection.prepareStatement(_sqlUpdate);
            statement.clearParameters();
            short nextPosition = 1;
            statement.setString(nextPosition++, obj.getUuid());
            statement.setString(nextPosition++, obj.getPuid());
            statement.setString(nextPosition++, obj.getSuid());
            statement.setString(nextPosition++, obj.getTuid());
            statement.setInt(nextPosition++, obj.getSstate());
            statement.setInt(nextPosition++, obj.getTstate());
            statement.setString(nextPosition++, obj.getUrl());
            statement.setString(nextPosition++, obj.getPrefix());
            statement.setString(nextPosition++, obj.getName());
            // The string ID is converted to BigDecimal so it is compared as a number. A null id
            // throws NullPointerException and a non-numeric one NumberFormatException; neither is
            // an SQLException, so they pass through without the fatal log, although finally still
            // closes the connection.
            statement.setBigDecimal(nextPosition++, new BigDecimal(obj.getId()));
            statement.executeUpdate();
        } catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.Property.update(PropertyOR obj): fails to execute UPDATE statement.", sqlexc);
            throw new EJBException("com.draledex.cms.storage.impl.Property.update(PropertyOR obj) : fails to execute UPDATE statement.", sqlexc);
        } finally
        {
            closeResources(connection, statement);
        }
    }

    /**
     * Updates each element with its own update call in iterator order; casting and failure behave
     * as in create(Collection), with earlier elements already written when one fails.
     */
    public void update(Collection col) throws EJBException
    {
        PropertyOR _obj;
        Iterator _it = col.iterator();
        while (_it.hasNext())
        {
            _obj = (PropertyOR) _it.next();
            update(_obj);
        }
    }

    /**
     * Inserts or updates depending on whether a row with obj's ID exists. The check and the write
     * each get their own connection, so a row added or removed elsewhere between them is not seen.
     * When the ID is absent, create assigns a fresh sequence value, so an object with id 500 and
     * no row 500 is stored under that new value, not under 500.
     */
    public void store(PropertyOR obj) throws EJBException
    {
        // obj.getId() must be a numeric string: exists converts it to BigDecimal, so a null or
        // non-numeric id throws before either branch runs.
        if (exists(obj.getId()))
        {
            update(obj);
        } else
        {
            create(obj);
        }

    }

    /**
     * Runs store on each element in iterator order, so each element costs one existence query plus
     * one insert or update.
     */
    public void store(Collection col) throws EJBException
    {
        PropertyOR _obj;
        Iterator _it = col.iterator();
        while (_it.hasNext())
        {
            _obj = (PropertyOR) _it.next();
            store(_obj);
        }
    }

    /**
     * Deletes every row whose TUID and TSTATE both match, regardless of PUID or session columns;
     * deleteByTstate narrows the same delete to one PUID.
     */
    public void deleteByTransaction(String tuid, int tstate) throws EJBException
    {
        Connection connection = null;
        PreparedStatement statement = null;
        try
        {
            connection = dataSource.getConnection();
            String _sqlDelete = "DELETE FROM PROPERTY WHERE TUID = ? AND TSTATE=?";
            statement = connection.prepareStatement(_sqlDelete);
            statement.clearParameters();
            short nextPosition = 1;
            statement.setString(nextPosition++, tuid);
            statement.setInt(nextPosition++, tstate);
            statement.executeUpdate();
        } catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.Property.deleteByTransaction(String tuid, int tstate) : fails to execute DELETE statement.", sqlexc);
            throw new EJBException("com.draledex.cms.storage.impl.Property.deleteByTransaction(String tuid, int tstate) : fails to execute DELETE statement.", sqlexc);
        } finally
        {
            closeResources(connection, statement);
        }
    }

    /**
     * Deletes the row with this ID; a missing row is not an error. The id goes through BigDecimal,
     * so null or non-numeric input throws before the statement runs, and finally still releases
     * the connection.
     */
    public void delete(String id) throws EJBException
    {
        Connection connection = null;
        PreparedStatement statement = null;
        try
        {
            connection = dataSource.getConnection();
            String _sqlDelete = "DELETE FROM PROPERTY WHERE ID = ?";
            statement = connection.prepareStatement(_sqlDelete);
            statement.clearParameters();
            short nextPosition = 1;
            statement.setBigDecimal(nextPosition++, new BigDecimal(id));
            statement.executeUpdate();
        } catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.Property.delete(java.lang.String id): fails to execute DELETE statement.", sqlexc);
            throw new EJBException("com.draledex.cms.storage.impl.Property.delete(java.lang.String id) : fails to execute DELETE statement.", sqlexc);
        } finally
        {
            closeResources(connection, statement);
        }
    }

    /**
     * Same delete as delete(String), taking the ID from obj; the other fields of obj are not
     * consulted.
     */
    public void delete(PropertyOR obj) throws EJBException
    {
        Connection connection = null;
        PreparedStatement statement = null;
        try
        {
            connection = dataSource.getConnection();
            String _sqlDelete = "DELETE FROM PROPERTY WHERE ID = ?";
            statement = connection.prepareStatement(_sqlDelete);
            statement.clearParameters();
            short nextPosition = 1;
            statement.setBigDecimal(nextPosition++, new BigDecimal(obj.getId()));
            statement.executeUpdate();
        } catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.Property.delete(PropertyOR) : fails to execute DELETE statement.", sqlexc);
            throw new EJBException("com.draledex.cms.storage.impl.Property.delete(PropertyOR) : fails to execute DELETE statement.", sqlexc);
        } finally
        {
            closeResources(connection, statement);
        }
    }

    /**
     * Deletes each element by ID with its own delete call in iterator order; a failure stops the
     * loop with the earlier rows already deleted by their own statements.
     */
    public void delete(Collection col) throws EJBException
    {
        PropertyOR _obj;
        Iterator _it = col.iterator();
        while (_it.hasNext())
        {
            _obj = (PropertyOR) _it.next();
            delete(_obj);
        }
    }

    /**
     * Reads one row by numeric ID with no session, transaction or PROPERTY_FLAG condition, so rows
     * in any state are returned. Returns null when no row has that ID.
     */
    public PropertyOR findByPrimaryKey(String id) throws EJBException
    {
        PropertyOR result = null;
        PropertyOR _obj = null;
        Connection connection = null;
        PreparedStatement statement = null;
        try
        {
            connection = dataSource.getConnection();
            // The selected column names are the ones read back by name in the mapping below, so a
            // column added to the table must be added both here and to the mapping.
            String _sqlFindPk = "SELECT "
                + "ID, "
                + "UUID, "
                + "PUID, "
                + "SUID, "
                + "TUID, "
                + "SSTATE, "
                + "TSTATE, "
                + "URL, "
                + "PREFIX, "
                + "NAME"
                + " FROM PROPERTY WHERE ID = ?";

            statement = connection.prepareStatement(_sqlFindPk);
            statement.clearParameters();
            short nextPosition = 1;
            statement.setBigDecimal(nextPosition++, new BigDecimal(id));
            ResultSet resultSet = statement.executeQuery();
            // Only the first returned row is mapped; any further rows with the same ID would not
            // be read.
            if (resultSet.next())
            {
                _obj = new PropertyOR();
                // ID is read back as a string, the same form the other methods accept and convert
                // with new BigDecimal, so a returned object can be passed straight to update,
                // delete or store.
                _obj.setId(resultSet.getString("ID"));
                _obj.setUuid(resultSet.getString("UUID"));
                _obj.setPuid(resultSet.getString("PUID"));
                _obj.setSuid(resultSet.getString("SUID"));
                _obj.setTuid(resultSet.getString("TUID"));
                // getInt returns 0 for an SQL NULL, so a null state column reads as state 0 here
                // and in every other mapping in this class.
                _obj.setSstate(resultSet.getInt("SSTATE"));
                _obj.setTstate(resultSet.getInt("TSTATE"));
                _obj.setUrl(resultSet.getString("URL"));
                _obj.setPrefix(resultSet.getString("PREFIX"));
                _obj.setName(resultSet.getString("NAME"));
                result = _obj;
            }
            // On the normal path the result set is closed here; if an SQLException comes first,
            // closing the statement in closeResources also closes its open result set under JDBC
            // rules.
            resultSet.close();
        } catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.Property.findByPrimaryKey(java.lang.String) : fails to execute SELECT statement.", sqlexc);
            throw new EJBException("com.draledex.cms.storage.impl.Property.findByPrimaryKey(java.lang.String) : fails to execute SELECT statement.", sqlexc);
        } finally
        {
            closeResources(connection, statement);
        }
        return result;
    }

    /**
     * Tests for a row with this ID by counting matches; like findByPrimaryKey it ignores all
     * session and transaction columns and PROPERTY_FLAG.
     */
    public boolean exists(String id) throws EJBException
    {
        long result = 0;
        Connection connection = null;
        PreparedStatement statement = null;
        try
        {
            connection = dataSource.getConnection();
            // count without GROUP BY yields exactly one row, holding 0 when nothing matches, so
            // the next() call below finds a row even for an unknown ID.
            String _sqlFind = "SELECT count(ID) as COUNT  FROM PROPERTY  WHERE ID = ? ";
            statement = connection.prepareStatement(_sqlFind);
            statement.clearParameters();
            short nextPosition = 1;
            statement.setBigDecimal(nextPosition++, new BigDecimal(id));
            ResultSet resultSet = statement.executeQuery();
            if (resultSet.next())
            {
                result = resultSet.getLong("COUNT");
            }
            resultSet.close();
        } catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.Property.exists(String id) : fails to execute SELECT statement.", sqlexc);
            throw new EJBException("com.draledex.cms.storage.impl.Property.exists(String id) : fails to execute SELECT statement.", sqlexc);
        } finally
        {
            closeResources(connection, statement);
        }
        // Any count above zero means present, so several rows sharing one ID would still give
        // true.
        if (result > 0) return true; else
            return false;
    }

    /**
     * Counts rows under puid that pass the visibility filter spelled out in the query below.
     * Together with index and findProperty(suid, tuid, puid, index) it supports paging: count
     * gives the number of positions, and each position from 1 to that count selects one row in
     * ascending ID order.
     */
    public long count(String suid, String tuid, String puid) throws EJBException
    {
        long result = 0;
        Connection connection = null;
        PreparedStatement statement = null;
        try
        {
            connection = dataSource.getConnection();
            // The shared visibility filter: SUID must be the caller's suid or the fixed all-zero
            // string, TUID likewise with tuid; TSTATE must not be 32 or 42 and SSTATE not 12 or
            // 22; and the ID must not appear in PROPERTY_FLAG for the caller's suid. A row with
            // PUID p, SUID s1, TUID t1 and both states 1 counts for the call (s1, t1, p) unless
            // flagged for s1; the same row with TSTATE 32 does not.
            String _sqlFind = "SELECT count(ID) as COUNT  FROM PROPERTY  "
                + "WHERE puid = ? "
                + "AND SUID IN (?, ?) "
                + "AND TUID IN (?, ?) "
                + "and TSTATE NOT IN (?, ?) "
                + "and SSTATE NOT IN (?, ?) "
                + "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?)";

            statement = connection.prepareStatement(_sqlFind);
            statement.clearParameters();
            short nextPosition = 1;
            // Bind order follows the placeholders left to right: puid, the two SUID candidates,
            // the two TUID candidates, the two excluded TSTATE codes, the two excluded SSTATE
            // codes, then suid again for the flag subquery, ten values in all.
            statement.setString(nextPosition++, puid);
            statement.setString(nextPosition++, suid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setString(nextPosition++, tuid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            // The state codes are literals bound as parameters rather than written into the text;
            // changing the excluded set means changing them here and in every other method that
            // repeats this filter.
            statement.setInt(nextPosition++, 32);
            statement.setInt(nextPosition++, 42);
            statement.setInt(nextPosition++, 12);
            statement.setInt(nextPosition++, 22);
            // suid is bound a second time because the subquery has its own placeholder. If
            // PROPERTY_FLAG held a NULL ID for this suid, SQL's NOT IN rule would make the
            // condition unknown for every row and the count would be 0.
            statement.setString(nextPosition++, suid);
            ResultSet resultSet = statement.executeQuery();
            if (resultSet.next())
            {
                // The COUNT alias is read as a long; when the filter matches nothing this is 0.
                result = resultSet.getLong("COUNT");
            }
            resultSet.close();
        } catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.Property.count(String suid, String tuid, String puid) : fails to execute SELECT statement.", sqlexc);
            throw new EJBException("com.draledex.cms.storage.impl.Property.count(String suid, String tuid, String puid) : fails to execute SELECT statement.", sqlexc);
        } finally
        {
            closeResources(connection, statement);
        }
        return result;
    }

    /**
     * Same count as count(suid, tuid, puid) with an exact NAME match added; a null name matches
     * nothing, because NAME = NULL is never true in SQL.
     */
    public long count(String suid, String tuid, String puid, String name) throws EJBException
    {
        long result = 0;
        Connection connection = null;
        PreparedStatement statement = null;
        try
        {
            connection = dataSource.getConnection();
            String _sqlFind = "SELECT count(ID) as COUNT  FROM PROPERTY  WHERE puid = ? AND NAME=? "
                + "AND SUID IN (?, ?) "
                + "AND TUID IN (?, ?) "
                + "and TSTATE NOT IN (?, ?) "
                + "and SSTATE NOT IN (?, ?) "
                + "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?)";

            statement = connection.prepareStatement(_sqlFind);
            statement.clearParameters();
            short nextPosition = 1;
            statement.setString(nextPosition++, puid);
            // name takes position 2 because NAME=? precedes the filter in the text; every filter
            // value shifts one place to the right, eleven values in all.
            statement.setString(nextPosition++, name);
            statement.setString(nextPosition++, suid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setString(nextPosition++, tuid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setInt(nextPosition++, 32);
            statement.setInt(nextPosition++, 42);
            statement.setInt(nextPosition++, 12);
            statement.setInt(nextPosition++, 22);
            statement.setString(nextPosition++, suid);
            ResultSet resultSet = statement.executeQuery();
            if (resultSet.next())
            {
                result = resultSet.getLong("COUNT");
            }
            resultSet.close();
        } catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.Property.count(String suid, String tuid, String puid, String name) : fails to execute SELECT statement.", sqlexc);
            throw new EJBException("com.draledex.cms.storage.impl.Property.count(String suid, String tuid, String puid, String name) : fails to execute SELECT statement.", sqlexc);
        } finally
        {
            closeResources(connection, statement);
        }
        return result;
    }

    /**
     * Same count narrowed to an exact URL and NAME pair; as with name, a null url matches no row.
     */
    public long count(String suid, String tuid, String puid, String url, String name) throws EJBException
    {
        long result = 0;
        Connection connection = null;
        PreparedStatement statement = null;
        try
        {
            connection = dataSource.getConnection();
            String _sqlFind = "SELECT count(ID) as COUNT  FROM PROPERTY  WHERE puid = ? AND URL=? AND NAME=? "
                + "AND SUID IN (?, ?) "
                + "AND TUID IN (?, ?) "
                + "and TSTATE NOT IN (?, ?) "
                + "and SSTATE NOT IN (?, ?) "
                + "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?)";
            statement = connection.prepareStatement(_sqlFind);
            statement.clearParameters();
            short nextPosition = 1;
            statement.setString(nextPosition++, puid);
            // url and name take positions 2 and 3 ahead of the filter, giving twelve bound values.
            statement.setString(nextPosition++, url);
            statement.setString(nextPosition++, name);
            statement.setString(nextPosition++, suid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setString(nextPosition++, tuid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setInt(nextPosition++, 32);
            statement.setInt(nextPosition++, 42);
            statement.setInt(nextPosition++, 12);
            statement.setInt(nextPosition++, 22);
            statement.setString(nextPosition++, suid);

            ResultSet resultSet = statement.executeQuery();
            if (resultSet.next())
            {
                result = resultSet.getLong("COUNT");
            }
            resultSet.close();
        } catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.Property.count(String suid, String tuid, String puid, String url, String name) : fails to execute SELECT statement.", sqlexc);
            throw new EJBException(
                "com.draledex.cms.storage.impl.Property.count(String suid, String tuid, String puid, String url, String name) : fails to execute SELECT statement.", sqlexc);
        } finally
        {
            closeResources(connection, statement);
        }
        return result;
    }

    /**
     * Counts visible rows under puid whose ID is strictly greater than id. With visible IDs 3, 5,
     * 8 and 9 and id 5 the result is 2. For a visible id, count(suid, tuid, puid) minus this value
     * is its 1-based ascending position, here 4 - 2 = 2, which is the index findProperty takes to
     * return that same row.
     */
    public long index(String suid, String tuid, String puid, String id) throws EJBException
    {
        long result = 0;
        Connection connection = null;
        PreparedStatement statement = null;
        try
        {
            connection = dataSource.getConnection();
            String _sqlFind = "SELECT count(ID) as COUNT  FROM PROPERTY  "
                + "WHERE puid = ? AND id > ? "
                + "AND SUID IN (?, ?) "
                + "AND TUID IN (?, ?) "
                + "and TSTATE NOT IN (?, ?) "
                + "and SSTATE NOT IN (?, ?) "
                + "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?)";

            statement = connection.prepareStatement(_sqlFind);
            statement.clearParameters();
            short nextPosition = 1;
            statement.setString(nextPosition++, puid);
            // id is the second value because id > ? precedes the filter. It is compared
            // numerically and need not belong to an existing row: id 6 against the IDs above also
            // gives 2.
            statement.setBigDecimal(nextPosition++, new BigDecimal(id));
            statement.setString(nextPosition++, suid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setString(nextPosition++, tuid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setInt(nextPosition++, 32);
            statement.setInt(nextPosition++, 42);
            statement.setInt(nextPosition++, 12);
            statement.setInt(nextPosition++, 22);
            statement.setString(nextPosition++, suid);
            ResultSet resultSet = statement.executeQuery();
            if (resultSet.next())
            {
                result = resultSet.getLong("COUNT");
            }
            resultSet.close();
        } catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.Property.index(String suid, String tuid, String puid, String id) : fails to execute SELECT statement.", sqlexc);
            throw new EJBException("com.draledex.cms.storage.impl.Property.index(String suid, String tuid, String puid, String id) : fails to execute SELECT statement.", sqlexc);
        } finally
        {
            closeResources(connection, statement);
        }
        return result;
    }

    /**
     * Returns the index-th visible row under puid in ascending ID order, counting from 1, or null
     * when there is none. The filter and ranking match count and index called with the same suid,
     * tuid and puid.
     */
    public PropertyOR findProperty(String suid, String tuid, String puid, long index) throws EJBException
    {
        PropertyOR result = null;
        PropertyOR _obj;
        Connection connection = null;
        PreparedStatement statement = null;
        try
        {
            connection = dataSource.getConnection();
            // Three query levels are needed because Oracle assigns ROWNUM before ORDER BY at the
            // same level. The innermost query sorts the matching rows by ascending ID. The middle
            // level keeps the rows up to the requested index, and the outer level returns the last
            // of them.
            String _sqlFind = "SELECT " + "ID, " + "UUID, " + "PUID, " + "SUID, " + "TUID, " + "SSTATE, " + "TSTATE, " + "URL, " + "PREFIX, " + "NAME"
                + " FROM (" + "SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME FROM ( "
                + "SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME FROM PROPERTY  "
                + "WHERE puid =?  "
                + "AND SUID IN (?, ?) "
                + "AND TUID IN (?, ?) "
                + "and TSTATE NOT IN (?, ?) "
                + "and SSTATE NOT IN (?, ?) "
                + "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?)  "
                + "ORDER BY ID ) ST WHERE ROWNUM <= ? ORDER BY ID DESC ) ST2 WHERE ROWNUM = 1";

            statement = connection.prepareStatement(_sqlFind);
            statement.clearParameters();
            short nextPosition = 1;
            statement.setString(nextPosition++, puid);
            statement.setString(nextPosition++, suid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setString(nextPosition++, tuid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setInt(nextPosition++, 32);
            statement.setInt(nextPosition++, 42);
            statement.setInt(nextPosition++, 12);
            statement.setInt(nextPosition++, 22);
            statement.setString(nextPosition++, suid);
            // index is bound last because ROWNUM <= ? follows the inner query's placeholders. With
            // visible IDs 3, 5, 8 and 9: index 2 keeps 3 and 5, reverses them and returns 5; index
            // 0 keeps nothing and returns null; index 10 keeps all four and returns 9, the last
            // row rather than null.
            statement.setLong(nextPosition++, index);
            ResultSet resultSet = statement.executeQuery();
            if (resultSet.next())
            {
                _obj = new PropertyOR();
                _obj.setId(resultSet.getString("ID"));
                _obj.setUuid(resultSet.getString("UUID"));
                _obj.setPuid(resultSet.getString("PUID"));
                _obj.setSuid(resultSet.getString("SUID"));
                _obj.setTuid(resultSet.getString("TUID"));
                _obj.setSstate(resultSet.getInt("SSTATE"));
                _obj.setTstate(resultSet.getInt("TSTATE"));
                _obj.setUrl(resultSet.getString("URL"));
                _obj.setPrefix(resultSet.getString("PREFIX"));
                _obj.setName(resultSet.getString("NAME"));
                result = _obj;
            }
            resultSet.close();
        } catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.Property.findProperty(String suid, String tuid, String puid, long index) : fails to execute SELECT statement.", sqlexc);
            throw new EJBException("com.draledex.cms.storage.impl.Property.findProperty(String suid, String tuid, String puid, long index) : fails to execute SELECT statement.",
                sqlexc);
        } finally
        {
            closeResources(connection, statement);
        }
        return result;
    }

    /**
     * Same positional lookup as findProperty(suid, tuid, puid, index) but only among rows with
     * exactly this NAME, so positions count rows of that name alone and match count(suid, tuid,
     * puid, name).
     */
    public PropertyOR findProperty(String suid, String tuid, String puid, String name, long index) throws EJBException
    {
        PropertyOR result = null;
        PropertyOR _obj;
        Connection connection = null;
        PreparedStatement statement = null;
        try
        {
            connection = dataSource.getConnection();
            String _sqlFind = "SELECT "
                + "ID, "
                + "UUID, "
                + "PUID, "
                + "SUID, "
                + "TUID, "
                + "SSTATE, "
                + "TSTATE, "
                + "URL, "
                + "PREFIX, "
                + "NAME FROM ("
                + "SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME FROM ( "
                + "SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME FROM PROPERTY  "
                + "WHERE puid =?  "
                + "AND SUID IN (?, ?) "
                + "AND TUID IN (?, ?) "
                + "and TSTATE NOT IN (?, ?) "
                + "and SSTATE NOT IN (?, ?) "
                + "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?)  "
                + "AND NAME=? "
                + "ORDER BY ID ) ST WHERE ROWNUM <= ? ORDER BY ID DESC ) ST2 WHERE ROWNUM = 1";

            statement = connection.prepareStatement(_sqlFind);
            statement.clearParameters();
            short nextPosition = 1;
            statement.setString(nextPosition++, puid);
            statement.setString(nextPosition++, suid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setString(nextPosition++, tuid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setInt(nextPosition++, 32);
            statement.setInt(nextPosition++, 42);
            statement.setInt(nextPosition++, 12);
            statement.setInt(nextPosition++, 22);
            statement.setString(nextPosition++, suid);
            // Here NAME=? sits after the flag subquery in the text, so name is bound after the
            // second suid and before index; this differs from count(suid, tuid, puid, name), where
            // name is bound second.
            statement.setString(nextPosition++, name);
            statement.setLong(nextPosition++, index);
            ResultSet resultSet = statement.executeQuery();
            if (resultSet.next())
            {
                _obj = new PropertyOR();
                _obj.setId(resultSet.getString("ID"));
                _obj.setUuid(resultSet.getString("UUID"));
                _obj.setPuid(resultSet.getString("PUID"));
                _obj.setSuid(resultSet.getString("SUID"));
                _obj.setTuid(resultSet.getString("TUID"));
                _obj.setSstate(resultSet.getInt("SSTATE"));
                _obj.setTstate(resultSet.getInt("TSTATE"));
                _obj.setUrl(resultSet.getString("URL"));
                _obj.setPrefix(resultSet.getString("PREFIX"));
                _obj.setName(resultSet.getString("NAME"));
                result = _obj;
            }
            resultSet.close();
        } catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.Property.findProperty(String suid, String tuid, String puid, String name, long index) : fails to execute SELECT statement.",
                sqlexc);
            throw new EJBException("com.draledex.cms.storage.impl.Property.findProperty(String suid, String tuid, String puid, String name, long index) : fails to execute SELECT statement.",
                sqlexc);
        } finally
        {
            closeResources(connection, statement);
        }
        return result;
    }

    /**
     * Positional lookup among visible rows with exactly this URL and NAME; positions run over that
     * pair only, matching count(suid, tuid, puid, url, name).
     */
    public PropertyOR findProperty(String suid, String tuid, String puid, String url, String name, long index) throws EJBException
    {
        PropertyOR result = null;
        PropertyOR _obj;
        Connection connection = null;
        PreparedStatement statement = null;

        try
        {
            connection = dataSource.getConnection();
            String _sqlFind = "SELECT "
                + "ID, "
                + "UUID, "
                + "PUID, "
                + "SUID, "
                + "TUID, "
                + "SSTATE, "
                + "TSTATE, "
                + "URL, "
                + "PREFIX, "
                + "NAME FROM ("
                + "SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME FROM ( "
                + "SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME FROM PROPERTY  "
                + "WHERE puid =?  "
                + "AND SUID IN (?, ?) "
                + "AND TUID IN (?, ?) "
                + "and TSTATE NOT IN (?, ?) "
                + "and SSTATE NOT IN (?, ?) "
                + "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?)  "
                + "AND URL=? "
                + "AND NAME=? "
                + "ORDER BY ID ) ST WHERE ROWNUM <= ? ORDER BY ID DESC ) ST2 WHERE ROWNUM = 1";

            statement = connection.prepareStatement(_sqlFind);
            statement.clearParameters();
            short nextPosition = 1;
            statement.setString(nextPosition++, puid);
            statement.setString(nextPosition++, suid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setString(nextPosition++, tuid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setInt(nextPosition++, 32);
            statement.setInt(nextPosition++, 42);
            statement.setInt(nextPosition++, 12);
            statement.setInt(nextPosition++, 22);

            statement.setString(nextPosition++, suid);
            // url and name follow the second suid, matching the order AND URL=? AND NAME=? after
            // the subquery, and index comes last, thirteen values in all.
            statement.setString(nextPosition++, url);
            statement.setString(nextPosition++, name);
            statement.setLong(nextPosition++, index);
            ResultSet resultSet = statement.executeQuery();
            if (resultSet.next())
            {
                _obj = new PropertyOR();
                _obj.setId(resultSet.getString("ID"));
                _obj.setUuid(resultSet.getString("UUID"));
                _obj.setPuid(resultSet.getString("PUID"));
                _obj.setSuid(resultSet.getString("SUID"));
                _obj.setTuid(resultSet.getString("TUID"));
                _obj.setSstate(resultSet.getInt("SSTATE"));
                _obj.setTstate(resultSet.getInt("TSTATE"));
                _obj.setUrl(resultSet.getString("URL"));
                _obj.setPrefix(resultSet.getString("PREFIX"));
                _obj.setName(resultSet.getString("NAME"));
                result = _obj;
            }
            resultSet.close();
        } catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.Property.findProperty(String suid, String tuid, String puid, String url, String name, long index) : fails to execute SELECT statement.",
                sqlexc);
            throw new EJBException(
                "com.draledex.cms.storage.impl.Property.findProperty(String suid, String tuid, String puid, String url, String name, long index) : fails to execute SELECT statement.", sqlexc);
        } finally
        {
            closeResources(connection, statement);
        }
        return result;
    }

    /**
     * Looks a row up by UUID instead of PUID, under the same visibility filter. When several
     * visible rows share the UUID they are sorted by SUID descending, then TUID descending, and
     * only the first is returned; null when none is visible.
     */
    public PropertyOR findProperty(String suid, String tuid, String uuid) throws EJBException
    {
        PropertyOR result = null;
        PropertyOR _obj;
        Connection connection = null;
        PreparedStatement statement = null;

        try
        {
            connection = dataSource.getConnection();
            String _sqlFind = " SELECT "
                + "ID, "
                + "UUID, "
                + "PUID, "
                + "SUID, "
                + "TUID, "
                + "SSTATE, "
                + "TSTATE, "
                + "URL, "
                + "PREFIX, "
                + "NAME FROM PROPERTY  "
                + "WHERE UUID =?  "
                + " AND SUID IN (?, ?) "
                + "AND TUID IN (?, ?) "
                + " AND TSTATE NOT IN (?, ?) "
                + " AND SSTATE NOT IN (?, ?) "
                + " AND ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?)"
                + " ORDER BY SUID DESC, TUID DESC";

            statement = connection.prepareStatement(_sqlFind);
            statement.clearParameters();
            short nextPosition = 1;
            // uuid takes the first position in place of puid; the remaining nine filter values
            // follow in their usual order.
            statement.setString(nextPosition++, uuid);

            statement.setString(nextPosition++, suid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setString(nextPosition++, tuid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setInt(nextPosition++, 32);
            statement.setInt(nextPosition++, 42);
            statement.setInt(nextPosition++, 12);
            statement.setInt(nextPosition++, 22);

            statement.setString(nextPosition++, suid);
            ResultSet resultSet = statement.executeQuery();
            if (resultSet.next())
            {
                _obj = new PropertyOR();
                _obj.setId(resultSet.getString("ID"));
                _obj.setUuid(resultSet.getString("UUID"));
                _obj.setPuid(resultSet.getString("PUID"));
                _obj.setSuid(resultSet.getString("SUID"));
                _obj.setTuid(resultSet.getString("TUID"));
                _obj.setSstate(resultSet.getInt("SSTATE"));
                _obj.setTstate(resultSet.getInt("TSTATE"));
                _obj.setUrl(resultSet.getString("URL"));
                _obj.setPrefix(resultSet.getString("PREFIX"));
                _obj.setName(resultSet.getString("NAME"));
                result = _obj;
            }
            resultSet.close();
        } catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.Property.findProperty(String suid, String tuid, String uuid) : fails to execute SELECT statement.",
                sqlexc);
            throw new EJBException("com.draledex.cms.storage.impl.Property.findProperty(String suid, String tuid, String uuid) : fails to execute SELECT statement.",
                sqlexc);
        } finally
        {
            closeResources(connection, statement);
        }
        return result;
    }

    /**
     * Returns one visible row under puid with exactly this NAME, or null. The query has no ORDER
     * BY, so when several rows match, which one comes first is up to the database;
     * findProperties(suid, tuid, puid, name) returns all of them.
     */
    public PropertyOR findProperty(String suid, String tuid, String puid, String name) throws EJBException
    {
        PropertyOR result = null;
        PropertyOR _obj;
        Connection connection = null;
        PreparedStatement statement = null;

        try
        {
            connection = dataSource.getConnection();
            String _sqlFind = " SELECT "
                + "ID, "
                + "UUID, "
                + "PUID, "
                + "SUID, "
                + "TUID, "
                + "SSTATE, "
                + "TSTATE, "
                + "URL, "
                + "PREFIX, "
                + "NAME FROM PROPERTY  "
                + "WHERE PUID=? "
                + "AND NAME=? "
                + "AND SUID IN (?, ?) "
                + "AND TUID IN (?, ?) "
                + "and TSTATE NOT IN (?, ?) "
                + "and SSTATE NOT IN (?, ?) "
                + "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?)";

            statement = connection.prepareStatement(_sqlFind);
            statement.clearParameters();
            short nextPosition = 1;
            statement.setString(nextPosition++, puid);
            statement.setString(nextPosition++, name);
            statement.setString(nextPosition++, suid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setString(nextPosition++, tuid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setInt(nextPosition++, 32);
            statement.setInt(nextPosition++, 42);
            statement.setInt(nextPosition++, 12);
            statement.setInt(nextPosition++, 22);
            statement.setString(nextPosition++, suid);

            ResultSet resultSet = statement.executeQuery();
            // Only the first row is mapped; any other matches are dropped when the result set
            // closes.
            if (resultSet.next())
            {
                _obj = new PropertyOR();
                _obj.setId(resultSet.getString("ID"));
                _obj.setUuid(resultSet.getString("UUID"));
                _obj.setPuid(resultSet.getString("PUID"));
                _obj.setSuid(resultSet.getString("SUID"));
                _obj.setTuid(resultSet.getString("TUID"));
                _obj.setSstate(resultSet.getInt("SSTATE"));
                _obj.setTstate(resultSet.getInt("TSTATE"));
                _obj.setUrl(resultSet.getString("URL"));
                _obj.setPrefix(resultSet.getString("PREFIX"));
                _obj.setName(resultSet.getString("NAME"));
                result = _obj;
            }
            resultSet.close();
        } catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.Property.findProperty(String suid, String tuid, String puid, String name) : fails to execute SELECT statement.",
                sqlexc);
            throw new EJBException("com.draledex.cms.storage.impl.Property.findProperty(String suid, String tuid, String puid, String name) : fails to execute SELECT statement.",
                sqlexc);
        } finally
        {
            closeResources(connection, statement);
        }
        return result;
    }

    /**
     * Like findProperty(suid, tuid, puid, name) with an exact URL required too; again no ORDER BY
     * decides between several matches.
     */
    public PropertyOR findProperty(String suid, String tuid, String puid, String url, String name) throws EJBException
    {
        PropertyOR result = null;
        PropertyOR _obj;
        Connection connection = null;
        PreparedStatement statement = null;

        try
        {
            connection = dataSource.getConnection();
            String _sqlFind = " SELECT "
                + "ID, "
                + "UUID, "
                + "PUID, "
                + "SUID, "
                + "TUID, "
                + "SSTATE, "
                + "TSTATE, "
                + "URL, "
                + "PREFIX, "
                + "NAME FROM PROPERTY  "
                + "WHERE PUID=? "
                + "AND URL=? "
                + "AND NAME=? "
                + "AND SUID IN (?, ?) "
                + "AND TUID IN (?, ?) "
                + "and TSTATE NOT IN (?, ?) "
                + "and SSTATE NOT IN (?, ?) "
                + "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?)";

            statement = connection.prepareStatement(_sqlFind);
            statement.clearParameters();
            short nextPosition = 1;
            statement.setString(nextPosition++, puid);
            // url and name are bound at positions 2 and 3 because they precede the filter in this
            // text.
            statement.setString(nextPosition++, url);
            statement.setString(nextPosition++, name);
            statement.setString(nextPosition++, suid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setString(nextPosition++, tuid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setInt(nextPosition++, 32);
            statement.setInt(nextPosition++, 42);
            statement.setInt(nextPosition++, 12);
            statement.setInt(nextPosition++, 22);
            statement.setString(nextPosition++, suid);

            ResultSet resultSet = statement.executeQuery();
            if (resultSet.next())
            {
                _obj = new PropertyOR();
                _obj.setId(resultSet.getString("ID"));
                _obj.setUuid(resultSet.getString("UUID"));
                _obj.setPuid(resultSet.getString("PUID"));
                _obj.setSuid(resultSet.getString("SUID"));
                _obj.setTuid(resultSet.getString("TUID"));
                _obj.setSstate(resultSet.getInt("SSTATE"));
                _obj.setTstate(resultSet.getInt("TSTATE"));
                _obj.setUrl(resultSet.getString("URL"));
                _obj.setPrefix(resultSet.getString("PREFIX"));
                _obj.setName(resultSet.getString("NAME"));
                result = _obj;
            }
            resultSet.close();
        } catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.Property.findProperty(String suid, String tuid, String puid, String url, String name) : fails to execute SELECT statement.",
                sqlexc);
            throw new EJBException(
                "com.draledex.cms.storage.impl.Property.findProperty(String suid, String tuid, String puid, String url, String name): fails to execute SELECT statement.", sqlexc);
        } finally
        {
            closeResources(connection, statement);
        }
        return result;
    }

    /**
     * Lists every row with exactly this SUID and UUID without the visibility filter: TUID, both
     * states and PROPERTY_FLAG are not consulted, and rows are matched on SUID equal to suid only.
     */
    public ArrayList findProperties(String suid, String uuid) throws EJBException
    {
        ArrayList result = new ArrayList();
        PropertyOR _obj;
        Connection connection = null;
        PreparedStatement statement = null;

        try
        {
            connection = dataSource.getConnection();
            String _sqlFind = " SELECT "
                + "ID, "
                + "UUID, "
                + "PUID, "
                + "SUID, "
                + "TUID, "
                + "SSTATE, "
                + "TSTATE, "
                + "URL, "
                + "PREFIX, "
                + "NAME FROM PROPERTY  " + "WHERE SUID =?  " + "AND UUID=?";
            statement = connection.prepareStatement(_sqlFind);
            statement.clearParameters();
            short nextPosition = 1;

            statement.setString(nextPosition++, suid);
            statement.setString(nextPosition++, uuid);
            ResultSet resultSet = statement.executeQuery();
            // Each row becomes a new PropertyOR in the order the database returns them, which is
            // unspecified without ORDER BY; no match gives an empty list, never null.
            while (resultSet.next())
            {
                _obj = new PropertyOR();
                _obj.setId(resultSet.getString("ID"));
                _obj.setUuid(resultSet.getString("UUID"));
                _obj.setPuid(resultSet.getString("PUID"));
                _obj.setSuid(resultSet.getString("SUID"));
                _obj.setTuid(resultSet.getString("TUID"));
                _obj.setSstate(resultSet.getInt("SSTATE"));
                _obj.setTstate(resultSet.getInt("TSTATE"));
                _obj.setUrl(resultSet.getString("URL"));
                _obj.setPrefix(resultSet.getString("PREFIX"));
                _obj.setName(resultSet.getString("NAME"));
                result.add(_obj);
            }
            resultSet.close();
        } catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.Property.findProperties(String suid, String uuid): fails to execute SELECT statement.", sqlexc);
            throw new EJBException("com.draledex.cms.storage.impl.Property.findProperties(String suid, String uuid) : fails to execute SELECT statement.",
                sqlexc);
        } finally
        {
            closeResources(connection, statement);
        }
        return result;
    }

    /**
     * Lists all visible rows under puid with the shared filter; unlike the indexed findProperty,
     * the list is not sorted by ID.
     */
    public ArrayList findProperties(String suid, String tuid, String puid) throws EJBException
    {
        ArrayList result = new ArrayList();
        PropertyOR _obj;
        Connection connection = null;
        PreparedStatement statement = null;

        try
        {
            connection = dataSource.getConnection();
            String _sqlFind = " SELECT "
                + "ID, "
                + "UUID, "
                + "PUID, "
                + "SUID, "
                + "TUID, "
                + "SSTATE, "
                + "TSTATE, "
                + "URL, "
                + "PREFIX, "
                + "NAME FROM PROPERTY  "
                + "WHERE PUID =?  "
                + "AND SUID IN (?, ?) "
                + "AND TUID IN (?, ?) "
                + "and TSTATE NOT IN (?, ?) "
                + "and SSTATE NOT IN (?, ?) " + "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?)";
            statement = connection.prepareStatement(_sqlFind);
            statement.clearParameters();
            short nextPosition = 1;
            statement.setString(nextPosition++, puid);
            statement.setString(nextPosition++, suid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setString(nextPosition++, tuid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setInt(nextPosition++, 32);
            statement.setInt(nextPosition++, 42);
            statement.setInt(nextPosition++, 12);
            statement.setInt(nextPosition++, 22);
            statement.setString(nextPosition++, suid);

            ResultSet resultSet = statement.executeQuery();
            // An empty ArrayList comes back when nothing is visible; the list is raw-typed and
            // holds only PropertyOR objects.
            while (resultSet.next())
            {
                _obj = new PropertyOR();
                _obj.setId(resultSet.getString("ID"));
                _obj.setUuid(resultSet.getString("UUID"));
                _obj.setPuid(resultSet.getString("PUID"));
                _obj.setSuid(resultSet.getString("SUID"));
                _obj.setTuid(resultSet.getString("TUID"));
                _obj.setSstate(resultSet.getInt("SSTATE"));
                _obj.setTstate(resultSet.getInt("TSTATE"));
                _obj.setUrl(resultSet.getString("URL"));
                _obj.setPrefix(resultSet.getString("PREFIX"));
                _obj.setName(resultSet.getString("NAME"));
                result.add(_obj);
            }
            resultSet.close();
        } catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.Property.findProperties(String suid, String tuid, String puid) : fails to execute SELECT statement.", sqlexc);
            throw new EJBException("com.draledex.cms.storage.impl.Property.findProperties(String suid, String tuid, String puid) : fails to execute SELECT statement.",
                sqlexc);
        } finally
        {
            closeResources(connection, statement);
        }
        return result;
    }

    /**
     * Lists visible rows under puid with exactly this URL, in unspecified order; url is bound
     * second, right after puid.
     */
    public ArrayList findPropertiesByUrl(String suid, String tuid, String puid, String url) throws EJBException
    {
        ArrayList result = new ArrayList();
        PropertyOR _obj;
        Connection connection = null;
        PreparedStatement statement = null;

        try
        {
            connection = dataSource.getConnection();
            String _sqlFind = " SELECT "
                + "ID, "
                + "UUID, "
                + "PUID, "
                + "SUID, "
                + "TUID, "
                + "SSTATE, "
                + "TSTATE, "
                + "URL, "
                + "PREFIX, "
                + "NAME FROM PROPERTY  " + "WHERE PUID =? " + "AND URL=? " + "AND SUID IN (?, ?) " + "AND TUID IN (?, ?) "
                + "and TSTATE NOT IN (?, ?) " + "and SSTATE NOT IN (?, ?) " + "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?)";
            statement = connection.prepareStatement(_sqlFind);
            statement.clearParameters();
            short nextPosition = 1;
            statement.setString(nextPosition++, puid);
            statement.setString(nextPosition++, url);
            statement.setString(nextPosition++, suid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setString(nextPosition++, tuid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setInt(nextPosition++, 32);
            statement.setInt(nextPosition++, 42);
            statement.setInt(nextPosition++, 12);
            statement.setInt(nextPosition++, 22);
            statement.setString(nextPosition++, suid);

            ResultSet resultSet = statement.executeQuery();
            while (resultSet.next())
            {
                _obj = new PropertyOR();
                _obj.setId(resultSet.getString("ID"));
                _obj.setUuid(resultSet.getString("UUID"));
                _obj.setPuid(resultSet.getString("PUID"));
                _obj.setSuid(resultSet.getString("SUID"));
                _obj.setTuid(resultSet.getString("TUID"));
                _obj.setSstate(resultSet.getInt("SSTATE"));
                _obj.setTstate(resultSet.getInt("TSTATE"));
                _obj.setUrl(resultSet.getString("URL"));
                _obj.setPrefix(resultSet.getString("PREFIX"));
                _obj.setName(resultSet.getString("NAME"));
                result.add(_obj);
            }
            resultSet.close();
        } catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.Property.findPropertiesByUrl(String suid, String tuid, String puid, String name) : fails to execute SELECT statement.",
                sqlexc);
            throw new EJBException("com.draledex.cms.storage.impl.Property.findPropertiesByUrl(String suid, String tuid, String puid, String name) : fails to execute SELECT statement.",
                sqlexc);
        } finally
        {
            closeResources(connection, statement);
        }
        return result;
    }

    /**
     * Lists visible rows under puid with exactly this NAME; name is bound second, before the
     * filter values.
     */
    public ArrayList findProperties(String suid, String tuid, String puid, String name) throws EJBException
    {
        ArrayList result = new ArrayList();
        PropertyOR _obj;
        Connection connection = null;
        PreparedStatement statement = null;

        try
        {
            connection = dataSource.getConnection();
            String _sqlFind = " SELECT "
                + "ID, "
                + "UUID, "
                + "PUID, "
                + "SUID, "
                + "TUID, "
                + "SSTATE, "
                + "TSTATE, "
                + "URL, "
                + "PREFIX, "
                + "NAME FROM PROPERTY  " + "WHERE PUID =? " + "AND NAME=? " + "AND SUID IN (?, ?) " + "AND TUID IN (?, ?) "
                + "and TSTATE NOT IN (?, ?) " + "and SSTATE NOT IN (?, ?) " + "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?)";
            statement = connection.prepareStatement(_sqlFind);
            statement.clearParameters();
            short nextPosition = 1;
            statement.setString(nextPosition++, puid);
            statement.setString(nextPosition++, name);
            statement.setString(nextPosition++, suid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setString(nextPosition++, tuid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setInt(nextPosition++, 32);
            statement.setInt(nextPosition++, 42);
            statement.setInt(nextPosition++, 12);
            statement.setInt(nextPosition++, 22);
            statement.setString(nextPosition++, suid);

            ResultSet resultSet = statement.executeQuery();
            while (resultSet.next())
            {
                _obj = new PropertyOR();
                _obj.setId(resultSet.getString("ID"));
                _obj.setUuid(resultSet.getString("UUID"));
                _obj.setPuid(resultSet.getString("PUID"));
                _obj.setSuid(resultSet.getString("SUID"));
                _obj.setTuid(resultSet.getString("TUID"));
                _obj.setSstate(resultSet.getInt("SSTATE"));
                _obj.setTstate(resultSet.getInt("TSTATE"));
                _obj.setUrl(resultSet.getString("URL"));
                _obj.setPrefix(resultSet.getString("PREFIX"));
                _obj.setName(resultSet.getString("NAME"));
                result.add(_obj);
            }
            resultSet.close();
        } catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.Property.findProperties(String suid, String tuid, String puid, String name) : fails to execute SELECT statement.",
                sqlexc);
            throw new EJBException("com.draledex.cms.storage.impl.Property.findProperties(String suid, String tuid, String puid, String name) : fails to execute SELECT statement.",
                sqlexc);
        } finally
        {
            closeResources(connection, statement);
        }
        return result;
    }

    /**
     * Lists visible rows under puid matching both URL and NAME exactly; url and name take
     * positions 2 and 3.
     */
    public ArrayList findProperties(String suid, String tuid, String puid, String url, String name) throws EJBException
    {
        ArrayList result = new ArrayList();
        PropertyOR _obj;
        Connection connection = null;
        PreparedStatement statement = null;

        try
        {
            connection = dataSource.getConnection();
            String _sqlFind = " SELECT "
                + "ID, "
                + "UUID, "
                + "PUID, "
                + "SUID, "
                + "TUID, "
                + "SSTATE, "
                + "TSTATE, "
                + "URL, "
                + "PREFIX, "
                + "NAME FROM PROPERTY  " + "WHERE PUID =? " + "AND URL=? " + "AND NAME=? " + "AND SUID IN (?, ?) " + "AND TUID IN (?, ?) "
                + "and TSTATE NOT IN (?, ?) " + "and SSTATE NOT IN (?, ?) " + "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?)";
            statement = connection.prepareStatement(_sqlFind);
            statement.clearParameters();
            short nextPosition = 1;
            statement.setString(nextPosition++, puid);
            statement.setString(nextPosition++, url);
            statement.setString(nextPosition++, name);
            statement.setString(nextPosition++, suid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setString(nextPosition++, tuid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setInt(nextPosition++, 32);
            statement.setInt(nextPosition++, 42);
            statement.setInt(nextPosition++, 12);
            statement.setInt(nextPosition++, 22);
            statement.setString(nextPosition++, suid);

            ResultSet resultSet = statement.executeQuery();
            while (resultSet.next())
            {
                _obj = new PropertyOR();
                _obj.setId(resultSet.getString("ID"));
                _obj.setUuid(resultSet.getString("UUID"));
                _obj.setPuid(resultSet.getString("PUID"));
                _obj.setSuid(resultSet.getString("SUID"));
                _obj.setTuid(resultSet.getString("TUID"));
                _obj.setSstate(resultSet.getInt("SSTATE"));
                _obj.setTstate(resultSet.getInt("TSTATE"));
                _obj.setUrl(resultSet.getString("URL"));
                _obj.setPrefix(resultSet.getString("PREFIX"));
                _obj.setName(resultSet.getString("NAME"));
                result.add(_obj);
            }
            resultSet.close();
        } catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.Property.findProperties(String suid, String tuid, String puid, String url, String name): fails to execute SELECT statement.",
                sqlexc);
            throw new EJBException(
                "com.draledex.cms.storage.impl.Property.findProperties(String suid, String tuid, String puid, String url, String name) : fails to execute SELECT statement.", sqlexc);
        } finally
        {
            closeResources(connection, statement);
        }
        return result;
    }

    /**
     * Lists every row with exactly this TUID and TSTATE, with no PUID, session or PROPERTY_FLAG
     * condition; it selects the same rows that updateByTransaction and deleteByTransaction change
     * or remove for that pair.
     */
    public ArrayList findProperties(String tuid, int tstate) throws EJBException
    {
        ArrayList result = new ArrayList();
        PropertyOR _obj;
        Connection connection = null;
        PreparedStatement statement = null;

        try
        {
            connection = dataSource.getConnection();
            String _sqlFind = " SELECT "
                + "ID, "
                + "UUID, "
                + "PUID, "
                + "SUID, "
                + "TUID, "
                + "SSTATE, "
                + "TSTATE, "
                + "URL, "
                + "PREFIX, "
                + "NAME FROM PROPERTY  " + "WHERE TUID=? " + "AND TSTATE=?";
            statement = connection.prepareStatement(_sqlFind);
            statement.clearParameters();
            short nextPosition = 1;
            statement.setString(nextPosition++, tuid);
            statement.setInt(nextPosition++, tstate);

            ResultSet resultSet = statement.executeQuery();
            while (resultSet.next())
            {
                _obj = new PropertyOR();
                _obj.setId(resultSet.getString("ID"));
                _obj.setUuid(resultSet.getString("UUID"));
                _obj.setPuid(resultSet.getString("PUID"));
                _obj.setSuid(resultSet.getString("SUID"));
                _obj.setTuid(resultSet.getString("TUID"));
                _obj.setSstate(resultSet.getInt("SSTATE"));
                _obj.setTstate(resultSet.getInt("TSTATE"));
                _obj.setUrl(resultSet.getString("URL"));
                _obj.setPrefix(resultSet.getString("PREFIX"));
                _obj.setName(resultSet.getString("NAME"));
                result.add(_obj);
            }
            resultSet.close();
        } catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.Property.findProperties(String suid, String tuid, String puid, String url, String name): fails to execute SELECT statement.",
                sqlexc);
            throw new EJBException(
                "com.draledex.cms.storage.impl.Property.findProperties(String suid, String tuid, String puid, String url, String name) : fails to execute SELECT statement.", sqlexc);
        } finally
        {
            closeResources(connection, statement);
        }
        return result;
    }

    /**
     * Returns the visible row under puid with the highest ID, or null when none is visible.
     * Sorting descending inside the subquery lets the outer ROWNUM = 1 pick that top row.
     */
    public PropertyOR findLastProperty(String suid, String tuid, String puid) throws EJBException
    {
        PropertyOR result = null;
        PropertyOR _obj;
        Connection connection = null;
        PreparedStatement statement = null;
        try
        {
            connection = dataSource.getConnection();
            String _sqlFind = "SELECT "
                + "ID, "
                + "UUID, "
                + "PUID, "
                + "SUID, "
                + "TUID, "
                + "SSTATE, "
                + "TSTATE, "
                + "URL, "
                + "PREFIX, "
                + "NAME FROM ( "
                + "SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME FROM PROPERTY  "
                + "WHERE puid =?  "
                + "AND SUID IN (?, ?) "
                + "AND TUID IN (?, ?) "
                + "and TSTATE NOT IN (?, ?) "
                + "and SSTATE NOT IN (?, ?) "
                + "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?) " + " ORDER BY ID DESC ) ST WHERE ROWNUM = 1";
            statement = connection.prepareStatement(_sqlFind);
            statement.clearParameters();
            short nextPosition = 1;
            statement.setString(nextPosition++, puid);
            statement.setString(nextPosition++, suid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setString(nextPosition++, tuid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setInt(nextPosition++, 32);
            statement.setInt(nextPosition++, 42);
            statement.setInt(nextPosition++, 12);
            statement.setInt(nextPosition++, 22);
            statement.setString(nextPosition++, suid);
            ResultSet resultSet = statement.executeQuery();
            if (resultSet.next())
            {
                _obj = new PropertyOR();
                _obj.setId(resultSet.getString("ID"));
                _obj.setUuid(resultSet.getString("UUID"));
                _obj.setPuid(resultSet.getString("PUID"));
                _obj.setSuid(resultSet.getString("SUID"));
                _obj.setTuid(resultSet.getString("TUID"));
                _obj.setSstate(resultSet.getInt("SSTATE"));
                _obj.setTstate(resultSet.getInt("TSTATE"));
                _obj.setUrl(resultSet.getString("URL"));
                _obj.setPrefix(resultSet.getString("PREFIX"));
                _obj.setName(resultSet.getString("NAME"));
                result = _obj;
            }
            resultSet.close();
        } catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.Property.findLastProperty(String suid, String tuid, String puid) : fails to execute SELECT statement.",
                sqlexc);
            throw new EJBException("com.draledex.cms.storage.impl.Property.findLastProperty(String suid, String tuid, String puid) : fails to execute SELECT statement.",
                sqlexc);
        } finally
        {
            closeResources(connection, statement);
        }
        return result;
    }

    /**
     * Returns the visible row under puid with the lowest ID, or null; it is the same row as
     * findProperty(suid, tuid, puid, 1). With visible IDs 3, 5, 8 and 9 it returns 3, while
     * findLastProperty returns 9.
     */
    public PropertyOR findFistProperty(String suid, String tuid, String puid) throws EJBException
    {
        PropertyOR result = null;
        PropertyOR _obj;
        Connection connection = null;
        PreparedStatement statement = null;

        try
        {
            connection = dataSource.getConnection();
            String _sqlFind = "SELECT "
                + "ID, "
                + "UUID, "
                + "PUID, "
                + "SUID, "
                + "TUID, "
                + "SSTATE, "
                + "TSTATE, "
                + "URL, "
                + "PREFIX, "
                + "NAME FROM ( "
                + "SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME FROM PROPERTY  "
                + "WHERE puid =?  "
                + "AND SUID IN (?, ?) "
                + "AND TUID IN (?, ?) "
                + "and TSTATE NOT IN (?, ?) "
                + "and SSTATE NOT IN (?, ?) "
                + "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?) " + "ORDER BY ID ) ST WHERE ROWNUM = 1";

            statement = connection.prepareStatement(_sqlFind);
            statement.clearParameters();
            short nextPosition = 1;
            statement.setString(nextPosition++, puid);
            statement.setString(nextPosition++, suid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setString(nextPosition++, tuid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setInt(nextPosition++, 32);
            statement.setInt(nextPosition++, 42);
            statement.setInt(nextPosition++, 12);
            statement.setInt(nextPosition++, 22);
            statement.setString(nextPosition++, suid);

            ResultSet resultSet = statement.executeQuery();
            if (resultSet.next())
            {
                _obj = new PropertyOR();
                _obj.setId(resultSet.getString("ID"));
                _obj.setUuid(resultSet.getString("UUID"));
                _obj.setPuid(resultSet.getString("PUID"));
                _obj.setSuid(resultSet.getString("SUID"));
                _obj.setTuid(resultSet.getString("TUID"));
                _obj.setSstate(resultSet.getInt("SSTATE"));
                _obj.setTstate(resultSet.getInt("TSTATE"));
                _obj.setUrl(resultSet.getString("URL"));
                _obj.setPrefix(resultSet.getString("PREFIX"));
                _obj.setName(resultSet.getString("NAME"));
                result = _obj;
            }
            resultSet.close();
        } catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.Property.findFistProperty(String suid, String tuid, String puid) : fails to execute SELECT statement.",
                sqlexc);
            throw new EJBException("com.draledex.cms.storage.impl.Property.findFistProperty(String suid, String tuid, String puid) : fails to execute SELECT statement.",
                sqlexc);
        } finally
        {
            closeResources(connection, statement);
        }
        return result;
    }

    /**
     * Turns each glob-style pattern into an " AND NAME LIKE ? " fragment and joins them; the
     * caller binds the patterns. For example "ab*" is bound as "ab%". The caller's array is
     * overwritten in place. A null element throws NullPointerException.
     */
    private String convertPattern2Like(String[] namePattern)
    {
        // One fragment per pattern keeps the placeholder count equal to namePattern.length, which
        // callers rely on when they bind one value per element.
        String[] clauses = new String[namePattern.length];
        for (int i = 0; i < namePattern.length; i++)
        {
            // Only '*' is translated. '%' and '_' already in a pattern keep their LIKE meanings,
            // any run of characters and exactly one character, and no ESCAPE clause is added. For
            // example 'a_*' becomes 'a_%' and matches 'ab1' as well as 'a_1'.
            namePattern[i] = namePattern[i].replace('*', '%');
            clauses[i] = " AND NAME LIKE ? ";
        }

        return Strings.join(clauses);
    }

    /**
     * Like findFistProperty(suid, tuid, puid), this returns the lowest-ID visible row whose name
     * matches every pattern.
     */
    public PropertyOR findFistProperty(String suid, String tuid, String puid, String[] namePattern) throws EJBException
    {
        PropertyOR result = null;
        PropertyOR _obj;
        Connection connection = null;
        PreparedStatement statement = null;

        try
        {
            connection = dataSource.getConnection();
            String _sqlFind = "SELECT "
                + "ID, "
                + "UUID, "
                + "PUID, "
                + "SUID, "
                + "TUID, "
                + "SSTATE, "
                + "TSTATE, "
                + "URL, "
                + "PREFIX, "
                + "NAME FROM ( "
                + "SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME FROM PROPERTY  "
                + "WHERE puid =?  "
                + "AND SUID IN (?, ?) "
                + "AND TUID IN (?, ?) "
                + "and TSTATE NOT IN (?, ?) "
                + "and SSTATE NOT IN (?, ?) "
                + "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?)  " + "$$NAMEPATTERN$$" + " ORDER BY ID ) ST WHERE ROWNUM = 1";

            // The marker is replaced as literal text. String.replaceAll would read it as a regular
            // expression, in which '$' is an anchor.
            _sqlFind = _sqlFind.replace("$$NAMEPATTERN$$", convertPattern2Like(namePattern));

            statement = connection.prepareStatement(_sqlFind);
            statement.clearParameters();
            short nextPosition = 1;
            statement.setString(nextPosition++, puid);
            statement.setString(nextPosition++, suid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setString(nextPosition++, tuid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setInt(nextPosition++, 32);
            statement.setInt(nextPosition++, 42);
            statement.setInt(nextPosition++, 12);
            statement.setInt(nextPosition++, 22);
            statement.setString(nextPosition++, suid);
            // Patterns are bound after the second suid because the fragments replace the marker
            // that sits right after the flag subquery; each element has already been rewritten to
            // LIKE form by convertPattern2Like. Each fragment begins with AND, so a name must
            // match every pattern to pass.
            for (int i = 0; i < namePattern.length; i++)
                statement.setString(nextPosition++, namePattern[i]);
            ResultSet resultSet = statement.executeQuery();
            if (resultSet.next())
            {
                _obj = new PropertyOR();
                _obj.setId(resultSet.getString("ID"));
                _obj.setUuid(resultSet.getString("UUID"));
                _obj.setPuid(resultSet.getString("PUID"));
                _obj.setSuid(resultSet.getString("SUID"));
                _obj.setTuid(resultSet.getString("TUID"));
                _obj.setSstate(resultSet.getInt("SSTATE"));
                _obj.setTstate(resultSet.getInt("TSTATE"));
                _obj.setUrl(resultSet.getString("URL"));
                _obj.setPrefix(resultSet.getString("PREFIX"));
                _obj.setName(resultSet.getString("NAME"));
                result = _obj;
            }
            resultSet.close();
        } catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.Property.findFistProperty(String suid, String tuid, String puid, String[] namePattern) : fails to execute SELECT statement.",
                sqlexc);
            throw new EJBException(
                "com.draledex.cms.storage.impl.Property.findFistProperty(String suid, String tuid, String puid, String[] namePattern) : fails to execute SELECT statement.", sqlexc);
        } finally
        {
            closeResources(connection, statement);
        }
        return result;
    }

    /**
     * Returns the visible row under puid with the highest ID strictly below id, or null. With
     * visible IDs 3, 5, 8 and 9, id 8 gives 5 and id 3 gives null; id need not be visible or
     * exist, so id 7 also gives 5.
     */
    public PropertyOR findPrevProperty(String suid, String tuid, String puid, String id) throws EJBException
    {
        PropertyOR result = null;
        PropertyOR _obj;
        Connection connection = null;
        PreparedStatement statement = null;

        try
        {
            connection = dataSource.getConnection();
            String _sqlFind = "SELECT "
                + "ID, "
                + "UUID, "
                + "PUID, "
                + "SUID, "
                + "TUID, "
                + "SSTATE, "
                + "TSTATE, "
                + "URL, "
                + "PREFIX, "
                + "NAME FROM ( "
                + "SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME FROM PROPERTY  "
                + "WHERE puid =?  "
                + "AND SUID IN (?, ?) "
                + "AND TUID IN (?, ?) "
                + "and TSTATE NOT IN (?, ?) "
                + "and SSTATE NOT IN (?, ?) "
                + "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?) " + " AND ID < ? ORDER BY ID DESC ) ST WHERE ROWNUM = 1";

            statement = connection.prepareStatement(_sqlFind);
            statement.clearParameters();
            short nextPosition = 1;
            statement.setString(nextPosition++, puid);
            statement.setString(nextPosition++, suid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setString(nextPosition++, tuid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setInt(nextPosition++, 32);
            statement.setInt(nextPosition++, 42);
            statement.setInt(nextPosition++, 12);
            statement.setInt(nextPosition++, 22);
            statement.setString(nextPosition++, suid);
            // id is compared numerically and bound last, matching AND ID < ? after the subquery.
            statement.setBigDecimal(nextPosition++, new BigDecimal(id));
            ResultSet resultSet = statement.executeQuery();
            if (resultSet.next())
            {
                _obj = new PropertyOR();
                _obj.setId(resultSet.getString("ID"));
                _obj.setUuid(resultSet.getString("UUID"));
                _obj.setPuid(resultSet.getString("PUID"));
                _obj.setSuid(resultSet.getString("SUID"));
                _obj.setTuid(resultSet.getString("TUID"));
                _obj.setSstate(resultSet.getInt("SSTATE"));
                _obj.setTstate(resultSet.getInt("TSTATE"));
                _obj.setUrl(resultSet.getString("URL"));
                _obj.setPrefix(resultSet.getString("PREFIX"));
                _obj.setName(resultSet.getString("NAME"));
                result = _obj;
            }
            resultSet.close();
        } catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.Property.findPrevProperty(String suid, String tuid, String puid, String id): fails to execute SELECT statement.",
                sqlexc);
            throw new EJBException("com.draledex.cms.storage.impl.Property.findPrevProperty(String suid, String tuid, String puid, String id) : fails to execute SELECT statement.",
                sqlexc);
        } finally
        {
            closeResources(connection, statement);
        }
        return result;
    }

    /**
     * Mirror of findPrevProperty returning the lowest visible ID strictly above id. With visible
     * IDs 3, 5, 8 and 9, id 5 gives 8 and id 9 gives null. Repeated calls starting from
     * findFistProperty visit each visible row once in ascending order, provided the rows do not
     * change in between.
     */
    public PropertyOR findNextProperty(String suid, String tuid, String puid, String id) throws EJBException
    {
        PropertyOR result = null;
        PropertyOR _obj;
        Connection connection = null;
        PreparedStatement statement = null;

        try
        {
            connection = dataSource.getConnection();
            String _sqlFind = "SELECT "
                + "ID, "
                + "UUID, "
                + "PUID, "
                + "SUID, "
                + "TUID, "
                + "SSTATE, "
                + "TSTATE, "
                + "URL, "
                + "PREFIX, "
                + "NAME FROM ( "
                + "SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME FROM PROPERTY  "
                + "WHERE puid =?  "
                + "AND SUID IN (?, ?) "
                + "AND TUID IN (?, ?) "
                + "and TSTATE NOT IN (?, ?) "
                + "and SSTATE NOT IN (?, ?) "
                + "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?) " + " AND ID > ? ORDER BY ID ) ST WHERE ROWNUM = 1";

            statement = connection.prepareStatement(_sqlFind);
            statement.clearParameters();
            short nextPosition = 1;
            statement.setString(nextPosition++, puid);
            statement.setString(nextPosition++, suid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setString(nextPosition++, tuid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setInt(nextPosition++, 32);
            statement.setInt(nextPosition++, 42);
            statement.setInt(nextPosition++, 12);
            statement.setInt(nextPosition++, 22);
            statement.setString(nextPosition++, suid);
            statement.setBigDecimal(nextPosition++, new BigDecimal(id));
            ResultSet resultSet = statement.executeQuery();
            if (resultSet.next())
            {
                _obj = new PropertyOR();
                _obj.setId(resultSet.getString("ID"));
                _obj.setUuid(resultSet.getString("UUID"));
                _obj.setPuid(resultSet.getString("PUID"));
                _obj.setSuid(resultSet.getString("SUID"));
                _obj.setTuid(resultSet.getString("TUID"));
                _obj.setSstate(resultSet.getInt("SSTATE"));
                _obj.setTstate(resultSet.getInt("TSTATE"));
                _obj.setUrl(resultSet.getString("URL"));
                _obj.setPrefix(resultSet.getString("PREFIX"));
                _obj.setName(resultSet.getString("NAME"));
                result = _obj;
            }
            resultSet.close();
        } catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.Property.findNextProperty(String suid, String tuid, String puid, String id) : fails to execute SELECT statement.",
                sqlexc);
            throw new EJBException(
                "com.draledex.cms.storage.impl.Property.findNextProperty(String suid, String tuid, String puid, String id) : fails to execute SELECT statement.", sqlexc);
        } finally
        {
            closeResources(connection, statement);
        }
        return result;
    }

    /**
     * Next visible row above id whose NAME matches every pattern, or null. With visible rows 3
     * 'ab', 5 'xy', 8 'ab2' and 9 'cd', the pattern 'ab*' and id 3 give row 8, skipping 5.
     */
    public PropertyOR findNextProperty(String suid, String tuid, String puid, String id, String[] namePattern)
        throws EJBException
    {
        PropertyOR result = null;
        PropertyOR _obj;
        Connection connection = null;
        PreparedStatement statement = null;

        try
        {
            connection = dataSource.getConnection();
            String _sqlFind = "SELECT "
                + "ID, "
                + "UUID, "
                + "PUID, "
                + "SUID, "
                + "TUID, "
                + "SSTATE, "
                + "TSTATE, "
                + "URL, "
                + "PREFIX, "
                + "NAME FROM ( "
                + "SELECT ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME FROM PROPERTY  "
                + "WHERE puid =?  "
                + "AND SUID IN (?, ?) "
                + "AND TUID IN (?, ?) "
                + "and TSTATE NOT IN (?, ?) "
                + "and SSTATE NOT IN (?, ?) "
                + "and ID NOT IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID=?)  " + "$$NAMEPATTERN$$" + " AND ID > ? ORDER BY ID ) ST WHERE ROWNUM = 1";

            // The marker is replaced as literal text. String.replaceAll would read it as a regular
            // expression, in which '$' is an anchor.
            _sqlFind = _sqlFind.replace("$$NAMEPATTERN$$", convertPattern2Like(namePattern));

            statement = connection.prepareStatement(_sqlFind);
            statement.clearParameters();
            short nextPosition = 1;
            statement.setString(nextPosition++, puid);
            statement.setString(nextPosition++, suid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setString(nextPosition++, tuid);
            statement.setString(nextPosition++, "00000000-0000-0000-0000-000000000000");
            statement.setInt(nextPosition++, 32);
            statement.setInt(nextPosition++, 42);
            statement.setInt(nextPosition++, 12);
            statement.setInt(nextPosition++, 22);
            statement.setString(nextPosition++, suid);
            // The patterns fill the LIKE placeholders that the marker puts before AND ID > ?, so
            // they are bound ahead of id; swapping the two would compare id with NAME and a
            // pattern with ID.
            for (int i = 0; i < namePattern.length; i++)
                statement.setString(nextPosition++, namePattern[i]);
            statement.setBigDecimal(nextPosition++, new BigDecimal(id));
            ResultSet resultSet = statement.executeQuery();
            if (resultSet.next())
            {
                _obj = new PropertyOR();
                _obj.setId(resultSet.getString("ID"));
                _obj.setUuid(resultSet.getString("UUID"));
                _obj.setPuid(resultSet.getString("PUID"));
                _obj.setSuid(resultSet.getString("SUID"));
                _obj.setTuid(resultSet.getString("TUID"));
                _obj.setSstate(resultSet.getInt("SSTATE"));
                _obj.setTstate(resultSet.getInt("TSTATE"));
                _obj.setTstate(resultSet.getInt("TSTATE"));
                _obj.setUrl(resultSet.getString("URL"));
                _obj.setPrefix(resultSet.getString("PREFIX"));
                _obj.setName(resultSet.getString("NAME"));
                result = _obj;
            }
            resultSet.close();
        } catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE,
                "com.draledex.cms.storage.impl.Property.findNextProperty(String suid, String tuid, String puid, String id, String[] namePattern) : fails to execute SELECT statement.", sqlexc);
            throw new EJBException(
                "com.draledex.cms.storage.impl.Property.findNextProperty(String suid, String tuid, String puid, String id, String[] namePattern) : fails to execute SELECT statement.", sqlexc);
        } finally
        {
            closeResources(connection, statement);
        }
        return result;
    }

    /**
     * Changes TSTATE from tstate to newTstate on rows under puid in transaction tuid. TUID is set
     * to the same tuid it matched on, so it keeps its value; rows with PUID p, TUID t1 and TSTATE
     * 1 under the call (p, t1, 1, 2) end with TSTATE 2 and TUID still t1.
     */
    public void updateTstate(String puid, String tuid, int tstate, int newTstate) throws EJBException
    {
        Connection connection = null;
        PreparedStatement statement = null;
        try
        {
            connection = dataSource.getConnection();
            String _sqlDelete = "UPDATE PROPERTY SET TUID=?, TSTATE=? WHERE PUID=? AND TUID=? AND TSTATE=?";
            statement = connection.prepareStatement(_sqlDelete);
            statement.clearParameters();
            short nextPosition = 1;
            // Bind order follows the text: the SET pair first, where tuid appears, then the WHERE
            // triple of puid, tuid again and the old tstate.
            statement.setString(nextPosition++, tuid);
            statement.setInt(nextPosition++, newTstate);
            statement.setString(nextPosition++, puid);
            statement.setString(nextPosition++, tuid);
            statement.setInt(nextPosition++, tstate);
            statement.executeUpdate();
        } catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.Property.deleteByTransaction(String tuid, int tstate) : fails to execute DELETE statement.", sqlexc);
            throw new EJBException("com.draledex.cms.storage.impl.Property.deleteByTransaction(String tuid, int tstate) : fails to execute DELETE statement.", sqlexc);
        } finally
        {
            closeResources(connection, statement);
        }
    }

    public void updateSstate(String puid, String suid, int sstate, int newSstate) throws EJBException
    {
    }

    /**
     * Deletes rows under puid in transaction tuid whose TSTATE equals tstate; rows of that
     * transaction in any other state or under another PUID stay.
     */
    public void deleteByTstate(String puid, String tuid, int tstate) throws EJBException
    {
        Connection connection = null;
        PreparedStatement statement = null;
        try
        {
            connection = dataSource.getConnection();
            String _sqlDelete = "DELETE FROM PROPERTY WHERE PUID=? AND TUID=? AND TSTATE=?";
            statement = connection.prepareStatement(_sqlDelete);
            statement.clearParameters();
            short nextPosition = 1;
            statement.setString(nextPosition++, puid);
            statement.setString(nextPosition++, tuid);
            statement.setInt(nextPosition++, tstate);
            statement.executeUpdate();
        } catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.Property.deleteByTstate(String puid, String tuid, int tstate) : fails to execute DELETE statement.", sqlexc);
            throw new EJBException("com.draledex.cms.storage.impl.Property.deleteByTstate(String puid, String tuid, int tstate) : fails to execute DELETE statement.",
                sqlexc);
        } finally
        {
            closeResources(connection, statement);
        }
    }

    /**
     * Removes every row under puid, whatever its session, transaction or state, and without
     * looking at PROPERTY_FLAG; a puid with no rows deletes nothing and is not an error.
     */
    public void deleteByPuid(String puid) throws EJBException
    {
        Connection connection = null;
        PreparedStatement statement = null;
        try
        {
            connection = dataSource.getConnection();
            String _sqlDelete = "DELETE FROM PROPERTY WHERE PUID=?";
            statement = connection.prepareStatement(_sqlDelete);
            statement.clearParameters();
            short nextPosition = 1;
            statement.setString(nextPosition++, puid);
            statement.executeUpdate();
        } catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.Property.deleteByPuid(String puid) : fails to execute DELETE statement.", sqlexc);
            throw new EJBException("com.draledex.cms.storage.impl.Property.deleteByPuid(String puid) : fails to execute DELETE statement.",
                sqlexc);
        } finally
        {
            closeResources(connection, statement);
        }
    }

    /**
     * Deletes rows under puid in session suid whose SSTATE equals sstate; it is the session
     * counterpart of deleteByTstate.
     */
    public void deleteBySstate(String puid, String suid, int sstate) throws EJBException
    {
        Connection connection = null;
        PreparedStatement statement = null;
        try
        {
            connection = dataSource.getConnection();
            String _sqlDelete = "DELETE FROM PROPERTY WHERE PUID=? AND SUID=? AND SSTATE=?";
            statement = connection.prepareStatement(_sqlDelete);
            statement.clearParameters();
            short nextPosition = 1;
            statement.setString(nextPosition++, puid);
            statement.setString(nextPosition++, suid);
            statement.setInt(nextPosition++, sstate);
            statement.executeUpdate();
        } catch (SQLException sqlexc)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.Property.deleteBySstate(String puid, String suid, int sstate) : fails to execute DELETE statement.", sqlexc);
            throw new EJBException("com.draledex.cms.storage.impl.Property.deleteBySstate(String puid, String suid, int sstate) : fails to execute DELETE statement.",
                sqlexc);
        } finally
        {
            closeResources(connection, statement);
        }
    }

    /**
     * Releases the statement and then the connection, ignoring every exception from either close
     * so that cleanup never replaces the calling method's SQLException or result. Closing in this
     * order releases the object created from the connection before the connection itself.
     */
    private void closeResources(Connection connection, Statement statement)
    {
        // A null statement means getConnection or prepareStatement failed before it was assigned,
        // so there is nothing to close.
        if (statement != null)
        {
            try
            {
                statement.close();
            } catch (Exception e) {}
        }
        try
        {
            // The isClosed check skips a connection that is already closed; a failure from
            // isClosed or close is ignored just like the statement's.
            if (connection != null && (!connection.isClosed()))
            {
                connection.close();
            }
        } catch (Exception e) {}
    }
}
