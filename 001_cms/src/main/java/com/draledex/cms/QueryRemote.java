package com.draledex.cms;

import hcm.lib.exception.LDException;
import java.rmi.RemoteException;

/**
 * Remote view of QueryRemoteImpl; methods and throws as in its generated wrapper.
 */
public interface QueryRemote extends javax.ejb.EJBObject
{
	/**
	 * The whole result comes back as one String. strLanguage names the language, and
	 * getSupportedQueryLanguages lists those available.
	 */
	String execute(String context, String workspace, String query, String strLanguage)
		throws RepositoryException, RemoteException, LDException;
	String[] getSupportedQueryLanguages(String context, String workspace)
		throws RepositoryException, RemoteException, LDException;
}
