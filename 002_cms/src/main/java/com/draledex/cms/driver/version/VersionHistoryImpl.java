/*
 * Exposes a version-history node whose versions are its child nodes named edv:version and whose
 * labels are the children of its edv:versionLabels child. Each label node holds an edv:name and an
 * edv:version reference to a version node, and versions are matched by their edv:name property
 * rather than their node name. getVersionLabelNode is the shared label lookup used by the
 * by-label, add, remove and has methods, and removeVersion removes a version's labels before the
 * version node itself. Results are wrapped as VersionImpl or VersionIteratorImpl using this node's
 * session and that session's workspace. Several methods rethrow failures wrapped in a new
 * RepositoryException, while hasVersionLabel(String) and both getVersionLabels methods turn them
 * into false or null.
 */
package com.draledex.cms.driver.version;

import com.draledex.cms.AccessDeniedException;
import com.draledex.cms.Node;
import com.draledex.cms.NodeIterator;
import com.draledex.cms.PathNotFoundException;
import com.draledex.cms.Property;
import com.draledex.cms.ReferentialIntegrityException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.UnsupportedRepositoryOperationException;
import com.draledex.cms.driver.NodeImpl;
import com.draledex.cms.driver.SessionImpl;
import com.draledex.cms.driver.WorkspaceImpl;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.version.Version;
import com.draledex.cms.version.VersionException;
import com.draledex.cms.version.VersionHistory;
import com.draledex.cms.version.VersionIterator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class VersionHistoryImpl extends NodeImpl implements VersionHistory {

	public VersionHistoryImpl(SessionImpl session, WorkspaceImpl workspace, NodeInfo nodeInfo) {
		super(session, workspace, nodeInfo);
	}

	/**
	 * Follows the edv:rootVersion reference to the root version node, then its edv:frozenNode
	 * child, and reads edv:frozenUuid there, so the UUID comes from the frozen copy stored with
	 * the root version.
	 */
	public String getVersionableUUID() throws RepositoryException {
		try {
			Property rootVersionProperty = getProperty("edv:rootVersion");
			NodeImpl rootVersionNode = (NodeImpl) rootVersionProperty.getNode();
			Node frozenNode =  rootVersionNode.getNode("edv:frozenNode"); 
			Property frozenUuidProperty = frozenNode.getProperty("edv:frozenUuid");
			return frozenUuidProperty.getString();
		} catch (PathNotFoundException e) {
			throw new RepositoryException(e);
		} catch (RepositoryException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Resolves the same edv:rootVersion reference as getVersionableUUID and rewraps that node's
	 * NodeInfo as a VersionImpl, so callers get the Version view of the same stored node.
	 */
	public Version getRootVersion() throws RepositoryException {
		try {
			Property rootVersionProperty = getProperty("edv:rootVersion");
			NodeImpl rootVersionNode = (NodeImpl) rootVersionProperty.getNode();
			NodeInfo rootVersionNodeInfo = rootVersionNode.getNodeInfo();
			return new VersionImpl((SessionImpl)getSession(), 
					(WorkspaceImpl)getSession().getWorkspace(), rootVersionNodeInfo);
		} catch (PathNotFoundException e) {
			throw new RepositoryException(e);
		} catch (RepositoryException e) {
			throw new RepositoryException(e);
		}
	}	
	

	/**
	 * Keeps the NodeInfo of each child named edv:version in child iteration order and skips other
	 * children such as edv:versionLabels. The iterator is empty when there are none.
	 */
	public VersionIterator getAllVersions() throws RepositoryException {
		List versionNodeList = new ArrayList();
		NodeIterator ni = getNodes();
		while (ni.hasNext()) {
			NodeImpl node = (NodeImpl) ni.nextNode();
			if (node.getName().equals("edv:version")) {
				NodeInfo versionNodeInfo = node.getNodeInfo();
				versionNodeList.add(versionNodeInfo);
			}
		}
		NodeInfo[] versions =(NodeInfo[]) versionNodeList.toArray(new NodeInfo[0]);
		return new VersionIteratorImpl((SessionImpl)getSession(), 
				(WorkspaceImpl)getSession().getWorkspace(), versions);
	}

	/**
	 * Linear scan of the edv:version children that compares each one's edv:name property with
	 * versionName, so the first match wins. A version child without edv:name throws, and that
	 * failure reaches the caller wrapped.
	 */
	public Version getVersion(String versionName) throws VersionException, RepositoryException {
		try {
			NodeIterator ni = getNodes();
			while (ni.hasNext()) {
				NodeImpl versionNode= (NodeImpl) ni.nextNode();
				if (versionNode.getName().equals("edv:version")) {
					Property versionNameProperty = versionNode.getProperty("edv:name");
					String currentVersionName = versionNameProperty.getString();
					if (currentVersionName.equals(versionName)) {
						NodeInfo versionNodeInfo = versionNode.getNodeInfo();
						return new VersionImpl((SessionImpl)getSession(), 
								(WorkspaceImpl)getSession().getWorkspace(), versionNodeInfo);
					}
				}
			}
			// A null result, rather than an exception, is what addVersionLabel and removeVersion
			// test for to detect an unknown version name.
			return null;			
		} catch (PathNotFoundException e) {
			throw new RepositoryException(e);
		} catch (RepositoryException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Resolves the label to its label node, then follows that node's edv:version reference. The
	 * result is null when no label has that name.
	 */
	public Version getVersionByLabel(String label) throws RepositoryException {
		try {
			NodeImpl labelNode = getVersionLabelNode(label);
			if(labelNode != null) {
				Property version = labelNode.getProperty("edv:version");
				NodeImpl versionNode = (NodeImpl)version.getNode();
				NodeInfo versionNodeInfo = versionNode.getNodeInfo();
				return  (Version) new VersionImpl((SessionImpl)getSession(), 
						(WorkspaceImpl)getSession().getWorkspace(), versionNodeInfo);
			}
			return null;
		} catch (PathNotFoundException e) {
			throw new RepositoryException(e);
		} catch (RepositoryException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * The edv:versionLabel node whose edv:name is the label, or null.
	 */
	private NodeImpl getVersionLabelNode(String label) throws RepositoryException {
		// Every child of edv:versionLabels is checked with no node-name filter, so each child must
		// carry edv:name. When several children share a name, only the earliest in iteration order
		// is ever found.
		NodeIterator ni = getNode("edv:versionLabels").getNodes();
		while (ni.hasNext()) {
			NodeImpl labelNode = (NodeImpl) ni.nextNode();
			if(labelNode.getProperty("edv:name").getString().equals(label)) return labelNode;
		}
		return null;
	}

	/**
	 * The named version must exist, or a VersionException is raised. An existing label with the
	 * same name is an error unless moveLabel is true, in which case the old label node is removed
	 * first. Example: with "stable" on version 1.0, addVersionLabel("1.1", "stable", true) removes
	 * the old node and adds a new one referencing 1.1, so the label never points at two versions.
	 */
	public void addVersionLabel(String versionName, String label, boolean moveLabel)
			throws VersionException, RepositoryException {
		try {
			NodeImpl versionLabels = (NodeImpl)getNode("edv:versionLabels");
			Version versionByName = getVersion(versionName);
			if (versionByName == null) {
				throw new VersionException("There is not Version [NAME :"+versionName+"]");
			}
			
			NodeImpl versionByLable = getVersionLabelNode(label);
			if (versionByLable != null) {
				if (moveLabel == false) {
					throw new VersionException("There is already Version Label [NAME :"+label+"]");	
				}
				versionByLable.remove();
			} 
			
			// The new label node records the label, its creation time, an empty description, and a
			// reference to the version node obtained from getVersion.
			Node versionLabel = versionLabels.addNode("edv:versionLabel","nt:versionLabel");
			versionLabel.setProperty("edv:name", label);
			versionLabel.setProperty("edv:created", Calendar.getInstance());
			versionLabel.setProperty("edv:description", "");
			versionLabel.setProperty("edv:version", versionByName);
		} catch (PathNotFoundException e) {
			throw new RepositoryException(e);
		} catch (RepositoryException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Unlike removeVersion, an unknown name here is an error: a VersionException is raised instead
	 * of the call doing nothing.
	 */
	public void removeVersionLabel(String label) throws VersionException,
			RepositoryException {
		try {
			NodeImpl versionLabel = getVersionLabelNode(label);
			if (versionLabel == null) {
				throw new VersionException("There is not Version Label [NAME :"+label+"]");
			} 
			versionLabel.remove();
		} catch (PathNotFoundException e) {
			throw new RepositoryException(e);
		} catch (RepositoryException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Any lookup failure, including a missing edv:versionLabels child, yields false instead of an
	 * exception.
	 */
	public boolean hasVersionLabel(String label) {
		try {
			return getVersionLabelNode(label) != null;
		} catch (PathNotFoundException e) {
			return false;
		} catch (RepositoryException e) {
			return false;
		}		
	}

	/**
	 * The early false avoids calling getVersionByLabel, which would return null for an unknown
	 * label. A match is decided by comparing the Version's getName values, not by node identity.
	 */
	public boolean hasVersionLabel(Version version, String label) throws VersionException, RepositoryException {
		if (hasVersionLabel(label) == false) {
			return false;
		}
		Version linkedVersion = getVersionByLabel(label);
		if(linkedVersion.getName().equals(version.getName())) {
			return true;
		}
		return false;
	}

	/**
	 * Collects the labels in child order. It returns null, not an empty array, when a lookup
	 * fails.
	 */
	public String[] getVersionLabels() {
		List labels = new ArrayList();
		try {
			NodeImpl versionLabels = (NodeImpl)getNode("edv:versionLabels");
			NodeIterator ni = (NodeIterator)versionLabels.getNodes();
			while (ni.hasNext()) {
				NodeImpl labelNode = (NodeImpl) ni.nextNode();
				Property labelName  = labelNode.getProperty("edv:name");
				String label = labelName.getString();
				labels.add(label);
			}
		} catch (PathNotFoundException e) {
			return null;
		} catch (RepositoryException e) {
			return null;
		}	
		return (String[]) labels.toArray(new String[0]);
	}

	/**
	 * For each label, follows its edv:version reference and compares that version's edv:name with
	 * version.getName(), keeping matching label names. It returns null if any label node cannot be
	 * read.
	 */
	public String[] getVersionLabels(Version version) throws VersionException, RepositoryException {
		List labels = new ArrayList();
		try {
			NodeImpl versionLabels = (NodeImpl)getNode("edv:versionLabels");
			NodeIterator ni = (NodeIterator)versionLabels.getNodes();
			while (ni.hasNext()) {
				NodeImpl labelNode = (NodeImpl) ni.nextNode();
				Property labelName  = labelNode.getProperty("edv:name");
				String label = labelName.getString();
				Property versionRef = labelNode.getProperty("edv:version");
				Node versionNode = (NodeImpl) versionRef.getNode();
				Property versionNameProperty = versionNode.getProperty("edv:name");
				String versionName = versionNameProperty.getString();
				if (version.getName().equals(versionName)) {
					labels.add(label);
				}
			}
		} catch (PathNotFoundException e) {
			return null;
		} catch (RepositoryException e) {
			return null;
		}	
		return (String[]) labels.toArray(new String[0]);
	}

	/**
	 * Returns silently when no version has that name. It then removes every label pointing at the
	 * version, so no label node is left referencing the removed node. The Version returned by
	 * getVersion is a VersionImpl, which is why it can be removed as a NodeImpl.
	 */
	public void removeVersion(String versionName) throws ReferentialIntegrityException,
			AccessDeniedException, UnsupportedRepositoryOperationException,
			VersionException, RepositoryException {
		Version version = getVersion(versionName);
		if (version == null) {
			return;
		}

		String[] versionLabels = getVersionLabels(version);
		for(int i= 0;i < versionLabels.length;i++) {
			removeVersionLabel(versionLabels[i]);
		}
		
		NodeImpl versionNode = (NodeImpl) version;
		versionNode.remove();
	}
}
