/*
 * Wraps one FileStorageInfo and carries out each storage operation as a transfer-client request
 * object. Uploads are sent to all of the info's addresses, through getIPs and getPorts. Downloads,
 * path lookups and deletes go to the single primary address from getIp and getPort. Failures are
 * printed and rethrown as FileStorageException. Only a FileNotFoundException keeps the original
 * cause; other exceptions are rethrown with the message alone.
 */
package com.draledex.cms.storage.file;

import com.draledex.transfer.client.FileDeleter;
import com.draledex.transfer.client.FileRequester;
import com.draledex.transfer.client.FileWriter;
import com.draledex.transfer.client.PathGetter;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 파일스토리지를 생성하기 위한 정보제공 
 *
 */
public class FileStorageImpl implements FileStorage {

	private FileStorageInfo info;

	public FileStorageImpl(FileStorageInfo info) {
		this.info = info;
	}

	public FileStorageInfoProvider getFileStorageInfoProvider() {
		return new FileStorageInfoProviderImpl(info);
	}

	/**
	 * 스트림을 전송하는 메소드
	 */
	public void setStream(String path, String id, InputStream input)
			throws FileStorageException {
		try {
			// The caller's input stream is read here but not closed; the caller still owns it.
			FileWriter _fw = new FileWriter(input, path, id, info.getIPs(), info.getPorts());
			_fw.sendMessage();
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
			throw new FileStorageException("To send stream is failed", ex);
		} catch (Exception e) {
			e.printStackTrace();
			throw new FileStorageException("To send stream is failed");
		}
	}

	public void setStream(String path, String id, InputStream input, String fileName)
		throws FileStorageException {
		try {
			// Same as the three-argument stream variant, except that fileName is also handed to
			// the FileWriter.
			FileWriter _fw = new FileWriter(input, path, id, fileName, info.getIPs(), info.getPorts());
			_fw.sendMessage();
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
			throw new FileStorageException("To send stream is failed", ex);
		} catch (Exception e) {
			e.printStackTrace();
			throw new FileStorageException("To send stream is failed");
		}
	}

	/**
	 * The file stream opened here is closed by this method.
	 */
	public void setStream(String path, String id, String filepath)
			throws FileStorageException {
		FileInputStream stream = null;
		try {
			// This overload opens the file itself, so the finally block must close it whether the
			// send succeeds or fails.
			stream = new FileInputStream(filepath);
			FileWriter _fw = new FileWriter(stream,  path, id, info.getIPs(), info.getPorts());
			_fw.sendMessage();
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
			throw new FileStorageException("To send stream is failed", ex);
		} catch (Exception e) {
			e.printStackTrace();
			throw new FileStorageException("To send stream is failed");
		} finally {
			closeQuietly(stream);
		}
	}

	public void setStream(String path, String id, String filepath, String fileName)
		throws FileStorageException {
		FileInputStream stream = null;
		try {
			stream = new FileInputStream(filepath);
			FileWriter _fw = new FileWriter(stream, path, id, fileName, info.getIPs(), info.getPorts());
			_fw.sendMessage();
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
			throw new FileStorageException("To send stream is failed", ex);
		} catch (Exception e) {
			e.printStackTrace();
			throw new FileStorageException("To send stream is failed");
		} finally {
			closeQuietly(stream);
		}
	}

	/**
	 * Null is skipped so the finally blocks can run even when the stream was never opened.
	 * IOException on close is dropped so it cannot replace an exception already leaving the try
	 * block.
	 */
	private static void closeQuietly(java.io.Closeable c) {
		if (c == null) return;
		try {
			c.close();
		} catch (IOException ignore) {
		}
	}

	public void setStream(String path, String id, String filepath, boolean isSynch)
			throws FileStorageException {
		FileInputStream stream = null;
		try {
			stream = new FileInputStream(filepath);
			FileWriter _fw = new FileWriter(stream, path, id, info.getIPs(), info.getPorts());
			_fw.sendMessage();
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
			throw new FileStorageException("To send stream is failed", ex);
		} catch (Exception e) {
			e.printStackTrace();
			throw new FileStorageException("To send stream is failed");
		} finally {
			closeQuietly(stream);
		}
	}

	/**
	 * 스트림를 가지고 오는 메소드
	 */
	public InputStream getStream(String path, String id)
			throws FileStorageException {
		// The open stream is handed back to the caller, who is responsible for closing it.
		FileRequester _fr = new FileRequester(path, id, info.getIp(), info.getPort());
		InputStream inputStream = null;
		try {
			inputStream = _fr.getStream();
			return inputStream;
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
			throw new FileStorageException("To send stream is failed", ex);
		} catch (Exception e) {
			e.printStackTrace();
			throw new FileStorageException("To send stream is failed");
		}

	}

	public void getStream(String path, String id, OutputStream output)
		throws FileStorageException {
		try {
			// Only the FileRequester constructor runs, with the caller's output passed in, and the
			// resulting object is discarded. The output stream is left open for the caller.
			new FileRequester(path, id, info.getIp(), info.getPort(), output);
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new FileStorageException("To send stream is failed");
		}

	}

	public void getStream(String path, String id, String filepath)
			throws FileStorageException {
		OutputStream os = null;
		try {
			// The output file is opened before the request and is closed here; on failure a
			// partial file can remain.
			os = new FileOutputStream(filepath);
			new FileRequester(path, id, info.getIp(), info.getPort(), os);
			// Closing inside the try lets a close failure be reported as a FileStorageException.
			// The later close in finally then has no effect on an already closed FileOutputStream.
			os.close();
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
			throw new FileStorageException("To send stream is failed", ex);
		} catch (Exception e) {
			e.printStackTrace();
			throw new FileStorageException("To send stream is failed");
		} finally {
			closeQuietly(os);
		}
	}

	public String getPath(String path, String id) throws FileStorageException {
		// Returns whatever network path string the storage reports for this path and id pair.
		PathGetter _pg = new PathGetter(path, id, info.getIp(), info.getPort());
		try {
			String _networkPath = _pg.sendMessage();
			return _networkPath;
		} catch (IOException e) {
			e.printStackTrace();
			throw new FileStorageException(e);
		}

	}

	public String copy(String path, String id, String tpath, String tid) throws FileStorageException {
		return null;
	}

	public void delete(String path, String id) throws FileStorageException {
		// The delete request goes only to the primary address, unlike uploads, which go to all
		// addresses.
		FileDeleter _pg = new FileDeleter(path, id, info.getIp(), info.getPort());
		try {
			_pg.sendMessage();
		} catch (IOException e) {
			e.printStackTrace();
			throw new FileStorageException(e);
		}
	}
}
