/*
 * Presents a stored version node, taking its name, creation date and links to other versions from
 * its own properties rather than from node metadata. Its containing history is simply its parent
 * node. Successor and predecessor versions are found by following reference properties, and each
 * target is wrapped as a new VersionImpl.
 */
package com.draledex.cms.driver.version;

import com.draledex.cms.ItemNotFoundException;
import com.draledex.cms.Property;
import com.draledex.cms.PropertyIterator;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.driver.NodeImpl;
import com.draledex.cms.driver.SessionImpl;
import com.draledex.cms.driver.WorkspaceImpl;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.version.Version;
import com.draledex.cms.version.VersionHistory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class VersionImpl extends NodeImpl implements Version {
	
	public VersionImpl(SessionImpl session, WorkspaceImpl workspace, NodeInfo nodeInfo) {
		super(session, workspace, nodeInfo);
	}	
	
	/**
	 * The name is the edv:name property value, which is what VersionHistoryImpl matches versions
	 * against. The result is null when that property is missing or unreadable, instead of an
	 * exception.
	 */
	@Override
	public String getName() {
		if (!(this instanceof VersionImpl) && !(this instanceof Version)) {
			return super.getName();
		}

		try {
			Property nameProperty = getProperty("edv:name");
			return nameProperty.getString();
		} catch (ItemNotFoundException e) {
			return null;
		} catch (RepositoryException e) {
			return null;
		}
	}

	/**
	 * Wraps the parent's NodeInfo as a version history sharing this node's session and workspace.
	 */
	public VersionHistory getContainingHistory() throws RepositoryException {
		NodeImpl parentNodeImpl = (NodeImpl)getParent();
		NodeInfo versionHistroyNodeInfo = parentNodeImpl.getNodeInfo();
		return new VersionHistoryImpl((SessionImpl)getSession(), 
				(WorkspaceImpl)getSession().getWorkspace(), versionHistroyNodeInfo);
	}

	public Calendar getCreated() throws RepositoryException {
		Property createdProperty = getProperty("edv:created");
		return createdProperty.getDate();
	}

	/**
	 * Walks every property and follows each one named edv:successors as a single node reference.
	 * The result is an empty array when there are none.
	 */
	public Version[] getSuccessors() throws RepositoryException {
		List successors = new ArrayList();
		PropertyIterator pi = getProperties();
		while (pi.hasNext()) {
			Property property = pi.nextProperty();
			if(property.getName().equals("edv:successors")) {
				NodeImpl node = (NodeImpl) property.getNode();
				NodeInfo successorNodeInfo = node.getNodeInfo();
				VersionImpl version = new VersionImpl((SessionImpl)getSession(), 
						(WorkspaceImpl)getSession().getWorkspace(), successorNodeInfo);
				successors.add(version);
			}
		}
		return (Version[]) successors.toArray(new Version[0]);
	}

	/**
	 * Works like getSuccessors, but for properties named edv:predecessors.
	 */
	public Version[] getPredecessors() throws RepositoryException {
		List predecessors = new ArrayList();
		PropertyIterator pi = getProperties();
		while (pi.hasNext()) {
			Property property = pi.nextProperty();
			if(property.getName().equals("edv:predecessors")) {
				NodeImpl node = (NodeImpl) property.getNode();
				NodeInfo successorNodeInfo = node.getNodeInfo();
				VersionImpl version = new VersionImpl((SessionImpl)getSession(), 
						(WorkspaceImpl)getSession().getWorkspace(), successorNodeInfo);
				predecessors.add(version);
			}
		}
		return (Version[]) predecessors.toArray(new Version[0]);
	}	
}
