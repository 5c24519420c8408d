package com.draledex.cms.driver.storage.file;

import static org.junit.Assert.assertArrayEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The mains FileStorageTest and FileStorageLiteTest; the latter's fixed paths C:\temp\문서.pdf and C:\temp\문서2.pdf are
 * plain file names in the working directory here.
 */
public class FileStorageMainsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void liteTestMainCopiesTheFileThroughTheTransferStandIn() throws Exception {
		// Runs with no setup; the test only checks that it completes.
		FileStorageTest.main(new String[0]);
		Path in = Paths.get("C:\\temp\\문서.pdf"), back = Paths.get("C:\\temp\\문서2.pdf");
		byte[] data = "%PDF-1.4 문서\n%%EOF".getBytes("UTF-8");
		// The lite main passes the file through this folder. The finally clears the setting so
		// later tests do not inherit it.
		System.setProperty("edv.transfer.dir", tmp.getRoot().getPath());
		try {
			Files.write(in, data);
			FileStorageLiteTest.main(new String[0]);
			assertArrayEquals(data, Files.readAllBytes(back));
		} finally {
			System.clearProperty("edv.transfer.dir");
			// Both files lie outside the temporary folder, so they are deleted even when the test
			// fails.
			Files.deleteIfExists(in);
			Files.deleteIfExists(back);
		}
	}
}
