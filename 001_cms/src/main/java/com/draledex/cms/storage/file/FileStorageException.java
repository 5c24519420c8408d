package com.draledex.cms.storage.file;

import com.draledex.cms.RepositoryException;

/**
 * Failure of a file storage: a transfer, or a figure asked of the storage.
 */
public class FileStorageException extends RepositoryException {

	/**
	 * A RepositoryException, so storage failures pass through any method declared to throw that
	 * type.
	 */
	public FileStorageException(String message) {
		super(message);
	}

	public FileStorageException(String message, Throwable cause) {
		super(message, cause);
	}

	public FileStorageException(Throwable cause) {
		super(cause);
	}
}
