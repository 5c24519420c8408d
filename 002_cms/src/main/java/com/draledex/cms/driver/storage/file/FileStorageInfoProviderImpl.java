/*
 * Answers queries about one FileStorageInfo: its IP, a fixed name, and, for one recognized key, a
 * size the server reports.
 */
package com.draledex.cms.driver.storage.file;

import com.draledex.cms.storage.file.FileStorageInfo;
import com.draledex.cms.storage.file.FileStorageInfoProvider;
import com.draledex.transfer.client.RestSizeGetter;

import java.io.IOException;

public class FileStorageInfoProviderImpl implements FileStorageInfoProvider {

	private FileStorageInfo info;
	
	public FileStorageInfoProviderImpl(FileStorageInfo info) {
		this.info = info;
	}
	
	public String getInfo(String infoKey) {
		String _retValue = null;
		// Only this key is handled. Any other key, or an IOException from the server, yields null,
		// so a null result does not say which case occurred.
		if (infoKey.equals("edv:UNUSEDSIZE")) {
			RestSizeGetter _rsg = new RestSizeGetter(info.getIp(), info.getPort());
			try {
				_retValue = Long.toString(_rsg.sendMessage());
			} catch (IOException e) {
				_retValue = null;
			}
		}
		return _retValue;
	}

	public String getIp() {
		return info.getIp();
	}

	public String getName() {
		return "#FileStorage";
	}
}
