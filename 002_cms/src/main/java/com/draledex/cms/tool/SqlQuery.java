/*
 * Runs a SQL statement against a repository workspace and prints the result table to standard
 * output, one row per line with each value preceded by a tab. The constructor only stores the
 * connection settings; each execute call creates a new factory, logs in and asks the workspace's
 * query manager for a query in the "sql" language.
 */
package com.draledex.cms.tool;

import com.draledex.cms.Session;
import com.draledex.cms.Value;
import com.draledex.cms.Workspace;
import com.draledex.cms.driver.RepositoryFactory;
import com.draledex.cms.driver.ValueImpl;
import com.draledex.cms.query.Query;
import com.draledex.cms.query.QueryManager;
import com.draledex.cms.query.QueryResult;
import com.draledex.cms.query.Row;
import com.draledex.cms.query.RowIterator;

public class SqlQuery {
	private String serverType;
	private String server_url;
	private String userId;
	private String pass;
	private String workspaceName;
	
    public SqlQuery(String serverType, String url, String userId, String pass, String workspace){
      this.serverType = serverType;
      this.server_url = url;
      this.userId     = userId;
      this.pass       = pass;
      this.workspaceName = workspace;
    }

    public void execute(String statement){
      try{
        RepositoryFactory factory = new RepositoryFactory(this.serverType, this.server_url);
        Session session = factory.login(this.userId,this.pass,this.workspaceName);
        
        Workspace workspace = session.getWorkspace();
        QueryManager queryManager = workspace.getQueryManager();
        // The second argument selects the query language; the statement text is passed through
        // unchanged.
        Query query = queryManager.createQuery(statement,"sql");
        QueryResult result = query.execute();
        
        RowIterator ri = result.getRows();
        while(ri.hasNext()){
          Row row = ri.nextRow();
          
          Value[] values = row.getValues();
          for(int j=0;j<values.length;j++){
            // Values are cast to ValueImpl to print their raw content, so rows must hold values
            // from the driver's implementation.
            ValueImpl value = (ValueImpl)values[j];
            System.out.print("\t"+value.getValue());
          }
          System.out.println("");
        }
      }catch(Exception ex){
        System.out.println(ex.getMessage());
      }
    }	
}
