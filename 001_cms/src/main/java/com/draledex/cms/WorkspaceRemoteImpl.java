package com.draledex.cms;

import com.draledex.cms.info.InfoBuilder;
import com.draledex.cms.info.node.VersionInfo;
import com.draledex.cms.internal.common.Logger;
import com.draledex.cms.lock.LockException;
import com.draledex.cms.nodetype.ConstraintViolationException;
import com.draledex.cms.rom.NodeImpl;
import com.draledex.cms.rom.PropertyImpl;
import com.draledex.cms.rom.RepositoryImpl;
import com.draledex.cms.rom.SessionImpl;
import com.draledex.cms.rom.WorkspaceImpl;
import com.draledex.cms.version.VersionException;

import hcm.lib.exception.LDException;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Workspace Remote Implementaion
 *
 */
public class WorkspaceRemoteImpl implements SessionBean
{
	private SessionContext sessionContext = null;

	/* (non-Javadoc)
	 * @see javax.ejb.SessionBean#setSessionContext(javax.ejb.SessionContext)
	 */
	public void setSessionContext(SessionContext ctx) {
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
	 * WorkspaceRemoteImpl 객체를 생성한다.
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
		// A new RepositoryImpl is created per call, with no caching between calls.
		RepositoryImpl repository =  new RepositoryImpl(context);

		return repository;
	}

	/**
	 * 현재 RepositoryImpl하고 관련된 Session에서 얻은 Workspace객체를 얻는다. 
	 * @return WorkspaceImpl 객체
	 * @throws NoSuchWorkspaceException
	 * @throws RepositoryException
	 */
	private WorkspaceImpl getWorkspace(String context, String workspaceName)
		throws NoSuchWorkspaceException, RepositoryException, LDException {

		// The workspace comes from the workspaceName argument, not from the workspace named in the
		// context.
		com.draledex.cms.info.Context _edv_context =InfoBuilder.buildContext(context);
		SessionImpl session = (SessionImpl)getRepository(_edv_context).getSession(_edv_context, workspaceName);

		return session.getWorkspaceInternal();
	}

	/**
	 * 현재 RepositoryImpl하고 관련된 Session 객체를 얻는다. 
	 * @return SessionImpl 객체
	 * @throws NoSuchWorkspaceException
	 * @throws RepositoryException
	 */
	private SessionImpl getSession(String context, String workspaceName)
		throws NoSuchWorkspaceException, RepositoryException, LDException {
		com.draledex.cms.info.Context _edv_context = InfoBuilder.buildContext(context);
		SessionImpl session = (SessionImpl)getRepository(_edv_context).getSession(
			_edv_context, workspaceName);
		return session;
	}

	/**
	 * 현재 RepositoryImpl하고 관련된 Session에서 루트 노드 객체를 얻는다. 
	 * @return NodeImpl 객체
	 * @throws RepositoryException
	 */
	private NodeImpl getRootNodeInternal(String context, String workspaceName)
		throws RepositoryException, LDException {
		WorkspaceImpl workspace = getWorkspace(context, workspaceName);
		NodeImpl rootNode = (NodeImpl)workspace.getRootNode();

		return rootNode;
	}

	/**
	 * 현재 Repository에서 접근 가능한 Workspace의 루트 노드 정보를 xml 문자열로 얻는다. 
	 * @return Root Node 정보 xml 문자열
	 * @throws RepositoryException
	 */
	public String getRootNode(String context, String workspaceName)
		throws RepositoryException, LDException {
		// The root node comes from the session for the given workspace and is returned as
		// serialised NodeInfo XML.
		NodeImpl rootNode = getRootNodeInternal(context, workspaceName);
		
		return InfoBuilder.toXml(rootNode.getNodeInfo());
	}

	/**
	 * 현재 Repository에서 접근 가능한 Workspace의 주어진 주소 정보를 기반으로 한 Node 정보를 얻는다. 
	 * @param absPath Node의 절대 주소
	 *                예를 들어 /에서 tower란 노드안의 이름을 images 란 Node 객체를 얻고 자하면
	 *                /tower/images이 되는 것이다.
	 * @return Node 정보 xml 문자열, 없으면 null
	 * @throws PathNotFoundException
	 * @throws RepositoryException
	 */
	public String getNode(String context, String workspaceName, String absPath)
		throws PathNotFoundException, RepositoryException, LDException {
		NodeImpl rootNode = getRootNodeInternal(context, workspaceName);
		// The absolute path is resolved from the root node. A missing path throws
		// PathNotFoundException, while a null result is turned into a null return.
		NodeImpl node = (NodeImpl)rootNode.getNode(absPath);
		
		if (node != null) {
			return InfoBuilder.toXml(node.getNodeInfo());
		} else {
			return null;
		}
	}

	/**
	 * 현재 Repository에서 접근 가능한 Workspace에서 주어진 UUID에 해당하는 Node 정보를 얻는다. 
	 * @param uuid 해당 Node의 절대 UUID
	 * @return Node 정보 xml 문자열
	 * @throws ItemNotFoundException
	 * @throws RepositoryException
	 */
	public String getNodeByUUID(String context, String workspaceName, String uuid)
		throws ItemNotFoundException, RepositoryException, LDException {
		com.draledex.cms.info.Context _edv_context = InfoBuilder.buildContext(context);
		// Unlike the other methods, this performs a fresh login with the context's credentials
		// instead of calling getSession.
		SessionImpl session = (SessionImpl)getRepository(_edv_context).login(
			_edv_context.getCredentials(), workspaceName);
		NodeImpl nodeImpl = (NodeImpl)session.getNodeByUUID(uuid);

		return InfoBuilder.toXml(nodeImpl.getNodeInfo());
	}

	/**
	 * 현재 Repository에서 접근 가능한 Workspace의 루트 노드에서 Property 정보를 얻는다. 
	 * @param absPath Property의 절대주소
	 * @return Property 정보 xml 문자열, 없으면 null
	 * @throws PathNotFoundException
	 * @throws RepositoryException
	 */
	public String getProperty(String context, String workspaceName, String absPath)
		throws PathNotFoundException, RepositoryException, LDException {
		NodeImpl rootNode = getRootNodeInternal(context, workspaceName);
		// This has the same contract as getNode: PathNotFoundException propagates, and a null
		// property gives a null return.
		PropertyImpl property = (PropertyImpl)rootNode.getProperty(absPath);
		
		if (property != null) {
			return InfoBuilder.toXml(property.getPropertyInfo());
		} else {
			return null;
		}
	}

	/**
	 * 현재 Repository에서 접근 가능한 Workspace에서 path를 가지고 Node나 property 정보를 얻는다. 
	 * @param absPath Node나 Property의 절대주소
	 * @return Node 아니면 Property 정보 xml 문자열
	 * @throws PathNotFoundException
	 * @throws RepositoryException
	 */
	public String getItem(String context, String workspaceName, String absPath)
		throws PathNotFoundException, RepositoryException, LDException {
		WorkspaceImpl workspace = getWorkspace(context, workspaceName);
		NodeImpl rootNode = (NodeImpl)workspace.getRootNode();
		
		try {
			// A node is tried first, so a path that resolves as a node is never looked up as a
			// property. Each attempt rebuilds the context and the root node.
			return getNode(context, workspaceName, absPath);
		} catch (PathNotFoundException e) {
			try {
			return getProperty(context, workspaceName, absPath);
			} catch (PathNotFoundException e1) {
				// Only PathNotFoundException triggers the property attempt. Any other exception
				// from either lookup passes through unchanged.
				throw new PathNotFoundException("There is not item in " + workspaceName + "\npath : \n" + absPath);
			}
		}
	}

	/**
	 * 해당 위치로 노드를 복사한다.
	 * srcWorkspace가 null이면 destWorkspace 안에서 복사하고,
	 * 아니면 srcWorkspace에서 destWorkspace로 복사한다.
	 * @param context
	 * @param srcAbsPath 완전한 원본 경로
	 * @param destAbsPath 완전한 목표 경로
	 * @throws NoSuchWorkspaceException
	 * @throws ConstraintViolationException
	 * @throws VersionException
	 * @throws AccessDeniedException
	 * @throws PathNotFoundException
	 * @throws ItemExistsException
	 * @throws LockException
	 * @throws RepositoryException
	 */
	public void copy(String context, String srcWorkspace,
		String destWorkspace, String srcAbsPath, String destAbsPath)
		throws NoSuchWorkspaceException, ConstraintViolationException,
		VersionException, AccessDeniedException, PathNotFoundException, ItemExistsException
		, LockException, RepositoryException, LDException {
		WorkspaceImpl workspace = getWorkspace(context, destWorkspace);

		// Only null selects the copy within destWorkspace. Any non-null name, even one equal to
		// destWorkspace, goes through the cross-workspace overload.
		if (srcWorkspace == null) {
			workspace.copy(srcAbsPath, destAbsPath);
		} else {
			workspace.copy(srcWorkspace, srcAbsPath, destAbsPath);
		}
	}

	/**
	 * srcWorkspace의 노드를 destWorkspace로 clone한다.
	 * @param context
	 * @param srcWorkspace 원본 워크스페이스
	 * @param destWorkspace 목표 워크스페이스
	 * @param srcAbsPath 완전한 원본 경로
	 * @param destAbsPath 완전한 목표 경로
	 * @param removeExisting 기존 노드를 제거할지 나타내는 불린변수
	 * @throws NoSuchWorkspaceException
	 * @throws ConstraintViolationException
	 * @throws VersionException
	 * @throws AccessDeniedException
	 * @throws PathNotFoundException
	 * @throws ItemExistsException
	 * @throws LockException
	 * @throws RepositoryException
	 */
	public void clone(String context, String srcWorkspace,
		String destWorkspace, String srcAbsPath, String destAbsPath,
		boolean removeExisting)
		throws NoSuchWorkspaceException, ConstraintViolationException,
		VersionException, AccessDeniedException, PathNotFoundException, ItemExistsException
		, LockException, RepositoryException, LDException {
		// The session is opened on the destination workspace, and the source is passed to clone by
		// name.
		WorkspaceImpl workspace = getWorkspace(context, destWorkspace);
		workspace.clone(srcWorkspace, srcAbsPath, destAbsPath, removeExisting);
	}

	/**
	 * 현재 Repository에서 접근 가능한 Workspace 주어진 원본 경로를 이동시킨다.
	 * @param context
	 * @param srcAbsPath 완전한 원본 경로
	 * @param destAbsPath 완전한 목표 경로
	 * @throws ConstraintViolationException
	 * @throws VersionException
	 * @throws AccessDeniedException
	 * @throws PathNotFoundException
	 * @throws ItemExistsException
	 * @throws LockException
	 * @throws RepositoryException
	 */
	public void move(String context, String workspaceName,
		String srcAbsPath, String destAbsPath)
		throws ConstraintViolationException, VersionException, AccessDeniedException
		, PathNotFoundException, ItemExistsException, LockException, RepositoryException, LDException
	{
		WorkspaceImpl workspace = getWorkspace(context, workspaceName);
		workspace.move(srcAbsPath, destAbsPath);
	}

	/**
	 * 구현되지 않았다. 항상 UnImplementedMethodException을 던진다.
	 * @param context
	 * @param workspaceName
	 * @param versioninfos
	 * @param removeExisting
	 * @throws ItemExistsException
	 * @throws UnsupportedRepositoryOperationException
	 * @throws VersionException
	 * @throws LockException
	 * @throws InvalidItemStateException
	 * @throws RepositoryException
	 */
	public void restore(String context, String workspaceName,
		VersionInfo[] versioninfos, boolean removeExisting)
		throws ItemExistsException, UnsupportedRepositoryOperationException, VersionException
		, LockException, InvalidItemStateException, RepositoryException, LDException {
		// The workspace lookup runs before the throw, so a bad context or workspace name surfaces
		// as that lookup's exception, not as UnImplementedMethodException.
		WorkspaceImpl workspace = getWorkspace(context, workspaceName);
		throw new UnImplementedMethodException("com.draledex.cms.implWorkspaceLocalImpl.restore");
	}

	/**
	 * 현재 Repository에서 접근 가능한 Workspace의 이름을 얻는다. 
	 * @return 접근 가능한 Workspace 이름 배열
	 * @throws RepositoryException
	 */
	public String[] getAccessibleWorkspaceNames(String context)
		throws RepositoryException, LDException {
		com.draledex.cms.info.Context _edv_context = InfoBuilder.buildContext(context);
		return getRepository(_edv_context).getAccessibleWorkspaceNames();
	}

	/**
	 * xml을 parentAbsPath 노드 아래로 import한다.
	 * @param context
	 * @param workspaceName
	 * @param parentAbsPath 노드의 부모 노드 패스
	 * @param xml loading할 xml
	 * @param uuidBehavior uuid 처리 방식
	 * @throws PathNotFoundException
	 * @throws RepositoryException
	 */
	public void importXML(String context, String workspaceName,
		String parentAbsPath, String xml, int uuidBehavior)
		throws IOException, PathNotFoundException, ItemExistsException
		, ConstraintViolationException, InvalidSerializedDataException, LockException
				, RepositoryException, LDException {
		WorkspaceImpl workspace = getWorkspace(context, workspaceName);
		// The XML is encoded as UTF-8 into memory before import. A null xml throws
		// NullPointerException before the import starts. getBytes with a charset name can throw
		// UnsupportedEncodingException, which is an IOException, hence the IOException in the
		// throws clause.
		ByteArrayInputStream isr = new ByteArrayInputStream(xml.getBytes("UTF-8"));
		workspace.importXML(parentAbsPath, isr, uuidBehavior);
	}
}
