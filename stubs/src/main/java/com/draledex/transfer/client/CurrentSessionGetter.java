/*
 * Stand-in for the file-transfer client's session count (com.draledex.transfer.client.CurrentSessionGetter),
 * which can't be had: counts the uploads in progress ("*.part" files) in the folders of that ip (see LocalFolder).
 */
package com.draledex.transfer.client;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.stream.Stream;

public class CurrentSessionGetter {

	private String ip;

	public CurrentSessionGetter(String ip) {
		this.ip = ip;
	}

	public int sendMessage() throws IOException {
		int count = 0;
		File[] dirs = LocalFolder.root().listFiles((d, name) -> name.startsWith(ip + "_"));
		for (int i = 0; dirs != null && i < dirs.length; i++) {
			try (Stream<?> parts = Files.walk(dirs[i].toPath()).filter(p -> p.toString().endsWith(".part"))) {
				count += (int) parts.count();
			}
		}
		return count;
	}
}
