/*
 * Runs the kyobo connector and its sample programs against the in-process server. Class setup
 * points kyobo.url at the server and edv.transfer.dir at a temporary folder, then creates the
 * workspace with Test's credentials. It also registers the kyobo namespace, imports the two
 * node-type files, adds the kyobo:container node and builds one EDVConnector that all tests share.
 * Printed output is captured from System.out and compared, and book() checks stored state through
 * an XPath query in a fresh session.
 */
package com.draledex.cms.kyobo;

import static org.junit.Assert.*;

import com.draledex.cms.Node;
import com.draledex.cms.NodeIterator;
import com.draledex.cms.Session;
import com.draledex.cms.driver.Repository;
import com.draledex.cms.driver.RepositoryFactory;
import com.draledex.cms.kyobo.test.AddTest;
import com.draledex.cms.kyobo.test.ShowTreeTest;
import com.draledex.cms.kyobo.test.Test;
import com.draledex.cms.util.UUIDGen;
import com.ibm.ejs.container.ServerTestBase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.rules.TemporaryFolder;

/**
 * The kyobo programs with -Dkyobo.url pointing at the in-process server, in the workspace edv:kyobo set up as the README
 * says: namespace kyobo, the node types of 002_cms/data (read as the Console's nt -R reads them) and kyobo:container.
 */
public class EDVConnectorTest extends ServerTestBase {

	/**
	 * A class rule, so the folder outlives every test and holds both the transfer directory and
	 * the files the tests write.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static EDVConnector con;
	private static byte[] pdf = new byte[300];

	@BeforeClass
	public static void createKyoboWorkspace() throws Exception {
		// Both properties are set before any connection is made and cleared in clearSettings so
		// they do not reach other test classes.
		System.setProperty("kyobo.url", "localhost:" + server.getPort());
		System.setProperty("edv.transfer.dir", tmp.newFolder("transfer").getPath());
		RepositoryFactory factory = new RepositoryFactory(Test.url);
		((Repository) factory.createRepository()).createWorkspace(factory.createCredentials(Test.userId, Test.pass.toCharArray()), Test.workspaceName);
		Session session = factory.login(Test.userId, Test.pass, Test.workspaceName);
		session.getWorkspace().getNamespaceRegistry().registerNamespace("kyobo", "urn:kyobo");
		// Each file's lines are joined with spaces into one string before import, the way the
		// Console's nt -R reads them.
		for (String type : new String[] { "nt_book.xml", "nt_container.xml" })
			session.getWorkspace().getNodeTypeManager().importType(String.join(" ", Files.readAllLines(Paths.get("002_cms/data", type))));
		// The container that the book queries look under.
		session.getRootNode().addNode("kyobo:container", "nt:container");
		session.save();
		con = new EDVConnector(Test.url, Test.userId, Test.pass, Test.workspaceName);
		// 300 bytes counting 0 to 255 and then, as the byte cast wraps (256 becomes 0), 0 to 43
		// again.
		for (int i = 0; i < pdf.length; i++)
			pdf[i] = (byte) i;
	}

	@AfterClass
	public static void clearSettings() {
		System.clearProperty("kyobo.url");
		System.clearProperty("edv.transfer.dir");
	}

	private interface Step {
		void run() throws Exception;
	}

	/** What the step prints on stdout. */
	private static String out(Step step) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Autoflush and UTF-8 so the Korean messages compare exactly; System.out is restored even
		// if the step throws.
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			step.run();
		} finally {
			System.setOut(old);
		}
		return buf.toString("UTF-8");
	}

	/** The first book with the id, or null. */
	private static Node book(String id) throws Exception {
		// The id goes into the XPath as it is, inside single quotes.
		NodeIterator books = new RepositoryFactory(Test.url).login(Test.userId, Test.pass, Test.workspaceName).getWorkspace().getQueryManager()
				.createQuery("//kyobo:container/kyobo:book[@kyobo:id='" + id + "']", "xpath").execute().getNodes();
		return books.hasNext() ? books.nextNode() : null;
	}

	private static File file(String name, byte[] data) throws Exception {
		File file = new File(tmp.getRoot(), name);
		Files.write(file.toPath(), data);
		return file;
	}

	@org.junit.Test
	public void pdfBookIsAddedShownReadBackAndRemoved() throws Exception {
		String id = UUIDGen.newUUID();
		con.add(id, file("book.pdf", pdf).getPath(), "PDF");
		String path = con.getFilePath(id);
		assertArrayEquals(pdf, Files.readAllBytes(Paths.get(path)));
		// The exact layout show prints: the node type padded with #s, the pdf property with its
		// path, then blank lines.
		assertEquals("kyobo:book####################\nkyobo:pdf - " + path + "\n\n\n", out(() -> con.show(id)));
		assertEquals(path, con.getFile(id));
		// An id missing its first character matches no book, so getFile returns null.
		assertNull(con.getFile(id.substring(1)));
		ByteArrayOutputStream back = new ByteArrayOutputStream();
		con.getStream(id, back, EDVConnector.KYOBOCC_PDF);
		assertArrayEquals(pdf, back.toByteArray());

		con.addProperty(id, file("a.idx", new byte[] { 1 }).getPath(), EDVConnector.KYOBOCC_IDX);
		// Adding a second idx replaces the first, so reading it gives {2, 3}, not {1}.
		con.addProperty(id, file("b.idx", new byte[] { 2, 3 }).getPath(), EDVConnector.KYOBOCC_IDX);
		back.reset();
		con.getStream(id, back, EDVConnector.KYOBOCC_IDX);
		assertArrayEquals(new byte[] { 2, 3 }, back.toByteArray());
		assertTrue(out(() -> con.show(id)).contains("kyobo:idx - "));
		con.removeProperty(id, EDVConnector.KYOBOCC_IDX);
		assertFalse(out(() -> con.show(id)).contains("kyobo:idx"));

		// remove prints its completion message; after it show prints nothing and getFilePath gives
		// null.
		assertEquals("삭제 완료\n", out(() -> con.remove(id)));
		assertEquals("", out(() -> con.show(id)));
		assertNull(con.getFilePath(id));
		try {
			// Type code 3 is refused with a RuntimeException carrying the connector's message.
			con.addProperty(id, path, 3);
			fail("type 3 accepted");
		} catch (RuntimeException e) {
			assertEquals("올바르지 않은 EDV 프로퍼티", e.getMessage());
		}
	}

	@org.junit.Test
	public void addTestMainAddsOneBook() throws Exception {
		String printed = out(() -> AddTest.main(new String[0]));
		// Pulls the docId out of AddTest's output so the stored book can be looked up.
		Matcher m = Pattern.compile("COUNT :  1 ,  Add doc, docId:(\\S+)\n<<<").matcher(printed);
		assertTrue(printed, m.find());
		// AddTest stores the djvu property as the docId followed by "_1".
		assertEquals(m.group(1) + "_1", book(m.group(1)).getProperty("kyobo:djvu").getString());
	}

	/** One pass of DeleteTest, UpdateTest and ShowTest, then removeBook of a book without PDF. */
	@org.junit.Test
	public void stepsOfTheLoopMains() throws Exception {
		String id = UUIDGen.newUUID(), renamed = UUIDGen.newUUID();
		// A book added with no file, so show later prints "null" for its pdf.
		con.add(id);
		assertEquals("삭제 완료\n", out(() -> con.remove(id)));
		assertNull(book(id));
		con.add(id);
		// modifyId prints the new id, and the old id no longer finds a book.
		assertEquals("DOCID=" + renamed + "\n", out(() -> con.modifyId(id, renamed)));
		assertNull(book(id));
		assertEquals("kyobo:book####################\nkyobo:pdf - null\n\n\n", out(() -> con.show(renamed)));
		// removeBook works on a book that never had a PDF.
		con.removeBook(renamed);
		assertNull(book(renamed));
	}

	/** One pass of Test's loop (a book in a transaction, with two files), then of ShowTreeTest's. */
	@org.junit.Test
	public void stepsOfTestAndShowTreeTest() throws Exception {
		// Adds book "0" in a transaction with both files; their bytes must be readable back from
		// the properties.
		new Test().addBookInTX("0", "book_0", file("pdf.hwp", pdf).getPath(), file("idx.hwp", new byte[] { 9 }).getPath());
		Node book = book("0");
		assertArrayEquals(pdf, book.getProperty("kyobo:pdf").getStream().readAllBytes());
		assertArrayEquals(new byte[] { 9 }, book.getProperty("kyobo:idx").getStream().readAllBytes());
		String tree = out(() -> new ShowTreeTest().show());
		// The tree begins with the root element and ends with its closing tag; the container sits
		// one tab deep and the book's name property three tabs deep.
		assertTrue(tree, tree.startsWith("<edv:root id = ") && tree.endsWith("</edv:root>\n"));
		assertTrue(tree, tree.contains("\t<kyobo:container id = ") && tree.contains("\t\t\t[@kyobo:name value='book_0' id='"));
	}
}
