/*
 * Stand-in for the file-transfer client's path query (com.draledex.transfer.client.PathGetter), which can't be
 * had: answers the absolute path of the stored file in the local folder (see LocalFolder).
 */
package com.draledex.transfer.client;

import java.io.File;
import java.io.IOException;

public class PathGetter {

	private File file;

	public PathGetter(String path, String id, String ip, int port) {
		file = LocalFolder.file(ip, port, path, id);
	}

	public String sendMessage() throws IOException {
		return LocalFolder.existing(file).getAbsolutePath();
	}
}
