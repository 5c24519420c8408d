/*
 * Serves a workspace's node types to remote callers as XML strings, with each call naming a
 * context string and a workspace. Every public method gets a WorkspaceImpl from getWorkspace and
 * then takes the workspace's NodeTypeManagerImpl. getWorkspace parses the context with
 * InfoBuilder, builds a new RepositoryImpl and opens a session on the named workspace. Lookups
 * fetch a NodeTypeImpl by name, or as the first entry, and convert its node type info with
 * InfoBuilder.toXml. No position is kept between calls, so navigation goes by name: the previous
 * and next lookups find the named type again each time and return its sibling. importType passes
 * raw XML to the manager.
 */
package com.draledex.cms;

import com.draledex.cms.info.InfoBuilder;
import com.draledex.cms.internal.common.Logger;
import com.draledex.cms.lock.LockException;
import com.draledex.cms.nodetype.ConstraintViolationException;
import com.draledex.cms.rom.RepositoryImpl;
import com.draledex.cms.rom.SessionImpl;
import com.draledex.cms.rom.WorkspaceImpl;
import com.draledex.cms.rom.nodetype.NodeTypeImpl;
import com.draledex.cms.rom.nodetype.NodeTypeManagerImpl;

import hcm.lib.exception.LDException;

import java.io.IOException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class NodeTypeManagerRemoteImpl implements SessionBean {
    /**
     * Set by the container and not read anywhere else in this class.
     */
    private SessionContext sessionContext = null;

    public void setSessionContext(SessionContext sessionContext) {
        this.sessionContext = sessionContext;

        // If creating the InitialContext fails, the failure is logged as fatal and rethrown in an
        // EJBException; the created context is not stored.
        Context _ctx = null;
        try {
            _ctx = new InitialContext();
        } catch (NamingException ne) {
            Logger.fatal(
                Logger.LOG_RANGE_ENGINE,
                "StorageSpaceBean.setSessionContext() : fails to make a new InitialContext object.",
                ne);
            throw new EJBException("StorageSpaceBean.setSessionContext() : fails to make a new InitialContext object.", ne);
        }
    } // setSessionContext


    public void ejbCreate() throws CreateException {}

    public void ejbActivate() {}

    public void ejbPassivate() {}

    public void ejbRemove() {}

    /**
     * Builds a new RepositoryImpl on every call, so nothing built from an earlier request is
     * reused.
     */
    private RepositoryImpl getRepository(String context) throws LDException {
        com.draledex.cms.info.Context _edv_context = InfoBuilder.buildContext(context);
        RepositoryImpl repository = new RepositoryImpl(_edv_context);

        return repository;
    } // getRepository()

    /**
     * The context is parsed here and again in getRepository before a session is opened on
     * workspaceName; the cast assumes getSession returns a SessionImpl.
     */
    private WorkspaceImpl getWorkspace(String context, String workspaceName) throws LoginException, NoSuchWorkspaceException, RepositoryException, LDException {
        com.draledex.cms.info.Context _edv_context = InfoBuilder.buildContext(context);

        SessionImpl session = (SessionImpl)getRepository(context).getSession(_edv_context, workspaceName);
        return session.getWorkspaceInternal();
    } // getWorkspace()

    /**
     * Follows the same steps as getWorkspace but returns the session itself.
     */
    private SessionImpl getSession(String context, String workspaceName) throws LoginException, NoSuchWorkspaceException, RepositoryException, LDException {
        com.draledex.cms.info.Context _edv_context = InfoBuilder.buildContext(context);

        SessionImpl session = (SessionImpl)getRepository(context).getSession(_edv_context, workspaceName);
        return session;
    } // getSession()


    /**
     * Returns the named type's info as XML, or null when the manager returns null for that name,
     * so callers must treat null as not found instead of expecting an exception.
     */
    public String getNodeType(String context, String workspaceName, String nodeTypeName) throws LoginException, NoSuchWorkspaceException, RepositoryException, LDException {
        WorkspaceImpl workspace = getWorkspace(context, workspaceName);
        NodeTypeManagerImpl nodeTypeManager = workspace.getNodeTypeManagerInternal();

        NodeTypeImpl nodeType = (NodeTypeImpl)nodeTypeManager.getNodeType(nodeTypeName);
        if (nodeType == null)
            return null;
        else
            return InfoBuilder.toXml(nodeType.getNodeTypeInfo());
    } // getNodeType()

    /**
     * Returns XML for the manager's first node type, or null when getFistNodeType yields none.
     */
    public String getFistNodeType(String context, String workspaceName) throws LoginException, NoSuchWorkspaceException, RepositoryException, LDException {
        WorkspaceImpl workspace = getWorkspace(context, workspaceName);
        NodeTypeManagerImpl nodeTypeManager = workspace.getNodeTypeManagerInternal();

        NodeTypeImpl nodeType = (NodeTypeImpl)nodeTypeManager.getFistNodeType();
        if (nodeType == null)
            return null;
        else
            return InfoBuilder.toXml(nodeType.getNodeTypeInfo());
    } // getFistNodeType()

    /**
     * Null comes back both when nodeTypeName is unknown and when the found type has no previous
     * sibling, so a null result does not tell these cases apart. For example, with siblings A, B,
     * C, asking for B gives A's XML and asking for A gives null.
     */
    public String getPreviousNodeType(String context, String workspaceName, String nodeTypeName) throws LoginException, NoSuchWorkspaceException, RepositoryException, LDException {
        WorkspaceImpl workspace = getWorkspace(context, workspaceName);
        NodeTypeManagerImpl nodeTypeManager = workspace.getNodeTypeManagerInternal();

        NodeTypeImpl nodeType = (NodeTypeImpl)nodeTypeManager.getNodeType(nodeTypeName);
        if (nodeType == null)
            return null;
        NodeTypeImpl prevNodeType = nodeType.getPreviousSiblingNodeType();
        if (prevNodeType == null)
            return null;
        else
            return InfoBuilder.toXml(prevNodeType.getNodeTypeInfo());
    } // getPreviousNodeType()

    /**
     * Mirrors getPreviousNodeType: with siblings A, B, C, asking for B gives C's XML, and asking
     * for C or an unknown name gives null.
     */
    public String getNextNodeType(String context, String workspaceName, String nodeTypeName) throws LoginException, NoSuchWorkspaceException, RepositoryException, LDException {
        WorkspaceImpl workspace = getWorkspace(context, workspaceName);
        NodeTypeManagerImpl nodeTypeManager = workspace.getNodeTypeManagerInternal();

        NodeTypeImpl nodeType = (NodeTypeImpl)nodeTypeManager.getNodeType(nodeTypeName);
        if (nodeType == null)
            return null;
        NodeTypeImpl nextNodeType = nodeType.getNextSiblingNodeType();
        if (nextNodeType == null)
            return null;
        else
            return InfoBuilder.toXml(nextNodeType.getNodeTypeInfo());
    } // getNextNodeType()

    /**
     * Returns the manager's count directly without fetching any node type, so it costs one
     * workspace lookup like the other calls.
     */
    public long getLength(String context, String workspaceName) throws LoginException, NoSuchWorkspaceException, RepositoryException, LDException {
        WorkspaceImpl workspace = getWorkspace(context, workspaceName);
        NodeTypeManagerImpl nodeTypeManager = workspace.getNodeTypeManagerInternal();

        return nodeTypeManager.getLength();
    } // getLength()


    /**
     * Passes the XML unparsed to NodeTypeManagerImpl.importType. Failures surface as the declared
     * exceptions, such as ItemExistsException or InvalidSerializedDataException, and IOException
     * is also declared.
     */
    public void importType(String context, String workspaceName, String xml) throws PathNotFoundException, ItemExistsException, ConstraintViolationException, InvalidSerializedDataException, LockException, IOException, RepositoryException, LDException {
        WorkspaceImpl workspace = getWorkspace(context, workspaceName);
        NodeTypeManagerImpl nodeTypeManager = workspace.getNodeTypeManagerInternal();

        nodeTypeManager.importType(xml);
    } // importType()

} // NodeTypeManagerRemoteImpl
