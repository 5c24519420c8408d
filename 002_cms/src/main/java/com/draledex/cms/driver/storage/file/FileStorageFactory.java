package com.draledex.cms.driver.storage.file;

import com.draledex.cms.storage.file.FileStorage;
import com.draledex.cms.storage.file.FileStorageInfo;

/**
 * FileStorage 개체에 대한 팩토리를 제공하기 위한 클래스.
 */
public class FileStorageFactory {
	
	private FileStorageFactory() {
	}
	
	/**
	 * Always returns a new FileStorageImpl bound to the given info; instances are not cached or
	 * shared.
	 */
	public static FileStorage createFileStorage(FileStorageInfo info) {
		return new FileStorageImpl(info);
	}
}
