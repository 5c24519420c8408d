/*
 * Node contract that extends Item with child creation and lookup, property reads and writes,
 * versioning and type checks. Child nodes come back as Node or NodeIterator, and properties as
 * Property or PropertyIterator. checkin returns a Version, which is the type restore accepts.
 * setProperty is overloaded for String, InputStream, Node, Value and Calendar, while setFile takes
 * a local file path instead of a stream.
 */
package com.draledex.cms;

import java.io.InputStream;
import java.util.Calendar;

import com.draledex.cms.lock.LockException;
import com.draledex.cms.nodetype.ConstraintViolationException;
import com.draledex.cms.nodetype.NoSuchNodeTypeException;
import com.draledex.cms.version.Version;
import com.draledex.cms.version.VersionException;

public interface Node extends Item {

	Node addNode(String relPath) throws ItemExistsException, PathNotFoundException, VersionException,
			ConstraintViolationException, LockException, RepositoryException;

	/**
	 * Like the one-argument addNode but also names the primary node type, which adds
	 * NoSuchNodeTypeException to the declared failures.
	 */
	Node addNode(String relPath, String primaryNodeTypeName) throws ItemExistsException, PathNotFoundException,
			NoSuchNodeTypeException, LockException, VersionException, ConstraintViolationException, RepositoryException;

	Node getNode(String relPath) throws PathNotFoundException, RepositoryException;

	NodeIterator getNodes() throws RepositoryException;

	PropertyIterator getProperties() throws RepositoryException;

	Property getProperty(String relPath) throws PathNotFoundException, RepositoryException;

	/**
	 * Declares no PathNotFoundException, unlike getProperty called with the same relPath.
	 */
	boolean hasProperty(String relPath) throws RepositoryException;

	/**
	 * Declares UnsupportedRepositoryOperationException, so a caller must be ready for a node that
	 * offers no UUID.
	 */
	String getUUID() throws UnsupportedRepositoryOperationException, RepositoryException;

	boolean isNodeType(String nodeTypeName) throws RepositoryException;

	Version checkin() throws VersionException, UnsupportedRepositoryOperationException, InvalidItemStateException,
			LockException, RepositoryException;

	void checkout() throws UnsupportedRepositoryOperationException, LockException, RepositoryException;

	/**
	 * The Version argument has the type that checkin returns; what removeExisting does is left to
	 * the implementation.
	 */
	void restore(Version version, boolean removeExisting) throws VersionException, ItemExistsException,
			UnsupportedRepositoryOperationException, LockException, RepositoryException;

	/**
	 * Takes the content as a path on the local file system rather than as an InputStream, unlike
	 * the stream form of setProperty.
	 */
	Property setFile(String name, String localFilePath) throws ValueFormatException, VersionException,
			LockException, ConstraintViolationException, RepositoryException;

	Property setProperty(String name, String value) throws ValueFormatException, VersionException, LockException,
			ConstraintViolationException, RepositoryException;

	Property setProperty(String name, InputStream value) throws ValueFormatException, VersionException,
			LockException, ConstraintViolationException, RepositoryException;

	Property setProperty(String name, Node value) throws ValueFormatException, VersionException, LockException,
			ConstraintViolationException, RepositoryException;

	Property setProperty(String name, Value value) throws ValueFormatException, VersionException, LockException,
			ConstraintViolationException, RepositoryException;

	Property setProperty(String name, Calendar value) throws ValueFormatException, VersionException, LockException,
			ConstraintViolationException, RepositoryException;
}
