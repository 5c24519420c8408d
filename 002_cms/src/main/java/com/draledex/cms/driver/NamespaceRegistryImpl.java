/*
 * Carries out namespace registry operations by forwarding each one to a remote registry service.
 * Every public method creates a fresh remote stub from the session URL. It then passes the session
 * context serialized to XML and the workspace name, along with its own arguments. RemoteException
 * and LDException are both rethrown wrapped in RepositoryException, so callers see a single
 * failure type.
 */
package com.draledex.cms.driver;

import com.draledex.cms.NamespaceException;
import com.draledex.cms.NamespaceRegistry;
import com.draledex.cms.NamespaceRegistryRemote;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.UnsupportedRepositoryOperationException;
import com.draledex.cms.info.ContextImpl;
import com.draledex.cms.info.InfoBuilder;

import hcm.lib.exception.LDException;

import java.rmi.RemoteException;

public class NamespaceRegistryImpl implements NamespaceRegistry {
	private WorkspaceImpl workspace;
	private SessionImpl session;

	public NamespaceRegistryImpl(SessionImpl session, WorkspaceImpl workspace) {
		this.workspace = workspace;
		this.session = session;
	}

	/**
	 * Serializes the session's context to XML for the remote call; the cast needs the session
	 * context to be a ContextImpl, or it throws ClassCastException.
	 */
	String getContext() throws LDException {
		return InfoBuilder.toXml((ContextImpl) session.getContext());
	}

	String getUrl() {
		return session.getUrl();
	}

	public void registerNamespace(String prefix, String uri) throws NamespaceException,
			UnsupportedRepositoryOperationException, RepositoryException {
		// A new stub is created for each call and none is kept, so every operation resolves the
		// remote registry from the session's current URL.
		NamespaceRegistryRemote nr = RemoteFactory.createNamespaceRegistryRemote(getUrl());
		try {
			nr.registerNamespace(getContext(), workspace.getName(), prefix, uri);
		} catch (RemoteException e) {
			throw new RepositoryException(e);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}

	public void unregisterNamespace(String prefix) throws NamespaceException, UnsupportedRepositoryOperationException,
			RepositoryException {
		NamespaceRegistryRemote nr = RemoteFactory.createNamespaceRegistryRemote(getUrl());
		try {
			nr.unregisterNamespace(getContext(), workspace.getName(), prefix);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * The result arrays come straight from the remote side, scoped to this workspace by its name.
	 */
	public String[] getPrefixes() throws RepositoryException {
		NamespaceRegistryRemote nr = RemoteFactory.createNamespaceRegistryRemote(getUrl());
		try {
			return nr.getPrefixes(getContext(), workspace.getName());
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}

	public String[] getURIs() throws RepositoryException {
		NamespaceRegistryRemote nr = RemoteFactory.createNamespaceRegistryRemote(getUrl());
		try {
			return nr.getURIs(getContext(), workspace.getName());
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Lookups in either direction go to the remote service on every call.
	 */
	public String getURI(String prefix) throws NamespaceException, RepositoryException {
		NamespaceRegistryRemote nr = RemoteFactory.createNamespaceRegistryRemote(getUrl());
		try {
			return nr.getURI(getContext(), workspace.getName(), prefix);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}

	public String getPrefix(String uri) throws NamespaceException, RepositoryException {
		NamespaceRegistryRemote nr = RemoteFactory.createNamespaceRegistryRemote(getUrl());
		try {
			return nr.getPrefix(getContext(), workspace.getName(), uri);
		} catch (RemoteException re) {
			throw new RepositoryException(re);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
	}
}
