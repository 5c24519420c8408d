/*
 * Stand-in for the file-transfer client's rate query (com.draledex.transfer.client.TransferRateGetter), which
 * can't be had: answers the bytes per second measured by the last transfer of the ip:port folder (see
 * LocalFolder), 0 before the first one.
 */
package com.draledex.transfer.client;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class TransferRateGetter {

	private File rate;

	public TransferRateGetter(short type, int count, String ip, int port) {
		rate = new File(LocalFolder.dir(ip, port), ".rate");
	}

	public double sendMessage() throws IOException {
		return rate.isFile() ? Double.parseDouble(Files.readString(rate.toPath())) : 0;
	}
}
