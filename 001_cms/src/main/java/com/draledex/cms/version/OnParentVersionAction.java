package com.draledex.cms.version;

/**
 * The OnParentVersion values of node and property definitions, numbered as in JCR.
 */
public final class OnParentVersionAction {

	public static final int COPY = 1;
	public static final int VERSION = 2;
	public static final int INITIALIZE = 3;
	public static final int COMPUTE = 4;
	public static final int IGNORE = 5;
	public static final int ABORT = 6;

	/**
	 * The order must match the constants: index i holds the name of value i + 1, so ABORT at index
	 * 5 gives 6.
	 */
	private static final String[] NAMES = { "COPY", "VERSION", "INITIALIZE", "COMPUTE", "IGNORE", "ABORT" };

	private OnParentVersionAction() {
	}

	/**
	 * A null name (the attribute is optional in node-type XML) gives COPY; an unknown name throws
	 * IllegalArgumentException.
	 */
	public static int valueFromName(String name) {
		if (name == null)
			return COPY;
		for (int i = 0; i < NAMES.length; i++)
			if (NAMES[i].equals(name))
				return i + 1;
		throw new IllegalArgumentException("unknown OnParentVersion: " + name);
	}
}
