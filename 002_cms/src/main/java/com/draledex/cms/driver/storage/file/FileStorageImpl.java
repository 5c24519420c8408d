/*
 * Implements FileStorage by turning each call into a request object from the transfer client,
 * built from the stored FileStorageInfo plus the given path and id. Uploads are sent to the info's
 * address lists (getIPs/getPorts). Downloads, path lookups, copy and delete use the single
 * getIp/getPort address. Overloads that take a local file path open and close that file around the
 * transfer. Most failures reach callers wrapped in FileStorageException.
 */
package com.draledex.cms.driver.storage.file;

import com.draledex.cms.storage.file.FileStorage;
import com.draledex.cms.storage.file.FileStorageException;
import com.draledex.cms.storage.file.FileStorageInfo;
import com.draledex.cms.storage.file.FileStorageInfoProvider;
import com.draledex.transfer.client.FileCopier;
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

public class FileStorageImpl implements FileStorage {

	/**
	 * Set once in the constructor and only read afterwards; every request takes its server
	 * addresses from it.
	 */
	private FileStorageInfo info;
	
	public FileStorageImpl(FileStorageInfo info) {
		this.info = info;
	}

	/**
	 * Builds a new provider on each call, sharing this instance's info.
	 */
	public FileStorageInfoProvider getFileStorageInfoProvider() {
		return new FileStorageInfoProviderImpl(info);
	}
	
	/**
	 * The caller's input is sent as is and never closed here. Both catch blocks wrap the cause
	 * under the same message, so callers see only FileStorageException.
	 */
	public void setStream(String path, String id, InputStream input) throws FileStorageException {
		try {
			FileWriter _fw = new FileWriter(input, path, id, info.getIPs(), info.getPorts());
			_fw.sendMessage();
		} catch(FileNotFoundException ex) {
			throw new FileStorageException("To send stream is failed", ex);
		} catch (Exception e) {
          throw new FileStorageException("To send stream is failed", e);
        }
	}
	
	/**
	 * Same steps as the three-argument upload, with name also handed to the FileWriter.
	 */
	public void setStream(String path, String id, InputStream input, String name) throws FileStorageException {
        try {
            FileWriter _fw = new FileWriter(input, path, id, name, info.getIPs(), info.getPorts());
            _fw.sendMessage();
        } catch (FileNotFoundException ex) {
            throw new FileStorageException("To send stream is failed", ex);
        } catch (Exception e) {
            throw new FileStorageException("To send stream is failed", e);
        }
    }

	/**
	 * Opens filepath locally and closes it in finally whether or not the send succeeds. A missing
	 * local file surfaces as FileStorageException wrapping FileNotFoundException. A failure to
	 * close is only printed, so it never replaces the send's outcome.
	 */
	public void setStream(String path, String id, String filepath) throws FileStorageException {
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(filepath);
            FileWriter _fw = new FileWriter(stream, path, id, info.getIPs(), info.getPorts());
            _fw.sendMessage();
        } catch (FileNotFoundException ex) {
            throw new FileStorageException("To send stream is failed", ex);
        } catch (Exception e) {
            throw new FileStorageException("To send stream is failed", e);
        } finally {
            if (stream != null) {
                try {
                	stream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

	/**
	 * Same open, send and close steps as setStream(path, id, filepath), with fileName also handed
	 * to the FileWriter.
	 */
	public void setStream(String path, String id, String filepath, String fileName) throws FileStorageException {
		FileInputStream stream = null;
		try {
			stream = new FileInputStream(filepath);
			FileWriter _fw = new FileWriter(stream, path, id, fileName, info.getIPs(), info.getPorts());
			_fw.sendMessage();
		} catch (FileNotFoundException ex) {
			throw new FileStorageException("To send stream is failed", ex);
		} catch (Exception e) {
			throw new FileStorageException("To send stream is failed", e);
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
    }
	
	/**
	 * Opens, sends and closes the local file in the same steps as setStream(path, id, filepath).
	 */
	public void setStream(String path, String id, String filepath, boolean isSynch) throws FileStorageException {
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(filepath);
            FileWriter _fw = new FileWriter(stream, path, id, info.getIPs(), info.getPorts());
            _fw.sendMessage();
        } catch (FileNotFoundException ex) {
            throw new FileStorageException("To send stream is failed", ex);
        } catch (Exception e) {
            throw new FileStorageException("To send stream is failed", e);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
	
	/**
	 * The stream is returned still open, so closing it is up to the caller. The FileRequester is
	 * built before the try, so an exception from its constructor reaches the caller unwrapped.
	 */
	public InputStream getStream(String path, String id) throws FileStorageException {
		FileRequester _fr = new FileRequester(path, id, info.getIp(), info.getPort());
		InputStream inputStream = null;
		try {
			inputStream = _fr.getStream();
			return inputStream;
		} catch(FileNotFoundException ex) {
			throw new FileStorageException("To send stream is failed", ex);
		} catch (Exception e) {
			throw new FileStorageException("To send stream is failed", e);
		}
	}
	
	/**
	 * Only the FileRequester constructor is called, with the caller's output. That output is not
	 * closed here, and any exception is wrapped as FileStorageException.
	 */
	public void getStream(String path, String id, OutputStream output) throws FileStorageException {
		try {
			new FileRequester(path, id, info.getIp(), info.getPort(), output);
		} catch(Exception ex) {
			throw new FileStorageException("To send stream is failed", ex);
		}
	}
	
	public void getStream(String path, String id, String filepath) throws FileStorageException {
        OutputStream os = null;
        try {
            // FileOutputStream creates or truncates the target before the request is made, so a
            // failed download can leave an empty file behind.
            os = new FileOutputStream(filepath);
            new FileRequester(path, id, info.getIp(), info.getPort(), os);
        } catch(FileNotFoundException ex) {
          throw new FileStorageException("To send stream is failed", ex);
        } catch(Exception e) {
          throw new FileStorageException("To send stream is failed", e);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
	
	/**
	 * Only IOException is wrapped; any other exception from the PathGetter passes through
	 * unchanged.
	 */
	public String getPath(String path, String id) throws FileStorageException {
		PathGetter _pg = new PathGetter(path, id, info.getIp(), info.getPort());
		String _networkPath;
		try {
			_networkPath = _pg.sendMessage();
			return _networkPath;
		} catch (IOException e) {
			throw new FileStorageException(e);
		}
	}

	/**
	 * Returns the reply from sendMessage as text via String.valueOf; as in getPath, only
	 * IOException is wrapped.
	 */
	@Override
	public String copy(String path, String id, String tpath, String tid) throws FileStorageException {
		String newUUID = null;
		FileCopier _pg = new FileCopier(path, id, tpath, tid, info.getIp(), info.getPort());
		try {
			return String.valueOf(_pg.sendMessage());
		} catch (IOException e) {
			throw new FileStorageException(e);
		}
	}

	/**
	 * Sends a delete request for path and id; only IOException is wrapped as FileStorageException.
	 */
	@Override
	public void delete(String path, String id) throws FileStorageException {
		FileDeleter _pg = new FileDeleter(path, id, info.getIp(), info.getPort());
		try {
			_pg.sendMessage();
		} catch (IOException e) {
			throw new FileStorageException(e);
		}
	}	
}
