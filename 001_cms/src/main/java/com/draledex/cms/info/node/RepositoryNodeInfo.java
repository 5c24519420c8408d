/*
 * Node info carrying one extra string, childStorage, which is set at construction and read back
 * through getChildStorage.
 */
package com.draledex.cms.info.node;

import com.draledex.cms.info.NodeInfo;

/**
 * 
 * Repository 마운팅 정보 
 */
public class RepositoryNodeInfo extends NodeInfo {
	private String childStorage;

	public RepositoryNodeInfo(String qname, String childStorage) {
		super(qname);
		this.childStorage = childStorage;
	}

	public RepositoryNodeInfo(String storageName, String uuid, String qname,
			String childStorage) {
		super(storageName, uuid, qname);
		this.childStorage = childStorage;
	}

	/**
	 * Takes the storage name, id and qualified name from the given node info.
	 */
	public RepositoryNodeInfo(NodeInfo nodeInfo, String childStorage) {
		super(nodeInfo.getStorageName(), nodeInfo.getId(), nodeInfo.getName());
		this.childStorage = childStorage;
	}

	public String getChildStorage() {
		return childStorage;
	}
}
