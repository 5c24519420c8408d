/*
 * Stores a 256-byte file and a short byte stream as binary properties of a saved node. It then
 * reads both back through a new session in every getStream form: as an InputStream, into an
 * OutputStream, into a file path, through the stored path and through the Value. A string property
 * must refuse getStream with ValueFormatException.
 */
package com.draledex.cms.driver;

import static org.junit.Assert.assertArrayEquals;

import com.draledex.cms.Session;
import com.draledex.cms.ValueFormatException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Binary properties through the file storage the server names (001_cms/conf/file-storage.xml) and the transfer stand-in. */
public class BinaryContentTest extends DriverTestBase {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@After
	public void clearSetting() {
		// Cleared after each test so the transfer directory does not carry over to later test
		// classes in the same JVM.
		System.clearProperty("edv.transfer.dir");
	}

	@Test
	public void fileAndStreamAreReadBackEqualThroughEachGetStreamForm() throws Exception {
		// Set before any storage call so transfers go through a folder this test owns.
		System.setProperty("edv.transfer.dir", tmp.newFolder("transfer").getPath());
		byte[] a = new byte[256], b = "second".getBytes("UTF-8");
		// Bytes 0 to 255, so every byte value has to survive the round trip, including ones that
		// are not valid text.
		for (int i = 0; i < a.length; i++)
			a[i] = (byte) i;
		File source = tmp.newFile("a.pdf");
		Files.write(source.toPath(), a);
		Session session = login();
		NodeImpl node = addSaved(session, "bin", "nt:unstructured");
		node.setFile("f", source.getPath());
		node.setProperty("s", new ByteArrayInputStream(b));
		node.setProperty("t", "text");
		session.save();

		// A second login, so the values come from what was saved rather than from the writing
		// session's objects.
		NodeImpl read = (NodeImpl) root(login()).getNode("bin");
		PropertyImpl f = (PropertyImpl) read.getProperty("f"), s = (PropertyImpl) read.getProperty("s");
		try (InputStream in = f.getStream()) {
			assertArrayEquals(a, in.readAllBytes());
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		s.getStream(out);
		assertArrayEquals(b, out.toByteArray());
		File back = new File(tmp.getRoot(), "back.pdf"), valueBack = new File(tmp.getRoot(), "value.pdf");
		f.getStream(back.getPath());
		assertArrayEquals(a, Files.readAllBytes(back.toPath()));
		assertArrayEquals(b, Files.readAllBytes(Paths.get(s.getStreamPath())));
		((ValueImpl) f.getValue()).getStream(valueBack.getPath());
		assertArrayEquals(a, Files.readAllBytes(valueBack.toPath()));
		// The text property "t" has no binary stream, so reading it as one must fail.
		refused(ValueFormatException.class, () -> read.getProperty("t").getStream());
	}
}
