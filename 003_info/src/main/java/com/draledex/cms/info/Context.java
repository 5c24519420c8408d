package com.draledex.cms.info;

import java.io.Serializable;

/**
 * What a call carries between client and server: the session id, who logged in, the workspace and the
 * transaction.
 */
public interface Context extends Serializable
{
    public String getId();

    public EDVCredentials getCredentials();

    public String getUserId();

    public WorkspaceInfo getWorkspaceInfo();

    public String getWorkspaceId();

    public String getWorkspaceName();

    public TransactionInfo getTransactionInfo();

    public void setTransactionInfo(TransactionInfo transactionInfo);

    public boolean isInTransaction();

    /**
     * Set by the caller through isInSession(boolean). Transaction membership, in contrast, follows
     * the transaction info.
     */
    public boolean isInSession();

    /**
     * Sets whether the context belongs to a logged-in session.
     */
    public void isInSession(boolean inSession);
}
