/*
 * Declares only query methods over a tree of nodes and properties addressed by string paths. Every
 * method takes a Context and declares both ItemNotFoundException and RepositoryException, and
 * getRootNode is the only one without a path. The queries come in families that return a boolean
 * test, a long count, a single NodeInfo or PropertyInfo, or an array of them. Overloads narrow the
 * target by child name, by long index, or by both. Sibling navigation (first, last, next,
 * previous) and index lookups give a one-at-a-time alternative to the array-returning calls.
 */
package com.draledex.cms.storage;

import com.draledex.cms.ItemNotFoundException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.Context;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.PropertyInfo;
import com.draledex.cms.info.cache.CachedNodeInfo;

public interface LocalStorageSpaceReader {

	NodeInfo getRootNode(Context context) throws ItemNotFoundException, RepositoryException;

	/**
	 * The two hasNode overloads split into path alone and path plus name, and the same split
	 * recurs in the hasProperty and counting methods below.
	 */
	boolean hasNode(Context context, String path) throws ItemNotFoundException, RepositoryException;

	boolean hasChildNode(Context context, String path) throws ItemNotFoundException, RepositoryException;

	/**
	 * Counts are returned as long, the same type the index-based getChildNode and getChildProperty
	 * overloads accept.
	 */
	long getChildNodesLength(Context context, String path) throws ItemNotFoundException, RepositoryException;

	long getChildNodesLength(Context context, String path, String name) throws ItemNotFoundException, RepositoryException;

	NodeInfo getNode(Context context, String path) throws ItemNotFoundException, RepositoryException;

	NodeInfo getParentNode(Context context, String path) throws ItemNotFoundException, RepositoryException;

	boolean hasNode(Context context, String path, String name) throws ItemNotFoundException, RepositoryException;

	NodeInfo getChildNode(Context context, String path, String name) throws ItemNotFoundException, RepositoryException;

	/**
	 * This overload selects a child by long index rather than by name.
	 */
	NodeInfo getChildNode(Context context, String path, long index) throws ItemNotFoundException, RepositoryException;

	/**
	 * This overload combines the name and index selectors in one call, and getChildProperty
	 * repeats the same three-way pattern.
	 */
	NodeInfo getChildNode(Context context, String path, String name, long index)
		throws ItemNotFoundException, RepositoryException;

	NodeInfo[] getChildNodes(Context context, String path) throws ItemNotFoundException, RepositoryException;

	NodeInfo[] getChildNodes(Context context, String path, String name) throws ItemNotFoundException, RepositoryException;

	NodeInfo getFirstChildNode(Context context, String path) throws ItemNotFoundException, RepositoryException;

	NodeInfo getLastChildNode(Context context, String path) throws ItemNotFoundException, RepositoryException;

	NodeInfo getNextNode(Context context, String path) throws ItemNotFoundException, RepositoryException;

	NodeInfo getPrevNode(Context context, String path) throws ItemNotFoundException, RepositoryException;

	PropertyInfo getProperty(Context context, String path) throws ItemNotFoundException, RepositoryException;

	boolean hasProperty(Context context, String path, String name) throws ItemNotFoundException, RepositoryException;

	boolean hasProperty(Context context, String path) throws ItemNotFoundException, RepositoryException;

	long getChildPropertiesLength(Context context, String path) throws ItemNotFoundException, RepositoryException;

	long getChildPropertiesLength(Context context, String path, String name) throws ItemNotFoundException, RepositoryException;

	PropertyInfo getChildProperty(Context context, String path, String name) throws ItemNotFoundException, RepositoryException;

	PropertyInfo getChildProperty(Context context, String path, long index) throws ItemNotFoundException, RepositoryException;

	PropertyInfo getChildProperty(Context context, String path, String name, long index)
		throws ItemNotFoundException, RepositoryException;

	PropertyInfo[] getChildProperties(Context context, String path) throws ItemNotFoundException, RepositoryException;

	PropertyInfo[] getChildProperties(Context context, String path, String name) throws ItemNotFoundException, RepositoryException;

	/**
	 * This overload takes an array of names, unlike the single-name overload above it.
	 */
	PropertyInfo[] getChildProperties(Context context, String path, String[] names) throws ItemNotFoundException, RepositoryException;

	PropertyInfo getFirstChildProperty(Context context, String path) throws ItemNotFoundException, RepositoryException;

	PropertyInfo getLastChildProperty(Context context, String path) throws ItemNotFoundException, RepositoryException;

	PropertyInfo getNextProperty(Context context, String path) throws ItemNotFoundException, RepositoryException;

	PropertyInfo getPrevProperty(Context context, String path) throws ItemNotFoundException, RepositoryException;

	/**
	 * The node and property indexes are returned as long, matching the index parameter of the
	 * child lookup overloads.
	 */
	long getNodeIndexof(Context context, String path) throws ItemNotFoundException, RepositoryException;

	long getPropertyIndexof(Context context, String path) throws ItemNotFoundException, RepositoryException;

	/**
	 * Overloads with excludeNames exist only for first-child and next navigation, for both nodes
	 * and properties; last-child and previous navigation have no such variant.
	 */
	NodeInfo getFirstChildNode(Context context, String path, String[] excludeNames)
			throws ItemNotFoundException, RepositoryException;

	NodeInfo getNextNode(Context context, String path, String[] excludeNames) throws ItemNotFoundException, RepositoryException;

	PropertyInfo getFirstChildProperty(Context context, String path, String[] excludeNames)
			throws ItemNotFoundException, RepositoryException;

	PropertyInfo getNextProperty(Context context, String path, String[] excludeNames)
			throws ItemNotFoundException, RepositoryException;

	/**
	 * This is the only lookup that returns CachedNodeInfo instead of NodeInfo.
	 */
	CachedNodeInfo getCachedNode(Context context, String path)
			throws ItemNotFoundException, RepositoryException;
}
