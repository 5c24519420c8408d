/*
 * Carries a query result as an array of items, a flag telling whether they are nodes or rows, and
 * an array of property names, and converts it to and from a "queryResultInfo" element. fromXml
 * uses the isNodeList attribute to decide whether each item element becomes a NodeInfo or a
 * RowInfo, and toXml lets each item write itself.
 */
package com.draledex.cms.info;

import java.io.Serializable;
import java.util.List;

import org.jdom.Element;

public class QueryResultInfo implements Serializable, EDVInfo {

	@Override
	public void fromXml(Element element) 
	{
		// toXml writes "true" or "false", which this matches ignoring case; a missing attribute
		// yields false, even though the field starts as true in a new object.
		isNodeList = "TRUE".equalsIgnoreCase(element.getAttributeValue("isNodeList"));
		
		List propertyNameElementList = element.getChild("propertyNames").getChildren("propertyName"); 
		propertyNames = new String[propertyNameElementList.size()];
		for (int i=0; i<propertyNameElementList.size(); i++)
		{
			Element propertyName_element = (Element) propertyNameElementList.get(i);
			String propertyName = propertyName_element.getText();
			propertyNames[i] = propertyName;
		}
		
		if (isNodeList)
		{
			// The children are read as "nodeInfo" elements, the name RowInfo.toXml also gives rows.
			List nodeInfoList = element.getChild("itemInfos").getChildren("nodeInfo"); 
			itemInfos = new ItemInfo[nodeInfoList.size()];
			
			for (int i=0; i<nodeInfoList.size(); i++)
			{
				Element node_element = (Element) nodeInfoList.get(i);
				// Every element becomes a plain NodeInfo, so only base and node children are read,
				// whichever subclass wrote them.
				NodeInfo nodeInfo = new NodeInfo();
				nodeInfo.fromXml(node_element);
				itemInfos[i] = nodeInfo;
			}
		}
		else
		{
			List nodeInfoList = element.getChild("itemInfos").getChildren("nodeInfo"); 
			itemInfos = new ItemInfo[nodeInfoList.size()];
			
			for (int i=0; i<nodeInfoList.size(); i++)
			{
				Element node_element = (Element) nodeInfoList.get(i);
				// RowInfo.fromXml also rebuilds the properties of each row.
				RowInfo rowInfo = new RowInfo();
				rowInfo.fromXml(node_element);
				itemInfos[i] = rowInfo;
			}
		}
	}
	@Override
	public Element toXml()
	{
		// Both arrays must be non-null; an empty array writes an empty wrapper element.
		Element result = new Element("queryResultInfo");
		result.setAttribute("isNodeList", Boolean.toString(isNodeList));
		
		Element propertyNames_Element = new Element("propertyNames");
		
		for (int i=0; i<propertyNames.length; i++)
		{
			Element propertyName_Element = new Element("propertyName");
			propertyName_Element.setText(propertyNames[i]);
			propertyNames_Element.addContent(propertyName_Element);
		}
		
		result.addContent(propertyNames_Element);
		
		Element itemInfos_Element = new Element("itemInfos");
		
		for (int i=0; i<itemInfos.length; i++)
		{
			itemInfos_Element.addContent(itemInfos[i].toXml());
		}
		
		result.addContent(itemInfos_Element);
		
		return result;
	}

	static final long serialVersionUID = -6316591992157219696L;

	private ItemInfo[] itemInfos;
	private boolean isNodeList = true;
	private String[] propertyNames;

    public QueryResultInfo() {
    }

    public QueryResultInfo(ItemInfo[] itemInfos, boolean isNodeList, String[] propertyNames) {
    	this.itemInfos = itemInfos;
		this.isNodeList = isNodeList;
		this.propertyNames = propertyNames;
    }

	public boolean IsNodeList() {
        return isNodeList;
    }

	/**
	 * Returns the held array itself, so changes the caller makes to it show up here.
	 */
	public ItemInfo[] getItemInfos() {
		return itemInfos;
	}
	
	public String[] getPropertyNames() {
		return propertyNames;
	}
}
