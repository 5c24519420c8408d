package com.draledex.cms.driver.lock;

import com.draledex.cms.Node;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.driver.NodeImpl;
import com.draledex.cms.driver.WorkspaceImpl;
import com.draledex.cms.info.node.LockInfo;
import com.draledex.cms.lock.Lock;
import com.draledex.cms.lock.LockException;

public class LockImpl implements Lock {
	
	private WorkspaceImpl workspace;
	private LockInfo lockInfo;
	private NodeImpl node;
	
	public LockImpl(WorkspaceImpl workspace, NodeImpl node, LockInfo lockInfo) throws RepositoryException {
		this.workspace = workspace;
		this.lockInfo = lockInfo;
		this.node = node;
	}

	public LockInfo getLockInfo() {
		return lockInfo;
	}
	public String getLockOwner() {
		return lockInfo.getLockOwner();
	}

	public boolean isDeep() {
		return lockInfo.isDeep();
	}

	public Node getNode() {
		return node;
	}

	public String getLockToken() {
		return lockInfo.getLockToken();
	}

	/**
	 * Reports false only when the node answers that it is not locked; if the check throws, the
	 * lock is treated as live.
	 */
	public boolean isLive() {
		try {
			if(!((NodeImpl)getNode()).isLocked()) {
				return false;
			}
		} catch(RepositoryException re) {
			// 예외가 발생하면 액세스 할수 없는 경우가 되므로 true 반환
			return true;
		}

		return true;
	}

	/**
	 * The session must hold this lock's token before anything else is checked, so a session
	 * without the token gets that LockException even when the lock is live.
	 */
	public void refresh() throws LockException, RepositoryException {
		boolean hasTocken = false;
		String[] lockTokens = node.getSession().getLockTokens(); 
		for(int i = 0; i < lockTokens.length; i++) {
			if(lockTokens[i].equals(getLockToken())) {
				hasTocken = true;
				break;
			}
		}
		if(!hasTocken) {
			throw new LockException("Session don't have the token for the lock");
		}
		
		if(!isLive()) {
			throw new LockException(getNode().getName() + " is not locked");
		}
		
		// Writes owner, depth and token again as three separate property updates; the owner
		// becomes the current session's user id, and the token stays the one the session holds.
		node.getProperty("edv:lockOwner").setValue(node.getSession().getUserId());
		node.getProperty("edv:lockIsDeep").setValue(isDeep());
		node.getProperty("edv:lockToken").setValue(getLockToken());
	}
	
}
