/*
 * Runs SQL text supplied by callers against the engine's data source from a session bean. One
 * method runs statements that change data, one collects the UUID column of each row, and one turns
 * each row into a RowInfo of typed properties. The container first calls setSessionContext, which
 * looks up the DataSource through JNDI. After that, every business method takes its own
 * connection, prepares the given text as it is, and passes connection and statement to
 * closeResources in its finally block. SQL failures are logged as fatal and rethrown as
 * EJBException.
 */
package com.draledex.cms.storage.impl.dao;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.PropertyInfo;
import com.draledex.cms.info.RowInfo;
import com.draledex.cms.info.SimpleValueInfo;
import com.draledex.cms.info.ValueInfo;
import com.draledex.cms.internal.common.EngineProperty;
import com.draledex.cms.internal.common.Logger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * This EJB session bean represents the <code>EDV</code> DAO object to
 * execute dynamic query statements.
 */
public class QueryExecutorBean implements SessionBean {
    /**
     * Kept so that executeUpdate can mark the container transaction rollback-only when its
     * statement fails.
     */
    private SessionContext sessionContext;

    /**
     * Set in setSessionContext and shared by every business method, so no business method can work
     * before the container has supplied the context.
     */
    private DataSource dataSource = null;

    /**
     * The JNDI name comes from the engine property jndi.datasource. If the naming context cannot
     * be built or the name does not resolve, the EJBException thrown here leaves the instance
     * unusable.
     */
    public void setSessionContext(SessionContext sessionContext) {
        this.sessionContext = sessionContext;

        Context _ctx = null;
        try {
            _ctx = new InitialContext();
        } catch (NamingException ne) {
            Logger.fatal(Logger.LOG_RANGE_ENGINE,
                    "QueryExecutorBean.setSessionContext() : fails to make a new InitialContext object.", ne);
            throw new EJBException("QueryExecutorBean.setSessionContext() : fails to make a new InitialContext object.", ne);
        }

        try {
            this.dataSource = (DataSource) _ctx.lookup(EngineProperty.getProperty("jndi.datasource"));
        } catch (NamingException ne) {
            Logger.fatal(Logger.LOG_RANGE_ENGINE,
                    "QueryExecutorBean.setSessionContext() : fails to lookup the given datasource, jdbc/EDVDatasource", ne);
            throw new EJBException("QueryExecutorBean.setSessionContext() : fails to lookup the given datasource, jdbc/EDVDatasource", ne);
        }
    }

    /**
     * The lifecycle callbacks are empty because the only resource, the data source, is obtained in
     * setSessionContext.
     */
    public void ejbCreate() throws CreateException {
        ;
    }

    public void ejbActivate() {
        ;
    }

    public void ejbPassivate() {
        ;
    }

    public void ejbRemove() {
        ;
    }

    /**
     * Runs the query as given, with no parameters bound, so the text must be complete SQL without
     * placeholders. On SQLException the transaction is marked rollback-only before the
     * EJBException is thrown, so the container undoes the other work done in the same transaction.
     */
    public void executeUpdate(String query) throws RepositoryException, EJBException {
        Connection connection = null;
        PreparedStatement statement = null;
        Vector<String> vec = new Vector<String>(10, 10);

        try {
            connection = this.dataSource.getConnection();
            String sql = query;
            statement = connection.prepareStatement(sql);
            statement.executeUpdate();
        } catch (SQLException sqlexc) {
            this.sessionContext.setRollbackOnly();
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "QueryExecutorBean.executeUpdate() : fails to execute query statement.", sqlexc);
            throw new EJBException("QueryExecutorBean.executeUpdate() : fails to execute query statement.", sqlexc);
        } finally {
            closeResources(connection, statement);
        }
    }

    /**
     * The query must select a column named UUID. Its value from each row is added in result-set
     * order, and a query that matches no rows returns an empty array, not null.
     */
    public String[] executeQuery4XPath(String query) throws RepositoryException, EJBException {
        Connection connection = null;
        PreparedStatement statement = null;
        ArrayList result = new ArrayList();

        try {
            connection = this.dataSource.getConnection();
            String sql = query;
            statement = connection.prepareStatement(sql);
            statement.clearParameters();
            ResultSet resultSet = statement.executeQuery();
            while (resultSet.next()) {
                String uuid = resultSet.getString("UUID");
                result.add(uuid);
            }
            resultSet.close();

            return (String[]) result.toArray(new String[0]);
        } catch (SQLException sqlexc) {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "QueryExecutorBean.executeQuery4XPath() : fails to execute SELECT statement.", sqlexc);
            throw new EJBException("QueryExecutorBean.executeQuery4XPath() : fails to execute SELECT statement.", sqlexc);
        } finally {
            closeResources(connection, statement);
        }
    }

    /**
     * Builds one RowInfo named #row for each result row, holding one PropertyInfo for each entry
     * of propertyNames. The three arrays are read by the same index, so columnNames and
     * propertyTypes must be at least as long as propertyNames, or an uncaught
     * ArrayIndexOutOfBoundsException escapes.
     */
    public RowInfo[] executeQuery(String query, String[] propertyNames, String[] columnNames, int[] propertyTypes)
            throws RepositoryException, EJBException {
        Connection connection = null;
        PreparedStatement statement = null;
        Vector vec = new Vector(10, 10);

        try {
            connection = this.dataSource.getConnection();
            String sql = query;
            statement = connection.prepareStatement(sql);
            statement.clearParameters();
            ResultSet resultSet = statement.executeQuery();

            while (resultSet.next()) {
                RowInfo rowInfo = new RowInfo("#row");
                for (int i = 0; i < propertyNames.length; i++) {
                    String data = null;

                    // The type code chooses the JDBC getter: codes 1, 2 and 5 to 9 read a string,
                    // 3 reads a long and 4 reads a double. Code 0 and any other code leave data
                    // null without reading the column, and the code is stored in the
                    // SimpleValueInfo alongside the data.
                    switch (propertyTypes[i]) {
                        case 0:
                            data = null;
                            break;
                        case 1:
                            data = resultSet.getString(columnNames[i]);
                            break;
                        case 2:
                            data = resultSet.getString(columnNames[i]);
                            break;
                        case 3:
                            // getLong returns 0 for SQL NULL, so a null column becomes "0", while
                            // a stored 42 becomes "42"; getDouble below turns NULL into "0.0" in
                            // the same way.
                            data = String.valueOf(resultSet.getLong(columnNames[i]));
                            break;
                        case 4:
                            data = String.valueOf(resultSet.getDouble(columnNames[i]));
                            break;
                        case 5:
                            data = resultSet.getString(columnNames[i]);
                            break;
                        case 6:
                            data = resultSet.getString(columnNames[i]);
                            break;
                        case 7:
                            data = resultSet.getString(columnNames[i]);
                            break;
                        case 8:
                            data = resultSet.getString(columnNames[i]);
                            break;
                        case 9:
                            data = resultSet.getString(columnNames[i]);
                            break;
                        default:
                            data = null;
                            break;
                    }
                    ValueInfo valueInfo = new SimpleValueInfo(data, propertyTypes[i]);
                    PropertyInfo propertyInfo = new PropertyInfo(propertyNames[i], valueInfo);
                    rowInfo.addPropertyInfo(propertyInfo);
                }
                vec.add(rowInfo);
            }
            resultSet.close();

            return (RowInfo[]) vec.toArray(new RowInfo[0]);
        } catch (SQLException sqlexc) {
            Logger.fatal(Logger.LOG_RANGE_ENGINE,
                    "QueryExecutorBean.executeQuery() : fails to execute SELECT statement.", sqlexc);
            throw new EJBException("QueryExecutorBean.executeQuery() : fails to execute SELECT statement.", sqlexc);
        } finally {
            closeResources(connection, statement);
        }
    }

    /**
     * Closes the statement before the connection and ignores any exception from either, so a
     * cleanup failure never replaces the caller's result or its exception. Under JDBC, closing the
     * statement also closes a result set still open on it.
     */
    private void closeResources(Connection connection, Statement statement) {
        if (statement != null) {
            try {
                statement.close();
            } catch (Exception e) {
                ;
            }
        }

        try {
            if (connection != null && !connection.isClosed())
                connection.close();
        } catch (Exception e) {
            ;
        }
    }
}
