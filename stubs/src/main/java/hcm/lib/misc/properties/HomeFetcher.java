package hcm.lib.misc.properties;

import hcm.lib.exception.LDException;

/**
 * Stand-in for the hcm library's HomeFetcher (the hcm library can't be had): resolves a path under a home folder
 * named by a system property or, failing that, an environment variable of the same name.
 */
public class HomeFetcher {

	public static String makeAbsolutePath(String homeKey, String relativePath) throws LDException {
		String home = System.getProperty(homeKey, System.getenv(homeKey));
		if (home == null)
			throw new LDException("HomeFetcher", homeKey + " is not set", null);
		return home + relativePath;
	}
}
