/*
 * Extends the base repository contract with one operation, createWorkspace, taking credentials and
 * a workspace name.
 */
package com.draledex.cms.driver;

import com.draledex.cms.Credentials;
import com.draledex.cms.LoginException;
import com.draledex.cms.RepositoryException;

public interface Repository extends com.draledex.cms.Repository {

        void createWorkspace(Credentials credentials, String name)
        	throws LoginException, RepositoryException;

 
}
