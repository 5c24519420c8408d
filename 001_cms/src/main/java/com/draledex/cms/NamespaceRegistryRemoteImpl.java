/*
 * Exposes a workspace's namespace registry through a session bean, with every call naming a
 * context string and a workspace. Each public method gets a WorkspaceImpl from getWorkspace and
 * forwards the prefix or URI operation to it. getWorkspace parses the context with InfoBuilder,
 * builds a new RepositoryImpl and opens a session on the named workspace. The only field is the
 * session context, so no repository, session or workspace is reused between calls, and the public
 * methods may be called in any order.
 */
package com.draledex.cms;

import com.draledex.cms.info.InfoBuilder;
import com.draledex.cms.internal.common.Logger;
import com.draledex.cms.rom.RepositoryImpl;
import com.draledex.cms.rom.SessionImpl;
import com.draledex.cms.rom.WorkspaceImpl;

import hcm.lib.exception.LDException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class NamespaceRegistryRemoteImpl implements SessionBean {
    /**
     * Set by the container callback; no other method in this class reads it.
     */
    private SessionContext sessionContext = null;

    public void setSessionContext(SessionContext sessionContext) {
        this.sessionContext = sessionContext;

        // If creating the InitialContext fails, the failure is logged as fatal and rethrown
        // wrapped in an EJBException, so setSessionContext does not return normally; the created
        // context is not stored in any field.
        Context _ctx = null;
        try {
            _ctx = new InitialContext();
        } catch (NamingException ne) {
            Logger.fatal(
                Logger.LOG_RANGE_ENGINE,
                "NamespaceRegistryRemoteImpl.setSessionContext() : fails to make a new InitialContext object.",
                ne);
            throw new EJBException("NamespaceRegistryRemoteImpl.setSessionContext() : fails to make a new InitialContext object.", ne);
        }
    } // setSessionContext


    public void ejbCreate() throws CreateException {}

    public void ejbActivate() {}

    public void ejbPassivate() {}

    public void ejbRemove() {}

    /**
     * Builds a new RepositoryImpl on every call from the context parsed by
     * InfoBuilder.buildContext; an LDException from parsing reaches the caller unchanged.
     */
    private RepositoryImpl getRepository(String context) throws LDException {
        com.draledex.cms.info.Context _edv_context = InfoBuilder.buildContext(context);
        RepositoryImpl repository = new RepositoryImpl(_edv_context);

        return repository;
    } // getRepository()

    /**
     * The context string is parsed here and again inside getRepository. The session is then opened
     * on workspaceName with the parsed context, and the cast assumes getSession returns a
     * SessionImpl. Login or missing-workspace failures propagate as the declared exceptions.
     */
    private WorkspaceImpl getWorkspace(String context, String workspaceName) throws LoginException, NoSuchWorkspaceException, RepositoryException, LDException {
        com.draledex.cms.info.Context _edv_context = InfoBuilder.buildContext(context);

        SessionImpl session = (SessionImpl)getRepository(context).getSession(_edv_context, workspaceName);
        return session.getWorkspaceInternal();
    } // getWorkspace()

    /**
     * Follows the same steps as getWorkspace but returns the session itself instead of its
     * workspace.
     */
    private SessionImpl getSession(String context, String workspaceName) throws LoginException, NoSuchWorkspaceException, RepositoryException, LDException {
        com.draledex.cms.info.Context _edv_context = InfoBuilder.buildContext(context);

        SessionImpl session = (SessionImpl)getRepository(context).getSession(_edv_context, workspaceName);
        return session;
    } // getSession()


    /**
     * Opens a fresh workspace for this call and maps prefix to uri in it; any checking of the pair
     * is left to WorkspaceImpl.registerNamespace.
     */
    public void registerNamespace(String context, String workspaceName, String prefix, String uri) throws NamespaceException, UnsupportedRepositoryOperationException, LoginException, NoSuchWorkspaceException, RepositoryException, LDException {
        WorkspaceImpl workspace = getWorkspace(context, workspaceName);

        workspace.registerNamespace(prefix, uri);
    } // registerNamespace()

    public void unregisterNamespace(String context, String workspaceName, String prefix) throws NamespaceException, UnsupportedRepositoryOperationException, LoginException, NoSuchWorkspaceException, RepositoryException, LDException {
        WorkspaceImpl workspace = getWorkspace(context, workspaceName);

        workspace.unregisterNamespace(prefix);
    } // unregisterNamespace()

    /**
     * Each call opens its own session, so a getPrefixes call and a following getURIs call read
     * from two separate workspace instances.
     */
    public String[] getPrefixes(String context, String workspaceName) throws RepositoryException, LDException {
        WorkspaceImpl workspace = getWorkspace(context, workspaceName);

        return workspace.getPrefixes();
    } // getPrefixes()

    public String[] getURIs(String context, String workspaceName) throws RepositoryException, LDException {
        WorkspaceImpl workspace = getWorkspace(context, workspaceName);

        return workspace.getURIs();
    } // getURIs()

    /**
     * Lookups in both directions go through the same per-call workspace, and a failed lookup
     * surfaces as whatever the workspace throws, such as the declared NamespaceException.
     */
    public String getURI(String context, String workspaceName, String prefix) throws NamespaceException, LoginException, NoSuchWorkspaceException, RepositoryException, LDException {
        WorkspaceImpl workspace = getWorkspace(context, workspaceName);

        return workspace.getURI(prefix);
    } // getURI()

    public String getPrefix(String context, String workspaceName, String uri) throws NamespaceException, LoginException, NoSuchWorkspaceException, RepositoryException, LDException {
        WorkspaceImpl workspace = getWorkspace(context, workspaceName);

        return workspace.getPrefix(uri);
    } // getPrefix()

} // NamespaceRegistryRemoteImpl
