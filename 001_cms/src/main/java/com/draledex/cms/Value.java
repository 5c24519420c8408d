/*
 * A stored value that reads as a string or writes its stream to a local file path or to an
 * OutputStream; getType returns its type code.
 */
package com.draledex.cms;

import java.io.OutputStream;

public interface Value {

	String getString() throws ValueFormatException, RepositoryException;

	void getStream(String localFilePath) throws ValueFormatException, RepositoryException;

	void getStream(OutputStream output) throws ValueFormatException, RepositoryException;

	String getStreamPath() throws ValueFormatException, RepositoryException;

	int getType();
}
