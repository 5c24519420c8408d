package com.ibm.ejs.container;

import com.draledex.cms.internal.common.EngineProperty;

import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.Remote;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.RemoteObject;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.h2.jdbcx.JdbcDataSource;
import org.jboss.util.naming.NonSerializableFactory;
import org.jboss.util.naming.Util;
import org.jnp.server.Main;
import org.jnp.server.NamingBeanImpl;

/**
 * Stands in for the WebSphere application server that hosts the beans of 001_cms. It starts the JNP naming server on
 * 127.0.0.1 as the JVM's default naming, binds an H2 DataSource (Oracle mode) at Engine.properties' jndi.datasource
 * and creates the schema from schema.sql when it is absent, and deploys every bean that is there: local homes at
 * jndi.prefix.ejb.local + Name + "Local", remote homes over RMI at ejb/ + Name + "Remote" and at the WebSphere prefix.
 * Settings (system properties): EZPDF_CMS_HOME (read by the project), edv.port (naming port, 1099), edv.db (H2 URL
 * without options, jdbc:h2:./target/edvdb). With arguments it runs the main class they name inside the started server,
 * as a host runs an application client, and exits when it returns; without, it runs until stopped.
 */
public class EJSServer {

	public static final String WEBSPHERE_PREFIX = "cell/nodes/sample-PCNode01/servers/server1/ejb/";

	/** package.Name_hash of the local beans below com.draledex.cms.storage */
	private static final String[] LOCAL = { "impl.SessionManager_a71c1bb1", "impl.StorageSpace_bed1f271",
			"impl.TransactionManager_64e70e8e", "impl.dao.Namespace_ddf74fad", "impl.dao.NodeFlag_8f6871b9",
			"impl.dao.Node_6c4a1868", "impl.dao.PropertyFlag_4bd80d12", "impl.dao.Property_c093b29e",
			"impl.dao.PropertyValueSet_b91a54e5", "impl.dao.QueryExecutor_68403428", "impl.dao.SessionFlag_3d00f4b9",
			"impl.dao.Value_2d29e24e" };

	/** Name_hash of the remote beans; no hash where no generated wrapper exists */
	private static final String[] REMOTE = { "Repository", "Session", "Workspace_ae0aa0c7", "Node_8c4d0286",
			"Property_a7240d0e", "NamespaceRegistry_51c2a72d", "NodeTypeManager_5cd0fb40", "Query_c740946b",
			"EDVTransaction", "FileStorageSelector_5aa04915" };

	private static final RMIServerSocketFactory LOOPBACK = port -> new ServerSocket(port, 50, InetAddress.getLoopbackAddress());

	private final NamingBeanImpl naming = new NamingBeanImpl();

	private final Main jnp = new Main();

	private final List<EJSContainer> remotes = new ArrayList<EJSContainer>();

	private int port;

	/** Starts the server at the naming port (0: a free one) on the H2 database of the given URL. */
	public static EJSServer start(int port, String dbUrl) throws Exception {
		System.setProperty("java.rmi.server.hostname", "127.0.0.1");
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "org.jnp.interfaces.NamingContextFactory");
		System.setProperty(Context.URL_PKG_PREFIXES, "org.jboss.naming:org.jnp.interfaces");
		if (port == 0)
			try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
				port = s.getLocalPort();
			}
		EJSServer server = new EJSServer();
		server.port = port;
		server.naming.start();
		server.jnp.setNamingInfo(server.naming);
		server.jnp.setBindAddress("127.0.0.1");
		server.jnp.setRmiBindAddress("127.0.0.1");
		server.jnp.setPort(port);
		server.jnp.start();

		JdbcDataSource ds = new JdbcDataSource();
		ds.setURL(dbUrl + ";MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE");
		try (Connection c = ds.getConnection()) {
			if (!c.getMetaData().getTables(null, null, "NODE", null).next())
				c.createStatement().execute("RUNSCRIPT FROM 'classpath:/schema.sql'");
		}
		Context ctx = new InitialContext();
		Util.rebind(ctx, EngineProperty.getProperty("jndi.datasource"), ds);

		List<String> deployed = new ArrayList<String>(), skipped = new ArrayList<String>();
		String prefix = EngineProperty.getProperty("jndi.prefix.ejb.local");
		for (String b : LOCAL) {
			String[] n = b.substring(b.lastIndexOf('.') + 1).split("_");
			try {
				EJSContainer c = EJSContainer.deployLocal("com.draledex.cms.storage." + b.substring(0, b.lastIndexOf('.')), n[0], n[1]);
				NonSerializableFactory.rebind(new CompositeName(prefix + n[0] + "Local"), c.home, true);
				deployed.add(n[0] + "Local");
			} catch (ClassNotFoundException | NoClassDefFoundError e) {
				skipped.add(n[0] + "Local");
			}
		}
		for (String b : REMOTE) {
			String[] n = (b + "_").split("_");
			try {
				EJSContainer c = EJSContainer.deployRemote(n[0], n.length > 1 ? n[1] : null, LOOPBACK);
				server.remotes.add(c);
				Remote stub = RemoteObject.toStub((Remote) c.home);
				Util.rebind(ctx, "ejb/" + n[0] + "Remote", stub);
				Util.rebind(ctx, WEBSPHERE_PREFIX + n[0] + "Remote", stub);
				deployed.add(n[0] + "Remote");
			} catch (ClassNotFoundException | NoClassDefFoundError e) {
				skipped.add(n[0] + "Remote");
			}
		}
		EJSContainer storage = EJSContainer.deployWrapper("com.draledex.cms.storage.impl.RemoteStorageSpaceImplBean",
				"com.draledex.cms.storage.impl.EJSRemoteStatelessRemoteStorageSpaceImpl_58a6a79e", LOOPBACK);
		server.remotes.add(storage);
		Util.rebind(ctx, "ejb/RemoteStorageSpaceImpl", RemoteObject.toStub((Remote) storage.wrapper));
		deployed.add("RemoteStorageSpaceImpl");
		System.out.println("EJSServer listening on jnp://127.0.0.1:" + port + ", deployed " + deployed
				+ (skipped.isEmpty() ? "" : ", not deployed (classes missing) " + skipped));
		return server;
	}

	public int getPort() {
		return port;
	}

	public void stop() throws Exception {
		for (EJSContainer c : remotes)
			c.undeploy();
		jnp.stop();
		UnicastRemoteObject.unexportObject(naming.getNamingInstance(), true);
		naming.stop();
	}

	public static void main(String[] args) throws Exception {
		EJSServer server = start(Integer.getInteger("edv.port", 1099), System.getProperty("edv.db", "jdbc:h2:./target/edvdb"));
		if (args.length == 0) {
			Thread.currentThread().join();
		}
		int rc = 0;
		try {
			Class.forName(args[0]).getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
		} catch (InvocationTargetException e) {
			e.getCause().printStackTrace();
			rc = 1;
		}
		server.stop();
		System.exit(rc);
	}
}
