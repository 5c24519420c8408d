package com.draledex.cms.storage.impl.dao;

import java.util.Collection;

import javax.ejb.EJBException;

/**
 * This class represents the local interface of the Namespace EJB.
 */

public interface NamespaceLocal extends javax.ejb.EJBLocalObject {
	/**
	 * CREATE : INSERT A ROW INTO THE NAMESPACE TABLE
	 */
	public void create(NamespaceOR obj) throws javax.ejb.EJBException;

	/**
	 * CREATE : INSERT A BUNCH OF ROWS INTO THE NAMESPACE TABLE
	 */
	public void create(Collection col) throws javax.ejb.EJBException;

	/**
	 * UPDATE : UPDATE THE GIVEN ROW'S VALUES IN THE NAMESPACE TABLE
	 */
	public void update(NamespaceOR obj) throws javax.ejb.EJBException;

	/**
	 * UPDATE : UPDATE A BUNCH OF ROWS IN THE NAMESPACE TABLE
	 */
	public void update(Collection col) throws javax.ejb.EJBException;

	/**
	 * EXISTS : CHECK IF THE GIVEN PK EXISTS IN THE NAMESPACE TABLE
	 */
	public boolean exists(String id) throws javax.ejb.EJBException;

	/**
	 * EXISTS : CHECK IF A ROW WITH THE GIVEN WORKSPACE ID AND PREFIX EXISTS
	 */
	public boolean exists(String workspaceId, String prefix)
			throws javax.ejb.EJBException;

	/**
	 * STORE : STORE THE GIVEN ROW VALUES IN THE NAMESPACE TABLE
	 */
	public void store(NamespaceOR obj) throws javax.ejb.EJBException;

	/**
	 * STORE : STORE A BUNCH OF ROWS IN THE NAMESPACE TABLE
	 */
	public void store(Collection col) throws javax.ejb.EJBException;

	/**
	 * DELETE : DELETE THE GIVEN ROW IN THE NAMESPACE TABLE
	 */
	public void delete(String id) throws javax.ejb.EJBException;

	/**
	 * DELETE : DELETE THE GIVEN ROW IN THE NAMESPACE TABLE
	 */
	public void delete(NamespaceOR obj) throws javax.ejb.EJBException;

	/**
	 * DELETE : DELETE A BUNCH OF ROWS IN THE NAMESPACE TABLE
	 */
	public void delete(Collection col) throws javax.ejb.EJBException;

	/**
	 * FINDBYPK : SELECT THE GIVEN ROW IN THE NAMESPACE TABLE
	 */
	public NamespaceOR findByPrimaryKey(String id)
			throws javax.ejb.EJBException;

	/**
	 * FIND : SELECT THE ROW FOR A WORKSPACE ID AND PREFIX, OR NULL
	 */
	public NamespaceOR findByWID_PRFIX(String workspaceId, String prefix)
			throws javax.ejb.EJBException;
	
	/**
	 * FIND : SELECT THE ROW FOR A WORKSPACE ID AND URL, OR NULL
	 */
	public NamespaceOR findByWID_URL(String workspaceId, String url) throws EJBException ;

	/**
	 * FIND : SELECT ALL ROWS OF A WORKSPACE, EMPTY LIST WHEN NONE
	 */
	public java.util.ArrayList findByWID(String workspaceId)
			throws javax.ejb.EJBException;
	/**
	 * FIND : SELECT ALL ROWS IN THE NAMESPACE TABLE
	 */
	public java.util.ArrayList findByAll() throws javax.ejb.EJBException;


}
