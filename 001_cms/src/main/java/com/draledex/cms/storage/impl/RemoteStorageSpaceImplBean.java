/*
 * Exposes content-repository storage operations as an EJB session bean. Node and property reads,
 * writes, navigation and index lookups go unchanged to a local storage space picked by
 * getStorageSpace, and query calls go to a query executor. Both of these are created in
 * setSessionContext and kept in fields, so the container must call it before any other business
 * method. Namespace methods work on the caller's workspace through a new namespace DAO on each
 * call, storing an empty prefix as "default_prefix" and turning it back into an empty string on
 * the way out. Save calls go to a session manager and prepare, commit, rollback and forget go to a
 * transaction manager, each fetched from StorageFactory per call.
 */
package com.draledex.cms.storage.impl;

import com.draledex.cms.ItemNotFoundException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.Context;
import com.draledex.cms.info.ItemInfo;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.PropertyInfo;
import com.draledex.cms.info.RowInfo;
import com.draledex.cms.internal.common.Logger;
import com.draledex.cms.storage.LocalStorageSpace;
import com.draledex.cms.storage.RemoteStorageSpace;
import com.draledex.cms.storage.impl.dao.DaoFactory;
import com.draledex.cms.storage.impl.dao.NamespaceLocal;
import com.draledex.cms.storage.impl.dao.NamespaceOR;
import com.draledex.cms.storage.impl.dao.QueryExecutorLocal;
import com.draledex.cms.util.UUIDGen;

import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Every business method takes a Context first; the tree methods pass it on to the storage space,
 * and the namespace methods read only its workspace id from it.
 */
public class RemoteStorageSpaceImplBean implements SessionBean, RemoteStorageSpace {
 
	/**
	 * Kept as the container hands it over; no method here reads it after it is stored.
	 */
	private SessionContext sessionContext;
	
	/**
	 * Entry point for every node and property method below, which call it once and forward their
	 * arguments to the returned object. It returns the storageSpace field, so it yields null if
	 * setSessionContext has not yet run.
	 */
	public LocalStorageSpace getStorageSpace(Context context) {
		LocalStorageSpace result = null;

		// Session, transaction and plain calls all use the same local storage space.
		if (context.isInSession()) {
			result = this.storageSpace;	
			
			return result;
		}
		if (context.isInTransaction()) {
			result = this.storageSpace;
	
			return result;
		}
		
		result = this.storageSpace;

		return result;
	}
		
	/**
	 * Set the associated session context. 
	 */
	public void setSessionContext(SessionContext sessionContext) {
		// The container calls this once before any business method, which makes it the place where
		// the storage space and query executor fields get filled.
		this.sessionContext = sessionContext;
		javax.naming.Context ic  = null;
        try {
            ic = new InitialContext();                
            // Created once per bean instance and then shared by all later calls through
            // getStorageSpace.
            storageSpace = StorageFactory.createStorageSpaceLocal();
            // Used by executeUpdate, executeQuery4XPath and executeQuery; the namespace and save
            // methods do not touch it.
            queryExecutor = DaoFactory.createQueryExecutorLocal();
        }
        catch (NamingException ne) {
           // A NamingException raised in the try block is logged as fatal and rethrown as an
           // EJBException, so bean setup fails and both fields stay unset.
           Logger.fatal(Logger.LOG_RANGE_ENGINE, "Node.setSessionContext() : fails to make a new InitialContext object.", ne);
           throw new EJBException("Node.setSessionContext() : fails to make a new InitialContext object.", ne);
        }
	}
	
	/**
	 * @ejb:create-method
	 */
	public void ejbCreate() throws CreateException {
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	public void ejbRemove() {
	}
	
	/**
	 * Filled in setSessionContext; until then it is null.
	 */
	private LocalStorageSpace storageSpace = null;
	/**
	 * Filled in setSessionContext alongside storageSpace and null before that.
	 */
	private QueryExecutorLocal queryExecutor = null;


	
	/**
	 * @ejb:interface-method
	*/
	public String getName(Context context) {
		// Builds the name from the context id alone; for example an id of 42 gives
		// "edv:RemoteStorageSpace_42".
		return new StringBuilder().append("edv:RemoteStorageSpace_").append(context.getId()).toString();
	}
	
	/**
	 * @ejb:interface-method
	*/
	public NodeInfo getRootNode(Context context) throws ItemNotFoundException, RepositoryException {
		// From here on, each tree method passes its context and ids straight to the storage space
		// and returns its answer or exception unchanged, so lookup rules, missing-item handling
		// and index ranges are all decided there.
		return getStorageSpace(context).getRootNode(context);
	}

	/**
	 * @ejb:interface-method
	*/
	public boolean hasNode(Context context, String nodeId) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).hasNode(context, nodeId);
	}

	/**
	 * @ejb:interface-method
	*/
	public boolean hasChildNode(Context context, String nodeId) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).hasChildNode(context, nodeId);
	}

	/**
	 * @ejb:interface-method
	*/
	public long getChildNodesLength(Context context, String parentId) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).getChildNodesLength(context, parentId);
	}

	/**
	 * @ejb:interface-method
	*/
	public long getChildNodesLength(Context context, String parentId, String qname) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).getChildNodesLength(context, parentId, qname);
	}

	/**
	 * @ejb:interface-method
	*/
	public NodeInfo getNode(Context context, String nodeId) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).getNode(context, nodeId);
	}

	/**
	 * @ejb:interface-method
	*/
	public NodeInfo getParentNode(Context context, String nodeId) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).getParentNode(context, nodeId);
	}

	/**
	 * @ejb:interface-method
	*/
	public boolean hasNode(Context context, String parentNodeId, String qname) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).hasNode(context, parentNodeId, qname);
	}

	/**
	 * @ejb:interface-method
	*/
	public NodeInfo getChildNode(Context context, String parentNodeId, String qname) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).getChildNode(context, parentNodeId, qname);
	}

	/**
	 * @ejb:interface-method
	*/
	public NodeInfo getChildNode(Context context, String parentNodeId, long index) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).getChildNode(context, parentNodeId, index);
	}
	
	/**
	 * @ejb:interface-method
	*/
	public NodeInfo getChildNode(Context context, String parentNodeId, String qname, long index) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).getChildNode(context, parentNodeId, qname, index);
	}

	/**
	 * @ejb:interface-method
	*/
	public NodeInfo[] getChildNodes(Context context, String parentNodeId) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).getChildNodes(context, parentNodeId);
	}

	/**
	 * @ejb:interface-method
	*/
	public NodeInfo[] getChildNodes(Context context, String parentNodeId, String qname) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).getChildNodes(context, parentNodeId, qname);
	}

	/**
	 * @ejb:interface-method
	*/
	public NodeInfo getFirstChildNode(Context context, String parentNodeId) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).getFirstChildNode(context, parentNodeId);
	}

	/**
	 * @ejb:interface-method
	*/
	public NodeInfo getLastChildNode(Context context, String parentNodeId) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).getLastChildNode(context, parentNodeId);
	}

	/**
	 * @ejb:interface-method
	*/
	public NodeInfo getNextNode(Context context, String nodeId) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).getNextNode(context, nodeId);
	}

	/**
	 * @ejb:interface-method
	*/
	public NodeInfo getPrevNode(Context context, String nodeId) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).getPrevNode(context, nodeId);
	}

	/**
	 * @ejb:interface-method
	*/
	public PropertyInfo getProperty(Context context, String propertyId) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).getProperty(context, propertyId);
	}

	/**
	 * @ejb:interface-method
	*/
	public boolean hasProperty(Context context, String nodeId) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).hasProperty(context, nodeId);
	}
	
	/**
	 * @ejb:interface-method
	*/
	public boolean hasProperty(Context context, String nodeId, String qname) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).hasProperty(context, nodeId, qname);
	}

	/**
	 * @ejb:interface-method
	*/
	public long getChildPropertiesLength(Context context, String parentId) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).getChildPropertiesLength(context, parentId);
	}

	/**
	 * @ejb:interface-method
	*/
	public long getChildPropertiesLength(Context context, String parentId, String qname) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).getChildPropertiesLength(context, parentId, qname);
	}

	/**
	 * @ejb:interface-method
	*/
	public PropertyInfo getChildProperty(Context context, String parentId, String qname) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).getChildProperty(context, parentId, qname);
	}

	/**
	 * @ejb:interface-method
	*/
	public PropertyInfo getChildProperty(Context context, String parentId, long index) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).getChildProperty(context, parentId, index);
	}

	/**
	 * @ejb:interface-method
	*/
	public PropertyInfo getChildProperty(Context context, String parentId, String qname, long index) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).getChildProperty(context, parentId, qname, index);
	}

	/**
	 * @ejb:interface-method
	*/
	public PropertyInfo[] getChildProperties(Context context, String parentId) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).getChildProperties(context, parentId);
	}

	/**
	 * @ejb:interface-method
	*/
	public PropertyInfo[] getChildProperties(Context context, String parentId, String qname) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).getChildProperties(context, parentId, qname);
	}

	/**
	 * @ejb:interface-method
	*/
	public PropertyInfo getFirstChildProperty(Context context, String parentId) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).getFirstChildProperty(context, parentId);
	}

	/**
	 * @ejb:interface-method
	*/
	public PropertyInfo getLastChildProperty(Context context, String parentId) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).getLastChildProperty(context, parentId);
	}
	
	/**
	 * @ejb:interface-method
	*/
	public PropertyInfo getNextProperty(Context context, String propertyId) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).getNextProperty(context, propertyId);
	}

	/**
	 * @ejb:interface-method
	*/
	public PropertyInfo getPrevProperty(Context context, String propertyId) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).getPrevProperty(context, propertyId);
	}

	/**
	 * @ejb:interface-method
	*/
	public NodeInfo addChildNode(Context context, String parentId, String nodeId, String qname) throws ItemNotFoundException, RepositoryException {
		// The write methods likewise hand back whatever NodeInfo or PropertyInfo the storage space
		// returns; this bean caches nothing, so a later read goes to the storage space again.
		return getStorageSpace(context).addChildNode(context, parentId, nodeId, qname);
	}

	/**
	 * @ejb:interface-method
	*/
	public NodeInfo moveNode(Context context, String parentId, String nodeId) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).moveNode(context, parentId, nodeId);
	}

	/**
	 * @ejb:interface-method
	*/
	public NodeInfo deleteNode(Context context, String nodeId) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).deleteNode(context, nodeId);
	}

	/**
	 * @ejb:interface-method
	*/
	public PropertyInfo addChildProperty(Context context, String parentId, String propertyId, String qname, String value, int type) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).addChildProperty(context, parentId, propertyId, qname, value, type);
	}

	/**
	 * @ejb:interface-method
	*/
	public PropertyInfo setPropertyValue(Context context, String propertyId, String value, int type) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).setPropertyValue(context, propertyId, value, type);
	}
	
	/**
	 * @ejb:interface-method
	*/
	public PropertyInfo moveProperty(Context context, String parentId, String propertyId) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).moveProperty(context, parentId, propertyId);
	}
	
	/**
	 * @ejb:interface-method
	*/
	public PropertyInfo deleteProperty(Context context, String propertyId) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).deleteProperty(context, propertyId);
	}

	/**
	 * @ejb:interface-method
	*/
	public long getNodeIndexof(Context context, String nodeId) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).getNodeIndexof(context, nodeId);
	}

	/**
	 * @ejb:interface-method
	*/
	public long getPropertyIndexof(Context context, String propertyId) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).getPropertyIndexof(context, propertyId);
	}
	
	/**
	 * @ejb:interface-method
	*/
	public void executeUpdate(Context context, String query) throws RepositoryException {
		// The query string goes to the executor unchanged; the context is not passed on.
		queryExecutor.executeUpdate(query);
	}
	
	/**
	 * @ejb:interface-method
	*/
	public ItemInfo[] executeQuery4XPath(Context context, String query) throws RepositoryException, ItemNotFoundException {
		// The executor returns only item UUIDs, which are then turned into info objects one by one
		// below.
		String[] uuids = queryExecutor.executeQuery4XPath(query);

		ArrayList result = new ArrayList();
		for (int i=0; i< uuids.length; i++) {
			// Each UUID is tried as a node first and only then as a property, so a UUID that
			// resolves to a node never reaches the property lookup.
			ItemInfo itemInfo = getNode(context, uuids[i]);
			if (itemInfo == null) {
				itemInfo = getProperty(context, uuids[i]);
			}
			// A UUID that resolves to neither is dropped. For example, UUIDs a, b and c, where a
			// is a node, b matches nothing and c is a property, give the array [node a, property
			// c], keeping query order.
			if (itemInfo != null) {
				result.add(itemInfo);
			}
		}
		
		// An empty UUID array yields an empty ItemInfo array, not null.
		return (ItemInfo[])result.toArray(new ItemInfo[0]);		
	}	
	
	/**
	 * @ejb:interface-method
	*/
	public RowInfo[] executeQuery(Context cotext, String query, String[] propertyNames, String[] columnNames, int[] propertyTypes) throws RepositoryException {
		// Rows are built entirely by the query executor from the three parallel arrays; cotext is
		// not passed on.
		return queryExecutor.executeQuery(query, propertyNames, columnNames, propertyTypes);
	}
	


	/**
	 * @ejb:interface-method
	*/
	public void registerNamespace(Context cotext, String prefix, String url) throws RepositoryException {
		// A new namespace DAO is made per call, so the namespace methods share no state through
		// the bean.
		NamespaceLocal namespaceLocal = DaoFactory.createNamespaceLocal();
        
        // An empty prefix is stored as "default_prefix", and getPrefixes and getPrefix map it back
        // to "". The prefix must not be null, since equals is called on it.
        if (prefix.equals("")) {
        	prefix = "default_prefix";
        }
        
        // The check is by workspace and prefix only, so one workspace holds at most one record per
        // prefix through this method.
        boolean hasPrefix = namespaceLocal.exists(cotext.getWorkspaceId(), prefix);
        NamespaceOR namespace = null;
        // When the prefix already exists, the stored record is loaded and stored again, so the url
        // argument is used only when a new record is created.
        if (hasPrefix) {
        	namespace = namespaceLocal.findByWID_PRFIX(cotext.getWorkspaceId(), prefix);
        }
        else {
        	namespace = new NamespaceOR(UUIDGen.newUUID(), cotext.getWorkspaceId(), prefix, url);
        }
        // Both branches end here, so a new record and an existing one go through the same store
        // call.
        namespaceLocal.store(namespace);
	}

	/**
	 * @ejb:interface-method
	*/
	public void unRegisterNamespace(Context cotext) throws RepositoryException {
		NamespaceLocal namespaceLocal = DaoFactory.createNamespaceLocal();

		// Gets every namespace record of the caller's workspace.
		ArrayList result = namespaceLocal.findByWID(cotext.getWorkspaceId());

		// All of them are removed in one delete call; an empty workspace passes an empty list.
		namespaceLocal.delete(result);
	}	

	/**
	 * @ejb:interface-method
	*/
	public void unRegisterNamespace(Context cotext, String prefix) throws RepositoryException {
		NamespaceLocal namespaceLocal = DaoFactory.createNamespaceLocal();
		
		// Same empty-prefix mapping as in registerNamespace, so an empty prefix removes the record
		// stored as "default_prefix".
		if (prefix.equals("")) {
			prefix = "default_prefix";
        }
		
		NamespaceOR namespace = namespaceLocal.findByWID_PRFIX(cotext.getWorkspaceId(), prefix);
		
		// Removing a prefix that is not registered is a silent no-op, not an error.
		if (namespace == null) {
			return;
		}
		
		namespaceLocal.delete(namespace);
	}
	
	/**
	 * @ejb:interface-method
	*/
	public String[] getPrefixes(Context cotext) throws RepositoryException {		
		NamespaceLocal namespaceLocal = DaoFactory.createNamespaceLocal();
		
		ArrayList result = namespaceLocal.findByWID(cotext.getWorkspaceId());

		// The array has one slot per workspace record, so a workspace with no namespaces gives an
		// empty array.
		String[] prefixes = new String[result.size()]; 
		
		for (int i=0; i< result.size(); i++) {
			prefixes[i] = (String) ((NamespaceOR) result.get(i)).getPrefix();
			// Reverses the mapping in registerNamespace, so callers never see the placeholder
			// "default_prefix".
			if (prefixes[i].equals("default_prefix")) {
				prefixes[i] = "";
			}
		}
		
		return prefixes;		
	}

	/**
	 * @ejb:interface-method
	*/
	public String[] getURIs(Context cotext) throws RepositoryException {
		NamespaceLocal namespaceLocal = DaoFactory.createNamespaceLocal();
		
		// Reads the same per-workspace records as getPrefixes, but returns their urls as stored,
		// with no prefix mapping.
		ArrayList result = namespaceLocal.findByWID(cotext.getWorkspaceId());
		
		String[] uris = new String[result.size()]; 
		
		for (int i=0; i< result.size(); i++) {
			uris[i] = (String) ((NamespaceOR) result.get(i)).getUrl();
		}
		
		return uris;		
	}
	
	/**
	 * @ejb:interface-method
	*/
	public String getURI(Context cotext, String prefix) throws RepositoryException {
		NamespaceLocal namespaceLocal = DaoFactory.createNamespaceLocal();
		
		// Same empty-prefix mapping as in registerNamespace, so getURI with "" finds the url
		// stored under "default_prefix".
		if (prefix.equals("")) {
			prefix = "default_prefix";
        }
		
		NamespaceOR namespace = namespaceLocal.findByWID_PRFIX(cotext.getWorkspaceId(), prefix);
		
		// An unknown prefix returns null rather than throwing.
		if (namespace == null) {
			return null;
		}
		
		return namespace.getUrl();
	}

	/**
	 * @ejb:interface-method
	*/
	public String getPrefix(Context cotext, String url) throws RepositoryException {
		NamespaceLocal namespaceLocal = DaoFactory.createNamespaceLocal();
		
		// The lookup is by url within the caller's workspace; a url that is not registered gives
		// null.
		NamespaceOR namespace = namespaceLocal.findByWID_URL(cotext.getWorkspaceId(), url);
		
		if (namespace == null) {
			return null;
		}

		String prefix = (String) namespace.getPrefix();
		
		// Reverses the mapping made in registerNamespace, so the default namespace is reported
		// with an empty prefix.
		if (prefix.equals("default_prefix")) {
			prefix = "";
		}
		
		return prefix;
	}
	
	/**
	 * @ejb:interface-method
	*/
	public NodeInfo getFirstChildNode(Context context, String parentNodeId, String[] namepattern) throws ItemNotFoundException, RepositoryException {
		// The namepattern variants used in stepping through children are also passed unchanged to
		// the storage space.
		return getStorageSpace(context).getFirstChildNode(context, parentNodeId, namepattern);
	}	
	
	/**
	 * @ejb:interface-method
	*/
	public NodeInfo getNextNode(Context context, String nodeId, String[] namepattern) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).getNextNode(context, nodeId, namepattern);
	}	

	/**
	 * @ejb:interface-method
	*/
	public PropertyInfo getFirstChildProperty(Context context, String parentId, String[] namepattern) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).getFirstChildProperty(context, parentId, namepattern);
	}	

	/**
	 * @ejb:interface-method
	*/
	public PropertyInfo getNextProperty(Context context, String propertyId, String[] namepattern) throws ItemNotFoundException, RepositoryException {
		return getStorageSpace(context).getNextProperty(context, propertyId, namepattern);
	}	

	
	/**
	 * @ejb:interface-method
	 */	
	public void saveNode(Context context, String nodeId) throws ItemNotFoundException, RepositoryException  {
		// The save methods bypass getStorageSpace and fetch a session manager from StorageFactory
		// on every call, passing the full context to it.
		SessionManagerLocal sessionManagerLocal = StorageFactory.createSessionManagerLocal();
		sessionManagerLocal.saveNode(context, nodeId);
	}

	/**
	 * @ejb:interface-method
	 */	
	public void saveProperty(Context context, String nodeId) throws ItemNotFoundException, RepositoryException  {
		SessionManagerLocal sessionManagerLocal = StorageFactory.createSessionManagerLocal();
		sessionManagerLocal.saveProperty(context, nodeId);
	}	

	/**
	 * @ejb:interface-method
	 */	
	public void saveNode(Context context, String nodeId, boolean isDeep) throws ItemNotFoundException, RepositoryException {
		SessionManagerLocal sessionManagerLocal = StorageFactory.createSessionManagerLocal();
		sessionManagerLocal.saveNode(context, nodeId, isDeep);
	}
	
	/**
	 * @ejb:interface-method
	 */	
	public NodeInfo[] getTransientNodeInfo(Context context, String parentId) throws RepositoryException {
		// Returns the session manager's array as is; this bean neither filters nor copies it.
		SessionManagerLocal sessionManagerLocal = StorageFactory.createSessionManagerLocal();
		return sessionManagerLocal.getTransientNodeInfo(context, parentId);
	}	

	/**
	 * @ejb:interface-method
	 */	
	public void saveSession(Context context) throws ItemNotFoundException, RepositoryException {
		SessionManagerLocal sessionManagerLocal = StorageFactory.createSessionManagerLocal();
		sessionManagerLocal.saveSession(context);
	}
	
	/**
	 * @ejb:interface-method
	 */	
	public NodeInfo[] getTransientNodeInfo(Context context) throws RepositoryException {
		SessionManagerLocal sessionManagerLocal = StorageFactory.createSessionManagerLocal();
		return sessionManagerLocal.getTransientNodeInfo(context);
	}	
		
	/**
	 * @ejb:interface-method
	 */	
	public boolean prepare(Context context) throws RepositoryException {
		// Transaction calls also fetch a fresh transaction manager each time, and their boolean
		// results and exceptions go straight back to the caller.
		TransactionManagerLocal transactionManagerLocal = StorageFactory.createTransactionManagerLocal();
		return transactionManagerLocal.prepare(context);
	}	
	
	/**
	 * @ejb:interface-method
	 */	
	public boolean commit(Context context) throws RepositoryException {
		TransactionManagerLocal transactionManagerLocal = StorageFactory.createTransactionManagerLocal();
		return transactionManagerLocal.commit(context);
	}	

	/**
	 * @ejb:interface-method
	 */	
	public boolean rollback(Context context) throws RepositoryException {
		TransactionManagerLocal transactionManagerLocal = StorageFactory.createTransactionManagerLocal();
		return transactionManagerLocal.rollback(context);
	}	
	
	/**
	 * @ejb:interface-method
	 */	
	public boolean forget(Context context) throws RepositoryException {
		TransactionManagerLocal transactionManagerLocal = StorageFactory.createTransactionManagerLocal();
		return transactionManagerLocal.forget(context);
	}

}
