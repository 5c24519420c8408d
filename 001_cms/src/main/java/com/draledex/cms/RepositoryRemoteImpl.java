package com.draledex.cms;

import com.draledex.cms.info.ContextImpl;
import com.draledex.cms.info.EDVCredentialsImpl;
import com.draledex.cms.info.InfoBuilder;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.WorkspaceInfo;
import com.draledex.cms.internal.common.Logger;
import com.draledex.cms.rom.RepositoryImpl;
import com.draledex.cms.rom.SessionImpl;
import com.draledex.cms.storage.file.FileStorageConfig;
import com.draledex.cms.storage.file.FileStorageInfo;
import com.draledex.cms.storage.impl.dao.DaoFactory;
import com.draledex.cms.storage.impl.dao.PropertyValueSetOR;
import com.draledex.cms.storage.impl.dao.SessionFlagLocal;
import com.draledex.cms.storage.impl.dao.ValueLocal;
import com.draledex.cms.storage.impl.dao.ValueOR;

import hcm.lib.exception.LDException;

import java.rmi.RemoteException;
import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Repository Remote Implementaion
 *
 */
public class RepositoryRemoteImpl implements SessionBean
{
	/**
	 * Held so that failing business methods can mark the container transaction rollback-only. It
	 * stays null until the container calls setSessionContext.
	 */
	private SessionContext sessionContext = null;
	
	/* (non-Javadoc)
	 * @see javax.ejb.SessionBean#setSessionContext(javax.ejb.SessionContext)
	 */
	public void setSessionContext(SessionContext ctx) {
		sessionContext = ctx;

		Context _ctx = null;
		try {
			// A naming failure becomes an EJBException, so the container never gets a usable
			// instance from this call.
			_ctx = new InitialContext();
		} catch (NamingException ne) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "StorageSpaceBean.setSessionContext() : fails to make a new InitialContext object.", ne);
			throw new javax.ejb.EJBException ("StorageSpaceBean.setSessionContext() : fails to make a new InitialContext object.", ne);
		}
	}

	/**
	 * RepositoryRemoteImpl 객체를 생성한다.
	 * @throws javax.ejb.CreateException
	 */
	public void ejbCreate() throws CreateException
	{
		/* nothing */
	}

	/* (non-Javadoc)
	 * @see javax.ejb.SessionBean#ejbActivate()
	 */
	public void ejbActivate() {
		/* nothing */
	}

	/* (non-Javadoc)
	 * @see javax.ejb.SessionBean#ejbPassivate()
	 */
	public void ejbPassivate() {
		/* nothing */
	}

	/* (non-Javadoc)
	 * @see javax.ejb.SessionBean#ejbRemove()
	 */
	public void ejbRemove() {
		/* nothing */
	}



	/**
	 * Repository 객체를 얻는다. 
	 * @param context
	 * @return RepositoryImpl 객체
	 */
	private RepositoryImpl getRepository(com.draledex.cms.info.Context context) {
		// A fresh RepositoryImpl is built on every call, so this bean keeps nothing between calls
		// except its SessionContext.
		RepositoryImpl repository =  new RepositoryImpl(context);

		return repository;
	}

	/**
	 * systemContext와 systemWorkspaceInfo를 초기화하여 Context 객체를 얻는다. 
	 * @return systemContext
	 */
	private com.draledex.cms.info.Context getSystemContext() {
		// The system context is rebuilt on each call from fixed credentials and a placeholder
		// workspace node.
		WorkspaceInfo workspaceInfo = new WorkspaceInfo(
				new NodeInfo("#dummy", "00000000-0000-0000-0000-000000000000", "#dummy"));
		EDVCredentialsImpl credentials = new EDVCredentialsImpl("edv", "edv".toCharArray());
		
		com.draledex.cms.info.Context context = ContextImpl.newContext(credentials, workspaceInfo);
		// The system context is flagged as outside a session. The login methods set the flag to
		// true on the context of the session they return.
		context.isInSession(false);

		return context;
	}

	/**
	 * 해당 Repository Descriptor 키를 모두 얻는다. 
	 * @return Repository Descriptor 키 문자열 배열
	 */
	public String[] getDescriptorKeys() {
		// The descriptor and workspace-name lookups all run under the system context, not a caller
		// context.
		return getRepository(getSystemContext()).getDescriptorKeys();
	}

	/**
	 * 주어진 키에 해당하는 Repository Descriptor 값을 얻는다. 
	 * @return Repository Descriptor 값
	 * @param String key 얻고자 하는 Descriptor 키
	 */
	public String getDescriptor(String key) {
		return getRepository(getSystemContext()).getDescriptor(key);
	}

	/**
	 * 현재 Repository에서 접근 가능한 Workspace의 이름을 얻는다. 
	 * @return 접근 가능한 Workspace 이름 배열
	 * @throws RepositoryException
	 */
	public String[] getAccessibleWorkspaceNames()
		throws RepositoryException, LDException {
		return getRepository(getSystemContext()).getAccessibleWorkspaceNames();
	}

	/**
	 * 접속한 사용자의 세션정보를 설정한다.
	 * @param credentials
	 * @param workspaceName
	 * @return context xml 문자열
	 * @throws LoginException
	 * @throws NoSuchWorkspaceException
	 * @throws RepositoryException
	 */
	public String login(String credentials, String workspaceName)
		throws LoginException, NoSuchWorkspaceException, RepositoryException, LDException {
		Credentials _credentials = InfoBuilder.buildCredentials(credentials);
		// The login runs under the system context. The cast requires the returned session to be a
		// SessionImpl.
		SessionImpl session = (SessionImpl)getRepository(getSystemContext()).login(_credentials, workspaceName);
		// The flag is set before serialising, so the returned XML carries it. The other remote
		// beans rebuild a Context from such a string with InfoBuilder.buildContext.
		session.getContext().isInSession(true);
		return InfoBuilder.toXml((ContextImpl)session.getContext());
	}

	/**
	 * 접속한 사용자의 세션정보를 설정한다.
	 * @param credentials
	 * @return context xml 문자열
	 * @throws LoginException
	 * @throws RepositoryException
	 */
	public String login(String credentials)
		throws LoginException, RepositoryException, LDException {
		Credentials _credentials = InfoBuilder.buildCredentials(credentials);
		SessionImpl session = (SessionImpl)getRepository(getSystemContext()).login(_credentials);
		session.getContext().isInSession(true);
		return InfoBuilder.toXml((ContextImpl)session.getContext());
	}

	/**
	 * credentials 없이 로그인하여 세션정보를 설정한다.
	 * @return context xml 문자열
	 * @throws LoginException
	 * @throws RepositoryException
	 */
	public String login()
		throws LoginException, RepositoryException, LDException {
		SessionImpl session = (SessionImpl)getRepository(getSystemContext()).login();
		session.getContext().isInSession(true);
		return InfoBuilder.toXml((ContextImpl)session.getContext());
	}

	/**
	 * 로그인한 세션의 Workspace 정보를 얻는다.
	 * @param workspaceName
	 * @return workspace 정보 xml 문자열
	 * @throws LoginException
	 * @throws NoSuchWorkspaceException
	 * @throws RepositoryException
	 */
	public String getWorkspace(String workspaceName)
		throws LoginException, NoSuchWorkspaceException, RepositoryException, LDException {
		// This logs in by workspace name alone, with no credentials, and returns only the
		// workspace info, not a context.
		SessionImpl session = (SessionImpl)getRepository(getSystemContext()).login(workspaceName);
		return InfoBuilder.toXml(session.getWorkspaceInternal().getWorkspaceInfo());
	}

	/**
	 * 워크스페이스 생성한다.
	 * @param credentials
	 * @param workspaceName
	 * @throws LoginException
	 * @throws NoSuchWorkspaceException
	 * @throws RepositoryException
	 */
	public void createWorkspace(String credentials, String workspaceName)
		throws LoginException, NoSuchWorkspaceException, RepositoryException, LDException {
		try {
			Credentials _credentials = InfoBuilder.buildCredentials(credentials);
			getRepository(getSystemContext()).createWorkspace(_credentials, workspaceName);
		}
		catch(RepositoryException ex) {
			// RepositoryException is a checked application exception and would not roll back the
			// container transaction by itself, so rollback is requested before rethrowing.
			sessionContext.setRollbackOnly();
			Logger.error(Logger.LOG_RANGE_ENGINE, "fail to create Workspace", ex);
			throw ex;
		}
		catch(Exception ex) {
			sessionContext.setRollbackOnly();
			Logger.error(Logger.LOG_RANGE_ENGINE, "fail to create Workspace", ex);
			// Everything else, including an LDException from the calls above, is wrapped in
			// RepositoryException rather than passed through as is.
			throw new RepositoryException(ex);
		}
	}

	/**
	 * 삭제 대상 파일 목록을 count를 기준으로 조회하여
	 * id:값; 형태를 이어 붙인 문자열로 리턴한다.
	 * @return list
	 * @throws RepositoryException
	 * @throws java.rmi.RemoteException
	 */
	public String getDeletedFileList(int count)
		throws RepositoryException, RemoteException, LDException {
		try {
			StringBuffer sb = new StringBuffer();

			SessionFlagLocal dao = DaoFactory.createSessionFlagLocal();
			ArrayList list = dao.findFileInDeleteItemTree(count);
			for (int i = 0; i < list.size(); i++) {
				PropertyValueSetOR fileInfo = (PropertyValueSetOR)list.get(i);
				String id = fileInfo.getId();

				String uuid = fileInfo.getValue();
				// 첫 ';' 뒤의 부분만 남긴다
				if (uuid.indexOf(';') > 0) {
					uuid = uuid.substring(uuid.indexOf(';') +1); 
				}
				// Every entry ends with ';', so an empty list yields "" and a non-empty result
				// always ends with ';'.
				sb.append(id + ":" + uuid + ";");
			}
			return sb.toString();
		} catch (Exception ex) {
			// Rollback is requested even though this path only reads.
			sessionContext.setRollbackOnly();
			Logger.error(Logger.LOG_RANGE_ENGINE, "fail to find DeletedFileList", ex);
			throw new RepositoryException(ex);
		}
	}

	/**
	 * 물리적인 파일 삭제 결과를 처리한다.
	 * 삭제에 성공했거나, 파일이 없고 해당 스토리지가 처리 중인 스토리지와 같으면
	 * 삭제 목록의 항목을 지운다.
	 * @return 항상 true
	 * @throws RepositoryException
	 * @throws java.rmi.RemoteException
	 */
	public boolean onDeleteFile(String storageId, int resultCode, int id)
		throws RepositoryException, RemoteException, LDException {
		try {
			SessionFlagLocal dao = DaoFactory.createSessionFlagLocal();
			// Code 1 always drops the entry. Code 2 drops it only for the owning storage. Any
			// other code leaves it, and true is still returned.
			if (resultCode == 1) {
				// 지웠다. 디비노드를 지우자.
				dao.deletePropertyInDeleteItemTree(id);
			} else if (resultCode == 2) {

				// 파일이 존재하지 않는다. 값의 ';' 앞부분인 스토리지명으로 스토리지를 찾아
				// 처리 중인 스토리지와 같을 때만 디비노드를 지운다.
				ValueLocal valueLocal = DaoFactory.createValueLocal();
				ValueOR valueOR = valueLocal.findByPrimaryKey(String.valueOf(id));
				String storageName = valueOR.getValue();
				// The storage name is the text before the first ';', trimmed, so " st1 ;u-9" gives
				// "st1". A value with no ';' makes substring throw, which ends in the rollback
				// below.
				storageName = storageName.substring(0, storageName.indexOf(';'));
				storageName = storageName.trim();

				Logger.debug(Logger.LOG_RANGE_ENGINE, "There is not file, file.id: " + id);
				Logger.debug(Logger.LOG_RANGE_ENGINE, "storage.name : " + storageName);

				FileStorageConfig fileStorageConfig = FileStorageConfig.getFileStorageConfig();
				// A null result here makes the getId call below throw, which is handled by the
				// catch block.
				FileStorageInfo fileStorageInfo = fileStorageConfig.getFileStorageInfo(null, storageName);

				Logger.debug(Logger.LOG_RANGE_ENGINE, "storage.id : " + fileStorageInfo.getId());
				Logger.debug(Logger.LOG_RANGE_ENGINE, "process-storage.id : " + storageId);
				// When the file is missing, only the storage that owns it may remove the entry. A
				// report from any other storage id leaves the entry in place. The comparison is
				// exact string equality.
				if (fileStorageInfo.getId().equals(storageId)) {
					dao.deletePropertyInDeleteItemTree(id);
				}
			}
			return true;
		} catch (Exception ex) {
			sessionContext.setRollbackOnly();
			Logger.error(Logger.LOG_RANGE_ENGINE, "fail to process onDeleteFile", ex);
			throw new RepositoryException(ex);
		}
	}
}
