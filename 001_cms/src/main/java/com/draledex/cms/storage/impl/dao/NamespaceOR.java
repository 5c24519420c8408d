/*
 * A plain holder for one NAMESPACE row. The no-argument constructor allows bean-style filling, and
 * the other constructor takes all four columns.
 */
package com.draledex.cms.storage.impl.dao;

/**
 * One row of the NAMESPACE table: a prefix and URL registered in a workspace (column WID).
 */
public class NamespaceOR {
	private String id;
	private String worksapceId;
	private String prefix;
	private String url;

	public NamespaceOR() {
	}

	/**
	 * Sets every field straight from its argument without checks, so nulls are stored as given.
	 */
	public NamespaceOR(String id, String workspaceId, String prefix, String url) {
		this.id = id;
		this.worksapceId = workspaceId;
		this.prefix = prefix;
		this.url = url;
	}

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getWorksapceId() { return worksapceId; }
	public void setWorksapceId(String worksapceId) { this.worksapceId = worksapceId; }
	public String getPrefix() { return prefix; }
	public void setPrefix(String prefix) { this.prefix = prefix; }
	public String getUrl() { return url; }
	public void setUrl(String url) { this.url = url; }
}
