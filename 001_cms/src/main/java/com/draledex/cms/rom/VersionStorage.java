/*
 * Takes and restores versions of repository nodes by copying node state into frozen nodes, with
 * all reads and writes going through the storage space given to the constructor. makeVersion
 * creates a version history under the node on first use and adds a version node holding a frozen
 * copy of the node's types, ordinary properties and children. It then links the new version to the
 * other versions in the history and points the node's edv:baseVersion at it. restore reverses the
 * property part: it clears the node's ordinary properties and re-adds the frozen ones. Cross-node
 * links are plain "storageName;id;name" strings, and versioning recurses through makeVersion for
 * versionable children and makeFrozenNode for the rest.
 */
package com.draledex.cms.rom;

import com.draledex.cms.ItemExistsException;
import com.draledex.cms.Node;
import com.draledex.cms.NodeIterator;
import com.draledex.cms.Property;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.UnsupportedRepositoryOperationException;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.PropertyInfo;
import com.draledex.cms.lock.LockException;
import com.draledex.cms.rom.version.VersionHistoryImpl;
import com.draledex.cms.rom.version.VersionImpl;
import com.draledex.cms.storage.VirtualStorageSpace;
import com.draledex.cms.storage.file.FileStorageConfig;
import com.draledex.cms.util.UUIDGen;
import com.draledex.cms.version.Version;
import com.draledex.cms.version.VersionException;
import com.draledex.cms.version.VersionHistory;
import com.draledex.cms.version.VersionIterator;

import hcm.lib.misc.TimeStampUtil;

import java.util.Calendar;

public class VersionStorage {
	private NodeInfo versionStorageNodeInfo;
	private RepositoryImpl repository;
	/**
	 * Used only to reach the workspace that the VersionHistoryImpl and VersionImpl wrappers are
	 * built on.
	 */
	private SessionImpl session;
	/**
	 * Every node and property this class reads or writes goes through this space.
	 */
	private VirtualStorageSpace storage;

	public VersionStorage(RepositoryImpl repository, NodeInfo nodeInfo, SessionImpl session, VirtualStorageSpace storage) {
		this.repository = repository;
		this.versionStorageNodeInfo = nodeInfo;
		this.session = session;
		this.storage = storage;
	}

	private VirtualStorageSpace getStorage() throws RepositoryException {
		return this.storage;
	}

	private NodeInfo getNodeInfo() {
		return this.versionStorageNodeInfo;
	}

	/**
	 * The version must be a VersionImpl, or the cast throws ClassCastException. Its frozen node
	 * must carry all three frozen type and uuid properties, because a missing one comes back as
	 * null and fails on getValueInfo.
	 */
	public void restore(NodeImpl node, Version version, boolean removeExisting) throws VersionException, ItemExistsException,
			UnsupportedRepositoryOperationException, LockException, RepositoryException {

		VersionImpl versionImpl = (VersionImpl)version;

		NodeInfo versionInfo = versionImpl.getNodeInfo();

		NodeInfo frozenNodeInfo = getStorage().getChildNode(versionInfo, "edv:frozenNode");

		PropertyInfo frozenPrimaryType = getStorage().getChildProperty(frozenNodeInfo, "edv:frozenPrimaryType");
		PropertyInfo frozenMixinTypes = getStorage().getChildProperty(frozenNodeInfo, "edv:frozenMixinTypes");
		PropertyInfo frozenUuid = getStorage().getChildProperty(frozenNodeInfo, "edv:frozenUuid");

		String primaryType = frozenPrimaryType.getValueInfo().getString();
		String mixinType = frozenMixinTypes.getValueInfo().getString();
		String uuid = frozenUuid.getValueInfo().getString();

		// makeVersion stores the node's own id as edv:frozenUuid, so a version can only be
		// restored onto the node it was taken from.
		if(!node.getId().equals(uuid))
			throw new VersionException("The version is not compatible with node [NAME:" + node.getName() + "]");

		NodeInfo nodeInfo = node.getNodeInfo();

		// The same eight names are skipped in makeVersion; keep both lists identical so that
		// exactly the properties that were frozen are the ones cleared here.
		PropertyInfo[] childPropertyInfos = getStorage().getChildProperties(nodeInfo);
		for(int i=0; i < childPropertyInfos.length; i++) {
			PropertyInfo propertyInfo = childPropertyInfos[i];
			if(!propertyInfo.getName().equals("edv:primaryType") &&
					!propertyInfo.getName().equals("edv:mixinTypes") &&
					!propertyInfo.getName().equals("edv:versionHistory") &&
					!propertyInfo.getName().equals("edv:baseVersion") &&
					!propertyInfo.getName().equals("edv:isCheckedOut") &&
					!propertyInfo.getName().equals("edv:user") &&
					!propertyInfo.getName().equals("edv:predecessors") &&
					!propertyInfo.getName().equals("edv:mergeFailed"))
				getStorage().deleteProperty(propertyInfo);
		}

		// The type properties are kept through the clear above and overwritten through the node
		// API, while every other property is written directly to storage.
		Property primaryTypeProperty = node.getProperty("edv:primaryType");
		primaryTypeProperty.setValue(primaryType);

		Property mixinTypeProperty = node.getProperty("edv:mixinTypes");
		mixinTypeProperty.setValue(mixinType);

		// Only children of type nt:frozenProperty are read back; other kinds of children under the
		// frozen node are passed over by this loop.
		Node frozenNode = version.getNode("edv:frozenNode");
		NodeIterator ni = frozenNode.getNodes();
		while(ni.hasNext()) {
			Node childNode = ni.nextNode();
			if(childNode.isNodeType("nt:frozenProperty")) {
				NodeInfo frozenProperty = ((NodeImpl)childNode).getNodeInfo();

				// Each frozen property node carries the original property's id as edv:frozenUuid,
				// plus a property named like the node that holds the value. The property is
				// re-added under its original id.
				PropertyInfo frozenPropertyUuid = getStorage().getChildProperty(frozenProperty, "edv:frozenUuid");
				PropertyInfo frozenPropertyValue = getStorage().getChildProperty(frozenProperty, childNode.getName());

				String propertyUuid = frozenPropertyUuid.getValueInfo().getString();
				String propertyQname = frozenPropertyValue.getName();
				// The raw stored value and the original type are used, matching how makeVersion
				// wrote them.
				String propertyValue = frozenPropertyValue.getValueInfo().getValue();
				int propertyType = frozenPropertyValue.getType();
				getStorage().addChildProperty(nodeInfo, propertyUuid, propertyQname, propertyValue, propertyType);
			}
		}
		// After a restore the node's base version is the version just restored.
		setBaseVersion(nodeInfo, versionInfo);
	}

	/**
	 * Points the node's edv:baseVersion at the version, adding the property the first time.
	 */
	private void setBaseVersion(NodeInfo nodeInfo, NodeInfo versionInfo) throws RepositoryException {
		// getChildProperty returns null when the property does not exist yet, which is the case on
		// a node's first version.
		PropertyInfo baseVersion = getStorage().getChildProperty(nodeInfo, "edv:baseVersion");
		if(baseVersion == null)
			getStorage().addChildProperty(nodeInfo, UUIDGen.newUUID(), "edv:baseVersion", getReference(versionInfo), 9);
		else
			getStorage().setPropertyValue(baseVersion, getReference(versionInfo), 9);
	}

	/**
	 * Builds the reference format used by every type-9 value here, e.g. storage "ws", id "42" and
	 * name "edv:version" give "ws;42;edv:version"; makeVersion and makeVersionHistory build the
	 * same string inline.
	 */
	private String getReference(NodeInfo nodeInfo) {
		return new StringBuilder().append(nodeInfo.getStorageName()).append(";")
				.append(nodeInfo.getId()).append(";")
				.append(nodeInfo.getName()).toString();
	}

	/**
	 * Every node created here gets a fresh id, its primary type and an empty edv:mixinTypes, so
	 * later reads of edv:mixinTypes on these nodes find a value.
	 */
	private NodeInfo addNode(NodeInfo parentNodeInfo, String qname,
			String primaryNodeType) throws RepositoryException {
		NodeInfo addedNodeInfo = getStorage().addChildNode(parentNodeInfo, UUIDGen.newUUID(), qname);
		getStorage().addChildProperty(addedNodeInfo, UUIDGen.newUUID(), "edv:primaryType", primaryNodeType, 1);
		getStorage()
		.addChildProperty(addedNodeInfo, UUIDGen.newUUID(), "edv:mixinTypes", "", 1);
		return addedNodeInfo;
	}

	public VersionImpl makeVersion(NodeImpl node) throws RepositoryException {
		boolean isFirst = false;

		NodeInfo nodeInfo = node.getNodeInfo();

		// A node with no edv:versionHistory property is taken to have never been versioned;
		// isFirst later fills the history's empty root version.
		if(!node.hasProperty("edv:versionHistory")) {
			isFirst = true;
			makeVersionHistory(nodeInfo);
		}

		PropertyInfo versionHistoryReference = getStorage().getChildProperty(nodeInfo, "edv:versionHistory");
		// The reference written by makeVersionHistory is resolved back into the history node.
		NodeInfo versionHistoryInfo = getStorage().getNodeByReference(versionHistoryReference.getValueInfo().getReference());

		VersionHistory versionHistory = new VersionHistoryImpl(session.getWorkspaceInternal(), versionHistoryInfo);

		// Every version is a child named edv:version of the history, so versions are told apart by
		// their edv:name and not by their node name.
		NodeInfo versionInfo = addNode(versionHistoryInfo, "edv:version", "nt:version");
		VersionImpl newVersion = new VersionImpl(session.getWorkspaceInternal(), versionInfo);

		String newVersionRef = getReference(versionInfo);

		// A random UUID serves as the version name; the predecessor loop below uses it to
		// recognise the new version itself.
		String name = UUIDGen.newUUID();
		String created = TimeStampUtil.getLongTSForm(Calendar.getInstance().getTime());

		PropertyInfo versionName = getStorage().addChildProperty(versionInfo, UUIDGen.newUUID(), "edv:name", name, 1);
		getStorage().addChildProperty(versionInfo, UUIDGen.newUUID(), "edv:created", created, 5);

		NodeInfo frozenNodeInfo = addNode(versionInfo, "edv:frozenNode", "nt:frozenNode");

		String primaryNodeType = getStorage().getChildProperty(node.getNodeInfo(), "edv:primaryType").getValueInfo().getString();
		String mixinTypes = getStorage().getChildProperty(node.getNodeInfo(), "edv:mixinTypes").getValueInfo().getString();

		getStorage().addChildProperty(frozenNodeInfo, UUIDGen.newUUID(), "edv:frozenPrimaryType", primaryNodeType, 1);

		getStorage().addChildProperty(frozenNodeInfo, UUIDGen.newUUID(), "edv:frozenMixinTypes", mixinTypes, 1);

		getStorage().addChildProperty(frozenNodeInfo, UUIDGen.newUUID(), "edv:frozenUuid", node.getId(), 1);

		// Properties are frozen as child nodes named after the property, skipping the same eight
		// bookkeeping and type names that restore leaves in place.
		PropertyInfo[] childPropertyInfos = getStorage().getChildProperties(nodeInfo);
		for(int i=0; i < childPropertyInfos.length; i++) {
			PropertyInfo propertyInfo = childPropertyInfos[i];
			if(!propertyInfo.getName().equals("edv:primaryType") &&
					!propertyInfo.getName().equals("edv:mixinTypes") &&
					!propertyInfo.getName().equals("edv:versionHistory") &&
					!propertyInfo.getName().equals("edv:baseVersion") &&
					!propertyInfo.getName().equals("edv:isCheckedOut") &&
					!propertyInfo.getName().equals("edv:user") &&
					!propertyInfo.getName().equals("edv:predecessors") &&
					!propertyInfo.getName().equals("edv:mergeFailed")) {
				NodeInfo frozenChildPropertyNodeInfo = addNode(frozenNodeInfo, propertyInfo.getName(), "nt:frozenProperty");

				getStorage().addChildProperty(frozenChildPropertyNodeInfo, UUIDGen.newUUID(), "edv:frozenUuid", propertyInfo.getId(), 1);

				// A type-2 value is split on ';' and must contain at least one ';', or index 1
				// throws. Only the first two parts are kept, so "fs;abc;x" is stored as "fs;abc".
				if(propertyInfo.getType() == 2) {
					String filePath = propertyInfo.getValueInfo().getValue();

					String fileStorageName = filePath.split(";")[0];
					String fileStorageUuid = filePath.split(";")[1];

					FileStorageConfig fileStorageConfig = FileStorageConfig.getFileStorageConfig();
					fileStorageConfig.getFileStorage(fileStorageName);
					filePath = new StringBuilder().append(fileStorageName).append(";").append(fileStorageUuid).toString();

					getStorage().addChildProperty(frozenChildPropertyNodeInfo, UUIDGen.newUUID(), propertyInfo.getName(), filePath, propertyInfo.getType());
				} else {
					getStorage().addChildProperty(frozenChildPropertyNodeInfo, UUIDGen.newUUID(), propertyInfo.getName(), propertyInfo.getValueInfo().getValue(), propertyInfo.getType());
				}
			}
		}

		// A versionable child gets its own version in its own history, and this frozen node keeps
		// only a type-9 reference to that version; any other child is copied in place as a nested
		// frozen node. The node's own version history is not part of its state.
		NodeIterator ni = node.getNodes();
		while(ni.hasNext()) {
			NodeImpl childNode = (NodeImpl)ni.nextNode();
			if(childNode.getName().equals("edv:versionHistory"))
				continue;
			if(childNode.isNodeType("mix:versionable")) {
				// The recursive call creates the child's own history if needed and moves the
				// child's base version too, before this version records the reference.
				VersionImpl childVersion = makeVersion(childNode);
				NodeInfo childVersionInfo = childVersion.getNodeInfo();

				NodeInfo versionedChildNodeInfo = addNode(frozenNodeInfo, "edv:versionedNode", "nt:versionedChild");

				String reference = getReference(childVersionInfo);
				getStorage().addChildProperty(versionedChildNodeInfo, UUIDGen.newUUID(), "edv:child", reference, 9);
			} else {
				makeFrozenNode(frozenNodeInfo, childNode);
			}
		}

		// The new version is already in the history, having been added above, so it is skipped by
		// name. Every earlier version, not only the base version, is linked both ways. With three
		// older versions, each gains one edv:successors entry and the new version gains three
		// edv:predecessors entries.
		VersionIterator vi = versionHistory.getAllVersions();
		while(vi.hasNext()) {
			VersionImpl version = (VersionImpl)vi.nextVersion();
			if(!version.getName().equals(name)) {
				NodeInfo oldVersionInfo = version.getNodeInfo();
				String oldVersionRef = getReference(version.getNodeInfo());

				getStorage().addChildProperty(oldVersionInfo, UUIDGen.newUUID(), "edv:successors", newVersionRef, 9);
				getStorage().addChildProperty(versionInfo, UUIDGen.newUUID(), "edv:predecessors", oldVersionRef, 9);
			}
		}

		// edv:rootVersion was created empty by makeVersionHistory and is filled only for the first
		// version.
		if(isFirst) {
			PropertyInfo propertyInfo = getStorage().getChildProperty(versionHistoryInfo, "edv:rootVersion");

			String rootVersionRef = new StringBuilder().append(versionInfo.getStorageName()).append(";")
					.append(versionInfo.getId()).append(";")
					.append(versionInfo.getName()).toString();

			getStorage().setPropertyValue(propertyInfo, rootVersionRef, 9);
		}
		// The node's base version now points at the version just made.
		setBaseVersion(nodeInfo, versionInfo);

		return newVersion;
	}

	/**
	 * The history is created as a child of the versioned node itself, which is why makeVersion
	 * skips a child named edv:versionHistory when freezing children.
	 */
	private void makeVersionHistory(NodeInfo nodeInfo) throws RepositoryException {
		NodeInfo versionHistoryNodeInfo = addNode(nodeInfo, "edv:versionHistory", "nt:versionHistory");
		getStorage().addChildProperty(versionHistoryNodeInfo, UUIDGen.newUUID(), "edv:rootVersion", "", 9);

		addNode(versionHistoryNodeInfo, "edv:versionLabels", "nt:versionLabels");

		String reference = new StringBuilder().append(versionHistoryNodeInfo.getStorageName()).append(";")
				.append(versionHistoryNodeInfo.getId()).append(";")
				.append(versionHistoryNodeInfo.getName()).toString();

		// makeVersion reads this reference straight back to find the history node it just created.
		getStorage().addChildProperty(nodeInfo, UUIDGen.newUUID(), "edv:versionHistory", reference, 9);
	}

	/**
	 * Unlike makeVersion, this copies every property of the child except its type properties, which
	 * are already recorded on the frozen node, because a non-versionable child has no version state
	 * of its own.
	 */
	private void makeFrozenNode(NodeInfo parentFrozenNodeInfo, NodeImpl node) throws RepositoryException {
		NodeInfo frozenNodeInfo = addNode(parentFrozenNodeInfo, "edv:frozenNode", "nt:frozenNode");

		String primaryNodeType = getStorage().getChildProperty(node.getNodeInfo(), "edv:primaryType").getValueInfo().getString();
		String mixinTypes = getStorage().getChildProperty(node.getNodeInfo(), "edv:mixinTypes").getValueInfo().getString();

		getStorage().addChildProperty(frozenNodeInfo, UUIDGen.newUUID(), "edv:frozenPrimaryType", primaryNodeType, 1);

		getStorage().addChildProperty(frozenNodeInfo, UUIDGen.newUUID(), "edv:frozenMixinTypes", mixinTypes, 1);

		getStorage().addChildProperty(frozenNodeInfo, UUIDGen.newUUID(), "edv:frozenUuid", node.getId(), 1);

		PropertyInfo[] childPropertyInfos = getStorage().getChildProperties(node.getNodeInfo());
		for(int i=0; i < childPropertyInfos.length; i++) {
			PropertyInfo propertyInfo = childPropertyInfos[i];
			// Type properties are left out here because they were already recorded as
			// edv:frozenPrimaryType and edv:frozenMixinTypes above.
			if(propertyInfo.getName().equals("edv:primaryType") || propertyInfo.getName().equals("edv:mixinTypes"))
				continue;
			NodeInfo frozenChildPropertyNodeInfo = addNode(frozenNodeInfo, propertyInfo.getName(), "nt:frozenProperty");

			getStorage().addChildProperty(frozenChildPropertyNodeInfo, UUIDGen.newUUID(), "edv:frozenUuid", propertyInfo.getId(), 1);

			// Type-2 values follow the same name;uuid rule as in makeVersion and likewise need at
			// least one ';'.
			if(propertyInfo.getType() == 2) {
				String filePath = propertyInfo.getValueInfo().getValue();

				String fileStorageName = filePath.split(";")[0];
				String fileStorageUuid = filePath.split(";")[1];

				FileStorageConfig fileStorageConfig = FileStorageConfig.getFileStorageConfig();
				fileStorageConfig.getFileStorage(fileStorageName);
				filePath = new StringBuilder().append(fileStorageName).append(";").append(fileStorageUuid).toString();

				getStorage().addChildProperty(frozenChildPropertyNodeInfo, UUIDGen.newUUID(), propertyInfo.getName(), filePath, propertyInfo.getType());
			} else {
				getStorage().addChildProperty(frozenChildPropertyNodeInfo, UUIDGen.newUUID(), propertyInfo.getName(), propertyInfo.getValueInfo().getValue(), propertyInfo.getType());
			}
		}

		NodeIterator ni = node.getNodes();
		while(ni.hasNext()) {
			NodeImpl childNode = (NodeImpl)ni.nextNode();
			// Versionable descendants at any depth get their own version and are stored only as a
			// reference. This method and makeVersion call each other, so recursion depth follows
			// the depth of the node tree.
			if(childNode.isNodeType("mix:versionable")) {
				VersionImpl childVersion = makeVersion(childNode);
				NodeInfo childVersionInfo = childVersion.getNodeInfo();

				NodeInfo versionedChildNodeInfo = addNode(frozenNodeInfo, "edv:versionedNode", "nt:versionedChild");

				String reference = getReference(childVersionInfo);
				getStorage().addChildProperty(versionedChildNodeInfo, UUIDGen.newUUID(), "edv:child", reference, 9);
			} else {
				makeFrozenNode(frozenNodeInfo, childNode);
			}
		}
	}
}
