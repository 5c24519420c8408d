/*
 * Stores and reads repository nodes and properties through one DAO per table, computing the
 * visibility keys from the context on every call and handing them to the matching finder. Reads
 * turn the rows found into NodeInfo or PropertyInfo. Writes first resolve their target with node()
 * or property(), which throw ItemNotFoundException. They then use owned() and direct() to choose
 * between changing the row, creating a shadow row with newRow() while hiding the committed one
 * with hide(), or deleting at once through the delete-tree routines. Qualified names are split by
 * name(), whose URL lookup, like every namespace and query call, runs on a
 * RemoteStorageSpaceImplBean created on first use. Every DAO field is set in setSessionContext, so
 * the container's call to it must come before any business method.
 */
package com.draledex.cms.storage.impl;

import com.draledex.cms.ItemNotFoundException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.Context;
import com.draledex.cms.info.InfoUtil;
import com.draledex.cms.info.ItemInfo;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.PropertyInfo;
import com.draledex.cms.info.RowInfo;
import com.draledex.cms.info.SimpleValueInfo;
import com.draledex.cms.info.ValueInfo;
import com.draledex.cms.info.cache.CachedNodeInfo;
import com.draledex.cms.storage.LocalStorageSpace;
import com.draledex.cms.storage.impl.dao.DaoFactory;
import com.draledex.cms.storage.impl.dao.ItemOR;
import com.draledex.cms.storage.impl.dao.NodeFlagLocal;
import com.draledex.cms.storage.impl.dao.NodeFlagOR;
import com.draledex.cms.storage.impl.dao.NodeLocal;
import com.draledex.cms.storage.impl.dao.NodeOR;
import com.draledex.cms.storage.impl.dao.PropertyFlagLocal;
import com.draledex.cms.storage.impl.dao.PropertyFlagOR;
import com.draledex.cms.storage.impl.dao.PropertyLocal;
import com.draledex.cms.storage.impl.dao.PropertyOR;
import com.draledex.cms.storage.impl.dao.PropertyValueSetLocal;
import com.draledex.cms.storage.impl.dao.PropertyValueSetOR;
import com.draledex.cms.storage.impl.dao.SessionFlagLocal;
import com.draledex.cms.storage.impl.dao.SessionFlagOR;
import com.draledex.cms.storage.impl.dao.ValueLocal;
import com.draledex.cms.storage.impl.dao.ValueOR;

import java.util.ArrayList;
import java.util.Arrays;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stateless bean behind StorageSpaceLocal: node and property storage through the DAO beans.
 * Rows are read with the caller's suid/tuid. A write is made in the session when the context is in
 * one (state 11/12/13/14, NODE_FLAG/PROPERTY_FLAG hiding committed rows, SESSION_FLAG entries; see
 * SessionManagerBean), else in the transaction (31/32/33/34; see TransactionManagerBean), else
 * directly. Rows this session or transaction made are changed in place, committed ones are copied.
 */
public class StorageSpaceBean implements SessionBean, LocalStorageSpace {

	/**
	 * Z is the "none" marker in three roles: the suid outside a session, the tuid outside a
	 * transaction, and the puid of a top-level node, which getRootNode, getParentNode, parent()
	 * and getNodePath test for.
	 */
	private static final String Z = Constants.SYSTEM_FLAG_NONE;

	/**
	 * Kept only so remote() can hand it to the helper bean it creates.
	 */
	private SessionContext sessionContext;

	/**
	 * Stays null until the first namespace or query call, or the first qname lookup through
	 * name().
	 */
	private RemoteStorageSpaceImplBean remote = null;

	/**
	 * No method but setSessionContext assigns these handles, so each business method depends on
	 * that call having run on this instance.
	 */
	private NodeLocal node;
	private PropertyLocal property;
	private PropertyValueSetLocal propertyValueSet;
	private ValueLocal value;
	private NodeFlagLocal nodeFlag;
	private PropertyFlagLocal propertyFlag;
	private SessionFlagLocal sessionFlag;

	public void setSessionContext(SessionContext sessionContext) {
		this.sessionContext = sessionContext;
		node = DaoFactory.createNodeLocal();
		property = DaoFactory.createPropertyLocal();
		propertyValueSet = DaoFactory.createPropertyValueSetLocal();
		value = DaoFactory.createValueLocal();
		nodeFlag = DaoFactory.createNodeFlagLocal();
		propertyFlag = DaoFactory.createPropertyFlagLocal();
		sessionFlag = DaoFactory.createSessionFlagLocal();
	}

	public void ejbCreate() throws CreateException {
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	public void ejbRemove() {
	}

	/**
	 * The namespace and query methods are RemoteStorageSpaceImplBean's, run on an instance of it made
	 * on first use (its setSessionContext looks this bean's home up).
	 */
	private synchronized RemoteStorageSpaceImplBean remote() {
		// At most one helper per bean instance; the method is synchronized so two concurrent first
		// calls cannot create two helpers.
		if (remote == null) {
			remote = new RemoteStorageSpaceImplBean();
			remote.setSessionContext(sessionContext);
		}
		return remote;
	}

	private static String suid(Context context) {
		// Inside a session this is the session's own id; outside one it is Z, which is also what
		// newRow writes into suid then.
		return context.isInSession() ? context.getId() : Z;
	}

	private static String tuid(Context context) {
		// Uses the transaction's id, not the context's id, so a context that is only in a
		// transaction still gets a distinct key.
		return context.isInTransaction() ? context.getTransactionInfo().getId() : Z;
	}

	/** Neither in a session nor in a transaction: writes go straight to committed rows. */
	private static boolean direct(Context context) {
		return !context.isInSession() && !context.isInTransaction();
	}

	/** The row was made by this session (or, outside one, by this transaction). */
	private static boolean owned(Context context, String suid, String tuid) {
		// A session takes precedence: inside one, only the row's suid is compared, even when the
		// context is also in a transaction. Outside both, the result is false, so direct writes
		// are never treated as owned. Example: in session S, a row with suid S gives true and a
		// committed row with suid Z gives false.
		return context.isInSession() ? context.getId().equals(suid) : context.isInTransaction() && tuid(context).equals(tuid);
	}

	/** {url, prefix, local name}; url is null when the prefix is not registered in the workspace. */
	private String[] name(Context context, String qname) throws RepositoryException {
		// getURI goes through the remote helper; callers test element 0 for null to choose the
		// finder overload that matches by local name alone.
		String prefix = InfoUtil.getPrefix(qname);
		return new String[] { getURI(context, prefix), prefix, InfoUtil.getLocalName(qname) };
	}

	private NodeOR node(Context context, String nodeId) throws ItemNotFoundException {
		// Turns a missing or invisible node into ItemNotFoundException; writers and the
		// next/previous/index lookups use it to validate an id before they touch any other row.
		NodeOR o = node.findNode(suid(context), tuid(context), nodeId);
		if (o == null)
			throw new ItemNotFoundException("node " + nodeId + " not found");
		return o;
	}

	private PropertyOR property(Context context, String propertyId) throws ItemNotFoundException {
		PropertyOR o = property.findProperty(suid(context), tuid(context), propertyId);
		if (o == null)
			throw new ItemNotFoundException("property " + propertyId + " not found");
		return o;
	}

	private void parent(Context context, String parentNodeId) throws ItemNotFoundException {
		// Z means "no parent", so adding or moving a node to the top level skips the check; any
		// other id must resolve to a visible node, or the call throws before anything is written.
		if (!Z.equals(parentNodeId))
			node(context, parentNodeId);
	}

	private static NodeInfo info(NodeOR o) {
		// A finder that found nothing yields null rather than an exception, which the getChildNode
		// and getFirst/Last/Next/Prev lookups rely on to report "none".
		return o == null ? null : InfoUtil.createNodeInfo(o);
	}

	private static PropertyInfo info(PropertyValueSetOR o) {
		return InfoUtil.createPropertyInfo(o);
	}

	private static PropertyInfo info(PropertyOR o, ValueInfo valueInfo) {
		// The parent id is copied from the row's puid; the value is only set when one is given,
		// and deleteProperty and moveProperty pass null.
		PropertyInfo info = InfoUtil.createPropertyInfo(o);
		info.setParentId(o.getPuid());
		if (valueInfo != null)
			info.setValueInfo(valueInfo);
		return info;
	}

	private static NodeInfo[] nodeInfos(ArrayList list) {
		// Keeps the finder's order unchanged, unlike propertyInfos.
		NodeInfo[] result = new NodeInfo[list.size()];
		for (int i = 0; i < result.length; i++)
			result[i] = InfoUtil.createNodeInfo((NodeOR) list.get(i));
		return result;
	}

	/** In ID order, which first/next/previous follow; the property finders do not sort. */
	private static PropertyInfo[] propertyInfos(ArrayList list) {
		// IDs are numeric strings compared as longs, so "10" sorts after "9" rather than before
		// it; the sort reorders the caller's list in place.
		list.sort((a, b) -> Long.compare(Long.parseLong(((PropertyValueSetOR) a).getId()), Long.parseLong(((PropertyValueSetOR) b).getId())));
		PropertyInfo[] result = new PropertyInfo[list.size()];
		for (int i = 0; i < result.length; i++)
			result[i] = InfoUtil.createPropertyInfo((PropertyValueSetOR) list.get(i));
		return result;
	}

	/** Fills a new row in the write mode's state: (suid,sstate,Z,0), (Z,0,tuid,tstate) or (Z,0,Z,0). */
	private static <T extends ItemOR> T newRow(Context context, T o, String uuid, String puid, String[] name, int sstate, int tstate) {
		// Worked case: a context both in a session and in a transaction gets (suid, sstate, Z, 0),
		// so the transaction state is dropped. No ID is set here, which is why addChildProperty
		// and copy() read the row back after create.
		o.setUuid(uuid);
		o.setPuid(puid);
		o.setUrl(name[0]);
		o.setPrefix(name[1]);
		o.setName(name[2]);
		o.setSuid(suid(context));
		o.setSstate(context.isInSession() ? sstate : 0);
		o.setTuid(context.isInSession() ? Z : tuid(context));
		o.setTstate(context.isInSession() || direct(context) ? 0 : tstate);
		return o;
	}

	/** 1-based position of the row among its visible siblings of the same name, in ID order. */
	private static long index(ArrayList siblings, ItemOR o) {
		// Every sibling with a smaller numeric ID adds one; the row itself is in the list but not
		// counted. Example: sibling IDs 4, 7 and 9 with o's ID 7 give 1 + 1 = 2.
		long index = 1;
		for (int i = 0; i < siblings.size(); i++)
			if (Long.parseLong(((ItemOR) siblings.get(i)).getId()) < Long.parseLong(o.getId()))
				index++;
		return index;
	}

	/**
	 * Takes a committed row out of view: in a session by a flag row plus a SESSION_FLAG entry in
	 * sstate, in a transaction by marking it deleted (32).
	 */
	private void hide(Context context, NodeOR o, String puid, int sstate) {
		// In a session the committed row is not modified; the hiding lives only in the flag tables
		// under this session's id. Outside a session the row itself is claimed by this
		// transaction. For a copy-on-write move, puid is the new parent, and that is what the
		// session flag records.
		if (context.isInSession()) {
			nodeFlag.create(new NodeFlagOR(o.getId(), context.getId()));
			sessionFlag.store(new SessionFlagOR(context.getId(), o.getUuid(), puid, Constants.SESSION_FLAG_TYPE_NODE, sstate));
		} else {
			o.setTuid(tuid(context));
			o.setTstate(Constants.STATE_TRANSACTION_DELETE);
			node.update(o);
		}
	}

	/**
	 * Same two paths as the node overload, against the property and property-flag tables.
	 */
	private void hide(Context context, PropertyOR o, String puid, int sstate) {
		if (context.isInSession()) {
			propertyFlag.create(new PropertyFlagOR(o.getId(), context.getId()));
			sessionFlag.store(new SessionFlagOR(context.getId(), o.getUuid(), puid, Constants.SESSION_FLAG_TYPE_PROPERTY, sstate));
		} else {
			o.setTuid(tuid(context));
			o.setTstate(Constants.STATE_TRANSACTION_DELETE);
			property.update(o);
		}
	}

	/** Copy-on-write of a committed property under puid; returns the copy, read back for its ID. */
	private PropertyOR copy(Context context, PropertyOR o, String puid, int sstate, int tstate) {
		// The copy is created before the original is hidden. Callers must then attach value rows
		// to the returned row's ID, not to the original's.
		property.create(newRow(context, new PropertyOR(), o.getUuid(), puid, new String[] { o.getUrl(), o.getPrefix(), o.getName() }, sstate, tstate));
		hide(context, o, puid, sstate);
		return property.findProperty(suid(context), tuid(context), o.getUuid());
	}

	/**
	 * After an owned row is deleted: its SESSION_FLAG entry goes, or, for a copy of a committed row
	 * (13/14), becomes a deletion (12) of that row.
	 */
	private void unflag(Context context, String uuid, String puid, String type, int sstate) {
		// Outside a session nothing was recorded in SESSION_FLAG, so there is nothing to undo. An
		// insert entry is simply dropped. Any other state means the session's row stood in for a
		// committed one, so that committed row must now be reported as deleted.
		if (!context.isInSession())
			return;
		if (sstate == Constants.STATE_SESSION_INSERT)
			sessionFlag.delete(context.getId(), uuid);
		else
			sessionFlag.store(new SessionFlagOR(context.getId(), uuid, puid, type, Constants.STATE_SESSION_DELETE));
	}

	private void remove(Context context, PropertyOR o) {
		// The value row is keyed by the property row's ID, so it is deleted with the same o before
		// the session flag is adjusted from o's own sstate.
		property.delete(o);
		value.delete(o.getId());
		unflag(context, o.getUuid(), o.getPuid(), Constants.SESSION_FLAG_TYPE_PROPERTY, o.getSstate());
	}

	public String getName(Context cotext) {
		// The name depends only on the context id; for example, id "abc" gives
		// "edv:LocalStorageSpace_abc".
		return new StringBuilder().append("edv:LocalStorageSpace_").append(cotext.getId()).toString();
	}

	public NodeInfo getRootNode(Context context) throws ItemNotFoundException, RepositoryException {
		// The root is the first visible node whose parent is Z; the result is null if none is
		// visible.
		return info(node.findFistNode(suid(context), tuid(context), Z));
	}

	public boolean hasNode(Context context, String nodeId) throws ItemNotFoundException, RepositoryException {
		return node.findNode(suid(context), tuid(context), nodeId) != null;
	}

	public boolean hasChildNode(Context context, String nodeId) throws ItemNotFoundException, RepositoryException {
		return getChildNodesLength(context, nodeId) > 0;
	}

	public long getChildNodesLength(Context context, String parentId) throws ItemNotFoundException, RepositoryException {
		return node.count(suid(context), tuid(context), parentId);
	}

	public long getChildNodesLength(Context context, String parentId, String qname) throws ItemNotFoundException, RepositoryException {
		String[] n = name(context, qname);
		// When the prefix has no registered URL, children are counted by local name alone;
		// otherwise both the URL and the local name must match.
		return n[0] == null ? node.count(suid(context), tuid(context), parentId, n[2]) : node.count(suid(context), tuid(context), parentId, n[0], n[2]);
	}

	public NodeInfo getNode(Context context, String nodeId) throws ItemNotFoundException, RepositoryException {
		return info(node.findNode(suid(context), tuid(context), nodeId));
	}

	/** The item may be a node or a property; null for a top-level node. */
	public NodeInfo getParentNode(Context context, String itemId) throws ItemNotFoundException, RepositoryException {
		NodeOR o = node.findNode(suid(context), tuid(context), itemId);
		// The id is tried as a node first; if no node is visible, it is resolved as a property,
		// which throws ItemNotFoundException when neither exists.
		String puid = o != null ? o.getPuid() : property(context, itemId).getPuid();
		return Z.equals(puid) ? null : getNode(context, puid);
	}

	public boolean hasNode(Context context, String parentNodeId, String qname) throws ItemNotFoundException, RepositoryException {
		return getChildNodesLength(context, parentNodeId, qname) > 0;
	}

	public NodeInfo getChildNode(Context context, String parentNodeId, String qname) throws ItemNotFoundException, RepositoryException {
		String[] n = name(context, qname);
		return info(n[0] == null ? node.findNode(suid(context), tuid(context), parentNodeId, n[2]) : node.findNode(suid(context), tuid(context), parentNodeId, n[0], n[2]));
	}

	public NodeInfo getChildNode(Context context, String parentNodeId, long index) throws ItemNotFoundException, RepositoryException {
		return info(node.findNode(suid(context), tuid(context), parentNodeId, index));
	}

	public NodeInfo getChildNode(Context context, String parentNodeId, String qname, long index) throws ItemNotFoundException, RepositoryException {
		String[] n = name(context, qname);
		return info(n[0] == null ? node.findNode(suid(context), tuid(context), parentNodeId, n[2], index) : node.findNode(suid(context), tuid(context), parentNodeId, n[0], n[2], index));
	}

	public NodeInfo[] getChildNodes(Context context, String parentNodeId) throws ItemNotFoundException, RepositoryException {
		return nodeInfos(node.findNodes(suid(context), tuid(context), parentNodeId));
	}

	public NodeInfo[] getChildNodes(Context context, String parentNodeId, String qname) throws ItemNotFoundException, RepositoryException {
		String[] n = name(context, qname);
		return nodeInfos(n[0] == null ? node.findNodes(suid(context), tuid(context), parentNodeId, n[2]) : node.findNodes(suid(context), tuid(context), parentNodeId, n[0], n[2]));
	}

	public NodeInfo getFirstChildNode(Context context, String parentNodeId) throws ItemNotFoundException, RepositoryException {
		return info(node.findFistNode(suid(context), tuid(context), parentNodeId));
	}

	public NodeInfo getFirstChildNode(Context context, String parentNodeId, String[] namepattern) throws ItemNotFoundException, RepositoryException {
		return info(node.findFistNode(suid(context), tuid(context), parentNodeId, namepattern));
	}

	public NodeInfo getLastChildNode(Context context, String parentNodeId) throws ItemNotFoundException, RepositoryException {
		return info(node.findLastNode(suid(context), tuid(context), parentNodeId));
	}

	public NodeInfo getNextNode(Context context, String nodeId) throws ItemNotFoundException, RepositoryException {
		// The current node is loaded only for its parent and ID, which bound the sibling search;
		// an unknown id throws instead of returning null.
		NodeOR o = node(context, nodeId);
		return info(node.findNextNode(suid(context), tuid(context), o.getPuid(), o.getId()));
	}

	public NodeInfo getNextNode(Context context, String nodeId, String[] namepattern) throws ItemNotFoundException, RepositoryException {
		NodeOR o = node(context, nodeId);
		return info(node.findNextNode(suid(context), tuid(context), o.getPuid(), o.getId(), namepattern));
	}

	public NodeInfo getPrevNode(Context context, String nodeId) throws ItemNotFoundException, RepositoryException {
		NodeOR o = node(context, nodeId);
		return info(node.findPrevNode(suid(context), tuid(context), o.getPuid(), o.getId()));
	}

	/** 1-based position among the visible siblings of the same name, in ID order. */
	public long getNodeIndexof(Context context, String nodeId) throws ItemNotFoundException, RepositoryException {
		NodeOR o = node(context, nodeId);
		// Siblings of the same name are chosen the same way as in getChildNodesLength: by local
		// name when the row has no URL, otherwise by URL and name.
		return index(o.getUrl() == null ? node.findNodes(suid(context), tuid(context), o.getPuid(), o.getName()) : node.findNodes(suid(context), tuid(context), o.getPuid(), o.getUrl(), o.getName()), o);
	}

	public long getPropertyIndexof(Context context, String propertyId) throws ItemNotFoundException, RepositoryException {
		PropertyOR o = property(context, propertyId);
		// Uses the unsorted property finder; index() does not depend on order, because it compares
		// IDs.
		return index(o.getUrl() == null ? propertyValueSet.findProperties(suid(context), tuid(context), o.getPuid(), o.getName()) : propertyValueSet.findProperties(suid(context), tuid(context), o.getPuid(), o.getUrl(), o.getName()), o);
	}

	public PropertyInfo getProperty(Context context, String propertyId) throws ItemNotFoundException, RepositoryException {
		return info(propertyValueSet.findProperty(suid(context), tuid(context), propertyId));
	}

	public boolean hasProperty(Context context, String nodeId, String qname) throws ItemNotFoundException, RepositoryException {
		return getChildPropertiesLength(context, nodeId, qname) > 0;
	}

	public boolean hasProperty(Context context, String nodeId) throws ItemNotFoundException, RepositoryException {
		return getChildPropertiesLength(context, nodeId) > 0;
	}

	public long getChildPropertiesLength(Context context, String parentId) throws ItemNotFoundException, RepositoryException {
		return property.count(suid(context), tuid(context), parentId);
	}

	public long getChildPropertiesLength(Context context, String parentId, String qname) throws ItemNotFoundException, RepositoryException {
		String[] n = name(context, qname);
		return n[0] == null ? property.count(suid(context), tuid(context), parentId, n[2]) : property.count(suid(context), tuid(context), parentId, n[0], n[2]);
	}

	public PropertyInfo getChildProperty(Context context, String nodeId, String qname) throws ItemNotFoundException, RepositoryException {
		String[] n = name(context, qname);
		return info(n[0] == null ? propertyValueSet.findProperty(suid(context), tuid(context), nodeId, n[2]) : propertyValueSet.findProperty(suid(context), tuid(context), nodeId, n[0], n[2]));
	}

	public PropertyInfo getChildProperty(Context context, String nodeId, long index) throws ItemNotFoundException, RepositoryException {
		return info(propertyValueSet.findProperty(suid(context), tuid(context), nodeId, index));
	}

	public PropertyInfo getChildProperty(Context context, String nodeId, String qname, long index) throws ItemNotFoundException, RepositoryException {
		String[] n = name(context, qname);
		return info(n[0] == null ? propertyValueSet.findProperty(suid(context), tuid(context), nodeId, n[2], index) : propertyValueSet.findProperty(suid(context), tuid(context), nodeId, n[0], n[2], index));
	}

	public PropertyInfo[] getChildProperties(Context context, String nodeId) throws ItemNotFoundException, RepositoryException {
		return propertyInfos(propertyValueSet.findProperties(suid(context), tuid(context), nodeId));
	}

	public PropertyInfo[] getChildProperties(Context context, String nodeId, String qname) throws ItemNotFoundException, RepositoryException {
		String[] n = name(context, qname);
		return propertyInfos(n[0] == null ? propertyValueSet.findProperties(suid(context), tuid(context), nodeId, n[2]) : propertyValueSet.findProperties(suid(context), tuid(context), nodeId, n[0], n[2]));
	}

	public PropertyInfo[] getChildProperties(Context context, String nodeId, String[] qnames) throws ItemNotFoundException, RepositoryException {
		// Results are concatenated per name, in the order of qnames, with each group sorted by ID
		// rather than the whole array. A name given twice yields its properties twice, and an
		// empty array gives an empty result.
		ArrayList result = new ArrayList();
		for (int i = 0; i < qnames.length; i++)
			result.addAll(Arrays.asList(getChildProperties(context, nodeId, qnames[i])));
		return (PropertyInfo[]) result.toArray(new PropertyInfo[0]);
	}

	public PropertyInfo getFirstChildProperty(Context context, String parentId) throws ItemNotFoundException, RepositoryException {
		return info(propertyValueSet.findFistProperty(suid(context), tuid(context), parentId));
	}

	public PropertyInfo getFirstChildProperty(Context context, String parentId, String[] namepattern) throws ItemNotFoundException, RepositoryException {
		return info(propertyValueSet.findFistProperty(suid(context), tuid(context), parentId, namepattern));
	}

	public PropertyInfo getLastChildProperty(Context context, String parentId) throws ItemNotFoundException, RepositoryException {
		return info(propertyValueSet.findLastProperty(suid(context), tuid(context), parentId));
	}

	public PropertyInfo getNextProperty(Context context, String propertyId) throws ItemNotFoundException, RepositoryException {
		PropertyOR o = property(context, propertyId);
		return info(propertyValueSet.findNextProperty(suid(context), tuid(context), o.getPuid(), o.getId()));
	}

	public PropertyInfo getNextProperty(Context context, String propertyId, String[] namepattern) throws ItemNotFoundException, RepositoryException {
		PropertyOR o = property(context, propertyId);
		return info(propertyValueSet.findNextProperty(suid(context), tuid(context), o.getPuid(), o.getId(), namepattern));
	}

	public PropertyInfo getPrevProperty(Context context, String propertyId) throws ItemNotFoundException, RepositoryException {
		PropertyOR o = property(context, propertyId);
		return info(propertyValueSet.findPrevProperty(suid(context), tuid(context), o.getPuid(), o.getId()));
	}

	/** The node with its properties and subtree, built from the rows in pre-order. */
	public CachedNodeInfo getCachedNode(Context context, String nodeId) throws ItemNotFoundException, RepositoryException {
		return InfoUtil.createCachedNodeInfoTree(node.findTreeItems(suid(context), tuid(context), nodeId));
	}

	/** "/" and the qnames from the top-level node down to this one. */
	public String getNodePath(Context cotext, String nodeId) throws ItemNotFoundException, RepositoryException {
		StringBuilder path = new StringBuilder();
		// Walks up through the parents, prepending "/" and the qname at each step until it reaches
		// a node whose parent is Z. For a top-level node r with child c the result is "/" +
		// qname(r) + "/" + qname(c). Every ancestor must be visible, or ItemNotFoundException is
		// thrown.
		for (NodeOR o = node(cotext, nodeId); ; o = node(cotext, o.getPuid())) {
			path.insert(0, InfoUtil.makeQName(o.getPrefix(), o.getName())).insert(0, '/');
			if (Z.equals(o.getPuid()))
				return path.toString();
		}
	}

	public NodeInfo addChildNode(Context context, String parentNodeId, String childNodeId, String qname) throws ItemNotFoundException, RepositoryException {
		// The parent is checked before any row is written, so a bad parent id leaves no orphan.
		parent(context, parentNodeId);
		NodeOR o = newRow(context, new NodeOR(), childNodeId, parentNodeId, name(context, qname), Constants.STATE_SESSION_INSERT, Constants.STATE_TRANSACTION_INSERT);
		node.create(o);
		// Only a session needs the SESSION_FLAG insert entry; in a transaction, the tuid and
		// tstate written by newRow already mark the row.
		if (context.isInSession())
			sessionFlag.store(new SessionFlagOR(context.getId(), childNodeId, parentNodeId, Constants.SESSION_FLAG_TYPE_NODE, Constants.STATE_SESSION_INSERT));
		NodeInfo info = InfoUtil.createNodeInfo(o);
		info.setCreated();
		return info;
	}

	/**
	 * Child nodes are removed by the caller first. The node's own properties go with it: at once for
	 * a row made here, at save or commit (delete tree) for a committed one.
	 */
	public NodeInfo deleteNode(Context context, String nodeId) throws ItemNotFoundException, RepositoryException {
		NodeOR o = node(context, nodeId);
		// There are three cases: a row made by this session or transaction is physically deleted,
		// a committed row seen from a session or transaction is hidden, and with neither, the
		// subtree is deleted at once.
		if (owned(context, o.getSuid(), o.getTuid())) {
			// The finder uses the caller's keys, so committed properties still under this node are
			// listed too; only owned ones are removed here.
			ArrayList properties = property.findProperties(suid(context), tuid(context), nodeId);
			for (int i = 0; i < properties.size(); i++) {
				PropertyOR p = (PropertyOR) properties.get(i);
				if (owned(context, p.getSuid(), p.getTuid()))
					remove(context, p);
			}
			node.delete(o);
			// Uses the node's own sstate, so a node this session inserted loses its flag, while a
			// shadow of a committed node becomes a deletion of it.
			unflag(context, nodeId, o.getPuid(), Constants.SESSION_FLAG_TYPE_NODE, o.getSstate());
		} else if (!direct(context)) {
			hide(context, o, o.getPuid(), Constants.STATE_SESSION_DELETE);
		} else {
			// The delete tree is built and emptied with Z as both keys; the ID is parsed as an int
			// here, so it must fit in one.
			sessionFlag.buidDeleteItemTree(Integer.parseInt(o.getId()), Z, Z);
			sessionFlag.removeItemsByDeleteItemTreeBySuid(Z);
		}
		NodeInfo info = InfoUtil.createNodeInfo(o);
		info.setDeleted();
		return info;
	}

	public NodeInfo moveNode(Context context, String parentNodeId, String nodeId) throws ItemNotFoundException, RepositoryException {
		parent(context, parentNodeId);
		NodeOR o = node(context, nodeId);
		// The row is re-parented in place. In a session the flag entry is stored again with the
		// new parent and the row's existing sstate, so an inserted node stays an insert.
		if (owned(context, o.getSuid(), o.getTuid()) || direct(context)) {
			o.setPuid(parentNodeId);
			node.update(o);
			if (context.isInSession())
				sessionFlag.store(new SessionFlagOR(context.getId(), nodeId, parentNodeId, Constants.SESSION_FLAG_TYPE_NODE, o.getSstate()));
		} else {
			// A committed node seen from a session or transaction gets a new row with the same
			// uuid under the new parent, and the original is hidden. o is re-parented only in
			// memory, so the returned info shows the new parent.
			node.create(newRow(context, new NodeOR(), nodeId, parentNodeId, new String[] { o.getUrl(), o.getPrefix(), o.getName() }, Constants.STATE_SESSION_MOVE, Constants.STATE_TRANSACTION_MOVE));
			hide(context, o, parentNodeId, Constants.STATE_SESSION_MOVE);
			o.setPuid(parentNodeId);
		}
		NodeInfo info = InfoUtil.createNodeInfo(o);
		info.setModified();
		return info;
	}

	public PropertyInfo addChildProperty(Context context, String parentNodeId, String propertyId, String qname, String value, int propertyTye) throws ItemNotFoundException, RepositoryException {
		// A property always needs a real node parent, so unlike addChildNode there is no Z
		// exemption.
		node(context, parentNodeId);
		PropertyOR o = newRow(context, new PropertyOR(), propertyId, parentNodeId, name(context, qname), Constants.STATE_SESSION_INSERT, Constants.STATE_TRANSACTION_INSERT);
		property.create(o);
		// The value row needs the ID assigned on create, so the new property is read back by uuid;
		// "this." is required because the value parameter shadows the DAO field.
		this.value.create(new ValueOR(property(context, propertyId).getId(), propertyTye, value));
		if (context.isInSession())
			sessionFlag.store(new SessionFlagOR(context.getId(), propertyId, parentNodeId, Constants.SESSION_FLAG_TYPE_PROPERTY, Constants.STATE_SESSION_INSERT));
		PropertyInfo info = info(o, new SimpleValueInfo(value, propertyTye));
		info.setCreated();
		return info;
	}

	/** A binary value's file is left for the file clean-up (delete tree) when the row is committed. */
	public PropertyInfo deleteProperty(Context context, String propertyId) throws ItemNotFoundException, RepositoryException {
		PropertyOR o = property(context, propertyId);
		if (owned(context, o.getSuid(), o.getTuid())) {
			remove(context, o);
		} else if (!direct(context)) {
			// Hidden with the session-delete state, exactly as deleteNode does for committed
			// nodes.
			hide(context, o, o.getPuid(), Constants.STATE_SESSION_DELETE);
		} else {
			// Outside any session or transaction, the property is added to the delete tree under Z
			// and removed at once; its ID must parse as an int.
			sessionFlag.addProperty2DeleteTree(Integer.parseInt(o.getId()), Z, Z);
			sessionFlag.removeItemsByDeleteItemTreeBySuid(Z);
		}
		PropertyInfo info = info(o, null);
		info.setDeleted();
		return info;
	}

	public PropertyInfo moveProperty(Context context, String parentNodeId, String propertyId) throws ItemNotFoundException, RepositoryException {
		node(context, parentNodeId);
		PropertyOR o = property(context, propertyId);
		if (owned(context, o.getSuid(), o.getTuid()) || direct(context)) {
			o.setPuid(parentNodeId);
			property.update(o);
			if (context.isInSession())
				sessionFlag.store(new SessionFlagOR(context.getId(), propertyId, parentNodeId, Constants.SESSION_FLAG_TYPE_PROPERTY, o.getSstate()));
		} else {
			// The value is read before copy(), because the copy gets a new ID, and the value row
			// is then duplicated under that ID.
			ValueOR v = value.findByPrimaryKey(o.getId());
			o = copy(context, o, parentNodeId, Constants.STATE_SESSION_MOVE, Constants.STATE_TRANSACTION_MOVE);
			value.create(new ValueOR(o.getId(), v.getType(), v.getValue()));
		}
		PropertyInfo info = info(o, null);
		info.setModified();
		return info;
	}

	public PropertyInfo setPropertyValue(Context context, String propertyId, String value, int type) throws ItemNotFoundException, RepositoryException {
		PropertyOR o = property(context, propertyId);
		// A committed row seen from a session or transaction is copied first, so the new value is
		// written against the copy's ID and the committed value row is not touched.
		if (!owned(context, o.getSuid(), o.getTuid()) && !direct(context))
			o = copy(context, o, o.getPuid(), Constants.STATE_SESSION_UPDATE, Constants.STATE_TRANSACTION_UPDATE);
		this.value.store(new ValueOR(o.getId(), type, value));
		PropertyInfo info = info(o, new SimpleValueInfo(value, type));
		info.setModified();
		return info;
	}

	/**
	 * This and every method below forward unchanged to the single helper from remote().
	 */
	public ItemInfo[] executeQuery4XPath(Context cotext, String query) throws RepositoryException {
		return remote().executeQuery4XPath(cotext, query);
	}

	public RowInfo[] executeQuery(Context cotext, String query, String[] propertyNames, String[] columnNames, int[] propertyTypes) throws RepositoryException {
		return remote().executeQuery(cotext, query, propertyNames, columnNames, propertyTypes);
	}

	public void executeUpdate(Context cotext, String query) throws RepositoryException {
		remote().executeUpdate(cotext, query);
	}

	public String getPrefix(Context cotext, String url) throws RepositoryException {
		return remote().getPrefix(cotext, url);
	}

	public String getURI(Context cotext, String prefix) throws RepositoryException {
		return remote().getURI(cotext, prefix);
	}

	public String[] getPrefixes(Context cotext) throws RepositoryException {
		return remote().getPrefixes(cotext);
	}

	public String[] getURIs(Context cotext) throws RepositoryException {
		return remote().getURIs(cotext);
	}

	public void registerNamespace(Context cotext, String prefix, String url) throws RepositoryException {
		remote().registerNamespace(cotext, prefix, url);
	}

	public void unRegisterNamespace(Context cotext) throws RepositoryException {
		remote().unRegisterNamespace(cotext);
	}

	public void unRegisterNamespace(Context cotext, String prefix) throws RepositoryException {
		remote().unRegisterNamespace(cotext, prefix);
	}
}
