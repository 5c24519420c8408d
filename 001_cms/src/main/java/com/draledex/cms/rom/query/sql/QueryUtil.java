package com.draledex.cms.rom.query.sql;

import com.draledex.cms.nodetype.NodeType;
import com.draledex.cms.rom.nodetype.NodeTypeImpl;

public abstract class QueryUtil {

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

	public static String convertPropertyName2ColumnName(String propertyName) {
		return propertyName.replace(':', '_');
	}

}
