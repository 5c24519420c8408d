/*
 * Round-trips bytes through FileStorageLite. It stores a file to get an id, reads it back into a
 * file, copies it under a new id and reads the copy into a stream. It then reads the original
 * through its stored path, deletes it, and checks that reading the deleted id throws
 * FileStorageException while the copy stays readable.
 */
package com.draledex.cms.driver.storage.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import com.draledex.cms.storage.file.FileStorageException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileStorageRoundTripTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@After
	public void clearSetting() {
		System.clearProperty("edv.transfer.dir");
	}

	@Test
	public void writeReadCopyPathDelete() throws Exception {
		System.setProperty("edv.transfer.dir", tmp.newFolder("transfer").getPath());
		// Korean text makes the bytes multi-byte UTF-8, so any change of encoding would show in
		// the comparison.
		byte[] data = "문서 body\n".getBytes(StandardCharsets.UTF_8);
		File source = tmp.newFile("source.pdf");
		Files.write(source.toPath(), data);
		File back = new File(tmp.getRoot(), "back.pdf");
		FileStorageLite storage = new FileStorageLite("storage1", "default", "127.0.0.1", 9001);

		String id = storage.setStream(source.getPath());
		storage.getStream(id, back.getPath());
		assertArrayEquals(data, Files.readAllBytes(back.toPath()));

		String copy = storage.copy(id);
		// A copy gets its own id.
		assertNotEquals(id, copy);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		storage.getStream(copy, out);
		assertArrayEquals(data, out.toByteArray());
		assertArrayEquals(data, Files.readAllBytes(Paths.get(storage.getPath(id))));

		// Deleting the original must leave the copy's data intact, as the last assertion shows.
		storage.delete(id);
		try {
			storage.getStream(id);
			fail("deleted file was read");
		} catch (FileStorageException expected) {
		}
		assertArrayEquals(data, storage.getStream(copy).readAllBytes());
	}
}
