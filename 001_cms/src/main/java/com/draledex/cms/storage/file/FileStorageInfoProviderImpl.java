/*
 * Answers keyed status questions about one storage by sending a transfer-client request to its
 * primary address. The numeric reply is returned as a string. null is returned for an unknown key
 * or when the request fails with IOException.
 */
package com.draledex.cms.storage.file;

import com.draledex.transfer.client.CurrentSessionGetter;
import com.draledex.transfer.client.RestSizeGetter;
import com.draledex.transfer.client.TransferRateGetter;

import java.io.IOException;

public class FileStorageInfoProviderImpl implements FileStorageInfoProvider {
    private FileStorageInfo info;
    
	public FileStorageInfoProviderImpl(FileStorageInfo info) {
		this.info = info;
	}

	/**
	 * infoKey must not be null, because equals is called on it.
	 */
	public String getInfo(String infoKey) {
		if (infoKey.equals("edv:UNUSEDSIZE")) {
			RestSizeGetter _rsg = new RestSizeGetter(info.getIp(), info.getPort());
			try {
				return Long.toString(_rsg.sendMessage());
			} catch (IOException e) {
				return null;
			}
		} else if (infoKey.equals("edv:CURRENTSESSIONCOUNT")) {
			// The session-count request is given only the IP, not the port.
			CurrentSessionGetter _csg = new CurrentSessionGetter(info.getIp());
            try {
				return Integer.toString(_csg.sendMessage());
			} catch (IOException e) {
				e.printStackTrace();
			}

		} else if (infoKey.equals("edv:SPEEDPERSECOND")) {
			TransferRateGetter trg = new TransferRateGetter((short) 2, 2, info.getIp(), info.getPort());
			try {
				return  Double.toString(trg.sendMessage());
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

		return null;
	}
	
	public String getIp() {
		return info.getIp();
	}
	
    public String getName() {
        // Returns the same fixed label for every storage, whatever its info.
        return "#FileStorage";
    }
}
