/*
 * Implements a client-side node type manager that works through a remote service. Each operation
 * creates a remote stub from the session URL and sends the session context, serialised to XML,
 * together with the workspace name. Single lookups and imports are one remote call each. Listings
 * use a filtering iterator that asks the server for the first type and then, one type at a time,
 * for the one after a given name, skipping types its evaluate method rejects. Results are wrapped
 * as NodeTypeImpl objects bound to this session and workspace.
 */
package com.draledex.cms.driver.nodetype;

import com.draledex.cms.InvalidSerializedDataException;
import com.draledex.cms.ItemExistsException;
import com.draledex.cms.NodeTypeManagerRemote;
import com.draledex.cms.PathNotFoundException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.driver.RemoteFactory;
import com.draledex.cms.driver.SessionImpl;
import com.draledex.cms.driver.WorkspaceImpl;
import com.draledex.cms.info.Context;
import com.draledex.cms.info.ContextImpl;
import com.draledex.cms.info.InfoBuilder;
import com.draledex.cms.info.nodetype.NodeTypeInfo;
import com.draledex.cms.lock.LockException;
import com.draledex.cms.nodetype.ConstraintViolationException;
import com.draledex.cms.nodetype.NoSuchNodeTypeException;
import com.draledex.cms.nodetype.NodeType;
import com.draledex.cms.nodetype.NodeTypeIterator;
import com.draledex.cms.nodetype.NodeTypeManager;

import hcm.lib.exception.LDException;

import java.io.IOException;
import java.rmi.RemoteException;

public class NodeTypeManagerImpl  implements NodeTypeManager {
	private WorkspaceImpl workspace;
	private SessionImpl session;

	public NodeTypeManagerImpl(SessionImpl session, WorkspaceImpl workspace) {
		this.workspace = workspace;
		this.session = session;
	}
	
	Context getContext() {
		return session.getContext();
	}

	/**
	 * An LDException from serialisation propagates; callers here either convert it to
	 * RepositoryException or treat it as the end of iteration.
	 */
	String getContextString() throws LDException {
		return InfoBuilder.toXml((ContextImpl)getContext());
	}
	
	/**
	 * Remote and serialisation failures become RepositoryException. A new NodeTypeImpl is built on
	 * every call, so two lookups of the same name give distinct objects.
	 */
	public NodeType getNodeType(String nodeTypeName) throws NoSuchNodeTypeException, RepositoryException {
		NodeTypeManagerRemote nodeTypeManagerRemote = com.draledex.cms.driver.RemoteFactory.createNodeTypeManagerRemote(session.getUrl());
		
		NodeTypeInfo nodeTypeInfo = null ;
		try {
			String nodeTypeInfo_string = nodeTypeManagerRemote.getNodeType(getContextString(), workspace.getName(), nodeTypeName);
			nodeTypeInfo = InfoBuilder.buildNodeTypeInfo(nodeTypeInfo_string);
		} catch (RemoteException e) {
			throw new RepositoryException(e);
		} catch (LDException e) {
			throw new RepositoryException(e);
		}
		
		return new NodeTypeImpl(this.session, this.workspace, nodeTypeInfo);
		
	}

	public NodeTypeIterator getAllNodeTypes() throws RepositoryException {
		return new NodeTypeIteratorImpl(this) {
			protected boolean evaluate(NodeTypeInfo nodeTypeInfo) {
				return true;
			}
		};
	}
	
	/**
	 * Filters the full server listing by exact name; results come in server order, not in the
	 * order of nodeTypeNames, and names unknown to the server are simply absent.
	 */
	public NodeTypeIterator getNodeTypes4Name(final String[] nodeTypeNames) throws RepositoryException {
		return new NodeTypeIteratorImpl(this) {
			protected boolean evaluate(NodeTypeInfo nodeTypeInfo) {
				for(int i = 0; i < nodeTypeNames.length; i++) {
					if(nodeTypeNames[i].equals(nodeTypeInfo.getNodeTypeName())) {
						return true;
					}					
				}
				return false;
			}
		};
	}
	
	public NodeTypeIterator getPrimaryNodeTypes() throws RepositoryException {
		return new NodeTypeIteratorImpl(this) {
			protected boolean evaluate(NodeTypeInfo nodeTypeInfo) {
				if(nodeTypeInfo.isMixin()) {
					return false;
				}
			return true;
			}
		};
	}

	public NodeTypeIterator getMixinNodeTypes() throws RepositoryException {
		return new NodeTypeIteratorImpl(this) {
			protected boolean evaluate(NodeTypeInfo nodeTypeInfo) {
				return nodeTypeInfo.isMixin();
			}
		};
	}
	
	/**
	 * RemoteException is an IOException, so remote failures reach the caller through the declared
	 * IOException rather than being wrapped.
	 */
	public void importType(String xml) throws IOException, PathNotFoundException, ItemExistsException, ConstraintViolationException, InvalidSerializedDataException, LockException, RepositoryException {
		NodeTypeManagerRemote nodeTypeManagerRemote = com.draledex.cms.driver.RemoteFactory.createNodeTypeManagerRemote(session.getUrl());

		try {
			nodeTypeManagerRemote.importType(getContextString(), workspace.getName(), xml);
		} catch (LDException e) {
			 throw new RepositoryException(e);
		}
	}
		
	/**
	 * Keeps one prefetched matching type in next; hasNext only checks next != null, and
	 * nextNodeType hands out next and then fetches its successor. Every failure sets next to null,
	 * so a remote error ends the iteration instead of throwing.
	 */
	private abstract class NodeTypeIteratorImpl  implements com.draledex.cms.nodetype.NodeTypeIterator {
		private NodeTypeManagerImpl nodeTypeManager;
		private NodeTypeImpl next;
		private long index = -1;
		NodeTypeIteratorImpl(NodeTypeManagerImpl nodeTypeManager) {
			try {
				NodeTypeManagerRemote nodeTypeManagerRemote = RemoteFactory.createNodeTypeManagerRemote(session.getUrl());

				String nodeTypeInfo_string =  nodeTypeManagerRemote.getFistNodeType(getContextString(),  workspace.getName());
				NodeTypeInfo nodeTypeInfo = InfoBuilder.buildNodeTypeInfo(nodeTypeInfo_string);

				next = new NodeTypeImpl(session, workspace, nodeTypeInfo);
				index = 0;
				// If the first type fails the filter, prepare walks forward to the first match.
				// Because prepare also increments index, index is reset to 0 so that this match
				// counts as position 0.
				if (nodeTypeInfo != null && !evaluate(nodeTypeInfo)) {
					prepare();
					index = 0;
				}
			} catch (RemoteException e) {
				next = null;
			} catch (RepositoryException re) {
				next = null;
			} catch (LDException e) {
				next = null;
			}
		}
		
		public long getPos() {
			return index;
		}
		
		public void remove() {
			throw new UnsupportedOperationException();
		}
	
		/**
		 * Reports the server's count for the whole workspace, not narrowed by evaluate, or -1 if
		 * the call fails.
		 */
		public long getSize() {
			try {
				NodeTypeManagerRemote nodeTypeManagerRemote = RemoteFactory.createNodeTypeManagerRemote(session.getUrl());

				return nodeTypeManagerRemote.getLength(getContextString(),  workspace.getName());
			} catch (RemoteException e) {
				return -1;
			} catch (RepositoryException e) {
				return -1;
			} catch (LDException e) {
				return -1;
			}
		}

		public boolean hasNext() {
			if (next != null) return true;
			else return false;
		}
		
		public NodeType nextNodeType() {
			NodeType ret = next;
			prepare();
			return ret;
		}
		
		public Object next() {
			return nextNodeType();
		}

		/**
		 * Each prepare advances past one matching type, so skip(2) discards the next two matches.
		 */
		public void skip(long count) {
			for (int i = 0; i<count; i++) {
				prepare();
			};
		}
		
		/**
		 * Asks for the type after the current name and repeats while the filter rejects. For
		 * example, with types A, B, C and a filter that keeps only C, starting from A it requests
		 * B, rejects it, requests C and stops. Each type examined costs one remote round trip.
		 */
		private void prepare() {
			try {
				NodeTypeManagerRemote nodeTypeManagerRemote = RemoteFactory.createNodeTypeManagerRemote(session.getUrl());

				NodeTypeInfo nodeTypeInfo = next.getNodeTypeInfo();

				String nextNodeTypeInfo_string = nodeTypeManagerRemote.getNextNodeType(getContextString(),  workspace.getName(), nodeTypeInfo.getNodeTypeName());
				NodeTypeInfo nextNodeTypeInfo = InfoBuilder.buildNodeTypeInfo(nextNodeTypeInfo_string);
				while (nextNodeTypeInfo != null && !evaluate(nextNodeTypeInfo)) {
					nextNodeTypeInfo_string = nodeTypeManagerRemote.getNextNodeType(getContextString(),  workspace.getName(), nextNodeTypeInfo.getNodeTypeName());
					nextNodeTypeInfo = InfoBuilder.buildNodeTypeInfo(nextNodeTypeInfo_string);
				}
				
				if (nextNodeTypeInfo != null) {
					next = new NodeTypeImpl(session, workspace, nextNodeTypeInfo);
				} else {
					next = null;
				}			
				index = index +1;
			} catch (RemoteException e) {
				next = null;
			} catch (RepositoryException re) {
				next = null;
			} catch (LDException e) {
				next = null;
			}
		}

		protected abstract boolean evaluate(NodeTypeInfo nodeTypeInfo);

	}

}
