package com.draledex.cms.rom.query.sql;

import com.draledex.cms.Constants;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.InfoUtil;
import com.draledex.cms.nodetype.NodeType;
import com.draledex.cms.nodetype.PropertyDef;
import com.draledex.cms.rom.WorkspaceImpl;
import com.draledex.cms.rom.nodetype.NodeTypeImpl;
import com.draledex.cms.storage.VirtualStorageSpace;

import java.util.Arrays;
import java.util.HashSet;

public abstract class QueryUtil {

	/**
	 * Uses "T_" plus the first 20 characters of the id, with '-' changed to '_'. An id shorter
	 * than 20 characters throws. For example, "12345678-9abc-def0-1234-56789abcdef0" gives
	 * "T_12345678_9abc_def0_1". Table and view names for one type differ only in the prefix.
	 */
	public static String convertNodeType2TableName(NodeType nodeType) {
		NodeTypeImpl type = (NodeTypeImpl) nodeType;
		String id = type.getId();
		String tableName = id.replace('-', '_');
		tableName = "T_" + tableName.substring(0, 20);
		return tableName;
	}

	public static String convertNodeType2ViewName(NodeType nodeType) {
		NodeTypeImpl type = (NodeTypeImpl) nodeType;
		String id = type.getId();
		String tableName = id.replace('-', '_');
		tableName = "V_" + tableName.substring(0, 20);
		return tableName;
	}

	/**
	 * For example, "myapp:height" becomes "myapp_height".
	 */
	public static String convertPropertyName2ColumnName(String propertyName) {
		return propertyName.replace(':', '_');
	}

	/**
	 * Creates the views the converted queries read: the table view holds the committed nodes of the
	 * type's workspace whose primary or mixin type is the node type, the view adds their UUID, TUID,
	 * TSTATE and one column per property definition (the committed value; LONG and DOUBLE ones as
	 * numbers). DDL takes no parameters, so the names and the root's UUID are quoted literals.
	 */
	public static void createViews(VirtualStorageSpace storage, NodeType nodeType) throws RepositoryException {
		String table = convertNodeType2TableName(nodeType);
		// Doubling single quotes keeps the name a single SQL string literal.
		String type = nodeType.getName().replace("'", "''");
		String root = ((WorkspaceImpl) ((NodeTypeImpl) nodeType).getWorkspace()).getRootNode().getUUID();
		storage.executeUpdate("CREATE VIEW " + table + " AS SELECT N.* FROM NODE N WHERE N.UUID IN (" + workspaceNodes("= '" + root + "'")
				+ ") AND EXISTS (SELECT P.ID FROM PROPERTYVALUESET P WHERE "
				+ committed("N") + " AND (" + name(Constants.SYSTEM_PROPERTY_PRIMARYTYPE) + " AND P.VALUE = '" + type + "' OR "
				+ name(Constants.SYSTEM_PROPERTY_MIXINNODETYPES) + " AND INSTR(';' || P.VALUE || ';', ';" + type + ";') > 0))");
		StringBuffer view = new StringBuffer("CREATE VIEW " + convertNodeType2ViewName(nodeType) + " AS SELECT T.UUID, T.TUID, T.TSTATE");
		// The view skips a property if its column is not a plain identifier or repeats, ignoring
		// case, a column already added (the three fixed ones included).
		HashSet columns = new HashSet(Arrays.asList(new String[] { "UUID", "TUID", "TSTATE" }));
		PropertyDef[] propertyDefs = nodeType.getPropertyDefs();
		for (int i = 0; i < propertyDefs.length; i++) {
			String column = convertPropertyName2ColumnName(propertyDefs[i].getName());
			if (!column.matches("[A-Za-z]\\w*") || !columns.add(column.toUpperCase()))
				continue;
			// MAX reduces several committed values of one property to a single value per node.
			String value = "(SELECT MAX(P.VALUE) FROM PROPERTYVALUESET P WHERE " + committed("T") + " AND " + name(propertyDefs[i].getName()) + ")";
			int required = propertyDefs[i].getRequiredType();
			view.append(", " + (required == 3 ? "CAST(" + value + " AS NUMBER(19))" : required == 4 ? "CAST(" + value + " AS FLOAT)" : value) + " AS " + column);
		}
		storage.executeUpdate(view.append(" FROM " + table + " T").toString());
	}

	/** The UUIDs of the workspace nodes whose workspace root node meets the condition on its UUID. */
	public static String workspaceNodes(String root) {
		return "SELECT UUID FROM WORKSPACE_NODE WHERE ROOT " + root;
	}

	/**
	 * Matches property rows of the given node alias whose SUID and TUID equal the storage's none
	 * flag.
	 */
	private static String committed(String node) {
		String z = "'" + com.draledex.cms.storage.impl.Constants.SYSTEM_FLAG_NONE + "'";
		return "P.PUID = " + node + ".UUID AND P.SUID = " + z + " AND P.TUID = " + z + " AND P.TSTATE IN (0,31,33)";
	}

	/**
	 * A name without a prefix matches rows whose PREFIX is NULL.
	 */
	private static String name(String qname) {
		String prefix = InfoUtil.getPrefix(qname).replace("'", "''");
		return "P.NAME = '" + InfoUtil.getLocalName(qname).replace("'", "''") + "' AND P.PREFIX " + (prefix.length() > 0 ? "= '" + prefix + "'" : "IS NULL");
	}

}
