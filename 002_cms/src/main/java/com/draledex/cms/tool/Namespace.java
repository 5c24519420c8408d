/*
 * Registers, unregisters and lists the namespace prefixes of a workspace through its
 * NamespaceRegistry. Each method logs in again with the stored connection fields and fetches the
 * registry from that session's workspace, so there is no call order to follow and nothing is kept
 * between calls.
 */
package com.draledex.cms.tool;

import com.draledex.cms.LoginException;
import com.draledex.cms.NamespaceRegistry;
import com.draledex.cms.NoSuchWorkspaceException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.Session;
import com.draledex.cms.Workspace;
import com.draledex.cms.driver.RepositoryFactory;

public class Namespace {

	private String serverType;
	private String server_url;
	private String userId;
	private String pass;
	private String workspaceName;
	
	public Namespace(String serverType, String url, String userId, String pass, String workspace) {
		this.serverType = serverType;
		this.server_url = url;
		this.userId = userId;
		this.pass = pass;
		this.workspaceName = workspace;
	}
	
	public void register(String prefix, String url) throws LoginException, NoSuchWorkspaceException,
			RepositoryException {
	
		RepositoryFactory factory = new RepositoryFactory(serverType, server_url);
		
		Session session = factory.login(userId, pass, workspaceName);
		Workspace workspace = session.getWorkspace();

		NamespaceRegistry nr = workspace.getNamespaceRegistry();
		nr.registerNamespace(prefix, url);		
	}
	
	public void unRegister(String prefix) throws LoginException, NoSuchWorkspaceException,
			RepositoryException {
	
		RepositoryFactory factory = new RepositoryFactory(serverType, server_url);
		
		Session session = factory.login(userId, pass, workspaceName);
		Workspace workspace = session.getWorkspace();

		NamespaceRegistry nr = workspace.getNamespaceRegistry();
		nr.unregisterNamespace(prefix);		
	}	
	
	/**
	 * Prints a header line with the password replaced by asterisks, then one xmlns:prefix='uri'
	 * line for each prefix the registry returns.
	 */
	public void showNamespace() throws LoginException, NoSuchWorkspaceException,
	RepositoryException {
	
		System.out.println(this.server_url + "@" + this.userId + ":" + "****" + "/" + this.workspaceName);
	
		RepositoryFactory factory = new RepositoryFactory(serverType, server_url);
		
		Session session = factory.login(userId, pass, workspaceName);
		Workspace workspace = session.getWorkspace();

		NamespaceRegistry nr = workspace.getNamespaceRegistry();
		String[] prefixes = nr.getPrefixes();
		for(int i=0;i<prefixes.length;i++){
			System.out.println("xmlns:" +prefixes[i] + "='" + nr.getURI(prefixes[i]) + "'");
		}
	}	
}
