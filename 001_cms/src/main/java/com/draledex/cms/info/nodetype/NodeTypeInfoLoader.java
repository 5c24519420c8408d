/*
 * Maps a node type definition between NodeTypeInfo and the storage tree, where it is one node with
 * five scalar properties plus child nodes for its node and property definitions. loadItem reads it
 * straight from a StorageSpace. build assembles the same object from a cached node tree. Both
 * fetch the child-definition loaders from the shared InfoLoaderService by child node type name and
 * Java class. addItem and modifyItem write the five properties, then hand each child definition to
 * its loader's save with the node type as parent; deleteItem removes the node by id.
 */
package com.draledex.cms.info.nodetype;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.InfoUtil;
import com.draledex.cms.info.ItemInfo;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.PropertyInfo;
import com.draledex.cms.info.cache.CachedNodeInfo;
import com.draledex.cms.storage.BaseInfoLoader;
import com.draledex.cms.storage.InfoLoader;
import com.draledex.cms.storage.InfoLoaderService;
import com.draledex.cms.storage.StorageSpace;
import com.draledex.cms.util.Strings;
import com.draledex.cms.util.UUIDGen;

import java.util.Iterator;

public class NodeTypeInfoLoader extends BaseInfoLoader {

	/**
	 * The two child names below are also the keys used to fetch the child loaders from the
	 * service, and build matches cached children against them by name.
	 */
	public static final String NODE_TYPE_NODETYPE = "nt:nodeType";
	public static final String NODE_TYPE_NODEDEF = "nt:childNodeDef";
	public static final String NODE_TYPE_PROPERTYDEF = "nt:propertyDef";
	
	/**
	 * Property keys shared by every write path and both read paths, so renaming one changes the
	 * stored layout.
	 */
	public static final String ITEM_NAME_NODETYPENAME = "edv:nodeTypeName";
	public static final String ITEM_NAME_ISMIXIN = "edv:isMixin";
	public static final String ITEM_NAME_HASORDERABLECHLDNODES = "edv:hasOrderableChildNodes";
	public static final String ITEM_NAME_PRIMARYITEMNAME = "edv:primaryItemName";
	public static final String ITEM_NAME_SUPERTYPES = "edv:supertypes";
	public static final String ITEM_NAME_CHILDNODEDEF = "edv:childNodeDef";
	public static final String ITEM_NAME_PROPERTYDEF = "edv:propertyDef";
	
	/**
	 * The nodeType string and NodeTypeInfo.class go to BaseInfoLoader, and loadItem checks them
	 * through canLoadfor before reading.
	 */
	public NodeTypeInfoLoader(InfoLoaderService infoLoaderService, String nodeType) {
		super(infoLoaderService, nodeType, NodeTypeInfo.class);
	}

	/**
	 * Reads a node type from storage: the node, all its properties in one call, then each child
	 * definition through its own loader, so a type with two node definitions and three property
	 * definitions makes five child load calls.
	 */
	@Override
	protected ItemInfo loadItem(String storageName, String id, String nodeType) throws RepositoryException {
		
		// Check Node Type
		if(!canLoadfor(nodeType, NodeTypeInfo.class)) {
			// Rejects a node type string this loader was not set up for before any storage access.
			throw new RepositoryException(new StringBuilder().append("NodeDefInfoLoader can't load ").append(nodeType).toString());
		}
		
		// Получаем Storage
		StorageSpace storageSpace = getStorageSpaceProvider()
				.getStorageSpace(storageName);
		
		// Получение информации о узле
		NodeInfo nodeTypeNodeInfo = storageSpace.getNode(id);
		// One storage call returns every property; the five fields are then picked out in memory
		// by name.
		PropertyInfo[] propertyInfos = storageSpace.getChildProperties(id);
		// None of these lookup results is checked before use, so the stored node must carry all
		// five properties.
		PropertyInfo nameProperty = InfoUtil.findPropertyInfo(
				ITEM_NAME_NODETYPENAME, propertyInfos);
		PropertyInfo isMixinProperty = InfoUtil.findPropertyInfo(
				ITEM_NAME_ISMIXIN, propertyInfos);
		PropertyInfo hasOrderableChildNodesProperty = InfoUtil
				.findPropertyInfo(ITEM_NAME_HASORDERABLECHLDNODES,
						propertyInfos);
		PropertyInfo primaryItemNameProperty = InfoUtil.findPropertyInfo(
				ITEM_NAME_PRIMARYITEMNAME, propertyInfos);
		PropertyInfo supertypesPropery = InfoUtil.findPropertyInfo(
				ITEM_NAME_SUPERTYPES, propertyInfos);

		
		// Arguments are positional (name, isMixin, hasOrderableChildNodes, primaryItemName), so
		// swapping the two booleans would compile and silently exchange the flags.
		NodeTypeInfo nodeTypeInfo = new NodeTypeInfo(nodeTypeNodeInfo,
				nameProperty.getValueInfo().getString(), 
				isMixinProperty.getValueInfo().getBoolean(),
				hasOrderableChildNodesProperty.getValueInfo().getBoolean(), 
				primaryItemNameProperty.getValueInfo().getString());
		// Supertypes are stored as a single string joined with ';' by addItem and modifyItem, and
		// that whole string is handed back here.
		nodeTypeInfo.setSupertypes(supertypesPropery.getValueInfo().getString());
		
		
		// Получение дочерних Node Definition
		NodeInfo[] childNodeDefNodeInfos = storageSpace
					.getChildNodes(id, NODE_TYPE_NODEDEF);
		InfoLoader nodeDefInfoLoader = getLoadService()
				.getInfoLoader(NODE_TYPE_NODEDEF,NodeDefInfo.class);
		// Children are added in the order getChildNodes returns them; an empty array leaves the
		// definition lists empty.
		for(int i = 0; i < childNodeDefNodeInfos.length; i++ ) {
			// Получаем NodeDefInfo
			NodeDefInfo nodeDefInfo = (NodeDefInfo)nodeDefInfoLoader
						.load(storageName, childNodeDefNodeInfos[i].getId(),
								NODE_TYPE_NODEDEF, NodeDefInfo.class);
			// Добавляем в NodeTypeInfo
			nodeTypeInfo.addNodeDef(nodeDefInfo);
		}
		
		// Получение дочерних Property Definition 
		NodeInfo[] propertyDefNodeInfos = storageSpace
					.getChildNodes(id, NODE_TYPE_PROPERTYDEF);
		InfoLoader propertyDefInfoLoader = getLoadService()
				.getInfoLoader(NODE_TYPE_PROPERTYDEF,PropertyDefInfo.class);
		for(int i = 0; i < propertyDefNodeInfos.length; i++ ) {
			// Получаем PropertyDefInfo
			PropertyDefInfo propertyDefInfo = (PropertyDefInfo)propertyDefInfoLoader
						.load(storageName, propertyDefNodeInfos[i].getId(),
								NODE_TYPE_PROPERTYDEF, PropertyDefInfo.class);
			// Добавляем в NodeTypeInfo
			nodeTypeInfo.addPropertyDef(propertyDefInfo);
		}
		
		return nodeTypeInfo;
	}

	/**
	 * Builds the same object as loadItem from a cached tree, with no storage access and no node
	 * type check; the cache must hold all five properties.
	 */
	@Override
	public ItemInfo build(CachedNodeInfo cachedNodeTypeInfo, String nodeType, Class javaType)
			throws RepositoryException {
		PropertyInfo nameProperty = cachedNodeTypeInfo
				.getChildPropertyInfo(ITEM_NAME_NODETYPENAME);
		PropertyInfo isMixinProperty = cachedNodeTypeInfo
				.getChildPropertyInfo(ITEM_NAME_ISMIXIN);
		PropertyInfo hasOrderableChildNodesProperty = cachedNodeTypeInfo
				.getChildPropertyInfo(ITEM_NAME_HASORDERABLECHLDNODES);
		PropertyInfo primaryItemNameProperty = cachedNodeTypeInfo
				.getChildPropertyInfo(ITEM_NAME_PRIMARYITEMNAME);
		PropertyInfo superTypeProperty = cachedNodeTypeInfo
				.getChildPropertyInfo(ITEM_NAME_SUPERTYPES);
		
		NodeTypeInfo nodeTypeInfo = new NodeTypeInfo(cachedNodeTypeInfo,
				nameProperty.getValueInfo().getString(), isMixinProperty
						.getValueInfo().getBoolean(),
				hasOrderableChildNodesProperty.getValueInfo().getBoolean(),
				primaryItemNameProperty.getValueInfo().getString());
		
		nodeTypeInfo.setSupertypes(superTypeProperty.getValueInfo().getString());
		// Список дочерних Definition
		InfoLoader nodeDefInfoLoader = getLoadService()
				.getInfoLoader(NODE_TYPE_NODEDEF,NodeDefInfo.class);
		InfoLoader propertyDefInfoLoader = getLoadService()
				.getInfoLoader(NODE_TYPE_PROPERTYDEF,PropertyDefInfo.class);
		// Перебор Definition
		Iterator nodeInfos = cachedNodeTypeInfo.getChildNodeInfos();
		// Children are told apart only by name: a node definition name goes to one loader, a
		// property definition name to the other, and any other child is skipped.
		while(nodeInfos.hasNext()) {
			CachedNodeInfo cachedNodeInfo = (CachedNodeInfo)nodeInfos.next();
			// Node Definition
			if(cachedNodeInfo.getName().equals(NODE_TYPE_NODEDEF)) {
				NodeDefInfo nodeDefInfo = (NodeDefInfo)nodeDefInfoLoader.build(
						cachedNodeInfo, NODE_TYPE_NODEDEF, NodeDefInfo.class);
				nodeTypeInfo.addNodeDef(nodeDefInfo);
			}
			// Property Definition
			if(cachedNodeInfo.getName().equals(NODE_TYPE_PROPERTYDEF)) {
				PropertyDefInfo propertyDefInfo = 
					(PropertyDefInfo)propertyDefInfoLoader.build(
							cachedNodeInfo, NODE_TYPE_PROPERTYDEF, PropertyDefInfo.class);
				nodeTypeInfo.addPropertyDef(propertyDefInfo);
			}
		}
		
		return nodeTypeInfo;
	}

	/**
	 * Creates the node under parentInfo with the info's own id and name, attaches the properties
	 * to that id, then saves each child definition with this node type as parent so it lands
	 * beneath the node just created.
	 */
	@Override
	protected ItemInfo addItem(NodeInfo parentInfo, ItemInfo info, String nodeType)
			throws RepositoryException {
		
		// Получаем Storage
		StorageSpace storageSpace = getStorageSpaceProvider()
				.getStorageSpace(parentInfo.getStorageName());
		
		// Приводим к типу NodeTypeInfo
		NodeTypeInfo nodeTypeInfo = (NodeTypeInfo)info;
		
		// Создаем NodeType
		NodeInfo addedInfo = storageSpace.addChildNode(
				parentInfo.getId(), 
				nodeTypeInfo.getId(), 
				nodeTypeInfo.getName());
		// Taken from the created node so that modifyItem and deleteItem, which resolve the storage
		// from info.getStorageName(), reach the same space.
		nodeTypeInfo.setStorageName(addedInfo.getStorageName());
		
		// Создаем дочерние Property (тип 1 - строка, 6 - логическое значение)
		storageSpace.addChildProperty(
				nodeTypeInfo.getId(),
				UUIDGen.newUUID(),
				ITEM_NAME_NODETYPENAME,
				nodeTypeInfo.getNodeTypeName(),
				1);
		
		// String.valueOf writes the flag as the text true or false, which getBoolean reads back in
		// loadItem and build.
		storageSpace.addChildProperty(
				nodeTypeInfo.getId(),
				UUIDGen.newUUID(),
				ITEM_NAME_ISMIXIN,
				String.valueOf(nodeTypeInfo.isMixin()),
				6);
		
		storageSpace.addChildProperty(
				nodeTypeInfo.getId(),
				UUIDGen.newUUID(),
				ITEM_NAME_HASORDERABLECHLDNODES,
				String.valueOf(nodeTypeInfo.hasOrderableChildNodes()),
				6);
		
		// The primary item name is passed as is, so a missing name stays null.
		storageSpace.addChildProperty(
				nodeTypeInfo.getId(),
				UUIDGen.newUUID(),
				ITEM_NAME_PRIMARYITEMNAME,
				nodeTypeInfo.getPrimaryItemName(),
				1);
		
		// Two supertypes a and b become one value holding a and b separated by ';'.
		storageSpace.addChildProperty(
				nodeTypeInfo.getId(),
				UUIDGen.newUUID(),
				ITEM_NAME_SUPERTYPES,
				Strings.join(nodeTypeInfo.getSupertypes(), ";"),
				1);

		
		// Создаем дочерние Node Definition
		NodeDefInfo[] childNodeDefs = nodeTypeInfo.getChildNodeDefs();
		InfoLoader nodeDefInfoLoader = getLoadService()
				.getInfoLoader(NODE_TYPE_NODEDEF,NodeDefInfo.class);
		for(int i = 0; i < childNodeDefs.length; i++) {
			nodeDefInfoLoader.save(childNodeDefs[i], NODE_TYPE_NODEDEF, nodeTypeInfo);
		}
		
		// Создаем дочерние Property Definition
		PropertyDefInfo[] propertyDefs = nodeTypeInfo.getPropertyDefs();
		InfoLoader propertyDefInfoLoader = getLoadService()
				.getInfoLoader(NODE_TYPE_PROPERTYDEF,PropertyDefInfo.class);
		for(int i = 0; i < propertyDefs.length; i++) {
			propertyDefInfoLoader.save(propertyDefs[i], NODE_TYPE_PROPERTYDEF, nodeTypeInfo);
		}

		
		return nodeTypeInfo;
	}

	/**
	 * Overwrites the five properties in place: each is found by name under the node type's id and
	 * keeps its stored type code, so the node must already have been written by addItem; every
	 * child definition then goes to its loader's save again with this node type as parent.
	 */
	@Override
	protected ItemInfo modifyItem(ItemInfo info, String nodeType)
			throws RepositoryException {
		
		// Получаем Storage
		StorageSpace storageSpace = getStorageSpaceProvider()
				.getStorageSpace(info.getStorageName());
		
		// Привдим к типу
		NodeTypeInfo nodeTypeInfo = (NodeTypeInfo)info;
		
		// Получаем дочернее Properties
		PropertyInfo nameProperty = storageSpace
				.getChildProperty(nodeTypeInfo.getId(), ITEM_NAME_NODETYPENAME);
		storageSpace.setPropertyValue(nameProperty.getId(), nodeTypeInfo
				.getNodeTypeName(), nameProperty.getType());
		
		PropertyInfo isMixinProperty = storageSpace
				.getChildProperty(nodeTypeInfo.getId(), ITEM_NAME_ISMIXIN);
		storageSpace.setPropertyValue(isMixinProperty.getId(),String.valueOf(nodeTypeInfo.isMixin()), 
				isMixinProperty.getType());

		PropertyInfo hasOrderableChildNodesPropertyProperty = storageSpace
				.getChildProperty(nodeTypeInfo.getId(), ITEM_NAME_HASORDERABLECHLDNODES);
		storageSpace.setPropertyValue(hasOrderableChildNodesPropertyProperty.getId(),
				String.valueOf(nodeTypeInfo.hasOrderableChildNodes()), hasOrderableChildNodesPropertyProperty
						.getType());
		
		PropertyInfo primaryItemNamePropertyProperty = storageSpace
				.getChildProperty(nodeTypeInfo.getId(), ITEM_NAME_PRIMARYITEMNAME);
		storageSpace.setPropertyValue(primaryItemNamePropertyProperty.getId(),
				nodeTypeInfo.getPrimaryItemName(), primaryItemNamePropertyProperty
						.getType());
		
		PropertyInfo supertypesPropertyProperty = storageSpace
				.getChildProperty(nodeTypeInfo.getId(), ITEM_NAME_SUPERTYPES);
		storageSpace.setPropertyValue(supertypesPropertyProperty.getId(),
				Strings.join(nodeTypeInfo.getSupertypes(), ";"), supertypesPropertyProperty
						.getType());
		
		// Получаем дочерние NodeDef
		NodeDefInfo[] childNodeDefs = nodeTypeInfo.getChildNodeDefs();
		InfoLoader nodeDefInfoLoader = getLoadService()
				.getInfoLoader(NODE_TYPE_NODEDEF,NodeDefInfo.class);
		for(int i = 0; i < childNodeDefs.length; i++) {
			nodeDefInfoLoader.save(childNodeDefs[i], NODE_TYPE_NODEDEF, nodeTypeInfo);
		}
		
		// Сохраняем Property Definition
		PropertyDefInfo[] propertyDefs = nodeTypeInfo.getPropertyDefs();
		InfoLoader propertyDefInfoLoader = getLoadService()
				.getInfoLoader(NODE_TYPE_PROPERTYDEF,PropertyDefInfo.class);
		for(int i = 0; i < propertyDefs.length; i++) {
			propertyDefInfoLoader.save(propertyDefs[i], NODE_TYPE_PROPERTYDEF, nodeTypeInfo);
		}

		return nodeTypeInfo;
	}
	
	/**
	 * Deletes the node by id from the storage named in the info and returns what deleteNode
	 * returns, not the info passed in.
	 */
	@Override
	protected ItemInfo deleteItem(ItemInfo info, String nodeType) throws RepositoryException {
		// Получаем Storage
		StorageSpace storageSpace = getStorageSpaceProvider()
				.getStorageSpace(info.getStorageName());
		
		return storageSpace.deleteNode(info.getId());
	}

}
