/*
 * Holds one node with its child nodes and child properties in two maps keyed by item id, so
 * createCachedNodeInfoTree can attach children and loaders can later look them up by name.
 */
package com.draledex.cms.info.cache;

import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.PropertyInfo;
import com.draledex.cms.util.NameUtil;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Cached Node Info
 */
public class CachedNodeInfo extends NodeInfo {

	/**
	 *  Parent 와 Child 관계를 유지하며 ( Physical 형태의 Node 와 Virtual 형태의 Node가 혼합되어있음 )
	 *  그냥 Child Node 전체를 Map에 넣어서 Map에서 찾도록 한다
	 */
	private HashMap childNodes = new HashMap();

	private HashMap childProperties = new HashMap();

	public CachedNodeInfo() {
	}

	/**
	 * A child whose id is already present replaces the earlier one.
	 */
	public void addChildeNodeInfo(NodeInfo childNodeInfo) {
		childNodes.put(childNodeInfo.getId(), childNodeInfo);
	}

	public Iterator getChildNodeInfos() {
		return childNodes.values().iterator();
	}

	/**
	 * Scans all children and compares local names only, so "x:foo" finds a child named "edv:foo".
	 * With several matches, the one returned depends on HashMap order; null when none match.
	 */
	public NodeInfo getChildNodeInfo(String childeNodeName) {
		for (Iterator ni = childNodes.values().iterator(); ni.hasNext();) {
			NodeInfo childNodeInfo = (NodeInfo) ni.next();
			NameUtil.getLocalName(childeNodeName);
			String localName = NameUtil.getLocalName(childeNodeName);
			if (childNodeInfo.getLocalName().equals(localName))
				return childNodeInfo;
		}

		return null;
	}

	public void addChildePropertyInfo(PropertyInfo childPropertyInfo) {
		childProperties.put(childPropertyInfo.getId(), childPropertyInfo);
	}

	public Iterator getChildPropertyInfos() {
		return childProperties.values().iterator();
	}

	/**
	 * Same local-name scan as getChildNodeInfo, run over the properties.
	 */
	public PropertyInfo getChildPropertyInfo(String childePropertyName) {
		for (Iterator ni = childProperties.values().iterator(); ni.hasNext();) {
			PropertyInfo childPropertyInfo = (PropertyInfo) ni.next();
			NameUtil.getLocalName(childePropertyName);
			String localName = NameUtil.getLocalName(childePropertyName);
			if (childPropertyInfo.getLocalName().equals(localName))
				return childPropertyInfo;
		}

		return null;
	}
}
