package com.ibm.ejs.container;

import org.junit.BeforeClass;

/**
 * Base of the tests that need the real server: starts it in-process once per test JVM, on a free loopback port with
 * an in-memory H2 database and the settings of 001_cms/conf.
 */
public abstract class ServerTestBase {

	protected static EJSServer server;

	@BeforeClass
	public static synchronized void startServer() throws Exception {
		// Started once per JVM, so test classes share the server and its database rows.
		if (server != null)
			return;
		// A home set on the command line is kept.
		if (System.getProperty("EZPDF_CMS_HOME") == null)
			System.setProperty("EZPDF_CMS_HOME", "001_cms");
		// Port 0 takes a free port; getPort gives the one in use.
		server = EJSServer.start(0, "jdbc:h2:mem:edvtest");
	}

	/** The naming URL clients use to reach the server, e.g. in RepositoryFactory's JBOSS type. */
	protected static String url() {
		return "jnp://127.0.0.1:" + server.getPort();
	}
}
