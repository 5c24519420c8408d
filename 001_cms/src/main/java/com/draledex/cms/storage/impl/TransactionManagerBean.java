/*
 * Drives a two-step change of node and property rows that are tagged with a transaction id. The id
 * comes from the caller's context, or is the constant zero UUID string when there is no
 * transaction. prepare moves rows from 3x flags to 4x flags, and commit then acts only on those 4x
 * rows. rollback calls prepare itself and then reverses the work. Every business method gets fresh
 * DAO objects from DaoFactory, and no state is carried from one call to the next.
 */
package com.draledex.cms.storage.impl;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.internal.common.Logger;
import com.draledex.cms.storage.impl.dao.DaoFactory;
import com.draledex.cms.storage.impl.dao.NodeLocal;
import com.draledex.cms.storage.impl.dao.PropertyLocal;
import com.draledex.cms.storage.impl.dao.PropertyValueSetOR;
import com.draledex.cms.storage.impl.dao.SessionFlagLocal;

import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class TransactionManagerBean implements SessionBean
{
	private javax.ejb.SessionContext sessionContext = null;

	/**
	 * Stores the container's context, then builds an InitialContext. A NamingException is logged
	 * as fatal and rethrown as EJBException, so the container does not get a usable instance.
	 */
	public void setSessionContext(SessionContext sessionContext)
	{
		this.sessionContext = sessionContext;
		Context _ctx = null;

		try {
			_ctx = new InitialContext();
		} catch (NamingException ne) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "TransactionManagerBean.setSessionContext() : fails to make a new InitialContext object.", ne);
			throw new EJBException("TransactionManagerBean.setSessionContext() : fails to make a new InitialContext object.", ne);
		}
	}

	/**
	 * The lifecycle callbacks need no work because each business method obtains its DAOs inside
	 * the call.
	 */
	public void ejbCreate() throws CreateException
	{
	}

	public void ejbActivate()
	{
	}

	public void ejbPassivate()
	{
	}

	public void ejbRemove()
	{
	}

	/**
	 * Moves this transaction's rows from the 3x flags to the matching 4x flags (32 to 42, 33 to
	 * 43, 31 to 41, 34 to 44) while keeping the same tuid. Always returns true.
	 */
	public boolean prepare(com.draledex.cms.info.Context context) throws RepositoryException
	{
		// Outside a transaction, every update below is keyed by the constant zero UUID string.
		String tuid = (context.isInTransaction() ? context.getTransactionInfo().getId() : "00000000-0000-0000-0000-000000000000");
		NodeLocal nodeLocal = DaoFactory.createNodeLocal();
		PropertyLocal propertyLocal = DaoFactory.createPropertyLocal();

		// Each call moves rows with this tuid from the first flag to the second, keeping the tuid.
		// Flag 33 is moved only for properties; 32, 31 and 34 are moved for both nodes and
		// properties.
		nodeLocal.updateByTransaction(tuid, 32, tuid, 42);
		propertyLocal.updateByTransaction(tuid, 32, tuid, 42);
		propertyLocal.updateByTransaction(tuid, 33, tuid, 43);
		nodeLocal.updateByTransaction(tuid, 31, tuid, 41);
		propertyLocal.updateByTransaction(tuid, 31, tuid, 41);
		nodeLocal.updateByTransaction(tuid, 34, tuid, 44);
		propertyLocal.updateByTransaction(tuid, 34, tuid, 44);

		return true;
	}

	/**
	 * Finishes a prepared transaction: expands deletions to whole trees, deletes flag-42 rows,
	 * then releases flag-43, flag-41 and flag-44 rows to the all-zero tuid with flag 0.
	 */
	public boolean commit(com.draledex.cms.info.Context context) throws RepositoryException
	{

		// Only 4x flags are handled here. Rows still at a 3x flag stay as they are unless prepare
		// ran before commit.
		String tuid = (context.isInTransaction() ? context.getTransactionInfo().getId() : "00000000-0000-0000-0000-000000000000");
		SessionFlagLocal sessionFlagLocal = DaoFactory.createSessionFlagLocal();
		NodeLocal nodeLocal = DaoFactory.createNodeLocal();
		PropertyLocal propertyLocal = DaoFactory.createPropertyLocal();

		// Fills the delete-item records for this tuid, then reads them back as PropertyValueSetOR
		// entries. An empty list skips the loop.
		sessionFlagLocal.buidDeleteItemByTuid(tuid);
		ArrayList deletedItems = sessionFlagLocal.findDeleteItemByTuid(tuid);
		for (int i = 0; i < deletedItems.size(); i++)
		{
			PropertyValueSetOR itemOR = (PropertyValueSetOR)deletedItems.get(i);
			// Type 0 entries go to the node tree builder and any other type goes to the property
			// one. getId must parse as an int, or a NumberFormatException ends the commit.
			if (itemOR.getType() == 0)
			{
				Logger.info(Logger.LOG_RANGE_ENGINE, new StringBuilder("NODE\ub97c \uc0ad\uc81c\ud569\ub2c8\ub2e4. ").append(itemOR.getPrefix()).append(":").append(itemOR.getName())
					.append(" ID :").append(itemOR.getId()).append(" UUID : ").append(itemOR.getUuid())
					.append(" TUID:").append(tuid).toString());
				sessionFlagLocal.buidDeleteItemTree(Integer.parseInt(itemOR.getId()), "00000000-0000-0000-0000-000000000000", tuid);
			}
			else
			{
				Logger.info(Logger.LOG_RANGE_ENGINE, new StringBuilder("PROPERTY\ub97c \uc0ad\uc81c\ud569\ub2c8\ub2e4. ").append(itemOR.getPrefix()).append(":").append(itemOR.getName())
					.append(" ID :").append(itemOR.getId()).append(" UUID : ").append(itemOR.getUuid())
					.append(" TUID:").append(tuid).toString());
				sessionFlagLocal.addProperty2DeleteTree(Integer.parseInt(itemOR.getId()), "00000000-0000-0000-0000-000000000000", tuid);
			}
		}

		// These deletes run only after the loop above has recorded a tree for each deleted item.
		nodeLocal.deleteByTransaction(tuid, 42);
		propertyLocal.deleteByTransaction(tuid, 42);

		// Releases the remaining 4x rows. For example, a property at tuid T with flag 43 ends at
		// the zero UUID with flag 0.
		propertyLocal.updateByTransaction(tuid, 43, "00000000-0000-0000-0000-000000000000", 0);
		nodeLocal.updateByTransaction(tuid, 41, "00000000-0000-0000-0000-000000000000", 0);
		propertyLocal.updateByTransaction(tuid, 41, "00000000-0000-0000-0000-000000000000", 0);
		nodeLocal.updateByTransaction(tuid, 44, "00000000-0000-0000-0000-000000000000", 0);
		propertyLocal.updateByTransaction(tuid, 44, "00000000-0000-0000-0000-000000000000", 0);

		// Clears this tuid's delete-tree records last, after every delete and release above.
		sessionFlagLocal.removeItemsByDeleteItemTreeByTuid(tuid);

		return true;
	}

	/**
	 * Undoes a transaction, prepared or not (it is prepared first): pending deletions (42) go back to
	 * flag 0 under the all-zero tuid, and rows flagged 44, 43 or 41 for this tuid are deleted. Always
	 * returns true.
	 */
	public boolean rollback(com.draledex.cms.info.Context context) throws RepositoryException
	{
		String tuid = (context.isInTransaction() ? context.getTransactionInfo().getId() : "00000000-0000-0000-0000-000000000000");
		NodeLocal nodeLocal = DaoFactory.createNodeLocal();
		PropertyLocal propertyLocal = DaoFactory.createPropertyLocal();
		// Running prepare first also covers rows still at 3x flags. A node at 32 becomes 42 and is
		// then restored to flag 0, while one at 31 becomes 41 and is deleted.
		prepare(context);

		//삭제 예정이던 항목은 삭제를 취소한다.
        nodeLocal.updateByTransaction(tuid, 42, "00000000-0000-0000-0000-000000000000", 0);
        propertyLocal.updateByTransaction(tuid, 42, "00000000-0000-0000-0000-000000000000", 0);

        nodeLocal.deleteByTransaction(tuid, 44);
        propertyLocal.deleteByTransaction(tuid, 44);
        propertyLocal.deleteByTransaction(tuid, 43);
        nodeLocal.deleteByTransaction(tuid, 41);
        propertyLocal.deleteByTransaction(tuid, 41);

		return true;
	}

	public boolean forget(com.draledex.cms.info.Context context) throws RepositoryException
	{
		return true;
	}
}
