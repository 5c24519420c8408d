/*
 * Covers everything the object model asks of storage: lookups by UUID, path, reference and tree
 * position, counts and sibling walks, writes, node and session saves, and transaction completion.
 * It also covers namespaces, SQL and XPath queries, and load, save and build dispatch for info
 * objects. None of the calls takes a Context, so an implementation carries the caller's context
 * itself.
 */
package com.draledex.cms.storage;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.ItemInfo;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.PropertyInfo;
import com.draledex.cms.info.ReferenceInfo;
import com.draledex.cms.info.RowInfo;
import com.draledex.cms.info.cache.CachedNodeInfo;

/**
 * Storage as the repository object model sees it: bound to one caller context and addressed by
 * info objects. Lookups give null where nothing matches; child nodes come before properties in
 * the mixed sibling order.
 */
public interface VirtualStorageSpace {

	NodeInfo getNodeByUUID(String uuid) throws RepositoryException;

	String getNodePathByUUID(String uuid) throws RepositoryException;

	/**
	 * Follows a reference info to the node it points at.
	 */
	NodeInfo getNodeByReference(ReferenceInfo reference) throws RepositoryException;

	NodeInfo getChildNode(NodeInfo parent, String qname) throws RepositoryException;

	NodeInfo[] getChildNodes(NodeInfo parent) throws RepositoryException;

	NodeInfo[] getChildNodes(NodeInfo parent, String qname) throws RepositoryException;

	/**
	 * hasNode takes a parent and a child qname, hasChildNode only the node.
	 */
	boolean hasNode(NodeInfo parent, String qname) throws RepositoryException;

	boolean hasChildNode(NodeInfo node) throws RepositoryException;

	/**
	 * Takes any ItemInfo, node or property.
	 */
	NodeInfo getParentNode(ItemInfo item) throws RepositoryException;

	NodeInfo getFirstChildNode(NodeInfo parent) throws RepositoryException;

	NodeInfo getLastChildNode(NodeInfo parent) throws RepositoryException;

	NodeInfo getNextNode(NodeInfo node) throws RepositoryException;

	NodeInfo getPrevNode(NodeInfo node) throws RepositoryException;

	long getNodeIndexof(NodeInfo node) throws RepositoryException;

	long getChildNodesLength(NodeInfo parent) throws RepositoryException;

	long getChildPropertiesLength(NodeInfo parent) throws RepositoryException;

	/**
	 * getChildLength and the four methods after it work over the mixed sibling order. For a parent
	 * with 2 child nodes and 3 properties, getFirstChild gives the first node, and getNextSibling
	 * of the second node gives the first property.
	 */
	long getChildLength(NodeInfo parent) throws RepositoryException;

	ItemInfo getFirstChild(NodeInfo parent) throws RepositoryException;

	ItemInfo getLastChild(NodeInfo parent) throws RepositoryException;

	ItemInfo getNextSibling(ItemInfo item) throws RepositoryException;

	ItemInfo getPreviousSibling(ItemInfo item) throws RepositoryException;

	PropertyInfo getChildProperty(NodeInfo parent, String qname) throws RepositoryException;

	PropertyInfo[] getChildProperties(NodeInfo parent) throws RepositoryException;

	boolean hasProperty(NodeInfo parent, String qname) throws RepositoryException;

	PropertyInfo getFirstChildProperty(NodeInfo parent) throws RepositoryException;

	PropertyInfo getLastChildProperty(NodeInfo parent) throws RepositoryException;

	/**
	 * Steps through properties only, unlike getNextSibling.
	 */
	PropertyInfo getNextProperty(PropertyInfo property) throws RepositoryException;

	/**
	 * The caller chooses the id of the new item here and in addChildProperty.
	 */
	NodeInfo addChildNode(NodeInfo parent, String id, String qname) throws RepositoryException;

	PropertyInfo addChildProperty(NodeInfo parent, String id, String qname, String value, int type)
			throws RepositoryException;

	PropertyInfo setPropertyValue(PropertyInfo property, String value, int type) throws RepositoryException;

	PropertyInfo deleteProperty(PropertyInfo property) throws RepositoryException;

	NodeInfo deleteNode(NodeInfo node, boolean isDeep) throws RepositoryException;

	/**
	 * Destination parent first, then the node to move.
	 */
	NodeInfo moveNode(NodeInfo destParent, NodeInfo node) throws RepositoryException;

	/**
	 * saveSession takes no argument and so covers the bound context, while saveNode covers only
	 * the given node.
	 */
	void saveSession() throws RepositoryException;

	void saveNode(NodeInfo node) throws RepositoryException;

	NodeInfo[] getTransientNodeInfo(NodeInfo node) throws RepositoryException;

	/**
	 * Transaction completion for the bound context; each call returns a boolean outcome.
	 */
	boolean prepare() throws RepositoryException;

	boolean commit() throws RepositoryException;

	boolean rollback() throws RepositoryException;

	String getURI(String prefix) throws RepositoryException;

	String getPrefix(String uri) throws RepositoryException;

	void registerNamespace(String prefix, String uri) throws RepositoryException;

	String[] getPrefixes() throws RepositoryException;

	String[] getURIs() throws RepositoryException;

	/**
	 * load, save and build match InfoLoader's calls, except that load takes an existing item where
	 * InfoLoader takes a storage name and id.
	 */
	ItemInfo load(ItemInfo item, String nodeType, Class javaType) throws RepositoryException;

	ItemInfo save(ItemInfo info, String nodeType, NodeInfo parent) throws RepositoryException;

	ItemInfo build(CachedNodeInfo cached, String nodeType, Class javaType) throws RepositoryException;

	NodeInfo getCachedNode(String nodeId) throws RepositoryException;

	ItemInfo[] executeQuery4XPath(String query) throws RepositoryException;

	/**
	 * Same column arrays as the local space's executeQuery, without the Context.
	 */
	RowInfo[] executeQuery(String query, String[] propertyNames, String[] columnNames, int[] propertyTypes)
			throws RepositoryException;

	void executeUpdate(String query) throws RepositoryException;
}
