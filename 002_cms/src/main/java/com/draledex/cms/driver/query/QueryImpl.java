/*
 * Holds a query statement and language and runs them against the remote query service for the
 * session's URL. Execution serializes the session context to XML, sends it with the workspace
 * name, statement and language, parses the returned string into a QueryResultInfo, and wraps that
 * in a QueryResultImpl. Remote and parsing failures are rethrown as RepositoryException.
 * Persistent queries are not offered: getPersistentQueryPath always throws ItemNotFoundException
 * and save always throws UnsupportedRepositoryOperationException.
 */
package com.draledex.cms.driver.query;

import com.draledex.cms.ItemExistsException;
import com.draledex.cms.ItemNotFoundException;
import com.draledex.cms.PathNotFoundException;
import com.draledex.cms.QueryRemote;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.UnsupportedRepositoryOperationException;
import com.draledex.cms.driver.RemoteFactory;
import com.draledex.cms.driver.SessionImpl;
import com.draledex.cms.driver.WorkspaceImpl;
import com.draledex.cms.info.Context;
import com.draledex.cms.info.ContextImpl;
import com.draledex.cms.info.InfoBuilder;
import com.draledex.cms.info.QueryResultInfo;
import com.draledex.cms.lock.LockException;
import com.draledex.cms.nodetype.ConstraintViolationException;
import com.draledex.cms.query.Query;
import com.draledex.cms.query.QueryResult;
import com.draledex.cms.version.VersionException;

import hcm.lib.exception.LDException;

import java.rmi.RemoteException;

public class QueryImpl implements Query {

	private String langueage;

	private String statement;

	private WorkspaceImpl workspace;

	private SessionImpl session;

	public String getStatement() {
		return statement;
	}

	public String getLanguage() {
		return langueage;
	}

	public QueryImpl(SessionImpl session, WorkspaceImpl workspace,
			String statement, String langueage) {
		this.workspace = workspace;
		this.session = session;
		this.statement = statement;
		this.langueage = langueage;

	}

	/**
	 * The context is fetched from the session on every call, so a query sends whatever context the
	 * session holds when it executes.
	 */
	Context getContext() {
		return this.session.getContext();
	}

	String getContextString() throws LDException {
		// The session's context must be a ContextImpl; any other Context type fails the cast with
		// a ClassCastException.
		return InfoBuilder.toXml((ContextImpl) this.getContext());
	}

	@Override
	public QueryResult execute() throws RepositoryException {

		// This call sits outside the try block, so a RepositoryException it throws reaches the
		// caller without being wrapped.
		QueryRemote queryRemote = RemoteFactory
				.createQueryRemote(session.getUrl());
		QueryResultInfo queryResultInfo = null;
		try {
			// The argument order matters to the remote side: context XML, workspace name,
			// statement, then language.
			String queryResultInfo_string = queryRemote.execute(
					this.getContextString(), workspace.getName(), statement,
					langueage);
			queryResultInfo = InfoBuilder
					.buildQueryResultInfo(queryResultInfo_string);
		} catch (RemoteException e) {
			throw new RepositoryException(e);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
		// Each execute call makes a new remote request and returns a new result; nothing is cached
		// on the query.
		QueryResult queryResult = new QueryResultImpl(this.session,
				this.workspace, queryResultInfo);
		return queryResult;

	}

	public String getPersistentQueryPath() throws ItemNotFoundException,
			RepositoryException {
		throw new ItemNotFoundException("QueryImpl.getPersistentQueryPath()");
	}

	public void save(String absPath) throws ItemExistsException,
			PathNotFoundException, VersionException,
			ConstraintViolationException, LockException,
			UnsupportedRepositoryOperationException, RepositoryException {
		throw new UnsupportedRepositoryOperationException(
				"QueryImpl.ave(String absPath)");

	}

}
