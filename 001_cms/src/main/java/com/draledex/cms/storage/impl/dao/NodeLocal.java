/*
 * Local EJB view of node storage on NodeOR objects. It declares create, update, store and delete
 * in single-object and Collection forms, an exists test by id, updates and deletes taking uid and
 * int state pairs, and many lookups. The lookups are overload families whose arguments run puid,
 * suid, tuid, then optionally id, then key, and findNode also has long index variants. Clients
 * obtain it from NodeLocalHome.create(). Every method declares only the unchecked EJBException, so
 * callers are not forced to catch failures.
 */
package com.draledex.cms.storage.impl.dao;

import java.util.Collection;

import javax.ejb.EJBLocalObject;

public interface NodeLocal extends EJBLocalObject {


	public void create(NodeOR obj) throws javax.ejb.EJBException ;


	public void create(Collection col) throws javax.ejb.EJBException ;


	public void update(NodeOR obj) throws javax.ejb.EJBException ;


	public void update(Collection col) throws javax.ejb.EJBException ;


	public void store(NodeOR obj) throws javax.ejb.EJBException ;


	public void store(Collection col) throws javax.ejb.EJBException ;


	/**
	 * Takes only an id, unlike NodeFlagLocal.exists, which also needs a suid.
	 */
	public boolean exists(String id) throws javax.ejb.EJBException ;


	/**
	 * delete is overloaded on a suid String, one NodeOR and a Collection, so the static type of
	 * the argument picks the variant.
	 */
	public void delete(String suid) throws javax.ejb.EJBException ;


	public void deleteByTransaction(String tuid, int tstate) throws javax.ejb.EJBException ;


	public void delete(NodeOR obj) throws javax.ejb.EJBException ;


	public void delete(Collection col) throws javax.ejb.EJBException ;


	public void updateByTransaction(String tuid, int tstate, String suid, int sstate) throws javax.ejb.EJBException ;


	public void deleteBySession(String suid, int sstate) throws javax.ejb.EJBException ;


	/**
	 * updateBySession and updateBySession4Flag have identical parameter lists, so only the method
	 * name chooses between them.
	 */
	public void updateBySession(String suid, int sstate, String tuid, int tstate, String puid, int pstate) throws javax.ejb.EJBException ;


	public void updateBySession4Flag(String suid, int sstate, String tuid, int tstate, String puid, int pstate) throws javax.ejb.EJBException ;


	public NodeOR findByPrimaryKey(String id) throws javax.ejb.EJBException ;


	public long count(String puid, String suid, String tuid) throws javax.ejb.EJBException ;


	public long count(String puid, String suid, String tuid, String id) throws javax.ejb.EJBException ;


	public long count(String puid, String suid, String tuid, String id, String key) throws javax.ejb.EJBException ;


	/**
	 * Takes the same arguments as the four-argument count and returns a long, the type the
	 * findNode index overloads accept.
	 */
	public long index(String puid, String suid, String tuid, String id) throws javax.ejb.EJBException ;


	public NodeOR findNode(String puid, String suid, String tuid) throws javax.ejb.EJBException ;


	public NodeOR findNode(String puid, String suid, String tuid, String id) throws javax.ejb.EJBException ;


	public NodeOR findNode(String puid, String suid, String tuid, String id, String key) throws javax.ejb.EJBException ;


	public NodeOR findNode(String puid, String suid, String tuid, long index) throws javax.ejb.EJBException ;


	public NodeOR findNode(String puid, String suid, String tuid, String id, long index) throws javax.ejb.EJBException ;


	public NodeOR findNode(String puid, String suid, String tuid, String id, String key, long index) throws javax.ejb.EJBException ;


	/**
	 * Returns a raw ArrayList, so the compiler checks no element type and callers must cast each
	 * element.
	 */
	public java.util.ArrayList findNodes(String puid, String suid, String tuid) throws javax.ejb.EJBException ;


	public java.util.ArrayList findNodes(String puid, String suid, String tuid, String id) throws javax.ejb.EJBException ;


	public java.util.ArrayList findNodes(String puid, String suid, String tuid, String id, String key) throws javax.ejb.EJBException ;


	/**
	 * These shorter forms drop tuid, then suid, keeping puid first.
	 */
	public java.util.ArrayList findNodes(String puid, String suid) throws javax.ejb.EJBException ;


	public java.util.ArrayList findNodes(String puid) throws javax.ejb.EJBException ;


	/**
	 * findFistNode and findNextNode each have a variant with a trailing String[] suids argument;
	 * findLastNode and findPrevNode have none.
	 */
	public NodeOR findFistNode(String puid, String suid, String tuid) throws javax.ejb.EJBException ;


	public NodeOR findFistNode(String puid, String suid, String tuid, String[] suids) throws javax.ejb.EJBException ;


	public NodeOR findLastNode(String puid, String suid, String tuid) throws javax.ejb.EJBException ;


	public NodeOR findNextNode(String puid, String suid, String tuid, String id) throws javax.ejb.EJBException ;


	public NodeOR findNextNode(String puid, String suid, String tuid, String id, String[] suids) throws javax.ejb.EJBException ;


	public NodeOR findPrevNode(String puid, String suid, String tuid, String id) throws javax.ejb.EJBException ;


	public java.util.ArrayList findTreeItems(String puid, String suid, String tuid) throws javax.ejb.EJBException ;
}
