package com.draledex.cms.storage.file;

/**
 * Figures of one file storage, asked by key (edv:UNUSEDSIZE, edv:CURRENTSESSIONCOUNT, edv:SPEEDPERSECOND, ...).
 */
public interface FileStorageInfoProvider {

	/**
	 * Returns the figure as text. Failure to get it is thrown as FileStorageException.
	 */
	public String getInfo(String infoKey) throws FileStorageException;

	public String getIp();

	public String getName();
}
