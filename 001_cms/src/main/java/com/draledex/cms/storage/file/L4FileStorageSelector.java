/*
 * Selects for the L4 environment by trying each configured storage in order and taking the first
 * whose address lookup succeeds. It returns a new FileStorageInfo that copies the id, path, name
 * and port but uses the IP the storage reported in place of the configured one. Reads and writes
 * follow the same rule. If no storage answers, null is returned instead of an exception.
 */
package com.draledex.cms.storage.file;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.Context;
import com.draledex.cms.internal.common.Logger;
import com.draledex.transfer.client.RequestIPGetter;

import java.io.IOException;

/**
 * L4 환경에서 사용할 파일스토리지 선택자
 *
 */
public class L4FileStorageSelector implements FileStorageSelector {

	public L4FileStorageSelector() {
		super();
	}
	
    public FileStorageInfo select4write(Context context, FileStorageInfo[] fileStorageInfos) throws RepositoryException {
		
    	 if(fileStorageInfos == null) {
    	 	throw new RepositoryException("There is not FileStorageInfo");
    	 }
    	 if(fileStorageInfos.length == 0) {
    	 	throw new RepositoryException("There is not FileStorageInfo");
    	 }
    	 FileStorageInfo ret = null;
    	 for(int i = 0 ; i < fileStorageInfos.length;i++) {
    	    FileStorageInfo fileStorageInfo = fileStorageInfos[i];
    	    
    	    String realIP =  getRealIP(fileStorageInfo);
    	    Logger.debug(Logger.LOG_RANGE_ENGINE, "L4FileStorageSelector.check [IP: "  +fileStorageInfo.getIp() + " REALIP: " + realIP+ "]");
    	    // A null value means the lookup failed and was logged, so this storage is skipped and
    	    // the next one is tried.
    	    if(realIP == null)
    	    	continue;
    	    
    	    // Building a new object leaves the shared configured entry unchanged, so the reported
    	    // IP does not leak into later selections.
    	    FileStorageInfo result =  new FileStorageInfo(fileStorageInfo.getId(),
    	                                                  fileStorageInfo.getPath(),
    	                                                  fileStorageInfo.getName(),
    	                                                  realIP,
    	                                                  fileStorageInfo.getPort()
    	                                                  );
    	    ret = result;
    	    break;
    	 }
    	 return ret;
    }
		
    public FileStorageInfo select4read(Context context, FileStorageInfo[] fileStorageInfos) throws RepositoryException {
       return select4write(context,  fileStorageInfos);
    }

    private String getRealIP(FileStorageInfo info) {
			RequestIPGetter _csg = new RequestIPGetter(info.getIp(), info.getPort());
            try {
				// The reply string is used as the storage's real IP as it is, with no checking.
				return _csg.sendMessage();
			} catch (IOException e) {
				  Logger.error(Logger.LOG_RANGE_ENGINE, "can't connect to filestorage [IP: " + info.getIp() + " PORT: " +  info.getPort()   + " NAME: " +  info.getName() + "]", e);
				  e.printStackTrace();
			}
	  return null;
    }

}
