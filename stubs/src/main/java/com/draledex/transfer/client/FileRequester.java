/*
 * Stand-in for the file-transfer client's download (com.draledex.transfer.client.FileRequester), which can't be
 * had: reads the file from the ip:port folder (see LocalFolder).
 */
package com.draledex.transfer.client;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileRequester {

	private File dir;
	private File file;

	public FileRequester(String path, String id, String ip, int port) {
		dir = LocalFolder.dir(ip, port);
		file = LocalFolder.file(ip, port, path, id);
	}

	/**
	 * Downloads the whole file into out, which stays open.
	 */
	public FileRequester(String path, String id, String ip, int port, OutputStream out) throws IOException {
		this(path, id, ip, port);
		try (InputStream in = getStream()) {
			LocalFolder.transfer(in, out, dir);
		}
	}

	public InputStream getStream() throws IOException {
		return new FileInputStream(file);
	}
}
