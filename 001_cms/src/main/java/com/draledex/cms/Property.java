/*
 * Property contract that extends Item with typed reads returning String, Value, Node, Calendar or
 * an int type code, and writes from a String or boolean. Binary content can be read in three
 * forms, and getStreamPath returns a path String.
 */
package com.draledex.cms;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

import com.draledex.cms.lock.LockException;
import com.draledex.cms.nodetype.ConstraintViolationException;
import com.draledex.cms.version.VersionException;

public interface Property extends Item {

	String getString() throws ValueFormatException, RepositoryException;

	Value getValue() throws ValueFormatException, RepositoryException;

	Node getNode() throws ValueFormatException, RepositoryException;

	Calendar getDate() throws ValueFormatException, RepositoryException;

	int getType() throws RepositoryException;

	InputStream getStream() throws ValueFormatException, RepositoryException;

	/**
	 * Writes the content into an OutputStream the caller supplies, and the next overload writes it
	 * to a local file path, instead of returning a stream.
	 */
	void getStream(OutputStream output) throws ValueFormatException, RepositoryException;

	void getStream(String localFilePath) throws ValueFormatException, RepositoryException;

	String getStreamPath() throws ValueFormatException, RepositoryException;

	void setValue(String value) throws ValueFormatException, VersionException, LockException,
			ConstraintViolationException, RepositoryException;

	void setValue(boolean value) throws ValueFormatException, VersionException, LockException,
			ConstraintViolationException, RepositoryException;
}
