/*
 * Tracks client transactions per thread in a static map keyed by transaction id, and begin renames
 * the thread to that id so the thread name and the key match. SessionImpl reads the current entry
 * through getCurrentTransactionInfo to tag outgoing contexts. commit and rollback send a Context
 * that carries only the transaction info to an EDVTransactionRemote at the instance's url, then
 * end the info and drop the entry. begin and the matching commit or rollback must run on the same
 * thread, since every lookup uses the current thread's name.
 */
package com.draledex.cms.driver;

import com.draledex.cms.EDVTransactionRemote;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.ContextImpl;
import com.draledex.cms.info.InfoBuilder;
import com.draledex.cms.info.TransactionInfo;

import hcm.lib.exception.LDException;

import java.rmi.RemoteException;
import java.util.HashMap;

public class UserTransaction {

	/**
	 * Shared by all instances and guarded by the class lock through the static synchronized
	 * helpers. Example: a thread named main calls begin, a new info with id T is created, the
	 * thread becomes T and the map holds T; a successful commit removes T, but the thread keeps
	 * the name T.
	 */
	private static HashMap transactions = new HashMap() ;
	private static HashMap transaction = new HashMap() ;
	private String url;
		
	private UserTransaction(String url) {
		this.url = url ;
	}
	
	/**
	 * Each call returns a new instance; transaction state belongs to the thread name, not to the
	 * instance.
	 */
	static synchronized UserTransaction newTransaction(String url) 
	{
	    return new UserTransaction(url);		
	}
	
	static synchronized TransactionInfo getCurrentTransactionInfo()
	{
		String name = Thread.currentThread().getName() ;
		if ( transactions.containsKey(name) )
			return (TransactionInfo)transactions.get(name) ;
		else
			return null ;
	}
	
	String getUrl()
	{
		return this.url ;
	}
	
	private static synchronized TransactionInfo lookup(String name)
	{
		return (TransactionInfo)transactions.get(name) ;
	}
	
	private static synchronized void track(TransactionInfo transactionInfo)
	{
		transactions.put(transactionInfo.getId(), transactionInfo) ;
	}
	
	private static synchronized TransactionInfo forget(String name)
	{
		return (TransactionInfo)transactions.remove(name) ;
	}
	
	/**
	 * Synchronized on the instance; the static map shared across instances is only accessed
	 * through class-synchronized helpers.
	 */
	public synchronized void begin() throws RepositoryException {
		
		String name = Thread.currentThread().getName() ;
		// A tracked entry that is not running is reused by calling begin on it again; a tracked
		// entry that is already running is an error.
		if ( lookup(name) != null ) {
			TransactionInfo transactionInfo = lookup(name) ;
			if ( transactionInfo.isInTransaction() ) throw new RepositoryException("Transaction is already started") ;
			transactionInfo.begin() ;
		}
		else {
		    TransactionInfo transactionInfo = TransactionInfo.newTransactionInfo() ;
		    transactionInfo.begin() ;
		    // the thread is renamed to the transaction id so later lookups by thread name find it
		    Thread.currentThread().setName(transactionInfo.getId()) ;
		    track(transactionInfo) ;
		}
	}
	
	public synchronized void commit() throws RepositoryException {
		
		String name = Thread.currentThread().getName() ;
		if ( lookup(name) != null ) {
			// The entry stays tracked until the remote commit succeeds, so if commit throws the
			// transaction can still be rolled back through this class.
			TransactionInfo transactionInfo = lookup(name) ;
			if ( transactionInfo.isInTransaction() ) {
				EDVTransactionRemote transaction = RemoteFactory.createUserTransactionRemote(getUrl()) ;
				
				// The Context carries nothing but the transaction info; both constructor arguments
				// are left null.
				ContextImpl context = ContextImpl.newContext(null, null) ;
				context.setTransactionInfo(transactionInfo) ;			
				try {
					transaction.commit(InfoBuilder.toXml(context)) ;
				} catch (RemoteException e) {
					throw new RepositoryException(e) ;
				} catch (LDException e) {
					throw new RepositoryException(e) ;
				}
				// end and forget run only after the remote commit returns without throwing.
				transactionInfo.end() ;
				forget(name) ;
			}
			else {
				throw new RepositoryException("Transaction is not started") ;
			}
		}
		else {
			throw new RepositoryException("There is not transaction") ;
		}
	}

	public synchronized void rollback()
	{
		String name = Thread.currentThread().getName() ;
		if ( lookup(name) != null ) {
			// Unlike commit, the entry is removed before the remote call, so it is gone even if
			// the remote rollback fails.
			TransactionInfo transactionInfo = forget(name) ;
			if ( transactionInfo.isInTransaction() ) {
				try {
					EDVTransactionRemote transaction = RemoteFactory.createUserTransactionRemote(getUrl()) ;
					ContextImpl context = ContextImpl.newContext(null, null) ;
					context.setTransactionInfo(transactionInfo) ;
					String context_string = InfoBuilder.toXml(context);
					transaction.rollback(context_string);
				} catch (RepositoryException e) {
					// Failures are printed rather than thrown, and end still runs afterwards, so
					// rollback never reports a checked error to its caller.
					e.printStackTrace() ;
				} catch (RemoteException e) {
					e.printStackTrace() ;
				} catch (LDException e) {
					e.printStackTrace() ;
				}
				transactionInfo.end() ;
			}
		}
	}
}
