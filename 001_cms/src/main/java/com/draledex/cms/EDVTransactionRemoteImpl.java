/*
 * Session bean that ends storage transactions for remote callers: each method rebuilds a Context
 * from the caller's context string through InfoBuilder and returns at once when that context is
 * not in a transaction. Otherwise commit and rollback get the VirtualStorageSpace for the context
 * from the factory singleton. No storage reference is held between calls; the only field is the
 * session context the container hands in.
 */
package com.draledex.cms;

import com.draledex.cms.info.InfoBuilder;
import com.draledex.cms.internal.common.Logger;
import com.draledex.cms.rom.VirtualStorageSpaceFactory;
import com.draledex.cms.storage.VirtualStorageSpace;

import hcm.lib.exception.LDException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class EDVTransactionRemoteImpl implements SessionBean {
    private SessionContext sessionContext = null;

    @Override
    public void setSessionContext(SessionContext sessionContext) {
        this.sessionContext = sessionContext;
        Context ic = null;

        // If no JNDI context can be created, the failure is logged and rethrown as EJBException,
        // so the container does not finish setting up this bean.
        try {
            ic = new InitialContext();
        } catch (NamingException ne) {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "StorageSpaceBean.setSessionContext() : fails to make a new InitialContext object.", ne);
            throw new javax.ejb.EJBException("StorageSpaceBean.setSessionContext() : fails to make a new InitialContext object.", ne);
        }
    }

    public void ejbCreate() throws CreateException {}

    @Override
    public void ejbActivate() {}

    @Override
    public void ejbPassivate() {}

    @Override
    public void ejbRemove() {}

    public void begin(String context) throws RepositoryException, LDException {
        com.draledex.cms.info.Context _edv_context = InfoBuilder.buildContext(context);
        if (!_edv_context.isInTransaction()) {
            return;
        }
    }

    public void commit(String context) throws RepositoryException, LDException {
        com.draledex.cms.info.Context _edv_context = InfoBuilder.buildContext(context);
        if (!_edv_context.isInTransaction()) {
            return;
        }
        VirtualStorageSpace storage = VirtualStorageSpaceFactory.getInstance().getVirtualStorageSpace(_edv_context);
        // prepare runs before commit; if it throws, commit is never reached and the
        // RepositoryException passes to the caller unchanged.
        storage.prepare();
        storage.commit();
    }

    public void rollback(String context) throws LDException {
        com.draledex.cms.info.Context _edv_context = InfoBuilder.buildContext(context);
        if (!_edv_context.isInTransaction()) {
            return;
        }

        try {
            VirtualStorageSpace storage = VirtualStorageSpaceFactory.getInstance().getVirtualStorageSpace(_edv_context);
            storage.rollback();
        } catch (RepositoryException re) {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.storage.impl.UserTransactionRemoteImpl.rollback() : fails to execute rollback [ID: " + _edv_context.getTransactionInfo().getId() + "]", re);
        }
    }

}
