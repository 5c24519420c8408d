/*
 * Gives session-bean DAOs a DataSource found in setSessionContext, plus helpers that each open a
 * connection, prepare and bind one statement, and close everything in finally. query() maps each
 * row to an object by row kind, first() and queryLong() build on it, and execute() runs updates.
 * The method label callers pass appears only in error messages.
 */
package com.draledex.cms.storage.impl.dao;

import com.draledex.cms.internal.common.EngineProperty;
import com.draledex.cms.internal.common.Logger;
import com.draledex.cms.storage.impl.Constants;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Shared part of NodeBean and SessionFlagBean: the DataSource lookup of the other DAO beans, and
 * statements run on a connection of their own with every value bound as a parameter. An
 * SQLException is logged and thrown as EJBException, as in PropertyBean.
 */
abstract class DaoBeanSupport implements SessionBean
{
    static final String Z = Constants.SYSTEM_FLAG_NONE;

    /** Row kinds of query(): NodeOR, PropertyValueSetOR (with TYPE and VALUE), SessionFlagOR, the first column as a long. */
    static final int NODE_ROW = 0, ITEM_ROW = 1, FLAG_ROW = 2, LONG_ROW = 3;

    protected SessionContext sessionContext;
    /**
     * Set in setSessionContext. A failed lookup throws there, so once setup has succeeded the
     * helpers see a non-null value.
     */
    protected DataSource dataSource = null;

    public void ejbCreate() throws CreateException
    {}

    public void ejbRemove()
    {}

    public void ejbActivate()
    {}

    public void ejbPassivate()
    {}

    /**
     * The container calls this before any business method. The lookup runs once per bean instance,
     * by the name in the jndi.datasource engine property.
     */
    public void setSessionContext(SessionContext sessionContext)
    {
        this.sessionContext = sessionContext;
        String name = getClass().getName();
        try
        {
            dataSource = (DataSource) new InitialContext().lookup(EngineProperty.getProperty("jndi.datasource"));
        } catch (NamingException ne)
        {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, name + ".setSessionContext() : fails to lookup the datasource of jndi.datasource", ne);
            throw new EJBException(name + ".setSessionContext() : fails to lookup the datasource of jndi.datasource", ne);
        }
    }

    /**
     * Each call opens its own connection and closes it before returning, so nothing stays open
     * between calls. No matching rows gives an empty list, not null.
     */
    ArrayList query(String method, int row, String sql, Object... args) throws EJBException
    {
        ArrayList result = new ArrayList();
        Connection connection = null;
        PreparedStatement statement = null;
        try
        {
            connection = dataSource.getConnection();
            statement = prepare(connection, sql, args);
            ResultSet rs = statement.executeQuery();
            while (rs.next())
            {
                result.add(read(rs, row));
            }
            // Closed here only on success. When an exception is thrown, closing the statement in
            // finally also closes its ResultSet, as JDBC requires.
            rs.close();
        } catch (SQLException sqlexc)
        {
            throw failure(method, "SELECT", sqlexc);
        } finally
        {
            closeResources(connection, statement);
        }
        return result;
    }

    Object first(String method, int row, String sql, Object... args) throws EJBException
    {
        ArrayList rows = query(method, row, sql, args);
        // Gives null when no row matches.
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Runs a query whose first column of the first row is a number, e.g. a count.
     */
    long queryLong(String method, String sql, Object... args) throws EJBException
    {
        Object first = first(method, LONG_ROW, sql, args);
        // No row gives 0. The cast relies on LONG_ROW, which reads column 1 with getLong.
        return first == null ? 0 : (Long) first;
    }

    void execute(String method, String sql, Object... args) throws EJBException
    {
        Connection connection = null;
        PreparedStatement statement = null;
        try
        {
            connection = dataSource.getConnection();
            statement = prepare(connection, sql, args);
            statement.executeUpdate();
        } catch (SQLException sqlexc)
        {
            // The verb in the message is the text before the first space, e.g. INSERT for "INSERT
            // INTO NODE ...". The statement text must contain a space, or substring throws.
            throw failure(method, sql.substring(0, sql.indexOf(' ')), sqlexc);
        } finally
        {
            closeResources(connection, statement);
        }
    }

    private static PreparedStatement prepare(Connection connection, String sql, Object[] args) throws SQLException
    {
        PreparedStatement statement = connection.prepareStatement(sql);
        for (int i = 0; i < args.length; i++)
        {
            // Null and String values bind with setString, so a null is bound as a SQL NULL. Other
            // values, such as BigDecimal or a boxed int, go through setObject. JDBC parameter
            // indexes are 1-based, hence i + 1.
            if (args[i] == null || args[i] instanceof String)
                statement.setString(i + 1, (String) args[i]);
            else
                statement.setObject(i + 1, args[i]);
        }
        return statement;
    }

    private EJBException failure(String method, String kind, SQLException sqlexc)
    {
        String msg = getClass().getName() + "." + method + " : fails to execute " + kind + " statement.";
        Logger.fatal(Logger.LOG_RANGE_ENGINE, msg, sqlexc);
        return new EJBException(msg, sqlexc);
    }

    private static Object read(ResultSet rs, int row) throws SQLException
    {
        // FLAG_ROW and LONG_ROW return early. Any other kind reads the ten shared columns, and
        // every kind except NODE_ROW builds a PropertyValueSetOR with TYPE and VALUE.
        if (row == FLAG_ROW)
            return new SessionFlagOR(rs.getString("SUID"), rs.getString("UUID"), rs.getString("PUID"), rs.getString("TYPE"), rs.getInt("SSTATE"));
        if (row == LONG_ROW)
            return rs.getLong(1);
        ItemOR o = row == NODE_ROW ? new NodeOR() : new PropertyValueSetOR();
        o.setId(rs.getString("ID")); o.setUuid(rs.getString("UUID")); o.setPuid(rs.getString("PUID"));
        o.setSuid(rs.getString("SUID")); o.setTuid(rs.getString("TUID"));
        o.setSstate(rs.getInt("SSTATE")); o.setTstate(rs.getInt("TSTATE"));
        o.setUrl(rs.getString("URL")); o.setPrefix(rs.getString("PREFIX")); o.setName(rs.getString("NAME"));
        if (o instanceof PropertyValueSetOR)
        {
            ((PropertyValueSetOR) o).setType(rs.getInt("TYPE"));
            ((PropertyValueSetOR) o).setValue(rs.getString("VALUE"));
        }
        return o;
    }

    /**
     * Close errors are swallowed so they cannot replace the original exception or the result. The
     * connection is closed only when it is not already closed.
     */
    private static void closeResources(Connection connection, PreparedStatement statement)
    {
        if (statement != null)
        {
            try { statement.close(); } catch (Exception e) {}
        }
        try
        {
            if (connection != null && !connection.isClosed())
                connection.close();
        } catch (Exception e) {}
    }
}
