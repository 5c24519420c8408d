package com.draledex.cms.info;

import com.draledex.cms.Credentials;
import com.draledex.cms.info.node.LockInfo;
import com.draledex.cms.info.node.VersionHistoryInfo;
import com.draledex.cms.info.node.VersionInfo;
import com.draledex.cms.info.nodetype.NodeDefInfo;
import com.draledex.cms.info.nodetype.NodeTypeInfo;
import com.draledex.cms.info.nodetype.PropertyDefInfo;
import com.draledex.cms.info.query.QueryInfo;
import com.draledex.cms.storage.file.FileStorageInfo;

import hcm.lib.exception.LDException;
import hcm.lib.misc.XMLUtil;

import java.util.List;

import org.jdom.Document;
import org.jdom.Element;

/**
 * Static helpers that turn XML strings into info objects and back. Each build method parses the
 * string and hands the root element to the matching fromXml.
 */
public class InfoBuilder
{

    /**
     * 컨텍스트 객체를 빌드한다. (XML => Object)
     *
     * @param xml 컨텍스트 XML
     * @return 컨텍스트 객체
     * @throws LDException
     */
    public static Context buildContext(String xml) throws LDException
    {
        // There is no null check here, unlike the other build methods, so a null xml is passed
        // straight to XMLUtil.
        Document doc = XMLUtil.buildFromString(xml);
        ContextImpl result = new ContextImpl();
        result.fromXml(doc.getRootElement());
        return result;
    }

    /**
     * 자격증명 객체를 생성한다. (XML => Object)
     *
     * @param xml 자격증명정보 XML
     * @return 자격증명정보 객체(EDVCredential)
     * @throws LDException
     */
    public static Credentials buildCredentials(String xml) throws LDException
    {
        if(xml==null){
            return null;
        } else {
            Document doc = XMLUtil.buildFromString(xml);
            EDVCredentialsImpl result = new EDVCredentialsImpl();
            result.fromXml(doc.getRootElement());
            return result;
        }

    }

    /**
     * ItemInfo 객체를 생성한다. (XML => Object)
     *
     * @param xml ItemInfo XML
     * @return ItemInfo 객체 (NodeInfo, PropertyInfo)
     * @throws LDException
     */
    public static ItemInfo buildItemInfo(String xml) throws LDException
    {
        if (xml == null) return null;
        Document doc = XMLUtil.buildFromString(xml);
        ItemInfo result = null;
        // Only the root name nodeInfo gives a NodeInfo; any other root name is read as a
        // PropertyInfo.
        if (doc.getRootElement().getName().equals("nodeInfo")) {
            result = new NodeInfo();
        } else {
            result = new PropertyInfo();
        }
        result.fromXml(doc.getRootElement());
        return result;
    }

    /**
     * ItemInfo를 XML로 변환한다. (Object => XML)
     *
     * @param info ItemInfo
     * @return ItemInfo XML
     * @throws LDException
     */
    public static String toXml(ItemInfo info) throws LDException
    {
        if(info==null) return null;
        // The false argument is passed unchanged to every outputString call in this class, so all
        // output is formatted the same way.
        return XMLUtil.outputString(info.toXml(), false);
    }

    /**
     * ItemInfo 객체 배열을 생성한다. (XML => Object)
     *
     * @param xml ItemInfo 배열 XML
     * @return ItemInfo 객체 배열 (NodeInfo, PropertyInfo)
     * @throws LDException
     */
    public static ItemInfo[] buildItemInfos(String xml) throws LDException
    {
        if(xml==null) return null;
        Document doc = XMLUtil.buildFromString(xml);
        // Every child of the root counts, whatever the root's name; a root with no children gives
        // an empty array, not null.
        List itemInfo_list = doc.getRootElement().getChildren();
        ItemInfo[] result = new ItemInfo[itemInfo_list.size()];

        for(int i=0; i<itemInfo_list.size(); i++){
            Element ItemInfo_element = (Element)itemInfo_list.get(i);
            // As in buildItemInfo, any element not named nodeInfo is read as a PropertyInfo.
            if(ItemInfo_element.getName().equals("nodeInfo")){
                NodeInfo nodeInfo = new NodeInfo();
                nodeInfo.fromXml(ItemInfo_element);
                result[i] = nodeInfo;
            }else{
                PropertyInfo propertyInfo = new PropertyInfo();
                propertyInfo.fromXml(ItemInfo_element);
                result[i] = propertyInfo;
            }
        }

        return result;
    }

    /**
     * ItemInfo 객체 배열을 생성한다. (XML => Object)
     *
     * @param xmls 개별 ItemInfo XML을 담은 배열
     * @return ItemInfo 객체 배열 (NodeInfo, PropertyInfo)
     * @throws LDException
     */
    public static ItemInfo[] buildItemInfos(String[] xmls) throws LDException
    {
        // Unlike the single-string overload, a null array throws NullPointerException instead of
        // returning null.
        ItemInfo[] result = new ItemInfo[xmls.length];

        for(int i=0; i<result.length; i++){
            // Each array entry is parsed as its own document, and the result keeps the same index
            // as its input.
            Document doc = XMLUtil.buildFromString(xmls[i]);
            Element ItemInfo_element = doc.getRootElement();

            if(ItemInfo_element.getName().equals("nodeInfo")){
                NodeInfo nodeInfo = new NodeInfo();
                nodeInfo.fromXml(ItemInfo_element);
                result[i] = nodeInfo;
            } else {
                PropertyInfo propertyInfo = new PropertyInfo();
                propertyInfo.fromXml(ItemInfo_element);
                result[i] = propertyInfo;
            }
        }
        return result;
    }

    /**
     * ItemInfo 배열을 XML로 변환한다. (Object => XML)
     *
     * @param ItemInfos
     * @return ItemInfo 배열 XML
     * @throws LDException
     */
    public static String toXml(ItemInfo[] ItemInfos) throws LDException
    {
        // The wrapper is named itemInfos, but buildItemInfos(String) ignores the root name and
        // reads only its children, so the round trip still works.
        Element nodeInfos_element = new Element("itemInfos");
        for(int i=0; i<ItemInfos.length; i++){
            ItemInfo ItemInfo = ItemInfos[i];
            // A null entry in the array throws NullPointerException; there is no skipping of
            // nulls.
            nodeInfos_element.addContent(ItemInfo.toXml());
        }
        return XMLUtil.outputString(nodeInfos_element, false);
    }

    /**
     * ItemInfo 배열을 개별 XML의 배열로 변환한다. (Object => XML)
     *
     * @param ItemInfos
     * @return 개별 ItemInfo XML을 담은 배열
     * @throws LDException
     */
    public static String[] toXmls(ItemInfo[] ItemInfos) throws LDException
    {
        // Output order matches input order, one XML string per element, so it pairs with
        // buildItemInfos(String[]).
        String[] result = new String[ItemInfos.length];
        for(int i=0; i<ItemInfos.length; i++){
            ItemInfo ItemInfo = ItemInfos[i];
            result[i] = XMLUtil.outputString(ItemInfo.toXml(), false);
        }
        return result;
    }

    /**
     * NodeInfo를 XML로 변환한다. (Object => XML)
     *
     * @param nodeInfo 노드정보 객체
     * @return NodeInfo XML
     */
    public static String toXml(NodeInfo nodeInfo) throws LDException
    {
        if(nodeInfo==null) return null;
        return XMLUtil.outputString(nodeInfo.toXml(), false);
    }

    /**
     * NodeInfo 객체를 생성한다. (XML => Object)
     *
     * @param xml NodeInfo XML
     * @return NodeInfo 객체
     * @throws LDException
     */
    public static NodeInfo buildNodeInfo(String xml) throws LDException
    {
        if(xml==null) return null;
        Document doc = XMLUtil.buildFromString(xml);
        NodeInfo result = new NodeInfo();
        result.fromXml(doc.getRootElement());
        return result;
    }

    /**
     * NodeInfo 객체 배열을 생성한다. (XML => Object)
     *
     * @param xml NodeInfo 배열 XML
     * @return NodeInfo 객체 배열
     * @throws LDException
     */
    public static NodeInfo[] buildNodeInfos(String xml) throws LDException
    {
        if(xml==null) return null;
        Document doc = XMLUtil.buildFromString(xml);
        // Every child is read as a NodeInfo; there is no check on element names.
        List nodeInfo_list = doc.getRootElement().getChildren();
        NodeInfo[] result = new NodeInfo[nodeInfo_list.size()];

        for(int i=0; i<nodeInfo_list.size(); i++){
            Element nodeInfo_element = (Element)nodeInfo_list.get(i);
            NodeInfo nodeInfo = new NodeInfo();
            nodeInfo.fromXml(nodeInfo_element);
            result[i] = nodeInfo;
        }
        return result;
    }

    /**
     * 복수개의 XML을 가지고 있는 배열로부터 NodeInfo 객체를 생성한다. (XML => Object)
     *
     * @param xmls 개별 NodeInfo XML을 담은 배열
     * @return NodeInfo 객체 배열
     * @throws LDException
     */
    public static NodeInfo[] buildNodeInfos(String[] xmls) throws LDException
    {
        NodeInfo[] result = new NodeInfo[xmls.length];

        for(int i=0; i<xmls.length; i++){
            Document doc = XMLUtil.buildFromString(xmls[i]);
            Element nodeInfo_element = doc.getRootElement();
            NodeInfo nodeInfo = new NodeInfo();
            nodeInfo.fromXml(nodeInfo_element);
            result[i] = nodeInfo;
        }
        return result;
    }

    /**
     * NodeInfo 배열을 XML로 변환한다. (Object => XML)
     *
     * @param nodeInfos
     * @return NodeInfo 배열 XML
     * @throws LDException
     */
    public static String toXml(NodeInfo[] nodeInfos) throws LDException
    {
        // A null array throws NullPointerException; an empty array gives a nodeInfos element with
        // no children.
        Element nodeInfos_element = new Element("nodeInfos");
        for(int i=0; i<nodeInfos.length; i++){
            NodeInfo nodeInfo = nodeInfos[i];
            nodeInfos_element.addContent(nodeInfo.toXml());
        }
        return XMLUtil.outputString(nodeInfos_element, false);
    }

    /**
     * 개별 엘리먼트에 개별 NodeInfo 객체를 담은 XML을 배열에 담아 반환한다.
     * @param nodeInfos
     * @return 개별 NodeInfo XML을 담은 배열
     * @throws LDException
     */
    public static String[] toXmls(NodeInfo[] nodeInfos) throws LDException {
        // Gives one standalone document per node, the form that buildNodeInfos(String[]) reads
        // back.
        String[] result = new String[nodeInfos.length];
        for(int i=0; i<nodeInfos.length; i++) {
            NodeInfo nodeInfo = nodeInfos[i];
            result[i] = XMLUtil.outputString(nodeInfo.toXml(), false);
        }
        return result;
    }

    /**
     * Takes any EDVInfo, such as EDVCredentials. Calls with a type that has its own overload here
     * resolve to that more specific overload instead.
     */
    public static String toXml(EDVInfo info) throws LDException
    {
        if(info==null) return null;
        return XMLUtil.outputString(info.toXml(), false);
    }

    /**
     * PropertyInfo를 XML로 변환한다.
     * @param info PropertyInfo
     * @return PropertyInfo XML
     */
    public static String toXml(PropertyInfo info) throws LDException
    {
        if(info==null) return null;
        return XMLUtil.outputString(info.toXml(), false);
    }

    /**
     * PropertyInfo 객체를 생성한다. (XML => Object)
     *
     * @param xml PropertyInfo XML
     * @return PropertyInfo 객체
     * @throws LDException
     */
    public static PropertyInfo buildPropertyInfo(String xml) throws LDException
    {
        if(xml==null) return null;
        Document doc = XMLUtil.buildFromString(xml);
        PropertyInfo result = new PropertyInfo();
        result.fromXml(doc.getRootElement());
        return result;
    }

    /**
     * PropertyInfo 객체 배열을 생성한다. (XML => Object)
     *
     * @param xml PropertyInfo 배열 XML
     * @return PropertyInfo 객체 배열
     * @throws LDException
     */
    public static PropertyInfo[] buildPropertyInfos(String xml) throws LDException
    {
        if(xml==null) return null;
        Document doc = XMLUtil.buildFromString(xml);
        // The root element name is not checked; each child becomes a PropertyInfo in document
        // order.
        List PropertyInfo_list = doc.getRootElement().getChildren();
        PropertyInfo[] result = new PropertyInfo[PropertyInfo_list.size()];

        for(int i=0; i<PropertyInfo_list.size(); i++){
            Element propertyInfo_element = (Element)PropertyInfo_list.get(i);
            PropertyInfo propertyInfo = new PropertyInfo();
            propertyInfo.fromXml(propertyInfo_element);
            result[i] = propertyInfo;
        }
        return result;
    }

    /**
     * PropertyInfo 객체 배열을 생성한다. (XML => Object)
     *
     * @param xmls 개별 PropertyInfo XML을 담은 배열
     * @return PropertyInfo 객체 배열
     * @throws LDException
     */
    public static PropertyInfo[] buildPropertyInfos(String[] xmls) throws LDException
    {
        PropertyInfo[] result = new PropertyInfo[xmls.length];

        for(int i=0; i<xmls.length; i++){
            Document doc = XMLUtil.buildFromString(xmls[i]);
            Element propertyInfo_element = doc.getRootElement();

            PropertyInfo propertyInfo = new PropertyInfo();
            propertyInfo.fromXml(propertyInfo_element);
            result[i] = propertyInfo;
        }
        return result;
    }

    /**
     * PropertyInfo 배열을 XML로 변환한다. (Object => XML)
     *
     * @param propertyInfos
     * @return PropertyInfo 배열 XML
     * @throws LDException
     */
    public static String toXml(PropertyInfo[] propertyInfos) throws LDException
    {
        // A null entry or array throws NullPointerException. The root name propertyInfos is not
        // needed by buildPropertyInfos(String) when reading it back.
        Element propertyInfos_element = new Element("propertyInfos");
        for(int i=0; i<propertyInfos.length; i++){
            PropertyInfo propertyInfo = propertyInfos[i];
            propertyInfos_element.addContent(propertyInfo.toXml());
        }
        return XMLUtil.outputString(propertyInfos_element, false);
    }

    /**
     * PropertyInfo 배열을 개별 XML의 배열로 변환한다. (Object => XML)
     *
     * @param propertyInfos
     * @return 개별 PropertyInfo XML을 담은 배열
     * @throws LDException
     */
    public static String[] toXmls(PropertyInfo[] propertyInfos) throws LDException
    {
        // Pairs with buildPropertyInfos(String[]), one document per property and in the same
        // order.
        String[] result = new String[propertyInfos.length];
        for(int i=0; i<propertyInfos.length; i++){
            PropertyInfo propertyInfo = propertyInfos[i];
            result[i] = XMLUtil.outputString(propertyInfo.toXml(), false);
        }
        return result;
    }

    /**
     * QueryResultInfo 객체를 XML로 변환한다. (Object => XML)
     *
     * @param info
     * @return QueryResultInfo XML
     * @throws LDException
     */
    public static String toXml(QueryResultInfo info) throws LDException
    {
        if(info==null) return null;
        return XMLUtil.outputString(info.toXml(), false);
    }

    /**
     * QueryResultInfo 객체를 생성한다. (XML => Object)
     *
     * @param xml QueryResultInfo XML
     * @return QueryResultInfo 객체
     * @throws LDException
     */
    public static QueryResultInfo buildQueryResultInfo(String xml) throws LDException
    {
        if(xml==null) return null;
        Document doc = XMLUtil.buildFromString(xml);
        QueryResultInfo result = new QueryResultInfo();
        result.fromXml(doc.getRootElement());
        return result;
    }

    /**
     * ReferenceInfo 객체를 XML로 변환한다. (Object => XML)
     *
     * @param info referenceinfo
     * @return ReferenceInfo xml
     * @throws LDException
     */
    public static String toXml(ReferenceInfo info) throws LDException
    {
        if(info==null) return null;
        return XMLUtil.outputString(info.toXml(), false);
    }

    /**
     * ReferenceInfo 객체를 생성한다. (XML => Object)
     *
     * @param xml ReferenceInfo XML
     * @return ReferenceInfo 객체
     * @throws LDException
     */
    public static ReferenceInfo buildReferenceInfo(String xml) throws LDException
    {
        if(xml==null) return null;
        Document doc = XMLUtil.buildFromString(xml);
        ReferenceInfo result = new ReferenceInfo();
        result.fromXml(doc.getRootElement());
        return result;
    }

    /**
     * RowInfo 객체를 XML로 변환한다. (Object => XML)
     *
     * @param info RowInfo
     * @return RowInfo XML
     * @throws LDException
     */
    public static String toXml(RowInfo info) throws LDException
    {
        if(info==null) return null;
        return XMLUtil.outputString(info.toXml(), false);
    }

    /**
     * RowInfo 객체를 생성한다. (XML => Object)
     *
     * @param xml RowInfo XML
     * @return RowInfo 객체
     * @throws LDException
     */
    public static RowInfo buildRowInfo(String xml) throws LDException
    {
        if(xml==null) return null;
        Document doc = XMLUtil.buildFromString(xml);
        RowInfo result = new RowInfo();
        result.fromXml(doc.getRootElement());
        return result;
    }

    /**
     * ValueInfo 객체를 XML로 변환한다. (Object => XML)
     *
     * @param info ValueInfo
     * @return ValueInfo XML
     * @throws LDException
     */
    public static String toXml(ValueInfo info) throws LDException
    {
        if(info==null) return null;
        return XMLUtil.outputString(info.toXml(), false);
    }

    /**
     * ValueInfo(SimpleValueInfo) 객체를 생성한다. (XML => Object)
     *
     * @param xml ValueInfo XML
     * @return ValueInfo 객체
     * @throws LDException
     */
    public static ValueInfo buildValueInfo(String xml) throws LDException
    {
        if(xml==null) return null;
        Document doc = XMLUtil.buildFromString(xml);
        // Always builds a SimpleValueInfo, whatever kind of ValueInfo was written out.
        SimpleValueInfo result = new SimpleValueInfo();
        result.fromXml(doc.getRootElement());
        return result;
    }

    /**
     * TransactionInfo 객체를 XML로 변환한다. (Object => XML)
     *
     * @param info TransactionInfo
     * @return TransactionInfo XML
     * @throws LDException
     */
    public static String toXml(TransactionInfo info) throws LDException
    {
        if(info==null) return null;
        return XMLUtil.outputString(info.toXml(), false);
    }

    /**
     * TransactionInfo 객체를 생성한다. (XML => Object)
     *
     * @param xml TransactionInfo XML
     * @return TransactionInfo 객체
     * @throws LDException
     */
    public static TransactionInfo buildTransactionInfo(String xml) throws LDException
    {
        if(xml==null) return null;
        Document doc = XMLUtil.buildFromString(xml);
        TransactionInfo result = new TransactionInfo();
        result.fromXml(doc.getRootElement());
        return result;
    }

    /**
     * WorkspaceInfo 객체를 XML로 변환한다. (Object => XML)
     *
     * @param info WorkspaceInfo
     * @return WorkspaceInfo XML
     * @throws LDException
     */
    public static String toXml(WorkspaceInfo info) throws LDException
    {
        if(info==null) return null;
        return XMLUtil.outputString(info.toXml(), false);
    }

    /**
     * WorkspaceInfo 객체를 생성한다. (XML => Object)
     *
     * @param xml WorkspaceInfo XML
     * @return WorkspaceInfo 객체
     * @throws LDException
     */
    public static WorkspaceInfo buildWorkspaceInfo(String xml) throws LDException
    {
        if(xml==null) return null;
        Document doc = XMLUtil.buildFromString(xml);
        WorkspaceInfo result = new WorkspaceInfo();
        result.fromXml(doc.getRootElement());
        return result;
    }

    /**
     * LockInfo 객체를 XML로 변환한다. (Object => XML)
     *
     * @param info LockInfo
     * @return LockInfo XML
     * @throws LDException
     */
    public static String toXml(LockInfo info) throws LDException
    {
        if(info==null) return null;
        return XMLUtil.outputString(info.toXml(), false);
    }

    /**
     * LockInfo 객체를 생성한다. (XML => Object)
     *
     * @param xml LockInfo XML
     * @return LockInfo 객체
     * @throws LDException
     */
    public static LockInfo buildLockInfo(String xml) throws LDException
    {
        if(xml==null) return null;
        Document doc = XMLUtil.buildFromString(xml);
        LockInfo result = new LockInfo();
        result.fromXml(doc.getRootElement());
        return result;
    }

    /**
     * VersionHistoryInfo 객체를 XML로 변환한다. (Object => XML)
     *
     * @param info VersionHistoryInfo
     * @return VersionHistoryInfo XML
     * @throws LDException
     */
    public static String toXml(VersionHistoryInfo info) throws LDException
    {
        if(info==null) return null;
        return XMLUtil.outputString(info.toXml(), false);
    }

    /**
     * VersionHistoryInfo 객체를 생성한다. (XML => Object)
     *
     * @param xml VersionHistoryInfo XML
     * @return VersionHistoryInfo 객체
     * @throws LDException
     */
    public static VersionHistoryInfo buildVersionHistoryInfo(String xml) throws LDException
    {
        if(xml==null) return null;
        Document doc = XMLUtil.buildFromString(xml);
        VersionHistoryInfo result = new VersionHistoryInfo();
        result.fromXml(doc.getRootElement());
        return result;
    }

    /**
     * VersionInfo 객체를 XML로 변환한다. (Object => XML)
     *
     * @param info VersionInfo
     * @return VersionInfo XML
     * @throws LDException
     */
    public static String toXml(VersionInfo info) throws LDException
    {
        if(info==null) return null;
        return XMLUtil.outputString(info.toXml(), false);
    }

    /**
     * VersionInfo 객체를 생성한다. (XML => Object)
     *
     * @param xml VersionInfo XML
     * @return VersionInfo 객체
     * @throws LDException
     */
    public static VersionInfo buildVersionInfo(String xml) throws LDException
    {
        if(xml==null) return null;
        Document doc = XMLUtil.buildFromString(xml);
        VersionInfo result = new VersionInfo();
        result.fromXml(doc.getRootElement());
        return result;
    }

    /**
     * NodeTypeInfo 객체를 XML로 변환한다. (Object => XML)
     *
     * @param info NodeTypeInfo
     * @return NodeTypeInfo XML
     * @throws LDException
     */
    public static String toXml(NodeTypeInfo info) throws LDException
    {
        // NodeTypeInfo is the only type here with a separate NodeDefInfo and PropertyDefInfo
        // builder but no toXml overload for those two.
        if(info==null) return null;
        return XMLUtil.outputString(info.toXml(), false);
    }

    /**
     * NodeDefInfo 객체를 생성한다. (XML => Object)
     *
     * @param xml NodeDefInfo XML
     * @return NodeDefInfo 객체
     * @throws LDException
     */
    public static NodeDefInfo buildNodeDefInfo(String xml) throws LDException
    {
        if(xml==null) return null;
        Document doc = XMLUtil.buildFromString(xml);
        NodeDefInfo result = new NodeDefInfo();
        result.fromXml(doc.getRootElement());
        return result;
    }

    /**
     * PropertyDefInfo 객체를 생성한다. (XML => Object)
     *
     * @param xml PropertyDefInfo XML
     * @return PropertyDefInfo 객체
     * @throws LDException
     */
    public static PropertyDefInfo buildPropertyDefInfo(String xml) throws LDException
    {
        if(xml==null) return null;
        Document doc = XMLUtil.buildFromString(xml);
        PropertyDefInfo result = new PropertyDefInfo();
        result.fromXml(doc.getRootElement());
        return result;
    }

    /**
     * NodeTypeInfo 객체를 생성한다. (XML => Object)
     *
     * @param xml NodeTypeInfo XML
     * @return NodeTypeInfo 객체
     * @throws LDException
     */
    public static NodeTypeInfo buildNodeTypeInfo(String xml) throws LDException
    {
        if(xml==null) return null;
        Document doc = XMLUtil.buildFromString(xml);
        NodeTypeInfo result = new NodeTypeInfo();
        result.fromXml(doc.getRootElement());
        return result;
    }

    /**
     * 다수개의 NodeTypeInfo 객체를 생성한다. (XML => Object)
     *
     * @param xml NodeTypeInfo XML
     * @return NodeTypeInfo 객체 배열
     * @throws LDException
     */
    public static NodeTypeInfo[] buildNodeTypeInfos(String xml) throws LDException
    {
        if(xml==null) return null;
        Document doc = XMLUtil.buildFromString(xml);
        // Each child of the root becomes a NodeTypeInfo, so the nodeTypeInfos wrapper written by
        // toXml(NodeTypeInfo[]) reads back through this method.
        List nodeInfo_list = doc.getRootElement().getChildren();
        NodeTypeInfo[] result = new NodeTypeInfo[nodeInfo_list.size()];

        for(int i=0; i<nodeInfo_list.size(); i++){
            Element nodeInfo_element = (Element)nodeInfo_list.get(i);
            NodeTypeInfo nodeTypeInfo = new NodeTypeInfo();
            nodeTypeInfo.fromXml(nodeInfo_element);
            result[i] = nodeTypeInfo;
        }
        return result;
    }

    /**
     * NodeTypeInfo 객체 배열을 생성한다. (XML => Object)
     *
     * @param xmls 개별 NodeTypeInfo XML을 담은 배열
     * @return NodeTypeInfo 객체 배열
     * @throws LDException
     */
    public static NodeTypeInfo[] buildNodeTypeInfos(String[] xmls) throws LDException
    {
        // A null xmls throws NullPointerException. Any bad entry stops the whole call, and no
        // partial array is returned.
        NodeTypeInfo[] result = new NodeTypeInfo[xmls.length];

        for(int i=0; i<xmls.length; i++){
            Document doc = XMLUtil.buildFromString(xmls[i]);
            Element nodeInfo_element = doc.getRootElement();
            NodeTypeInfo nodeTypeInfo = new NodeTypeInfo();
            nodeTypeInfo.fromXml(nodeInfo_element);
            result[i] = nodeTypeInfo;
        }
        return result;
    }

    /**
     * NodeTypeInfo 배열을 XML로 변환한다. (Object => XML)
     *
     * @param nodeTypeInfos
     * @return NodeTypeInfo 배열 XML
     * @throws LDException
     */
    public static String toXml(NodeTypeInfo[] nodeTypeInfos) throws LDException
    {
        Element nodeTypeInfos_element = new Element("nodeTypeInfos");
        for(int i=0; i<nodeTypeInfos.length; i++){
            NodeTypeInfo nodeTypeInfo = nodeTypeInfos[i];
            // A null element in the array throws NullPointerException.
            nodeTypeInfos_element.addContent(nodeTypeInfo.toXml());
        }
        return XMLUtil.outputString(nodeTypeInfos_element, false);
    }

    /**
     * 단일 QueryInfo(쿼리정보)를 XML로 변환한다. (Object => XML)
     * @param queryInfo 쿼리정보
     * @return 쿼리정보 형식의 XML문자열
     */
    public static String toXml(QueryInfo queryInfo) throws LDException
    {
        if(queryInfo==null) return null;
        return XMLUtil.outputString(queryInfo.toXml(), false);
    }

    /**
     * 단일 QueryInfo(쿼리정보) 객체를 생성한다. (XML => Object)
     * @param xml 쿼리정보 객체와 대응되는 XML문자열
     * @return 쿼리정보 객체
     * @throws LDException
     */
    public static QueryInfo buildQueryInfo(String xml) throws LDException{
        // The root is passed to QueryInfo.fromXml without a check on its name.
        if(xml==null) return null;
        Document doc = XMLUtil.buildFromString(xml);
        QueryInfo result = new QueryInfo();
        result.fromXml(doc.getRootElement());
        return result;
    }

    /**
     * FileStorageInfo 객체를 생성한다. (XML => Object)
     * @param xml FileStorageInfo XML
     * @return FileStorageInfo 객체
     * @throws LDException
     */
    public static FileStorageInfo buildFileStorageInfo(String xml) throws LDException
    {
        // Null input gives null, matching the other single-object build methods.
        if(xml==null) return null;
        Document doc = XMLUtil.buildFromString(xml);
        FileStorageInfo result = new FileStorageInfo();
        result.fromXml(doc.getRootElement());
        return result;
    }

}
