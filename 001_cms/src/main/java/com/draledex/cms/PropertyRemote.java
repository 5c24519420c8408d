/*
 * Remote property operations. Each call names its target with context and workspace strings plus
 * either propertyInfo or, for the Item-level calls, itemInfo. Values cross as primitives, String,
 * Calendar or long[]; getNode, getStream and getValue flatten their results to String, and
 * setValueInfo writes a value given as a String. Every method declares RemoteException and
 * LDException.
 */
package com.draledex.cms;

import com.draledex.cms.lock.LockException;
import com.draledex.cms.nodetype.ConstraintViolationException;
import com.draledex.cms.version.VersionException;
import hcm.lib.exception.LDException;
import java.rmi.RemoteException;
import java.util.Calendar;

/**
 * Remote view of PropertyRemoteImpl; methods and throws as in its generated wrapper.
 */
public interface PropertyRemote extends javax.ejb.EJBObject
{
	/**
	 * The typed getters getBoolean, getDouble, getLong, getString and getDate return a primitive,
	 * String or Calendar, and each declares ValueFormatException along with PathNotFoundException.
	 */
	boolean getBoolean(String context, String workspaceName, String propertyInfo)
		throws PathNotFoundException, ValueFormatException, RepositoryException, RemoteException, LDException;
	double getDouble(String context, String workspaceName, String propertyInfo)
		throws PathNotFoundException, ValueFormatException, RepositoryException, RemoteException, LDException;
	/**
	 * getDepth and the Item-level calls getAncestor, getNextSibling, getParent, getPath,
	 * getPreviousSibling, refresh, remove and save take itemInfo. Each has the same shape and
	 * declared failures as its NodeRemote counterpart.
	 */
	int getDepth(String context, String workspace, String itemInfo)
		throws RepositoryException, RemoteException, LDException;
	/**
	 * Returns the type as an int, as Property.getType does; it declares PathNotFoundException but
	 * no ValueFormatException.
	 */
	int getType(String context, String workspaceName, String propertyInfo)
		throws PathNotFoundException, RepositoryException, RemoteException, LDException;
	String getAncestor(String context, String workspace, String itemInfo, int depth)
		throws ItemNotFoundException, AccessDeniedException, RepositoryException, RemoteException, LDException;
	String getNextSibling(String context, String workspace, String itemInfo)
		throws PathNotFoundException, RepositoryException, RemoteException, LDException;
	String getParent(String context, String workspace, String itemInfo)
		throws ItemNotFoundException, AccessDeniedException, RepositoryException, RemoteException, LDException;
	String getPath(String context, String workspace, String itemInfo)
		throws RepositoryException, RemoteException, LDException;
	String getPreviousSibling(String context, String workspace, String itemInfo)
		throws PathNotFoundException, RepositoryException, RemoteException, LDException;
	/**
	 * Declares PathNotFoundException but, unlike the value getters, no ValueFormatException.
	 */
	String getDefinition(String context, String workspaceName, String propertyInfo)
		throws PathNotFoundException, RepositoryException, RemoteException, LDException;
	/**
	 * Takes propertyInfo together with workspace rather than workspaceName and returns a String,
	 * declaring PathNotFoundException like the sibling calls.
	 */
	String getNextProperty(String context, String workspace, String propertyInfo)
		throws PathNotFoundException, RepositoryException, RemoteException, LDException;
	/**
	 * Returns a String where Property.getNode returns a Node object.
	 */
	String getNode(String context, String workspaceName, String propertyInfo)
		throws PathNotFoundException, ValueFormatException, RepositoryException, RemoteException, LDException;
	/**
	 * Returns a String rather than a stream, whereas Property offers InputStream, OutputStream and
	 * local-path forms plus getStreamPath.
	 */
	String getStream(String context, String workspaceName, String propertyInfo)
		throws PathNotFoundException, ValueFormatException, RepositoryException, RemoteException, LDException;
	String getString(String context, String workspaceName, String propertyInfo)
		throws PathNotFoundException, ValueFormatException, RepositoryException, RemoteException, LDException;
	/**
	 * Returns a String where Property.getValue returns a Value.
	 */
	String getValue(String context, String workspaceName, String propertyInfo)
		throws PathNotFoundException, ValueFormatException, RepositoryException, RemoteException, LDException;
	/**
	 * Returns a Calendar, which implements Serializable and so can cross RMI directly.
	 */
	Calendar getDate(String context, String workspaceName, String propertyInfo)
		throws PathNotFoundException, ValueFormatException, RepositoryException, RemoteException, LDException;
	/**
	 * getLength returns one long and getLengths returns a long[]; both declare
	 * ValueFormatException.
	 */
	long getLength(String context, String workspaceName, String propertyInfo)
		throws PathNotFoundException, ValueFormatException, RepositoryException, RemoteException, LDException;
	long getLong(String context, String workspaceName, String propertyInfo)
		throws PathNotFoundException, ValueFormatException, RepositoryException, RemoteException, LDException;
	long[] getLengths(String context, String workspaceName, String propertyInfo)
		throws PathNotFoundException, ValueFormatException, RepositoryException, RemoteException, LDException;
	void refresh(String context, String workspace, String itemInfo, boolean keepChanges)
		throws InvalidItemStateException, RepositoryException, RemoteException, LDException;
	void remove(String context, String workspace, String itemInfo)
		throws VersionException, LockException, ConstraintViolationException, RepositoryException, RemoteException, LDException;
	void save(String context, String workspace, String itemInfo)
		throws AccessDeniedException, ConstraintViolationException, InvalidItemStateException, ReferentialIntegrityException, VersionException, LockException, RepositoryException, RemoteException, LDException;
	/**
	 * The five setValue overloads take boolean, double, String, Calendar or long, whereas Property
	 * itself declares only the String and boolean forms. These overloads and setValueInfo share
	 * the same declared failures.
	 */
	void setValue(String context, String workspaceName, String propertyInfo, boolean value)
		throws PathNotFoundException, ValueFormatException, VersionException, LockException, ConstraintViolationException, RepositoryException, RemoteException, LDException;
	void setValue(String context, String workspaceName, String propertyInfo, double value)
		throws PathNotFoundException, ValueFormatException, VersionException, LockException, ConstraintViolationException, RepositoryException, RemoteException, LDException;
	void setValue(String context, String workspaceName, String propertyInfo, String value)
		throws PathNotFoundException, ValueFormatException, VersionException, LockException, ConstraintViolationException, RepositoryException, RemoteException, LDException;
	void setValue(String context, String workspaceName, String propertyInfo, Calendar value)
		throws PathNotFoundException, ValueFormatException, VersionException, LockException, ConstraintViolationException, RepositoryException, RemoteException, LDException;
	void setValue(String context, String workspaceName, String propertyInfo, long value)
		throws PathNotFoundException, ValueFormatException, VersionException, LockException, ConstraintViolationException, RepositoryException, RemoteException, LDException;
	/**
	 * Takes the new value as a valueInfo String instead of as a typed value.
	 */
	void setValueInfo(String context, String workspaceName, String propertyInfo, String valueInfo)
		throws PathNotFoundException, ValueFormatException, VersionException, LockException, ConstraintViolationException, RepositoryException, RemoteException, LDException;
}
