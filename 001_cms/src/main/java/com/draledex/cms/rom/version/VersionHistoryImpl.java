/*
 * Exposes a version history node whose versions are child nodes named edv:version, each identified
 * by its edv:name property, with edv:rootVersion referencing the root version. Labels are
 * edv:versionLabel children of the edv:versionLabels child, each holding edv:name and an
 * edv:version reference. Lookups scan these children in order and take the first match, handing
 * out new VersionImpl wrappers. Most methods rewrap repository errors in a new
 * RepositoryException, while hasVersionLabel(String) and getVersionLabels() turn them into false
 * or an empty array.
 */
package com.draledex.cms.rom.version;

import com.draledex.cms.AccessDeniedException;
import com.draledex.cms.Node;
import com.draledex.cms.NodeIterator;
import com.draledex.cms.PathNotFoundException;
import com.draledex.cms.Property;
import com.draledex.cms.PropertyIterator;
import com.draledex.cms.ReferentialIntegrityException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.UnsupportedRepositoryOperationException;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.PropertyInfo;
import com.draledex.cms.info.ReferenceInfo;
import com.draledex.cms.internal.common.Logger;
import com.draledex.cms.rom.NodeImpl;
import com.draledex.cms.rom.WorkspaceImpl;
import com.draledex.cms.util.UUIDGen;
import com.draledex.cms.version.Version;
import com.draledex.cms.version.VersionException;
import com.draledex.cms.version.VersionHistory;
import com.draledex.cms.version.VersionIterator;

import java.util.ArrayList;
import java.util.Calendar;

public class VersionHistoryImpl extends NodeImpl implements VersionHistory {

	public VersionHistoryImpl(WorkspaceImpl workspace, NodeInfo nodeInfo) {
		super(workspace, nodeInfo);
	}

	/**
	 * Follows edv:rootVersion to the root version node, then reads its edv:frozenNode child and
	 * that child's edv:frozenUuid property directly from storage, returning the stored string.
	 */
	public String getVersionableUUID() throws RepositoryException {
		try {
			Property rootVersionProperty = getProperty("edv:rootVersion");
			NodeImpl rootVersionNode = (NodeImpl) rootVersionProperty.getNode();
			NodeInfo rootVersionNodeInfo = rootVersionNode.getNodeInfo();
			NodeInfo frozenNodeInfo = getStorage().getChildNode(rootVersionNodeInfo,"edv:frozenNode");
			PropertyInfo frozenUuid = getStorage().getChildProperty(frozenNodeInfo, "edv:frozenUuid");

			return frozenUuid.getValueInfo().getString();

		} catch (PathNotFoundException pe) {	
			throw new RepositoryException(pe);
		} catch (RepositoryException re) {	
			throw new RepositoryException(re);
		}
	}

	public Version getRootVersion() throws RepositoryException {
		
		try {
			Property rootVersionProperty = getProperty("edv:rootVersion");
			NodeImpl rootVersionNode = (NodeImpl) rootVersionProperty.getNode();
			NodeInfo rootVersionNodeInfo = rootVersionNode.getNodeInfo();

			// Each call builds a new VersionImpl around the referenced node's info, so two calls
			// give distinct objects for the same node.
			return new VersionImpl(getWorkspaceInternal(), rootVersionNodeInfo);

		} catch (PathNotFoundException pe) {	
			throw new RepositoryException(pe);
		} catch (RepositoryException re) {	
			throw new RepositoryException(re);
		}
	}

	public VersionIterator getAllVersions() throws RepositoryException {
		
		// Only children named edv:version are returned, so the edv:versionLabels child is not part
		// of the iteration.
		NodeInfo[] versions = getStorage().getChildNodes(getNodeInfo(),"edv:version");
		return new VersionIteratorImpl(getWorkspaceInternal(),versions);
	}

	public Version getVersion(String versionName) throws VersionException, RepositoryException {
		
		try {
			
			// Scans every child node, skips those not named edv:version, and returns the first
			// whose edv:name equals versionName; when none matches the result is null, not a
			// VersionException.
			NodeIterator ni = getNodes();
			
			while( ni.hasNext() ){
				
				NodeImpl versionNode = (NodeImpl) ni.nextNode();
				if(versionNode.getName().equals("edv:version")){
					Property versionNameProperty = versionNode.getProperty("edv:name");
					String currentVersionName = versionNameProperty.getString();
					
					if(currentVersionName.equals(versionName)){
						
						NodeInfo versionNodeInfo = versionNode.getNodeInfo();
						return new VersionImpl(getWorkspaceInternal(), versionNodeInfo);
					}
				}
			}

		} catch (PathNotFoundException pe) {	
			throw new RepositoryException(pe);
		} catch (RepositoryException re) {	
			throw new RepositoryException(re);
		}
		return null;
	}

	public Version getVersionByLabel(String label) throws RepositoryException {
		try {
			
			// A missing label yields null rather than an exception; otherwise the label's
			// edv:version reference is resolved and wrapped.
			NodeImpl labelNode = getVersionLabelNode(label);
			if(labelNode != null){
				
				Property version = labelNode.getProperty("edv:version");
				NodeImpl versionNode = (NodeImpl) version.getNode();
				NodeInfo versionNodeInfo = versionNode.getNodeInfo();
				return new VersionImpl(getWorkspaceInternal(),versionNodeInfo);
			}
			
		} catch (PathNotFoundException pe) {	
			throw new RepositoryException(pe);
		} catch (RepositoryException re) {	
			throw new RepositoryException(re);
		}
		return null;
	}

	/**
	 * The edv:versionLabel node whose edv:name is the label, or null.
	 */
	private NodeImpl getVersionLabelNode(String label) throws RepositoryException {
		NodeIterator ni = getNode("edv:versionLabels").getNodes();
		while( ni.hasNext() ){
			NodeImpl labelNode = (NodeImpl) ni.nextNode();
			// Stops at the first label node in child order whose edv:name matches; a null label
			// never matches because equals is called on the stored name.
			if(labelNode.getProperty("edv:name").getString().equals(label)) return labelNode;
		}
		return null;
	}

	public void addVersionLabel(String versionName, String label, boolean moveLabel) throws VersionException, RepositoryException {
		
		try {
			
			NodeImpl versionLabels = (NodeImpl) getNode("edv:versionLabels");
			// The version is checked before any label is touched, so a missing version leaves
			// existing labels unchanged.
			Version versionByName = getVersion(versionName);
		
			if(versionByName == null){
				throw new VersionException("There is not Version [NAME :" + versionName + "]");
			}
			
			// An existing label is an error unless moveLabel is set; then the old label node is
			// deleted before the new one is made, so a later lookup finds one node for the name.
			// For example, with "release" on version 1.0, calling with 1.1, "release" and true
			// deletes the old node and creates one pointing at 1.1.
			NodeImpl versionByLable = getVersionLabelNode(label);
			if(versionByLable != null){
				if(!moveLabel) throw new VersionException("There is already Version Label [NAME :" + label + "]");
				else{
					getStorage().deleteNode(versionByLable.getNodeInfo(), true);
				}
			}
				
			// The label node is created in storage with a generated id and its type properties,
			// then loaded through the workspace so the remaining properties can be set through the
			// node API.
			NodeInfo versionLabelNodeInfo = getStorage().addChildNode(versionLabels.getNodeInfo(), UUIDGen.newUUID(),"edv:versionLabel");
			getStorage().addChildProperty(versionLabelNodeInfo, UUIDGen.newUUID(), "edv:primaryType", "nt:versionLabel", 1);
			getStorage().addChildProperty(versionLabelNodeInfo, UUIDGen.newUUID(), "edv:mixinTypes", "", 1);
			WorkspaceImpl worksapce = getWorkspaceInternal();
			NodeImpl versionLabel = worksapce.loadNode(versionLabelNodeInfo);
			
			versionLabel.setProperty("edv:name", label);
			versionLabel.setProperty("edv:created", Calendar.getInstance());
			versionLabel.setProperty("edv:description", "");
			// This reference to the version found above is what getVersionByLabel and
			// getVersionLabels(Version) later resolve to reach the label's target.
			versionLabel.setProperty("edv:version", versionByName);
			
		} catch (PathNotFoundException pe) {	
			throw new RepositoryException(pe);
		} catch (RepositoryException re) {
			throw new RepositoryException(re);
		}
	}

	public void removeVersionLabel(String label) throws VersionException, RepositoryException {
		
		try {
			
			NodeImpl versionLabel = getVersionLabelNode(label);
			// An unknown label is reported as a VersionException; a found label node is deleted
			// through storage.
			if(versionLabel == null) throw new VersionException("There is not Version Label [NAME :" + label + "]");
			
			getStorage().deleteNode(versionLabel.getNodeInfo(), true);
			
		} catch (PathNotFoundException pe) {	
			throw new RepositoryException(pe);
		} catch (RepositoryException re) {	
			throw new RepositoryException(re);
		}
	}

	public boolean hasVersionLabel(String label) {
		try {
			
			// Any repository error while scanning is reported as false, so a failure looks the
			// same as an absent label.
			return getVersionLabelNode(label) != null;
			
		} catch (PathNotFoundException pe) {	
			return false;
		} catch (RepositoryException re) {	
			return false;
		}
	}

	public boolean hasVersionLabel(Version version, String label) throws VersionException, RepositoryException {
		
		
		// check label
		if(!hasVersionLabel(label)) return false;
		
		// get historyVersion by label
		Version linkedVersion = getVersionByLabel(label);
		
		// The earlier hasVersionLabel check means the label was found, so getVersionByLabel
		// returns a version here; the match is by name, not node identity, so the given version's
		// getName decides the result.
		if(linkedVersion.getName().equals(version.getName())) return true;
		else return false;
		
	}

	/**
	 * Collects every label's edv:name in child order; any repository error discards what was
	 * gathered and returns an empty array.
	 */
	public String[] getVersionLabels() {
		
		ArrayList labels = new ArrayList();
		
		try {
			
			NodeImpl versionLabels = (NodeImpl) getNode("edv:versionLabels");
			NodeIterator ni = versionLabels.getNodes();
			
			while( ni.hasNext() ){
				
				NodeImpl labelNode = (NodeImpl) ni.nextNode();
				Property labelName = labelNode.getProperty("edv:name");
				String label = labelName.getString();
				labels.add(label);
			}
			
		} catch (PathNotFoundException pe) {	
			return new String[0];
		} catch (RepositoryException re) {	
			return new String[0];
		}
		
		return (String[]) labels.toArray(new String[0]);
	}

	/**
	 * For each label, follows its edv:version reference to the version node and keeps the label
	 * when that node's edv:name equals version.getName(); several labels can match one version,
	 * and errors are rewrapped rather than hidden.
	 */
	public String[] getVersionLabels(Version version) throws VersionException, RepositoryException {
		
		ArrayList labels = new ArrayList();
		
		try {
			
			NodeImpl versionLabels = (NodeImpl) getNode("edv:versionLabels");
			NodeIterator ni = versionLabels.getNodes();
			
			while(ni.hasNext()){
				
				// edv:versionLabel
				NodeImpl labelNode = (NodeImpl) ni.nextNode();
				
				// edv:name
				Property labelName = labelNode.getProperty("edv:name");
				String label = labelName.getString();
				
				// edv:version
				Property versionRef = labelNode.getProperty("edv:version");
				Node versionNode = (NodeImpl) versionRef.getNode();
				
				// edv:name
				Property versionNameProperty = versionNode.getProperty("edv:name");
				String versionName = versionNameProperty.getString();
				
				if(version.getName().equals(versionName)){
					labels.add(label);
				}
			}
			
		} catch (PathNotFoundException pe) {	
			throw new RepositoryException(pe);
		} catch (RepositoryException re) {	
			throw new RepositoryException(re);
		}
		
		return (String[]) labels.toArray(new String[0]);

	}

	/**
	 * Removes a version in five steps: drop references to it from the other versions, remove its
	 * labels, remove its properties, remove its child nodes, then delete the node itself from
	 * storage. An unknown name returns silently.
	 */
	public void removeVersion(String versionName) throws ReferentialIntegrityException, AccessDeniedException, UnsupportedRepositoryOperationException, VersionException, RepositoryException {
	
		Logger.info(Logger.LOG_RANGE_ENGINE,"Start to remove the version["+versionName+"]");

		VersionImpl version = (VersionImpl)getVersion(versionName);
		if( version == null) return;
		NodeInfo versionInfo = version.getNodeInfo();
		
		// Remove reference value of each version.
		VersionIterator vi = getAllVersions();
		// Other versions are scanned at storage level; each reference property whose target id
		// equals the removed version's id is deleted, so those versions stop pointing at it.
		while(vi.hasNext()){	
			VersionImpl current_version = (VersionImpl) vi.nextVersion();
			if(!current_version.getName().equals(versionName)){
				
				NodeInfo current_versionInfo = current_version.getNodeInfo();
				current_versionInfo.getId();
				
				PropertyInfo[] propertyInfos = getStorage().getChildProperties(current_versionInfo);
				for(int i=0;i<propertyInfos.length;i++){
					PropertyInfo propertyInfo = (PropertyInfo) propertyInfos[i];
					// 9: reference property
					if(propertyInfo.getType() == 9){
						ReferenceInfo referenceInfo = propertyInfo.getValueInfo().getReference();
						if(referenceInfo.getId().equals(versionInfo.getId())){
							getStorage().deleteProperty(propertyInfo);
						}
					}	
				}
			}
		}
		
		// Remove VersionLabel
		Logger.info(Logger.LOG_RANGE_ENGINE,"Start to remove version label");
		// Labels are found by dereferencing each label's edv:version property, so this runs while
		// the version node still exists.
		String[] versionLabels = getVersionLabels(version);
		for(int i=0;i<versionLabels.length;i++){
			String versionLabelName = (String)versionLabels[i];
			removeVersionLabel(versionLabelName);
		}
		
		// Remove property
		Logger.info(Logger.LOG_RANGE_ENGINE,"Start to remove the property");
		PropertyIterator pi = version.getProperties();
		while(pi.hasNext()){
			
			Property property = (Property) pi.nextProperty();
			property.remove();
		}
		
		// Remove node
		Logger.info(Logger.LOG_RANGE_ENGINE,"Start to remove the node");
		NodeIterator ni = version.getNodes();
		while(ni.hasNext()){
			
			Node node = (Node) ni.nextNode();
			node.remove();
		}
		
		getStorage().deleteNode(versionInfo, true);
		
	}

}
