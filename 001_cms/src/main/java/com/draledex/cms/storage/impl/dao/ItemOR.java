/*
 * Holds the ten columns shared by node and property rows as plain bean properties.
 * DaoBeanSupport.read fills them, and NodeBean's insert and update statements write them back.
 */
package com.draledex.cms.storage.impl.dao;

/**
 * The columns NODE and PROPERTY rows share. ID is the numeric key as text, PUID the parent (owner) node's UUID.
 */
public abstract class ItemOR {
	/**
	 * Kept as text; NodeBean binds it as new BigDecimal(id), so it must hold a number.
	 */
	private String id;
	private String uuid;
	private String puid;
	private String suid;
	private String tuid;
	/**
	 * NodeBean's visibility filter excludes rows whose TSTATE is 32 or 42 or whose SSTATE is 12 or
	 * 22.
	 */
	private int sstate;
	private int tstate;
	private String url;
	private String prefix;
	private String name;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getUuid() { return uuid; }
	public void setUuid(String uuid) { this.uuid = uuid; }
	public String getPuid() { return puid; }
	public void setPuid(String puid) { this.puid = puid; }
	public String getSuid() { return suid; }
	public void setSuid(String suid) { this.suid = suid; }
	public String getTuid() { return tuid; }
	public void setTuid(String tuid) { this.tuid = tuid; }
	public int getSstate() { return sstate; }
	public void setSstate(int sstate) { this.sstate = sstate; }
	public int getTstate() { return tstate; }
	public void setTstate(int tstate) { this.tstate = tstate; }
	public String getUrl() { return url; }
	public void setUrl(String url) { this.url = url; }
	public String getPrefix() { return prefix; }
	public void setPrefix(String prefix) { this.prefix = prefix; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
}
