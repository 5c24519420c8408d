/*
 * Runs from the command line to list node types. It logs into workspace edv:workspace1 with fixed
 * credentials, gets that workspace's node type manager, and prints the name of every type that
 * getAllNodeTypes yields.
 */
package com.draledex.cms.rom.nodetype;

import com.draledex.cms.info.Context;
import com.draledex.cms.info.ContextImpl;
import com.draledex.cms.info.EDVCredentialsImpl;
import com.draledex.cms.nodetype.NodeTypeIterator;
import com.draledex.cms.rom.RepositoryImpl;
import com.draledex.cms.rom.SessionImpl;
import com.draledex.cms.rom.WorkspaceImpl;

public class Tester {

	public static void main(String[] args) {
		try {
			String id = "1";
			String pass = "2";
			String workspaceName =  "edv:workspace1";
			EDVCredentialsImpl credentials = new EDVCredentialsImpl(id, pass.toCharArray() );
			Context context = ContextImpl.newContext(credentials, null);
			RepositoryImpl repository = new RepositoryImpl(context);
			SessionImpl session = (SessionImpl)repository.login(credentials, workspaceName);
			// This is set on the session context before the workspace and its node type manager
			// are fetched.
			session.getContext().isInSession(true);
			WorkspaceImpl workspace  = (WorkspaceImpl)session.getWorkspace();
			NodeTypeManagerImpl nodeTypeManager = workspace.getNodeTypeManagerInternal();
			NodeTypeIterator ni =  nodeTypeManager.getAllNodeTypes();
			while(ni.hasNext()) {
				// The cast works because the manager's iterators yield NodeTypeImpl instances
				// taken from the cache.
				NodeTypeImpl nodeType  = (NodeTypeImpl)ni.nextNodeType();
				System.out.println("NodeType : " + nodeType.getName());
			}
			
		} catch (Exception ex)
		{
			// Any failure, from login through iteration, is printed here, and main still returns
			// normally.
			ex.printStackTrace( );
		}
	}
}
