/*
 * Declares the writing side of local storage on top of the reader interface: adding, deleting and
 * moving nodes and properties, setting values, XPath and SQL queries, updates, the namespace
 * registry, and node paths. The add, delete, move and set methods each return a node or property
 * info.
 */
package com.draledex.cms.storage;

import com.draledex.cms.ItemNotFoundException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.Context;
import com.draledex.cms.info.ItemInfo;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.PropertyInfo;
import com.draledex.cms.info.RowInfo;

/**
 * Local storage space: the reader's lookups plus writes, queries and namespaces. Item arguments are
 * UUIDs; every call takes the caller's Context, whose session and transaction pick the rows seen.
 */
public interface LocalStorageSpace extends LocalStorageSpaceReader {

	/**
	 * The caller picks the new child's id; qname is the child's name under the parent.
	 */
	NodeInfo addChildNode(Context context, String parentNodeId, String childNodeId, String qname) throws ItemNotFoundException, RepositoryException;

	NodeInfo deleteNode(Context context, String nodeId) throws ItemNotFoundException, RepositoryException;

	/**
	 * Takes the destination parent id first, then the node to move.
	 */
	NodeInfo moveNode(Context context, String parentNodeId, String nodeId) throws ItemNotFoundException, RepositoryException;

	/**
	 * The value goes in as a String beside an int type code, as in setPropertyValue.
	 */
	PropertyInfo addChildProperty(Context context, String parentNodeId, String propertyId, String qname, String value, int propertyTye) throws ItemNotFoundException, RepositoryException;

	PropertyInfo deleteProperty(Context context, String propertyId) throws ItemNotFoundException, RepositoryException;

	PropertyInfo moveProperty(Context context, String parentNodeId, String propertyId) throws ItemNotFoundException, RepositoryException;

	PropertyInfo setPropertyValue(Context context, String propertyId, String value, int type) throws ItemNotFoundException, RepositoryException;

	ItemInfo[] executeQuery4XPath(Context cotext, String query) throws RepositoryException;

	/**
	 * propertyNames, columnNames and propertyTypes go with the SQL text and describe the returned
	 * rows; executeQuery4XPath instead returns item infos.
	 */
	RowInfo[] executeQuery(Context cotext, String query, String[] propertyNames, String[] columnNames, int[] propertyTypes) throws RepositoryException;

	void executeUpdate(Context cotext, String query) throws RepositoryException;

	String getPrefix(Context cotext, String url) throws RepositoryException;

	String getURI(Context cotext, String prefix) throws RepositoryException;

	String[] getPrefixes(Context cotext) throws RepositoryException;

	String[] getURIs(Context cotext) throws RepositoryException;

	void registerNamespace(Context cotext, String prefix, String url) throws RepositoryException;

	/**
	 * One overload takes no prefix, the other removes a single prefix.
	 */
	void unRegisterNamespace(Context cotext) throws RepositoryException;

	void unRegisterNamespace(Context cotext, String prefix) throws RepositoryException;

	String getName(Context cotext);

	String getNodePath(Context cotext, String nodeId) throws ItemNotFoundException, RepositoryException;
}
