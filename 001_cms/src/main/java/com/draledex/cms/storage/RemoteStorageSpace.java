/*
 * Lists the storage calls the repository layer makes across a remote boundary, each keyed by the
 * caller's Context and by item ids. Reads cover existence checks, child lookups, sibling walks,
 * child arrays, counts and positions. Writes add, delete, move and set values, save calls take a
 * node, a property or the whole session, and prepare, commit, rollback and forget complete the
 * transaction. Under RMI, arguments and results that are not remote objects cross as serialized
 * copies.
 */
package com.draledex.cms.storage;

import com.draledex.cms.ItemNotFoundException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.Context;
import com.draledex.cms.info.ItemInfo;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.PropertyInfo;
import com.draledex.cms.info.RowInfo;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Storage space as the repository layer reaches it remotely: the local space's node and property
 * calls, queries and namespaces, plus session save and transaction completion. Every method
 * declares RemoteException so that the remote component interface can extend this one.
 */
public interface RemoteStorageSpace extends Remote {

	/**
	 * hasChildNode takes a single node id; hasNode comes with a bare node id or with a parent id
	 * and child qname.
	 */
	boolean hasChildNode(Context context, String nodeId) throws ItemNotFoundException, RepositoryException, RemoteException;
	boolean hasNode(Context context, String nodeId) throws ItemNotFoundException, RepositoryException, RemoteException;
	boolean hasNode(Context context, String parentNodeId, String qname) throws ItemNotFoundException, RepositoryException, RemoteException;
	/**
	 * hasProperty takes a node id alone or with a property qname.
	 */
	boolean hasProperty(Context context, String nodeId) throws ItemNotFoundException, RepositoryException, RemoteException;
	boolean hasProperty(Context context, String nodeId, String qname) throws ItemNotFoundException, RepositoryException, RemoteException;
	/**
	 * Transaction completion takes only the Context, so it acts on the session and transaction the
	 * Context names; each call reports a boolean.
	 */
	boolean commit(Context context) throws RepositoryException, RemoteException;
	boolean forget(Context context) throws RepositoryException, RemoteException;
	boolean prepare(Context context) throws RepositoryException, RemoteException;
	boolean rollback(Context context) throws RepositoryException, RemoteException;
	/**
	 * XPath results come back as item infos, while executeQuery returns rows shaped by its column
	 * arrays.
	 */
	ItemInfo[] executeQuery4XPath(Context cotext, String query) throws RepositoryException, RemoteException;
	/**
	 * Named child lookup; the overload below adds a long index, and the one after it takes the
	 * index without a name.
	 */
	NodeInfo getChildNode(Context context, String parentNodeId, String qname) throws ItemNotFoundException, RepositoryException, RemoteException;
	NodeInfo getChildNode(Context context, String parentNodeId, String qname, long index) throws ItemNotFoundException, RepositoryException, RemoteException;
	NodeInfo getChildNode(Context context, String parentNodeId, long index) throws ItemNotFoundException, RepositoryException, RemoteException;
	/**
	 * First child, with an optional array of name patterns to filter on; getNextNode has the same
	 * pair of overloads.
	 */
	NodeInfo getFirstChildNode(Context context, String parentNodeId) throws ItemNotFoundException, RepositoryException, RemoteException;
	NodeInfo getFirstChildNode(Context context, String parentNodeId, String[] namepattern) throws ItemNotFoundException, RepositoryException, RemoteException;
	NodeInfo getLastChildNode(Context context, String parentNodeId) throws ItemNotFoundException, RepositoryException, RemoteException;
	NodeInfo getNextNode(Context context, String nodeId) throws ItemNotFoundException, RepositoryException, RemoteException;
	NodeInfo getNextNode(Context context, String nodeId, String[] namepattern) throws ItemNotFoundException, RepositoryException, RemoteException;
	NodeInfo getNode(Context context, String nodeId) throws ItemNotFoundException, RepositoryException, RemoteException;
	/**
	 * Takes an item id rather than a node id.
	 */
	NodeInfo getParentNode(Context context, String itemId) throws ItemNotFoundException, RepositoryException, RemoteException;
	NodeInfo getPrevNode(Context context, String nodeId) throws ItemNotFoundException, RepositoryException, RemoteException;
	/**
	 * Needs only the Context.
	 */
	NodeInfo getRootNode(Context context) throws ItemNotFoundException, RepositoryException, RemoteException;
	/**
	 * The caller supplies the new child's id.
	 */
	NodeInfo addChildNode(Context context, String parentNodeId, String childNodeId, String qname) throws ItemNotFoundException, RepositoryException, RemoteException;
	NodeInfo deleteNode(Context context, String nodeId) throws ItemNotFoundException, RepositoryException, RemoteException;
	/**
	 * Destination parent id first, then the node to move; moveProperty below uses the same order.
	 */
	NodeInfo moveNode(Context context, String parentNodeId, String nodeId) throws ItemNotFoundException, RepositoryException, RemoteException;
	/**
	 * All child nodes, or only those with the given qname.
	 */
	NodeInfo[] getChildNodes(Context context, String parentNodeId) throws ItemNotFoundException, RepositoryException, RemoteException;
	NodeInfo[] getChildNodes(Context context, String parentNodeId, String qname) throws ItemNotFoundException, RepositoryException, RemoteException;
	/**
	 * Transient node infos for the whole Context, or for the one node id given in the overload
	 * below.
	 */
	NodeInfo[] getTransientNodeInfo(Context context) throws RepositoryException, RemoteException;
	NodeInfo[] getTransientNodeInfo(Context context, String nodeId) throws RepositoryException, RemoteException;
	/**
	 * Property lookups follow the node ones: by qname, by qname and long index, or by index alone.
	 */
	PropertyInfo getChildProperty(Context context, String nodeId, String qname) throws ItemNotFoundException, RepositoryException, RemoteException;
	PropertyInfo getChildProperty(Context context, String nodeId, String qname, long index) throws ItemNotFoundException, RepositoryException, RemoteException;
	PropertyInfo getChildProperty(Context context, String nodeId, long index) throws ItemNotFoundException, RepositoryException, RemoteException;
	/**
	 * Property walking takes a parent id for first and last and a property id for next and
	 * previous; first and next also accept name patterns.
	 */
	PropertyInfo getFirstChildProperty(Context context, String parentId) throws ItemNotFoundException, RepositoryException, RemoteException;
	PropertyInfo getFirstChildProperty(Context context, String parentId, String[] namepattern) throws ItemNotFoundException, RepositoryException, RemoteException;
	PropertyInfo getLastChildProperty(Context context, String parentId) throws ItemNotFoundException, RepositoryException, RemoteException;
	PropertyInfo getNextProperty(Context context, String propertyId) throws ItemNotFoundException, RepositoryException, RemoteException;
	PropertyInfo getNextProperty(Context context, String propertyId, String[] namepattern) throws ItemNotFoundException, RepositoryException, RemoteException;
	PropertyInfo getPrevProperty(Context context, String propertyId) throws ItemNotFoundException, RepositoryException, RemoteException;
	PropertyInfo getProperty(Context context, String propertyId) throws ItemNotFoundException, RepositoryException, RemoteException;
	/**
	 * The value goes in as a String with an int type code, as in setPropertyValue.
	 */
	PropertyInfo addChildProperty(Context context, String parentNodeId, String propertyId, String qname, String value, int type) throws ItemNotFoundException, RepositoryException, RemoteException;
	PropertyInfo deleteProperty(Context context, String propertyId) throws ItemNotFoundException, RepositoryException, RemoteException;
	PropertyInfo moveProperty(Context context, String parentNodeId, String propertyId) throws ItemNotFoundException, RepositoryException, RemoteException;
	PropertyInfo setPropertyValue(Context context, String propertyId, String value, int type) throws ItemNotFoundException, RepositoryException, RemoteException;
	PropertyInfo[] getChildProperties(Context context, String nodeId) throws ItemNotFoundException, RepositoryException, RemoteException;
	PropertyInfo[] getChildProperties(Context context, String nodeId, String qname) throws ItemNotFoundException, RepositoryException, RemoteException;
	/**
	 * The three arrays go with the SQL text and describe the returned rows.
	 */
	RowInfo[] executeQuery(Context cotext, String query, String[] propertyNames, String[] columnNames, int[] propertyTypes) throws RepositoryException, RemoteException;
	/**
	 * getPrefix maps a URI to its prefix and getURI does the reverse; getPrefixes and getURIs list
	 * them all.
	 */
	String getPrefix(Context cotext, String url) throws RepositoryException, RemoteException;
	String getURI(Context cotext, String prefix) throws RepositoryException, RemoteException;
	/**
	 * The only call here that declares RemoteException alone.
	 */
	String getName(Context cotext) throws RemoteException;
	String[] getPrefixes(Context cotext) throws RepositoryException, RemoteException;
	String[] getURIs(Context cotext) throws RepositoryException, RemoteException;
	/**
	 * Counts and positions are longs, for child nodes and properties in total or by qname.
	 */
	long getChildNodesLength(Context context, String parentId) throws ItemNotFoundException, RepositoryException, RemoteException;
	long getChildNodesLength(Context context, String parentId, String qname) throws ItemNotFoundException, RepositoryException, RemoteException;
	/**
	 * Position of one node id; getPropertyIndexof gives the same for a property id.
	 */
	long getNodeIndexof(Context context, String nodeId) throws ItemNotFoundException, RepositoryException, RemoteException;
	long getChildPropertiesLength(Context context, String parentId) throws ItemNotFoundException, RepositoryException, RemoteException;
	long getChildPropertiesLength(Context context, String parentId, String qname) throws ItemNotFoundException, RepositoryException, RemoteException;
	long getPropertyIndexof(Context context, String propertyId) throws ItemNotFoundException, RepositoryException, RemoteException;
	/**
	 * unRegisterNamespace has a form without a prefix and one for a single prefix.
	 */
	void registerNamespace(Context cotext, String prefix, String url) throws RepositoryException, RemoteException;
	void unRegisterNamespace(Context cotext) throws RepositoryException, RemoteException;
	void unRegisterNamespace(Context cotext, String prefix) throws RepositoryException, RemoteException;
	/**
	 * Returns nothing, unlike the two query calls.
	 */
	void executeUpdate(Context cotext, String query) throws RepositoryException, RemoteException;
	/**
	 * saveNode also comes with an isDeep flag; saveProperty takes one property id and saveSession
	 * only the Context.
	 */
	void saveNode(Context context, String nodeId) throws ItemNotFoundException, RepositoryException, RemoteException;
	void saveNode(Context context, String nodeId, boolean isDeep) throws ItemNotFoundException, RepositoryException, RemoteException;
	void saveProperty(Context context, String propertyId) throws ItemNotFoundException, RepositoryException, RemoteException;
	void saveSession(Context context) throws ItemNotFoundException, RepositoryException, RemoteException;
}
