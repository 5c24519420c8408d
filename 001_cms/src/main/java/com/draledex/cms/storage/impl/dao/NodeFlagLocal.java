/*
 * Local EJB view declaring the same create, store, delete and exists overloads that NodeFlagBean
 * defines as public methods; clients obtain it from NodeFlagLocalHome.create().
 */
package com.draledex.cms.storage.impl.dao;

import java.util.Collection;

import javax.ejb.EJBLocalObject;

public interface NodeFlagLocal extends EJBLocalObject {


	public void create(NodeFlagOR obj) throws javax.ejb.EJBException ;


	public void create(Collection col) throws javax.ejb.EJBException ;


	public void store(NodeFlagOR obj) throws javax.ejb.EJBException ;


	public void store(Collection col) throws javax.ejb.EJBException ;


	public void delete(String suid) throws javax.ejb.EJBException ;


	public boolean exists(String id, String suid) throws javax.ejb.EJBException ;
}
