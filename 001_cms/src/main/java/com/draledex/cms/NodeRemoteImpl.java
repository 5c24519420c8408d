/*
 * Exposes content-repository node operations to remote callers as an EJB session bean that
 * exchanges XML strings rather than live objects. Every public method takes a serialized context
 * and a workspace name, opens the workspace through getWorkspace, rebuilds the target node or item
 * from its XML description with InfoBuilder, and calls the matching NodeImpl or ChildItem
 * operation. Results go back to the caller as XML built by InfoBuilder.toXml or toXmls, or as a
 * plain boolean, int or string. No repository object survives between calls, because each call
 * builds its own repository and session. The only field holds the container's session context.
 */
package com.draledex.cms;

import com.draledex.cms.info.InfoBuilder;
import com.draledex.cms.info.ItemInfo;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.PropertyInfo;
import com.draledex.cms.info.node.VersionHistoryInfo;
import com.draledex.cms.info.node.VersionInfo;
import com.draledex.cms.info.nodetype.NodeTypeInfo;
import com.draledex.cms.internal.common.Logger;
import com.draledex.cms.lock.LockException;
import com.draledex.cms.nodetype.ConstraintViolationException;
import com.draledex.cms.nodetype.NoSuchNodeTypeException;
import com.draledex.cms.rom.ChildItem;
import com.draledex.cms.rom.ItemImpl;
import com.draledex.cms.rom.LockImpl;
import com.draledex.cms.rom.NodeImpl;
import com.draledex.cms.rom.PropertyImpl;
import com.draledex.cms.rom.RepositoryImpl;
import com.draledex.cms.rom.SessionImpl;
import com.draledex.cms.rom.ValueImpl;
import com.draledex.cms.rom.WorkspaceImpl;
import com.draledex.cms.rom.nodetype.NodeDefImpl;
import com.draledex.cms.rom.nodetype.NodeTypeImpl;
import com.draledex.cms.rom.version.VersionHistoryImpl;
import com.draledex.cms.rom.version.VersionImpl;
import com.draledex.cms.version.VersionException;

import hcm.lib.exception.LDException;

import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class NodeRemoteImpl implements SessionBean {
    
    /**
     * Assigned by the container through setSessionContext before any business method runs, and
     * kept for the lifetime of this bean instance.
     */
    private SessionContext sessionContext = null;
    
    /**
     * Stores the context and then builds a JNDI InitialContext straight away, so a missing naming
     * environment shows up when the bean is set up rather than on a later call. A NamingException
     * is logged as fatal and rethrown as an EJBException, a system exception, so the container
     * does not put this instance into service.
     */
    public void setSessionContext(SessionContext sessionContext) {
        this.sessionContext = sessionContext;
        
        Context _ctx = null;
        try {
            _ctx = new InitialContext();
        } catch(NamingException ne) {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "StorageSpaceBean.setSessionContext() : fails to make a new InitialContext object.", ne);
            throw new EJBException("StorageSpaceBean.setSessionContext() : fails to make a new InitialContext object.", ne);
        }
    }
    
    /**
     * Needs no per-instance setup, because every business method builds its repository, session
     * and workspace from its own arguments.
     */
    public void ejbCreate () throws CreateException {}
    
    /**
     * Nothing to save or restore: the bean holds no repository state across calls, only the
     * container-supplied context.
     */
    public void ejbActivate () {}
    
    /**
     * Passivation has nothing to release for the same reason; all repository objects are local to
     * each business method.
     */
    public void ejbPassivate () {}
    
    /**
     * No cleanup is needed on removal, since no connection or session is kept in a field.
     */
    public void ejbRemove () {}
    
    /**
     * Parses the serialized context into a Context info object and wraps it in a new
     * RepositoryImpl. Nothing is cached, so every call that reaches this method pays for a fresh
     * parse and a fresh repository object.
     */
    private RepositoryImpl getRepository(String context) throws LDException {
        com.draledex.cms.info.Context _edv_context = InfoBuilder.buildContext(context);
        RepositoryImpl repository = new RepositoryImpl(_edv_context);
        return repository;
    }
    
    /**
     * Shared entry point of almost every public method. The context string is parsed here and
     * again inside getRepository, and the session for workspaceName is cast to SessionImpl so its
     * internal workspace can be returned.
     */
    private WorkspaceImpl getWorkspace(String context, String workspaceName) throws NoSuchWorkspaceException, RepositoryException, LDException {
        com.draledex.cms.info.Context _edv_context = InfoBuilder.buildContext(context);	
        SessionImpl session = (SessionImpl)this.getRepository(context).getSession(_edv_context,workspaceName);
        return session.getWorkspaceInternal();
    }
    
    /**
     * Takes the same path as getWorkspace but returns the SessionImpl itself rather than its
     * workspace.
     */
    private SessionImpl getSession(String context, String workspaceName) throws NoSuchWorkspaceException, RepositoryException, LDException {
        com.draledex.cms.info.Context _edv_context = InfoBuilder.buildContext(context);	
        SessionImpl session = (SessionImpl)this.getRepository(context).getSession(_edv_context,workspaceName);
        return session;
    }
    
    /**
     * Resolves an absolute path by handing it to the workspace root node's getNode. A workspace
     * without a root raises ItemNotFoundException. A path with no node gives null, which the
     * public getNode passes on to the remote caller as a null reply.
     */
    private NodeImpl getNodeInternal(String context, String workspaceName, String absPath) 
    throws NoSuchWorkspaceException, ItemNotFoundException, RepositoryException, LDException {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName);
        NodeImpl rootNode = (NodeImpl)workspace.getRootNode();
        if(rootNode == null) throw new ItemNotFoundException("There is not root node in worksapce - " + workspaceName);
        Node node = rootNode.getNode(absPath);
        if(node == null) return null;
        return (NodeImpl)node;
    }
    
    /**
     * Property counterpart of getNodeInternal: the absolute path goes to the root node's
     * getProperty and the result is cast to PropertyImpl. A null result is turned into a null
     * reply by getProperty.
     */
    private PropertyImpl getPropertyInternal(String context, String workspaceName, String absPath) 
    throws NoSuchWorkspaceException, RepositoryException, LDException {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName);
        NodeImpl rootNode = (NodeImpl)workspace.getRootNode();
        return (PropertyImpl)rootNode.getProperty(absPath);
    }
    
    /**
     * Rebuilds the item, which may be a node or a property, from its ItemInfo XML and asks it for
     * the ancestor at the given depth, passing depth through unchanged. A null ancestor gives a
     * null reply; otherwise the ancestor is returned as generic ItemInfo XML.
     */
    public String getAncestor(String context, String workspaceName, String itemInfo, int depth) throws ItemNotFoundException, AccessDeniedException, RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        ChildItem item = workspace.loadItem(InfoBuilder.buildItemInfo(itemInfo));
        ItemImpl ancestor = (ItemImpl)item.getAncestor(depth);
        if(ancestor == null) return null;
        return InfoBuilder.toXml(ancestor.getItemInfo());
    }
    
    /**
     * Unlike most methods here, it checks the loaded item for null, because an int result cannot
     * report absence. A missing item becomes an ItemNotFoundException that carries the id taken
     * from the parsed ItemInfo.
     */
    public int getDepth(String context, String workspaceName, String itemInfo) throws RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        ItemInfo _itemInfo = InfoBuilder.buildItemInfo(itemInfo);
        ChildItem item = workspace.loadItem(_itemInfo);
        if(item == null) throw new ItemNotFoundException("There is not node that's id is " + _itemInfo.getId());
        return item.getDepth();
    }
    
    /**
     * Loads the parent from its NodeInfo XML, creates a child at relPath under it and returns the
     * new node's NodeInfo XML. The caller needs that XML to address the new node in any later
     * call, since no node object is kept on the server.
     */
    public String addNode(String context, String workspaceName, String nodeInfo, String relPath)
    throws
    ItemExistsException,
    PathNotFoundException,
    VersionException,
    ConstraintViolationException,
    LockException,
    RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeInfo _nodeInfo = InfoBuilder.buildNodeInfo(nodeInfo);
        NodeImpl node = workspace.loadNode(_nodeInfo);
        NodeImpl addedNode = (NodeImpl)node.addNode(relPath);
        return InfoBuilder.toXml(addedNode.getNodeInfo());
    }    
    
    /**
     * Same flow as the two-argument addNode, but the new child is created with the named primary
     * node type instead of a type chosen by the parent.
     */
    public String addNode(String context, String workspaceName, String nodeInfo, String relPath, String primaryNodeTypeName)
    throws
    ItemExistsException,
    PathNotFoundException,
    NoSuchNodeTypeException,
    LockException,
    VersionException,
    ConstraintViolationException,
    RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeInfo _nodeInfo = InfoBuilder.buildNodeInfo(nodeInfo);
        NodeImpl node = workspace.loadNode(_nodeInfo);
        NodeImpl addedNode = (NodeImpl)node.addNode(relPath, primaryNodeTypeName);
        return InfoBuilder.toXml(addedNode.getNodeInfo());
    }
    
    /**
     * Each string in propertyInfos is parsed into a property description and the resulting
     * collection is passed to addNode. This lets the node be created with its initial properties
     * in one remote call. The new node comes back as NodeInfo XML.
     */
    public String addNode(String context, String workspaceName, String nodeInfo, String relPath, String primaryNodeTypeName, String[] propertyInfos)
    throws
    ItemExistsException,
    PathNotFoundException,
    NoSuchNodeTypeException,
    LockException,
    VersionException,
    ConstraintViolationException,
    RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeInfo _nodeInfo = InfoBuilder.buildNodeInfo(nodeInfo);
        NodeImpl node = workspace.loadNode(_nodeInfo);
        InfoBuilder.buildPropertyInfos(propertyInfos);
        NodeImpl addedNode = (NodeImpl)node.addNode(relPath, primaryNodeTypeName, InfoBuilder.buildPropertyInfos(propertyInfos));
        return InfoBuilder.toXml(addedNode.getNodeInfo());
    }
    
    /**
     * Moves the child at srcChildRelPath before the child at destChildRelPath within the loaded
     * node's child list. Nothing is returned, so the caller must reload the node to see the new
     * order.
     */
    public void orderBefore(String context, String workspaceName, String nodeInfo, String srcChildRelPath, String destChildRelPath) 
    throws UnsupportedRepositoryOperationException, VersionException, ConstraintViolationException, ItemNotFoundException, LockException, RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeInfo _nodeInfo = InfoBuilder.buildNodeInfo(nodeInfo);
        NodeImpl node = workspace.loadNode(_nodeInfo);
        node.orderBefore(srcChildRelPath, destChildRelPath);
    }
    
    /**
     * The value argument is itself XML: it is parsed into a ValueInfo and wrapped in a ValueImpl
     * before being set under name. The reply is the resulting property's PropertyInfo XML.
     */
    public String setProperty(String context, String workspaceName, String nodeInfo, String name, String value)
    throws ValueFormatException, VersionException, LockException, ConstraintViolationException, RepositoryException, LDException {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        ValueImpl valueImpl = new ValueImpl(InfoBuilder.buildValueInfo(value));
        PropertyImpl property = (PropertyImpl)node.setProperty(name, valueImpl);
        return InfoBuilder.toXml(property.getPropertyInfo());
    }
    
    /**
     * Relative lookup: the parent is rebuilt from NodeInfo XML and relPath is resolved from it. A
     * null node gives a null reply rather than an exception.
     */
    public String getNode(String context, String workspaceName, String nodeInfo, String relPath)
    throws PathNotFoundException, RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl parentNode = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        NodeImpl node = (NodeImpl)parentNode.getNode(relPath);
        if(node == null) return null;
        return InfoBuilder.toXml(node.getNodeInfo());
    }
    
    /**
     * Absolute lookup through getNodeInternal; it needs no parent NodeInfo, only the path from the
     * workspace root.
     */
    public String getNode(String context, String workspaceName, String absNodePath)
    throws PathNotFoundException, RepositoryException, LDException
    {
        NodeImpl node = this.getNodeInternal(context, workspaceName, absNodePath);
        if(node == null) return null;
        return InfoBuilder.toXml(node.getNodeInfo());
    }
    
    /**
     * Returns the loaded node's length narrowed from long to int by the cast. A value above
     * 2147483647 would not keep its value through that cast.
     */
    public int getLength(String context, String workspaceName, String nodeInfo) 
    throws PathNotFoundException, RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        return (int)node.getLength();
    }
    
    /**
     * Drains the child iterator into a list of NodeInfo objects in iteration order, then converts
     * the list to an array for toXmls. A node with no children gives a zero-length NodeInfo array,
     * not null.
     */
    public String[] getNodes(String context, String workspaceName, String nodeInfo)
    throws PathNotFoundException, RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl parentNode = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        NodeIterator ni = parentNode.getNodes();
        ArrayList nodes = new ArrayList();
        while(ni.hasNext()) {
            NodeImpl node = (NodeImpl)ni.next();
            nodes.add(node.getNodeInfo());
        }
        return InfoBuilder.toXmls((NodeInfo[])nodes.toArray(new NodeInfo[0]));
    }
    
    /**
     * Same collection loop as getNodes, but the filtering by namePattern is done inside
     * NodeImpl.getNodes, so only matching children reach the list.
     */
    public String[] getNodes(String context, String workspaceName, String nodeInfo, String namePattern)
    throws RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl parentNode = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        NodeIterator ni = parentNode.getNodes(namePattern);
        ArrayList nodes = new ArrayList();
        while(ni.hasNext()) {
            NodeImpl node = (NodeImpl)ni.next();
            nodes.add(node.getNodeInfo());
        }
        return InfoBuilder.toXmls((NodeInfo[])nodes.toArray(new NodeInfo[0]));
    }	
	
	
	/**
	 * Absolute property lookup through getPropertyInternal. A path that yields no property gives a
	 * null reply.
	 */
	public String getProperty(String context, String workspaceName, String absPropertyPath)
		throws PathNotFoundException, RepositoryException, LDException
	{
		PropertyImpl property = this.getPropertyInternal(context, workspaceName, absPropertyPath);
		if(property == null) return null;
		return InfoBuilder.toXml(property.getPropertyInfo());
	}
	
	/**
	 * Rebuilds the owning node from NodeInfo XML and resolves relPropertyPath from it. A null
	 * property is returned to the caller as null.
	 */
	public String getProperty(String context, String workspaceName, String nodeInfo, String relPropertyPath)
		throws PathNotFoundException, RepositoryException, LDException
	{
		WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
		NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
		PropertyImpl property = (PropertyImpl)node.getProperty(relPropertyPath);
		if(property == null) return null;
		return InfoBuilder.toXml(property.getPropertyInfo());		
	}
    
    /**
     * getPropertiesInternal already yields an array that toXmls accepts, so no iterator loop is
     * needed here, unlike getNodes.
     */
    public String[] getProperties(String context, String workspaceName, String nodeInfo)
    throws RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        return InfoBuilder.toXmls(node.getPropertiesInternal());
    }
    
    /**
     * If loadNode gives null, the caller gets a null reply rather than a NullPointerException;
     * otherwise the node's properties are serialized.
     */
    public String[] getProperties(String context, String workspaceName, String nodeInfo, String namePattern)
    throws RepositoryException, LDException 
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        if(node == null) return null;
        return InfoBuilder.toXmls(node.getPropertiesInternal());
    }
    
    /**
     * The primary item may be a node or a property, so it is serialized through the common
     * ItemInfo form. A null item gives a null reply.
     */
    public String getPrimaryItem(String context, String workspaceName, String nodeInfo)
    throws ItemNotFoundException, RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        ItemImpl item = (ItemImpl)node.getPrimaryItem();
        if(item == null) return null;
        return InfoBuilder.toXml(item.getItemInfo());		
    }
    
    /**
     * Returns the UUID as a plain string, not XML. A null from loadNode gives a null reply before
     * getUUID is reached.
     */
    public String getUUID(String context, String workspaceName, String nodeInfo) 
    throws UnsupportedRepositoryOperationException, RepositoryException, LDException 
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        if(node == null) return null;
        return node.getUUID();
    }
    
    /**
     * Returns the loaded node's index as reported by NodeImpl.getIndex, passed through unchanged.
     */
    public int getIndex(String context, String workspaceName, String nodeInfo) 
    throws RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        return node.getIndex();
    }
    
    /**
     * The first child may be either a node or a property, so it is returned in the generic
     * ItemInfo form.
     */
    public String getFirstChild(String context, String workspaceName, String nodeInfo)
    throws PathNotFoundException, RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        ItemImpl item = (ItemImpl)node.getFirstChild();
        if(item == null) return null;
        return InfoBuilder.toXml(item.getItemInfo());
    }
    
    /**
     * Restricted to child nodes, so the result is cast to NodeImpl and serialized as NodeInfo.
     */
    public String getFirstChildNode(String context, String workspaceName, String nodeInfo)
    throws PathNotFoundException, RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        NodeImpl item = (NodeImpl)node.getFirstChildNode();
        if(item == null) return null;
        return InfoBuilder.toXml(item.getNodeInfo());		
    }
    
    /**
     * Property-only counterpart of getFirstChildNode; the result is cast to PropertyImpl and
     * serialized as PropertyInfo.
     */
    public String getFirstChildProeprty(String context, String workspaceName, String nodeInfo)
    throws PathNotFoundException, RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        PropertyImpl item = (PropertyImpl)node.getFirstChildProperty();
        if(item == null) return null;
        return InfoBuilder.toXml(item.getPropertyInfo());		
    }
    
    /**
     * Returns the node that NodeImpl.getNextNode reports after the loaded one, or null when there
     * is none.
     */
    public String getNextNode(String context, String workspaceName, String nodeInfo)
    throws PathNotFoundException, RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        NodeImpl next = (NodeImpl)node.getNextNode();
        if(next == null) return null;
        return InfoBuilder.toXml(next.getNodeInfo());
    }
    
    /**
     * Works on any item, node or property, rebuilt from ItemInfo XML, and answers with the
     * following sibling's ItemInfo XML, or null at the end of the sibling list.
     */
    public String getNextSibling(String context, String workspaceName, String itemInfo)
    throws PathNotFoundException, RepositoryException, LDException 
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        ChildItem item = workspace.loadItem(InfoBuilder.buildItemInfo(itemInfo));
        ChildItem itemImpl = (ChildItem)item.getNextSibling();
        if(itemImpl == null) return null;
        return InfoBuilder.toXml(itemImpl.getItemInfo());
    }
    
    /**
     * Mirror of getNextSibling: returns the sibling before the loaded item, or null when it is the
     * first one.
     */
    public String getPreviousSibling(String context, String workspaceName, String itemInfo)
    throws PathNotFoundException, RepositoryException, LDException 
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        ChildItem item = workspace.loadItem(InfoBuilder.buildItemInfo(itemInfo));
        ChildItem itemImpl = (ChildItem)item.getPreviousSibling();
        if(itemImpl == null) return null;
        return InfoBuilder.toXml(itemImpl.getItemInfo());
    }
    
    /**
     * Collects the properties that NodeImpl.getReferences reports for this node, in iterator
     * order. No references gives a zero-length PropertyInfo array.
     */
    public String[] getReferences(String context, String workspaceName, String nodeInfo)
    throws RepositoryException, LDException
    { 
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        PropertyIterator pi = node.getReferences();
        ArrayList proerpties = new ArrayList();
        while(pi.hasNext()) {
            PropertyImpl proeprty = (PropertyImpl)pi.next();
            proerpties.add(proeprty.getPropertyInfo());
        }
        return InfoBuilder.toXmls((PropertyInfo[])proerpties.toArray(new PropertyInfo[0]));
    }
    
    /**
     * Answers from the node rebuilt from NodeInfo XML; relPath is resolved relative to that node.
     */
    public boolean hasNode(String context, String workspaceName, String nodeInfo, String relPath) 
    throws RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        return node.hasNode(relPath);
    }
    
    /**
     * Same as hasNode but for a property at relPath below the loaded node.
     */
    public boolean hasProperty(String context, String workspaceName, String nodeInfo, String relPath) 
    throws RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        return node.hasProperty(relPath);
    }
    
    /**
     * True when the loaded node reports at least one child node, as decided by NodeImpl.hasNodes.
     */
    public boolean hasNodes(String context, String workspaceName, String nodeInfo) 
    throws RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        return node.hasNodes();
    }
    
    /**
     * True when the loaded node reports at least one property, as decided by
     * NodeImpl.hasProperties.
     */
    public boolean hasProperties(String context, String workspaceName, String nodeInfo) 
    throws RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        return node.hasProperties();
    }
    
    /**
     * Serializes the primary node type's NodeTypeInfo, returning null when the node reports no
     * type.
     */
    public String getPrimaryNodeType(String context, String workspaceName, String nodeInfo)
    throws RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        NodeTypeImpl nodeType = (NodeTypeImpl)node.getPrimaryNodeType();
        if(nodeType == null) return null;
        return InfoBuilder.toXml(nodeType.getNodeTypeInfo());
    }
    
    /**
     * The array cast needs the runtime array type to be NodeTypeImpl[]; an array of a supertype
     * would fail the cast even if every element were a NodeTypeImpl. Each type's NodeTypeInfo is
     * copied into a list, so a node with no mixins gives a zero-length array.
     */
    public String[] getMixinNodeTypes(String context, String workspaceName, String nodeInfo)
    throws RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        node.getMixinNodeTypes();
        NodeTypeImpl[] nodeTypes = (NodeTypeImpl[])node.getMixinNodeTypes();		
        ArrayList nodeTypeList = new ArrayList();
        for(int i=0; i<nodeTypes.length; i++) {
            nodeTypeList.add(nodeTypes[i].getNodeTypeInfo());
        }
        return InfoBuilder.toXmls((NodeTypeInfo[])nodeTypeList.toArray(new NodeTypeInfo[0]));
    }
    
    /**
     * Delegates the type check, including how nodeTypeName is matched, entirely to
     * NodeImpl.isNodeType.
     */
    public boolean isNodeType(String context, String workspaceName, String nodeInfo, String nodeTypeName) 
    throws RepositoryException, LDException 
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        return node.isNodeType(nodeTypeName);
    }	

    /**
     * Adds the named mixin type to the loaded node; nothing is returned, so changes made by the
     * call are seen only by reloading the node.
     */
    public void addMixin(String context, String workspaceName, String nodeInfo, String mixinName) 
    throws NoSuchNodeTypeException,
    VersionException,
    ConstraintViolationException,
    LockException,
    RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        node.addMixin(mixinName);
    }
    
    /**
     * Removes the named mixin type from the loaded node; as with addMixin, nothing comes back to
     * the caller.
     */
    public void removeMixin(String context, String workspaceName, String nodeInfo, String mixinName) 
    throws NoSuchNodeTypeException,
    VersionException,
    ConstraintViolationException,
    LockException,
    RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        node.removeMixin(mixinName);
    }	
    
    /**
     * Asks the node whether mixinName could be added, without changing the node.
     */
    public boolean canAddMixin(String context, String workspaceName, String nodeInfo, String mixinName) 
    throws RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        return node.canAddMixin(mixinName);
    }
    
    /**
     * Returns the node definition that governs this node as NodeDefInfo XML, or null when the node
     * reports none.
     */
    public String getDefinition(String context, String workspaceName, String nodeInfo)
    throws RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        NodeDefImpl nodeDef = (NodeDefImpl)node.getDefinition();
        if(nodeDef == null) return null;
        return InfoBuilder.toXml(nodeDef.getNodeDefInfo());
    }
    
    /**
     * Checks the node in and wraps the new version's NodeInfo in a VersionInfo before serializing
     * it. The null test is on that NodeInfo, so a version without node info gives a null reply.
     */
    public String checkin(String context, String workspaceName, String nodeInfo)
    throws VersionException,
    UnsupportedRepositoryOperationException,
    InvalidItemStateException,
    LockException,
    RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        VersionImpl version = (VersionImpl)node.checkin();
        NodeInfo versionInfo = version.getNodeInfo();
        if(versionInfo == null) return null;
        return InfoBuilder.toXml(new VersionInfo(versionInfo));
    }
    
    /**
     * Checks the loaded node out; nothing is returned, and isCheckedOut can be used to confirm the
     * state.
     */
    public void checkout(String context, String workspaceName, String nodeInfo) 
    throws UnsupportedRepositoryOperationException, LockException, RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        node.checkout();
    }
    
    public void update(String context, String workspaceName, String nodeInfo, String srcWorkspaceName) 
    throws
    NoSuchWorkspaceException,
    AccessDeniedException,
    LockException,
    InvalidItemStateException,
    RepositoryException, LDException
    {
        throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.PropertyImpl.setValue(Value[] values)");		
    }
    
    /**
     * Reports the checked-out state given by NodeImpl.isCheckedOut for the loaded node.
     */
    public boolean isCheckedOut(String context, String workspaceName, String nodeInfo) 
    throws RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        return node.isCheckedOut();
    }

    /**
     * Restores the loaded node to the version named versionName; removeExisting is passed through
     * unchanged.
     */
    public void restore(String context, String workspaceName, String nodeInfo, String versionName, boolean removeExisting) 
        throws
        VersionException,
        ItemExistsException,
        UnsupportedRepositoryOperationException,
        LockException,
        InvalidItemStateException,
        RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        node.restore(versionName, removeExisting);
    }
    
    public void restore(String context, String workspaceName, String nodeInfo, String version, String relPath, boolean removeExisting) 
        throws
        PathNotFoundException,
        ItemExistsException,
        VersionException,
        ConstraintViolationException,
        UnsupportedRepositoryOperationException,
        LockException,
        InvalidItemStateException,
        RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
    }	
	
    /**
     * Same as the versionName restore, but the version is selected by its label.
     */
    public void restoreByLabel(String context, String workspaceName, String nodeInfo, String versionLabel, boolean removeExisting) 
        throws
        VersionException,
        ItemExistsException,
        UnsupportedRepositoryOperationException,
        LockException,
        InvalidItemStateException,
        RepositoryException, 
        LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        node.restoreByLabel(versionLabel, removeExisting);
    }
	
    /**
     * The history comes back as a node, so its NodeInfo is wrapped in VersionHistoryInfo before
     * serializing. A null history gives a null reply.
     */
    public String getVersionHistory(String context, String workspaceName, String nodeInfo)
        throws
        UnsupportedRepositoryOperationException,
        RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        VersionHistoryImpl versionHistory = (VersionHistoryImpl)node.getVersionHistory();
        if(versionHistory == null) return null;
        return InfoBuilder.toXml(new VersionHistoryInfo(versionHistory.getNodeInfo()));
    }
	
    /**
     * Wraps the base version's NodeInfo in VersionInfo, as checkin does, and returns null when
     * there is no base version.
     */
    public String getBaseVersion(String context, String workspaceName, String nodeInfo)
        throws
        UnsupportedRepositoryOperationException,
        RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        VersionImpl version = (VersionImpl)node.getBaseVersion();
        if(version == null) return null;
        return InfoBuilder.toXml(new VersionInfo(version.getNodeInfo()));
    }
    
    /**
     * Here the parameter named workspace is the workspace the node is loaded from, while
     * workspaceName is the other workspace whose matching path is wanted. The two are easy to swap
     * by mistake.
     */
    public String getCorrespondingNodePath(String context, String workspace, String nodeInfo, String workspaceName) 
    throws ItemNotFoundException, NoSuchWorkspaceException,	AccessDeniedException, RepositoryException, LDException
    {
        WorkspaceImpl workspaceImpl = this.getWorkspace(context, workspace); 
        NodeImpl node = workspaceImpl.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        return node.getCorrespondingNodePath(workspaceName);
    }
    
    /**
     * Both flags go straight to NodeImpl.lock, and the reply is the resulting lock's LockInfo XML,
     * or null if no lock object is returned.
     */
    public String lock(String context, String workspaceName, String nodeInfo, boolean isDeep, boolean isSessionScoped)
        throws
        UnsupportedRepositoryOperationException,
        LockException,
        AccessDeniedException,
        InvalidItemStateException,
        RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        LockImpl lock = (LockImpl)node.lock(isDeep, isSessionScoped);
        if(lock == null) return null;
        return InfoBuilder.toXml(lock.getLockInfo());
    }
    
    /**
     * Returns the LockInfo XML of the lock reported for this node, or null when getLock yields
     * none.
     */
    public String getLock(String context, String workspaceName, String nodeInfo)
        throws
        UnsupportedRepositoryOperationException,
        LockException,
        AccessDeniedException,
        RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        LockImpl lock = (LockImpl)node.getLock();
        if(lock == null) return null;
        return InfoBuilder.toXml(lock.getLockInfo());
    }
    
    /**
     * Releases the lock on the loaded node; nothing is returned.
     */
    public void unlock(String context, String workspaceName, String nodeInfo) 
        throws
        UnsupportedRepositoryOperationException,
        LockException,
        AccessDeniedException,
        InvalidItemStateException, RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        node.unlock();
    }
	
    /**
     * Delegates to NodeImpl.holdsLock for the loaded node.
     */
    public boolean holdsLock(String context, String workspaceName, String nodeInfo) 
        throws RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        return node.holdsLock();
    }
    
    /**
     * Delegates to NodeImpl.isLocked for the loaded node.
     */
    public boolean isLocked(String context, String workspaceName, String nodeInfo) 
        throws RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        NodeImpl node = workspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
        return node.isLocked();
    }
    
    /**
     * Works on any item, but its parent is cast to NodeImpl and returned as NodeInfo XML, since a
     * parent is handled as a node here. A null parent gives a null reply.
     */
    public String getParent(String context, String workspaceName, String itemInfo) throws ItemNotFoundException,	AccessDeniedException, RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        ChildItem childItem = workspace.loadItem(InfoBuilder.buildItemInfo(itemInfo));
        NodeImpl parentNode = (NodeImpl)childItem.getParent();
        if(parentNode == null) return null;
        return InfoBuilder.toXml(parentNode.getNodeInfo());
    }
	
    /**
     * Returns the item's path as a plain string rather than XML.
     */
    public String getPath(String context, String workspaceName, String itemInfo) throws RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        ChildItem childItem = workspace.loadItem(InfoBuilder.buildItemInfo(itemInfo));
        return childItem.getPath();
    }
	
    /**
     * Removes the node or property described by itemInfo, rebuilt from XML through loadItem.
     */
    public void remove(String context, String workspaceName, String itemInfo)
        throws VersionException, LockException, ConstraintViolationException, RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        ChildItem childItem = workspace.loadItem(InfoBuilder.buildItemInfo(itemInfo));
        childItem.remove();
    }
    
    /**
     * Saves through the item rebuilt from ItemInfo XML; all the declared failures come from
     * ChildItem.save.
     */
    public void save(String context, String workspaceName, String itemInfo)
        throws
        AccessDeniedException,
        ConstraintViolationException,
        InvalidItemStateException,
        ReferentialIntegrityException,
        VersionException,
        LockException,
        RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        ChildItem childItem = workspace.loadItem(InfoBuilder.buildItemInfo(itemInfo));
        childItem.save();
    }
	
    /**
     * keepChanges is passed to ChildItem.refresh unchanged, and nothing is returned to the caller.
     */
    public void refresh(String context, String workspaceName, String itemInfo, boolean keepChanges)
        throws InvalidItemStateException, RepositoryException, LDException
    {
        WorkspaceImpl workspace = this.getWorkspace(context, workspaceName); 
        ChildItem childItem = workspace.loadItem(InfoBuilder.buildItemInfo(itemInfo));
        childItem.refresh(keepChanges);
    }
}
