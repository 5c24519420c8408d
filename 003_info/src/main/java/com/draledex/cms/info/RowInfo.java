/*
 * Extends a node with its properties: the first property seen for each qualified name goes into an
 * insertion-ordered map, and any later one with the same name goes into a list. toXml writes the
 * two groups under "namedProperty" and "unNamedProperty". fromXml passes every property from both
 * groups back through addPropertyInfo, which gives the same split, since each listed duplicate
 * finds its name already in the map.
 */
package com.draledex.cms.info;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.jdom.Element;

public class RowInfo extends NodeInfo implements EDVInfo {

    /**
     * Declared as HashMap, but every constructor assigns a LinkedHashMap, so keys iterate in
     * insertion order.
     */
    private HashMap<String, PropertyInfo> namedProperty;
    private ArrayList<PropertyInfo> unNamedProperty;

    public RowInfo()
    {
    	this.namedProperty = new LinkedHashMap<String, PropertyInfo>();
    	this.unNamedProperty = new ArrayList<PropertyInfo>();
    }
    
    public Element toXml() 
    {
    	Element result = super.toXml();
    	
    	Element namedProperty_element = new Element("namedProperty");
    	result.addContent(namedProperty_element);
    	
    	// Named properties are written in the order they were added.
    	Iterator namedProperty_keys = this.namedProperty.keySet().iterator();
    	
    	while (namedProperty_keys.hasNext())
    	{
    		String name = (String)namedProperty_keys.next();
    		PropertyInfo propertyInfo = this.namedProperty.get(name);
    		
    		namedProperty_element.addContent(propertyInfo.toXml());
    	}

    	Element unNamedProperty_element = new Element("unNamedProperty");
    	result.addContent(unNamedProperty_element);
    	
    	for (int i=0; i<this.unNamedProperty.size(); i++)
    	{
    		PropertyInfo propertyInfo = this.unNamedProperty.get(i);
    		
    		unNamedProperty_element.addContent(propertyInfo.toXml());
    	}
    	
    	return result;
    }
    
    /**
     * Example: properties x, y and a second x are written as named x and y and unnamed x; reading
     * the named group first refills the map with x and y, so the second x finds its key taken and
     * goes back into the list.
     */
    public void fromXml(Element element) 
    {
        super.fromXml(element);

    	Element namedProperty_element = element.getChild("namedProperty");
    	List namedProperty_List = namedProperty_element.getChildren("propertyInfo");
    	
    	for(int i=0; i<namedProperty_List.size(); i++)
    	{
    		Element property_element = (Element) namedProperty_List.get(i);
    		
    		PropertyInfo propertyInfo = new PropertyInfo();
    		propertyInfo.fromXml(property_element);
    		this.addPropertyInfo(propertyInfo);
    	}

    	Element unNamedProperty_element = element.getChild("unNamedProperty");
    	List unNamedProperty_List = unNamedProperty_element.getChildren("propertyInfo");
    	
    	for(int i=0; i<unNamedProperty_List.size(); i++)
    	{
    		Element property_element = (Element) unNamedProperty_List.get(i);
    		
    		PropertyInfo propertyInfo = new PropertyInfo();
    		propertyInfo.fromXml(property_element);
    		this.addPropertyInfo(propertyInfo);
    	}

    }
    
    
	public RowInfo(String name) {
        super(name);
        this.namedProperty = new LinkedHashMap();
        this.unNamedProperty = new ArrayList();
    }

    public RowInfo(String storageName, String qname) {
        super(storageName, qname);
        this.namedProperty = new LinkedHashMap();
        this.unNamedProperty = new ArrayList();
    }

    public RowInfo(String storageName, String uuid, String qname) {
        super(storageName, uuid, qname);
        this.namedProperty = new LinkedHashMap();
        this.unNamedProperty = new ArrayList();
    }

    /**
     * Copies only the storage name, id and name, with the loaded state; the primary type, mixin
     * types, parent id and flags of nodeInfo are not taken over, and no properties are added.
     */
    public RowInfo(NodeInfo nodeInfo) {
        super(nodeInfo.getStorageName(), nodeInfo.getId(), nodeInfo.getName());
        this.namedProperty = new LinkedHashMap();
        this.unNamedProperty = new ArrayList();
    }

    /**
     * Keys by the full qname with its prefix, so "dc:title" and "title" are different names; an
     * entry already in the map is never replaced.
     */
    public void addPropertyInfo(PropertyInfo propertyInfo) {
        if(!namedProperty.containsKey(propertyInfo.getName()))
            namedProperty.put(propertyInfo.getName(), propertyInfo);
        else
            unNamedProperty.add(propertyInfo);
    }

    /**
     * Finds only the first property added under that name, or null if there is none.
     */
    public PropertyInfo getPropertyInfo(String name) {
        return (PropertyInfo) namedProperty.get(name);
    }

    /**
     * Named properties come first in the order they were added, followed by the duplicates.
     */
    public PropertyInfo[] getPropertyInfos() {
        // Builds a new array on each call.
        ArrayList allProperties = new ArrayList(namedProperty.values());
        allProperties.addAll(unNamedProperty);
        return (PropertyInfo[]) allProperties.toArray(new PropertyInfo[0]);
    }
}
