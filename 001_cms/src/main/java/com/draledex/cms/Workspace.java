/*
 * A workspace provides its query manager, namespace registry and node-type manager; each getter
 * may fail with RepositoryException.
 */
package com.draledex.cms;

import com.draledex.cms.nodetype.NodeTypeManager;
import com.draledex.cms.query.QueryManager;

public interface Workspace {

	QueryManager getQueryManager() throws RepositoryException;

	NamespaceRegistry getNamespaceRegistry() throws RepositoryException;

	NodeTypeManager getNodeTypeManager() throws RepositoryException;
}
