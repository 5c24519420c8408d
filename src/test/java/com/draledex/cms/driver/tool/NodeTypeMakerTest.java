/*
 * Captures what NodeTypeMaker.main prints. Given an XML file, it prints each line of the file
 * followed by a space, all on one output line ending in a newline. With no argument it prints a
 * usage line.
 */
package com.draledex.cms.driver.tool;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NodeTypeMakerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static String main(String... args) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Autoflush and UTF-8 so the buffer holds all the output; the old stream is restored even
		// if main throws.
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			NodeTypeMaker.main(args);
		} finally {
			System.setOut(old);
		}
		return buf.toString("UTF-8");
	}

	@Test
	public void printsTheXmlOnOneLineAndUsageWithoutArgument() throws Exception {
		File xml = tmp.newFile("t.xml");
		Files.write(xml.toPath(), "<nodeType name=\"ex:t\"\nisMixin=\"true\">\n\t<supertypes/>\n</nodeType>\n".getBytes("UTF-8"));
		// The four input lines each come out followed by one space, and the leading tab is kept,
		// then a single newline.
		assertEquals("<nodeType name=\"ex:t\" isMixin=\"true\"> \t<supertypes/> </nodeType> \n", main(xml.getPath()));
		assertEquals("Usage : deploy xmlFile\n", main());
	}
}
