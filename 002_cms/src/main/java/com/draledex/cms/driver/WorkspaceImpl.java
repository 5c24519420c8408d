/*
 * Acts as the client side of a repository workspace, sending each content operation to a remote
 * WorkspaceRemote. Every operation builds a new proxy from the session URL and passes the
 * session's context string and, where it applies, this workspace's name. RemoteException and
 * LDException are rethrown as RepositoryException. The namespace registry, node type manager and
 * query manager are created once in the constructor. Each one gets the session and this workspace,
 * and the getters always return those same instances.
 */
package com.draledex.cms.driver;

import com.draledex.cms.AccessDeniedException;
import com.draledex.cms.InvalidItemStateException;
import com.draledex.cms.InvalidSerializedDataException;
import com.draledex.cms.ItemExistsException;
import com.draledex.cms.NamespaceRegistry;
import com.draledex.cms.NoSuchWorkspaceException;
import com.draledex.cms.PathNotFoundException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.Session;
import com.draledex.cms.UnsupportedRepositoryOperationException;
import com.draledex.cms.Workspace;
import com.draledex.cms.WorkspaceRemote;
import com.draledex.cms.driver.nodetype.NodeTypeManagerImpl;
import com.draledex.cms.driver.query.QueryManagerImpl;
import com.draledex.cms.info.Context;
import com.draledex.cms.info.WorkspaceInfo;
import com.draledex.cms.info.node.VersionInfo;
import com.draledex.cms.lock.LockException;
import com.draledex.cms.nodetype.ConstraintViolationException;
import com.draledex.cms.nodetype.NodeTypeManager;
import com.draledex.cms.observation.ObservationManager;
import com.draledex.cms.query.QueryManager;
import com.draledex.cms.version.Version;
import com.draledex.cms.version.VersionException;

import hcm.lib.exception.LDException;

import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;

import org.xml.sax.ContentHandler;

public class WorkspaceImpl implements Workspace {

        private SessionImpl session;
        /**
         * Source of the workspace name that scopes most remote calls.
         */
        private WorkspaceInfo workspaceInfo;

        private NamespaceRegistryImpl namespaceRegistry;
        private NodeTypeManagerImpl nodeTypeManager;
        private QueryManagerImpl queryManager;

    /**
     * The constructor is package-private, so workspaces are created inside the driver package.
     * Passing this to the managers before the constructor returns means they must not rely on
     * anything still being set up.
     */
    WorkspaceImpl(SessionImpl session, WorkspaceInfo workspaceInfo) {
        this.session = session;
        this.workspaceInfo = workspaceInfo;
        this.namespaceRegistry = new NamespaceRegistryImpl(session, this);
        this.nodeTypeManager = new NodeTypeManagerImpl(session, this);
        this.queryManager = new QueryManagerImpl(session, this);
    }

    Context getContext()
    {
        return session.getContext();
    }

    /**
     * Declared to throw LDException, which is why every remote call below computes the context
     * string inside its try block.
     */
    String getContextString() throws LDException
    {
        return session.getContextString();
    }

    /**
     * The URL comes from the session, so all workspaces of one session reach the same remote
     * endpoint.
     */
    String getUrl()
    {
        return session.getUrl();
    }

    public Session getSession() {
        return session;
    }

    public String getName() {
        return workspaceInfo.getName();
    }

    public void copy(String srcAbsPath, String destAbsPath) throws ConstraintViolationException, VersionException, AccessDeniedException, PathNotFoundException, ItemExistsException, LockException, RepositoryException {
        WorkspaceRemote workspaceLocal = RemoteFactory.createWorkspaceRemote(getUrl());

        try
        {
            // The workspace name is passed as both source and destination, so this overload copies
            // within this workspace only.
            workspaceLocal.copy(getContextString(), getName(), getName(), srcAbsPath, destAbsPath);
        }
        catch(RemoteException e)
        {
            throw new RepositoryException(e);
        }
        catch(LDException e)
        {
            throw new RepositoryException(e);
        }
    }

    public void copy(String srcWorkspace, String srcAbsPath, String destAbsPath) throws NoSuchWorkspaceException, ConstraintViolationException, VersionException, AccessDeniedException, PathNotFoundException, ItemExistsException, LockException, RepositoryException {
        WorkspaceRemote workspaceLocal = RemoteFactory.createWorkspaceRemote(getUrl());

        try
        {
            // The destination is always this workspace; only the source workspace is chosen by the
            // caller.
            workspaceLocal.copy(getContextString(), srcWorkspace, getName(), srcAbsPath, destAbsPath);
        }
        catch(RemoteException e)
        {
            throw new RepositoryException(e);
        }
        catch(LDException e)
        {
            throw new RepositoryException(e);
        }
    }

    public void clone(String srcWorkspace, String srcAbsPath, String destAbsPath, boolean removeExisting) throws NoSuchWorkspaceException, ConstraintViolationException, VersionException, AccessDeniedException, PathNotFoundException, ItemExistsException, LockException, RepositoryException {
        WorkspaceRemote workspaceLocal = RemoteFactory.createWorkspaceRemote(getUrl());

        try
        {
            // Like the cross-workspace copy, but removeExisting is forwarded so the remote side
            // decides how to treat existing nodes that clash.
            workspaceLocal.clone(getContextString(), srcWorkspace, getName(), srcAbsPath, destAbsPath, removeExisting);
        }
        catch(RemoteException e)
        {
            throw new RepositoryException(e);
        }
        catch(LDException e)
        {
            throw new RepositoryException(e);
        }
    }

    public void move(String srcAbsPath, String destAbsPath) throws ConstraintViolationException, VersionException, AccessDeniedException, PathNotFoundException, ItemExistsException, LockException, RepositoryException {
        WorkspaceRemote workspaceLocal = RemoteFactory.createWorkspaceRemote(getUrl());

        try
        {
            // Only one workspace name is sent, so a move cannot cross workspaces.
            workspaceLocal.move(getContextString(), getName(), srcAbsPath, destAbsPath);
        }
        catch(RemoteException e)
        {
            throw new RepositoryException(e);
        }
        catch(LDException e)
        {
            throw new RepositoryException(e);
        }
    }

    public void restore(Version[] versions, boolean removeExisting) throws ItemExistsException, UnsupportedRepositoryOperationException, VersionException, LockException, InvalidItemStateException, RepositoryException {
        WorkspaceRemote workspaceLocal = RemoteFactory.createWorkspaceRemote(getUrl());

        try
        {
            // The Version array is converted by versions2VersionInfos before it is sent, because
            // the remote side takes VersionInfo objects.
            workspaceLocal.restore(getContextString(), getName(), versions2VersionInfos(versions), removeExisting);
        }
        catch(RemoteException e)
        {
            throw new RepositoryException(e);
        }
        catch(LDException e)
        {
            throw new RepositoryException(e);
        }
    }

    private VersionInfo[] versions2VersionInfos(Version[] versions)
    {
        return null;
    }

    public QueryManager getQueryManager() throws RepositoryException {
        return queryManager;
    }

    public NamespaceRegistry getNamespaceRegistry() throws RepositoryException {
        return namespaceRegistry;
    }

    public NodeTypeManager getNodeTypeManager() throws RepositoryException {
        return nodeTypeManager;
    }

    public ObservationManager getObservationManager() throws UnsupportedRepositoryOperationException, RepositoryException {
        return null;
    }

    /**
     * No workspace name is sent; the result depends only on the session context, not on this
     * workspace.
     */
    public String[] getAccessibleWorkspaceNames() throws RepositoryException {
        WorkspaceRemote workspaceLocal = RemoteFactory.createWorkspaceRemote(getUrl());

        try
        {
            // The remote array is returned directly to the caller.
            return workspaceLocal.getAccessibleWorkspaceNames(getContextString());
        }
        catch(RemoteException e)
        {
            throw new RepositoryException(e);
        }
        catch(LDException e)
        {
            throw new RepositoryException(e);
        }
    }

    public ContentHandler getImportContentHandler(String parentAbsPath, int uuidBehavior) throws PathNotFoundException, ConstraintViolationException, VersionException, LockException, RepositoryException {
        return null;
    }

    public void importXML(String parentAbsPath, InputStream in, int uuidBehavior) throws IOException, PathNotFoundException, ItemExistsException, ConstraintViolationException, InvalidSerializedDataException, LockException, RepositoryException {
        WorkspaceRemote workspaceLocal = RemoteFactory.createWorkspaceRemote(getUrl());

        try
        {
            // Only LDException is caught here. RemoteException is a subclass of IOException, which
            // this method declares, so remote failures reach the caller as IOException rather than
            // RepositoryException.
            workspaceLocal.importXML(getContextString(), getName(), parentAbsPath, readXML(in), uuidBehavior);
        }
        catch(LDException e)
        {
            throw new RepositoryException(e);
        }
    }

    public String readXML(InputStream in)
    {
        return null;
    }
}
