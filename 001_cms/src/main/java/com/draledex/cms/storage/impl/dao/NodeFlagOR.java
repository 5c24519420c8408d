package com.draledex.cms.storage.impl.dao;

/**
 * One row of the NODE_FLAG table: the committed row with numeric ID is hidden from session SUID.
 */
public class NodeFlagOR {
	/**
	 * The NODE row's numeric key as text. The delete-item queries match it against NODE.ID.
	 */
	private String id;
	private String suid;

	public NodeFlagOR() {
	}

	public NodeFlagOR(String id, String suid) {
		this.id = id;
		this.suid = suid;
	}

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getSuid() { return suid; }
	public void setSuid(String suid) { this.suid = suid; }
}
