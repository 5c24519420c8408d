/*
 * Creates workspaces in a repository through a driver-level Repository object, using the user and
 * password given to the constructor as credentials. Each create call builds a new factory,
 * repository and credentials, so nothing is kept between calls.
 */
package com.draledex.cms.tool;

import com.draledex.cms.Credentials;
import com.draledex.cms.LoginException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.driver.Repository;
import com.draledex.cms.driver.RepositoryFactory;

public class Worksapce {
   private String serverType;
   private String server_url;
   private String userId;
   private String pass;
   private String workspaceName;
   
   public Worksapce(String serverType, String url, String userId, String pass, String workspace){
	   this.serverType = serverType;
	   this.server_url = url;
	   this.userId     = userId;
	   this.pass       = pass;
	   this.workspaceName = workspace;
   }
   
   public void create(String name){
     RepositoryFactory factory = new RepositoryFactory(this.serverType, this.server_url);
     factory.getUserTransaction();
     
     Repository repository = factory.createRepository();
     // The password is turned into a char array, so a null pass throws NullPointerException here
     // before any repository call.
     Credentials credentials = factory.createCredentials(this.userId,this.pass.toCharArray());
     
     try {
		repository.createWorkspace(credentials,name);
	} catch (LoginException e) {
		e.printStackTrace();
	} catch (RepositoryException e) {
		e.printStackTrace();
	}
   }
   
   public void delete(String name){
	   
   }
   
   public void createUser(String user, String pass){
	   
   }
   
   public void deleteUser(String user, String pass){
	   
   }
   
}
