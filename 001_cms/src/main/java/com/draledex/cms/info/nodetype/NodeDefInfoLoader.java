/*
 * Maps a node definition between its stored form and a NodeDefInfo. In storage, a definition is a
 * node with eight child properties, named by the ITEM_NAME constants, holding its name, flags,
 * on-parent-version code, default primary type and required primary types. loadItem reads them
 * from storage, and build reads them from an already cached node tree; both feed the same
 * NodeDefInfo constructor. addItem writes the node and all eight properties, modifyItem rewrites
 * their values in place, and deleteItem removes the node by id.
 */
package com.draledex.cms.info.nodetype;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.InfoUtil;
import com.draledex.cms.info.ItemInfo;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.PropertyInfo;
import com.draledex.cms.info.cache.CachedNodeInfo;
import com.draledex.cms.storage.BaseInfoLoader;
import com.draledex.cms.storage.InfoLoaderService;
import com.draledex.cms.storage.StorageSpace;
import com.draledex.cms.util.Strings;
import com.draledex.cms.util.UUIDGen;

/** 
 * Node Definition Info 를 로딩한다. 
 */
public class NodeDefInfoLoader extends BaseInfoLoader {

	private static final String NODE_TYPE_NODETYPE = "nt:nodeType";
	private static final String NODE_TYPE_NODEDEF = "nt:nodeDef";
	private static final String NODE_TYPE_PROPERTYDEF = "nt:propertyDef";

	/**
	 * Property names under a definition node. Lookups compare only the part after the colon, so
	 * stored names with another prefix still match.
	 */
	private static final String ITEM_NAME_NAME = "edv:name"; 
	private static final String ITEM_NAME_AUTOCREATE = "edv:autoCreate"; 
	private static final String ITEM_NAME_MANDATORY = "edv:mandatory"; 
	private static final String ITEM_NAME_ONPARENTVERSION = "edv:onParentVersion"; 
	private static final String ITEM_NAME_PROTECTED = "edv:protected"; 
	private static final String ITEM_NAME_DEFAULTPRIMARYTYPE = "edv:defaultPrimaryType"; 
	private static final String ITEM_NAME_SAMENAMESIBILINGS = "edv:sameNameSibs"; 
	private static final String ITEM_NAME_REQUIREDPRIMARYTYPES = "edv:requiredPrimaryTypes";

	public NodeDefInfoLoader(InfoLoaderService infoLoaderService, String nodeType) {
		super(infoLoaderService, nodeType, NodeDefInfo.class);
	}

	@Override
	protected ItemInfo loadItem(String storageName, String id, String nodeType)
			throws RepositoryException {
		// Types that canLoadfor does not accept for NodeDefInfo are rejected with a
		// RepositoryException.
		if (canLoadfor(nodeType, NodeDefInfo.class)) {
		    // The storage space is chosen by the storage name passed in.
		    StorageSpace ss = getStorageSpaceProvider().getStorageSpace(storageName);
			NodeInfo nodeDef_NodeInfo = ss.getNode(id);
			// All eight properties must be present: each lookup result is dereferenced without a
			// check, so a missing one throws NullPointerException.
			PropertyInfo propertyInfos[] = ss.getChildProperties(id);
			PropertyInfo name_PropertyInfo = InfoUtil.findPropertyInfo(ITEM_NAME_NAME, propertyInfos);
			PropertyInfo autoCreate_PropertyInfo = InfoUtil.findPropertyInfo(ITEM_NAME_AUTOCREATE, propertyInfos);
			PropertyInfo mandatory_PropertyInfo = InfoUtil.findPropertyInfo(ITEM_NAME_MANDATORY, propertyInfos);
			PropertyInfo onParentVersion_PropertyInfo = InfoUtil.findPropertyInfo(ITEM_NAME_ONPARENTVERSION, propertyInfos);
			PropertyInfo protected_PropertyInfo = InfoUtil.findPropertyInfo(ITEM_NAME_PROTECTED, propertyInfos);
			PropertyInfo defaultPrimaryType_PropertyInfo = InfoUtil.findPropertyInfo(ITEM_NAME_DEFAULTPRIMARYTYPE, propertyInfos);
			PropertyInfo sameNameSibs_PropertyInfo = InfoUtil.findPropertyInfo(ITEM_NAME_SAMENAMESIBILINGS, propertyInfos);
			PropertyInfo requiredPrimaryTypes_PropertyInfo = InfoUtil.findPropertyInfo(ITEM_NAME_REQUIREDPRIMARYTYPES, propertyInfos);
			// Booleans come back through getBoolean from the text that addItem writes with
			// String.valueOf, and onParentVersion comes back through getInteger.
			NodeDefInfo nodeDefInfo = new NodeDefInfo(nodeDef_NodeInfo, name_PropertyInfo.getValueInfo().getString(), autoCreate_PropertyInfo.getValueInfo().getBoolean(),
					mandatory_PropertyInfo.getValueInfo().getBoolean(), onParentVersion_PropertyInfo.getValueInfo().getInteger(), protected_PropertyInfo.getValueInfo()
							.getBoolean(), defaultPrimaryType_PropertyInfo.getValueInfo().getString(),
					sameNameSibs_PropertyInfo.getValueInfo().getBoolean());
			// Required primary types are handed over as the single stored string, which addItem
			// writes joined with ";".
			nodeDefInfo.setRequiredPrimaryType(requiredPrimaryTypes_PropertyInfo.getValueInfo().getString());
			return nodeDefInfo;
		} else {
			throw new RepositoryException("NodeDefInofLoader can't load " + nodeType);
		}
	}

	@Override
	public ItemInfo build(CachedNodeInfo cachedNodeInfo, String nodeType, Class javaType) throws RepositoryException {
		PropertyInfo name_PropertyInfo = cachedNodeInfo.getChildPropertyInfo(ITEM_NAME_NAME);
		PropertyInfo autoCreate_PropertyInfo = cachedNodeInfo.getChildPropertyInfo(ITEM_NAME_AUTOCREATE);
		PropertyInfo mandatory_PropertyInfo = cachedNodeInfo.getChildPropertyInfo(ITEM_NAME_MANDATORY);
		PropertyInfo onParentVersion_PropertyInfo = cachedNodeInfo.getChildPropertyInfo(ITEM_NAME_ONPARENTVERSION);
		PropertyInfo protected_PropertyInfo = cachedNodeInfo.getChildPropertyInfo(ITEM_NAME_PROTECTED);
		PropertyInfo defaultPrimaryType_PropertyInfo = cachedNodeInfo.getChildPropertyInfo(ITEM_NAME_DEFAULTPRIMARYTYPE);
		PropertyInfo sameNameSibs_PropertyInfo = cachedNodeInfo.getChildPropertyInfo(ITEM_NAME_SAMENAMESIBILINGS);
		PropertyInfo requiredPrimaryTypes_PropertyInfo = cachedNodeInfo.getChildPropertyInfo(ITEM_NAME_REQUIREDPRIMARYTYPES);
		NodeDefInfo nodeDefInfo = new NodeDefInfo(cachedNodeInfo, name_PropertyInfo.getValueInfo().getString(), autoCreate_PropertyInfo.getValueInfo().getBoolean(),
				mandatory_PropertyInfo.getValueInfo().getBoolean(), onParentVersion_PropertyInfo.getValueInfo().getInteger(), protected_PropertyInfo.getValueInfo()
						.getBoolean(), defaultPrimaryType_PropertyInfo.getValueInfo().getString(),
				sameNameSibs_PropertyInfo.getValueInfo().getBoolean());
		nodeDefInfo.setRequiredPrimaryType(requiredPrimaryTypes_PropertyInfo.getValueInfo().getString());
		return nodeDefInfo;
	}

	@Override
	protected ItemInfo addItem(NodeInfo parentInfo, ItemInfo info, String nodeType) throws RepositoryException {
		// Storage is chosen by the parent's storage name, so the definition is written into the
		// same storage space as its parent.
		StorageSpace ss = getStorageSpaceProvider().getStorageSpace(parentInfo.getStorageName());
		NodeDefInfo nodeDefInfo = (NodeDefInfo) info;
		ss.addChildNode(parentInfo.getId(), info.getId(), info.getName());
		// property type codes: 1 = string, 3 = integer, 6 = boolean
		ss.addChildProperty(nodeDefInfo.getId(), UUIDGen.newUUID(), ITEM_NAME_NAME, nodeDefInfo.getNodeDefName(), 1);
		// Booleans are written as "true" or "false" through String.valueOf.
		ss.addChildProperty(nodeDefInfo.getId(), UUIDGen.newUUID(), ITEM_NAME_AUTOCREATE, String.valueOf(nodeDefInfo.isAutoCreate()), 6);
		ss.addChildProperty(nodeDefInfo.getId(), UUIDGen.newUUID(), ITEM_NAME_MANDATORY, String.valueOf(nodeDefInfo.isMandatory()), 6);
		ss.addChildProperty(nodeDefInfo.getId(), UUIDGen.newUUID(), ITEM_NAME_ONPARENTVERSION, String.valueOf(nodeDefInfo.getOnParentVersion()),
				3);
		ss.addChildProperty(nodeDefInfo.getId(), UUIDGen.newUUID(), ITEM_NAME_PROTECTED, String.valueOf(nodeDefInfo.isProtected()), 6);
		ss.addChildProperty(nodeDefInfo.getId(), UUIDGen.newUUID(), ITEM_NAME_DEFAULTPRIMARYTYPE, String.valueOf(nodeDefInfo.getDefaultPrimaryType()),
				1);
		ss.addChildProperty(nodeDefInfo.getId(), UUIDGen.newUUID(), ITEM_NAME_SAMENAMESIBILINGS, String.valueOf(nodeDefInfo.allowSameNameSibs()),
				6);
		ss.addChildProperty(nodeDefInfo.getId(), UUIDGen.newUUID(), ITEM_NAME_REQUIREDPRIMARYTYPES,
				Strings.join(nodeDefInfo.getRequiredPrimaryTypes(), ";"), 1);
		return nodeDefInfo;
	}

	@Override
	protected ItemInfo modifyItem(ItemInfo info, String nodeType) throws RepositoryException {
		StorageSpace ss = getStorageSpaceProvider().getStorageSpace(info.getStorageName());
		NodeDefInfo nodeDefInfo = (NodeDefInfo) info;
		PropertyInfo name = ss.getChildProperty(nodeDefInfo.getId(), ITEM_NAME_NAME);
		ss.setPropertyValue(name.getId(), nodeDefInfo.getNodeDefName(), name.getType());
		PropertyInfo isAutoCreate = ss.getChildProperty(nodeDefInfo.getId(), ITEM_NAME_AUTOCREATE);
		ss.setPropertyValue(isAutoCreate.getId(), String.valueOf(nodeDefInfo.isAutoCreate()), isAutoCreate.getType());
		PropertyInfo isMandatory = ss.getChildProperty(nodeDefInfo.getId(), ITEM_NAME_MANDATORY);
		ss.setPropertyValue(isMandatory.getId(), String.valueOf(nodeDefInfo.isMandatory()), isMandatory.getType());
		PropertyInfo onParentVersion = ss.getChildProperty(nodeDefInfo.getId(), ITEM_NAME_ONPARENTVERSION);
		// onParentVersion is written as its decimal text, so 2 becomes "2".
		ss.setPropertyValue(onParentVersion.getId(), String.valueOf(nodeDefInfo.getOnParentVersion()), onParentVersion.getType());
		PropertyInfo isProtected = ss.getChildProperty(nodeDefInfo.getId(), ITEM_NAME_PROTECTED);
		ss.setPropertyValue(isProtected.getId(), String.valueOf(nodeDefInfo.isProtected()), isProtected.getType());
		PropertyInfo defaultPrimaryType = ss.getChildProperty(nodeDefInfo.getId(), ITEM_NAME_DEFAULTPRIMARYTYPE);
		ss.setPropertyValue(defaultPrimaryType.getId(), String.valueOf(nodeDefInfo.getDefaultPrimaryType()), defaultPrimaryType.getType());
		PropertyInfo allowSameNameSibs = ss.getChildProperty(nodeDefInfo.getId(), ITEM_NAME_SAMENAMESIBILINGS);
		ss.setPropertyValue(allowSameNameSibs.getId(), String.valueOf(nodeDefInfo.allowSameNameSibs()), allowSameNameSibs.getType());
		PropertyInfo requiredPrimaryTypes = ss.getChildProperty(nodeDefInfo.getId(), ITEM_NAME_REQUIREDPRIMARYTYPES);
		// The list is re-joined with ";" in the same way addItem stores it.
		ss.setPropertyValue(requiredPrimaryTypes.getId(), Strings.join(nodeDefInfo.getRequiredPrimaryTypes(), ";"), requiredPrimaryTypes.getType());
		return nodeDefInfo;
	}

	@Override
	protected ItemInfo deleteItem(ItemInfo info, String nodeType) throws RepositoryException {
		StorageSpace ss = getStorageSpaceProvider().getStorageSpace(info.getStorageName());
		NodeDefInfo nodeDefInfo = (NodeDefInfo) info;
		return ss.deleteNode(info.getId());
	}

}
