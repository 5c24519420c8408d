/*
 * Wraps a version node: its name comes from the edv:name property, its history is the parent node,
 * and successors and predecessors are the nodes referenced by properties named edv:successors and
 * edv:predecessors. Each accessor builds new VersionImpl or VersionHistoryImpl wrappers from node
 * info, and remove hands the work to the containing history by name.
 */
package com.draledex.cms.rom.version;

import com.draledex.cms.ItemNotFoundException;
import com.draledex.cms.Property;
import com.draledex.cms.PropertyIterator;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.UnsupportedRepositoryOperationException;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.PropertyInfo;
import com.draledex.cms.lock.LockException;
import com.draledex.cms.nodetype.ConstraintViolationException;
import com.draledex.cms.rom.NodeImpl;
import com.draledex.cms.rom.WorkspaceImpl;
import com.draledex.cms.version.Version;
import com.draledex.cms.version.VersionException;
import com.draledex.cms.version.VersionHistory;

import java.util.ArrayList;
import java.util.Calendar;

public class VersionImpl extends NodeImpl implements Version {

	public VersionImpl(WorkspaceImpl workspace, NodeInfo nodeInfo) {
		super(workspace, nodeInfo);
	}

	/**
	 * Reads edv:name straight from storage and returns null, not an exception, when the property
	 * is missing or storage fails; this name is what VersionHistoryImpl uses to find and remove
	 * versions.
	 */
	public String getName() {

		if(this instanceof VersionImpl || this instanceof Version){
		
			try{

				PropertyInfo nameProeprtyInfo = (PropertyInfo) getStorage().getChildProperty(getNodeInfo(), "edv:name");
				return nameProeprtyInfo.getValueInfo().getString();
				
			}catch(ItemNotFoundException infe){
				return null;
			}catch(RepositoryException ree) {
				return null;
			}
	        
		}
		
		return super.getName();
	}

	public VersionHistory getContainingHistory() throws RepositoryException {
		// The parent of a version node is taken as its history, and a new wrapper is made on every
		// call, as in getVersionHistory.
		NodeInfo versionHistoryNodeInfo = getStorage().getParentNode(getNodeInfo());
		return new VersionHistoryImpl(getWorkspaceInternal(), versionHistoryNodeInfo);
	}

	public Calendar getCreated() throws RepositoryException {
		
		Property created = getProperty("edv:created");
		return created.getDate();
	}

	public Version[] getSuccessors() throws RepositoryException {
		
		ArrayList successors = new ArrayList();
		
		// Walks all properties and keeps those named edv:successors, resolving each reference to a
		// new VersionImpl in iteration order; an empty array means no such property.
		PropertyIterator pi = getProperties();
		while(pi.hasNext()){
			
			Property property = (Property) pi.nextProperty();
			
			if(property.getName().equals("edv:successors")){
				
				NodeImpl node = (NodeImpl) property.getNode();
				NodeInfo successorNodeInfo = node.getNodeInfo();
				VersionImpl version = new VersionImpl(getWorkspaceInternal(), successorNodeInfo);
				successors.add(version);
			}
		}
		
		return (Version[]) successors.toArray(new Version[0]);
	}

	public Version[] getPredecessors() throws RepositoryException {
		
		ArrayList predecessors = new ArrayList();
		
		PropertyIterator pi = getProperties();
		while(pi.hasNext()){
			
			Property property = (Property) pi.nextProperty();
			
			if(property.getName().equals("edv:predecessors")){
				
				NodeImpl node = (NodeImpl) property.getNode();
				NodeInfo successorNodeInfo = node.getNodeInfo();
				VersionImpl version = new VersionImpl(getWorkspaceInternal(), successorNodeInfo);
				predecessors.add(version);
			}
		}
		
		return (Version[]) predecessors.toArray(new Version[0]);
	}

	public void remove() throws VersionException, LockException, ConstraintViolationException, RepositoryException {

		// Removal is by name through the parent history, which also clears references and labels
		// pointing at this version.
		getVersionHistory().removeVersion(getName());
	}

	public VersionHistory getVersionHistory() throws UnsupportedRepositoryOperationException, RepositoryException {

		NodeInfo versionHistoryInfo = getStorage().getParentNode(getNodeInfo());
		return new VersionHistoryImpl(getWorkspaceInternal(),versionHistoryInfo);
	}
}
