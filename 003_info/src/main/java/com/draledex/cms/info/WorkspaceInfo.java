/*
 * Extends a NodeInfo with references to four further nodes (system, sessions, transactions and
 * node types) and a map of UserInfo objects keyed by login id. On top of what NodeInfo.toXml
 * writes, the XML form nests each of the four nodes' own XML inside a wrapper element and lists
 * the users under userInfos; fromXml reads back that exact layout. Login checks go through isUser,
 * which compares against a stored pass.
 */
package com.draledex.cms.info;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

/**
 * Every constructor leaves the four node references null, so they must be set, or loaded by
 * fromXml, before toXml is called.
 */
public class WorkspaceInfo extends NodeInfo implements Serializable,EDVInfo {

    //---------------------------------------------------------------------------
    private NodeInfo systemNodeInfo;
    private NodeInfo sessionsNodeInfo;
    private NodeInfo transactionNodeInfo;
    private NodeInfo nodeTypesNodeInfo;
    /**
     * Raw HashMap from user id String to UserInfo, holding one entry per id.
     */
    private HashMap userInfos = new HashMap() ;

    //---------------------------------------------------------------------------
    @Override
    public void fromXml (Element element) {
        // NodeInfo's fields are read first from the same element, then the first child element of
        // each wrapper is parsed as a NodeInfo; a missing wrapper throws NullPointerException and
        // an empty one throws IndexOutOfBoundsException.
        super.fromXml(element);

        systemNodeInfo = new NodeInfo();
        systemNodeInfo.fromXml((Element)element.getChild("systemNodeInfo").getChildren().get(0));

        sessionsNodeInfo = new NodeInfo();
        sessionsNodeInfo.fromXml((Element)element.getChild("sessionsNodeInfo").getChildren().get(0));

        transactionNodeInfo = new NodeInfo();
        transactionNodeInfo.fromXml((Element)element.getChild("transactionNodeInfo").getChildren().get(0));

        nodeTypesNodeInfo = new NodeInfo();
        nodeTypesNodeInfo.fromXml((Element)element.getChild("nodeTypesNodeInfo").getChildren().get(0));

        // userInfos
        Element userInfos_element = element.getChild("userInfos");
        List userInfo_list = userInfos_element.getChildren();

        // Users are added through addUser, so a repeated id keeps the last one; users already in
        // the map are not cleared first.
        for(int i=0; i<userInfo_list.size(); i++ ) {
            Element userInfo_element = (Element)userInfo_list.get(i);

            UserInfo userInfo = new  UserInfo();
            userInfo.fromXml(userInfo_element);

            addUser(userInfo);
        }
    }

    //---------------------------------------------------------------------------
    public Element toXml () {
        // Starts from NodeInfo's element and renames it, so the workspace's own node fields sit
        // directly under <workspaceInfo>.
        Element result = super.toXml();
        result.setName("workspaceInfo");

        Element systemNodeInfo_element = new Element("systemNodeInfo");
        // Each node's XML is wrapped so that fromXml can find it by the wrapper's name; a null
        // node here throws NullPointerException.
        systemNodeInfo_element.addContent(systemNodeInfo.toXml());
        result.addContent(systemNodeInfo_element);

        Element sessionsNodeInfo_element = new Element("sessionsNodeInfo");
        sessionsNodeInfo_element.addContent(sessionsNodeInfo.toXml());
        result.addContent(sessionsNodeInfo_element);

        Element transactionNodeInfo_element = new Element("transactionNodeInfo");
        transactionNodeInfo_element.addContent(transactionNodeInfo.toXml());
        result.addContent(transactionNodeInfo_element);

        Element nodeTypesNodeInfo_element = new Element("nodeTypesNodeInfo");
        nodeTypesNodeInfo_element.addContent(nodeTypesNodeInfo.toXml());
        result.addContent(nodeTypesNodeInfo_element);

        //userInfos
        Element userInfos_element = new Element("userInfos");
        result.addContent(userInfos_element);

        // HashMap iteration order is unspecified, so the users may come out in any order.
        Iterator userInfo_keys = userInfos.keySet().iterator();
        while ( userInfo_keys.hasNext() ) {
            String userId = (String)userInfo_keys.next();

            UserInfo userInfo = (UserInfo)userInfos.get(userId);
            userInfos_element.addContent( userInfo.toXml() );
        }

        return result;
    }

    //---------------------------------------------------------------------------
    public void addUser(UserInfo userInfo) {
        // Keyed by getId at the time of adding; an existing entry with that id is replaced, and a
        // null id is stored under the null key.
        if( userInfos.containsKey(userInfo.getId())) {
            userInfos.remove(userInfo.getId());
        }
        userInfos.put( userInfo.getId(), userInfo );
    }

    //---------------------------------------------------------------------------
    public UserInfo getUser( String id ) {
        return (UserInfo)userInfos.get(id);
    }

    //---------------------------------------------------------------------------
    public boolean isUser( String id, String pass ) {
        // True only when the id is known and the stored pass equals the given one; for example a
        // stored pass "a1" with a null argument gives false, while a stored null pass would throw
        // NullPointerException.
        if( userInfos.containsKey(id) ) {
            UserInfo userInfo = (UserInfo)userInfos.get(id);
            if( userInfo.getPass().equals(pass) ) return true;
        }
        return false;
    }

    //---------------------------------------------------------------------------
    public WorkspaceInfo(){
       systemNodeInfo = null;
       sessionsNodeInfo = null;
       transactionNodeInfo = null;
       nodeTypesNodeInfo = null;
    }

    //---------------------------------------------------------------------------
    public WorkspaceInfo (String qname) {
        super(qname);
    }

    //---------------------------------------------------------------------------
    public WorkspaceInfo (String storageName, String uuid, String qname) {
        super( storageName, uuid, qname);
    }

    //---------------------------------------------------------------------------
    public WorkspaceInfo (NodeInfo nodeInfo) {
        // Copies the storage name, id and name from the given node; the users map and the node
        // references start empty.
        this(nodeInfo.getStorageName(),nodeInfo.getId(),nodeInfo.getName());
    }

    //---------------------------------------------------------------------------
    public NodeInfo getSystemNodeInfo() {
       return systemNodeInfo;
    }

    //---------------------------------------------------------------------------
    public NodeInfo getSessionsInfo() {
       return sessionsNodeInfo;
    }

    //---------------------------------------------------------------------------
    public NodeInfo getTransactionsInfo() {
       return transactionNodeInfo;
    }

    //---------------------------------------------------------------------------
    public NodeInfo getNodeTypesInfo() {
       return nodeTypesNodeInfo;
    }

    //---------------------------------------------------------------------------
    public void setSystemNodeInfo(NodeInfo nodeInfo) {
       systemNodeInfo = nodeInfo;
    }

    //---------------------------------------------------------------------------
    public  void setSessionsNodeInfo(NodeInfo nodeInfo) {
       sessionsNodeInfo = nodeInfo;
    }

    //---------------------------------------------------------------------------
    public void setTransactionNodeInfo(NodeInfo nodeInfo) {
       transactionNodeInfo = nodeInfo;
    }

    //---------------------------------------------------------------------------
    public void setNodeTypesNodeInfo(NodeInfo nodeInfo) {
       nodeTypesNodeInfo = nodeInfo;
    }



}
