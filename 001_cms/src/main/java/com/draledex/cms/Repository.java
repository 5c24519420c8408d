/*
 * A single login call that trades Credentials and a workspace name for a Session.
 */
package com.draledex.cms;

public interface Repository {

	Session login(Credentials credentials, String workspaceName) throws LoginException, NoSuchWorkspaceException,
			RepositoryException;
}
