/*
 * Represents one repository property on the client side, holding its state in a cached
 * PropertyInfo and forwarding most operations to a server-side PropertyRemote. Each method that
 * contacts the server asks RemoteFactory for a proxy bound to the session URL. It passes the
 * session context string, the workspace name and this property's info serialized by
 * InfoBuilder.toXml. It then parses the XML reply back into info objects, wrapping them in
 * NodeImpl or PropertyImpl that share this session and workspace. Simple getters read the cached
 * info without a round trip, and setters write remotely first and replace the cached value info
 * only when that succeeds. Stream values are kept as "storage;uuid" text, with the file store
 * found through FileStorageSelectorRemote by the parent id and built by FileStorageFactory.
 */
package com.draledex.cms.driver;

import com.draledex.cms.AccessDeniedException;
import com.draledex.cms.FileStorageSelectorRemote;
import com.draledex.cms.InvalidItemStateException;
import com.draledex.cms.Item;
import com.draledex.cms.ItemNotFoundException;
import com.draledex.cms.ItemVisitor;
import com.draledex.cms.Node;
import com.draledex.cms.PathNotFoundException;
import com.draledex.cms.Property;
import com.draledex.cms.PropertyRemote;
import com.draledex.cms.ReferentialIntegrityException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.Session;
import com.draledex.cms.UnSupportedMethodException;
import com.draledex.cms.Value;
import com.draledex.cms.ValueFormatException;
import com.draledex.cms.driver.storage.file.FileStorageFactory;
import com.draledex.cms.info.Context;
import com.draledex.cms.info.InfoBuilder;
import com.draledex.cms.info.ItemInfo;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.PropertyInfo;
import com.draledex.cms.info.SimpleValueInfo;
import com.draledex.cms.info.ValueInfo;
import com.draledex.cms.lock.LockException;
import com.draledex.cms.nodetype.ConstraintViolationException;
import com.draledex.cms.nodetype.PropertyDef;
import com.draledex.cms.storage.file.FileStorage;
import com.draledex.cms.storage.file.FileStorageInfo;
import com.draledex.cms.util.UUIDGen;
import com.draledex.cms.version.VersionException;

import hcm.lib.exception.LDException;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.util.Calendar;

public class PropertyImpl implements Property, ChildItem {
	/**
	 * Only its name is used: it goes as the workspace argument of every remote call, and the
	 * workspace is handed on to every NodeImpl, PropertyImpl and ValueImpl built from a reply.
	 */
	private WorkspaceImpl workspace;

	/**
	 * Supplies the server URL and the context string for every remote call, and is passed
	 * unchanged to every item and value this class creates.
	 */
	private SessionImpl session;

	/**
	 * The local copy of this property's state, and the only state this class changes. It is
	 * serialized as the property's identity in every remote call, and the value getters read it
	 * directly, so they show what was last set through this object or what it was built with.
	 */
	private PropertyInfo propertyInfo;

	/**
	 * Stores the three references as given, with no remote call and no null checks, so a bad
	 * argument shows up only at the first method that uses it.
	 */
	public PropertyImpl(SessionImpl session, WorkspaceImpl workspace, PropertyInfo propertyInfo) {
		this.workspace = workspace;
		this.session = session;
		this.propertyInfo = propertyInfo;
	}

	public Session getSession() throws RepositoryException {
		return session;
	}

	/**
	 * Reads the cached created flag, which is not reloaded from the server.
	 */
	public boolean isNew() {
		return propertyInfo.isCreated();
	}

	/**
	 * Likewise reads only the cached modified flag.
	 */
	public boolean isModified() {
		return propertyInfo.isModified();
	}

	/**
	 * Identity is the id held in the item info, not object identity. For example, two PropertyImpl
	 * objects built from separate replies for the same property compare as the same, while any
	 * NodeImpl or other Item type always yields false.
	 */
	public boolean isSame(Item otherItem) {
		if (otherItem instanceof PropertyImpl) {
			PropertyImpl property =(PropertyImpl)otherItem;
			if (property.getItemInfo().getId().equals(propertyInfo.getId())) {
				return true;
			}
		}
		return false;
	}

	public boolean isNode() {
		return false;
	}

	Context getContext() {
		return session.getContext();
	}
	/**
	 * May throw LDException, which every caller below wraps into RepositoryException.
	 */
	String getContextString() throws LDException {
		return session.getContextString();
	}
	String getUrl() {
		return session.getUrl();
	}

	@Override
	public ItemInfo getItemInfo() {
		return propertyInfo;
	}

	@Override
	public String getName() {
		return propertyInfo.getName();
	}

	/**
	 * The path is computed on the server from the serialized info each time and is not cached
	 * here.
	 */
	public String getPath() throws RepositoryException {
		PropertyRemote propertyLocal = RemoteFactory.createPropertyRemote(getUrl());
		try {
			return propertyLocal.getPath(getContextString(), workspace.getName(), InfoBuilder.toXml(propertyInfo));
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Cached type code. The stream getters require it to equal 2, the code the stream setters
	 * record.
	 */
	public int getType() throws RepositoryException {
		return propertyInfo.getType();
	}

	@Override
	public Node getNode() throws ValueFormatException, RepositoryException {
		PropertyRemote propertyLocal = RemoteFactory.createPropertyRemote(getUrl());
		NodeInfo nodeInfo;
		try {
			String nodeInfoString = propertyLocal.getNode(getContextString(), workspace.getName(), InfoBuilder.toXml(propertyInfo));
			nodeInfo = InfoBuilder.buildNodeInfo(nodeInfoString);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
		return new NodeImpl(session, workspace, nodeInfo);
	}

	/**
	 * Cached length. No server call is made.
	 */
	public long getLength() throws ValueFormatException, RepositoryException {
		return propertyInfo.getLength();
	}

	/**
	 * Always throws UnSupportedMethodException.
	 */
	public long[] getLengths() throws ValueFormatException, RepositoryException {
		throw new UnSupportedMethodException();
	}

	/**
	 * The parent is resolved on the server, and a new NodeImpl wrapper is created on each call.
	 */
	public Node getParent() throws ItemNotFoundException, AccessDeniedException, RepositoryException {
		PropertyRemote propertyLocal = RemoteFactory.createPropertyRemote(getUrl());
		NodeInfo parentNodeInfo;
		try {
			String nodeInfoString = propertyLocal.getParent(getContextString(), workspace.getName(), InfoBuilder.toXml(propertyInfo));
			parentNodeInfo = InfoBuilder.buildNodeInfo(nodeInfoString);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}

		return new NodeImpl(session, workspace, parentNodeInfo);
	}

	@Override
	public ChildItem getNextSibling() throws PathNotFoundException, RepositoryException {
		PropertyRemote propertyLocal = RemoteFactory.createPropertyRemote(getUrl());
		ItemInfo itemInfo;
		try {
			String itemInfoString = propertyLocal.getNextSibling(getContextString(), workspace.getName(), InfoBuilder.toXml(propertyInfo));
			itemInfo = InfoBuilder.buildItemInfo(itemInfoString);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
		if(itemInfo == null) {
			return null;
		} else if (itemInfo.isNode()) {
			return new NodeImpl(session, workspace, ((NodeInfo)itemInfo));
		} else {
			return new PropertyImpl(session, workspace, ((PropertyInfo)itemInfo));
		}
	}

	/**
	 * Unlike getNextSibling, this parses the reply only as a property and skips nodes.
	 */
	public PropertyImpl getNextProperty() throws PathNotFoundException , RepositoryException {
		PropertyRemote propertyLocal = RemoteFactory.createPropertyRemote(getUrl());
		PropertyInfo itemInfo;
		try {
			String itemInfoString = propertyLocal.getNextProperty(getContextString(), workspace.getName(), InfoBuilder.toXml(propertyInfo));
			itemInfo = InfoBuilder.buildPropertyInfo(itemInfoString);
			// A property returned without value info is rejected, because getString, getLong and
			// the other cached getters on the result would otherwise dereference a missing value.
			if((itemInfo != null && (itemInfo.getValueInfo() == null))) {
				throw new RepositoryException("Invalid Value");
			}
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
		if(itemInfo == null) {
			return null;
		} else {
			return new PropertyImpl(session, workspace, itemInfo);
		}
	}

	@Override
	public ChildItem getPreviousSibling() throws PathNotFoundException, RepositoryException {
		PropertyRemote propertyLocal = RemoteFactory.createPropertyRemote(getUrl());
		ItemInfo itemInfo;
		try {
			String itemInfoString = propertyLocal.getPreviousSibling(getContextString(), workspace.getName(), InfoBuilder.toXml(propertyInfo));
			itemInfo = InfoBuilder.buildItemInfo(itemInfoString);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
		if(itemInfo == null) {
			return null;
		} else if (itemInfo.isNode()) {
			return new NodeImpl(session, workspace, ((NodeInfo)itemInfo));
		} else {
			return new PropertyImpl(session, workspace, ((PropertyInfo)itemInfo));
		}
	}

	/**
	 * Accepts only ValueImpl, since its ValueInfo is needed; any other Value implementation fails
	 * with ClassCastException before any remote call.
	 */
	public void setValue(Value value) throws ValueFormatException, VersionException, LockException, ConstraintViolationException, RepositoryException {
		ValueImpl valueImpl = (ValueImpl)value;
		ValueInfo valueInfo = valueImpl.getValueInfo();

		PropertyRemote propertyLocal = RemoteFactory.createPropertyRemote(getUrl());
		try {
			propertyLocal.setValueInfo(getContextString(), workspace.getName(), InfoBuilder.toXml(propertyInfo), InfoBuilder.toXml(valueInfo));
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}

		// 로컬 정보도 갱신
		propertyInfo.setValueInfo(valueInfo);
	}

	/**
	 * Accepts only NodeImpl. The reference is stored as text made of three fields joined by ';',
	 * so for storage "main", id "42" and name "doc" the value becomes "main;42;doc".
	 */
	public void setValue(Node value) throws ValueFormatException, VersionException, LockException, ConstraintViolationException, RepositoryException {
		NodeImpl node = (NodeImpl)value;

		NodeInfo nodeInfo = node.getNodeInfo();
		// storage name + id + name
		String data = nodeInfo.getStorageName() +  ";" +   nodeInfo.getId() +  ";"  +  nodeInfo.getName();
		// Code 9 marks this value as a node reference in the same numeric scheme the other setters
		// use.
		ValueInfo valueInfo = new SimpleValueInfo(data, 9);

		PropertyRemote propertyLocal = RemoteFactory.createPropertyRemote(getUrl());
		try {
			propertyLocal.setValueInfo(getContextString(), workspace.getName(), InfoBuilder.toXml(propertyInfo), InfoBuilder.toXml(valueInfo));
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
		propertyInfo.setValueInfo(valueInfo);
	}

	@Override
	public Value getValue() throws ValueFormatException, RepositoryException {
		ValueInfo valueInfo = propertyInfo.getValueInfo();
		return new ValueImpl(session, workspace, propertyInfo, valueInfo, getUrl());
	}

	@Override
	public String getString() throws ValueFormatException, RepositoryException {
		return propertyInfo.getValueInfo().getValue();
	}

	@Override
	public String getStreamPath() throws ValueFormatException, RepositoryException  {
		if (propertyInfo.getType() != 2) {
			throw new ValueFormatException();
		}

		PropertyRemote propertyLocal = RemoteFactory.createPropertyRemote(getUrl());
		FileStorageSelectorRemote fileStorageSelectorRemote = RemoteFactory.createFileStorageSelectorRemote(getUrl());
		try {
			String fileInfo = propertyInfo.getValueInfo().getValue();
			String[] splitedStrings = fileInfo.split(";");
			String storageName = splitedStrings[0];
			String uuid = splitedStrings[1];

			// The storage is located by the parent node's id through the selector, and the uuid is
			// resolved under that storage's root path.
			String fileStorageInfoString = fileStorageSelectorRemote.getFileStorageInfo(getContextString(), workspace.getName(), propertyInfo.getParentId());
			FileStorageInfo fileStorageInfo = InfoBuilder.buildFileStorageInfo(fileStorageInfoString);

			// The factory chooses the FileStorage implementation from the returned info, so the
			// same call works for whichever kind the selector reports.
			FileStorage fileStorage = FileStorageFactory.createFileStorage(fileStorageInfo);
			return fileStorage.getPath(fileStorageInfo.getPath(), uuid);

		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public InputStream getStream() throws ValueFormatException, RepositoryException {
		if (propertyInfo.getType() != 2) {
			throw new ValueFormatException();
		}

		PropertyRemote propertyLocal = RemoteFactory.createPropertyRemote(getUrl());
		FileStorageSelectorRemote fileStorageSelectorRemote = RemoteFactory.createFileStorageSelectorRemote(getUrl());
		try {
			String fileInfo = propertyInfo.getValueInfo().getValue();
			String[] splitedStrings = fileInfo.split(";");
			String storageName = splitedStrings[0];
			String uuid = splitedStrings[1];

			String fileStorageInfoString = fileStorageSelectorRemote.getFileStorageInfo(getContextString(), workspace.getName(), propertyInfo.getParentId());
			FileStorageInfo fileStorageInfo = InfoBuilder.buildFileStorageInfo(fileStorageInfoString);

			FileStorage fileStorage = FileStorageFactory.createFileStorage(fileStorageInfo);
			return fileStorage.getStream(fileStorageInfo.getPath(), uuid);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Every call writes the content under a newly generated uuid, so repeated calls produce
	 * separate stored files rather than overwriting one.
	 */
	public void setValue(InputStream value) throws ValueFormatException, VersionException, LockException, ConstraintViolationException, RepositoryException {
		PropertyRemote propertyLocal = RemoteFactory.createPropertyRemote(getUrl());
		FileStorageSelectorRemote fileStorageSelectorRemote = RemoteFactory.createFileStorageSelectorRemote(getUrl());

		try {
			String fileStorageInfoString = fileStorageSelectorRemote.getFileStorageInfo(getContextString(), workspace.getName(), propertyInfo.getParentId());
			FileStorageInfo fileStorageInfo = InfoBuilder.buildFileStorageInfo(fileStorageInfoString);

			String uuid = UUIDGen.newUUID(); //업데이트 시마다 새로운 UUID 방식으로 바인딩 - 파일 저장은 uuid 방식으로 관리
			// The storage name comes from the selector reply. For a storage named "files" and uuid
			// "u1" the value is "files;u1", which the stream getters split back at the ';'.
			String fileInfo = fileStorageInfo.getName() + ";" + uuid; //storage name + uuid
			// Code 2 is what the stream getters check, so content written here can be read back
			// through them.
			ValueInfo valueInfo = new SimpleValueInfo(fileInfo, 2);
			// The stream is stored before the remote value record is written, and the local
			// propertyInfo is updated last. If either remote step throws, this object keeps its
			// old value.
			FileStorage fileStorage = FileStorageFactory.createFileStorage(fileStorageInfo);
			fileStorage.setStream(fileStorageInfo.getPath(), uuid, value);

			propertyLocal.setValueInfo(getContextString(), workspace.getName(), InfoBuilder.toXml(propertyInfo), InfoBuilder.toXml(valueInfo));

			propertyInfo.setValueInfo(valueInfo);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Same flow as setValue(InputStream), except that fileName is passed to the storage along with
	 * the content.
	 */
	public void setValue(InputStream value, String fileName) throws ValueFormatException, VersionException, LockException, ConstraintViolationException, RepositoryException {
		PropertyRemote propertyLocal = RemoteFactory.createPropertyRemote(getUrl());
		FileStorageSelectorRemote fileStorageSelectorRemote = RemoteFactory.createFileStorageSelectorRemote(getUrl());
		try {
			String fileStorageInfoString = fileStorageSelectorRemote.getFileStorageInfo(getContextString(), workspace.getName(), propertyInfo.getParentId());
			FileStorageInfo fileStorageInfo = InfoBuilder.buildFileStorageInfo(fileStorageInfoString);

			String uuid = UUIDGen.newUUID(); //업데이트 시마다 새로운 UUID 방식으로 바인딩 - 파일 저장은 uuid 방식으로 관리
			String fileInfo = fileStorageInfo.getName() + ";" + uuid; //storage name + uuid
			ValueInfo valueInfo = new SimpleValueInfo(fileInfo, 2);
			// The file is stored before the remote record is written, and the local value is
			// replaced only after both succeed.
			FileStorage fileStorage = FileStorageFactory.createFileStorage(fileStorageInfo);
			fileStorage.setStream(fileStorageInfo.getPath(), uuid, value, fileName );

			propertyLocal.setValueInfo(getContextString(), workspace.getName(), InfoBuilder.toXml(propertyInfo), InfoBuilder.toXml(valueInfo));

			propertyInfo.setValueInfo(valueInfo);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}


	/**
	 * Takes a path readable on this machine and lets the FileStorage read the file from there. The
	 * uuid, value text and code 2 follow the same scheme as the stream setters, and the record is
	 * written only after the file is stored.
	 */
	public void setFile(String filePath) throws ValueFormatException,	VersionException, LockException, ConstraintViolationException, RepositoryException {
		PropertyRemote propertyLocal = RemoteFactory.createPropertyRemote(getUrl());
		FileStorageSelectorRemote fileStorageSelectorRemote = RemoteFactory.createFileStorageSelectorRemote(getUrl());

		try {
		      String fileStorageInfoString = fileStorageSelectorRemote.getFileStorageInfo(getContextString(), workspace.getName(), propertyInfo.getParentId());
		      FileStorageInfo fileStorageInfo = InfoBuilder.buildFileStorageInfo(fileStorageInfoString);

		      FileStorage fileStorage = FileStorageFactory.createFileStorage(fileStorageInfo);
		      fileStorageInfoString = fileStorageSelectorRemote.getFileStorageInfo(getContextString(), workspace.getName(), propertyInfo.getParentId());
		      fileStorageInfo = InfoBuilder.buildFileStorageInfo(fileStorageInfoString);

		      // A fresh uuid is drawn here, so the new file gets its own name and the
		      // old one is left in place.
		      String uuid = UUIDGen.newUUID();
		      String fileInfo = fileStorageInfo.getName() + ";" + uuid;
		      // Code 2 again, so getStream and getStreamPath accept the property afterwards.
		      ValueInfo valueInfo = new SimpleValueInfo(fileInfo, 2);

		      fileStorage = FileStorageFactory.createFileStorage(fileStorageInfo);
		      fileStorage.setStream(fileStorageInfo.getPath(), uuid, filePath);
		      // The remote record is written only after setStream returns. If storing the file
		      // throws, neither the server value nor the cached one changes.
		      propertyLocal.setValueInfo(getContextString(), workspace.getName(), InfoBuilder.toXml(propertyInfo), InfoBuilder.toXml(valueInfo));

		      propertyInfo.setValueInfo(valueInfo);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public void getStream(OutputStream output) throws ValueFormatException, RepositoryException {
		if (propertyInfo.getType() != 2) {
			throw new ValueFormatException();
		}

		PropertyRemote propertyLocal = RemoteFactory.createPropertyRemote(getUrl());
		FileStorageSelectorRemote fileStorageSelectorRemote = RemoteFactory.createFileStorageSelectorRemote(getUrl());
		try {
			String fileInfo = propertyInfo.getValueInfo().getValue();
			String[] splitedStrings = fileInfo.split(";");
			String storageName = splitedStrings[0];
			String uuid = splitedStrings[1];

			String fileStorageInfoString = fileStorageSelectorRemote.getFileStorageInfo(getContextString(), workspace.getName(), propertyInfo.getParentId());
			FileStorageInfo fileStorageInfo = InfoBuilder.buildFileStorageInfo(fileStorageInfoString);

			FileStorage fileStorage = FileStorageFactory.createFileStorage(fileStorageInfo);
			fileStorage.getStream(fileStorageInfo.getPath(), uuid, output);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public void getStream(String filePath) throws ValueFormatException, RepositoryException {
		if (propertyInfo.getType() != 2) {
			throw new ValueFormatException();
		}

		PropertyRemote propertyLocal = RemoteFactory.createPropertyRemote(getUrl());
		FileStorageSelectorRemote fileStorageSelectorRemote = RemoteFactory.createFileStorageSelectorRemote(getUrl());
		try {
			String fileInfo = propertyInfo.getValueInfo().getValue();
			String[] splitedStrings = fileInfo.split(";");
			String storageName = splitedStrings[0];
			String uuid = splitedStrings[1];

			String fileStorageInfoString = fileStorageSelectorRemote.getFileStorageInfo(getContextString(), workspace.getName(), propertyInfo.getParentId());
			FileStorageInfo fileStorageInfo = InfoBuilder.buildFileStorageInfo(fileStorageInfoString);

			FileStorage fileStorage = FileStorageFactory.createFileStorage(fileStorageInfo);
			fileStorage.getStream(fileStorageInfo.getPath(), uuid, filePath);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}

	public void receivedFile(FileInputStream ins) {
	}

	@Override
	public void setValue(String value) throws ValueFormatException, VersionException, LockException, ConstraintViolationException, RepositoryException {
		PropertyRemote propertyLocal = RemoteFactory.createPropertyRemote(getUrl());
		try {
			propertyLocal.setValue(getContextString(), workspace.getName(), InfoBuilder.toXml(propertyInfo), value);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}

		ValueInfo valueInfo = new SimpleValueInfo(value, 1);
		propertyInfo.setValueInfo(valueInfo);
	}

	/**
	 * The number is sent natively and cached as text under code 3; for example, 42 is cached as
	 * "42".
	 */
	public void setValue(long value) throws ValueFormatException, VersionException, LockException, ConstraintViolationException, RepositoryException {
		PropertyRemote propertyLocal = RemoteFactory.createPropertyRemote(getUrl());
		try {
			propertyLocal.setValue(getContextString(), workspace.getName(), InfoBuilder.toXml(propertyInfo), value);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}

		ValueInfo valueInfo = new SimpleValueInfo(String.valueOf(value), 3);
		propertyInfo.setValueInfo(valueInfo);
	}

	/**
	 * Cached as text under code 4 using Java's own formatting, so 1.5 becomes "1.5" and very large
	 * values may use exponent form such as "1.0E10".
	 */
	public void setValue(double value) throws ValueFormatException,	VersionException, LockException, ConstraintViolationException, RepositoryException {
		PropertyRemote propertyLocal = RemoteFactory.createPropertyRemote(getUrl());
		try {
			propertyLocal.setValue(getContextString(), workspace.getName(), InfoBuilder.toXml(propertyInfo), value);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}

		ValueInfo valueInfo = new SimpleValueInfo(String.valueOf(value), 4);
		propertyInfo.setValueInfo(valueInfo);
	}

	/**
	 * No server call is made; the conversion is left to the cached value info's getLong.
	 */
	public long getLong() throws ValueFormatException, RepositoryException {
		return propertyInfo.getValueInfo().getLong();
	}

	/**
	 * Likewise reads the cached value info through getDouble, with no server call.
	 */
	public double getDouble() throws ValueFormatException, RepositoryException {
		return propertyInfo.getValueInfo().getDouble();
	}

	/**
	 * The Calendar goes to the server as an object. Locally it is kept through setDate rather than
	 * as the value text, which is set empty.
	 */
	public void setValue(Calendar value)  throws ValueFormatException, VersionException,	LockException, ConstraintViolationException, RepositoryException {
		PropertyRemote propertyLocal = RemoteFactory.createPropertyRemote(getUrl());
		try {
			propertyLocal.setValue(getContextString(), workspace.getName(), InfoBuilder.toXml(propertyInfo), value);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}

		// Kept in the timestamp form the server stores, under type code 5, so getDate reads it back.
		SimpleValueInfo valueInfo = new SimpleValueInfo("", 5);
		valueInfo.setDate(value);
		propertyInfo.setValueInfo(valueInfo);
	}

	@Override
	public void setValue(boolean value) throws ValueFormatException, VersionException, LockException, ConstraintViolationException, RepositoryException {
		PropertyRemote propertyLocal = RemoteFactory.createPropertyRemote(getUrl());
		try {
			propertyLocal.setValue(getContextString(), workspace.getName(), InfoBuilder.toXml(propertyInfo), value);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}

		ValueInfo valueInfo = new SimpleValueInfo(String.valueOf(value), 6);
		propertyInfo.setValueInfo(valueInfo);
	}

	@Override
	public Calendar getDate() throws ValueFormatException, RepositoryException {
		return propertyInfo.getValueInfo().getDate();
	}

	/**
	 * Reads the cached value info, which setValue(boolean) fills with "true" or "false".
	 */
	public boolean getBoolean() throws ValueFormatException, RepositoryException {
		return propertyInfo.getValueInfo().getBoolean();
	}

	public Value[] getValues() throws ValueFormatException, RepositoryException {
		return null;
	}

	public PropertyDef getDefinition() throws RepositoryException {
		PropertyRemote propertyLocal = RemoteFactory.createPropertyRemote(getUrl());
		try {
			String propertyDefInfoString = propertyLocal.getDefinition(getContextString(), workspace.getName(), InfoBuilder.toXml(propertyInfo));
			InfoBuilder.buildPropertyDefInfo(propertyDefInfoString);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
		return null;
	}

	/**
	 * The depth is passed to the server unchanged, and the ancestor may come back as a node or a
	 * property; isNode picks the wrapper.
	 */
	public Item getAncestor(int depth) throws ItemNotFoundException, AccessDeniedException, RepositoryException {
		PropertyRemote propertyLocal = RemoteFactory.createPropertyRemote(getUrl());

		ItemInfo itemInfo;
		try {
			String itemInfoString = propertyLocal.getAncestor(getContextString(), workspace.getName(), InfoBuilder.toXml(propertyInfo), depth);
			itemInfo = InfoBuilder.buildItemInfo(itemInfoString);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
		if (itemInfo.isNode()) {
			return new NodeImpl(session, workspace, (NodeInfo)itemInfo);
		} else {
			return new PropertyImpl(session, workspace, (PropertyInfo)itemInfo);
		}
	}

	@Override
	public void remove() throws VersionException, LockException,	ConstraintViolationException, RepositoryException {
		PropertyRemote propertyLocal = RemoteFactory.createPropertyRemote(getUrl());
		try {
			propertyLocal.remove(getContextString(), workspace.getName(), InfoBuilder.toXml(propertyInfo));
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * The keepChanges flag is forwarded to the server, which returns nothing here. The cached
	 * propertyInfo is not reloaded, so the local getters keep their previous values.
	 */
	public void refresh(boolean keepChanges) throws InvalidItemStateException, RepositoryException {
		PropertyRemote propertyLocal = RemoteFactory.createPropertyRemote(getUrl());
		try {
			propertyLocal.refresh(getContextString(), workspace.getName(), InfoBuilder.toXml(propertyInfo), keepChanges);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Always throws UnSupportedMethodException, so visitors cannot walk a property through this
	 * class.
	 */
	public void accept(ItemVisitor visitor) throws RepositoryException {
		throw new UnSupportedMethodException();
	}

	/**
	 * Sends the current serialized info so the server can persist this property, and the server's
	 * checks surface as the declared exceptions.
	 */
	public void save() throws AccessDeniedException, ConstraintViolationException, InvalidItemStateException, ReferentialIntegrityException, VersionException, LockException, RepositoryException {
		PropertyRemote propertyLocal = RemoteFactory.createPropertyRemote(getUrl());
		try {
			propertyLocal.save(getContextString(), workspace.getName(), InfoBuilder.toXml(propertyInfo));
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Depth is computed on the server on each call and not cached.
	 */
	public int getDepth() throws RepositoryException {
		PropertyRemote propertyLocal = RemoteFactory.createPropertyRemote(getUrl());
		try {
			return propertyLocal.getDepth(getContextString(), workspace.getName(), InfoBuilder.toXml(propertyInfo));
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}

	public void fileNotFound() {
	}

}
