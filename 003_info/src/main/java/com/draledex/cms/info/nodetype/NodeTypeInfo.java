/*
 * Describes a node type: its name, mixin and orderable-children flags, primary item name,
 * supertypes, property definitions and child node definitions. toXml appends four text children
 * and three wrappers to NodeInfo's element, delegating each nested definition to
 * PropertyDefInfo.toXml or NodeDefInfo.toXml. fromXml walks the same wrappers and rebuilds each
 * nested definition through a fresh object's fromXml. As with NodeDefInfo, the superclass receives
 * the constant nt:nodeType and the type's own name lives in nodeTypeName. All three lists keep
 * insertion order, and supertypes may repeat.
 */
package com.draledex.cms.info.nodetype;

import com.draledex.cms.info.NodeInfo;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

public class NodeTypeInfo extends NodeInfo {
    /**
     * Passed upward as the item name by the naming constructors; the real type name is returned by
     * getNodeTypeName.
     */
    private static final String NODENAME="nt:nodeType";
    private String nodeTypeName;
    private boolean isMixin;
    private boolean hasOrderableChildNodes;
    private String primaryItemName;
    /**
     * Raw lists holding String, PropertyDefInfo and NodeDefInfo objects respectively; the getters
     * copy them into typed arrays.
     */
    private ArrayList supertypes = new ArrayList();
    private ArrayList propertyDefs = new ArrayList();
    private ArrayList childNodeDefs = new ArrayList();
    
    public NodeTypeInfo() {
	}
	
    @Override
	public void fromXml(Element element) {
		// NodeInfo's children are read first. Every named child and wrapper below must exist,
		// since a missing one makes getChild return null and the following call throw
		// NullPointerException.
		super.fromXml(element);		
		nodeTypeName             = element.getChild("nodeTypeName").getText();
		isMixin                  = Boolean.parseBoolean(element.getChild("isMixin").getText());
	    hasOrderableChildNodes   = Boolean.parseBoolean(element.getChild("hasOrderableChildNodes").getText());
	    primaryItemName          = element.getChild("primaryItemName").getText();
		
	    // supertypes  String 배열
	    List supertype_list = element.getChild("supertypes").getChildren();
	    for(int i=0;i<supertype_list.size();i++){
	    	String superType = ((Element)supertype_list.get(i)).getText();
	    	addSupertype(superType);
	    }
	    //-----------------------
	    
	    // propertyDefs
	    List propertyDef_list = element.getChild("propertyDefs").getChildren();
	    for(int i=0; i<propertyDef_list.size(); i++){
	    	Element propertyDef_element = (Element)propertyDef_list.get(i);
	    	// Each child must have the layout PropertyDefInfo.toXml produces, since a fresh object
	    	// parses it.
	    	PropertyDefInfo propertyDefInfo = new PropertyDefInfo();
	    	propertyDefInfo.fromXml(propertyDef_element);
	    	
	    	addPropertyDef(propertyDefInfo);
	    }
	    //-----------------------
	    
	  	// childNodeDef
	    List childNodeDefs_list = element.getChild("childNodeDefs").getChildren();
	    for(int i=0; i<childNodeDefs_list.size(); i++){
	    	Element childNodeDef_element = (Element)childNodeDefs_list.get(i);
	    	// Each child is parsed by a new NodeDefInfo, so it must carry ItemDefInfo's and
	    	// NodeDefInfo's elements.
	    	NodeDefInfo nodeDefInfo = new NodeDefInfo();
	    	nodeDefInfo.fromXml(childNodeDef_element);
	    	
	    	addNodeDef(nodeDefInfo);
	    }
	}


	@Override
	public Element toXml() {
		Element result = super.toXml();		
		Element nodeTypeName_element = new Element("nodeTypeName");
		nodeTypeName_element.setText(nodeTypeName);
		result.addContent(nodeTypeName_element);
		
		Element isMixin_element = new Element("isMixin");
		isMixin_element.setText(Boolean.toString(isMixin));
		result.addContent(isMixin_element);
		
		Element hasOrderableChildNodes_element = new Element("hasOrderableChildNodes");
		hasOrderableChildNodes_element.setText(Boolean.toString(hasOrderableChildNodes));
		result.addContent(hasOrderableChildNodes_element);
		
		Element primaryItemName_element = new Element("primaryItemName");
		primaryItemName_element.setText(primaryItemName);
		result.addContent(primaryItemName_element);
		
		// supertype 생성
		Element supertypes_element = new Element("supertypes");
		result.addContent(supertypes_element);
		
		// 하위 supertype들 추가
		for(int i=0; i<supertypes.size(); i++){
			String supertype = (String)supertypes.get(i);
			
			Element supertype_element = new Element("supertype");
			supertype_element.setText((String)supertypes.get(i));
			
			supertypes_element.addContent(supertype_element);
		}
		//--------------------------------
		
		
		// propertyDef 생성
		Element propertyDefs_element = new Element("propertyDefs");
		result.addContent(propertyDefs_element);
		
		// 하위 propertyDef들 추가
		for(int i=0; i<propertyDefs.size(); i++){
			PropertyDefInfo propertyDefInfo = (PropertyDefInfo)propertyDefs.get(i);
			// The property definition's whole element goes straight into the wrapper, matching
			// fromXml, which parses each child directly.
			propertyDefs_element.addContent(propertyDefInfo.toXml());
		}
		//--------------------------------
		
		
		// childNodeDef 생성
		Element childNodeDefs_element = new Element("childNodeDefs");
		result.addContent(childNodeDefs_element);
		
		// 하위 childNodeDef 들 추가
		for(int i=0; i<childNodeDefs.size(); i++){
			NodeDefInfo nodeDefInfo = (NodeDefInfo)childNodeDefs.get(i);
			childNodeDefs_element.addContent(nodeDefInfo.toXml());
		}
		//--------------------------------
		
		
	return result;
}


	// 생성자 
	public NodeTypeInfo(String storageName, String uuid, String qname) {
		// Short form: not a mixin, no orderable child nodes, primary item name null.
		this(storageName, uuid, qname,false, false, null);
	}
	
	public NodeTypeInfo(NodeInfo nodeInfo, String qname, boolean isMixin,
			boolean hasOrderableChildNodes, String primaryItemName) {
		// Only storage name and id come from the given node; the name becomes the constant.
		this(nodeInfo.getStorageName(), nodeInfo.getId(), qname, isMixin, hasOrderableChildNodes, primaryItemName);
	}
	
	
	public NodeTypeInfo(String qname, boolean isMixin,
			boolean hasOrderableChildNodes, String primaryItemName) {
		// No storage name or uuid is set here, only the constant name through the superclass.
		super(NODENAME);
		
		this.nodeTypeName           = qname;
		this.isMixin                = isMixin;
		this.hasOrderableChildNodes = hasOrderableChildNodes;
		this.primaryItemName        = primaryItemName;
	}
	
	public NodeTypeInfo(String storageName, String uuid, String qname,
			boolean isMixin, boolean hasOrderableChildNodes, String primaryItemName) {
		super(storageName, uuid, NODENAME);
		
		this.nodeTypeName           = qname;
		this.isMixin                = isMixin;
		this.hasOrderableChildNodes = hasOrderableChildNodes;
		this.primaryItemName        = primaryItemName;
	}
		
		
	// 동작 함수--------------------------
	public String getNodeTypeName(){
		return nodeTypeName;
	}
	
	public boolean isMixin(){
		return this.isMixin;
	}
	
	public boolean hasOrderableChildNodes(){
		return this.hasOrderableChildNodes;
	}
		
	public String getPrimaryItemName(){
		return this.primaryItemName;
	}
		
	public String[] getSupertypes(){
		return (String[])supertypes.toArray(new String[0]);
	}
	
	/**
	 * Replaces the list; null just empties it. Entries are not deduplicated, unlike required
	 * primary types: "a;a" gives [a, a], and trailing empty pieces are dropped by split.
	 */
	public void setSupertypes(String supertypes){
		this.supertypes.clear();
		if( supertypes == null ){
			return;
		}
		
		String[] ss = supertypes.split(";");
		for(int i=0; i<ss.length; i++){
			addSupertype(ss[i]);
		}
	}
	
	public void addSupertype(String superType){
		this.supertypes.add(superType);
	}
	
	
	public PropertyDefInfo[] getPropertyDefs(){
		// The array is new but holds the same definition objects, so changing one of them changes
		// this type's definition too.
		return (PropertyDefInfo[])propertyDefs.toArray(new PropertyDefInfo[0]);
	}
	
	public void addPropertyDef(PropertyDefInfo propertyDef){
		this.propertyDefs.add(propertyDef);
	}
		
	public NodeDefInfo[] getChildNodeDefs(){
		return (NodeDefInfo[])childNodeDefs.toArray(new NodeDefInfo[0]);
	}
	
	/**
	 * Appends to the list read by getChildNodeDefs and by toXml's childNodeDefs section; no
	 * duplicate check.
	 */
	public void addNodeDef(NodeDefInfo nodeDef){
		this.childNodeDefs.add(nodeDef);
	}
	
}
