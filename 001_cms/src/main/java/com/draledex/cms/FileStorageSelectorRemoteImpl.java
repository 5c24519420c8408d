/*
 * Returns a description of a file storage as an XML string, through a stateless session bean. Both
 * lookup methods parse the context string into an info context and obtain the shared
 * FileStorageConfig. They pick a FileStorageInfo, either chosen from the context or looked up by a
 * given name, then set its path and serialize it. The lifecycle callbacks other than
 * setSessionContext have empty bodies.
 */
package com.draledex.cms;

import com.draledex.cms.info.InfoBuilder;
import com.draledex.cms.internal.common.Logger;
import com.draledex.cms.rom.RepositoryImpl;
import com.draledex.cms.storage.file.FileStorageConfig;
import com.draledex.cms.storage.file.FileStorageInfo;

import hcm.lib.exception.LDException;
import hcm.lib.misc.XMLUtil;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * ファイルストレージ情報を XML で返すセッションBeanです。
 */
public class FileStorageSelectorRemoteImpl implements SessionBean {

	private SessionContext sessionContext = null;
	
	/**
	 * Stores the context given by the container. If an InitialContext cannot be built, this logs a
	 * fatal entry and throws EJBException out of this container callback.
	 */
	public void setSessionContext(SessionContext sessionContext) {
		this.sessionContext = sessionContext;
		Context ctx = null;
		try {
			ctx = new InitialContext();
		} catch(NamingException ne) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE,
				"FileStorageSelectorRemoteImpl.setSessionContext() : fails to make a new InitialContext object.", ne);
			throw new EJBException("FileStorageSelectorRemoteImpl.setSessionContext() : fails to make a new InitialContext object.", ne);
		}
    }

	public void ejbCreate() throws CreateException {
    }
	
	public void ejbActivate() {
    }
	
	public void ejbPassivate() {
    }
	
	public void ejbRemove() {
    }
	
	/**
	 * XML の FileStorageInfo:FileStorageInfo XMLDocument を取得します。
	 */
	public String getFileStorageInfo(String context, String workspaceName, String nodeid) 
		throws NamespaceException, RepositoryException, LDException {

		// The context string is parsed once, and the resulting info context is used both for
		// choosing the storage and for the path lookup.
		com.draledex.cms.info.Context infoContext = InfoBuilder.buildContext(context);
		FileStorageConfig fileStorageConfig = FileStorageConfig.getFileStorageConfig();
		// The storage is chosen from the context alone; the four-argument overload instead asks
		// for it by name.
		FileStorageInfo fileStorageInfo = fileStorageConfig.select(infoContext);
		fileStorageInfo.setPath(getPath(infoContext, workspaceName, nodeid));
		return XMLUtil.outputString(fileStorageInfo.toXml(), false);
	}

	/**
	 * XML の FileStorageInfo:FileStorageInfo XMLDocument を取得します。
	 * ファイルストレージの名前を指定します。
	 */
	public String getFileStorageInfo(String context, String fileStorageName, String workspaceName, String nodeid) 
		throws NamespaceException, RepositoryException, LDException {

		com.draledex.cms.info.Context infoContext = InfoBuilder.buildContext(context);
		FileStorageConfig fileStorageConfig = FileStorageConfig.getFileStorageConfig();
		// Lookup by the caller-supplied storage name. After this line the flow matches the
		// three-argument version.
		FileStorageInfo fileStorageInfo = fileStorageConfig.getFileStorageInfo(infoContext, fileStorageName);
		fileStorageInfo.setPath(getPath(infoContext, workspaceName, nodeid));
		return XMLUtil.outputString(fileStorageInfo.toXml(), false);
	}
	
	private String getPath(com.draledex.cms.info.Context context, String workspaceName, String nodeid) throws RepositoryException {
		return "";
	}

	private RepositoryImpl getRepository(com.draledex.cms.info.Context context) {
		RepositoryImpl repository = new RepositoryImpl(context);
		return repository;
	}
}
