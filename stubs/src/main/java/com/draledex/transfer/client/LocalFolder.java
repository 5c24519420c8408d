/*
 * Part of the stand-in for the file-transfer client com.draledex.transfer.client, which can't be had.
 * Instead of asking a transfer server at ip:port, the stand-in keeps its files in a local folder named by the
 * system property "edv.transfer.dir" (default <java.io.tmpdir>/edv-transfer): <dir>/<ip>_<port>/<path>/<id>.
 */
package com.draledex.transfer.client;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

class LocalFolder {

	static File root() {
		return new File(System.getProperty("edv.transfer.dir", new File(System.getProperty("java.io.tmpdir"), "edv-transfer").getPath()));
	}

	static File dir(String ip, int port) {
		return new File(root(), ip + "_" + port);
	}

	static File file(String ip, int port, String path, String id) {
		return new File(new File(dir(ip, port), path == null ? "" : path), id);
	}

	static File existing(File file) throws FileNotFoundException {
		if (!file.isFile()) throw new FileNotFoundException(file.getPath());
		return file;
	}

	/**
	 * Copies in to out (neither is closed) and keeps the measured rate in bytes per second for TransferRateGetter.
	 */
	static void transfer(InputStream in, OutputStream out, File dir) throws IOException {
		long start = System.nanoTime();
		long bytes = in.transferTo(out);
		dir.mkdirs();
		Files.writeString(new File(dir, ".rate").toPath(), Double.toString(bytes * 1e9 / Math.max(1, System.nanoTime() - start)));
	}
}
