/*
 * Exposes repository queries as an EJB session bean. execute and getSupportedQueryLanguages both
 * resolve a workspace from a serialized context and a workspace name, building a new repository
 * and session on every call, then use that workspace's query manager. execute creates a query from
 * the statement and language, runs it, and returns the result info as XML.
 */
package com.draledex.cms;

import com.draledex.cms.info.InfoBuilder;
import com.draledex.cms.internal.common.Logger;
import com.draledex.cms.query.Query;
import com.draledex.cms.query.QueryManager;
import com.draledex.cms.rom.RepositoryImpl;
import com.draledex.cms.rom.SessionImpl;
import com.draledex.cms.rom.WorkspaceImpl;
import com.draledex.cms.rom.query.QueryResult4Info;

import hcm.lib.exception.LDException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class QueryRemoteImpl implements SessionBean {

	private SessionContext sessionContext = null;

	
	/**
	 * If the InitialContext cannot be built, the failure is logged as fatal and rethrown as
	 * EJBException.
	 */
	public void setSessionContext(SessionContext sessionContext) {
		this.sessionContext = sessionContext;

		Context ctx = null;
		try { ctx = new InitialContext(); }
		catch (NamingException ne) { 
	        Logger.fatal(
	        		Logger.LOG_RANGE_ENGINE,
	        		"StorageSpaceBean.setSessionContext() : fails to make a new InitialContext object.",
	        		ne);
			throw new EJBException("StorageSpaceBean.setSessionContext() : fails to make a new InitialContext object.", ne); 
		}
	}

	
	public void ejbCreate() throws CreateException { }
	public void ejbActivate() { }
	public void ejbPassivate() { }
	public void ejbRemove() { }

	

	private RepositoryImpl getRepository(com.draledex.cms.info.Context context) {
		RepositoryImpl roRepository = new RepositoryImpl(context);
		return roRepository;
	}

	
    
	/**
	 * Parses the context string, opens a session on workspaceName and returns that session's
	 * internal workspace. The cast to SessionImpl is needed for getWorkspaceInternal.
	 */
	private WorkspaceImpl getWorkspace(String context, String workspaceName) throws 
		NoSuchWorkspaceException,
		RepositoryException,
		LDException 
	{
		com.draledex.cms.info.Context ctx = InfoBuilder.buildContext(context);
		
		SessionImpl roSession = (SessionImpl)getRepository(ctx).getSession(ctx, workspaceName);  
		WorkspaceImpl roWorkspace = roSession.getWorkspaceInternal(); 
			
		return roWorkspace;
	}

	
    
	private SessionImpl getSession(String context, String workspaceName) throws 
		NoSuchWorkspaceException,
		RepositoryException,
		LDException 
	{
		com.draledex.cms.info.Context ctx = InfoBuilder.buildContext(context);
		
		SessionImpl roSession = (SessionImpl)getRepository(ctx).getSession(ctx, workspaceName);  
		
		return roSession;
	}

	
	
	/**
	 	ERROR-CODE 
		- RepositoryException
	*/
	public String execute(
		String context, 
		String workspaceName, 
		String statement,
		String language) throws 
		NoSuchWorkspaceException,
		RepositoryException,
		LDException 
	{
		WorkspaceImpl roWorkspace = getWorkspace(context, workspaceName);
		QueryManager roQueryManager = roWorkspace.getQueryManager();
		
		// The language string is passed through as given.
		Query roQuery = roQueryManager.createQuery(statement, language);
		// The cast to QueryResult4Info is needed to reach getQueryResultInfo, which supplies the
		// info that gets serialized.
		QueryResult4Info roQueryResult = (QueryResult4Info)roQuery.execute();
		return InfoBuilder.toXml(roQueryResult.getQueryResultInfo());
	}

	
	
	public String[] getSupportedQueryLanguages( 		
		String context, 
		String workspaceName) throws 
		NoSuchWorkspaceException,
		RepositoryException,
		LDException 
	{
		WorkspaceImpl roWorkspace = getWorkspace(context, workspaceName);
		QueryManager roQueryManager = roWorkspace.getQueryManager();
		
		// The language names are read from the query manager.
		return roQueryManager.getSupportedQueryLanguages();
	}

}
