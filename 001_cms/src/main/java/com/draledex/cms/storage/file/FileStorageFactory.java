/*
 * Builds a new FileStorageImpl around the given FileStorageInfo on every call.
 */
package com.draledex.cms.storage.file;

public class FileStorageFactory {
	private FileStorageFactory(){}
	
	public static FileStorage createFileStorage(FileStorageInfo info) {
		return new FileStorageImpl(info);
	} 
}
