/*
 * Extends the base item with a primary type and a mixin type string, and reports itself as a node.
 * Its XML reuses the base element, renamed "nodeInfo" with isNode="true", and appends primaryType
 * and mixinNodeTypes after the base children; fromXml needs both of those children to be present.
 */
package com.draledex.cms.info;

import java.io.Serializable;

import org.jdom.Element;

public class NodeInfo extends ItemInfo implements Serializable, EDVInfo
{

    public void fromXml(Element element) 
	{
		super.fromXml(element);
		primaryType = element.getChild("primaryType").getText();
		mixinNodeTypes = element.getChild("mixinNodeTypes").getText();
	}
	
	public Element toXml()
	{
		Element result = super.toXml();
		result.setName("nodeInfo");
		result.setAttribute("isNode", "true");
		
		Element primaryType_element = new Element("primaryType");
		primaryType_element.setText(primaryType);
		result.addContent(primaryType_element);
		
		Element mixinNodeTypes_element = new Element("mixinNodeTypes");
		mixinNodeTypes_element.setText(mixinNodeTypes);
		result.addContent(mixinNodeTypes_element);
		
		return result;
	}
	
	private String primaryType;
	private String mixinNodeTypes;

	public String getPrimaryType() {
		return primaryType;
	}
	public void setPrimaryType(String primaryType) {
		this.primaryType = primaryType;
	}
	public String getMixinNodeTypes() {
		return mixinNodeTypes;
	}
	public void setMixinNodeTypes(String mixinNodeTypes) {
		this.mixinNodeTypes = mixinNodeTypes;
	}
	
	/**
	 * Keeps the node type at 999, whereas the other constructors set ELEMENT_NODE; QueryResultInfo
	 * and RowInfo build instances through this path before calling fromXml.
	 */
	public NodeInfo()
    {
    }
	public NodeInfo(String name) {
		super(name);
		setXmlNodeType(org.w3c.dom.Node.ELEMENT_NODE);
	}

	public NodeInfo(String storageName, String qname) {
		super(storageName, qname);
		setXmlNodeType(org.w3c.dom.Node.ELEMENT_NODE);
	}

	public NodeInfo(String storageName, String uuid, String qname) {
		super(storageName, uuid, qname);
		setXmlNodeType(org.w3c.dom.Node.ELEMENT_NODE);
	}

	public boolean isNode() {
		return true;
	}

}
