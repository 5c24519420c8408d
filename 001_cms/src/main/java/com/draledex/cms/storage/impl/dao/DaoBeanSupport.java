package com.draledex.cms.storage.impl.dao;

import com.draledex.cms.internal.common.EngineProperty;
import com.draledex.cms.internal.common.Logger;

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
    static final String Z = "00000000-0000-0000-0000-000000000000";

    /** Row kinds of query(): NodeOR, PropertyValueSetOR (with TYPE and VALUE), SessionFlagOR. */
    static final int NODE_ROW = 0, ITEM_ROW = 1, FLAG_ROW = 2;

    protected SessionContext sessionContext;
    protected DataSource dataSource = null;

    public void ejbCreate() throws CreateException
    {}

    public void ejbRemove()
    {}

    public void ejbActivate()
    {}

    public void ejbPassivate()
    {}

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
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Runs a query whose first column of the first row is a number, e.g. a count.
     */
    long queryLong(String method, String sql, Object... args) throws EJBException
    {
        long result = 0;
        Connection connection = null;
        PreparedStatement statement = null;
        try
        {
            connection = dataSource.getConnection();
            statement = prepare(connection, sql, args);
            ResultSet rs = statement.executeQuery();
            if (rs.next())
            {
                result = rs.getLong(1);
            }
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
        if (row == FLAG_ROW)
            return new SessionFlagOR(rs.getString("SUID"), rs.getString("UUID"), rs.getString("PUID"), rs.getString("TYPE"), rs.getInt("SSTATE"));
        NodeOR n = null;
        PropertyValueSetOR p = null;
        if (row == NODE_ROW)
            n = new NodeOR();
        else
            p = new PropertyValueSetOR();
        String id = rs.getString("ID"), uuid = rs.getString("UUID"), puid = rs.getString("PUID"), suid = rs.getString("SUID"), tuid = rs.getString("TUID");
        int sstate = rs.getInt("SSTATE"), tstate = rs.getInt("TSTATE");
        String url = rs.getString("URL"), prefix = rs.getString("PREFIX"), name = rs.getString("NAME");
        if (n != null)
        {
            n.setId(id); n.setUuid(uuid); n.setPuid(puid); n.setSuid(suid); n.setTuid(tuid);
            n.setSstate(sstate); n.setTstate(tstate); n.setUrl(url); n.setPrefix(prefix); n.setName(name);
            return n;
        }
        p.setId(id); p.setUuid(uuid); p.setPuid(puid); p.setSuid(suid); p.setTuid(tuid);
        p.setSstate(sstate); p.setTstate(tstate); p.setUrl(url); p.setPrefix(prefix); p.setName(name);
        p.setType(rs.getInt("TYPE"));
        p.setValue(rs.getString("VALUE"));
        return p;
    }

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
