/*
 * Runs Console.main with a scripted stdin against the in-process server and checks fragments of
 * the combined stdout and stderr text. console() swaps the three standard streams for in-memory
 * ones and always restores them. The test runs two sessions. Between them it clears
 * RemoteFactory's static naming context by reflection so the second server-type choice builds its
 * own, and it clears it again afterwards.
 */
package com.draledex.cms.tool;

import static org.junit.Assert.*;

import com.draledex.cms.driver.RemoteFactory;
import com.ibm.ejs.container.ServerTestBase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Console.main from its start, fed a stdin script, against the in-process server. */
public class ConsoleTest extends ServerTestBase {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Runs one console session; returns what it printed on stdout, then (after "\n#ERR\n") on stderr. */
	private static String console(String... lines) throws Exception {
		// The original streams are kept so the finally block restores them even if main throws.
		// Other tests would otherwise write into these buffers.
		InputStream in = System.in;
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream o = new ByteArrayOutputStream(), e = new ByteArrayOutputStream();
		// The trailing newline ends the last line, "exit", like the others.
		System.setIn(new ByteArrayInputStream((String.join("\n", lines) + "\n").getBytes("UTF-8")));
		System.setOut(new PrintStream(o, true, "UTF-8"));
		System.setErr(new PrintStream(e, true, "UTF-8"));
		try {
			Console.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
			System.setErr(err);
		}
		return o.toString("UTF-8") + "\n#ERR\n" + e.toString("UTF-8");
	}

	private static void has(String text, String... parts) {
		for (String part : parts)
			assertTrue("missing: " + part + "\n" + text, text.contains(part));
	}

	@Test
	public void sessionScriptWithJBossThenWebSphere() throws Exception {
		// The node type XML breaks lines inside the propertyDef tag, so the import must read a
		// multi-line file.
		File xml = tmp.newFile("doc.xml");
		Files.write(xml.toPath(), ("<nodeType name=\"cns:doc\"><supertypes><supertype name=\"nt:base\"/></supertypes>\n"
				+ "<propertyDef name=\"cns:title\"\nrequiredType=\"String\"/><childNodeDef name=\"*\" defaultPrimaryType=\"nt:unstructured\""
				+ " allowSameNameSibs=\"true\"><requiredPrimaryTypes><requiredPrimaryType name=\"nt:base\"/></requiredPrimaryTypes>"
				+ "</childNodeDef></nodeType>\n").getBytes("UTF-8"));
		// p is the host@user part that starts every prompt the console prints.
		String host = "localhost:" + server.getPort(), p = host + "@con";
		String run = console("4", host, "con", "pw", "edv:con", "ws -C edv:con", "ns -R cns http://example.com/cns", "ns -U cns",
				"nt -R " + xml.getPath(), "nt", "nt -S cns:doc", "add ca cns:doc", "add cb nt:unstructured", "cd ..", "show", "cd cb",
				"sql select edv:primaryType from cns:doc", "xpath //ca", "ws -C edv:con2", "ws -R edv:con", "cd", "exit");
		// has only checks that each fragment is present, not their order. Fragments made of
		// several prompts run together do pin down adjacent outputs, such as cd into cb and back
		// to ca.
		has(run, "workspace:" + p + "/edv:con>", "xmlns:cns='http://example.com/cns'", "NamespaceException: prefix [cns] can't be unregistered",
				"NodeType\tnt:base\n", "NodeType\tcns:doc\n", "NodeType\n\tcns:doc\n", "\tPropertyDef\n\t\tcns:title\n",
				p + "/edv:con/edv:root/ca>" + p + "/edv:con/edv:root/ca/cb>" + p + "/edv:con/edv:root/ca>",
				"<ca id = ", "\t[@edv:primaryType value='cns:doc' id='", "\t<cb id = ", "\t</cb>\n</ca>\n",
				p + "/edv:con/edv:root/ca/cb>\tcns:doc\n" + p + "/edv:con/edv:root/ca/cb>[ca]\n",
				"[ca]\n" + p + "/edv:con/edv:root/ca/cb>" + p + "/edv:con2>" + p + "/edv:con2>Usage: cd <relPath>",
				"Usage: xpath <query>\n\n#ERR");
		// Any report of an uncaught exception on the captured stderr fails the test.
		assertFalse(run, run.contains("Exception in thread"));

		// The naming settings are built once per JVM: drop them so that the second server type's naming client is used.
		Field ctx = RemoteFactory.class.getDeclaredField("ctx");
		ctx.setAccessible(true);
		ctx.set(null, null);
		try {
			// The second session reuses the workspace and nodes the first one created, which is
			// why ca and cb are expected.
			run = console("9", "1", host, "con", "pw", "edv:con", "cd ca", "show", "exit");
		} finally {
			ctx.set(null, null);
		}
		// The printed menu labels 4 as JBoss, and the provider URL shows a corbaloc address for
		// the same host and port.
		has(run, "JBoss = 4) :Server Type", "EDV.PROVIDER_URL:[corbaloc::" + host + "]", p + "/edv:con/edv:root/ca>",
				"<ca id = ", "\t<cb id = ");
	}
}
