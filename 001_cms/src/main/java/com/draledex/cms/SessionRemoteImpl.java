package com.draledex.cms;

import com.draledex.cms.info.InfoBuilder;
import com.draledex.cms.internal.common.Logger;
import com.draledex.cms.lock.LockException;
import com.draledex.cms.nodetype.ConstraintViolationException;
import com.draledex.cms.rom.NodeImpl;
import com.draledex.cms.rom.RepositoryImpl;
import com.draledex.cms.rom.SessionImpl;
import com.draledex.cms.rom.WorkspaceImpl;
import com.draledex.cms.version.VersionException;

import hcm.lib.exception.LDException;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Session Remote Implementaion
 *
 */
public class SessionRemoteImpl implements SessionBean
{
	private SessionContext sessionContext = null;
	
	/* (non-Javadoc)
	 * @see javax.ejb.SessionBean#setSessionContext(javax.ejb.SessionContext)
	 */
	public void setSessionContext(SessionContext ctx) {
		// A naming failure becomes an EJBException, so this instance never starts serving calls.
		sessionContext = ctx;

		Context _ctx = null;
		try {
			_ctx = new InitialContext();
		} catch (NamingException ne) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, "StorageSpaceBean.setSessionContext() : fails to make a new InitialContext object.", ne);
			throw new javax.ejb.EJBException ("StorageSpaceBean.setSessionContext() : fails to make a new InitialContext object.", ne);
		}
	}

	/**
	 * SessionRemoteImpl 객체를 생성한다.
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
		RepositoryImpl repository =  new RepositoryImpl(context);

		return repository;
	}

	/**
	 * The context XML is parsed again on every call, and the workspace opened is the one named
	 * inside that context.
	 */
	private WorkspaceImpl getWorkspaceInternal(String context)
		throws NoSuchWorkspaceException, RepositoryException, LDException {
		com.draledex.cms.info.Context _edv_context = InfoBuilder.buildContext(context);
		SessionImpl session = (SessionImpl)getRepository(_edv_context).getSession(_edv_context, _edv_context.getWorkspaceName());
		return session.getWorkspaceInternal();
	}

	/**
	 * This takes an already-built context, so callers parse the XML once and pass the result here.
	 */
	private SessionImpl getSessionInternal(com.draledex.cms.info.Context context)
		throws NoSuchWorkspaceException, RepositoryException {
		SessionImpl session = (SessionImpl)getRepository(context).getSession(context, context.getWorkspaceName());

		return session;
	}

	private NodeImpl getRootNodeInternal(String context) throws
		RepositoryException, LDException {
		WorkspaceImpl workspace = getWorkspaceInternal(context);
		NodeImpl rootNode = (NodeImpl)workspace.getRootNode();

		return rootNode;
	}

	/**
	 * 현재 Repository에서 접근 가능한 Workspace의 이름을 얻는다. 
	 * @return 접근 가능한 Workspace 이름 배열
	 * @throws RepositoryException
	 */
	public String[] getAccessibleWorkspaceNames(String context)
		throws RepositoryException, LDException {
		// The names are looked up under the caller's context, not a system context.
		com.draledex.cms.info.Context _edv_context = InfoBuilder.buildContext(context);
		return getRepository(_edv_context).getAccessibleWorkspaceNames();
	}

	/**
	 * 세션의 변경 내용을 저장한다. 
	 * @throws RepositoryException
	 */
	public void save(String context)
		throws AccessDeniedException, ConstraintViolationException, InvalidItemStateException, VersionException, LockException
				, RepositoryException, LDException {
		// The session is looked up from the context on each call, and this bean holds no session
		// of its own.
		com.draledex.cms.info.Context _edv_context = InfoBuilder.buildContext(context);
		SessionImpl session = getSessionInternal(_edv_context);
		session.save();
	}

	/**
	 * 세션에서 로그아웃한다. 실패하면 로그만 남긴다. 
	 */
	public void logout(String context)
		throws LDException {
		// A RepositoryException is only logged, so the caller cannot tell that logout failed. An
		// LDException from buildContext is not caught and still reaches the caller.
		try {
			com.draledex.cms.info.Context _edv_context = InfoBuilder.buildContext(context);
			SessionImpl session = getSessionInternal(_edv_context);
			session.logout();
		} catch (RepositoryException ex) {
			Logger.error(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.SessionRemoteImpl.removeLockToken(String context, String lockToken)", ex);
		}
	}

	/**
	 * 세션을 갱신한다. 
	 * @param keepChanges 변경 내용 유지 여부
	 * @throws RepositoryException
	 */
	public void refresh(String context, boolean keepChanges)
		throws RepositoryException, LDException
	{
		com.draledex.cms.info.Context _edv_context = InfoBuilder.buildContext(context);
		SessionImpl session = getSessionInternal(_edv_context);
		session.refresh(keepChanges);
	}

	/**
	 * 저장되지 않은 변경 내용이 있는지 확인한다. 
	 * @return 변경 내용이 있으면 true
	 * @throws RepositoryException
	 */
	public boolean hasPendingChanges(String context)
		throws RepositoryException, LDException
	{
		com.draledex.cms.info.Context _edv_context = InfoBuilder.buildContext(context);
		SessionImpl session = getSessionInternal(_edv_context);
		return session.hasPendingChanges();
	}

	/**
	 * 권한을 확인한다. 현재는 아무 검사도 하지 않는다. 
	 * @throws RepositoryException
	 */
	public void checkPermission(String context, String absPath, String actions)
		throws RepositoryException, LDException
	{
	}

	/**
	 * 세션에 lock token을 추가한다. 실패하면 로그만 남긴다. 
	 */
	public void addLockToken(String context, String lockToken)
		throws LDException {
		// A RepositoryException is logged and swallowed, so a failed add looks the same as a
		// successful one. An LDException still propagates.
		try {
			com.draledex.cms.info.Context _edv_context = InfoBuilder.buildContext(context);
			SessionImpl session = getSessionInternal(_edv_context);
			session.addLockToken(lockToken);
		} catch (RepositoryException ex) {
			Logger.error(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.SessionRemoteImpl.addLockToken(String context, String lockToken)", ex);
		}
	}

	/**
	 * 세션의 lock token 목록을 얻는다. 
	 * @return lock token 배열, 실패하면 null
	 */
	public String[] getLockTokens(String context)
		throws LDException {
		try {
			com.draledex.cms.info.Context _edv_context = InfoBuilder.buildContext(context);
			SessionImpl session = getSessionInternal(_edv_context);
			return session.getLockTokens();
		} catch (RepositoryException ex) {
			Logger.error(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.SessionRemoteImpl.getLockTokens(String context)", ex);
			// Null means failure here, which callers must tell apart from an empty token array.
			return null;
		}
	}

	/**
	 * 세션에서 lock token을 제거한다. 실패하면 로그만 남긴다. 
	 */
	public void removeLockToken(String context, String lockToken)
		throws LDException {
		try {
			com.draledex.cms.info.Context _edv_context = InfoBuilder.buildContext(context);
			SessionImpl session = getSessionInternal(_edv_context);
			session.removeLockToken(lockToken);
		} catch (RepositoryException ex)
		{
			Logger.error(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.SessionRemoteImpl.removeLockToken(String context, String lockToken)", ex);
		}
	}

	/**
	 * 세션의 Workspace 정보를 얻는다. 
	 * @return workspace 정보 xml 문자열, 실패하면 null
	 */
	public String getWorkspace(String context)
		throws LDException {
		try {
			WorkspaceImpl workspace = getWorkspaceInternal(context);
			return InfoBuilder.toXml(workspace.getWorkspaceInfo());
		} catch (RepositoryException ex) {
			Logger.error(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.SessionRemoteImpl.getWorkspace(String context)", ex);
			// Null is returned on failure instead of an exception.
			return null;
		}
	}


	/**
	 * 주어진 경로에 item이 존재하는지 확인한다. 
	 * @return 존재하면 true, 실패하면 false
	 */
	public boolean itemExists(String context, String absPath)
		throws LDException {

		try {
			com.draledex.cms.info.Context _edv_context = InfoBuilder.buildContext(context);
			SessionImpl session = getSessionInternal(_edv_context);
			return session.itemExists(absPath);
		} catch (RepositoryException ex) {
			Logger.error(Logger.LOG_RANGE_ENGINE, "com.draledex.cms.SessionRemoteImpl.removeLockToken(String context, String lockToken)", ex);
			// False here covers both a missing item and a failed lookup, so callers cannot tell
			// the two apart.
			return false;
		}
	}


	/**
	 * 등록된 namespace prefix 목록을 얻는다. 
	 * @return prefix 배열
	 * @throws RepositoryException
	 */
	public String[] getNamespacePrefixes(String context)
		throws RepositoryException, LDException {
		// Unlike the lock-token methods, the namespace lookups pass every exception to the caller.
		WorkspaceImpl workspace = getWorkspaceInternal(context);
		NamespaceRegistry namespaceRegistry = workspace.getNamespaceRegistry();
		return namespaceRegistry.getPrefixes();
	}

	/**
	 * prefix에 해당하는 namespace URI를 얻는다. 
	 * @return namespace URI
	 * @throws RepositoryException
	 */
	public String getNamespaceURI(String context, String prefix)
		throws NamespaceException, RepositoryException, LDException {
		WorkspaceImpl workspace = getWorkspaceInternal(context);
		NamespaceRegistry namespaceRegistry = workspace.getNamespaceRegistry();
		
		return namespaceRegistry.getURI(prefix);
	}

	/**
	 * namespace URI에 해당하는 prefix를 얻는다. 
	 * @return prefix
	 * @throws RepositoryException
	 */
	public String getNamespacePrefix(String context, String uri)
		throws NamespaceException, RepositoryException, LDException {
		WorkspaceImpl workspace = getWorkspaceInternal(context);
		NamespaceRegistry namespaceRegistry = workspace.getNamespaceRegistry();
		
		return namespaceRegistry.getPrefix(uri);
	}

}
