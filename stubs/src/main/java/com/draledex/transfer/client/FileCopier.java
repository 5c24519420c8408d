/*
 * Stand-in for the file-transfer client's copy (com.draledex.transfer.client.FileCopier), which can't be had:
 * copies (path, id) to (tpath, tid) within one ip:port folder (see LocalFolder) and answers tid.
 */
package com.draledex.transfer.client;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FileCopier {

	private File source;
	private File target;
	private String tid;

	public FileCopier(String path, String id, String tpath, String tid, String ip, int port) {
		source = LocalFolder.file(ip, port, path, id);
		target = LocalFolder.file(ip, port, tpath, tid);
		this.tid = tid;
	}

	public String sendMessage() throws IOException {
		target.getParentFile().mkdirs();
		Files.copy(LocalFolder.existing(source).toPath(), target.toPath());
		return tid;
	}
}
