/*
 * Stand-in for the file-transfer client's free-space query (com.draledex.transfer.client.RestSizeGetter), which
 * can't be had: measures the usable bytes of the ip:port folder (see LocalFolder).
 */
package com.draledex.transfer.client;

import java.io.File;
import java.io.IOException;

public class RestSizeGetter {

	private File dir;

	public RestSizeGetter(String ip, int port) {
		dir = LocalFolder.dir(ip, port);
	}

	public long sendMessage() throws IOException {
		dir.mkdirs();
		return dir.getUsableSpace();
	}
}
