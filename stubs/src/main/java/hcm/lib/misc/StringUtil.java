package hcm.lib.misc;

/**
 * Stand-in for the hcm library's StringUtil (the hcm library can't be had).
 */
public class StringUtil {

	/**
	 * Null-safe trim: null stays null.
	 */
	public static String trim(String s) {
		return s == null ? null : s.trim();
	}
}
