/*
 * Runs an XPath query against a repository workspace and prints each matching node with its
 * properties to standard output. The constructor only stores the connection settings; each execute
 * call logs in anew and asks the workspace's query manager for a query in the "xpath" language.
 * Results are read as nodes rather than rows.
 */
package com.draledex.cms.tool;

import com.draledex.cms.Node;
import com.draledex.cms.NodeIterator;
import com.draledex.cms.Property;
import com.draledex.cms.PropertyIterator;
import com.draledex.cms.Session;
import com.draledex.cms.Workspace;
import com.draledex.cms.driver.PropertyImpl;
import com.draledex.cms.driver.RepositoryFactory;
import com.draledex.cms.driver.ValueImpl;
import com.draledex.cms.query.Query;
import com.draledex.cms.query.QueryManager;
import com.draledex.cms.query.QueryResult;

public class XPathQuery {
   private String serverType;
   private String server_url;
   private String userId;
   private String pass;
   private String workspaceName;
	
   public XPathQuery(String serverType, String url, String userId, String pass, String workspace){
	   this.serverType = serverType;
	   this.server_url = url;
	   this.userId     = userId;
	   this.pass       = pass;
	   this.workspaceName = workspace;
   }
   
   public void execute(String xpath){
     try{
       RepositoryFactory factory = new RepositoryFactory(this.serverType, this.server_url);
       Session session = factory.login(this.userId,this.pass,this.workspaceName);
       
       Workspace workspace = session.getWorkspace();
       QueryManager queryManager = workspace.getQueryManager();
       Query query = queryManager.createQuery(xpath,"xpath");
       QueryResult result = query.execute();
       
       // A node named "doc" with a property "title" whose value is "x" prints "[doc]" and then a
       // tab followed by "[title value='x']".
       NodeIterator ni = result.getNodes();
       while(ni.hasNext()){
         Node node = ni.nextNode();
         System.out.println("["+node.getName()+"]");
         
         PropertyIterator pi = node.getProperties();
         while(pi.hasNext()){
           Property property = pi.nextProperty();
           PropertyImpl impl = (PropertyImpl)property;
           
           // Properties whose names start with "edv:" are left out, so only properties without
           // that prefix are printed.
           if(property.getName().startsWith("edv:")){
             continue;
           }
           
           impl.getItemInfo();
           
           // Reads a single value per property and casts it to ValueImpl to print its raw content.
           ValueImpl value = (ValueImpl)property.getValue();
           System.out.println("\t["+property.getName()+" value='"+value.getValue()+"']");
         }
       }
     }catch(Exception ex){
       System.out.println(ex.getMessage());
     }
   }	
   
}
