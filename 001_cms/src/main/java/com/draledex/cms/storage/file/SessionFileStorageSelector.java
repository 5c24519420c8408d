/*
 * Chooses the storage to read from by the current session count the storages report, and inherits
 * write selection from SimpleFileStorageSelector. Every call asks each candidate for
 * edv:CURRENTSESSIONCOUNT through a fresh FileStorage and its info provider. A clustered entry is
 * scored by the integer mean of its members' counts. The entry with the largest score is returned.
 */
package com.draledex.cms.storage.file;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.Context;
import com.draledex.cms.internal.common.Logger;

/**
 * 세션수를 기준으로 파일스토리지를 지정한다
 *
 */
public class SessionFileStorageSelector extends SimpleFileStorageSelector {

    public SessionFileStorageSelector() {
    	super();
	}    
 	    
    public FileStorageInfo select4read(Context context, FileStorageInfo[] fileStorageInfos) throws RepositoryException {
    	 if(fileStorageInfos == null) {
    	 	throw new RepositoryException("There is not FileStorageInfo");
    	 }
    	 if(fileStorageInfos.length == 0) {
    	 	throw new RepositoryException("There is not FileStorageInfo");
    	 }
    	 FileStorageInfo ret = null;
    	 // Starting at -1 means any entry scoring 0 or more beats it, so an unreachable first
    	 // storage, which scores 0, can still be chosen. The strict comparison below keeps the
    	 // earlier entry on ties.
    	 int selectedSessionCount = -1;
    	 for(int i = 0 ; i < fileStorageInfos.length;i++) {
    	    FileStorageInfo fileStorageInfo = fileStorageInfos[i];
    	    int tempCount = getCurrentSessionCount(fileStorageInfo);
    	    if(tempCount > selectedSessionCount) {
    	    	 selectedSessionCount = tempCount;
    	    	 ret = fileStorageInfo;
    	    }
    	 }
    	 return ret;
    }
    
        
    /**
     * A count that cannot be read or parsed contributes 0, and the failure is only logged.
     */
    private int getCurrentSessionCount(FileStorageInfo info) {
    	int count = 0;
    	if(info.isClustered()) {
    		FileStorageInfo[] infos = info.getFileStorageInfos();
    		for(int i = 0 ; i < infos.length ; i++) {
    			FileStorage fileStorage = FileStorageFactory.createFileStorage(infos[i]);
    			FileStorageInfoProvider infoProvider = fileStorage.getFileStorageInfoProvider();
    			
    			try{
    			  String temp = infoProvider.getInfo("edv:CURRENTSESSIONCOUNT");
    			  if(temp != null)
				      count += Integer.parseInt(temp);
				}catch (NumberFormatException e) {
    			     Logger.fatal(Logger.LOG_RANGE_ENGINE, "can't read unused file size", e);
				} catch (FileStorageException e) {
					 Logger.fatal(Logger.LOG_RANGE_ENGINE, "can't connect to filestorage [IP: " + infos[i].getIp() + " NAME: " +  infos[i].getName() + "]", e);
				}
    		}
    		// Integer division truncates: members reporting 3 and 4 give 7/2 = 3.
    		count = (int) (count/infos.length) ;
    	}else {
		   FileStorage fileStorage = FileStorageFactory.createFileStorage(info);
		   FileStorageInfoProvider infoProvider = fileStorage.getFileStorageInfoProvider();
		   try{
		   	 String temp = infoProvider.getInfo("edv:CURRENTSESSIONCOUNT");
			  if(temp != null)
		      count =  Integer.parseInt(temp);
		   }catch (NumberFormatException e) {
		     Logger.fatal(Logger.LOG_RANGE_ENGINE, "can't read unused file size", e);
		   } catch (FileStorageException e) {
			 Logger.fatal(Logger.LOG_RANGE_ENGINE, "can't connect to filestorage [IP: " + info.getIp() + " NAME: " +  info.getName() + "]", e);
		   }
		}
    	
    	return count;
    }
}
