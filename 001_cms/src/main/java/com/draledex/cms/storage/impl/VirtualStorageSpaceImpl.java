/*
 * Maps the storage interfaces of one context onto the local storage beans, passing the context
 * given at construction together with the ids taken from the infos. The StorageSpaceLocal object
 * is created on first use and kept. Session and transaction calls get a new local object from
 * StorageFactory on each call. Nodes returned by reads have their primary and mixin types filled
 * in before they are handed out, while writes, counts and property reads return the bean's results
 * as they are.
 */
package com.draledex.cms.storage.impl;

import com.draledex.cms.ItemNotFoundException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.Context;
import com.draledex.cms.info.ItemInfo;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.PropertyInfo;
import com.draledex.cms.info.ReferenceInfo;
import com.draledex.cms.info.RowInfo;
import com.draledex.cms.info.cache.CachedNodeInfo;
import com.draledex.cms.info.node.WorkspaceInfoLoader;
import com.draledex.cms.info.nodetype.NodeDefInfoLoader;
import com.draledex.cms.info.nodetype.NodeTypeInfoLoader;
import com.draledex.cms.info.nodetype.PropertyDefInfoLoader;
import com.draledex.cms.storage.InfoLoader;
import com.draledex.cms.storage.InfoLoaderService;
import com.draledex.cms.storage.StorageSpace;
import com.draledex.cms.storage.StorageSpaceProvider;
import com.draledex.cms.storage.VirtualStorageSpace;

import java.util.HashMap;

/**
 * The storage of one caller context over the storage beans: item operations go to the local
 * storage space, saves to the session manager, transaction steps to the transaction manager.
 * There is one database storage, so it is also the storage space of every storage name, and it
 * serves the info loaders.
 */
public class VirtualStorageSpaceImpl implements VirtualStorageSpace, StorageSpace, StorageSpaceProvider, InfoLoaderService {
	private Context context;
	/**
	 * Created lazily by local() and never reset, so this instance keeps reusing one bean object.
	 */
	private StorageSpaceLocal storageSpace;
	/**
	 * Built on the first getInfoLoader call and keyed by node type name.
	 */
	private HashMap loaders;

	public VirtualStorageSpaceImpl(Context context) {
		this.context = context;
	}

	/**
	 * Every item operation goes through here, so the StorageSpaceLocal bean is only looked up when
	 * first needed.
	 */
	private StorageSpaceLocal local() {
		if (storageSpace == null) {
			storageSpace = StorageFactory.createStorageSpaceLocal();
		}
		return storageSpace;
	}

	/**
	 * Storage rows carry no node type, so it is read from the node's edv:primaryType and
	 * edv:mixinTypes properties.
	 */
	private NodeInfo type(NodeInfo node) throws RepositoryException {
		// Returns at once for null, for a node whose primary type is already set, and for a
		// CachedNodeInfo. Only other nodes cost a getChildProperties call.
		if (node == null || node.getPrimaryType() != null || node instanceof CachedNodeInfo) {
			return node;
		}
		PropertyInfo[] properties = local().getChildProperties(context, node.getId());
		// When a name appears more than once, the last property wins. A node with neither property
		// keeps a null primary type, so the next type call queries it again.
		for (int i = 0; i < properties.length; i++) {
			if (properties[i].getName().equals("edv:primaryType")) {
				node.setPrimaryType(properties[i].getValueInfo().getValue());
			} else if (properties[i].getName().equals("edv:mixinTypes")) {
				node.setMixinNodeTypes(properties[i].getValueInfo().getValue());
			}
		}
		return node;
	}

	/**
	 * Types each node in place and returns the same array. A null element passes through, because
	 * type(NodeInfo) returns null unchanged.
	 */
	private NodeInfo[] type(NodeInfo[] nodes) throws RepositoryException {
		for (int i = 0; i < nodes.length; i++) {
			type(nodes[i]);
		}
		return nodes;
	}

	private ItemInfo type(ItemInfo item) throws RepositoryException {
		// Properties pass through unchanged; only NodeInfo items are typed.
		return (item instanceof NodeInfo) ? type((NodeInfo) item) : item;
	}

	// StorageSpace, StorageSpaceProvider, InfoLoaderService

	public StorageSpace getStorageSpace(String storageName) {
		// Ignores storageName: every name maps to this one instance.
		return this;
	}

	public StorageSpaceProvider getStorageSpaceProvider() {
		return this;
	}

	/**
	 * Only nodeType selects the loader; javaType plays no part in the lookup.
	 */
	public InfoLoader getInfoLoader(String nodeType, Class javaType) throws RepositoryException {
		if (loaders == null) {
			// The four loaders are created together once and all use this instance as their
			// storage service.
			loaders = new HashMap();
			loaders.put("nt:nodeType", new NodeTypeInfoLoader(this, "nt:nodeType"));
			loaders.put("nt:childNodeDef", new NodeDefInfoLoader(this, "nt:childNodeDef"));
			loaders.put("nt:propertyDef", new PropertyDefInfoLoader(this, "nt:propertyDef"));
			loaders.put("nt:workspace", new WorkspaceInfoLoader(this, "nt:workspace"));
		}
		InfoLoader loader = (InfoLoader) loaders.get(nodeType);
		if (loader == null) {
			// Any other node type, null included, gives RepositoryException.
			throw new RepositoryException("There is no info loader for " + nodeType);
		}
		return loader;
	}

	public NodeInfo getNode(String id) throws RepositoryException {
		return type(local().getNode(context, id));
	}

	public NodeInfo[] getChildNodes(String id) throws RepositoryException {
		return type(local().getChildNodes(context, id));
	}

	public NodeInfo[] getChildNodes(String id, String qname) throws RepositoryException {
		return type(local().getChildNodes(context, id, qname));
	}

	public PropertyInfo[] getChildProperties(String id) throws RepositoryException {
		return local().getChildProperties(context, id);
	}

	public PropertyInfo getChildProperty(String nodeId, String qname) throws RepositoryException {
		return local().getChildProperty(context, nodeId, qname);
	}

	public NodeInfo addChildNode(String parentId, String nodeId, String qname) throws RepositoryException {
		return local().addChildNode(context, parentId, nodeId, qname);
	}

	public PropertyInfo addChildProperty(String parentId, String propertyId, String qname, String value, int type)
			throws RepositoryException {
		return local().addChildProperty(context, parentId, propertyId, qname, value, type);
	}

	public PropertyInfo setPropertyValue(String propertyId, String value, int type) throws RepositoryException {
		return local().setPropertyValue(context, propertyId, value, type);
	}

	public NodeInfo deleteNode(String id) throws RepositoryException {
		return local().deleteNode(context, id);
	}

	// VirtualStorageSpace

	public NodeInfo getNodeByUUID(String uuid) throws RepositoryException {
		// getNode yields null for an unknown id; this variant turns that into
		// ItemNotFoundException.
		NodeInfo node = getNode(uuid);
		if (node == null) {
			throw new ItemNotFoundException("There is not a node [ID: " + uuid + "]");
		}
		return node;
	}

	public String getNodePathByUUID(String uuid) throws RepositoryException {
		return local().getNodePath(context, uuid);
	}

	public NodeInfo getNodeByReference(ReferenceInfo reference) throws RepositoryException {
		return getNodeByUUID(reference.getReferenceId());
	}

	public NodeInfo getChildNode(NodeInfo parent, String qname) throws RepositoryException {
		return type(local().getChildNode(context, parent.getId(), qname));
	}

	public NodeInfo[] getChildNodes(NodeInfo parent) throws RepositoryException {
		return getChildNodes(parent.getId());
	}

	public NodeInfo[] getChildNodes(NodeInfo parent, String qname) throws RepositoryException {
		return getChildNodes(parent.getId(), qname);
	}

	public boolean hasNode(NodeInfo parent, String qname) throws RepositoryException {
		return local().hasNode(context, parent.getId(), qname);
	}

	public boolean hasChildNode(NodeInfo node) throws RepositoryException {
		return local().hasChildNode(context, node.getId());
	}

	public NodeInfo getParentNode(ItemInfo item) throws RepositoryException {
		return type(local().getParentNode(context, item.getId()));
	}

	public NodeInfo getFirstChildNode(NodeInfo parent) throws RepositoryException {
		return type(local().getFirstChildNode(context, parent.getId()));
	}

	public NodeInfo getLastChildNode(NodeInfo parent) throws RepositoryException {
		return type(local().getLastChildNode(context, parent.getId()));
	}

	public NodeInfo getNextNode(NodeInfo node) throws RepositoryException {
		return type(local().getNextNode(context, node.getId()));
	}

	public NodeInfo getPrevNode(NodeInfo node) throws RepositoryException {
		return type(local().getPrevNode(context, node.getId()));
	}

	public long getNodeIndexof(NodeInfo node) throws RepositoryException {
		return local().getNodeIndexof(context, node.getId());
	}

	public long getChildNodesLength(NodeInfo parent) throws RepositoryException {
		return local().getChildNodesLength(context, parent.getId());
	}

	public long getChildPropertiesLength(NodeInfo parent) throws RepositoryException {
		return local().getChildPropertiesLength(context, parent.getId());
	}

	public long getChildLength(NodeInfo parent) throws RepositoryException {
		// Makes two separate bean calls and adds the child node count to the child property count.
		return getChildNodesLength(parent) + getChildPropertiesLength(parent);
	}

	public ItemInfo getFirstChild(NodeInfo parent) throws RepositoryException {
		// Child nodes come before properties, so the first child is the first child node, or the
		// first property when there are no child nodes.
		ItemInfo first = getFirstChildNode(parent);
		return (first != null) ? first : getFirstChildProperty(parent);
	}

	public ItemInfo getLastChild(NodeInfo parent) throws RepositoryException {
		// The mirror of getFirstChild: properties come last, so the last property is taken, and
		// the last child node only when there are no properties.
		ItemInfo last = getLastChildProperty(parent);
		return (last != null) ? last : getLastChildNode(parent);
	}

	public ItemInfo getNextSibling(ItemInfo item) throws RepositoryException {
		// A property's next sibling can only be the next property. After the last child node comes
		// the parent's first property, so walking siblings visits nodes and then properties.
		if (!item.isNode()) {
			return getNextProperty((PropertyInfo) item);
		}
		ItemInfo next = getNextNode((NodeInfo) item);
		return (next != null) ? next : local().getFirstChildProperty(context, item.getParentId());
	}

	public ItemInfo getPreviousSibling(ItemInfo item) throws RepositoryException {
		// A node's previous sibling can only be the previous node. For the first property, the
		// previous sibling is the parent's last child node, which is typed before it is returned.
		if (item.isNode()) {
			return getPrevNode((NodeInfo) item);
		}
		ItemInfo previous = local().getPrevProperty(context, item.getId());
		return (previous != null) ? previous : type(local().getLastChildNode(context, item.getParentId()));
	}

	public PropertyInfo getChildProperty(NodeInfo parent, String qname) throws RepositoryException {
		return getChildProperty(parent.getId(), qname);
	}

	public PropertyInfo[] getChildProperties(NodeInfo parent) throws RepositoryException {
		return getChildProperties(parent.getId());
	}

	public boolean hasProperty(NodeInfo parent, String qname) throws RepositoryException {
		return local().hasProperty(context, parent.getId(), qname);
	}

	public PropertyInfo getFirstChildProperty(NodeInfo parent) throws RepositoryException {
		return local().getFirstChildProperty(context, parent.getId());
	}

	public PropertyInfo getLastChildProperty(NodeInfo parent) throws RepositoryException {
		return local().getLastChildProperty(context, parent.getId());
	}

	public PropertyInfo getNextProperty(PropertyInfo property) throws RepositoryException {
		return local().getNextProperty(context, property.getId());
	}

	public NodeInfo addChildNode(NodeInfo parent, String id, String qname) throws RepositoryException {
		return addChildNode(parent.getId(), id, qname);
	}

	public PropertyInfo addChildProperty(NodeInfo parent, String id, String qname, String value, int type)
			throws RepositoryException {
		return addChildProperty(parent.getId(), id, qname, value, type);
	}

	public PropertyInfo setPropertyValue(PropertyInfo property, String value, int type) throws RepositoryException {
		return setPropertyValue(property.getId(), value, type);
	}

	public PropertyInfo deleteProperty(PropertyInfo property) throws RepositoryException {
		return local().deleteProperty(context, property.getId());
	}

	/**
	 * The storage deletes one node; a deep delete removes the child nodes first.
	 */
	public NodeInfo deleteNode(NodeInfo node, boolean isDeep) throws RepositoryException {
		// Deletes depth-first, children before their parent. For example, A with child B with
		// child C deletes C, then B, then A. With isDeep false, only the one node's delete is
		// asked for.
		NodeInfo[] children = isDeep ? getChildNodes(node.getId()) : new NodeInfo[0];
		for (int i = 0; i < children.length; i++) {
			deleteNode(children[i], true);
		}
		return deleteNode(node.getId());
	}

	public NodeInfo moveNode(NodeInfo destParent, NodeInfo node) throws RepositoryException {
		return local().moveNode(context, destParent.getId(), node.getId());
	}

	public void saveSession() throws RepositoryException {
		// Each session call creates its own session manager local object.
		StorageFactory.createSessionManagerLocal().saveSession(context);
	}

	public void saveNode(NodeInfo node) throws RepositoryException {
		StorageFactory.createSessionManagerLocal().saveNode(context, node.getId(), true);
	}

	public NodeInfo[] getTransientNodeInfo(NodeInfo node) throws RepositoryException {
		return StorageFactory.createSessionManagerLocal().getTransientNodeInfo(context, node.getId());
	}

	public boolean prepare() throws RepositoryException {
		// Each transaction step gets a new transaction manager object from StorageFactory and
		// passes the same context.
		return StorageFactory.createTransactionManagerLocal().prepare(context);
	}

	public boolean commit() throws RepositoryException {
		return StorageFactory.createTransactionManagerLocal().commit(context);
	}

	public boolean rollback() throws RepositoryException {
		return StorageFactory.createTransactionManagerLocal().rollback(context);
	}

	public String getURI(String prefix) throws RepositoryException {
		return local().getURI(context, prefix);
	}

	public String getPrefix(String uri) throws RepositoryException {
		return local().getPrefix(context, uri);
	}

	public void registerNamespace(String prefix, String uri) throws RepositoryException {
		local().registerNamespace(context, prefix, uri);
	}

	public String[] getPrefixes() throws RepositoryException {
		return local().getPrefixes(context);
	}

	public String[] getURIs() throws RepositoryException {
		return local().getURIs(context);
	}

	public ItemInfo load(ItemInfo item, String nodeType, Class javaType) throws RepositoryException {
		// The loader is chosen by nodeType; the item's storage name and id are only passed on to
		// it.
		return getInfoLoader(nodeType, javaType).load(item.getStorageName(), item.getId(), nodeType, javaType);
	}

	public ItemInfo save(ItemInfo info, String nodeType, NodeInfo parent) throws RepositoryException {
		// The loader is chosen by nodeType; the info's class only fills the javaType argument.
		return getInfoLoader(nodeType, info.getClass()).save(info, nodeType, parent);
	}

	public ItemInfo build(CachedNodeInfo cached, String nodeType, Class javaType) throws RepositoryException {
		return getInfoLoader(nodeType, javaType).build(cached, nodeType, javaType);
	}

	public NodeInfo getCachedNode(String nodeId) throws RepositoryException {
		return local().getCachedNode(context, nodeId);
	}

	public ItemInfo[] executeQuery4XPath(String query) throws RepositoryException {
		// XPath results are typed in place, node items only. Rows from executeQuery are returned
		// as the bean builds them.
		ItemInfo[] items = local().executeQuery4XPath(context, query);
		for (int i = 0; i < items.length; i++) {
			type(items[i]);
		}
		return items;
	}

	public RowInfo[] executeQuery(String query, String[] propertyNames, String[] columnNames, int[] propertyTypes)
			throws RepositoryException {
		return local().executeQuery(context, query, propertyNames, columnNames, propertyTypes);
	}

	public void executeUpdate(String query) throws RepositoryException {
		local().executeUpdate(context, query);
	}
}
