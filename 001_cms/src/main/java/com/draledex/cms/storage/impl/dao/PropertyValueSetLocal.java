/*
 * Declares only finders returning PropertyValueSetOR objects, with no create, update, store or
 * delete. Its findProperty, findProperties, findPropertiesByUrl, findFistProperty,
 * findLastProperty, findNextProperty and findPrevProperty overloads have the same parameter types
 * as those in PropertyLocal. It has no count, index or findByPrimaryKey. Clients obtain it from
 * PropertyValueSetLocalHome.create().
 */
package com.draledex.cms.storage.impl.dao;

import javax.ejb.EJBLocalObject;

public interface PropertyValueSetLocal extends EJBLocalObject {


	public PropertyValueSetOR findProperty(String puid, String type, String tuid) throws javax.ejb.EJBException ;


	public PropertyValueSetOR findProperty(String puid, String type, String tuid, String handlerMethod) throws javax.ejb.EJBException ;


	public PropertyValueSetOR findProperty(String puid, String type, String tuid, String handlerMethod, String requestMethod) throws javax.ejb.EJBException ;


	public PropertyValueSetOR findProperty(String puid, String type, String tuid, long index) throws javax.ejb.EJBException ;


	/**
	 * The String before the long index is named handlerMethod here, where the matching
	 * PropertyLocal overload names it suid; the types are the same.
	 */
	public PropertyValueSetOR findProperty(String puid, String type, String tuid, String handlerMethod, long index) throws javax.ejb.EJBException ;


	public PropertyValueSetOR findProperty(String puid, String type, String tuid, String handlerMethod, String requestMethod, long index) throws javax.ejb.EJBException ;


	/**
	 * findProperties and findPropertiesByUrl return raw ArrayLists, so callers cast each element
	 * themselves.
	 */
	public java.util.ArrayList findProperties(String puid, String type, String tuid) throws javax.ejb.EJBException ;


	public java.util.ArrayList findProperties(String puid, String type, String tuid, String handlerMethod) throws javax.ejb.EJBException ;


	public java.util.ArrayList findPropertiesByUrl(String puid, String type, String tuid, String url) throws javax.ejb.EJBException ;


	public java.util.ArrayList findProperties(String puid, String type, String tuid, String handlerMethod, String requestMethod) throws javax.ejb.EJBException ;


	public java.util.ArrayList findProperties(String puid, String type) throws javax.ejb.EJBException ;


	/**
	 * The static type of the second argument decides between this int sstate overload and the
	 * String type one.
	 */
	public java.util.ArrayList findProperties(String puid, int sstate) throws javax.ejb.EJBException ;


	public PropertyValueSetOR findFistProperty(String puid, String type, String tuid) throws javax.ejb.EJBException ;


	public PropertyValueSetOR findFistProperty(String puid, String type, String tuid, String[] suids) throws javax.ejb.EJBException ;


	public PropertyValueSetOR findLastProperty(String puid, String type, String tuid) throws javax.ejb.EJBException ;


	public PropertyValueSetOR findNextProperty(String puid, String type, String tuid, String suid) throws javax.ejb.EJBException ;


	public PropertyValueSetOR findNextProperty(String puid, String type, String tuid, String suid, String[] suids) throws javax.ejb.EJBException ;


	public PropertyValueSetOR findPrevProperty(String puid, String type, String tuid, String handlerMethod) throws javax.ejb.EJBException ;
}
