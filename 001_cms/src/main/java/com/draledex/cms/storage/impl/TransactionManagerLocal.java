/*
 * Local EJB view of the transaction manager: prepare, commit, rollback and forget, each taking the
 * caller's Context and returning a boolean.
 */
package com.draledex.cms.storage.impl;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.Context;

import javax.ejb.EJBLocalObject;

public interface TransactionManagerLocal extends EJBLocalObject
{
	public boolean prepare(Context context) throws RepositoryException;
	public boolean commit(Context context) throws RepositoryException;
	public boolean rollback(Context context) throws RepositoryException;
	public boolean forget(Context context) throws RepositoryException;
}
