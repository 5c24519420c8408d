/*
 * Commits a session's pending node and property changes and reports which nodes have pending
 * session changes. The methods derive a session id (suid) from the context and, when a transaction
 * is open, a transaction id (tuid); each falls back to the all-zero id. Rows carry a session state
 * (sstate) and a transaction state (tstate). Saving moves a row out of the session: inside a
 * transaction it is re-stamped with the tuid and a tstate, and outside one it is reset to zero or
 * deleted. saveSession does this in bulk and then clears the session's flags, saveNode and
 * saveProperty do it row by row, and getTransientNodeInfo turns flagged node rows into NodeInfo
 * objects.
 */
package com.draledex.cms.storage.impl;

import com.draledex.cms.ItemNotFoundException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.InfoUtil;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.internal.common.Logger;
import com.draledex.cms.storage.file.FileStorageConfig;
import com.draledex.cms.storage.impl.dao.DaoFactory;
import com.draledex.cms.storage.impl.dao.NodeFlagLocal;
import com.draledex.cms.storage.impl.dao.NodeLocal;
import com.draledex.cms.storage.impl.dao.NodeOR;
import com.draledex.cms.storage.impl.dao.PropertyFlagLocal;
import com.draledex.cms.storage.impl.dao.PropertyLocal;
import com.draledex.cms.storage.impl.dao.PropertyOR;
import com.draledex.cms.storage.impl.dao.PropertyValueSetOR;
import com.draledex.cms.storage.impl.dao.SessionFlagLocal;
import com.draledex.cms.storage.impl.dao.SessionFlagOR;
import com.draledex.cms.storage.impl.dao.ValueLocal;
import com.draledex.cms.storage.impl.dao.ValueOR;

import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Session bean with no data of its own besides the container context. Every call builds fresh DAO
 * objects through DaoFactory, so calls share data only through the rows and flags those DAOs read
 * and write.
 */
public class SessionManagerBean implements SessionBean {

  /**
   * Set by the container in setSessionContext; no method here reads it afterwards.
   */
  private SessionContext sessionContext = null;

  /**
   * Creating an InitialContext here makes a naming failure show up at bean setup. The failure is
   * logged as fatal and rethrown as EJBException, which stops the bean from being used.
   */
  @SuppressWarnings("unused")
public void setSessionContext(SessionContext sessionContext) {
      this.sessionContext = sessionContext;
      Context _ctx = null;
      
      try {
          _ctx = new InitialContext();
      } catch (NamingException ne) {
          Logger.fatal(Logger.LOG_RANGE_ENGINE,
                       "SessionManagerBean.setSessionContext() : fails to make a new InitialContext object.",ne);
          throw new EJBException("SessionManagerBean.setSessionContext() : fails to make a new InitialContext object.",ne);
      }
  }
  /**
   * The lifecycle callbacks have empty bodies because the bean holds nothing to set up, passivate
   * or release.
   */
  public void ejbCreate()
  throws CreateException {}
  public void ejbActivate() {}
  public void ejbPassivate() {}
  public void ejbRemove() {}
  

/**
 * Commits all pending changes of the session. With a transaction open they are handed to that
 * transaction; without one they are applied directly. The session's node, property and session
 * flags are deleted afterwards.
 */
public void saveSession(com.draledex.cms.info.Context context)
throws ItemNotFoundException, RepositoryException {
    // Outside a session suid stays the all-zero id, so the flag deletes below target rows stored
    // under that id.
    String suid = "00000000-0000-0000-0000-000000000000";
    
    if (context.isInSession() == true) {
        suid = context.getId();
    }
    
    // Each helper recomputes suid and tuid from the same context, so the branch chosen here
    // matches the ids the helper uses.
    if (context.isInTransaction() == true) {
        saveSessionTX(context);
    } else {
        saveSessionNTX(context);
    }
    
    // The flags are cleared only after the helper returns. saveSessionNTX still reads the session
    // flags to build its delete trees, so clearing them first would leave it nothing to find.
    NodeFlagLocal nodeFlagLocal = DaoFactory.createNodeFlagLocal();
    nodeFlagLocal.delete(suid);

    PropertyFlagLocal propertyFlagLocal = DaoFactory.createPropertyFlagLocal();
    propertyFlagLocal.delete(suid);

    SessionFlagLocal sessionFlagLocal = DaoFactory.createSessionFlagLocal();
    sessionFlagLocal.delete(suid);
}

/**
 * Re-stamps the session's rows onto the current transaction instead of writing them out. The bulk
 * updates mirror the per-row work in saveNode and saveProperty, where rows in sstate 11, 13 and 14
 * get the all-zero suid, sstate 0, the tuid, and tstate 31, 33 and 34 respectively.
 */
private void saveSessionTX(com.draledex.cms.info.Context context) {
    
    String suid = "00000000-0000-0000-0000-000000000000";
    
    if (context.isInSession() == true) {
        suid = context.getId();
    }
    
    // Only saveSession calls this helper, and only while a transaction is open, so tuid here
    // always comes from the transaction info.
    String tuid = "00000000-0000-0000-0000-000000000000";
    
    if (context.isInTransaction() == true) {
        tuid = context.getTransactionInfo().getId();
    }

    NodeLocal nodeLocal = DaoFactory.createNodeLocal();
    PropertyLocal propertyLocal = DaoFactory.createPropertyLocal();
    DaoFactory.createValueLocal();

    /*
     * 세션 Flag가 표시된 NodeOR/PropertyOR를 현재 Transaction의
     * 삭제 상태로 넘긴다.
     */
    nodeLocal.updateBySession4Flag(suid,0,
                                   "00000000-0000-0000-0000-000000000000",0,
                                   tuid,32);
    // Tstate 32 is the value that saveNode and saveProperty give to sstate-12 rows and to flagged
    // committed rows. The transaction therefore sees these rows the same way.
    propertyLocal.updateBySession4Flag(suid,0,
                                       "00000000-0000-0000-0000-000000000000",0,
                                       tuid,32);

    /*
     * 수정된 PropertyOR를 현재 Transaction으로 넘긴다.
     */
    propertyLocal.updateBySession(suid,13,
                                  "00000000-0000-0000-0000-000000000000",0,
                                  tuid,33);   
    // Sstate 14 is moved for both nodes and properties, but sstate 13 only for properties. This
    // matches saveNode, whose switch has no case for 13.
    nodeLocal.updateBySession(suid,14,"00000000-0000-0000-0000-000000000000",0,tuid,34);
    propertyLocal.updateBySession(suid,14,"00000000-0000-0000-0000-000000000000",0,tuid,34);

    /*
     * 생성된 NodeOR/PropertyOR의 tuid를 수정한다.
     */
    nodeLocal.updateBySession(suid,11,
                              "00000000-0000-0000-0000-000000000000",0,
                              tuid,31);
    // Created rows get tstate 31, the same value saveProperty assigns to sstate-11 rows inside a
    // transaction.
    propertyLocal.updateBySession(suid,11,
                                  "00000000-0000-0000-0000-000000000000",0,
                                  tuid,31);
}

/**
 * Applies the session's changes with no transaction. It builds delete trees from the session
 * flags, then calls the by-session deletes, then resets rows in sstate 13, 14 and 11 to all-zero
 * ids with states 0. Finally it removes the flags that belong to the trees it just built.
 */
private void saveSessionNTX(com.draledex.cms.info.Context context) {

    String suid = "00000000-0000-0000-0000-000000000000";
    
    if (context.isInSession() == true) {
        suid = context.getId();
    }
  
    SessionFlagLocal sessionFlagLocal = DaoFactory.createSessionFlagLocal();
    
    NodeLocal nodeLocal = DaoFactory.createNodeLocal();
    PropertyLocal propertyLocal = DaoFactory.createPropertyLocal();
    DaoFactory.createValueLocal();
    
    // Transaction이 없을 때 삭제된 Node/Property가 PropertyValueSet일때의
    // Tree를 만들기 위해 필요한 Item을 선정한다.
    sessionFlagLocal.buidDeleteItemBySuid(suid);
    // The returned PropertyValueSetOR list comes from the items that buidDeleteItemBySuid has just
    // selected, so the build call must run first.
    ArrayList deletedItems = sessionFlagLocal.findDeleteItemBySuid(suid);

    for (int i = 0; i < deletedItems.size(); i++) {
        PropertyValueSetOR itemOR = (PropertyValueSetOR)deletedItems.get(i);
        
        Logger.debug(Logger.LOG_RANGE_ENGINE,
        		itemOR.getId()+"의 삭제 트리를 구성 합니다.");
        
        // Items of type 0 get a whole tree built from their id, and any other type is added as a
        // single property. Ids are parsed with Integer.parseInt, so a non-numeric id throws
        // NumberFormatException and aborts the save.
        if (itemOR.getType() == 0) {
            sessionFlagLocal.buidDeleteItemTree(Integer.parseInt(itemOR.getId()),suid,"00000000-0000-0000-0000-000000000000");
        } else {
            sessionFlagLocal.addProperty2DeleteTree(Integer.parseInt(itemOR.getId()),suid,"00000000-0000-0000-0000-000000000000");
        }
    }
    // These deletes run only after every delete tree has been built, and the final flag removal
    // depends on those trees.
    nodeLocal.deleteBySession(suid,0);
    propertyLocal.deleteBySession(suid,0);

    /*
     * 수정된 PropertyOR의 상태를 초기화한다.
     */
    propertyLocal.updateBySession(suid,13,
                                  "00000000-0000-0000-0000-000000000000",0,
                                  "00000000-0000-0000-0000-000000000000",0);
    // The all-zero suid and tuid with states 0 are the same values that saveNode writes to
    // sstate-14 rows when no transaction is open.
    nodeLocal.updateBySession(suid,14,"00000000-0000-0000-0000-000000000000",0,"00000000-0000-0000-0000-000000000000",0);
    propertyLocal.updateBySession(suid,14,"00000000-0000-0000-0000-000000000000",0,"00000000-0000-0000-0000-000000000000",0);

    /*
     * 생성된 NodeOR의 상태를 초기화한다.
     */
    nodeLocal.updateBySession(suid,11,
                              "00000000-0000-0000-0000-000000000000",0,
                              "00000000-0000-0000-0000-000000000000",0);
    /*
     * 생성된 PropertyOR의 상태를 수정한다.
     */

    propertyLocal.updateBySession(suid,11,
                                  "00000000-0000-0000-0000-000000000000",0,
                                  "00000000-0000-0000-0000-000000000000",0);

    /*
     * 이 작업 바로 전에 삭제된 Node/Property에 의한 트리에
     * 속하는 NodeFlagOR,PropertyFlagOR를 찾아 삭제한다.
     *
     */
    sessionFlagLocal.removeItemsByDeleteItemTreeBySuid(suid);
}

/**
 * Builds a NodeInfo for each node flag of the session. It looks up the node row under suid and
 * tuid and marks the info by the flag's sstate: 11 created, 13 or 14 modified, 12 deleted, 0
 * unmarked. Property flags and flags with no node row are skipped. An unknown sstate is logged as
 * fatal, but its info is still added, unmarked.
 */
public NodeInfo[] getTransientNodeInfo(com.draledex.cms.info.Context context)
throws RepositoryException {
    ArrayList transientNodeInfos = new ArrayList();
    
    String suid = "00000000-0000-0000-0000-000000000000";
    
    if (context.isInSession() == true) {
        suid = context.getId();
    }
    
    String tuid = "00000000-0000-0000-0000-000000000000";
    
    if (context.isInTransaction() == true) {
        tuid = context.getTransactionInfo().getId();
    }
    
    SessionFlagLocal sessionFlagLocal = DaoFactory.createSessionFlagLocal();
    NodeLocal nodeLocal = DaoFactory.createNodeLocal();
    
    // The list may hold flags of other types as well, hence the node-type filter below.
    ArrayList transientItems = sessionFlagLocal.findFlags(suid);
    
    for (int i = 0; i < transientItems.size(); i++) {
        SessionFlagOR flagOR = (SessionFlagOR)transientItems.get(i);
        
        // Only node flags are taken here.
        if (Constants.SESSION_FLAG_TYPE_NODE.equals(flagOR.getType())) {
            NodeOR nodeOR = nodeLocal.findNode(suid,tuid,flagOR.getUuid());
             
            /*
             * 삭제 상태의 Node가 세션에서 찾아지지 않으면
             * 세션 밖의 Node에서 다시 찾는다.
             */
            if (flagOR.getSstate() == 12
                 && nodeOR == null) {
                
                // Example: for a flag with sstate 12 and no row under suid, the lookup is retried
                // with the all-zero suid and the same tuid, and the row found there is returned
                // marked deleted.
                nodeOR =  nodeLocal.findNode("00000000-0000-0000-0000-000000000000",tuid,flagOR.getUuid());
            }
            
            if (nodeOR != null) {

                NodeInfo nodeInfo = InfoUtil.createNodeInfo(nodeOR);
                
                switch (flagOR.getSstate()) {
                case 0:
                    
                    break;
                    
                case 11:
                    nodeInfo.setCreated();
                    break;
                
                case 13:
                    nodeInfo.setModified();
                    break;
                
                case 14:
                    nodeInfo.setModified();
                    break;
                    
                case 12:
                    nodeInfo.setDeleted();
                    break;
                    
                default:
                    
                    Logger.fatal(Logger.LOG_RANGE_ENGINE,
                    		     "There is unsupported Node [UUID : "
                    		     	+ flagOR.getUuid()
                    		     	+ " SUID : "
                    		     	+ flagOR.getSuid() + "]");
                }

                transientNodeInfos.add(nodeInfo);
            }
        }
    }
    
    // The typed zero-length array makes toArray return a NodeInfo[] sized to the list. With no
    // matches the result is an empty array rather than null.
    return (NodeInfo[])transientNodeInfos.toArray(new NodeInfo[0]);
}

/**
 * Delegates to the two-argument saveNode for either value of isDeep, so deep and shallow saves do
 * the same work.
 */
public void saveNode(com.draledex.cms.info.Context context, String nodeId, boolean isDeep)
throws ItemNotFoundException, RepositoryException {
    if (isDeep == true) {
        saveNode(context, nodeId);
    } else {
        saveNode(context, nodeId);
    }
}

/**
 * Returns the node with this id when the session holds a flag for it, followed by the flagged
 * nodes that fillTransientNodeInfo collects from it. The node's own entry is never marked created,
 * modified or deleted; only the collected entries are.
 */
public NodeInfo[] getTransientNodeInfo(com.draledex.cms.info.Context context, String nodeId)
throws RepositoryException {
    String suid = "00000000-0000-0000-0000-000000000000";
    
    if (context.isInSession() == true) {
        suid = context.getId();
    }

    String tuid = "00000000-0000-0000-0000-000000000000";
    
    if (context.isInTransaction() == true) {
        tuid = context.getTransactionInfo().getId();
    }
    
    ArrayList transientNodeInfos = new ArrayList();
    
    SessionFlagLocal sessionFlagLocal = DaoFactory.createSessionFlagLocal();
    // The flag is looked up by suid and nodeId. A null flag leaves out the node itself, but its
    // flagged nodes are still gathered below.
    SessionFlagOR flagOR = sessionFlagLocal.findByPrimaryKey(suid,nodeId);
    
    if (flagOR != null) {
        NodeLocal nodeLocal = DaoFactory.createNodeLocal();
        NodeOR nodeOR = nodeLocal.findNode(suid,tuid,flagOR.getUuid());
        
        NodeInfo nodeInfo = InfoUtil.createNodeInfo(nodeOR);
        // createNodeInfo can give null here, and then nothing is added for the node itself.
        if (nodeInfo != null) {
            transientNodeInfos.add(nodeInfo);
        }
    }
    
    fillTransientNodeInfo(context, nodeId, transientNodeInfos);
    
    return (NodeInfo[])transientNodeInfos.toArray(new NodeInfo[0]);
}

/**
 * Depth-first walk. For each node flag found for nodeId it appends the node's info, marked by
 * sstate, and recurses on that node's id before taking the next flag. Example: if R's flags
 * include A and A's include B, the caller's list becomes R, A, B.
 */
private void fillTransientNodeInfo(com.draledex.cms.info.Context context,
                                   String nodeId, ArrayList transientNodeInfos)
throws RepositoryException {
    
    String suid = "00000000-0000-0000-0000-000000000000";
    
    if (context.isInSession() == true) {
        suid = context.getId();
    }

    String tuid = "00000000-0000-0000-0000-000000000000";
    
    if (context.isInTransaction() == true) {
        tuid = context.getTransactionInfo().getId();
    }
    
    SessionFlagLocal sessionFlagLocal = DaoFactory.createSessionFlagLocal();
    NodeLocal nodeLocal = DaoFactory.createNodeLocal();
    
    ArrayList transientItems = sessionFlagLocal.findFlags(suid, nodeId);
    
    for (int i = 0; i < transientItems.size(); i++) {
        
        SessionFlagOR flagOR = (SessionFlagOR)transientItems.get(i);
        
        if (Constants.SESSION_FLAG_TYPE_NODE.equals(flagOR.getType())) {
            
            NodeOR nodeOR = nodeLocal.findNode(suid,tuid,flagOR.getUuid());
            // Unlike the session-wide method, there is no retry with the all-zero suid. A node
            // with no row under suid is dropped together with everything below it.
            NodeInfo nodeInfo = InfoUtil.createNodeInfo(nodeOR);
            
            if (nodeInfo != null) {
                
                // Sstate 0 and unknown values leave the info unmarked, with no log entry.
                switch (flagOR.getSstate()) {
                    
                    case 11:
                        nodeInfo.setCreated();
                        break;
                    
                    case 13:
                        nodeInfo.setModified();
                        break;
                    
                    case 14:
                        nodeInfo.setModified();
                        break;
                        
                    case 12:
                        nodeInfo.setDeleted();
                        break;
					default:
						break;
                }

                transientNodeInfos.add(nodeInfo);
                fillTransientNodeInfo(context, nodeInfo.getId(), transientNodeInfos);
            }
        }
    }
}

/**
 * Saves one node. First, the row found under the all-zero suid is handled if this session has a
 * node flag on it. Next, each session row for the node is applied according to its sstate. Last,
 * each property flag under the node is saved through saveProperty. Sstate values other than 11, 12
 * and 14, including 13, leave a row untouched.
 */
public void saveNode(com.draledex.cms.info.Context context, String nodeId)
throws ItemNotFoundException, RepositoryException {

    String suid = "00000000-0000-0000-0000-000000000000";
    
    if (context.isInSession() == true) {
        suid = context.getId();
    }

    String tuid = "00000000-0000-0000-0000-000000000000";
    
    if (context.isInTransaction() == true) {
        tuid = context.getTransactionInfo().getId();
    }
    NodeLocal nodeLocal = DaoFactory.createNodeLocal();
    NodeFlagLocal nodeFlagLocal = DaoFactory.createNodeFlagLocal();

    Logger.info(Logger.LOG_RANGE_ENGINE,
    		          "SessionManager.saveNode(Context context,String nodeId)");
    Logger.info(Logger.LOG_RANGE_ENGINE,
    		          "UUID : " + nodeId);
    Logger.info(Logger.LOG_RANGE_ENGINE,
    		          "SUID : " + suid);
    Logger.info(Logger.LOG_RANGE_ENGINE,
    		          "TUID : " + tuid);                        
    // The session rows are fetched once, before the branch, and both branches work from this list.
    ArrayList nodes = nodeLocal.findNodes(suid,nodeId);
 
    if (context.isInTransaction() == true) {
        // A node flag in this session on this row marks it for deletion, so it moves to tstate 32,
        // the same as an sstate-12 row.
        NodeOR nodeOR = nodeLocal.findNode("00000000-0000-0000-0000-000000000000",tuid,nodeId);
        
        if (nodeOR != null && nodeFlagLocal.exists(nodeOR.getId(),suid) == true) {
        	Logger.info(Logger.LOG_RANGE_ENGINE,
        			          "in delete");
          nodeOR.setSuid("00000000-0000-0000-0000-000000000000");
          nodeOR.setSstate(0);
          nodeOR.setTuid(tuid);
          nodeOR.setTstate(32);
          nodeLocal.update(nodeOR);
        }

        for (int i = 0; i < nodes.size(); i++) {
            nodeOR = (NodeOR)nodes.get(i);

            switch (nodeOR.getSstate()) {
                case 11:
                    nodeOR.setSuid("00000000-0000-0000-0000-000000000000");
                    nodeOR.setSstate(0);
                    nodeOR.setTuid(tuid);
                    nodeOR.setTstate(31);
                    nodeLocal.update(nodeOR);
                    break;
                
                case 12:
                    nodeOR.setSuid("00000000-0000-0000-0000-000000000000");
                    nodeOR.setSstate(0);
                    nodeOR.setTuid(tuid);
                    nodeOR.setTstate(32);
                    nodeLocal.update(nodeOR);
                    break;
                
                case 14:
                    nodeOR.setSuid("00000000-0000-0000-0000-000000000000");
                    nodeOR.setSstate(0);
                    nodeOR.setTuid(tuid);
                    nodeOR.setTstate(34);
                    nodeLocal.update(nodeOR);
                    break;
				default:
					break;
            }
        }

    } 
    else {
      // Outside a transaction tuid is also the all-zero id. A flagged row found here is deleted
      // outright instead of being re-stamped.
      NodeOR nodeOR = nodeLocal.findNode("00000000-0000-0000-0000-000000000000", tuid,nodeId);
      if (nodeOR != null && nodeFlagLocal.exists(nodeOR.getId(), suid) == true) {
    	  Logger.info(Logger.LOG_RANGE_ENGINE,
	                     "in delete");
        nodeLocal.delete(nodeOR);
      }
      
      for (int i = 0; i < nodes.size(); i++) {
          nodeOR = (NodeOR)nodes.get(i);

          switch (nodeOR.getSstate()) {
              case 11:
                  nodeOR.setSuid("00000000-0000-0000-0000-000000000000");
                  nodeOR.setSstate(0);
                  nodeOR.setTuid("00000000-0000-0000-0000-000000000000");
                  nodeOR.setTstate(0);
                  nodeLocal.update(nodeOR);      
                  break;
              
              case 12:
                  nodeLocal.delete(nodeOR);
                  break;
              
              case 14:
                  nodeOR.setSuid("00000000-0000-0000-0000-000000000000");
                  nodeOR.setSstate(0);
                  nodeOR.setTuid("00000000-0000-0000-0000-000000000000");
                  nodeOR.setTstate(0);
                  nodeLocal.update(nodeOR);
                  break;
			default:
				break;
          }
      }
    }
    
    SessionFlagLocal sessionFlagLocal = DaoFactory.createSessionFlagLocal();
    // Only flags with type "P" are followed; flags of other types are ignored, so nodes below this
    // one are not saved by this call.
    ArrayList transientItems = sessionFlagLocal.findFlags(suid,nodeId);
    
    for (int i = 0; i < transientItems.size(); i++) {
        SessionFlagOR flagOR = (SessionFlagOR)transientItems.get(i);
        
        if (flagOR.getType().equals("P")) {
            // saveProperty recomputes suid and tuid from the same context, so each property takes
            // the same transactional branch as its node.
            saveProperty(context,flagOR.getUuid());
        }
    }
}

/**
 * Saves one property with the same scheme as saveNode, but also handles sstate 13: tstate 33
 * inside a transaction, reset to zero outside one. Without a transaction, deleting a property also
 * deletes the ValueOR stored under the property's id.
 */
public void saveProperty(com.draledex.cms.info.Context context, String propertyId)
throws ItemNotFoundException, RepositoryException {
    String suid = "00000000-0000-0000-0000-000000000000";
    
    if (context.isInSession() == true) {
        suid = context.getId();
    }
 
    String tuid = "00000000-0000-0000-0000-000000000000";
    
    if (context.isInTransaction() == true) {
        tuid = context.getTransactionInfo().getId();
    }
    Logger.info(Logger.LOG_RANGE_ENGINE,
    		          "SessionManager.saveProperty(Context context,String propertyId)");
    Logger.info(Logger.LOG_RANGE_ENGINE,
    		          "UUID : " + propertyId);
    Logger.info(Logger.LOG_RANGE_ENGINE,
    		          "SUID : " + suid);
    Logger.info(Logger.LOG_RANGE_ENGINE,
    		          "TUID : " + tuid);      
    PropertyLocal propertyLocal = DaoFactory.createPropertyLocal();
    PropertyFlagLocal propertyFlagLocal = DaoFactory.createPropertyFlagLocal();
    ValueLocal valueLocal = DaoFactory.createValueLocal();
    
    ArrayList properties = propertyLocal.findProperties(suid, propertyId);
 
    if (context.isInTransaction() == true) {
        PropertyOR propertyOR = propertyLocal.findProperty("00000000-0000-0000-0000-000000000000",
                                                           tuid,propertyId);
        
        // A property flag in this session on this row marks it for deletion, so it moves to tstate
        // 32, the same as an sstate-12 row.
        if (propertyOR != null && propertyFlagLocal.exists(propertyOR.getId(), suid) == true) {
         
        	Logger.info(Logger.LOG_RANGE_ENGINE,
	                     "in delete");
          propertyOR.setSuid("00000000-0000-0000-0000-000000000000");
          propertyOR.setSstate(0);
          propertyOR.setTuid(tuid);
          propertyOR.setTstate(32);
          propertyLocal.update(propertyOR);
        }

        for (int i = 0; i < properties.size(); i++) {
            propertyOR = (PropertyOR)properties.get(i);

            switch (propertyOR.getSstate()) {
                case 11:
                    propertyOR.setSuid("00000000-0000-0000-0000-000000000000");
                    propertyOR.setSstate(0);
                    propertyOR.setTuid(tuid);
                    propertyOR.setTstate(31);
                    propertyLocal.update(propertyOR);
                    break;
                
                case 12:
                    propertyOR.setSuid("00000000-0000-0000-0000-000000000000");
                    propertyOR.setSstate(0);
                    propertyOR.setTuid(tuid);
                    propertyOR.setTstate(32);
                    propertyLocal.update(propertyOR);
                    break;

                case 13:
                    propertyOR.setSuid("00000000-0000-0000-0000-000000000000");
                    propertyOR.setSstate(0);
                    propertyOR.setTuid(tuid);
                    propertyOR.setTstate(33);
                    propertyLocal.update(propertyOR);
                    break;

                case 14:
                    propertyOR.setSuid("00000000-0000-0000-0000-000000000000");
                    propertyOR.setSstate(0);
                    propertyOR.setTuid(tuid);
                    propertyOR.setTstate(34);
                    propertyLocal.update(propertyOR);
                    break;
				default:
					break;
            }
        }
        
    } 
    else {
        PropertyOR propertyOR = propertyLocal.findProperty("00000000-0000-0000-0000-000000000000",
                                                           tuid,propertyId);
       
        if (propertyOR != null && propertyFlagLocal.exists(propertyOR.getId(), suid) == true) {
                
            Logger.info(Logger.LOG_RANGE_ENGINE,
                    "in delete");
            propertyLocal.delete(propertyOR);
            // The value is read after the property row is removed but before valueLocal.delete
            // removes the value itself, while it can still be found under the property id.
            ValueOR valueOR = valueLocal.findByPrimaryKey(propertyOR.getId());
                    
            // A type-2 value is split on ";" into a storage name and an id, and the named storage
            // is requested from FileStorageConfig. Example: "store;abc" gives storageName "store"
            // and uuid "abc". A string with no ";" throws ArrayIndexOutOfBoundsException.
            if (valueOR.getType() == 2) {
                String fileInfo = valueOR.getValue();
                String [] splitedStrings = fileInfo.split(";");
                
                String storageName = splitedStrings[0];
                String uuid = splitedStrings[1];
                
                FileStorageConfig fileStorageConfig = FileStorageConfig.getFileStorageConfig();
                fileStorageConfig.getFileStorage(storageName);
            }
            valueLocal.delete(propertyOR.getId());
                    
        }
            
        for (int i = 0; i < properties.size(); i++) {
            propertyOR = (PropertyOR)properties.get(i);

            switch (propertyOR.getSstate()) {
                case 11:
                    propertyOR.setSuid("00000000-0000-0000-0000-000000000000");
                    propertyOR.setSstate(0);
                    propertyOR.setTuid("00000000-0000-0000-0000-000000000000");
                    propertyOR.setTstate(0);
                    propertyLocal.update(propertyOR);
                    break;
                
                case 12:
                    // Both the property row and its value, stored under the property id, are
                    // removed.
                    propertyLocal.delete(propertyOR);
                    valueLocal.delete(propertyOR.getId());
                    break;
                
                case 13:
                    propertyOR.setSuid("00000000-0000-0000-0000-000000000000");
                    propertyOR.setSstate(0);
                    propertyOR.setTuid("00000000-0000-0000-0000-000000000000");
                    propertyOR.setTstate(0);
                    propertyLocal.update(propertyOR);
                    break;

                case 14:
                    propertyOR.setSuid("00000000-0000-0000-0000-000000000000");
                    propertyOR.setSstate(0);
                    propertyOR.setTuid("00000000-0000-0000-0000-000000000000");
                    propertyOR.setTstate(0);
                    propertyLocal.update(propertyOR);
                    break;
				default:
					break;
            }
        }
    }
}
}
