/*
 * Exposes repository item and property operations as an EJB session bean whose public methods take
 * and return strings or primitives. Every call starts from a serialized context string and a
 * workspace name. getWorkspace parses that context, builds a fresh RepositoryImpl, opens a session
 * on the named workspace and takes its internal workspace. The method then rebuilds the target
 * node, property or item from its serialized info through the workspace's load methods and calls
 * the matching repository-object method. Any object it gets back is turned into XML with
 * InfoBuilder.toXml. Nothing is kept between calls except the stored session context.
 */
package com.draledex.cms;

import com.draledex.cms.info.InfoBuilder;
import com.draledex.cms.internal.common.Logger;
import com.draledex.cms.lock.LockException;
import com.draledex.cms.nodetype.ConstraintViolationException;
import com.draledex.cms.rom.ChildItem;
import com.draledex.cms.rom.ItemImpl;
import com.draledex.cms.rom.NodeImpl;
import com.draledex.cms.rom.PropertyImpl;
import com.draledex.cms.rom.RepositoryImpl;
import com.draledex.cms.rom.SessionImpl;
import com.draledex.cms.rom.ValueImpl;
import com.draledex.cms.rom.WorkspaceImpl;
import com.draledex.cms.rom.nodetype.PropertyDefImpl;
import com.draledex.cms.version.VersionException;

import hcm.lib.exception.LDException;

import java.util.Calendar;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Each public method is a self-contained remote operation: the caller must pass the serialized
 * context and workspace name every time, because the bean keeps no session or workspace.
 */
public class PropertyRemoteImpl implements SessionBean {

	/**
	 * Container-supplied context, stored by setSessionContext.
	 */
	private SessionContext sessionContext = null;

	
	/**
	 * The EJB container calls this before any business method. An InitialContext is constructed
	 * here. If that throws NamingException, the failure is logged as fatal and rethrown as
	 * EJBException, which the container treats as a system error for this instance.
	 */
	public void setSessionContext(SessionContext sessionContext) {
		this.sessionContext = sessionContext;

		Context ctx = null;
		try { ctx = new InitialContext(); }
		catch (NamingException ne) { 
	        Logger.fatal(
	        		Logger.LOG_RANGE_ENGINE,
	        		"StorageSpaceBean.setSessionContext() : fails to make a new InitialContext object.",
	        		ne);
			throw new EJBException("StorageSpaceBean.setSessionContext() : fails to make a new InitialContext object.", ne); 
		}
	}

	
	/**
	 * These lifecycle callbacks have nothing to acquire or release, since every business method
	 * builds its repository objects per call.
	 */
	public void ejbCreate() throws CreateException { }
	public void ejbActivate() { }
	public void ejbPassivate() { }
	public void ejbRemove() { }

	
	/**
	 * A new RepositoryImpl is created on every call and nothing is cached, so two business calls
	 * never share a repository object.
	 */
	private RepositoryImpl getRepository(com.draledex.cms.info.Context context) {
		RepositoryImpl roRepository = new RepositoryImpl(context);
		return roRepository;
	}

	
	/**
	 * Turns the context string into an info Context and opens a session on workspaceName, then
	 * returns that session's workspace. Parse and login failures propagate to the caller
	 * unchanged.
	 */
	private WorkspaceImpl getWorkspace(String context, String workspaceName) throws 
		LDException, 
		LoginException, 
		NoSuchWorkspaceException,
		RepositoryException
	{
		com.draledex.cms.info.Context ctx = InfoBuilder.buildContext(context);
		
		// The cast to SessionImpl is needed to reach getWorkspaceInternal, which is not part of
		// the session type getSession declares.
		SessionImpl roSession = (SessionImpl)getRepository(ctx).getSession(ctx, workspaceName);
		
		WorkspaceImpl roWorkspace = roSession.getWorkspaceInternal(); 
			
		return roWorkspace;
	}

	
	/**
	 * Uses the same context parsing and session opening as getWorkspace, but returns the session
	 * instead of its workspace.
	 */
	private SessionImpl getSession(String context, String workspaceName) throws 
		LDException, 
		LoginException, 
		NoSuchWorkspaceException,
		RepositoryException
	{
		com.draledex.cms.info.Context ctx = InfoBuilder.buildContext(context);
		
		SessionImpl roSession = (SessionImpl)getRepository(ctx).getSession(ctx, workspaceName);
		
		return roSession;
	}

	
	/**
	 * Resolves absPath against the workspace root node. The path is passed to the root's getNode
	 * exactly as given.
	 */
	private NodeImpl getNodeInternal(
		String context, 
		String workspaceName, 
		String absPath) throws 
		LDException, 
		LoginException, 
		NoSuchWorkspaceException,
		RepositoryException
	{
		WorkspaceImpl roWorkspace = getWorkspace(context, workspaceName);
		NodeImpl roRootNode = (NodeImpl)roWorkspace.getRootNode(); 		
		return (NodeImpl)roRootNode.getNode(absPath); 
	}

	
	/**
	 * Resolves a property path against the workspace root node. The absolute-path overload of
	 * getProperty uses it.
	 */
	private PropertyImpl getPropertyInternal(
		String context, 
		String workspaceName, 
		String absPath) throws 
		LDException, 
		LoginException, 
		NoSuchWorkspaceException,
		RepositoryException
	{
		WorkspaceImpl roWorkspace = getWorkspace(context, workspaceName);
		NodeImpl roRootNode = (NodeImpl)roWorkspace.getRootNode(); 		
		return (PropertyImpl)roRootNode.getProperty(absPath); 
	}

	
	/**
	 * Rebuilds the item from its XML info, asks it for the ancestor at depth and returns that
	 * ancestor's item info as XML.
	 */
	public String getAncestor(
		String context, 
		String workspaceName, 
		String itemInfo,
		int depth) throws 
		LDException, 
		ItemNotFoundException, 
		AccessDeniedException, 
		LoginException, 
		NoSuchWorkspaceException,
		RepositoryException
	{
		WorkspaceImpl roWorkspace = getWorkspace(context, workspaceName);
		ChildItem roItem = roWorkspace.loadItem(InfoBuilder.buildItemInfo(itemInfo));
		ItemImpl roItem4Return = (ItemImpl)roItem.getAncestor(depth); 
		
		// A null ancestor is passed back as null rather than serialized.
		if (roItem4Return == null) { return null; }
		return InfoBuilder.toXml(roItem4Return.getItemInfo());
	}

	
	public int getDepth(
		String context, 
		String workspaceName, 
		String itemInfo) throws 
		LDException,
		RepositoryException
	{
		// The depth is whatever the rebuilt item reports; no XML conversion is needed because the
		// result is a primitive int.
		WorkspaceImpl roWorkspace = getWorkspace(context, workspaceName);
		ChildItem roItem = roWorkspace.loadItem(InfoBuilder.buildItemInfo(itemInfo));
		return roItem.getDepth(); 
	}

	

	/**
	    ERROR-CODE 
		- ConstraintViolationException
		- ValueFormatException
		- VersionException
		- LockException
		- NoSuchNodeTypeException
		- RepositoryException 
		- PathNotFoundException
	*/
	public String setProperty(
		String context, 
		String workspaceName, 
		String nodeInfo, 
		String name,
		String value) throws 
		LDException,
		LoginException, 
		NoSuchWorkspaceException,
		RepositoryException
	{
		// The node is rebuilt from nodeInfo before the value string is parsed, so a bad nodeInfo
		// fails before the value is looked at.
		WorkspaceImpl roWorkspace = getWorkspace(context, workspaceName);
		NodeImpl roNode = roWorkspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));
		ValueImpl roValue = new ValueImpl(InfoBuilder.buildValueInfo(value));

		// setProperty takes the value as a ValueImpl parsed from XML value info, not as a raw
		// string; the property it returns is serialized back as XML property info.
		PropertyImpl roProperty = (PropertyImpl)roNode.setProperty(name, roValue);

		// A null result from the node is returned as null instead of being passed to toXml.
		if (roProperty == null) { return null; }
		return InfoBuilder.toXml(roProperty.getPropertyInfo());
	}
	

	/**
	 	ERROR-CODE 
		- RepositoryException
	*/
	public String getProperty(
		String context, 
		String workspaceName, 
		String absPropertyPath) throws 
		LDException,
		LoginException, 
		NoSuchWorkspaceException,
		RepositoryException
	{
		// Unlike the overload that takes nodeInfo, this lookup starts at the workspace root. For
		// example, "a/b/prop" is read as root → a → b → prop.
		PropertyImpl roProperty = getPropertyInternal(context, workspaceName, absPropertyPath);
		
		if (roProperty == null) { return null; }
		return InfoBuilder.toXml(roProperty.getPropertyInfo());
	}
	
	
	/**
 		ERROR-CODE 
		- RepositoryException
	*/
	public String getProperty(
		String context, 
		String workspaceName, 
		String nodeInfo,
		String relPropertyPath) throws 
		LDException, 
		LoginException, 
		NoSuchWorkspaceException,
		RepositoryException
	{
		// The relative path is resolved from the node rebuilt from nodeInfo rather than from the
		// root.
		WorkspaceImpl roWorkspace = getWorkspace(context, workspaceName);
		NodeImpl roNode = roWorkspace.loadNode(InfoBuilder.buildNodeInfo(nodeInfo));

		PropertyImpl roProperty = (PropertyImpl)roNode.getProperty(relPropertyPath);
		
		if (roProperty == null) { return null; }
		return InfoBuilder.toXml(roProperty.getPropertyInfo());
	}
	
	
	/**
 		ERROR-CODE 
		- RepositoryException 
		- PathNotFoundException
	*/
	public String getNextProperty(
		String context, 
		String workspaceName, 
		String propertyInfo) throws 
		LDException, 
		PathNotFoundException, 
		LoginException, 
		NoSuchWorkspaceException,
		RepositoryException
	{
		// The property is rebuilt from its XML info, and the following property comes from that
		// property object itself.
		WorkspaceImpl roWorkspace = getWorkspace(context, workspaceName);
		PropertyImpl roProperty = roWorkspace.loadProperty(InfoBuilder.buildPropertyInfo(propertyInfo));
		// A null next property, checked below, is returned as null.
		PropertyImpl roItem = (PropertyImpl)roProperty.getNextProperty(); 
		
		if (roItem == null) { return null; }
		return InfoBuilder.toXml(roItem.getPropertyInfo());
	}
	
	
	
	/**
 		ERROR-CODE 
		- RepositoryException 
		- PathNotFoundException
	*/
	public String getNextSibling(
		String context, 
		String workspaceName, 
		String itemInfo) throws 
		LDException, 
		LoginException, 
		NoSuchWorkspaceException,
		RepositoryException, 
		PathNotFoundException 
	{
		// Works on any child item, node or property, because the item is loaded through the
		// generic loadItem.
		WorkspaceImpl roWorkspace = getWorkspace(context, workspaceName);
		ChildItem roItem = roWorkspace.loadItem(InfoBuilder.buildItemInfo(itemInfo));
		ChildItem roItem4Return = roItem.getNextSibling(); 

		if (roItem4Return == null) { return null; }
		return InfoBuilder.toXml(roItem4Return.getItemInfo());
	}
	


	
	
	/**
 		ERROR-CODE 
		- RepositoryException 
		- PathNotFoundException
	*/
	public String getPreviousSibling(
		String context, 
		String workspaceName, 
		String itemInfo) throws 
		LDException, 
		PathNotFoundException, 
		LoginException, 
		NoSuchWorkspaceException,
		RepositoryException
	{
		// This mirrors getNextSibling but asks the item for its previous sibling; a null result
		// comes back as null.
		WorkspaceImpl roWorkspace = getWorkspace(context, workspaceName);
		ChildItem roItem = roWorkspace.loadItem(InfoBuilder.buildItemInfo(itemInfo));
		ChildItem roItem4Return = roItem.getPreviousSibling(); 
		
		if (roItem4Return == null) { return null; }
		return InfoBuilder.toXml(roItem4Return.getItemInfo());
	}
	
	
	


	/**
	    ERROR-CODE 
		- AccessDeniedException
		- ItemNotFoundException
	*/
	public String getParent(
		String context, 
		String workspaceName, 
		String itemInfo) throws 
		LDException, 
		LoginException, 
		NoSuchWorkspaceException,
		RepositoryException, 
		ItemNotFoundException, 
		AccessDeniedException
	{
		// The parent is cast to NodeImpl so its node info can be serialized; the code assumes an
		// item's parent is always a node.
		WorkspaceImpl roWorkspace = getWorkspace(context, workspaceName);
		ChildItem roItem = roWorkspace.loadItem(InfoBuilder.buildItemInfo(itemInfo));
		
		NodeImpl roNode = (NodeImpl)roItem.getParent(); 
		if (roNode == null) { return null; }
		return InfoBuilder.toXml(roNode.getNodeInfo());
	}
	
	
	
	
	

	/**
 		ERROR-CODE 
		- RepositoryException
	*/
	public String getPath(
		String context, 
		String workspaceName, 
		String itemInfo) throws 
		LDException, 
		RepositoryException
	{
		// The result is the item's path string itself, not an XML info document.
		WorkspaceImpl roWorkspace = getWorkspace(context, workspaceName);
		ChildItem roItem = roWorkspace.loadItem(InfoBuilder.buildItemInfo(itemInfo));
		
		// The null check covers loadItem returning null for info it cannot resolve.
		if (roItem == null) { return null; }
		return roItem.getPath();
	}



	/**
	    ERROR-CODE 
        - RepositoryException         
        - LockException                 
        - AccessDeniedException         
        - ItemNotFoundException         
        - VersionException              
        - ConstraintViolationException  
	*/
	public void remove(
		String context, 
		String workspaceName, 
		String itemInfo) throws 
		LDException, 
		LoginException, 
		NoSuchWorkspaceException,
        VersionException,
        LockException,
        ConstraintViolationException,
		RepositoryException
	{
		// Rebuilds the item and calls its remove; nothing is returned, and any failure reaches the
		// caller as one of the declared exceptions.
		WorkspaceImpl roWorkspace = getWorkspace(context, workspaceName);
		ChildItem roItem = roWorkspace.loadItem(InfoBuilder.buildItemInfo(itemInfo));
		roItem.remove();
	}


	/**
	    ERROR-CODE 
	    - AccessDeniedException, 
	    - LockException, 
	    - ConstraintViolationException, 
	    - InvalidItemStateException, 
	    - UnsupportedRepositoryOperationException, 
	    - VersionException, 
	    - PathNotFoundException, 
	    - ItemExistsException, 
	    - ReferentialIntegrityException, 
	    - RepositoryException
	*/
	public void save(
		String context, 
		String workspaceName, 
		String itemInfo) throws 
		LDException, 
		AccessDeniedException, 
		LoginException, 
		ReferentialIntegrityException, 
		NoSuchWorkspaceException,
		LockException, 
		RepositoryException, 
		ConstraintViolationException, 
		VersionException, 
		InvalidItemStateException 
	{
		// Calls save on the rebuilt item; because the repository and session are fresh for this
		// call, what gets saved is decided by the item's own save logic.
		WorkspaceImpl roWorkspace = getWorkspace(context, workspaceName);
		ChildItem roItem = roWorkspace.loadItem(InfoBuilder.buildItemInfo(itemInfo));
		roItem.save();
	}

	
	/**
	    ERROR-CODE 
		- InvalidItemStateException
		- RepositoryException
		- ConstraintViolationException
		- VersionException
	*/
	public void refresh(
		String context, 
		String workspaceName, 
		String itemInfo,
		boolean keepChanges) throws 
		LDException, 
		InvalidItemStateException, 
		RepositoryException, 
		ConstraintViolationException, 
		VersionException 
	{
		// keepChanges is passed straight to the item's refresh.
		WorkspaceImpl roWorkspace = getWorkspace(context, workspaceName);
		ChildItem roItem = roWorkspace.loadItem(InfoBuilder.buildItemInfo(itemInfo));
		roItem.refresh(keepChanges);
	}




	/**
	    ERROR-CODE 
		- ConstraintViolationException
		- ValueFormatException
		- VersionException
		- LockException
		- NoSuchNodeTypeException
		- RepositoryException
		- PathNotFoundException
	*/
	public void setValueInfo(
		String context, 
		String workspaceName, 
		String propertyInfo,
		String valueInfo) throws 
		LDException, 
		ValueFormatException, 
		VersionException, 
		LockException, 
		ConstraintViolationException, 
		RepositoryException, 
		PathNotFoundException 
	{
		// The value arrives as serialized value info and is parsed into a ValueImpl. The
		// setValue(String) overload below instead passes the raw string.
		WorkspaceImpl roWorkspace = getWorkspace(context, workspaceName);
		PropertyImpl roProperty = roWorkspace.loadProperty(InfoBuilder.buildPropertyInfo(propertyInfo));
		ValueImpl roValue = new ValueImpl(InfoBuilder.buildValueInfo(valueInfo));
		roProperty.setValue(roValue);
	}


	/**
	    ERROR-CODE 
		- ConstraintViolationException
		- ValueFormatException
		- VersionException
		- LockException
		- NoSuchNodeTypeException
		- RepositoryException
		- PathNotFoundException
	*/
	public void setValue(
		String context, 
		String workspaceName, 
		String propertyInfo,
		String value) throws 
		LDException, 
		ValueFormatException, 
		VersionException, 
		LockException, 
		ConstraintViolationException, 
		RepositoryException, 
		PathNotFoundException 
	{
		// The string is handed to the property as a plain value, with no XML parsing.
		WorkspaceImpl roWorkspace = getWorkspace(context, workspaceName);
		PropertyImpl roProperty = roWorkspace.loadProperty(InfoBuilder.buildPropertyInfo(propertyInfo));
		roProperty.setValue(value);
	}


	/**
	    ERROR-CODE 
		- ConstraintViolationException
		- ValueFormatException
		- VersionException
		- LockException
		- NoSuchNodeTypeException
		- RepositoryException
		- PathNotFoundException
	*/
	public void setValue(
		String context, 
		String workspaceName, 
		String propertyInfo,
		long value) throws 
		LDException, 
		ValueFormatException, 
		VersionException, 
		LockException, 
		ConstraintViolationException, 
		RepositoryException, 
		PathNotFoundException 
	{
		// Passes the long straight to the property; any conversion to the property's declared type
		// happens inside PropertyImpl.setValue.
		WorkspaceImpl roWorkspace = getWorkspace(context, workspaceName);
		PropertyImpl roProperty = roWorkspace.loadProperty(InfoBuilder.buildPropertyInfo(propertyInfo));
		roProperty.setValue(value);
	}


	/**
	    ERROR-CODE 
		- ConstraintViolationException
		- ValueFormatException
		- VersionException
		- LockException
		- NoSuchNodeTypeException
		- RepositoryException
		- PathNotFoundException
	*/
	public void setValue(
		String context, 
		String workspaceName, 
		String propertyInfo,
		double value) throws 
		LDException, 
		ValueFormatException, 
		VersionException, 
		LockException, 
		ConstraintViolationException, 
		RepositoryException, 
		PathNotFoundException 
	{
		// Passes the double straight to the property's setValue.
		WorkspaceImpl roWorkspace = getWorkspace(context, workspaceName);
		PropertyImpl roProperty = roWorkspace.loadProperty(InfoBuilder.buildPropertyInfo(propertyInfo));
		roProperty.setValue(value);
	}


	/**
	    ERROR-CODE 
		- ConstraintViolationException
		- ValueFormatException
		- VersionException
		- LockException
		- NoSuchNodeTypeException
		- RepositoryException
		- PathNotFoundException
	*/
	public void setValue(
		String context, 
		String workspaceName, 
		String propertyInfo,
		Calendar value) throws 
		LDException, 
		ValueFormatException, 
		VersionException, 
		LockException, 
		ConstraintViolationException, 
		RepositoryException, 
		PathNotFoundException 
	{
		// The Calendar instance is passed to the property as given.
		WorkspaceImpl roWorkspace = getWorkspace(context, workspaceName);
		PropertyImpl roProperty = roWorkspace.loadProperty(InfoBuilder.buildPropertyInfo(propertyInfo));
		roProperty.setValue(value);
	}
	


	/**
	    ERROR-CODE 
		- ConstraintViolationException
		- ValueFormatException
		- VersionException
		- LockException
		- NoSuchNodeTypeException
		- RepositoryException
		- PathNotFoundException
	*/
	public void setValue(
		String context, 
		String workspaceName, 
		String propertyInfo,
		boolean value) throws 
		LDException, 
		ValueFormatException, 
		VersionException, 
		LockException, 
		ConstraintViolationException, 
		RepositoryException, 
		PathNotFoundException 
	{
		// Passes the boolean straight to the property's setValue.
		WorkspaceImpl roWorkspace = getWorkspace(context, workspaceName);
		PropertyImpl roProperty = roWorkspace.loadProperty(InfoBuilder.buildPropertyInfo(propertyInfo));
		roProperty.setValue(value);
	}








	/**
	    ERROR-CODE 
		- ValueFormatException
		- RepositoryException
		- PathNotFoundException
	*/
	public String getValue(
		String context, 
		String workspaceName, 
		String propertyInfo) throws 
		LDException, 
		LoginException, 
		NoSuchWorkspaceException,
		RepositoryException, 
		PathNotFoundException, 
		ValueFormatException 
	{
		// The returned value is serialized as XML value info; a null value from the property is
		// returned as null.
		WorkspaceImpl roWorkspace = getWorkspace(context, workspaceName);
		PropertyImpl roProperty = roWorkspace.loadProperty(InfoBuilder.buildPropertyInfo(propertyInfo));
		ValueImpl roValue = (ValueImpl)roProperty.getValue();
		if (roValue == null) { return null; }
		return InfoBuilder.toXml(roValue.getValueInfo());
	}




	/**
	    ERROR-CODE 
		- ValueFormatException
		- RepositoryException
		- PathNotFoundException
	*/
	public String getString(
		String context, 
		String workspaceName, 
		String propertyInfo) throws 
		LDException, 
		LoginException, 
		NoSuchWorkspaceException,
		RepositoryException, 
		PathNotFoundException, 
		ValueFormatException 
	{
		// The property's own string conversion is returned directly, without XML wrapping.
		WorkspaceImpl roWorkspace = getWorkspace(context, workspaceName);
		PropertyImpl roProperty = roWorkspace.loadProperty(InfoBuilder.buildPropertyInfo(propertyInfo));
		return roProperty.getString();
	}
	
	
	
	
	
	/**
	    ERROR-CODE 
		- ValueFormatException
		- RepositoryException
		- PathNotFoundException
	*/
	public String getStream(
		String context, 
		String workspaceName, 
		String propertyInfo) throws 
		LDException, 
		LoginException, 
		NoSuchWorkspaceException,
		RepositoryException, 
		PathNotFoundException, 
		ValueFormatException 
	{
		// This returns stream info, not the stream's bytes. It is read from the property's value
		// info and serialized as XML.
		WorkspaceImpl roWorkspace = getWorkspace(context, workspaceName);
		PropertyImpl roProperty = roWorkspace.loadProperty(InfoBuilder.buildPropertyInfo(propertyInfo));
		// A null property from loadProperty is returned as null before the info chain is
		// dereferenced.
		if (roProperty == null) { return null; }
		return InfoBuilder.toXml(roProperty.getPropertyInfo().getValueInfo().getStreamInfo());
	}
	
	
	
	
	
	

	/**
	    ERROR-CODE 
		- ValueFormatException
		- RepositoryException
		- PathNotFoundException
	*/
	public long getLong(
		String context, 
		String workspaceName, 
		String propertyInfo) throws 
		LDException, 
		LoginException, 
		NoSuchWorkspaceException,
		RepositoryException, 
		PathNotFoundException, 
		ValueFormatException 
	{
		// The property converts its value to long itself; a failed conversion reaches the caller
		// as one of the declared exceptions.
		WorkspaceImpl roWorkspace = getWorkspace(context, workspaceName);
		PropertyImpl roProperty = roWorkspace.loadProperty(InfoBuilder.buildPropertyInfo(propertyInfo));
		return roProperty.getLong();
	}
	


	/**
	    ERROR-CODE 
		- ValueFormatException
		- RepositoryException
		- PathNotFoundException
	*/
	public double getDouble(
		String context, 
		String workspaceName, 
		String propertyInfo) throws 
		LDException, 
		LoginException, 
		NoSuchWorkspaceException,
		RepositoryException, 
		PathNotFoundException, 
		ValueFormatException 
	{
		// Returns the property's own double conversion.
		WorkspaceImpl roWorkspace = getWorkspace(context, workspaceName);
		PropertyImpl roProperty = roWorkspace.loadProperty(InfoBuilder.buildPropertyInfo(propertyInfo));
		return roProperty.getDouble();
	}


	/**
	    ERROR-CODE 
		- ValueFormatException
		- RepositoryException
		- PathNotFoundException
	*/
	public Calendar getDate(
		String context, 
		String workspaceName, 
		String propertyInfo) throws 
		LDException, 
		LoginException, 
		NoSuchWorkspaceException,
		RepositoryException, 
		PathNotFoundException, 
		ValueFormatException 
	{
		// Returns the Calendar the property produces.
		WorkspaceImpl roWorkspace = getWorkspace(context, workspaceName);
		PropertyImpl roProperty = roWorkspace.loadProperty(InfoBuilder.buildPropertyInfo(propertyInfo));
		return roProperty.getDate();
	}
	


	/**
	    ERROR-CODE 
		- ValueFormatException
		- RepositoryException
		- PathNotFoundException
	*/
	public boolean getBoolean(
		String context, 
		String workspaceName, 
		String propertyInfo) throws 
		LDException, 
		LoginException, 
		NoSuchWorkspaceException,
		RepositoryException, 
		PathNotFoundException, 
		ValueFormatException 
	{
		// Returns the property's own boolean conversion.
		WorkspaceImpl roWorkspace = getWorkspace(context, workspaceName);
		PropertyImpl roProperty = roWorkspace.loadProperty(InfoBuilder.buildPropertyInfo(propertyInfo));
		return roProperty.getBoolean();
	}



	/**
	    ERROR-CODE 
		- ValueFormatException
		- RepositoryException
		- PathNotFoundException
	*/
	public String getNode(
		String context, 
		String workspaceName, 
		String propertyInfo) throws 
		LDException, 
		LoginException, 
		NoSuchWorkspaceException,
		RepositoryException, 
		PathNotFoundException, 
		ValueFormatException 
	{
		// getNode dereferences the property's value to a node, and that node's info is returned as
		// XML.
		WorkspaceImpl roWorkspace = getWorkspace(context, workspaceName);
		PropertyImpl roProperty = roWorkspace.loadProperty(InfoBuilder.buildPropertyInfo(propertyInfo));
		NodeImpl roNode = (NodeImpl)roProperty.getNode();
		
		// A null node is returned as null rather than serialized.
		if (roNode == null) { return null; }
		return InfoBuilder.toXml(roNode.getNodeInfo());
	}
	
	



	/**
	    ERROR-CODE 
		- ValueFormatException
		- RepositoryException
		- PathNotFoundException
	*/
	public long getLength(
		String context, 
		String workspaceName, 
		String propertyInfo) throws 
		LDException, 
		LoginException, 
		NoSuchWorkspaceException,
		RepositoryException, 
		PathNotFoundException, 
		ValueFormatException 
	{
		// Returns the length the property reports for its value.
		WorkspaceImpl roWorkspace = getWorkspace(context, workspaceName);
		PropertyImpl roProperty = roWorkspace.loadProperty(InfoBuilder.buildPropertyInfo(propertyInfo));
		return roProperty.getLength();
	}
	
	



	/**
	    ERROR-CODE 
		- ValueFormatException
		- RepositoryException
		- PathNotFoundException
	*/
	public long[] getLengths(
		String context, 
		String workspaceName, 
		String propertyInfo) throws 
		LDException, 
		LoginException, 
		NoSuchWorkspaceException,
		RepositoryException, 
		PathNotFoundException, 
		ValueFormatException 
	{
		// Returns the per-value lengths array exactly as the property produces it.
		WorkspaceImpl roWorkspace = getWorkspace(context, workspaceName);
		PropertyImpl roProperty = roWorkspace.loadProperty(InfoBuilder.buildPropertyInfo(propertyInfo));
		return roProperty.getLengths();
	}
	
	

	

	
	

	/**
	    ERROR-CODE 
		- RepositoryException
		- PathNotFoundException
	*/
	public String getDefinition(
		String context, 
		String workspaceName, 
		String propertyInfo) throws 
		LDException, 
		LoginException, 
		NoSuchWorkspaceException,
		RepositoryException, 
		PathNotFoundException 
	{
		// The definition is cast to PropertyDefImpl so its definition info can be serialized;
		// there is no null check, unlike the getters above.
		WorkspaceImpl roWorkspace = getWorkspace(context, workspaceName);
		PropertyImpl roProperty = roWorkspace.loadProperty(InfoBuilder.buildPropertyInfo(propertyInfo));
		PropertyDefImpl roPropertyDef = (PropertyDefImpl)roProperty.getDefinition();
		return InfoBuilder.toXml(roPropertyDef.getPropertyDefInfo());
	}
	
	
	
	/**
	    ERROR-CODE 
		- RepositoryException
		- PathNotFoundException
	*/
	public int getType(
		String context, 
		String workspaceName, 
		String propertyInfo) throws 
		LDException, 
		LoginException, 
		NoSuchWorkspaceException,
		RepositoryException, 
		PathNotFoundException 
	{
		// Returns the property's type as an int code, exactly as the property reports it.
		WorkspaceImpl roWorkspace = getWorkspace(context, workspaceName);
		PropertyImpl roProperty = roWorkspace.loadProperty(InfoBuilder.buildPropertyInfo(propertyInfo));
		return roProperty.getType();
	}
	
}
