package com.draledex.cms;

public final class InfoUtil {

	private InfoUtil() {
	}

	/**
	 * QNameからlocalNameを取得する。
	 */
	public static String getLocalName(String qname) {
		// The split is made at the first colon. For example, "a:b" gives the local name "b". A
		// name with no colon is its own local name, and a null argument throws NullPointerException.
		int index = qname.indexOf(':');
		return (index < 0) ? qname
				: qname.substring(index + 1);
	}

	/**
	 * QNameからprefixを取得する。
	 */
	public static String getPrefix(String qname) {
		// With no colon, the prefix is "". For example, "a:b" gives "a", and "b" gives "".
		int index = qname.indexOf(':');
		return (index < 0) ? ""
				: qname.substring(0, index);
	}
}
