/*
 * Stand-in for the file-transfer client's upload (com.draledex.transfer.client.FileWriter), which can't be had:
 * writes the stream to every ip:port's folder (see LocalFolder), through "<id>.part" while it is in progress.
 */
package com.draledex.transfer.client;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileWriter {

	private InputStream in;
	private String path;
	private String id;
	private String[] ips;
	private int[] ports;

	public FileWriter(InputStream in, String path, String id, String[] ips, int[] ports) {
		this.in = in;
		this.path = path;
		this.id = id;
		this.ips = ips;
		this.ports = ports;
	}

	/**
	 * The original file name has no reader in the stand-in.
	 */
	public FileWriter(InputStream in, String path, String id, String fileName, String[] ips, int[] ports) {
		this(in, path, id, ips, ports);
	}

	public void sendMessage() throws IOException {
		File first = null;
		for (int i = 0; i < ips.length; i++) {
			File file = LocalFolder.file(ips[i], ports[i], path, id);
			File part = new File(file.getPath() + ".part");
			file.getParentFile().mkdirs();
			try (OutputStream out = new FileOutputStream(part); InputStream copy = first == null ? null : new FileInputStream(first)) {
				LocalFolder.transfer(first == null ? in : copy, out, LocalFolder.dir(ips[i], ports[i]));
			}
			Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			if (first == null) first = file;
		}
	}
}
