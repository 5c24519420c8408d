/*
 * Abstract base for the definition types in this package, adding auto-created, mandatory and
 * protected flags plus an integer on-parent-version code to NodeInfo. Its fromXml and toXml first
 * run NodeInfo's versions and then read or append these four children; subclasses in turn call
 * these first and add their own children after them. Constructors come in two families, name only
 * or storage name, uuid and name. Each family has a short form that sets the flags to false and
 * the code to 5, and a full form that takes every value.
 */
package com.draledex.cms.info.nodetype;

import com.draledex.cms.info.NodeInfo;

import org.jdom.Element;

public abstract class ItemDefInfo extends NodeInfo{
    
    protected boolean isAutoCreated;    
    protected boolean isMandatory;
    protected boolean isProtected;
    /**
     * Stored and serialized as decimal text; the no-argument constructor leaves it 0, unlike the
     * short constructors.
     */
    protected int     onParentVersion;
    
    
    /**
     * Leaves every flag false and onParentVersion 0; NodeTypeInfo creates subclasses through their
     * no-argument constructors and then fills them with fromXml.
     */
    public ItemDefInfo() {
    }
    
    
    
    
    @Override
    public void fromXml(Element element) {
        // NodeInfo's own children are read first; each child below must exist or getText throws
        // NullPointerException. A non-numeric onParentVersion makes parseInt throw
        // NumberFormatException, and any boolean text other than true reads as false.
        super.fromXml(element);
        isAutoCreated   = Boolean.parseBoolean(element.getChild("isAutoCreated").getText());
        isMandatory     = Boolean.parseBoolean(element.getChild("isMandatory").getText());
        isProtected     = Boolean.parseBoolean(element.getChild("isProtected").getText());
        onParentVersion = Integer.parseInt(element.getChild("onParentVersion").getText());
    }




    @Override
    public Element toXml() {
        // The element NodeInfo returns is extended in place, so its content comes first and these
        // four children follow. Reading by name in fromXml means this order is not needed to parse
        // it back.
        Element result = super.toXml();
        
        Element isAutoCreated_element = new Element("isAutoCreated");
        isAutoCreated_element.setText(Boolean.toString(isAutoCreated));
        result.addContent(isAutoCreated_element);
        
        Element isMandatory_element = new Element("isMandatory");
        isMandatory_element.setText(Boolean.toString(isMandatory));
        result.addContent(isMandatory_element);
        
        Element isProtected_element = new Element("isProtected");
        isProtected_element.setText(Boolean.toString(isProtected));
        result.addContent(isProtected_element);
        
        Element onParentVersion_element = new Element("onParentVersion");
        onParentVersion_element.setText(Integer.toString(onParentVersion));
        result.addContent(onParentVersion_element);
        
        return result;
    }




    // 생성자 
    public ItemDefInfo(String qname) {
        super(qname);
        
        this.isAutoCreated   = false;
        this.isMandatory     = false;
        // default on-parent-version action
        this.onParentVersion = 5;
        this.isProtected     = false;
    }

    public ItemDefInfo(String qname,boolean isAutoCreated,
            boolean isMandatory, int onParentVersion,
            boolean isProtected) {
        super(qname);
        
        this.isAutoCreated   = isAutoCreated;
        this.isMandatory     = isMandatory;
        this.onParentVersion = onParentVersion;
        this.isProtected     = isProtected;
    }
    
    public ItemDefInfo(String storageName, String uuid, String qname) {
        super(storageName, uuid, qname);
        
        this.isAutoCreated   = false;
        this.isMandatory     = false;
        // default on-parent-version action
        this.onParentVersion = 5;
        this.isProtected     = false;
    }

    public ItemDefInfo(String storageName, String uuid, String qname,boolean isAutoCreated,
            boolean isMandatory, int onParentVersion,
            boolean isProtected) {
        super(storageName, uuid, qname);
        
        this.isAutoCreated   = isAutoCreated;
        this.isMandatory     = isMandatory;
        this.onParentVersion = onParentVersion;
        this.isProtected     = isProtected;
    }
    
    
    // 기능 
    public boolean isAutoCreate() {
        return this.isAutoCreated;
    }
    
    public boolean isMandatory() {
        return this.isMandatory;
    }
    
    public int getOnParentVersion() {
        return this.onParentVersion;
    }
    
    public boolean isProtected() {
        return this.isProtected;
    }
    
    
    
}
