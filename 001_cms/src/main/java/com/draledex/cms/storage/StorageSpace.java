/*
 * Gives info loaders, through StorageSpaceProvider, a small id-based set of calls: node lookup,
 * child node and property lists, one named property, adds, value changes and node deletion. No
 * call takes a Context.
 */
package com.draledex.cms.storage;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.PropertyInfo;

/**
 * Storage bound to one caller context, addressed by item ids; used by the info loaders.
 */
public interface StorageSpace {

	NodeInfo getNode(String id) throws RepositoryException;

	NodeInfo[] getChildNodes(String id) throws RepositoryException;

	NodeInfo[] getChildNodes(String id, String qname) throws RepositoryException;

	PropertyInfo[] getChildProperties(String id) throws RepositoryException;

	PropertyInfo getChildProperty(String nodeId, String qname) throws RepositoryException;

	NodeInfo addChildNode(String parentId, String nodeId, String qname) throws RepositoryException;

	/**
	 * The value is a String with an int type code beside it.
	 */
	PropertyInfo addChildProperty(String parentId, String propertyId, String qname, String value, int type)
			throws RepositoryException;

	PropertyInfo setPropertyValue(String propertyId, String value, int type) throws RepositoryException;

	NodeInfo deleteNode(String id) throws RepositoryException;
}
