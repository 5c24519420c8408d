/*
 * Holds one lock's details (workspace name, owner, deep flag, token and the locked node) and
 * converts them to and from a JDOM lockInfo element. toXml writes each scalar as a text child and
 * wraps the node's own XML in a nodeInfo element. fromXml reads the same children by name and
 * rebuilds the node from the first child of that wrapper, so the two methods must keep the same
 * element names.
 */
package com.draledex.cms.info.node;

import com.draledex.cms.info.EDVInfo;
import com.draledex.cms.info.NodeInfo;

import org.jdom.Element;

public class LockInfo implements EDVInfo{
    
    private String       workspaceName;
    private NodeInfo     nodeInfo;
    private String       owner;
    private boolean      isDeep;
    private String       token;
    
    public LockInfo() {
    }
    
    @Override
    public void fromXml(Element element) {
        // Every child read here must be present: JDOM's getChild returns null for a missing
        // element, so getText would then throw NullPointerException.
        workspaceName = element.getChild("workspaceName").getText();
        owner         = element.getChild("owner").getText();
        // parseBoolean yields true only for the text true, in any letter case; anything else, such
        // as yes or 1, becomes false.
        isDeep        = Boolean.parseBoolean(element.getChild("isDeep").getText());
        token         = element.getChild("token").getText();
        
        nodeInfo      = new NodeInfo();
        
        // A fresh NodeInfo is built on each call and replaces any earlier one; only the first
        // element inside the nodeInfo wrapper is read.
        nodeInfo.fromXml((Element)element.getChild("nodeInfo").getChildren().get(0));
    }

    @Override
    public Element toXml() {
        Element result = new Element("lockInfo");
        
        Element workspaceName_element = new Element("workspaceName");
        workspaceName_element.setText(workspaceName);
        result.addContent(workspaceName_element);
        
        Element owner_element = new Element("owner");
        owner_element.setText(owner);
        result.addContent(owner_element);
        
        Element isDeep_element = new Element("isDeep");
        isDeep_element.setText(Boolean.toString(isDeep));
        result.addContent(isDeep_element);
        
        Element token_element = new Element("token");
        token_element.setText(token);
        result.addContent(token_element);
        
        Element nodeInfo_element = new Element("nodeInfo");
        // The node's element is nested one level down, which is why fromXml reads the wrapper's
        // first child rather than the wrapper itself.
        nodeInfo_element.addContent(nodeInfo.toXml());
        result.addContent(nodeInfo_element);
        
        return result;
    }
    
    
    
    public LockInfo(NodeInfo nodeInfo, String workspaceName, String owner, boolean isDeep, String token) {
        this.nodeInfo      = nodeInfo;
        this.workspaceName = workspaceName;
        this.owner         = owner;
        this.isDeep        = isDeep;
        this.token         = token;
    }
    
    public String getWroksapceName() {
        return workspaceName;
    }
    
    public NodeInfo getNodeInfo() {
        return nodeInfo;
    }
    
    public String getLockOwner() {
        return owner;
    }
    
    public boolean isDeep() {
        return isDeep;
    }
    
    public String getLockToken() {
        return token;
    }
}
