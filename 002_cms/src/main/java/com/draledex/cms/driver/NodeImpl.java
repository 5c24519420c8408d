/*
 * Client-side Node that forwards nearly every operation to a remote node service. A typical call
 * builds a NodeRemote from the session URL, sends the session context, the workspace name and this
 * node's NodeInfo as XML, then turns the XML reply into info objects through InfoBuilder and wraps
 * them as NodeImpl, PropertyImpl, node type, version or lock objects that share this session and
 * workspace. RemoteException and LDException are both rethrown as RepositoryException with the
 * original as cause. The NodeInfo snapshot is fixed at construction: name, the new and modified
 * flags and identity are read from it, and everything else is asked of the server. Binary and file
 * values take an extra step: a storage selector picks a file storage, the property is set to a
 * storage name and UUID, and the bytes are then written there.
 */
package com.draledex.cms.driver;

import com.draledex.cms.AccessDeniedException;
import com.draledex.cms.FileStorageSelectorRemote;
import com.draledex.cms.InvalidItemStateException;
import com.draledex.cms.Item;
import com.draledex.cms.ItemExistsException;
import com.draledex.cms.ItemNotFoundException;
import com.draledex.cms.ItemVisitor;
import com.draledex.cms.NoSuchWorkspaceException;
import com.draledex.cms.Node;
import com.draledex.cms.NodeIterator;
import com.draledex.cms.NodeRemote;
import com.draledex.cms.PathNotFoundException;
import com.draledex.cms.Property;
import com.draledex.cms.PropertyIterator;
import com.draledex.cms.PropertySet;
import com.draledex.cms.ReferentialIntegrityException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.Session;
import com.draledex.cms.UnSupportedMethodException;
import com.draledex.cms.UnsupportedRepositoryOperationException;
import com.draledex.cms.Value;
import com.draledex.cms.ValueFormatException;
import com.draledex.cms.driver.lock.LockImpl;
import com.draledex.cms.driver.nodetype.NodeDefImpl;
import com.draledex.cms.driver.nodetype.NodeTypeImpl;
import com.draledex.cms.driver.storage.file.FileStorageFactory;
import com.draledex.cms.driver.version.VersionHistoryImpl;
import com.draledex.cms.driver.version.VersionImpl;
import com.draledex.cms.info.Context;
import com.draledex.cms.info.ContextImpl;
import com.draledex.cms.info.InfoBuilder;
import com.draledex.cms.info.ItemInfo;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.PropertyInfo;
import com.draledex.cms.info.SimpleValueInfo;
import com.draledex.cms.info.ValueInfo;
import com.draledex.cms.info.node.LockInfo;
import com.draledex.cms.info.node.VersionHistoryInfo;
import com.draledex.cms.info.node.VersionInfo;
import com.draledex.cms.info.nodetype.NodeDefInfo;
import com.draledex.cms.info.nodetype.NodeTypeInfo;
import com.draledex.cms.lock.Lock;
import com.draledex.cms.lock.LockException;
import com.draledex.cms.nodetype.ConstraintViolationException;
import com.draledex.cms.nodetype.NoSuchNodeTypeException;
import com.draledex.cms.nodetype.NodeDef;
import com.draledex.cms.nodetype.NodeType;
import com.draledex.cms.storage.file.FileStorage;
import com.draledex.cms.storage.file.FileStorageInfo;
import com.draledex.cms.util.UUIDGen;
import com.draledex.cms.version.Version;
import com.draledex.cms.version.VersionException;
import com.draledex.cms.version.VersionHistory;

import hcm.lib.exception.LDException;
import hcm.lib.misc.TimeStampUtil;

import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Implements both Node and ChildItem, so the first-child and sibling lookups below can return a
 * NodeImpl or a PropertyImpl under the one ChildItem type. An instance keeps no connection field
 * of its own; each call obtains a fresh remote object, so nothing needs to be opened or closed
 * around it.
 */
public class NodeImpl implements Node, ChildItem
{
	/**
	 * Workspace whose name is sent with every remote call and which is handed to every NodeImpl,
	 * PropertyImpl, node type, version and lock object created here, so results stay bound to the
	 * same workspace.
	 */
	private WorkspaceImpl workspace;
	/**
	 * Supplies both the URL used to reach the remote services and the context serialized into each
	 * call; getSession returns it unchanged.
	 */
	private SessionImpl session;
	/**
	 * Snapshot of this node as received from the server. It is assigned only in the constructor,
	 * so calls that change the node remotely (setProperty, addMixin, save and the rest) leave it
	 * as it was. A fresh view needs a new NodeImpl from a lookup such as getNode.
	 */
	private NodeInfo nodeInfo;
	/**
	 * Lets other code, such as isSame on another NodeImpl and the Node-valued setProperty, read
	 * ids, names and storage names without a remote call.
	 */
	public NodeInfo getNodeInfo() { return this.nodeInfo; }

	/**
	 * Stores the three collaborators with no validation and no remote access; nothing is checked
	 * until a method uses them.
	 */
	public NodeImpl(SessionImpl session, WorkspaceImpl workspace, NodeInfo nodeInfo)
	{	
		this.workspace = workspace;
		this.session = session;
		this.nodeInfo = nodeInfo;
	}
	
	public Context getContext()
	{
		// Returns the session's context object itself; remote calls use the XML form from
		// getContextString instead.
		return session.getContext();
	}

	String getContextString() throws LDException
	{
		// Produces the first argument of every remote call. The cast requires the session's
		// context to be a ContextImpl; any other Context implementation throws ClassCastException
		// here, before the remote method is invoked. LDException from serialization propagates,
		// and callers wrap it in RepositoryException.
		return InfoBuilder.toXml((ContextImpl)session.getContext());
	}
	
	String getUrl()
	{
		// Read from the session on every call rather than stored, so each operation targets
		// whatever URL the session reports at that moment.
		return session.getUrl();
	}
	
	/**
	 * Returns the same object as getNodeInfo, typed as ItemInfo.
	 */
	@Override
	public ItemInfo getItemInfo()
	{
		return nodeInfo;
	}

// getName, getPath, getParent, getDepth, getSession, isNode, isSame, getAncestor

	@Override
	public String getName() 
	{
		// Answered locally from the snapshot with no remote call, unlike getPath and getDepth, so
		// it reflects the name at the time the snapshot was taken.
		return nodeInfo.getName();
	}

	@Override
	public String getPath() throws RepositoryException 
	{
		// The remote operations below share one pattern: build a NodeRemote for the session URL,
		// pass context XML, workspace name and this node's info as XML, and convert
		// RemoteException and LDException into RepositoryException. The path here comes from the
		// server, not from nodeInfo.
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		try {
			return nodeLocal.getPath(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo));
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}
	
	@Override
	public Node getParent() throws ItemNotFoundException, AccessDeniedException, RepositoryException 
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		NodeInfo parentNodeInfo;
		try {
			// The reply is XML for the parent; InfoBuilder turns it into a NodeInfo that is
			// wrapped with the same session and workspace as this node.
			parentNodeInfo = InfoBuilder.buildNodeInfo(nodeLocal.getParent(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo)));
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
		
		return new NodeImpl(session, workspace, parentNodeInfo);
	}

	public int getDepth() throws RepositoryException 
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		try {
			// Depth is computed remotely from the serialized snapshot; nothing is derived locally.
			return nodeLocal.getDepth(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo));
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}

	public Session getSession() throws RepositoryException 
	{
		return this.session;
	}

	public boolean isNode()
	{
		// Read from the snapshot, so it reports whatever flag the server put into this node's
		// info.
		return nodeInfo.isNode();
	}
	
	public boolean isNew()
	{
		// isNew and isModified read flags in the snapshot, so they describe the node as it was
		// when this object was built and do not change after setProperty or save on this same
		// instance.
		return nodeInfo.isCreated();
	}	
	
	public boolean isModified()
	{
		return nodeInfo.isModified();
	}

	public boolean isSame(Item otherItem) 
	{
		// Only another NodeImpl can match; a PropertyImpl or any other Item returns false even if
		// its id were equal. Identity is the id string in each snapshot compared with equals, so
		// two NodeImpl objects fetched separately for the same node count as the same, and path
		// and name play no part.
		if(otherItem instanceof NodeImpl == false) return false;
		
		NodeImpl node = (NodeImpl)otherItem;
		
		if(node.getNodeInfo().getId().equals(nodeInfo.getId()))
			return true;
		
		return false;
	}

	public Item getAncestor(int depth) throws ItemNotFoundException, AccessDeniedException, RepositoryException
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		ItemInfo itemInfo;
		try {
			// depth is sent unchanged; the server decides which item it names. The reply is built
			// as a generic ItemInfo because the ancestor may be either kind.
			itemInfo = InfoBuilder.buildItemInfo(nodeLocal.getAncestor(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo), depth));
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}

		// The isNode flag picks the wrapper: a node info becomes a NodeImpl, anything else is cast
		// to PropertyInfo for a PropertyImpl.
		if(itemInfo.isNode())
			return new NodeImpl(session, workspace, (NodeInfo)itemInfo);
		else 
			return new PropertyImpl(session, workspace, (PropertyInfo)itemInfo);
	}

// addNode, orderBefore, setProperty, setFile
	
	@Override
	public Node addNode(String relPath) throws ItemExistsException, PathNotFoundException, VersionException, ConstraintViolationException, LockException, RepositoryException
	{
		// Creates the child on the server in one call and wraps the returned info; no primary type
		// is named here. The new NodeImpl carries the server's info, while this node's snapshot is
		// not updated.
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		NodeInfo addedNodeInfo;
		try {
			addedNodeInfo = InfoBuilder.buildNodeInfo(nodeLocal.addNode(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo), relPath));
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}

		return new NodeImpl(session, workspace, addedNodeInfo);
	}

	@Override
	public Node addNode(String relPath, String primaryNodeTypeName) throws ItemExistsException, PathNotFoundException,NoSuchNodeTypeException, LockException, VersionException,ConstraintViolationException, RepositoryException  
	{	
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		NodeInfo addedNodeInfo;
		try {
			// Same as the one-argument form, but also names the primary node type for the new
			// child.
			addedNodeInfo = InfoBuilder.buildNodeInfo(nodeLocal.addNode(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo), relPath, primaryNodeTypeName));
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
		
		return new NodeImpl(session, workspace, addedNodeInfo);		
	}

	public Node addNode(String relPath, String primaryNodeTypeName, PropertySet propertySet) throws ItemExistsException, PathNotFoundException,NoSuchNodeTypeException, LockException, VersionException,ConstraintViolationException, RepositoryException   
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		NodeInfo addedNodeInfo;
		try {
			// Sends the node and its initial properties together: every PropertyInfo in the set is
			// serialized with toXmls and travels in the same addNode call. propertySet must not be
			// null, since getPropertyInfos is called on it directly.
			addedNodeInfo = InfoBuilder.buildNodeInfo(nodeLocal.addNode(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo), relPath, primaryNodeTypeName, InfoBuilder.toXmls(propertySet.getPropertyInfos())));
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
		
		return new NodeImpl(session, workspace, addedNodeInfo);
	}

	public void orderBefore(String srcChildRelPath, String destChildRelPath) throws UnsupportedRepositoryOperationException, VersionException, ConstraintViolationException, ItemNotFoundException, LockException, RepositoryException   
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		try {
			// Both relative paths are passed through unchanged; the server does the reordering and
			// nothing is returned or cached here.
			nodeLocal.orderBefore(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo), srcChildRelPath, destChildRelPath);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}

	public Property setProperty(String name, Value value) throws ValueFormatException, VersionException, LockException,ConstraintViolationException, RepositoryException 
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());

		PropertyInfo propertyInfo;
		try {
			// The Value is unwrapped by value2ValueInfo before serializing, so it must be a
			// ValueImpl or null.
			propertyInfo = InfoBuilder.buildPropertyInfo(nodeLocal.setProperty(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo), name, InfoBuilder.toXml(value2ValueInfo(value))));
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}

		return new PropertyImpl(session, workspace, propertyInfo);
	}
	
	/**
	 * Returns the info carried by a ValueImpl. null maps to null and is forwarded as such; any
	 * other Value implementation fails the cast with ClassCastException before the setProperty
	 * call reaches the server.
	 */
	private ValueInfo value2ValueInfo(Value value)
	{
		if(value == null)
			return null;
		
		ValueImpl valueImpl = (ValueImpl)value;
		return valueImpl.getValueInfo();
	}
	
	@Override
	public Property setProperty(String name, String value) throws ValueFormatException, VersionException, LockException,ConstraintViolationException, RepositoryException 
	{	
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		// Wraps the string in a SimpleValueInfo with type code 1; the typed setters below differ
		// mainly in how they format the value and which code they pass.
		ValueInfo valueInfo = new SimpleValueInfo(value, 1);
		
		PropertyInfo propertyInfo;
		try {
			propertyInfo = InfoBuilder.buildPropertyInfo(nodeLocal.setProperty(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo), name, InfoBuilder.toXml(valueInfo)));
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
		
		return new PropertyImpl(session, workspace, propertyInfo);
	}

	@Override
	public Property setProperty(String name, InputStream value) throws ValueFormatException, VersionException, LockException,ConstraintViolationException, RepositoryException 
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		// Stream-backed values need a second remote service: the file storage selector chooses the
		// storage from the workspace name and this node's id.
		FileStorageSelectorRemote fileStorageSelectorRemote = RemoteFactory.createFileStorageSelectorRemote(getUrl());
		
		try {
			FileStorageInfo fileStorageInfo = InfoBuilder.buildFileStorageInfo(fileStorageSelectorRemote.getFileStorageInfo(getContextString(), workspace.getName(), getNodeInfo().getId()));
			// A new UUID names the stored content. The property value joins the storage name and
			// UUID with ';' under type code 2; for a storage named store1 and UUID abc the value
			// is store1;abc.
			String uuid = UUIDGen.newUUID();
			String fileInfo = fileStorageInfo.getName()+";"+uuid;
			
			ValueInfo valueInfo = new SimpleValueInfo(fileInfo, 2);
			
			// The property is set on the server before any bytes are written. If setStream then
			// throws, the property call has already completed and its value names the UUID.
			String propertyInfo_string = nodeLocal.setProperty(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo), name, InfoBuilder.toXml(valueInfo));
			PropertyInfo propertyInfo = InfoBuilder.buildPropertyInfo(propertyInfo_string);
			Property property = new PropertyImpl(session, workspace, propertyInfo);
			
			// The storage implementation is chosen from the FileStorageInfo, and the content is
			// written under that storage's path with the same UUID that went into the property
			// value, which is what links the two.
			FileStorage fileStorage = FileStorageFactory.createFileStorage(fileStorageInfo);
			fileStorage.setStream(fileStorageInfo.getPath(), uuid, value);
			
			return property;
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}		
	}	
	
	/**
	 * Same flow as the two-argument stream setter; the only difference is that fileName is handed
	 * to setStream along with the stream.
	 */
	public Property setProperty(String name, InputStream value, String fileName) throws ValueFormatException, VersionException, LockException,ConstraintViolationException, RepositoryException 
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		FileStorageSelectorRemote fileStorageSelectorRemote = RemoteFactory.createFileStorageSelectorRemote(getUrl());
		
		try {
			FileStorageInfo fileStorageInfo = InfoBuilder.buildFileStorageInfo(fileStorageSelectorRemote.getFileStorageInfo(getContextString(), workspace.getName(), getNodeInfo().getId()));
			String uuid = UUIDGen.newUUID();
			String fileInfo = fileStorageInfo.getName()+";"+uuid;
			
			ValueInfo valueInfo = new SimpleValueInfo(fileInfo, 2);
			
			String propertyInfo_string = nodeLocal.setProperty(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo), name, InfoBuilder.toXml(valueInfo));
			PropertyInfo propertyInfo = InfoBuilder.buildPropertyInfo(propertyInfo_string);
			Property property = new PropertyImpl(session, workspace, propertyInfo);
			
			FileStorage fileStorage = FileStorageFactory.createFileStorage(fileStorageInfo);
			fileStorage.setStream(fileStorageInfo.getPath(), uuid, value, fileName);
			
			return property;
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}		
	}	
	
	@Override
	public Property setFile(String name, String filePath) throws ValueFormatException, VersionException, LockException,ConstraintViolationException, RepositoryException 
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());

		FileStorageSelectorRemote fileStorageSelectorRemote = RemoteFactory.createFileStorageSelectorRemote(getUrl());
		
		try {
			// Like the stream setters, but the storage's own setStream overload reads the content
			// from filePath rather than from a caller's stream. The property is likewise set
			// before setStream is called.
			String fileStorageInfo_string = fileStorageSelectorRemote.getFileStorageInfo(getContextString(), workspace.getName(), getNodeInfo().getId());
			FileStorageInfo fileStorageInfo = InfoBuilder.buildFileStorageInfo(fileStorageInfo_string);
			String uuid = UUIDGen.newUUID();
			String fileInfo = fileStorageInfo.getName()+";"+uuid;
			
			ValueInfo valueInfo = new SimpleValueInfo(fileInfo, 2);
			
			String propertyInfo_string = nodeLocal.setProperty(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo), name, InfoBuilder.toXml(valueInfo));
			PropertyInfo propertyInfo = InfoBuilder.buildPropertyInfo(propertyInfo_string);
			Property property = new PropertyImpl(session, workspace, propertyInfo);
			
			FileStorage fileStorage = FileStorageFactory.createFileStorage(fileStorageInfo);
			fileStorage.setStream(fileStorageInfo.getPath(), uuid, filePath);
			
			return property;
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}	
	}

	public Property setProperty(String name, boolean value) throws ValueFormatException, VersionException, LockException,ConstraintViolationException, RepositoryException
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		// String.valueOf gives "true" or "false", sent with type code 6.
		ValueInfo valueInfo = new SimpleValueInfo(String.valueOf(value), 6);
		
		PropertyInfo propertyInfo;
		try {
			String propertyInfo_string = nodeLocal.setProperty(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo), name, InfoBuilder.toXml(valueInfo));
			propertyInfo = InfoBuilder.buildPropertyInfo(propertyInfo_string);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
		
		return new PropertyImpl(session, workspace, propertyInfo);
	}

	public Property setProperty(String name, double value) throws ValueFormatException, VersionException, LockException,ConstraintViolationException, RepositoryException 
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());

		// String.valueOf formats the number, so 2.5 is sent as "2.5" and 1.0E10 as "1.0E10", with
		// type code 4.
		ValueInfo valueInfo = new SimpleValueInfo(String.valueOf(value), 4);
		
		PropertyInfo propertyInfo;
		try {
			String propertyInfo_string = nodeLocal.setProperty(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo), name, InfoBuilder.toXml(valueInfo));
			propertyInfo = InfoBuilder.buildPropertyInfo(propertyInfo_string);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
		
		return new PropertyImpl(session, workspace, propertyInfo);
	}

	public Property setProperty(String name, long value) throws ValueFormatException, VersionException, LockException,ConstraintViolationException, RepositoryException 
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());

		// String.valueOf gives the decimal digits, so 42L is sent as "42", with type code 3.
		ValueInfo valueInfo = new SimpleValueInfo(String.valueOf(value), 3);
		
		PropertyInfo propertyInfo;
		try {
			String propertyInfo_string = nodeLocal.setProperty(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo), name, InfoBuilder.toXml(valueInfo));
			propertyInfo = InfoBuilder.buildPropertyInfo(propertyInfo_string);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
		
		return new PropertyImpl(session, workspace, propertyInfo);
	}
	
	@Override
	public Property setProperty(String name, Calendar value) throws ValueFormatException, VersionException, LockException,ConstraintViolationException, RepositoryException 
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		// The calendar is carried twice: as the string from TimeStampUtil.getLongTSForm and,
		// through setDate, as the Calendar itself, both under type code 5. value must not be null,
		// because getTime is called on it first.
		String date = TimeStampUtil.getLongTSForm(value.getTime());
		
		SimpleValueInfo valueInfo = new SimpleValueInfo(date, 5);
		valueInfo.setDate(value);
		
		PropertyInfo propertyInfo;
		try {
			String propertyInfo_string = nodeLocal.setProperty(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo), name, InfoBuilder.toXml(valueInfo));
			propertyInfo = InfoBuilder.buildPropertyInfo(propertyInfo_string);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
		
		return new PropertyImpl(session, workspace, propertyInfo);
	}

	@Override
	public Property setProperty(String name, Node value) throws ValueFormatException, VersionException, LockException,ConstraintViolationException, RepositoryException 
	{
		// The referenced node must be a NodeImpl so that its snapshot can supply storage name, id
		// and name; any other Node implementation fails this cast.
		NodeImpl nodeImpl = (NodeImpl)value; 
		
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());

		// reference value: storageName;id;name of the referenced node
		String reference = nodeImpl.getNodeInfo().getStorageName()+";" +nodeImpl.getNodeInfo().getId()+";" +nodeImpl.getNodeInfo().getName();
		// For a node in storage s1 with id 42 and name doc the value is s1;42;doc, sent with type
		// code 9. The parts come from the referenced node's snapshot, not from the server.
		SimpleValueInfo valueInfo = new SimpleValueInfo(reference, 9);
	
		PropertyInfo propertyInfo;
		try {
			String propertyInfo_string = nodeLocal.setProperty(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo), name, InfoBuilder.toXml(valueInfo));		
			propertyInfo = InfoBuilder.buildPropertyInfo(propertyInfo_string);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
		
		return new PropertyImpl(session, workspace, propertyInfo);
	}

// getNode, getFirstChild, getNextNode, getNextSibling, getNodes		

	@Override
	public Node getNode(String relPath) throws PathNotFoundException, RepositoryException 
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		NodeInfo findedNodeInfo;
		try {
			// The relative path is resolved on the server against this node, and the built info is
			// wrapped as a NodeImpl with no null check here.
			String findedNodeInfo_string = nodeLocal.getNode(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo), relPath);
			findedNodeInfo = InfoBuilder.buildNodeInfo(findedNodeInfo_string);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
		
		return new NodeImpl(session, workspace, findedNodeInfo);
	}

	public ChildItem getFirstChild() throws PathNotFoundException, RepositoryException
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		ItemInfo itemInfo;
		try {
			// Asks for the first child of either kind. A caller can start here and step on with
			// getNextSibling, since both return ChildItem.
			String itemInfo_string = nodeLocal.getFirstChild(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo));
			itemInfo = InfoBuilder.buildItemInfo(itemInfo_string);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
		
		// A null info means no child was returned and is passed back as null rather than wrapped.
		if(itemInfo == null)
			return null;

		// The reply's isNode flag decides between NodeImpl and PropertyImpl.
		if(itemInfo.isNode())
			return new NodeImpl(session, workspace, (NodeInfo)itemInfo);
		else 
			return new PropertyImpl(session, workspace, (PropertyInfo)itemInfo);
	}
	
	public NodeImpl getFirstChildNode() throws PathNotFoundException, RepositoryException
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());

		NodeInfo itemInfo;
		try {
			// Asks only for node children; a null result is returned as null, and getNodes and
			// getNodes(String) hand that value to NodeIteratorImpl as its start.
			String itemInfo_string = nodeLocal.getFirstChildNode(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo));
			itemInfo = InfoBuilder.buildNodeInfo(itemInfo_string);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
		
		if(itemInfo == null)
			return null;

		return new NodeImpl(session, workspace, itemInfo);
	}
	
	public PropertyImpl getFirstChildProperty() throws PathNotFoundException, RepositoryException
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());

		PropertyInfo itemInfo;
		try {
			// Counterpart for properties through the remote method getFirstChildProeprty; null
			// likewise comes back as null and is the start given to PropertyIteratorImpl.
			String itemInfo_string = nodeLocal.getFirstChildProeprty(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo));
			itemInfo = InfoBuilder.buildPropertyInfo(itemInfo_string);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
		
		if(itemInfo == null)
			return null;

		return new PropertyImpl(session, workspace, itemInfo);
	}	
	
	public NodeImpl getNextNode() throws PathNotFoundException, RepositoryException
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());

		NodeInfo itemInfo;
		try {
			// Differs from getNextSibling in that the reply is built as a NodeInfo and only ever
			// wrapped as a NodeImpl; null ends the walk.
			String itemInfo_string = nodeLocal.getNextNode(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo));
			itemInfo = InfoBuilder.buildNodeInfo(itemInfo_string);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
		
		if(itemInfo == null)
			return null;

		return new NodeImpl(session, workspace, itemInfo);
	}
	
	@Override
	public ChildItem getNextSibling() throws PathNotFoundException, RepositoryException 
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());

		ItemInfo itemInfo;
		try {
			// Moves to the following child of either kind; the reply is built as a generic
			// ItemInfo so the isNode flag below can choose the wrapper.
			String itemInfo_string = nodeLocal.getNextSibling(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo));
			itemInfo = InfoBuilder.buildItemInfo(itemInfo_string);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
		
		if(itemInfo == null)
			return null;

		if(itemInfo.isNode())
			return new NodeImpl(session, workspace, (NodeInfo)itemInfo);
		else 
			return new PropertyImpl(session, workspace, (PropertyInfo)itemInfo);
	}

	@Override
	public ChildItem getPreviousSibling() throws PathNotFoundException, RepositoryException 
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());

		ItemInfo itemInfo;
		try {
			// Mirror of getNextSibling toward the start; null is returned when the built info is
			// null.
			String itemInfo_string = nodeLocal.getPreviousSibling(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo));
			itemInfo = InfoBuilder.buildItemInfo(itemInfo_string);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
		
		if(itemInfo == null)
			return null;

		if(itemInfo.isNode())
			return new NodeImpl(session, workspace, (NodeInfo)itemInfo);
		else 
			return new PropertyImpl(session, workspace, (PropertyInfo)itemInfo);
	}

	@Override
	public NodeIterator getNodes() throws RepositoryException
	{
		// Iteration starts from the first child node fetched now; further stepping is left to
		// NodeIteratorImpl. A node with no child nodes gives it a null start.
		return new NodeIteratorImpl(getFirstChildNode());
	}

	public int getLength() throws RepositoryException
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		try {
			// Returned straight from the remote call; nothing here derives it from child lookups.
			return nodeLocal.getLength(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo));
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}
	
	public NodeIterator getNodes(String namePattern) throws RepositoryException 
	{
		// Anonymous NodeIteratorImpl whose evaluate accepts an item only when its info reports a
		// node.
		return new NodeIteratorImpl(getFirstChildNode())
		{
			@Override
			protected boolean evaluate(ItemInfo itemInfo)
			{
				if(itemInfo.isNode())
					return true;
				else
					return false;
			}
		};
	}
	
	// getProperty, getProperties, getPrimaryItem
	
	@Override
	public Property getProperty(String relPath) throws PathNotFoundException, RepositoryException
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());

		ItemInfo itemInfo;
		try
		{
			// The reply is built as a generic ItemInfo and cast to PropertyInfo below.
			String itemInfo_string = nodeLocal.getProperty(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo), relPath);
			itemInfo = InfoBuilder.buildItemInfo(itemInfo_string);
		}
		catch(RemoteException re)
		{
			throw new RepositoryException(re);
		}
		catch(LDException e)
		{
			throw new RepositoryException(e);
		}

		// A null info gives null rather than an exception, so callers must check the result.
		if(itemInfo == null)
			return null;
		else
			return new PropertyImpl(session, workspace, (PropertyInfo)itemInfo);
	}
	
	@Override
	public PropertyIterator getProperties() throws RepositoryException 
	{
		// Defaults to the cached form, which fetches all properties in one remote call.
		return getProperties(true);
	}
	
	public PropertyIterator getProperties(boolean isCached) throws RepositoryException 
	{
		if(isCached)
		{
			// cached PropertyIterator
			NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
			try
			{
				// All property infos arrive as an array of XML strings in one round trip, are
				// built into PropertyInfo objects and handed to CachedPropertyIterator with this
				// session and workspace.
				String[] propertyInfo_string = nodeLocal.getProperties(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo));
				PropertyInfo[] propertyInfos = InfoBuilder.buildPropertyInfos(propertyInfo_string);
				return new CachedPropertyIterator(session, workspace, propertyInfos);
			}
			catch(RemoteException re)
			{
				throw new RepositoryException(re);
			}
			catch(LDException e)
			{
				throw new RepositoryException(e);
			}
		}
		else
		{
			// non-cached PropertyIterator
			return new PropertyIteratorImpl(getFirstChildProperty());
		}
	}

	public PropertyIterator getProperties(String namePattern) throws RepositoryException 
	{
		// Anonymous PropertyIteratorImpl whose evaluate accepts only infos that do not report a
		// node.
		return new PropertyIteratorImpl(getFirstChildProperty())
		{
			@Override
			protected boolean evaluate(ItemInfo itemInfo)
			{
				if(!itemInfo.isNode())
					return true;
				else
					return false;
			}
		};
	}
	
	public Item getPrimaryItem() throws ItemNotFoundException, RepositoryException
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		ItemInfo itemInfo;
		try
		{
			// Which child counts as primary is decided remotely; the result may be null, a node or
			// a property, and is wrapped according to isNode.
			String itemInfo_string = nodeLocal.getPrimaryItem(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo));
			itemInfo = InfoBuilder.buildItemInfo(itemInfo_string);
		}
		catch(RemoteException re)
		{
			throw new RepositoryException(re);
		}
		catch(LDException e)
		{
			throw new RepositoryException(e);
		}
		
		if(itemInfo == null)
			return null;

		if(itemInfo.isNode())
			return new NodeImpl(session, workspace, (NodeInfo)itemInfo);
		else 
			return new PropertyImpl(session, workspace, (PropertyInfo)itemInfo);
	}

	// getUUID, getIndex, getReferences
	
	@Override
	public String getUUID() throws UnsupportedRepositoryOperationException, RepositoryException
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		try {
			// Asked of the server rather than read from nodeInfo.getId, which is what isSame
			// compares.
			return nodeLocal.getUUID(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo));
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}

	public int getIndex() throws RepositoryException 
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());

		try {
			// The index is computed remotely for this node's snapshot.
			return nodeLocal.getIndex(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo));
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}

	public PropertyIterator getReferences() throws RepositoryException 
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());

		PropertyInfo[] properties;
		try {
			// References to this node arrive as property infos; PropertyIterator4Info wraps each
			// one only when it is reached.
			String[] properties_string = nodeLocal.getReferences(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo));
			properties = InfoBuilder.buildPropertyInfos(properties_string);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
		
		return new PropertyIterator4Info(properties);
	}

	// PropertyIterator4Info
	private class PropertyIterator4Info implements PropertyIterator
	{
		/**
		 * Array as received from InfoBuilder; getSize reports 0 when it is null.
		 */
		private PropertyInfo [] properties;
		/**
		 * Position of the next property to return, starting at 0; getPos reports it and
		 * nextProperty advances it by one. With three properties, after two calls index is 2 and
		 * hasNext is true; after the third it is 3 and hasNext is false.
		 */
		private int index;
		
		PropertyIterator4Info(PropertyInfo [] properties) 
		{
			this.properties = properties;
			this.index = 0;
		}

		public long getPos() 
		{
			return index;
		}

		public long getSize() 
		{
			if(properties == null)
				return 0;
			else
				return properties.length;
		}

		public void skip(long skipNum) 
		{
			// Adds skipNum to index without comparing it to the array length; once index reaches
			// or passes the length, hasNext returns false.
			index += skipNum;
		}

		public void remove() 
		{
			// not supported
		}

		@Override
		public boolean hasNext() 
		{
			// True while index is still before the end of the array.
			if(index < properties.length)
				return true;
			else
				return false;
		}

		public Object next() 
		{
			// Delegates to nextProperty, typed as Object for the plain iterator contract.
			return nextProperty();
		}

		@Override
		public Property nextProperty() 
		{
			// Wraps properties[index] and then increments index; calling it when hasNext is false
			// throws ArrayIndexOutOfBoundsException from the array access.
			PropertyImpl property = new PropertyImpl(session, workspace, properties[index++]);
			return property;
		}
	}	
	
// hasNode, hasProperty, hasNodes, hasProperties		
	
	public boolean hasNode(String relPath) throws RepositoryException
	{	
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		try {
			// Answered by the server on each call; nothing is cached on this object.
			return nodeLocal.hasNode(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo), relPath);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}
	
	@Override
	public boolean hasProperty(String relPath) throws RepositoryException 
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		try {
			return nodeLocal.hasProperty(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo), relPath);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}

	public boolean hasNodes() throws RepositoryException 
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		try {
			// Whether child nodes exist is decided remotely, independently of getLength or the
			// first-child lookups.
			return nodeLocal.hasNodes(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo));
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}

	public boolean hasProperties() throws RepositoryException 
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		try {
			// Whether properties exist is decided remotely, independently of getProperties.
			return nodeLocal.hasProperties(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo));
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}
	
// getPrimaryNodeType, getMixinNodeTypes, isNodeType, addMixin, removeMixin, canAddMixin
	
	public NodeType getPrimaryNodeType() throws RepositoryException
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		try {
			// The type info comes back as XML and is wrapped as a NodeTypeImpl with this session
			// and workspace; each call builds a new object.
			String nodeTypeInfo_string = nodeLocal.getPrimaryNodeType(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo));
			NodeTypeInfo primaryNodeTypeInfo = InfoBuilder.buildNodeTypeInfo(nodeTypeInfo_string);
		
			return new NodeTypeImpl(session, workspace, primaryNodeTypeInfo);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}
	
	public NodeType[] getMixinNodeTypes() throws RepositoryException 
	{
		ArrayList nodeTypes = new ArrayList();
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		try {
			// Each mixin info becomes a NodeTypeImpl in the list, which is then copied into a
			// NodeType array; with no infos the loop adds nothing and an empty array is returned.
			String [] mixinNodeTypeInfos_string = nodeLocal.getMixinNodeTypes(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo));
			NodeTypeInfo[] mixinNodeTypeInfos = InfoBuilder.buildNodeTypeInfos(mixinNodeTypeInfos_string);
			for(int i=0; i<mixinNodeTypeInfos.length; i++)
			{
				NodeType nodeType = new NodeTypeImpl(session, workspace, mixinNodeTypeInfos[i]);
				nodeTypes.add(nodeType);
			}
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}

		return (NodeType[])nodeTypes.toArray(new NodeType[0]);
	}

	public boolean isNodeType(String nodeTypeName) throws RepositoryException 
	{		
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		try {
			// The type check, including any rule about mixins or supertypes, runs on the server.
			return nodeLocal.isNodeType(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo), nodeTypeName);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}

	public void addMixin(String mixinName) throws NoSuchNodeTypeException, VersionException, ConstraintViolationException, LockException, RepositoryException
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		try {
			// Changes the node on the server only; the snapshot and NodeType objects already
			// returned by getMixinNodeTypes are not updated.
			nodeLocal.addMixin(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo), mixinName);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}
	
	public void removeMixin(String mixinName) throws NoSuchNodeTypeException, VersionException, ConstraintViolationException, LockException, RepositoryException
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		try {
			nodeLocal.removeMixin(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo), mixinName);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}
	
	public boolean canAddMixin(String mixinName) throws RepositoryException
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		try {
			// Only asks the server; nothing is changed by this call.
			return nodeLocal.canAddMixin(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo), mixinName);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}

	public NodeDef getDefinition() throws RepositoryException 
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		try {
			// The definition info names its node type; that name is looked up through the
			// workspace's node type manager, whose result must be a NodeTypeImpl for the cast.
			// NodeDefImpl is then built from the workspace, that type and the info.
			String nodeDefInfo_string = nodeLocal.getDefinition(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo));
			NodeDefInfo nodeDefInfo = InfoBuilder.buildNodeDefInfo(nodeDefInfo_string);
			NodeTypeImpl nodeType = (NodeTypeImpl)workspace.getNodeTypeManager().getNodeType(nodeDefInfo.getNodeType());

			return new NodeDefImpl(workspace, nodeType, nodeDefInfo);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}
	
	@Override
	public Version checkin() throws VersionException, UnsupportedRepositoryOperationException, InvalidItemStateException, LockException, RepositoryException
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		try {
			// The server creates the version and returns its info, which is wrapped as a
			// VersionImpl.
			String versionInfo_string = nodeLocal.checkin(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo));
			VersionInfo versionInfo = InfoBuilder.buildVersionInfo(versionInfo_string);

			VersionImpl version = new VersionImpl(session, workspace, versionInfo);
			return version;
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}		
	}

	public void checkout() throws UnsupportedRepositoryOperationException, LockException, RepositoryException
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		try {
			// Returns nothing; use isCheckedOut to read the resulting state back from the server.
			nodeLocal.checkout(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo));
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Throws at once without contacting the server, whatever version is passed.
	 */
	public void doneMerge(Version version) throws VersionException, InvalidItemStateException, UnsupportedRepositoryOperationException, RepositoryException 
	{
		// not supported
		throw new UnSupportedMethodException();
	}

	public void cancelMerge(Version version) throws VersionException, InvalidItemStateException, UnsupportedRepositoryOperationException, RepositoryException 
	{
		// not supported
		throw new UnSupportedMethodException();
	}

	public void update(String srcWorkspaceName) throws NoSuchWorkspaceException, AccessDeniedException,  LockException, InvalidItemStateException, RepositoryException 
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		try {
			// Both this node's workspace and srcWorkspaceName are sent; the server performs the
			// update.
			nodeLocal.update(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo), srcWorkspaceName);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}
	
	public void merge(String srcWorkspace, boolean bestEffort) throws UnsupportedRepositoryOperationException, NoSuchWorkspaceException, AccessDeniedException, VersionException,  LockException, InvalidItemStateException, RepositoryException 
	{
		// not supported
		throw new UnSupportedMethodException();
	}
	
	public String getCorrespondingNodePath(String workspaceName) throws ItemNotFoundException, NoSuchWorkspaceException, AccessDeniedException, RepositoryException 
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		try {
			// The current workspace and the target workspaceName both go to the server, which
			// resolves the path.
			return nodeLocal.getCorrespondingNodePath(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo), workspaceName);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}
	
	public boolean isCheckedOut() throws RepositoryException
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		try {
			// Read from the server each time rather than from the snapshot.
			return nodeLocal.isCheckedOut(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo));
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}
	
	public void restore(String versionName, boolean removeExisting) throws VersionException, ItemExistsException, UnsupportedRepositoryOperationException, LockException, InvalidItemStateException, RepositoryException
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		try {
			// Restores by version name; removeExisting is forwarded unchanged.
			nodeLocal.restore(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo), versionName, removeExisting);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public void restore(Version version, boolean removeExisting)  throws VersionException, ItemExistsException, UnsupportedRepositoryOperationException, LockException, RepositoryException
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		try {
			// Only version.getName() is sent, so this uses the same remote restore as the
			// name-based overload, and the Version need not be a VersionImpl.
			nodeLocal.restore(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo), version.getName(), removeExisting);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}

	public void restore(Version version, String relPath, boolean removeExisting) throws PathNotFoundException, ItemExistsException, VersionException, ConstraintViolationException, UnsupportedRepositoryOperationException, LockException, InvalidItemStateException, RepositoryException 
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());

		try {
			nodeLocal.restore(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo), version.getName(), removeExisting);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}
	
	public void restoreByLabel(String versionLabel, boolean removeExisting)	throws VersionException, ItemExistsException, UnsupportedRepositoryOperationException, LockException, InvalidItemStateException,RepositoryException 
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		try {
			// Same as restore by name, but the server selects the version by its label.
			nodeLocal.restoreByLabel(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo), versionLabel, removeExisting);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}
	
	public VersionHistory getVersionHistory() throws UnsupportedRepositoryOperationException, RepositoryException
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		try {
			// The built info may be null; that case is returned as null instead of being wrapped,
			// so callers must check the result.
			String versionHistoryInfo_string = nodeLocal.getVersionHistory(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo));
			VersionHistoryInfo versionHistoryInfo = InfoBuilder.buildVersionHistoryInfo(versionHistoryInfo_string);
			if(versionHistoryInfo == null)
				return null;
			else
				return new VersionHistoryImpl(session, workspace, versionHistoryInfo);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}
	
	public Version getBaseVersion()	throws UnsupportedRepositoryOperationException, RepositoryException 
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		try {
			// The server's base version info is wrapped as a new VersionImpl on each call.
			String versionInfo_string = nodeLocal.getBaseVersion(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo));
			VersionInfo versionInfo = InfoBuilder.buildVersionInfo(versionInfo_string);
			return new VersionImpl(session, workspace, versionInfo);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}
	
// lock stuffs
	
	public Lock lock(boolean isDeep, boolean isSessionScoped) throws UnsupportedRepositoryOperationException, LockException, AccessDeniedException, InvalidItemStateException, RepositoryException
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		try {
			// Both flags are forwarded as given; the returned lock info is wrapped with this
			// NodeImpl recorded as the locked node.
			String lockInfo_string = nodeLocal.lock(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo), isDeep, isSessionScoped);
			LockInfo lockInfo = InfoBuilder.buildLockInfo(lockInfo_string);
			
			return new LockImpl(workspace, this, lockInfo);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}
	
	public Lock getLock() throws UnsupportedRepositoryOperationException, LockException, AccessDeniedException, RepositoryException
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		try {
			// Builds a new LockImpl from the server's current lock info, again tied to this
			// NodeImpl.
			String lockInfo_string = nodeLocal.getLock(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo));
			LockInfo lockInfo = InfoBuilder.buildLockInfo(lockInfo_string);
			
			return new LockImpl(workspace, this, lockInfo);		
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}
	
	public void unlock() throws UnsupportedRepositoryOperationException, LockException, AccessDeniedException, InvalidItemStateException, RepositoryException
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		try {
			// Unlocking happens on the server; LockImpl objects obtained earlier keep their own
			// info.
			nodeLocal.unlock(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo));
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}		
	}
	
	public boolean holdsLock() throws RepositoryException
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		try {
			// holdsLock and isLocked are separate remote questions, each answered by the server on
			// every call.
			return nodeLocal.holdsLock(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo));
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}		
	}
	
	public boolean isLocked() throws RepositoryException
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		try {
			return nodeLocal.isLocked(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo));
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}		
	}
	
// etc stuffs
	
	@Override
	public void remove() throws VersionException, LockException, ConstraintViolationException, RepositoryException
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		try {
			// Removal happens on the server; this object keeps its snapshot, so local reads such
			// as getName still return values afterwards.
			nodeLocal.remove(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo));
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}
	
	public void refresh(boolean keepChanges) throws InvalidItemStateException, RepositoryException
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		try {
			// keepChanges is forwarded unchanged; the snapshot held here is not reloaded.
			nodeLocal.refresh(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo), keepChanges);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Throws at once without contacting the server, so visitors cannot traverse a NodeImpl.
	 */
	public void accept(ItemVisitor visitor) throws RepositoryException
	{
		// not supported
		throw new UnSupportedMethodException();
	}
	
	public void save() throws AccessDeniedException, ConstraintViolationException, InvalidItemStateException, ReferentialIntegrityException, VersionException, LockException, RepositoryException
	{
		NodeRemote nodeLocal = RemoteFactory.createNodeRemote(getUrl());
		
		try {
			// Sends this node's info to the server's save; the snapshot's isNew and isModified
			// flags are not cleared here.
			nodeLocal.save(getContextString(), workspace.getName(), InfoBuilder.toXml(nodeInfo));
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}
}
