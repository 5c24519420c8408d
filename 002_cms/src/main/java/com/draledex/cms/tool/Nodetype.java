/*
 * Connects to a content repository with the settings given to the constructor, then either imports
 * a node type definition read from a text file or prints node type details to standard output.
 * Each public method builds its own RepositoryFactory and logs in again, so no session is shared
 * between calls and they can be called in any order. importType turns the file into one string,
 * hands it to the node type manager and saves the session. showNodeType(String) looks up one type
 * and passes it to the private overload that prints the type, while showNodeType() lists only the
 * names of all types.
 */
package com.draledex.cms.tool;

import com.draledex.cms.LoginException;
import com.draledex.cms.NoSuchWorkspaceException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.Session;
import com.draledex.cms.Value;
import com.draledex.cms.Workspace;
import com.draledex.cms.driver.RepositoryFactory;
import com.draledex.cms.driver.ValueImpl;
import com.draledex.cms.info.PropertyInfo;
import com.draledex.cms.nodetype.NodeDef;
import com.draledex.cms.nodetype.NodeType;
import com.draledex.cms.nodetype.NodeTypeIterator;
import com.draledex.cms.nodetype.NodeTypeManager;
import com.draledex.cms.nodetype.PropertyDef;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class Nodetype {
   /**
    * Connection settings kept as given; every public method passes them to a new RepositoryFactory
    * and to login.
    */
   private String serverType;
   private String server_url;
   private String userId;
   private String pass;
   private String workspaceName;
   
   public Nodetype(String serverType, String url, String userId, String pass, String workspace){
     this.serverType = serverType;
     this.server_url = url;
     this.userId     = userId;
     this.pass       = pass;
     this.workspaceName = workspace;
   }
   
   /**
    * A null path prints a message and returns before any connection is made; otherwise a login
    * failure surfaces as the factory's exception.
    */
   public void importType(String filePath) throws RepositoryException{
     if(filePath==null){
       System.out.println("Invalid file tpah");
       return;
     }
     
     RepositoryFactory factory = new RepositoryFactory(this.serverType, this.server_url);
     Session session = factory.login(this.userId,this.pass, this.workspaceName);
     
     Workspace workspace = session.getWorkspace();    
     NodeTypeManager nm = workspace.getNodeTypeManager();
     try{
       // InputStreamReader without a charset decodes the file with the platform default encoding.
       BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath)));
       String source = "";
       // ready() stops the loop once no more input is buffered, so this is not a strict
       // read-to-end. readLine drops line breaks, so the lines are joined with a space.
       while(reader.ready()){
         // For example, a file holding the lines "a" and "b" yields the source "a b " with a
         // trailing space.
         source+=reader.readLine()+" ";
       }
       System.out.println("source : ");
       System.out.println(source);
       
       // The whole definition is passed as one string, so its syntax must not depend on line
       // breaks.
       nm.importType(source);
       // The type's definition nodes are written in this session: saved, they are stored and listed.
       session.save();
     }catch(IOException e){
       // File errors, including a missing file, become a RepositoryException carrying only the
       // original message.
       throw new RepositoryException(e.getMessage());
     }
   }
   
   /**
    * Prints one type as heading lines followed by tab-indented values. Only declared supertypes,
    * property definitions and child node definitions are read, so inherited ones do not appear.
    */
   private void showNodeType(NodeType nodeType)throws LoginException, 
   NoSuchWorkspaceException, RepositoryException{
       System.out.println("");
       System.out.println("");
       System.out.println("NodeType");
       System.out.println("\t"+nodeType.getName());
       
       System.out.println("primaryItemName");
       System.out.println("\t"+nodeType.getPrimaryItemName());
       
       System.out.println("hasOrderableChildNodes");
       System.out.println("\t"+nodeType.hasOrderableChildNodes());
       
       System.out.println("isMixin");
       System.out.println("\t"+nodeType.isMixin());
       
       System.out.println("superTypes");
       System.out.print("\t");
       System.out.print("[");
       // Supertype names go on one line inside brackets, each followed by a semicolon, e.g.
       // "[A;B;]"; with none the line is "[]".
       NodeType[] superTypes = nodeType.getDeclaredSupertypes();
       for(int i=0;i<superTypes.length;i++){
         System.out.print(superTypes[i].getName()+";");
       }
       System.out.print("]");
       System.out.println("");
       
       PropertyDef[] propertyDefs = nodeType.getDeclaredPropertyDefs();
       for(int i=0;i<propertyDefs.length;i++){
         PropertyDef propertyDef = propertyDefs[i];
         
         System.out.println("\tPropertyDef");
         System.out.println("\t\t"+propertyDef.getName());
         
         System.out.println("\tisAutoCreate");
         System.out.println("\t\t"+propertyDef.isAutoCreate());
         
         System.out.println("\tisMandatory");
         System.out.println("\t\t"+propertyDef.isMandatory());
         
         System.out.println("\tisMultiple");
         System.out.println("\t\t"+propertyDef.isMultiple());
         
         System.out.println("\tisProtected");
         System.out.println("\t\t"+propertyDef.isProtected());
         
         System.out.println("\trequiredType");
         // The required type comes back as a number, which type2String turns into a readable name.
         System.out.println("\t\t"+PropertyInfo.type2String(propertyDef.getRequiredType()));
         
         System.out.println("\tDefaultValues");
         System.out.print("\t");
         // All default values share one line, each preceded by a tab; the cast to ValueImpl means
         // the values must come from the driver's own implementation.
         Value[] values = propertyDef.getDefaultValues();
         for(int j=0;j<values.length;j++){
           ValueImpl value = (ValueImpl)values[j];
           System.out.print("\t"+value.getValue());
         }
         // Ends the default-values line even when the array is empty, so the next definition
         // starts on a fresh line.
         System.out.println("");

       }
       
       NodeDef[] nodeDefs = nodeType.getDeclaredChildNodeDefs();
       for(int i=0;i<nodeDefs.length;i++){
         NodeDef nodeDef = nodeDefs[i];
         
         System.out.println("\tChildNodeDef");
         System.out.println("\t\t"+nodeDef.getName());
         
         System.out.println("\tisAutoCreate");
         System.out.println("\t\t"+nodeDef.isAutoCreate());
         
         System.out.println("\tisMandatory");
         System.out.println("\t\t"+nodeDef.isMandatory());
         
         System.out.println("\tallowSameNameSibs");
         System.out.println("\t\t"+nodeDef.allowSameNameSibs());
         
         System.out.println("\tisProtected");
         System.out.println("\t\t"+nodeDef.isProtected());
         
         System.out.println("\tdefaultPrimaryType()");
         System.out.println("\t\t"+nodeDef.getDefaultPrimaryType());
       }
   }
   
   /**
    * A null name prints a message and returns without logging in.
    */
   public void showNodeType(String name) throws LoginException, 
   NoSuchWorkspaceException, RepositoryException{
     if(name==null){
       System.out.println("The name can't be null");
       return;
     }
     
     RepositoryFactory factory = new RepositoryFactory(this.serverType, this.server_url);
     Session session = factory.login(this.userId,this.pass,this.workspaceName);
     Workspace workspace = session.getWorkspace();
     
     NodeTypeManager nm = workspace.getNodeTypeManager();
     NodeType nodeType = nm.getNodeType(name);
     // A null result from getNodeType is reported as a missing type and nothing else is printed.
     if(nodeType==null){
       System.out.println("The nodeType[NAME:" + name + "] don't exist");
       return;
     }
     this.showNodeType(nodeType);
   }
   
   /**
    * Prints only names, one per line as "NodeType" followed by a tab and the name; no definitions
    * are read.
    */
   public void showNodeType() throws LoginException, 
   NoSuchWorkspaceException, RepositoryException{
     RepositoryFactory factory = new RepositoryFactory(this.serverType, this.server_url);
     Session session = factory.login(this.userId,this.pass,this.workspaceName);
     
     Workspace workspace = session.getWorkspace();
     NodeTypeManager nm = workspace.getNodeTypeManager();
     NodeTypeIterator ni = nm.getAllNodeTypes();
     while(ni.hasNext()){
       NodeType nodeType = ni.nextNodeType();
       System.out.print("NodeType");
       System.out.println("\t"+nodeType.getName());
     }  
   }
   
}
