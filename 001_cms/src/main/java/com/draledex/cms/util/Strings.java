package com.draledex.cms.util;

public final class Strings {

	private Strings() {
	}

	/**
	 * Joins with no separator.
	 */
	public static String join(String[] a) {
		return join(a, a.length, "");
	}

	public static String join(String[] a, String sep) {
		return join(a, a.length, sep);
	}

	/**
	 * Joins the first n elements, with sep between them only.
	 */
	public static String join(String[] a, int n, String sep) {
		StringBuilder sb = new StringBuilder();
		// n may be below a.length; above it, the loop throws ArrayIndexOutOfBoundsException. For
		// example, {"a","b","c"}, 2, "/" gives "a/b". A null element appends "null".
		for (int i = 0; i < n; i++) {
			if (i > 0)
				sb.append(sep);
			sb.append(a[i]);
		}
		return sb.toString();
	}
}
