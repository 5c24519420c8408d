package com.draledex.cms.util;

import java.util.UUID;

public final class UUIDGen {

	private UUIDGen() {
	}

	/**
	 * A random id in the 36-character 8-4-4-4-12 hex form.
	 */
	public static String newUUID() {
		// A version 4 random UUID in lowercase hex. ContextImpl takes each new session id from
		// here.
		return UUID.randomUUID().toString();
	}
}
