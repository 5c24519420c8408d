/*
 * Stand-in for the file-transfer client's delete (com.draledex.transfer.client.FileDeleter), which can't be had:
 * deletes the stored file from the local folder (see LocalFolder).
 */
package com.draledex.transfer.client;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FileDeleter {

	private File file;

	public FileDeleter(String path, String id, String ip, int port) {
		file = LocalFolder.file(ip, port, path, id);
	}

	public void sendMessage() throws IOException {
		Files.delete(LocalFolder.existing(file).toPath());
	}
}
