/*
 * Reads and writes rows of the VALUE table, where text is kept in one of two columns: values under
 * 2000 bytes in UTF-8 go to VALUE, and longer ones go to the STREAM_VALUE CLOB. For a long value,
 * create and update insert an Oracle empty_clob(), then select the row FOR UPDATE and write the
 * text through the CLOB's character stream. findByPrimaryKey reads that CLOB back in chunks. store
 * chooses update or create according to exists, and each collection method repeats its
 * single-object form for every element.
 */
package com.draledex.cms.storage.impl.dao;

import com.draledex.cms.internal.common.EngineProperty;
import com.draledex.cms.internal.common.Logger;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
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

/**
 * This EJB session bean represents the <code>EDV</code> DAO object to
 * retrieve data of the VALUE table from the real persistent storage.
 */
public class ValueBean implements SessionBean {
    private SessionContext sessionContext;

    /**
     * Looked up in setSessionContext and used by every data method, each of which takes its own
     * connection from it.
     */
    private DataSource dataSource = null;

    /**
     * The lifecycle callbacks are empty because the bean's only resource is obtained in
     * setSessionContext.
     */
    public void ejbCreate() throws CreateException {
        ; //dummy
    }

    public void ejbRemove() {
        ; //dummy
    }

    public void ejbActivate() {
        ; //dummy
    }

    public void ejbPassivate() {
        ; //dummy
    }

    /**
     * The data source name is read from the engine property jndi.datasource. A failure to build
     * the naming context or to resolve the name is logged and thrown as EJBException.
     */
    public void setSessionContext(SessionContext sessionContext) {
        this.sessionContext = sessionContext;

        Context _ctx = null;

        try {
            _ctx = new InitialContext();
        } catch (NamingException ne) {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "ValueBean.setSessionContext() : fails to make a new InitialContext object.", ne);
            throw new EJBException("ValueBean.setSessionContext() : fails to make a new InitialContext object.", ne);
        }

        try {
            dataSource = (DataSource) _ctx.lookup(EngineProperty.getProperty("jndi.datasource"));
        } catch (NamingException ne) {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "ValueBean.setSessionContext() : fails to lookup the given datasource, jdbc/EDVOracleDS", ne);
            throw new EJBException("ValueBean.setSessionContext() : fails to lookup the given datasource, jdbc/EDVOracleDS", ne);
        }
    }

    /**
     * Inserts one row, and a null value leaves both VALUE and STREAM_VALUE null. A 1500-character
     * ASCII string is 1500 bytes, so it goes to VALUE with STREAM_VALUE null. 800 characters of
     * three-byte UTF-8 text come to 2400 bytes, so they go to STREAM_VALUE and VALUE stays null.
     */
    public void create(ValueOR obj) throws EJBException {
        Connection connection = null;
        PreparedStatement statement = null;


        try {
            connection = this.dataSource.getConnection();

            //attention - string size of  in byte is easily doubled in utf-8 encoding
            String _short_value_ = null;
            String _long_value_ = null;
            if (obj.getValue() != null) {
                // The limit is measured on the encoded UTF-8 bytes, not on the character count.
                if (obj.getValue().getBytes("UTF-8").length < 2000)
                    _short_value_ = obj.getValue();
                else
                    _long_value_ = obj.getValue();
            }
            // A long value gets an empty_clob() literal instead of a placeholder, so the statement
            // has three parameters for a long value and four for a short or null one; _idx follows
            // that count.
            String _long_lobstmt_ = (_long_value_ == null) ? "?" : "empty_clob()";

            StringBuilder sb = new StringBuilder();
            sb.append("INSERT INTO VALUE ( ID, TYPE, VALUE, STREAM_VALUE ) VALUES (?, ?, ?, ");
            sb.append(_long_lobstmt_);
            sb.append(" )");

            String _sqlInsert = sb.toString();

            statement = connection.prepareStatement(_sqlInsert);
            statement.clearParameters();
            short _idx = 1;
            statement.setString(_idx++, obj.getId());
            statement.setInt(_idx++, obj.getType());
            statement.setString(_idx++, _short_value_);
            if (_long_value_ == null) {
                // Bound only for a short or null value, and it puts SQL NULL in the fourth
                // placeholder.
                statement.setClob(_idx++, (Clob) null);
            }
            statement.executeUpdate();
            // Closed here because statement is reassigned below, and closeResources closes only
            // the last statement it is given.
            statement.close();
            if (_long_value_ != null) {
                // Locks the row just inserted, on the same connection, and fetches its empty CLOB
                // locator, which must exist before any text can be written into it.
                StringBuffer _sb = new StringBuffer("SELECT ");
                _sb.append("STREAM_VALUE");
                _sb.append(" ");
                _sb.append(" FROM VALUE WHERE ");
                _sb.append(" ID = ? ");
                _sb.append("FOR UPDATE");

                statement = connection.prepareStatement(_sb.toString());
                _sb = null;

                statement.clearParameters();

                _idx = 1;
                statement.setString(_idx++, obj.getId());
                ResultSet resultSet = statement.executeQuery();
                if (resultSet.next()) {
                    if (_long_value_ != null) {

                        Clob _clob = resultSet.getClob("STREAM_VALUE");
                        // Writing through the Oracle CLOB's character output stream stores the
                        // text in the locked LOB. The cast needs the Oracle JDBC driver's CLOB
                        // type.
                        Writer _writer = ((oracle.sql.CLOB) _clob).getCharacterOutputStream();
                        _writer.write(_long_value_);
                        _writer.flush();
                        _writer.close();
                    }
                }
                resultSet.close();
            }
        } catch (SQLException sqlexc) {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.dao.ValueBean.create(ValueOR) : fails to execute INSERT statement.", sqlexc);
            throw new EJBException("com.draledex.cms.storage.impl.dao.ValueBean.create(ValueOR) : fails to execute INSERT statement.", sqlexc);
        } catch (IOException ioexc) {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.dao.ValueBean.create(ValueOR) : fails to execute INSERT statement, especially in handling LOB data.", ioexc);
            throw new EJBException("com.draledex.cms.storage.impl.dao.ValueBean.create(ValueOR) : fails to execute INSERT statement, especially in handling LOB data.", ioexc);
        } finally {
            closeResources(connection, statement);
        }
    }

    /**
     * Inserts the elements in iteration order, each on its own connection. Every element must be a
     * ValueOR, and the first failure stops the loop after the earlier elements have been
     * processed.
     */
    public void create(Collection col) throws EJBException {
        Iterator _it = col.iterator();
        ValueOR _obj = null;
        while (_it.hasNext()) {
            _obj = (ValueOR) _it.next();
            create(_obj);
        }
    }

    /**
     * Uses the same short/long split as create, but rewrites TYPE, VALUE and STREAM_VALUE of the
     * row with the given ID. Turning a long value into a short one therefore sets STREAM_VALUE to
     * NULL, and the reverse empties VALUE.
     */
    public void update(ValueOR obj) throws EJBException {
        Connection connection = null;
        PreparedStatement statement = null;

        try {
            connection = this.dataSource.getConnection();
            //attention - string size of  in byte is easily doubled in utf-8 encoding
            String _short_value_ = null;
            String _long_value_ = null;
            if (obj.getValue() != null) {
                if (obj.getValue().getBytes("UTF-8").length < 2000)
                    _short_value_ = obj.getValue();
                else
                    _long_value_ = obj.getValue();
            }
            String _long_lobstmt_ = (_long_value_ == null) ? "?" : "empty_clob()";

            StringBuilder sb = new StringBuilder();
            sb.append("UPDATE VALUE SET ");
            sb.append("TYPE = ?, VALUE = ?, STREAM_VALUE = ");
            sb.append(_long_lobstmt_);
            sb.append(" WHERE ID = ?");

            String _sqlUpdate = sb.toString();

            statement = connection.prepareStatement(_sqlUpdate);
            statement.clearParameters();

            short _idx = 1;
            statement.setInt(_idx++, obj.getType());
            statement.setString(_idx++, _short_value_);
            if (_long_value_ == null) {
                statement.setClob(_idx++, (Clob) null);
            }
            // The ID placeholder is fourth for a short or null value and third for a long one,
            // because empty_clob() then takes no parameter; _idx yields 4 or 3 to match.
            statement.setString(_idx++, obj.getId());
            statement.executeUpdate();
            statement.close();
            // As in create, the new empty CLOB is locked and filled through its locator after the
            // UPDATE, on the same connection.
            if (_long_value_ != null) {
                StringBuffer _sb = new StringBuffer("SELECT ");
                _sb.append("STREAM_VALUE");
                _sb.append(" ");
                _sb.append(" FROM VALUE WHERE ");
                _sb.append(" ID = ? ");
                _sb.append("FOR UPDATE");

                statement = connection.prepareStatement(_sb.toString());
                _sb = null;
                statement.clearParameters();

                _idx = 1;
                statement.setString(_idx++, obj.getId());
                ResultSet resultSet = statement.executeQuery();
                if (resultSet.next()) {
                    if (_long_value_ != null) {
                        Clob _clob = resultSet.getClob("STREAM_VALUE");
                        Writer _writer = ((oracle.sql.CLOB) _clob).getCharacterOutputStream();
                        _writer.write(_long_value_);
                        _writer.flush();
                        _writer.close();
                    }
                }
                resultSet.close();
            }
        } catch (SQLException sqlexc) {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.dao.ValueBean.update(ValueOR) : fails to execute UPDATE statement.", sqlexc);
            throw new EJBException("com.draledex.cms.storage.impl.dao.ValueBean.create(ValueOR) : fails to execute UPDATE statement.", sqlexc);
        } catch (IOException ioexc) {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.dao.ValueBean.create(ValueOR) : fails to execute UPDATE statement, especially in handling CLOB data.", ioexc);
            throw new EJBException("com.draledex.cms.storage.impl.dao.ValueBean.create(ValueOR) : fails to execute UPDATE statement, especially in handling CLOB data.", ioexc);
        } finally {
            closeResources(connection, statement);
        }
    }

    public void update(Collection col) throws EJBException {
        Iterator _it = col.iterator();
        ValueOR _obj = null;
        while (_it.hasNext()) {
            _obj = (ValueOR) _it.next();
            update(_obj);
        }
    }

    /**
     * Counts the rows with the given ID and reports whether there is at least one. The id is bound
     * as a BigDecimal, so it must be a decimal numeral; a null or non-numeric id throws a runtime
     * exception that is not wrapped in EJBException.
     */
    public boolean exists(String id) throws EJBException {
        long result = 0;
        Connection connection = null;
        PreparedStatement statement = null;


        try {
            connection = this.dataSource.getConnection();

            String _sqlFind = "SELECT count(ID) as COUNT  FROM VALUE  WHERE ID = ? ";

            statement = connection.prepareStatement(_sqlFind);
            statement.clearParameters();

            short _idx = 1;
            statement.setBigDecimal(_idx++, new BigDecimal(id));
            ResultSet resultSet = statement.executeQuery();
            if (resultSet.next())
                result = resultSet.getLong("COUNT");
            resultSet.close();
        } catch (SQLException sqlexc) {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.dao.ValueBean.count(String id) : fails to execute SELECT statement.", sqlexc);
            throw new EJBException("com.draledex.cms.storage.impl.dao.ValueBean.count(String id) : fails to execute SELECT statement.", sqlexc);
        } finally {
            closeResources(connection, statement);
        }
        if (result > 0)
            return true;
        else
            return false;
    }

    /**
     * Runs update when a row with the ID exists and create otherwise, and the check and the write
     * each use their own connection.
     */
    public void store(ValueOR obj) throws EJBException {
        if (this.exists(obj.getId()))
            update(obj);
        else
            create(obj);
    }

    public void store(Collection col) throws EJBException {
        Iterator _it = col.iterator();
        ValueOR _obj = null;
        while (_it.hasNext()) {
            _obj = (ValueOR) _it.next();
            store(_obj);
        }
    }

    /**
     * The ID must be numeric, as in exists. An ID with no matching row deletes nothing and raises
     * no error.
     */
    public void delete(String id) throws EJBException {
        Connection connection = null;
        PreparedStatement statement = null;


        try {
            connection = this.dataSource.getConnection();

            String _sqlDelete = "DELETE FROM VALUE WHERE ID = ?";

            statement = connection.prepareStatement(_sqlDelete);
            statement.clearParameters();

            short _idx = 1;
            statement.setBigDecimal(_idx++, new BigDecimal(id));
            statement.executeUpdate();
        } catch (SQLException sqlexc) {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.dao.ValueBean.delete(java.lang.String) : fails to execute DELETE statement.", sqlexc);
            throw new EJBException("com.draledex.cms.storage.impl.dao.ValueBean.delete(java.lang.String) : fails to execute DELETE statement.", sqlexc);
        } finally {
            closeResources(connection, statement);
        }
    }

    public void delete(ValueOR obj) throws EJBException {
        this.delete(obj.getId());
    }

    public void delete(Collection col) throws EJBException {
        Iterator _it = col.iterator();
        ValueOR _obj = null;
        while (_it.hasNext()) {
            _obj = (ValueOR) _it.next();
            delete(_obj);
        }
    }

    /**
     * Chunk size, in characters, for reading STREAM_VALUE.
     */
    private final short _CLOB_FETCH_BUFFER_LENGTH_ = 2048;

    /**
     * Returns null when no row matches. VALUE is read first and replaced by the CLOB text whenever
     * STREAM_VALUE is not null, so a value stored long reads back in full, while a short one keeps
     * VALUE.
     */
    public ValueOR findByPrimaryKey(String id) throws EJBException {
        ValueOR result = null;
        Connection connection = null;
        PreparedStatement statement = null;


        try {
            connection = this.dataSource.getConnection();

            String _sqlFindPk = "SELECT ID, TYPE, VALUE, STREAM_VALUE FROM VALUE WHERE ID = ?";

            statement = connection.prepareStatement(_sqlFindPk);
            statement.clearParameters();

            short _idx = 1;
            statement.setBigDecimal(_idx++, new BigDecimal(id));
            ResultSet resultSet = statement.executeQuery();
            if (resultSet.next()) {
                result = new ValueOR();
                // The ID comes back through BigDecimal.toString, so a stored 42 yields "42".
                result.setId(resultSet.getBigDecimal("ID").toString());
                result.setType(resultSet.getInt("TYPE"));
                result.setValue(resultSet.getString("VALUE"));

                Clob streamValue_clob_ = resultSet.getClob("STREAM_VALUE");
                if (streamValue_clob_ != null) {
                    Reader _reader = ((oracle.sql.CLOB) streamValue_clob_).getCharacterStream();

                    char[] _buffer = new char[_CLOB_FETCH_BUFFER_LENGTH_];
                    int _readLength = 0;
                    StringBuffer _sb = new StringBuffer();
                    // read returns -1 at the end of the CLOB, and each pass appends only the
                    // characters actually read. For example, 5000 characters arrive as 2048, 2048
                    // and 904.
                    while ((_readLength = _reader.read(_buffer, 0, _CLOB_FETCH_BUFFER_LENGTH_)) != -1)
                        _sb.append(_buffer, 0, _readLength);
                    _reader.close();
                    result.setValue(_sb.toString());
                    _buffer = null;
                    _sb = null;
                }
            }
            resultSet.close();
        } catch (SQLException sqlexc) {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.dao.ValueBean.findByPrimaryKey(java.lang.String) : fails to execute SELECT statement.", sqlexc);
            throw new EJBException("com.draledex.cms.storage.impl.dao.ValueBean.findByPrimaryKey(java.lang.String) : fails to execute SELECT statement.", sqlexc);
        } catch (IOException ioexc) {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.dao.ValueBean.findByPrimaryKey(java.lang.String) : fails to execute SELECT statement, especially in handling LOB data.", ioexc);
            throw new EJBException("com.draledex.cms.storage.impl.dao.ValueBean.findByPrimaryKey(java.lang.String) : fails to execute SELECT statement, especially in handling LOB data.", ioexc);
        } finally {
            closeResources(connection, statement);
        }
        return result;
    }

    /**
     * Closes the statement, then the connection, ignoring exceptions so that cleanup never
     * replaces the method's result or its EJBException. A connection that is already closed is
     * skipped.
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
