/*
 * Maps namespace prefixes to URIs and URIs back to prefixes, lists all prefixes, and registers or
 * unregisters mappings. Only the two mutating calls declare
 * UnsupportedRepositoryOperationException; the lookups do not.
 */
package com.draledex.cms;

public interface NamespaceRegistry {

	String getURI(String prefix) throws NamespaceException, RepositoryException;

	String getPrefix(String uri) throws NamespaceException, RepositoryException;

	String[] getPrefixes() throws RepositoryException;

	void registerNamespace(String prefix, String uri) throws NamespaceException,
			UnsupportedRepositoryOperationException, RepositoryException;

	void unregisterNamespace(String prefix) throws NamespaceException, UnsupportedRepositoryOperationException,
			RepositoryException;
}
