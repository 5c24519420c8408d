/*
 * Describes a repository user as a NodeInfo carrying a login id and a pass. Its XML form holds
 * only those two fields: fromXml and toXml do not call NodeInfo's versions, so the storage name
 * and node name are neither written nor read. WorkspaceInfo keys its user map by getId.
 */
package com.draledex.cms.info;

import java.io.Serializable;

import org.jdom.Element;

public class UserInfo extends NodeInfo implements Serializable{
    private String id;
    private String pass;

    //---------------------------------------------------------------------------
    @Override
    public void fromXml (Element element) {
        // Both the id and pass children must be present, or getChild returns null and getText
        // throws NullPointerException.
        id = element.getChild("id").getText();
        pass = element.getChild("pass").getText();
    }

    //---------------------------------------------------------------------------
    public Element toXml () {
        Element result = new Element("userInfo");

        Element id_element = new Element("id");
        id_element.setText(id);
        result.addContent(id_element);

        Element pass_element = new Element("pass");
        pass_element.setText(pass);
        result.addContent(pass_element);

        return result;
    }

    //---------------------------------------------------------------------------
    public UserInfo(){
    }

    //---------------------------------------------------------------------------
    public UserInfo (NodeInfo nodeInfo) {
        // Copies the storage name, id and name from the given node; this user's own id and pass
        // stay null until set.
        this(nodeInfo.getStorageName(),nodeInfo.getId(),nodeInfo.getName());
    }

    //---------------------------------------------------------------------------
    public UserInfo (String name) {
        super(name);
    }

    //---------------------------------------------------------------------------
    public UserInfo (String storageName, String qname) {
        super(storageName,qname);
    }

    //---------------------------------------------------------------------------
    public UserInfo (String storageName, String uuid, String qname) {
        super(storageName, uuid, qname);
    }

    //---------------------------------------------------------------------------
    public void setId(String id) {
       this.id = id;
    }

    //---------------------------------------------------------------------------
    public void setPass(String pass) {
       this.pass = pass;
    }

    //---------------------------------------------------------------------------
    public String getId() {
       // Overrides NodeInfo.getId, so code holding this object as a NodeInfo also gets the login
       // id, not what NodeInfo's own getId returns.
       return id;
    }
    //---------------------------------------------------------------------------
    public String getPass() {
       return pass;
    }

}
