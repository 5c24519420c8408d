/*
 * Defines a child node: its name, default primary type, same-name-sibling flag and a set of
 * required primary types, on top of ItemDefInfo's flags. Every naming constructor passes the
 * constant nt:childNodeDef to the superclass as the item name and keeps the given qname in
 * nodeDefName instead. XML handling extends ItemDefInfo's: toXml appends three text children and a
 * requiredPrimaryTypes wrapper; fromXml reads them back by name. Required primary types stay
 * unique and in insertion order, because both fromXml and setRequiredPrimaryType go through
 * addRequiredPrimaryType.
 */
package com.draledex.cms.info.nodetype;

import com.draledex.cms.info.NodeInfo;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

public class NodeDefInfo extends ItemDefInfo{
    /**
     * Used as the superclass name by all naming constructors, so the definition's own name is
     * found only through getNodeDefName.
     */
    private static final String NODENAME="nt:childNodeDef";
    
    private String     nodeDefName;
    private String     defaultPrimaryType;
    private boolean    allowSameNameSibs;
    /**
     * Raw list of String; addRequiredPrimaryType's contains check keeps each entry at most once.
     */
    private ArrayList requiredPrimaryTypes = new ArrayList();
    
    public NodeDefInfo() {
    }
    
    
    
    @Override
    public void fromXml(Element element) {
        // Only children named requiredPrimaryType are taken from the wrapper. On an object from
        // the no-argument constructor the list starts empty, so children A, B, A yield [A, B].
        super.fromXml(element);    
        nodeDefName        = element.getChild("nodeDefName").getText(); 
        defaultPrimaryType = element.getChild("defaultPrimaryType").getText();
        allowSameNameSibs  = Boolean.parseBoolean(element.getChild("allowSameNameSibs").getText());
        
        List requiredPrimaryType_list = element.getChild("requiredPrimaryTypes").getChildren("requiredPrimaryType");
        
        for(int i=0; i<requiredPrimaryType_list.size(); i++){
            Element requiredPrimaryType_element = (Element)requiredPrimaryType_list.get(i);
            String requiredPrimaryType = requiredPrimaryType_element.getText();
            addRequiredPrimaryType(requiredPrimaryType);
        }
        
    }


    @Override
    public Element toXml() {
        Element result = super.toXml();
        
        Element nodeDefName_element = new Element("nodeDefName");
        nodeDefName_element.setText(nodeDefName);
        result.addContent(nodeDefName_element);
        
        Element defaultPrimaryType_element = new Element("defaultPrimaryType");
        defaultPrimaryType_element.setText(defaultPrimaryType);
        result.addContent(defaultPrimaryType_element);
        
        Element allowSameNameSibs_element = new Element("allowSameNameSibs");
        allowSameNameSibs_element.setText(Boolean.toString(allowSameNameSibs));
        result.addContent(allowSameNameSibs_element);

        // The wrapper is added even when the list is empty, so fromXml's getChild finds it and
        // does not hit a null.
        Element requiredPrimaryTypes_element = new Element("requiredPrimaryTypes");
        result.addContent(requiredPrimaryTypes_element);
        
        // 하위
        for(int i=0; i<requiredPrimaryTypes.size(); i++){
            String requiredPrimaryType = (String)requiredPrimaryTypes.get(i);
            Element requiredPrimaryType_element = new Element("requiredPrimaryType");
            requiredPrimaryType_element.setText(requiredPrimaryType);
            requiredPrimaryTypes_element.addContent(requiredPrimaryType_element);
        }
        
        return result;
    }


    // 생성자
    public NodeDefInfo(String qname, boolean isAutoCreated,
            boolean isMandatory, int onParentVersion,
            boolean isProtected, String defaultPrimaryType,
            boolean allowSameNameSibs) {
        // The constant goes where ItemDefInfo takes its name; qname is kept only in nodeDefName.
        super(NODENAME, isAutoCreated, isMandatory, onParentVersion,
                isProtected);
        
        this.nodeDefName        = qname;
        this.defaultPrimaryType = defaultPrimaryType;
        this.allowSameNameSibs  = allowSameNameSibs;
    }
    
    
    
    public NodeDefInfo(String storageName, String uuid, String qname,
            String defaultPrimaryType){
        // Same as the five-argument form with allowSameNameSibs false.
        this(storageName, uuid, qname, defaultPrimaryType, false);
    }

    public NodeDefInfo(String storageName, String uuid, String qname,
            String defaultPrimaryType,
            boolean allowSameNameSibs) {
        super(storageName, uuid, NODENAME);
        
        this.nodeDefName        = qname;
        this.defaultPrimaryType = defaultPrimaryType;
        this.allowSameNameSibs  = allowSameNameSibs;
    }

    public NodeDefInfo(String storageName, String uuid, String qname, String path, long index, int depth,
            boolean isAutoCreated,boolean isMandatory, int onParentVersion,
            boolean isProtected, String defaultPrimaryType,
            boolean allowSameNameSibs) {
        super(storageName, uuid, NODENAME,isAutoCreated, isMandatory, onParentVersion,
                isProtected);
        
        this.nodeDefName        = qname;
        this.defaultPrimaryType = defaultPrimaryType;
        this.allowSameNameSibs  = allowSameNameSibs;
    }
    
    public NodeDefInfo(NodeInfo nodeInfo, String qname, boolean isAutoCreated,
            boolean isMandatory, int onParentVersion,
            boolean isProtected, String defaultPrimaryType,
            boolean allowSameNameSibs) {
        // Only the storage name and id are taken from the given node; its name is replaced by the
        // constant.
        super(nodeInfo.getStorageName(), nodeInfo.getId(), NODENAME,isAutoCreated, isMandatory, onParentVersion,
                isProtected);
        
        this.nodeDefName        = qname;
        this.defaultPrimaryType = defaultPrimaryType;
        this.allowSameNameSibs  = allowSameNameSibs;
    }
    
    public String getNodeDefName(){
        return this.nodeDefName;
    }
    
    public boolean allowSameNameSibs(){
        return this.allowSameNameSibs;
    }
 
    public String getDefaultPrimaryType(){
        return this.defaultPrimaryType;
    }
    
    public String[] getRequiredPrimaryTypes(){
        // Returns a new array each call, so changing it leaves the stored list as it was.
        return (String[])this.requiredPrimaryTypes.toArray(new String[0]);
    }
    
    public void addRequiredPrimaryType(String qname){
        // equals-based check: adding a name already present does nothing, so the list acts as an
        // ordered set.
        if(!requiredPrimaryTypes.contains(qname))
            this.requiredPrimaryTypes.add(qname);
    }
    
    /**
     * Replaces the whole list. String.split drops trailing empty pieces and addRequiredPrimaryType
     * drops repeats, so "a;b;a;" gives [a, b], while "a;;b" keeps an empty string between a and b.
     */
    public void setRequiredPrimaryType(String qnames){
        this.requiredPrimaryTypes.clear();
        String[] sr=qnames.split(";");
        for(int i=0;i<sr.length;i++)
            addRequiredPrimaryType(sr[i]);
    }
   
    
    
}
