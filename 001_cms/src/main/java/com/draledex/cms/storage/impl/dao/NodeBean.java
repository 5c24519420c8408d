package com.draledex.cms.storage.impl.dao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.EJBException;

/**
 * DAO bean of the NODE table, the node counterpart of PropertyBean: the same columns, the same
 * visibility filter (with NODE_FLAG) and the argument order (suid, tuid, puid or uuid, ...). IDs
 * come from NODE_SEQ; finders list siblings in ID order and return null when nothing matches.
 */
public class NodeBean extends DaoBeanSupport
{
    /**
     * The order must match the INSERT placeholders in create() and the TREE column list in
     * findTreeItems.
     */
    private static final String COLS = "ID, UUID, PUID, SUID, TUID, SSTATE, TSTATE, URL, PREFIX, NAME";

    // A row is visible to (suid, tuid) when it belongs to that session or none, to that
    // transaction or none, is not deleted in either, and no NODE_FLAG row hides it from the
    // session. Bound by vis().
    private static final String VIS = "SUID IN (?, ?) AND TUID IN (?, ?) AND TSTATE NOT IN (?, ?) AND SSTATE NOT IN (?, ?)"
        + " AND ID NOT IN (SELECT ID FROM NODE_FLAG WHERE SUID=?)";

    private static final String SELECT = "SELECT " + COLS + " FROM NODE WHERE " + VIS;

    /**
     * Binds VIS's nine placeholders in text order: suid, none, tuid, none, the two TSTATE codes,
     * the two SSTATE codes, and suid for the NODE_FLAG subquery. rest fills the conditions
     * appended after VIS, in the order they appear in the SQL.
     */
    private static Object[] vis(String suid, String tuid, Object... rest)
    {
        return concat(new Object[] { suid, Z, tuid, Z, 32, 42, 12, 22, suid }, rest);
    }

    private static Object[] concat(Object[] a, Object[] b)
    {
        Object[] r = new Object[a.length + b.length];
        System.arraycopy(a, 0, r, 0, a.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    /** " AND NAME LIKE ?" for each pattern, bound with '*' as '%'. */
    private static String like(String[] namePattern)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < namePattern.length; i++)
            sb.append(" AND NAME LIKE ?");
        return sb.toString();
    }

    private static Object[] patterns(String[] namePattern)
    {
        Object[] r = new Object[namePattern.length];
        for (int i = 0; i < r.length; i++)
            r[i] = namePattern[i].replace('*', '%');
        return r;
    }

    private NodeOR one(String method, String sql, Object... args)
    {
        return (NodeOR) first(method, NODE_ROW, sql, args);
    }

    /** The first visible row under puid in the given order: "ID" or "ID DESC". */
    private NodeOR firstRow(String method, String cond, String order, Object[] args)
    {
        return one(method, "SELECT " + COLS + " FROM (" + SELECT + " AND PUID = ?" + cond + " ORDER BY " + order + ") ST WHERE ROWNUM = 1", args);
    }

    /** The index-th (1-based) visible row under puid in ID order. */
    private NodeOR indexRow(String method, String cond, Object[] args)
    {
        return one(method, "SELECT " + COLS + " FROM (SELECT " + COLS + ", ROWNUM AS RN FROM (" + SELECT + " AND PUID = ?" + cond
            + " ORDER BY ID) ST) ST2 WHERE RN = ?", args);
    }

    /**
     * IDs are numeric in the table and text in Java, so they are bound as BigDecimal; a
     * non-numeric id throws NumberFormatException. No visibility filter applies here.
     */
    public boolean exists(String id) throws EJBException
    {
        return queryLong("exists(String)", "SELECT count(ID) as COUNT FROM NODE WHERE ID = ?", new BigDecimal(id)) > 0;
    }

    public NodeOR findByPrimaryKey(String id) throws EJBException
    {
        return one("findByPrimaryKey(String)", "SELECT " + COLS + " FROM NODE WHERE ID = ?", new BigDecimal(id));
    }

    public NodeOR findFistNode(String suid, String tuid, String puid) throws EJBException
    {
        return firstRow("findFistNode(String, String, String)", "", "ID", vis(suid, tuid, puid));
    }

    public NodeOR findFistNode(String suid, String tuid, String puid, String[] namePattern) throws EJBException
    {
        return firstRow("findFistNode(String, String, String, String[])", like(namePattern), "ID",
            concat(vis(suid, tuid, puid), patterns(namePattern)));
    }

    public NodeOR findLastNode(String suid, String tuid, String puid) throws EJBException
    {
        return firstRow("findLastNode(String, String, String)", "", "ID DESC", vis(suid, tuid, puid));
    }

    public NodeOR findNextNode(String suid, String tuid, String puid, String id) throws EJBException
    {
        // The ID is compared as a number, so "10" follows "9".
        return firstRow("findNextNode(String, String, String, String)", " AND ID > ?", "ID", vis(suid, tuid, puid, new BigDecimal(id)));
    }

    public NodeOR findNextNode(String suid, String tuid, String puid, String id, String[] namePattern) throws EJBException
    {
        return firstRow("findNextNode(String, String, String, String, String[])", " AND ID > ?" + like(namePattern), "ID",
            concat(vis(suid, tuid, puid, new BigDecimal(id)), patterns(namePattern)));
    }

    public NodeOR findPrevNode(String suid, String tuid, String puid, String id) throws EJBException
    {
        return firstRow("findPrevNode(String, String, String, String)", " AND ID < ?", "ID DESC", vis(suid, tuid, puid, new BigDecimal(id)));
    }

    /**
     * The row a session sees for the UUID: its own copy before a committed row.
     */
    public NodeOR findNode(String suid, String tuid, String uuid) throws EJBException
    {
        // Only the first row of this ordering is returned when several rows share the UUID.
        return one("findNode(String, String, String)", SELECT + " AND UUID = ? ORDER BY SUID DESC, TUID DESC", vis(suid, tuid, uuid));
    }

    public NodeOR findNode(String suid, String tuid, String puid, String name) throws EJBException
    {
        // With same-name siblings, the one with the lowest ID is returned.
        return one("findNode(String, String, String, String)", SELECT + " AND PUID = ? AND NAME = ? ORDER BY ID", vis(suid, tuid, puid, name));
    }

    public NodeOR findNode(String suid, String tuid, String puid, String url, String name) throws EJBException
    {
        return one("findNode(String, String, String, String, String)", SELECT + " AND PUID = ? AND URL = ? AND NAME = ? ORDER BY ID",
            vis(suid, tuid, puid, url, name));
    }

    public NodeOR findNode(String suid, String tuid, String puid, String url, String name, long index) throws EJBException
    {
        return indexRow("findNode(String, String, String, String, String, long)", " AND URL = ? AND NAME = ?", vis(suid, tuid, puid, url, name, index));
    }

    public NodeOR findNode(String suid, String tuid, String puid, String name, long index) throws EJBException
    {
        return indexRow("findNode(String, String, String, String, long)", " AND NAME = ?", vis(suid, tuid, puid, name, index));
    }

    public NodeOR findNode(String suid, String tuid, String puid, long index) throws EJBException
    {
        return indexRow("findNode(String, String, String, long)", "", vis(suid, tuid, puid, index));
    }

    public ArrayList findNodes(String suid) throws EJBException
    {
        // No visibility filter: this returns every row of the session, whatever its states.
        return query("findNodes(String)", NODE_ROW, "SELECT " + COLS + " FROM NODE WHERE SUID = ? ORDER BY ID", suid);
    }

    public ArrayList findNodes(String suid, String uuid) throws EJBException
    {
        return query("findNodes(String, String)", NODE_ROW, "SELECT " + COLS + " FROM NODE WHERE SUID = ? AND UUID = ? ORDER BY ID", suid, uuid);
    }

    public ArrayList findNodes(String suid, String tuid, String puid) throws EJBException
    {
        return query("findNodes(String, String, String)", NODE_ROW, SELECT + " AND PUID = ? ORDER BY ID", vis(suid, tuid, puid));
    }

    public ArrayList findNodes(String suid, String tuid, String puid, String name) throws EJBException
    {
        return query("findNodes(String, String, String, String)", NODE_ROW, SELECT + " AND PUID = ? AND NAME = ? ORDER BY ID", vis(suid, tuid, puid, name));
    }

    public ArrayList findNodes(String suid, String tuid, String puid, String url, String name) throws EJBException
    {
        return query("findNodes(String, String, String, String, String)", NODE_ROW, SELECT + " AND PUID = ? AND URL = ? AND NAME = ? ORDER BY ID",
            vis(suid, tuid, puid, url, name));
    }

    /**
     * The visible subtree of the node uuid in pre-order, the node first: PropertyValueSetOR rows,
     * TYPE 0 and VALUE null for a node, the property's type and value for a property. Under each
     * node its child nodes (each followed by its own subtree) come before its properties, each
     * kind in ID order.
     */
    public ArrayList findTreeItems(String suid, String tuid, String uuid) throws EJBException
    {
        // SORTPATH is the parent's path plus '/', the kind (0 node, 1 property) and the ID padded
        // to 19 digits, enough for any positive long. Example: a root with ID 5 has "0" +
        // "0000000000000000005". Under it, node 12 gets "/0" + "0000000000000000012" and property
        // 3 gets "/1" + "0000000000000000003". Text order then equals numeric ID order, nodes
        // precede properties, and a prefix sorts before its subtree. Each level adds 21 characters
        // to a VARCHAR2(4000). Only KIND 0 rows join further, so properties stay leaves.
        String tree = "WITH RECURSIVE TREE (" + COLS + ", TYPE, VALUE, KIND, SORTPATH) AS ("
            + "SELECT " + COLS + ", 0, CAST(NULL AS VARCHAR2(1048576)), 0, CAST('0' || LPAD(TO_CHAR(ID), 19, '0') AS VARCHAR2(4000))"
            + " FROM NODE WHERE " + VIS + " AND UUID = ?"
            + " UNION ALL SELECT I.ID, I.UUID, I.PUID, I.SUID, I.TUID, I.SSTATE, I.TSTATE, I.URL, I.PREFIX, I.NAME, I.TYPE, I.VALUE, I.KIND,"
            + " T.SORTPATH || '/' || TO_CHAR(I.KIND) || LPAD(TO_CHAR(I.ID), 19, '0')"
            + " FROM (SELECT " + COLS + ", 0 AS TYPE, CAST(NULL AS VARCHAR2(1048576)) AS VALUE, 0 AS KIND FROM NODE WHERE " + VIS
            + " UNION ALL SELECT " + COLS + ", TYPE, VALUE, 1 AS KIND FROM PROPERTYVALUESET WHERE " + VIS.replace("NODE_FLAG", "PROPERTY_FLAG")
            + ") I JOIN TREE T ON I.PUID = T.UUID AND T.KIND = 0)"
            + " SELECT " + COLS + ", TYPE, VALUE FROM TREE ORDER BY SORTPATH";
        // Twenty-eight values in placeholder order: the root's VIS plus uuid, then VIS for the
        // NODE branch and VIS for the PROPERTYVALUESET branch.
        return query("findTreeItems(String, String, String)", ITEM_ROW, tree, concat(vis(suid, tuid, uuid), concat(vis(suid, tuid), vis(suid, tuid))));
    }

    public long count(String suid, String tuid, String puid) throws EJBException
    {
        return queryLong("count(String, String, String)", "SELECT count(ID) as COUNT FROM NODE WHERE " + VIS + " AND PUID = ?", vis(suid, tuid, puid));
    }

    public long count(String suid, String tuid, String puid, String name) throws EJBException
    {
        return queryLong("count(String, String, String, String)", "SELECT count(ID) as COUNT FROM NODE WHERE " + VIS + " AND PUID = ? AND NAME = ?",
            vis(suid, tuid, puid, name));
    }

    public long count(String suid, String tuid, String puid, String url, String name) throws EJBException
    {
        return queryLong("count(String, String, String, String, String)",
            "SELECT count(ID) as COUNT FROM NODE WHERE " + VIS + " AND PUID = ? AND URL = ? AND NAME = ?", vis(suid, tuid, puid, url, name));
    }

    /**
     * As PropertyBean.index: the number of visible siblings with a greater ID.
     */
    public long index(String suid, String tuid, String puid, String id) throws EJBException
    {
        // Example: for siblings with IDs 3, 7 and 9, ID 7 gives 1 and ID 9 gives 0.
        return queryLong("index(String, String, String, String)", "SELECT count(ID) as COUNT FROM NODE WHERE " + VIS + " AND PUID = ? AND ID > ?",
            vis(suid, tuid, puid, new BigDecimal(id)));
    }

    /**
     * Inserts the row under a new NODE_SEQ ID, which is also set on obj.
     */
    public void create(NodeOR obj) throws EJBException
    {
        // The ID is taken from the sequence before the INSERT. If the INSERT fails, that value is
        // used up and obj keeps it.
        obj.setId(Long.toString(queryLong("create(NodeOR)", "SELECT NODE_SEQ.NEXTVAL FROM DUAL")));
        execute("create(NodeOR)", "INSERT INTO NODE (" + COLS + ") VALUES (?,?,?,?,?,?,?,?,?,?)", new BigDecimal(obj.getId()), obj.getUuid(),
            obj.getPuid(), obj.getSuid(), obj.getTuid(), obj.getSstate(), obj.getTstate(), obj.getUrl(), obj.getPrefix(), obj.getName());
    }

    public void create(Collection col) throws EJBException
    {
        // Rows are created one at a time; a failure stops the loop after the earlier rows were
        // sent.
        Iterator _it = col.iterator();
        while (_it.hasNext())
            create((NodeOR) _it.next());
    }

    public void delete(NodeOR obj) throws EJBException
    {
        delete(obj.getId());
    }

    public void delete(String id) throws EJBException
    {
        execute("delete(String)", "DELETE FROM NODE WHERE ID = ?", new BigDecimal(id));
    }

    public void delete(Collection col) throws EJBException
    {
        Iterator _it = col.iterator();
        while (_it.hasNext())
            delete((NodeOR) _it.next());
    }

    /**
     * Deletes the rows flagged for the session; sstate is not used, as in PropertyBean.
     */
    public void deleteBySession(String suid, int sstate) throws EJBException
    {
        // Only NODE rows are removed; the NODE_FLAG rows are left as they are.
        execute("deleteBySession(String, int)", "DELETE FROM NODE WHERE ID IN (SELECT ID FROM NODE_FLAG WHERE SUID = ?)", suid);
    }

    public void deleteByTransaction(String tuid, int tstate) throws EJBException
    {
        // Both the transaction and its state must match.
        execute("deleteByTransaction(String, int)", "DELETE FROM NODE WHERE TUID = ? AND TSTATE = ?", tuid, tstate);
    }

    /**
     * Updates the row with obj's ID, or inserts it when obj has no ID or no such row exists.
     */
    public void store(NodeOR obj) throws EJBException
    {
        // Two round trips. When no row has obj's ID, create() assigns a new sequence ID, replacing
        // obj's.
        if (obj.getId() != null && exists(obj.getId()))
            update(obj);
        else
            create(obj);
    }

    public void store(Collection col) throws EJBException
    {
        Iterator _it = col.iterator();
        while (_it.hasNext())
            store((NodeOR) _it.next());
    }

    public void update(NodeOR obj) throws EJBException
    {
        // Every column but ID is overwritten; the ID is bound last for the WHERE clause.
        execute("update(NodeOR)", "UPDATE NODE SET UUID=?, PUID=?, SUID=?, TUID=?, SSTATE=?, TSTATE=?, URL=?, PREFIX=?, NAME=? WHERE ID = ?",
            obj.getUuid(), obj.getPuid(), obj.getSuid(), obj.getTuid(), obj.getSstate(), obj.getTstate(), obj.getUrl(), obj.getPrefix(),
            obj.getName(), new BigDecimal(obj.getId()));
    }

    public void update(Collection col) throws EJBException
    {
        Iterator _it = col.iterator();
        while (_it.hasNext())
            update((NodeOR) _it.next());
    }

    /**
     * Moves the rows of (suid, sstate) to (newsuid, newsstate, tuid, tstate).
     */
    public void updateBySession(String suid, int sstate, String newsuid, int newsstate, String tuid, int tstate) throws EJBException
    {
        // New values are bound first, then the keys they replace, in placeholder order.
        execute("updateBySession(String, int, String, int, String, int)", "UPDATE NODE SET SUID=?, SSTATE=?, TUID=?, TSTATE=? WHERE SUID = ? AND SSTATE = ?",
            newsuid, newsstate, tuid, tstate, suid, sstate);
    }

    /**
     * Moves the rows flagged for the session to (newsuid, newsstate, tuid, tstate); sstate is not used.
     */
    public void updateBySession4Flag(String suid, int sstate, String newsuid, int newsstate, String tuid, int tstate) throws EJBException
    {
        execute("updateBySession4Flag(String, int, String, int, String, int)",
            "UPDATE NODE SET SUID=?, SSTATE=?, TUID=?, TSTATE=? WHERE ID IN (SELECT ID FROM NODE_FLAG WHERE SUID = ?)", newsuid, newsstate, tuid, tstate, suid);
    }

    public void updateByTransaction(String tuid, int tstate, String newtuid, int newtstate) throws EJBException
    {
        execute("updateByTransaction(String, int, String, int)", "UPDATE NODE SET TUID=?, TSTATE=? WHERE TUID = ? AND TSTATE = ?", newtuid, newtstate, tuid, tstate);
    }
}
