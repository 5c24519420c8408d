/*
 * Stand-in for the file-transfer client's real-address query behind an L4 switch
 * (com.draledex.transfer.client.RequestIPGetter), which can't be had: with no switch, the address that answers is
 * the configured one, resolved to its numeric form.
 */
package com.draledex.transfer.client;

import java.io.IOException;
import java.net.InetAddress;

public class RequestIPGetter {

	private String ip;

	public RequestIPGetter(String ip, int port) {
		this.ip = ip;
	}

	public String sendMessage() throws IOException {
		return InetAddress.getByName(ip).getHostAddress();
	}
}
