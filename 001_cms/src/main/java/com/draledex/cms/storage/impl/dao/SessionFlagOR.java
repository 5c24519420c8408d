package com.draledex.cms.storage.impl.dao;

/**
 * One row of the SESSION_FLAG table: an item (UUID, under the node PUID) that session SUID created,
 * deleted, modified or moved (SSTATE 11/12/13/14). TYPE is "N" for a node, "P" for a property.
 */
public class SessionFlagOR {
	/**
	 * SUID and UUID together form the key; update and delete match on both.
	 */
	private String suid;
	private String uuid;
	private String puid;
	private String type;
	/**
	 * 11 created, 12 deleted, 13 modified, 14 moved. Update overwrites the value with no check of
	 * what it was before.
	 */
	private int sstate;

	public SessionFlagOR() {
	}

	public SessionFlagOR(String suid, String uuid, String puid, String type, int sstate) {
		this.suid = suid;
		this.uuid = uuid;
		this.puid = puid;
		this.type = type;
		this.sstate = sstate;
	}

	public String getSuid() { return suid; }
	public void setSuid(String suid) { this.suid = suid; }
	public String getUuid() { return uuid; }
	public void setUuid(String uuid) { this.uuid = uuid; }
	public String getPuid() { return puid; }
	public void setPuid(String puid) { this.puid = puid; }
	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public int getSstate() { return sstate; }
	public void setSstate(int sstate) { this.sstate = sstate; }
}
