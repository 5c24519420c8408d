/*
 * Chooses the storage to read from by the highest transfer speed the storages report, and inherits
 * write selection from SimpleFileStorageSelector. Each call to select4read queries every candidate
 * through a fresh FileStorage and its FileStorageInfoProvider, using the key edv:SPEEDPERSECOND. A
 * clustered entry is scored by the mean speed of its member storages, so a cluster and a single
 * storage compete on the same scale.
 */
package com.draledex.cms.storage.file;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.Context;
import com.draledex.cms.internal.common.Logger;

/**
 * 평균 속도를 기준으로 파일스토리지를 지정한다
 *
 */
public class AverageSpeedFileStorageSelector extends SimpleFileStorageSelector {

	public AverageSpeedFileStorageSelector() {
		super();
	}
	
    /**
     * Returns the entry with the highest speed value; the first entry seeds the comparison, so ties
     * keep the earlier entry.
     */
    public FileStorageInfo select4read(Context context, FileStorageInfo[] fileStorageInfos) throws RepositoryException {
    	 if(fileStorageInfos == null) {
    	 	throw new RepositoryException("There is not FileStorageInfo");
    	 }
    	 if(fileStorageInfos.length == 0) {
    	 	throw new RepositoryException("There is not FileStorageInfo");
    	 }
    	 FileStorageInfo ret = null;
    	 // This seed is replaced at i == 0 by the first entry's speed, so the first entry wins
    	 // even when its speed is 0 or negative.
    	 double selectedSpeed = -1.0;
    	 for(int i = 0 ; i < fileStorageInfos.length;i++) {
    	    FileStorageInfo fileStorageInfo = fileStorageInfos[i];
    	    // Each iteration makes one or more network queries, so a call costs at least one
    	    // request per configured entry.
    	    double tempSpeed = getSpeed(fileStorageInfo);
    	    if(i == 0) {
    	    	selectedSpeed  = tempSpeed;
    	    	ret = fileStorageInfo;
    	    }
    	    if(tempSpeed > selectedSpeed) {
    	    	selectedSpeed = tempSpeed;
    	    	ret = fileStorageInfo;
    	    }
    	 }
    	 return ret;
    }
    
    /**
     * A storage whose speed cannot be read counts as 0, which makes it the last choice in
     * select4read.
     */
    private double getSpeed(FileStorageInfo info) {
    	double result = 0;
    	if(info.isClustered()) {
    		FileStorageInfo[] infos = info.getFileStorageInfos();
    		for(int i = 0 ; i < infos.length ; i++) {
    			// A new FileStorage is built for each member on every call; nothing is cached
    			// between calls.
    			FileStorage fileStorage = FileStorageFactory.createFileStorage(infos[i]);
    			FileStorageInfoProvider infoProvider = fileStorage.getFileStorageInfoProvider();
    			
    			try{
    			  String temp = infoProvider.getInfo("edv:SPEEDPERSECOND");
    			  if(temp != null)
				    result += Double.parseDouble(temp);
				}catch (NumberFormatException e) {
    			     Logger.fatal(Logger.LOG_RANGE_ENGINE, "can't read unused file size", e);
				} catch (FileStorageException e) {
					 Logger.fatal(Logger.LOG_RANGE_ENGINE, "can't connect to filestorage [IP: " + infos[i].getIp() + " NAME: " +  infos[i].getName() + "]", e);
				}
    		}
    		// The sum is divided by the member count, including failed members that added 0:
    		// members reporting 10.0 and 20.0 plus one unreachable give (10+20+0)/3 = 10.0.
    		result = (double) (result/infos.length) ;
    	}else {
		   FileStorage fileStorage = FileStorageFactory.createFileStorage(info);
		   FileStorageInfoProvider infoProvider = fileStorage.getFileStorageInfoProvider();
		   try{
		   	 String temp = infoProvider.getInfo("edv:SPEEDPERSECOND");
			 if(temp != null)
		       result =  Double.parseDouble(temp);
		   }catch (NumberFormatException e) {
		     Logger.fatal(Logger.LOG_RANGE_ENGINE, "can't read unused file size", e);
		   } catch (FileStorageException e) {
			 Logger.fatal(Logger.LOG_RANGE_ENGINE, "can't connect to filestorage [IP: " + info.getIp() + " NAME: " +  info.getName() + "]", e);
		   }
		}
    	
    	return result;
    }

}
