package com.draledex.cms.storage.impl.dao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.EJBException;

/**
 * DAO bean of the session's changes and of deletions.
 * SESSION_FLAG: (SUID, UUID) an item a session created, deleted, modified or moved (SSTATE 11..14),
 * TYPE "N" or "P", PUID its parent node.
 * DELETE_ITEM: the roots deleted by one save (SUID, TUID zero) or one commit (SUID zero, TUID);
 * DELETE_ITEM_TREE: every row to remove for them. TYPE 0 marks a node, any other TYPE is the type of
 * a property; binary property rows (TYPE 2) stay in the tree, with their VALUE row, until the file
 * server has deleted the file (findFileInDeleteItemTree, deletePropertyInDeleteItemTree).
 */
public class SessionFlagBean extends DaoBeanSupport
{
    private static final String FLAG_COLS = "SUID, UUID, PUID, TYPE, SSTATE";

    private static final String ITEM_COLS = "SUID, TUID, ID, UUID, PUID, URL, PREFIX, NAME, TYPE, VALUE";

    /**
     * DELETE_ITEM and DELETE_ITEM_TREE carry no state columns, so SSTATE and TSTATE always come
     * back as 0.
     */
    private static final String SELECT_ITEM = "SELECT ID, UUID, PUID, SUID, TUID, 0 AS SSTATE, 0 AS TSTATE, URL, PREFIX, NAME, TYPE, VALUE FROM ";

    /**
     * The casts type the two bound values inside a SELECT list. They fill SUID then TUID, the
     * first two of ITEM_COLS.
     */
    private static final String KEY = "CAST(? AS VARCHAR2(64)), CAST(? AS VARCHAR2(64)), ";

    /**
     * TYPE 0 and a null VALUE let node rows UNION with property rows, and that 0 is what marks a
     * node in the delete lists. The column order must follow ITEM_COLS after SUID and TUID.
     */
    private static final String NODE_ITEM = "N.ID, N.UUID, N.PUID, N.URL, N.PREFIX, N.NAME, 0, CAST(NULL AS VARCHAR2(4000)) FROM NODE N";

    private static final String PROPERTY_ITEM = "P.ID, P.UUID, P.PUID, P.URL, P.PREFIX, P.NAME, P.TYPE, P.VALUE FROM PROPERTYVALUESET P";

    public void create(SessionFlagOR obj) throws EJBException
    {
        execute("create(SessionFlagOR)", "INSERT INTO SESSION_FLAG (" + FLAG_COLS + ") VALUES (?,?,?,?,?)", obj.getSuid(), obj.getUuid(), obj.getPuid(),
            obj.getType(), obj.getSstate());
    }

    /**
     * An element that is not a SessionFlagOR throws ClassCastException after the earlier elements
     * were already inserted.
     */
    public void create(Collection col) throws EJBException
    {
        Iterator _it = col.iterator();
        while (_it.hasNext())
            create((SessionFlagOR) _it.next());
    }

    public void update(SessionFlagOR obj) throws EJBException
    {
        execute("update(SessionFlagOR)", "UPDATE SESSION_FLAG SET PUID=?, TYPE=?, SSTATE=? WHERE SUID=? AND UUID=?", obj.getPuid(), obj.getType(),
            obj.getSstate(), obj.getSuid(), obj.getUuid());
    }

    public void update(Collection col) throws EJBException
    {
        Iterator _it = col.iterator();
        while (_it.hasNext())
            update((SessionFlagOR) _it.next());
    }

    public boolean exists(String suid, String uuid) throws EJBException
    {
        return queryLong("exists(String, String)", "SELECT count(*) as COUNT FROM SESSION_FLAG WHERE SUID=? AND UUID=?", suid, uuid) > 0;
    }

    /**
     * Inserts or updates by (SUID, UUID): one query to check, then one write.
     */
    public void store(SessionFlagOR obj) throws EJBException
    {
        if (exists(obj.getSuid(), obj.getUuid()))
            update(obj);
        else
            create(obj);
    }

    public void store(Collection col) throws EJBException
    {
        Iterator _it = col.iterator();
        while (_it.hasNext())
            store((SessionFlagOR) _it.next());
    }

    public void delete(String suid, String uuid) throws EJBException
    {
        execute("delete(String, String)", "DELETE FROM SESSION_FLAG WHERE SUID=? AND UUID=?", suid, uuid);
    }

    public void delete(String suid) throws EJBException
    {
        execute("delete(String)", "DELETE FROM SESSION_FLAG WHERE SUID=?", suid);
    }

    public void delete(SessionFlagOR obj) throws EJBException
    {
        delete(obj.getSuid(), obj.getUuid());
    }

    public void delete(Collection col) throws EJBException
    {
        Iterator _it = col.iterator();
        while (_it.hasNext())
            delete((SessionFlagOR) _it.next());
    }

    public SessionFlagOR findByPrimaryKey(String suid, String uuid) throws EJBException
    {
        return (SessionFlagOR) first("findByPrimaryKey(String, String)", FLAG_ROW, "SELECT " + FLAG_COLS + " FROM SESSION_FLAG WHERE SUID=? AND UUID=?",
            suid, uuid);
    }

    public ArrayList findFlags(String suid) throws EJBException
    {
        return query("findFlags(String)", FLAG_ROW, "SELECT " + FLAG_COLS + " FROM SESSION_FLAG WHERE SUID=?", suid);
    }

    /**
     * The flags of the session's items under the node puid.
     */
    public ArrayList findFlags(String suid, String puid) throws EJBException
    {
        return query("findFlags(String, String)", FLAG_ROW, "SELECT " + FLAG_COLS + " FROM SESSION_FLAG WHERE SUID=? AND PUID=?", suid, puid);
    }

    public ArrayList findDeleteItemBySuid(String suid) throws EJBException
    {
        // Save roots are stored with TUID Z and commit roots with SUID Z, so each lookup binds Z
        // for the other key.
        return query("findDeleteItemBySuid(String)", ITEM_ROW, SELECT_ITEM + "DELETE_ITEM WHERE SUID = ? AND TUID = ?", suid, Z);
    }

    public ArrayList findDeleteItemByTuid(String tuid) throws EJBException
    {
        return query("findDeleteItemByTuid(String)", ITEM_ROW, SELECT_ITEM + "DELETE_ITEM WHERE SUID = ? AND TUID = ?", Z, tuid);
    }

    /**
     * The roots of the session's save: committed rows the session hid by NODE_FLAG or PROPERTY_FLAG.
     * A node the session copied (its UUID has a row of the session) is no root, for its subtree lives on.
     */
    public void buidDeleteItemBySuid(String suid) throws EJBException
    {
        // Bound in order: suid and Z for KEY, suid for NODE_FLAG, suid for the copy check, then
        // suid, Z and suid for the property half.
        execute("buidDeleteItemBySuid(String)", "INSERT INTO DELETE_ITEM (" + ITEM_COLS + ") SELECT " + KEY + NODE_ITEM
            + " WHERE N.ID IN (SELECT ID FROM NODE_FLAG WHERE SUID = ?) AND NOT EXISTS (SELECT 1 FROM NODE C WHERE C.UUID = N.UUID AND C.SUID = ?)"
            + " UNION ALL SELECT " + KEY + PROPERTY_ITEM + " WHERE P.ID IN (SELECT ID FROM PROPERTY_FLAG WHERE SUID = ?)", suid, Z, suid, suid, suid, Z, suid);
    }

    /**
     * The roots of the transaction's commit: its rows prepared for deletion (TSTATE 42). A node with
     * another row of the transaction under its UUID is no root.
     */
    public void buidDeleteItemByTuid(String tuid) throws EJBException
    {
        // Bound in order: Z and tuid for KEY, tuid for N.TUID, tuid for the copy check, then Z,
        // tuid and tuid for the property half.
        execute("buidDeleteItemByTuid(String)", "INSERT INTO DELETE_ITEM (" + ITEM_COLS + ") SELECT " + KEY + NODE_ITEM
            + " WHERE N.TUID = ? AND N.TSTATE = 42 AND NOT EXISTS (SELECT 1 FROM NODE C WHERE C.UUID = N.UUID AND C.TUID = ? AND C.TSTATE <> 42)"
            + " UNION ALL SELECT " + KEY + PROPERTY_ITEM + " WHERE P.TUID = ? AND P.TSTATE = 42", Z, tuid, tuid, tuid, Z, tuid, tuid);
    }

    /**
     * Adds the property row id to the delete tree of the save (suid) or commit (tuid).
     */
    public void addProperty2DeleteTree(int id, String suid, String tuid) throws EJBException
    {
        // The row is filed under the given suid and tuid; one of them is Z, as with the roots.
        execute("addProperty2DeleteTree(int, String, String)", "INSERT INTO DELETE_ITEM_TREE (" + ITEM_COLS + ") SELECT " + KEY + PROPERTY_ITEM
            + " WHERE P.ID = ?", suid, tuid, id);
    }

    /**
     * Adds the node row nodeId, every node below it (of any session or transaction) and their
     * properties to the delete tree of the save (suid) or commit (tuid). Below the root, an old row
     * of a node that was copied (moved) by this save or commit is left out with its subtree, for the
     * copy lives on; the old row itself goes by its flag or TSTATE.
     */
    public void buidDeleteItemTree(int nodeId, String suid, String tuid) throws EJBException
    {
        // Bound in order: nodeId, then suid and tuid for the recursive filter, then suid and tuid
        // for each of the two KEYs. Only rows below the root are filtered; the root row itself is
        // always taken. Properties are picked by parent UUID, so every row in T contributes its
        // properties.
        execute("buidDeleteItemTree(int, String, String)", "INSERT INTO DELETE_ITEM_TREE (" + ITEM_COLS + ")"
            + " WITH RECURSIVE T (ID, UUID) AS (SELECT ID, UUID FROM NODE WHERE ID = ?"
            + " UNION ALL SELECT N.ID, N.UUID FROM NODE N JOIN T ON N.PUID = T.UUID"
            + " WHERE NOT ((N.ID IN (SELECT ID FROM NODE_FLAG WHERE SUID = ?) OR (N.TUID = ? AND N.TSTATE IN (32, 42)))"
            + " AND EXISTS (SELECT 1 FROM NODE C WHERE C.UUID = N.UUID AND C.ID <> N.ID)))"
            + " SELECT " + KEY + NODE_ITEM + " WHERE N.ID IN (SELECT ID FROM T)"
            + " UNION ALL SELECT " + KEY + PROPERTY_ITEM + " WHERE P.PUID IN (SELECT UUID FROM T)", nodeId, suid, tuid, suid, tuid, suid, tuid);
    }

    public void removeItemsByDeleteItemTreeBySuid(String suid) throws EJBException
    {
        removeItems("removeItemsByDeleteItemTreeBySuid(String)", suid, Z);
    }

    public void removeItemsByDeleteItemTreeByTuid(String tuid) throws EJBException
    {
        removeItems("removeItemsByDeleteItemTreeByTuid(String)", Z, tuid);
    }

    /**
     * Deletes the rows of the delete tree, their VALUE rows (but those of binary properties) and
     * the flags that hid them, then the tree (but its binary property rows) and the roots.
     */
    private void removeItems(String method, String suid, String tuid)
    {
        // The TYPE test is left open: each statement below appends its own condition and the
        // closing parenthesis.
        String in = " WHERE ID IN (SELECT ID FROM DELETE_ITEM_TREE WHERE SUID = ? AND TUID = ? AND TYPE ";
        // All item and flag deletes find their IDs through DELETE_ITEM_TREE, so they must run
        // before the tree rows are removed at the end.
        execute(method, "DELETE FROM NODE" + in + "= 0)", suid, tuid);
        execute(method, "DELETE FROM PROPERTY" + in + "<> 0)", suid, tuid);
        // Binary VALUE rows (TYPE 2) are kept; deletePropertyInDeleteItemTree drops them once the
        // file is gone.
        execute(method, "DELETE FROM VALUE" + in + "NOT IN (0, 2))", suid, tuid);
        execute(method, "DELETE FROM NODE_FLAG" + in + "= 0)", suid, tuid);
        execute(method, "DELETE FROM PROPERTY_FLAG" + in + "<> 0)", suid, tuid);
        // TYPE 2 rows stay behind as the file server's work list for findFileInDeleteItemTree.
        execute(method, "DELETE FROM DELETE_ITEM_TREE WHERE SUID = ? AND TUID = ? AND TYPE <> 2", suid, tuid);
        execute(method, "DELETE FROM DELETE_ITEM WHERE SUID = ? AND TUID = ?", suid, tuid);
    }

    /**
     * At most count binary property rows whose files wait for deletion; VALUE is "storageName;uuid".
     */
    public ArrayList findFileInDeleteItemTree(int count) throws EJBException
    {
        // Rows from any save or commit are returned in no fixed order. A count of 0 or less
        // returns none.
        return query("findFileInDeleteItemTree(int)", ITEM_ROW, SELECT_ITEM + "DELETE_ITEM_TREE WHERE TYPE = 2 AND ROWNUM <= ?", count);
    }

    /**
     * Called once the file of property row id is deleted: drops its tree row and its VALUE row.
     */
    public void deletePropertyInDeleteItemTree(int id) throws EJBException
    {
        // TYPE <> 0 keeps a node row that shares the numeric ID of this property.
        execute("deletePropertyInDeleteItemTree(int)", "DELETE FROM DELETE_ITEM_TREE WHERE TYPE <> 0 AND ID = ?", id);
        execute("deletePropertyInDeleteItemTree(int)", "DELETE FROM VALUE WHERE ID = ?", id);
    }
}
