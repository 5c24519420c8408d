/*
 * Declares a store of binary content addressed by a path and id pair. Content can be written from
 * an InputStream or a local file path, and read into a returned stream, a given OutputStream or a
 * local file. There are also path lookup, copy to another pair and delete, and each operation
 * fails with FileStorageException.
 */
package com.draledex.cms.storage.file;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * A store of binary values, each kept under a path and an id.
 */
public interface FileStorage {

	/**
	 * Gives the provider of this storage's figures, such as unused size, which are asked for by
	 * key.
	 */
	public FileStorageInfoProvider getFileStorageInfoProvider();

	public void setStream(String path, String id, InputStream input) throws FileStorageException;

	public void setStream(String path, String id, InputStream input, String fileName) throws FileStorageException;

	public void setStream(String path, String id, String filepath) throws FileStorageException;

	public void setStream(String path, String id, String filepath, String fileName) throws FileStorageException;

	public void setStream(String path, String id, String filepath, boolean isSynch) throws FileStorageException;

	public InputStream getStream(String path, String id) throws FileStorageException;

	public void getStream(String path, String id, OutputStream output) throws FileStorageException;

	public void getStream(String path, String id, String filepath) throws FileStorageException;

	public String getPath(String path, String id) throws FileStorageException;

	public String copy(String path, String id, String tpath, String tid) throws FileStorageException;

	public void delete(String path, String id) throws FileStorageException;
}
