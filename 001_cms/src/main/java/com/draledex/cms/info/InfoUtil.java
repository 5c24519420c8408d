/*
 * Turns storage rows into repository info objects and handles qualified names of the form
 * prefix:local. The create methods wrap node, property and value rows into NodeInfo, PropertyInfo
 * and ValueInfo objects. The find methods match names by local part only, through isSameName.
 * createCachedNodeInfoTree rebuilds a node tree from a flat row list, keeping a stack of open
 * nodes that getParentNode trims as the walk moves between branches.
 */
package com.draledex.cms.info;

import com.draledex.cms.info.cache.CachedNodeInfo;
import com.draledex.cms.storage.impl.dao.NodeOR;
import com.draledex.cms.storage.impl.dao.PropertyOR;
import com.draledex.cms.storage.impl.dao.PropertyValueSetOR;
import com.draledex.cms.storage.impl.dao.ValueOR;

import java.util.ArrayList;
import java.util.Stack;

/**
 *  Bean Info Util
 */
public class InfoUtil {
	public static String NON_STORAGE_NAME = "none";

	private InfoUtil() {
	}

	/**
	 * A null or empty prefix returns the name alone; prefix "edv" and name "system" give
	 * "edv:system".
	 */
	public static String makeQName(String prefix, String name) {
		if ((prefix == null) || prefix.equals(""))
			return name;
		return String.valueOf(prefix) + ":" + name;
	}

	/**
	 * Splits at the first colon, so "a:b:c" gives "b:c", and a name without a colon comes back
	 * whole.
	 */
	public static String getLocalName(String qname) {
		int index = qname.indexOf(':');
		return index < 0 ? qname : qname.substring(index + 1);
	}

	public static String getPrefix(String qname) {
		int index = qname.indexOf(':');
		return index < 0 ? "" : qname.substring(0, index);
	}

	public static NodeInfo createNodeInfo(NodeOR nodeOR) {
		NodeInfo nodeInfo = new NodeInfo(NON_STORAGE_NAME, nodeOR.getUuid(),
				InfoUtil.makeQName(nodeOR.getPrefix(), nodeOR.getName()));
		nodeInfo.setParentId(nodeOR.getPuid());
		return nodeInfo;
	}

	public static PropertyInfo createPropertyInfo(PropertyOR propertyOR) {
		return createPropertyInfo(propertyOR, null);
	}

	public static PropertyInfo createPropertyInfo(PropertyOR propertyOR,
			ValueOR valueOR) {
		PropertyInfo propertyInfo = new PropertyInfo(NON_STORAGE_NAME,
				propertyOR.getUuid(), InfoUtil.makeQName(
						propertyOR.getPrefix(), propertyOR.getName()));
		propertyInfo.setParentId(propertyOR.getPuid());
		if (valueOR == null)
			return propertyInfo;
		propertyInfo.setValueInfo(InfoUtil.createValueInfo(valueOR));
		return propertyInfo;
	}

	public static PropertyInfo createPropertyInfo(
			PropertyValueSetOR propertyValueSetOR) {
		// Null input returns null; the row carries its value and type inline, so no separate value
		// row is read.
		if (propertyValueSetOR == null)
			return null;
		PropertyInfo propertyInfo = new PropertyInfo(NON_STORAGE_NAME,
				propertyValueSetOR.getUuid(), InfoUtil.makeQName(
						propertyValueSetOR.getPrefix(), propertyValueSetOR
								.getName()));
		propertyInfo.setParentId(propertyValueSetOR.getPuid());
		ValueInfo valueInfo = new SimpleValueInfo(propertyValueSetOR.getValue(),
				propertyValueSetOR.getType());
		propertyInfo.setValueInfo(valueInfo);
		return propertyInfo;
	}

	/**
	 * Returns the first entry whose local name matches, or null; the array must not be null.
	 */
	public static PropertyInfo findPropertyInfo(String qname,
			PropertyInfo propertyInfos[]) {
		for (int i = 0; i < propertyInfos.length; i++) {
			if (isSameName(qname, propertyInfos[i].getName()))
				return propertyInfos[i];
		}

		return null;
	}

	public static NodeInfo findNodeInfo(String qname, NodeInfo nodeInfos[]) {
		for (int i = 0; i < nodeInfos.length; i++) {
			if (isSameName(qname, nodeInfos[i].getName()))
				return nodeInfos[i];
		}
		return null;
	}

	/**
	 * Prefixes are ignored, so "a:title" and "b:title" count as the same name.
	 */
	public static boolean isSameName(String sqname, String tqname) {
		InfoUtil.getPrefix(sqname);
		String slocalName = InfoUtil.getLocalName(sqname);
		InfoUtil.getPrefix(tqname);
		String tlocalName = InfoUtil.getLocalName(tqname);
		return slocalName.equals(tlocalName);
	}

	public static ValueInfo createValueInfo(ValueOR valueOR) {
		return new SimpleValueInfo(valueOR.getValue(), valueOR.getType());
	}

	/**
	 * Rows must be in depth-first order, each after its parent. Type 0 marks a node row; any other
	 * type is a property of the node whose id equals its puid.
	 */
	public static CachedNodeInfo createCachedNodeInfoTree(ArrayList list) {
		CachedNodeInfo result = null;
		CachedNodeInfo parentNode = null;
		Stack<CachedNodeInfo> nodeStack = new Stack<CachedNodeInfo>();
		for (int i = 0; i < list.size(); i++) {
			PropertyValueSetOR itemOR = (PropertyValueSetOR) list.get(i);
			parentNode = getParentNode(nodeStack, itemOR);
			if (itemOR.getType() == 0) {
				CachedNodeInfo nodeInfo = new CachedNodeInfo();
				nodeInfo.setId(itemOR.getUuid());
				nodeInfo.setParentId(itemOR.getPuid());
				nodeInfo.setName(InfoUtil.makeQName(itemOR.getPrefix(),
						itemOR.getName()));
				nodeInfo.setStorageName(NON_STORAGE_NAME);
				parentNode = getParentNode(nodeStack, itemOR);
				if (parentNode == null)
					result = nodeInfo;
				else
					parentNode.addChildeNodeInfo(nodeInfo);
				nodeStack.push(nodeInfo);
			} else {
				PropertyInfo propertyInfo = createPropertyInfo(itemOR);
				// Full qualified names are compared here, and the matching values are also copied
				// onto the parent node.
				if (propertyInfo.getName().equals("edv:primaryType"))
					parentNode.setPrimaryType(propertyInfo.getValueInfo()
							.getValue());
				if (propertyInfo.getName().equals("edv:mixinTypes"))
					parentNode.setMixinNodeTypes(propertyInfo.getValueInfo()
							.getValue());
				parentNode.addChildePropertyInfo(propertyInfo);
			}
		}

		return result;
	}

	/**
	 * Pops until the top node's id equals the item's puid, or returns null once the stack is
	 * empty. For stack [root, a, b] and an item whose puid is a's id, b is popped and a is
	 * returned.
	 */
	private static CachedNodeInfo getParentNode(Stack nodeStack,
			PropertyValueSetOR itemOR) {
		if (nodeStack.empty())
			return null;
		CachedNodeInfo current = (CachedNodeInfo) nodeStack.peek();
		if (current.getId().equals(itemOR.getPuid()))
			return current;
		else {
			nodeStack.pop();
			return getParentNode(nodeStack, itemOR);
		}
	}

}
