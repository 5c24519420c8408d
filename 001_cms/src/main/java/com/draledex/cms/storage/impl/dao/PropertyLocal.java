/*
 * Local EJB view of property storage on PropertyOR objects. It declares create, update, store and
 * delete in single-object and Collection forms, exists by id, and updates and deletes taking uid
 * and int state pairs. It also declares state changes and deletes addressed by siteId, plus lookup
 * families. Lookup arguments run puid, type, tuid, then optionally handlerMethod and requestMethod
 * or a suid, and findProperty also has long index variants. Clients get it from
 * PropertyLocalHome.create(), and every method declares only the unchecked EJBException.
 */
package com.draledex.cms.storage.impl.dao;

import java.util.Collection;

import javax.ejb.EJBLocalObject;

public interface PropertyLocal extends EJBLocalObject {
	
	public void create(PropertyOR obj) throws javax.ejb.EJBException;
	
	public void create(Collection col) throws javax.ejb.EJBException;

	public void update(PropertyOR obj) throws javax.ejb.EJBException;

	public void update(Collection col) throws javax.ejb.EJBException;
	
	public void store(PropertyOR obj) throws javax.ejb.EJBException;

	public void store(Collection col) throws javax.ejb.EJBException;

	public boolean exists(String id) throws javax.ejb.EJBException;

	/**
	 * Takes a puid with tstate, then a targetUid with a second int state. The int arguments are
	 * positional, so passing them in swapped order still compiles.
	 */
	public void updateByTransaction(String puid, int tstate,String targetUid,int tstate2) throws javax.ejb.EJBException;

	public void deleteByTransaction(String tuid, int tstate) throws javax.ejb.EJBException;

	/**
	 * updateBySession and updateBySession4Flag share one parameter list, so only the name selects
	 * between them.
	 */
	public void updateBySession(String puid, int sstate, String targetUid, int tstate, String targetUid2, int tstate2) throws javax.ejb.EJBException;

	public void updateBySession4Flag(String puid, int sstate, String targetUid, int tstate, String targetUid2, int tstate2) throws javax.ejb.EJBException;

	public void deleteBySession(String puid, int sstate) throws javax.ejb.EJBException;

	public void delete(String suid) throws javax.ejb.EJBException;

	public void delete(PropertyOR obj) throws javax.ejb.EJBException;

	public void delete(Collection col) throws javax.ejb.EJBException;

	public PropertyOR findByPrimaryKey(String id) throws javax.ejb.EJBException;

	/**
	 * The count overloads add handlerMethod and then requestMethod after puid, type and tuid, the
	 * same order that findProperty and findProperties use.
	 */
	public long count(String puid, String type, String tuid) throws javax.ejb.EJBException;

	public long count(String puid, String type, String tuid,String handlerMethod) throws javax.ejb.EJBException;

	public long count(String puid, String type, String tuid,String handlerMethod,String requestMethod) throws javax.ejb.EJBException;

	/**
	 * index ends with a suid, matching the findProperty overload that takes a suid before its long
	 * index.
	 */
	public long index(String puid,String type, String tuid,String suid) throws javax.ejb.EJBException;

	public PropertyOR findProperty(String puid, String type, String tuid) throws javax.ejb.EJBException;

	public PropertyOR findProperty(String puid, String type, String tuid, String handlerMethod) throws javax.ejb.EJBException;

	public PropertyOR findProperty(String puid, String type, String tuid, String handlerMethod, String requestMethod) throws javax.ejb.EJBException;

	public PropertyOR findProperty(String puid, String type, String tuid, long index) throws javax.ejb.EJBException;

	public PropertyOR findProperty(String puid, String type, String tuid, String suid,long index) throws javax.ejb.EJBException;

	public PropertyOR findProperty(String puid, String type, String tuid, String handlerMethod, String requestMethod, long index) throws javax.ejb.EJBException;

	public java.util.ArrayList findProperties(String puid, String type, String tuid) throws javax.ejb.EJBException;

	public java.util.ArrayList findProperties(String puid, String type, String tuid, String handlerMethod) throws javax.ejb.EJBException;

	/**
	 * findPropertiesByUrl has the same parameter types as the four-argument findProperties, so it
	 * needs its own name to coexist with it.
	 */
	public java.util.ArrayList findPropertiesByUrl(String puid, String type, String tuid, String url) throws javax.ejb.EJBException;

	public java.util.ArrayList findProperties(String puid, String type, String tuid, String handlerMethod, String requestMethod) throws javax.ejb.EJBException;

	/**
	 * These two-argument findProperties overloads differ only in String type versus int sstate;
	 * the static type of the second argument picks the overload.
	 */
	public java.util.ArrayList findProperties(String puid, String type) throws javax.ejb.EJBException;

	public java.util.ArrayList findProperties(String puid, int sstate) throws javax.ejb.EJBException;

	public PropertyOR findFistProperty(String puid, String type, String tuid) throws javax.ejb.EJBException;

	public PropertyOR findFistProperty(String puid, String type, String tuid, String[] suids) throws javax.ejb.EJBException;

	public PropertyOR findLastProperty(String puid, String type, String tuid) throws javax.ejb.EJBException;

	/**
	 * findNextProperty takes a suid after tuid, while findPrevProperty takes a handlerMethod in
	 * that position.
	 */
	public PropertyOR findNextProperty(String puid, String type, String tuid, String suid) throws javax.ejb.EJBException;

	public PropertyOR findNextProperty(String puid, String type, String tuid, String suid, String[] suids) throws javax.ejb.EJBException;

	public PropertyOR findPrevProperty(String puid, String type, String tuid, String handlerMethod) throws javax.ejb.EJBException;

	/**
	 * The siteId-based methods take a tenant id and int states. updateTstate and updateSstate take
	 * an existing value and a new value as adjacent ints, in that order.
	 */
	public void updateTstate(String siteId, String tenantId, int tstate,  int newTstate) throws javax.ejb.EJBException;

	public void updateSstate(String siteId, String tenantId, int sstate,  int newSstate) throws javax.ejb.EJBException;

	public void deleteByTstate(String siteId, String tid, int newTstate) throws javax.ejb.EJBException;

	public void deleteBySstate(String siteId, String tid, int newTstate) throws javax.ejb.EJBException;

	public void deleteByPuid(String siteId) throws javax.ejb.EJBException;
}
