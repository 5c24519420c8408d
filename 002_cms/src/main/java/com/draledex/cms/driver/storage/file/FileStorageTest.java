/*
 * Builds a FileStorageInfo for a local server on port 7001 and creates a FileStorage through the
 * factory, discarding the result.
 */
package com.draledex.cms.driver.storage.file;

import com.draledex.cms.storage.file.FileStorage;
import com.draledex.cms.storage.file.FileStorageInfo;

public class FileStorageTest {
	
	private FileStorage fileStorage;

	FileStorageTest(FileStorage fileStorage){
		this.fileStorage = fileStorage;
	}
	
	public static void main(String[] args) {
		FileStorageInfo fileStorageInfo = new FileStorageInfo("storage1", "", "default", "127.0.0.1", 7001);
		FileStorageFactory.createFileStorage(fileStorageInfo);
	}
}
