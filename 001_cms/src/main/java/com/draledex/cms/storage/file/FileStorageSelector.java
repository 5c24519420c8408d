/*
 * Contract for choosing one storage from the configured list, with separate decisions for writing
 * and for reading.
 */
package com.draledex.cms.storage.file;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.Context;

public interface FileStorageSelector {
   public FileStorageInfo select4write(Context context, FileStorageInfo[] fileStorageInfos ) throws RepositoryException;
   public FileStorageInfo select4read(Context context, FileStorageInfo[] fileStorageInfos ) throws RepositoryException;
}
