/*
 * Represents a lock on one node, holding its owner, deep flag and token. The lock either reads
 * those three values from the node's lock properties in storage or takes them from the caller, and
 * refresh writes them back to the same properties. Liveness is not cached; it is asked of the node
 * each time.
 */
package com.draledex.cms.rom;

import com.draledex.cms.Node;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.Session;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.PropertyInfo;
import com.draledex.cms.info.node.LockInfo;
import com.draledex.cms.internal.common.Logger;
import com.draledex.cms.lock.Lock;
import com.draledex.cms.lock.LockException;
import com.draledex.cms.storage.VirtualStorageSpace;
import com.draledex.cms.util.UUIDGen;

public class LockImpl implements Lock {
	
    private WorkspaceImpl workspace;
    private NodeInfo nodeInfo;
    private String owner;
    private boolean isDeep;
    private String token;
    
    /**
     * Reads owner, deep flag and token from the node's edv:lockOwner, edv:lockIsDeep and
     * edv:lockToken child properties.
     */
    LockImpl( WorkspaceImpl workspace, NodeInfo nodeInfo ) throws RepositoryException { 
        this.workspace = workspace;
        this.nodeInfo = nodeInfo;
        
        PropertyInfo ownerInfo = getStorage().getChildProperty( getNodeInfo(), "edv:lockOwner" );
        this.owner = ownerInfo.getValueInfo().getString();
        PropertyInfo isDeepInfo = getStorage().getChildProperty( getNodeInfo(), "edv:lockIsDeep" );
        this.isDeep = isDeepInfo.getValueInfo().getBoolean();
        PropertyInfo lockToken = getStorage().getChildProperty( getNodeInfo(), "edv:lockToken" );
        this.token = lockToken.getValueInfo().getString();
    }
    
    /**
     * Takes the values as given, without touching storage.
     */
    LockImpl( WorkspaceImpl workspace, NodeInfo nodeInfo, String owner, boolean isDeep, String token ) 
    throws RepositoryException { 
        this.workspace = workspace;
        this.nodeInfo = nodeInfo;
        this.owner = owner;
        this.isDeep = isDeep;
        this.token = token;
    }
    
	public LockInfo getLockInfo() {
	    // Builds a new snapshot each call, adding the workspace name.
	    return new LockInfo( this.nodeInfo, this.workspace.getName(), this.owner, this.isDeep, this.token );
	}

	private VirtualStorageSpace getStorage() throws RepositoryException {
	    return this.workspace.getStorage();
	}
	
    private Session getSession() {
        return this.workspace.getSession();
    }
    
    private NodeInfo getNodeInfo() {
        return this.nodeInfo;
    }
    
    public String getLockOwner() {
        return this.owner;
    }
    
    public boolean isDeep() {
        return this.isDeep;
    }
    
	public Node getNode() {
	    return getNodeInternal();
	}
	
	/**
	 * The node is reloaded from its descriptor through the workspace on every call.
	 */
	NodeImpl getNodeInternal() {
        NodeImpl node = this.workspace.loadNode( nodeInfo );
        return node;
	}
	
    public String getLockToken() {
        return this.token;
    }
	
    public boolean isLive() {
        try {
            // Live only while the node itself reports being locked; a RepositoryException is
            // logged and read as not live.
            if( ((NodeImpl)getNode()).isLocked() == false ) return false;
        } catch (RepositoryException re) {
            Logger.error( Logger.LOG_RANGE_ENGINE, re.getMessage() );
            return false;
        }
        return true;
    }

	public void refresh() throws LockException, RepositoryException {

         boolean hasTocken = false;
         // The session must hold this lock's token among its lock tokens, matched by string
         // equality, or a LockException is raised.
         String [] lockTokens = getSession().getLockTokens();
         for( int i = 0 ; i < lockTokens.length ; i++ ){
             if( lockTokens[i].equals( this.getLockToken() ) == true ){
                 hasTocken = true;
                 break;
             }
         }
         
         if( hasTocken == false ){
             throw new LockException( "Session don't have the token for the lock" );
         }
         
         // A lock that is still live cannot be refreshed; the error names the node.
         if( isLive() == true ) {
             throw new LockException( getNode().getName() + " is already locked" );
         }
             
         // Live 상태가 아니면, Tocken 쌍을 Node에 부여한다.
         PropertyInfo ownerInfo = getStorage().getChildProperty( getNodeInfo(), "edv:lockOwner" );
         PropertyInfo isDeepInfo = getStorage().getChildProperty( getNodeInfo(), "edv:lockIsDeep" );
         PropertyInfo lockToken = getStorage().getChildProperty( getNodeInfo(), "edv:lockToken" );

         // 1: string value, 6: boolean value
         getStorage().setPropertyValue( ownerInfo, getSession().getUserId(), 1 );
         getStorage().setPropertyValue( isDeepInfo, String.valueOf( this.isDeep ), 6 );
         getStorage().setPropertyValue( lockToken, this.token, 1 );
	}
}
