/*
 * Holds the context a client and server exchange: an id, an in-session flag, and optional
 * credentials, workspace info and transaction info, converted to and from a JDOM element.
 * newContext gives a context a fresh UUID id, while the no-argument constructor leaves every field
 * empty until fromXml fills it. toXml writes the id only when set and writes inSession always.
 * fromXml clears all three optional parts before reading whichever children are present, so
 * refilling an instance never keeps parts from an earlier read. The derived getters return null or
 * false when the part they read through is absent.
 */
package com.draledex.cms.info;

import com.draledex.cms.Credentials;
import com.draledex.cms.util.UUIDGen;

import org.jdom.Element;

/**
 * The context as client and server exchange it: a "context" element with the id and inSession attributes, and the
 * credentials (with the password), workspace info and transaction info each as a child when present.
 */
public class ContextImpl implements Context, EDVInfo
{
    static final long serialVersionUID = 1L;

    /**
     * Null on an instance built with the no-argument constructor until fromXml sets it; toXml then
     * leaves out the id attribute.
     */
    private String id;
    private boolean inSession;
    private EDVCredentials credentials;
    private WorkspaceInfo workspaceInfo;
    private TransactionInfo transactionInfo;

    //---------------------------------------------------------------------------
    public ContextImpl() {
    }

    //---------------------------------------------------------------------------
    /**
     * A new context with a new session id; credentials and workspace info may be null.
     */
    public static ContextImpl newContext(Credentials credentials, WorkspaceInfo workspaceInfo) {
        ContextImpl result = new ContextImpl();
        // A new UUID on every call, so no two contexts made here share an id; inSession stays
        // false and transactionInfo null until set.
        result.id = UUIDGen.newUUID();
        // The cast means any Credentials that is not an EDVCredentials fails here with
        // ClassCastException; null passes through.
        result.credentials = (EDVCredentials)credentials;
        result.workspaceInfo = workspaceInfo;
        return result;
    }

    //---------------------------------------------------------------------------
    public Element toXml() {
        Element result = new Element("context");
        if (id != null) result.setAttribute("id", id);
        // Written even when false, so a reader always finds the attribute.
        result.setAttribute("inSession", String.valueOf(inSession));
        if (credentials != null) result.addContent(credentials.toXml());
        if (workspaceInfo != null) result.addContent(workspaceInfo.toXml());
        if (transactionInfo != null) result.addContent(transactionInfo.toXml());
        return result;
    }

    //---------------------------------------------------------------------------
    public void fromXml(Element element) {
        id = element.getAttributeValue("id");
        // Boolean.valueOf is true only for "true" in any case, so a missing attribute (null) or
        // any other text reads as false.
        inSession = Boolean.valueOf(element.getAttributeValue("inSession")).booleanValue();
        // Reset first so a child missing from this element leaves the part null rather than
        // holding a value from a previous fromXml.
        credentials = null;
        workspaceInfo = null;
        transactionInfo = null;
        // getChild finds only a direct child with this exact name in no namespace; deeper or
        // namespaced elements are ignored.
        Element child = element.getChild("edv_credentials");
        if (child != null) {
            // Always rebuilt as EDVCredentialsImpl, whatever implementation wrote the element.
            credentials = new EDVCredentialsImpl();
            credentials.fromXml(child);
        }
        child = element.getChild("workspaceInfo");
        if (child != null) {
            workspaceInfo = new WorkspaceInfo();
            workspaceInfo.fromXml(child);
        }
        child = element.getChild("transactionInfo");
        if (child != null) {
            transactionInfo = new TransactionInfo();
            transactionInfo.fromXml(child);
        }
    }

    //---------------------------------------------------------------------------
    public String getId() {
        return id;
    }

    public EDVCredentials getCredentials() {
        return credentials;
    }

    public String getUserId() {
        return credentials == null ? null : credentials.getUserId();
    }

    public WorkspaceInfo getWorkspaceInfo() {
        return workspaceInfo;
    }

    public String getWorkspaceId() {
        return workspaceInfo == null ? null : workspaceInfo.getId();
    }

    public String getWorkspaceName() {
        return workspaceInfo == null ? null : workspaceInfo.getName();
    }

    public TransactionInfo getTransactionInfo() {
        return transactionInfo;
    }

    public void setTransactionInfo(TransactionInfo transactionInfo) {
        this.transactionInfo = transactionInfo;
    }

    public boolean isInTransaction() {
        // False both when there is no transaction info and when the info says it is not in a
        // transaction.
        return transactionInfo != null && transactionInfo.isInTransaction();
    }

    public boolean isInSession() {
        return inSession;
    }

    /**
     * Setter sharing the getter's name, told apart by its boolean parameter.
     */
    public void isInSession(boolean inSession) {
        this.inSession = inSession;
    }
}
