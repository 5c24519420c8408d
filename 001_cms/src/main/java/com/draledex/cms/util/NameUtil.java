/*
 * Static qualified-name helpers that pass each call straight to InfoUtil and parse nothing
 * themselves.
 */
package com.draledex.cms.util;

import com.draledex.cms.info.InfoUtil;

public final class NameUtil {

	private NameUtil() {
	}

	public static String getLocalName(String qname) {
		return InfoUtil.getLocalName(qname);
	}

	public static String getPrefix(String qname) {
		return InfoUtil.getPrefix(qname);
	}
}
