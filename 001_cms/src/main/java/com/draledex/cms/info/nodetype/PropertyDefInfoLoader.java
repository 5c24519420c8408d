/*
 * Stores and reads a property definition as one node carrying nine named properties: a name, four
 * flags, two integers, and two lists kept as single ';'-joined strings. loadItem reads them from a
 * StorageSpace and build from a cached node. Both feed the PropertyDefInfo constructor in the same
 * positional order, then set the two lists. addItem creates the node and all nine properties with
 * fresh ids, modifyItem overwrites existing ones by name, and deleteItem removes the node.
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

public class PropertyDefInfoLoader extends BaseInfoLoader {
	
	private static final String NODE_TYPE_NODETYPE = "nt:nodeType";
	private static final String NODE_TYPE_NODEDEF = "nt:nodeDef";
	private static final String NODE_TYPE_PROPERTYDEF = "nt:propertyDef";
	
	
	/**
	 * Keys of the nine child properties; both writers and both readers must use the same names, or
	 * nodes stored under the old names no longer match the lookups.
	 */
	private static final String ITEM_NAME_NAME = "edv:name";
	private static final String ITEM_NAME_AUTOCREATE = "edv:autoCreate";
	private static final String ITEM_NAME_MANDATORY = "edv:mandatory";
	private static final String ITEM_NAME_ONPARENTVERSION = "edv:onParentVersion";
	private static final String ITEM_NAME_PROTECTED = "edv:protected";
	private static final String ITEM_NAME_REQUIREDTYPE = "edv:requiredType";
	private static final String ITEM_NAME_MULTIPLE = "edv:multiple";
	private static final String ITEM_NAME_VALUECONSTRAINTS = "edv:valueConstraints";
	private static final String ITEM_NAME_DEFAULTVALUES = "edv:defaultValues";
	
	/**
	 * Registers under the given nodeType with PropertyDefInfo as the produced class, the pair
	 * loadItem checks through canLoadfor.
	 */
	public PropertyDefInfoLoader(InfoLoaderService infoLoaderService, String nodeType) {
		super(infoLoaderService, nodeType, PropertyDefInfo.class);
	}

	/**
	 * Reads a stored definition in one pass: the node, all its properties in one call, each of the
	 * nine found by name in memory; no child nodes are read.
	 */
	@Override
	protected ItemInfo loadItem(String storageName, String id, String nodeType)
			throws RepositoryException {
		
		// Check Node Type
		if(!canLoadfor(nodeType, PropertyDefInfo.class)) {
			// Fails before touching storage when the node type string is not one this loader
			// handles.
			throw new RepositoryException(new StringBuilder().append("NodeDefInofLoader can't load ").append(nodeType).toString());
		}
		
		// Получаем Storage
		StorageSpace storageSpace = getStorageSpaceProvider()
				.getStorageSpace(storageName);
		
		// Информация об узле
		NodeInfo nodeDefNodeInfo = storageSpace.getNode(id);
	
		// Информация о Properties
		PropertyInfo[] propertyInfos = storageSpace.getChildProperties(id);
		
		// None of the nine lookups is checked before use, so every property must be present on the
		// stored node.
		PropertyInfo nameProperty = InfoUtil.findPropertyInfo(ITEM_NAME_NAME, 
				propertyInfos);
		PropertyInfo autoCreateProperty = InfoUtil.findPropertyInfo(ITEM_NAME_AUTOCREATE, 
				propertyInfos);
		PropertyInfo mandatoryProperty = InfoUtil.findPropertyInfo(ITEM_NAME_MANDATORY, 
				propertyInfos);
		PropertyInfo onParentVersionProperty = InfoUtil.findPropertyInfo(ITEM_NAME_ONPARENTVERSION, 
				propertyInfos);
		PropertyInfo protectedProperty = InfoUtil.findPropertyInfo(ITEM_NAME_PROTECTED, 
				propertyInfos);
		PropertyInfo requiredTypeProperty = InfoUtil.findPropertyInfo(ITEM_NAME_REQUIREDTYPE, 
				propertyInfos);
		PropertyInfo multipleProperty = InfoUtil.findPropertyInfo(ITEM_NAME_MULTIPLE, 
				propertyInfos);
		PropertyInfo valueConstraintsProperty = InfoUtil.findPropertyInfo(ITEM_NAME_VALUECONSTRAINTS, 
				propertyInfos);
		PropertyInfo defaultValuesProperty = InfoUtil.findPropertyInfo(ITEM_NAME_DEFAULTVALUES, 
				propertyInfos);
		
		// Создаем PropertyDefInfo
		PropertyDefInfo propertyDefInfo = new PropertyDefInfo(
				nodeDefNodeInfo,
				nameProperty.getValueInfo().getString(),
				autoCreateProperty.getValueInfo().getBoolean(),
				mandatoryProperty.getValueInfo().getBoolean(),
				onParentVersionProperty.getValueInfo().getInteger(),
				protectedProperty.getValueInfo().getBoolean(),
				requiredTypeProperty.getValueInfo().getInteger(),
				multipleProperty.getValueInfo().getBoolean());
		
		// Constructor order is name, autoCreate, mandatory, onParentVersion, protected,
		// requiredType, multiple; with four booleans and two integers, a swapped pair of the same
		// type would compile unnoticed. Both lists arrive as single strings joined with ';'.
		propertyDefInfo.setValueConstraintsWithColon(valueConstraintsProperty.getValueInfo().getString());
		// Two default values a and b are stored as one string with a and b separated by ';', and
		// that whole string is passed here.
		propertyDefInfo.setDefaultValuesWithColon(defaultValuesProperty.getValueInfo().getString());
		
		return propertyDefInfo;
	}

	/**
	 * Same mapping as loadItem but from a cached node, with no storage access and no node type
	 * check; the cached node must hold all nine properties.
	 */
	@Override
	public ItemInfo build(CachedNodeInfo cachedNodeInfo, String nodeType, Class javaType)
			throws RepositoryException {
		
		PropertyInfo nameProperty = cachedNodeInfo.getChildPropertyInfo(ITEM_NAME_NAME);
		PropertyInfo autoCreateProperty = cachedNodeInfo.getChildPropertyInfo(ITEM_NAME_AUTOCREATE);
		PropertyInfo mandatoryProperty = cachedNodeInfo.getChildPropertyInfo(ITEM_NAME_MANDATORY);
		PropertyInfo onParentVersionProperty = cachedNodeInfo.getChildPropertyInfo(ITEM_NAME_ONPARENTVERSION);
		PropertyInfo protectedProperty = cachedNodeInfo.getChildPropertyInfo(ITEM_NAME_PROTECTED);
		PropertyInfo requiredTypeProperty = cachedNodeInfo.getChildPropertyInfo(ITEM_NAME_REQUIREDTYPE);
		PropertyInfo multipleProperty = cachedNodeInfo.getChildPropertyInfo(ITEM_NAME_MULTIPLE);
		PropertyInfo valueConstraintsProperty = cachedNodeInfo.getChildPropertyInfo(ITEM_NAME_VALUECONSTRAINTS);
		PropertyInfo defaultValuesProperty = cachedNodeInfo.getChildPropertyInfo(ITEM_NAME_DEFAULTVALUES);
		
		
		// Создаем PropertyDefInfo
		PropertyDefInfo propertyDefInfo = new PropertyDefInfo(
				cachedNodeInfo,
				nameProperty.getValueInfo().getString(),
				autoCreateProperty.getValueInfo().getBoolean(),
				mandatoryProperty.getValueInfo().getBoolean(),
				onParentVersionProperty.getValueInfo().getInteger(),
				protectedProperty.getValueInfo().getBoolean(),
				requiredTypeProperty.getValueInfo().getInteger(),
				multipleProperty.getValueInfo().getBoolean());
		
		// Lists are set after construction exactly as in loadItem, so both read paths fill the
		// same fields from the same stored data.
		propertyDefInfo.setValueConstraintsWithColon(valueConstraintsProperty.getValueInfo().getString());
		propertyDefInfo.setDefaultValuesWithColon(defaultValuesProperty.getValueInfo().getString());
		return propertyDefInfo;
	}

	/**
	 * Creates the definition node under parentInfo with the info's own id and name, then one
	 * property per field, each with a fresh UUID and attached to the definition's id; the storage
	 * name is not copied back from the created node.
	 */
	@Override
	protected ItemInfo addItem(NodeInfo parentInfo, ItemInfo info, String nodeType)
			throws RepositoryException {
		// Получаем Storage
		StorageSpace storageSpace = getStorageSpaceProvider()
				.getStorageSpace(parentInfo.getStorageName());
				
		PropertyDefInfo propertyDefInfo = (PropertyDefInfo)info;
		
		// Создаем Узел
		storageSpace.addChildNode(parentInfo.getId(),propertyDefInfo.getId(),
				propertyDefInfo.getName());
		
		// Создаем Свойства (тип 1 - строка, 3 - целое, 6 - логическое значение)
		storageSpace.addChildProperty(
				propertyDefInfo.getId(),
				UUIDGen.newUUID(),
				ITEM_NAME_NAME,
				propertyDefInfo.getPropertyDefName(),
				1);
		
		storageSpace.addChildProperty(
				propertyDefInfo.getId(),
				UUIDGen.newUUID(),
				ITEM_NAME_AUTOCREATE,
				String.valueOf(propertyDefInfo.isAutoCreate()),
				6);
		
		storageSpace.addChildProperty(
				propertyDefInfo.getId(),
				UUIDGen.newUUID(),
				ITEM_NAME_MANDATORY,
				String.valueOf(propertyDefInfo.isMandatory()),
				6);
		
		// Integers are stored as decimal text under type code 3, so an onParentVersion of 2 is
		// written as the string 2 and read back through getInteger.
		storageSpace.addChildProperty(
				propertyDefInfo.getId(),
				UUIDGen.newUUID(),
				ITEM_NAME_ONPARENTVERSION,
				String.valueOf(propertyDefInfo.getOnParentVersion()),
				3);
		
		storageSpace.addChildProperty(
				propertyDefInfo.getId(),
				UUIDGen.newUUID(),
				ITEM_NAME_PROTECTED,
				String.valueOf(propertyDefInfo.isProtected()),
				6);

		storageSpace.addChildProperty(
				propertyDefInfo.getId(),
				UUIDGen.newUUID(),
				ITEM_NAME_REQUIREDTYPE,
				String.valueOf(propertyDefInfo.getRequiredType()),
				3);
		
		storageSpace.addChildProperty(
				propertyDefInfo.getId(),
				UUIDGen.newUUID(),
				ITEM_NAME_MULTIPLE,
				String.valueOf(propertyDefInfo.isMultiple()),
				6);

		storageSpace.addChildProperty(
				propertyDefInfo.getId(),
				UUIDGen.newUUID(),
				ITEM_NAME_VALUECONSTRAINTS,
				Strings.join(propertyDefInfo.getValueConstraints(),";"),
				1);
		
		// Default values come from getDefaultValues2String and share the ';' separator with the
		// value constraints.
		storageSpace.addChildProperty(
				propertyDefInfo.getId(),
				UUIDGen.newUUID(),
				ITEM_NAME_DEFAULTVALUES,
				Strings.join(propertyDefInfo.getDefaultValues2String(),";"),
				1);
		
		// Returns the same instance it was given.
		return propertyDefInfo;
	}

	/**
	 * Updates a definition already written by addItem: each of the nine properties is fetched by
	 * name under the definition's id and given its new value with its stored type code; a missing
	 * property is not created, and each result is used without a check.
	 */
	@Override
	protected ItemInfo modifyItem(ItemInfo info, String nodeType)
			throws RepositoryException {
		// Получаем Storage
		StorageSpace storageSpace = getStorageSpaceProvider()
				.getStorageSpace(info.getStorageName());
				
		PropertyDefInfo propertyDefInfo = (PropertyDefInfo)info;

		// Получаем дочерние свойства
		PropertyInfo nameProperty = storageSpace
				.getChildProperty(propertyDefInfo.getId(),ITEM_NAME_NAME);
		storageSpace.setPropertyValue(nameProperty.getId(), propertyDefInfo.getPropertyDefName(), 
				nameProperty.getType());

		PropertyInfo isAutoCreateProperty = storageSpace
				.getChildProperty(propertyDefInfo.getId(),ITEM_NAME_AUTOCREATE);
		storageSpace.setPropertyValue(isAutoCreateProperty.getId(), String.valueOf(propertyDefInfo.isAutoCreate()), 
				isAutoCreateProperty.getType());
		
		PropertyInfo isMandatoryProperty = storageSpace
				.getChildProperty(propertyDefInfo.getId(),ITEM_NAME_MANDATORY);
		storageSpace.setPropertyValue(isMandatoryProperty.getId(), String.valueOf(propertyDefInfo.isMandatory()), 
				isMandatoryProperty.getType());
		
		PropertyInfo onParentVersionProperty = storageSpace
				.getChildProperty(propertyDefInfo.getId(),ITEM_NAME_ONPARENTVERSION);
		storageSpace.setPropertyValue(onParentVersionProperty.getId(), String.valueOf(propertyDefInfo.getOnParentVersion()), 
				onParentVersionProperty.getType());

		PropertyInfo isProtectedProperty = storageSpace
				.getChildProperty(propertyDefInfo.getId(),ITEM_NAME_PROTECTED);
		storageSpace.setPropertyValue(isProtectedProperty.getId(), String.valueOf(propertyDefInfo.isProtected()), 
				isProtectedProperty.getType());

		PropertyInfo requiredTypeProperty = storageSpace
				.getChildProperty(propertyDefInfo.getId(),ITEM_NAME_REQUIREDTYPE);
		storageSpace.setPropertyValue(requiredTypeProperty.getId(), String.valueOf(propertyDefInfo.getRequiredType()), 
				requiredTypeProperty.getType());

		PropertyInfo isMultipleProperty = storageSpace
				.getChildProperty(propertyDefInfo.getId(),ITEM_NAME_MULTIPLE);
		storageSpace.setPropertyValue(isMultipleProperty.getId(), String.valueOf(propertyDefInfo.isMultiple()), 
				isMultipleProperty.getType());

		PropertyInfo valueConstraintsProperty = storageSpace
				.getChildProperty(propertyDefInfo.getId(),ITEM_NAME_VALUECONSTRAINTS);
		// Rejoined with ';' so the stored form stays what loadItem and build split back into
		// lists.
		storageSpace.setPropertyValue(valueConstraintsProperty.getId(),Strings.join(propertyDefInfo.getValueConstraints(),";"), 
				valueConstraintsProperty.getType());

		PropertyInfo defaultValuesProperty = storageSpace
				.getChildProperty(propertyDefInfo.getId(),ITEM_NAME_DEFAULTVALUES);
		storageSpace.setPropertyValue(defaultValuesProperty.getId(), 
				Strings.join(propertyDefInfo.getDefaultValues2String(),";"), 
				defaultValuesProperty.getType());
				
		return propertyDefInfo;
	}

	/**
	 * Deletes the definition node by id from the storage named in the info and returns the info it
	 * was given, ignoring deleteNode's result.
	 */
	@Override
	protected ItemInfo deleteItem(ItemInfo info, String nodeType)
			throws RepositoryException {
		// Получаем Storage
		StorageSpace storageSpace = getStorageSpaceProvider()
				.getStorageSpace(info.getStorageName());
		
		storageSpace.deleteNode(info.getId());
		return info;
	}

}
