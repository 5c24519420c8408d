/*
 * Loads the storage layout once from EZPDF_CMS_HOME/conf/file-storage.xml and keeps it as a
 * process-wide singleton. It records the selector class name and builds one FileStorageInfo per
 * plain storage, plus one per cluster that holds its member storages. Lookups search that array by
 * name. select builds the configured FileStorageSelector by reflection and asks it for a write
 * target. The array and the selector class name are set only during construction and are read
 * afterwards.
 */
package com.draledex.cms.storage.file;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.Context;
import com.draledex.cms.internal.common.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

// 파일 위치 : $EZPDF_CMS_HOME/conf/file-storage.xml
public class FileStorageConfig {
	/**
	 * Plain storages come first, in document order, followed by cluster entries, because the two
	 * element lists are read in separate loops.
	 */
	private FileStorageInfo[] fileStorageInfos;
	
	private String  selector_Class;
    /**
     * Stays null until a construction succeeds, so a failed load is attempted again on the next
     * call.
     */
    private static FileStorageConfig fileStorageConfig;
    
    //singleton
    public synchronized static FileStorageConfig getFileStorageConfig() throws RepositoryException {
        // The synchronized getter makes sure concurrent first calls build only one instance. The
        // unchecked exceptions thrown by load, such as a parse error or a bad port number, are
        // wrapped here as RepositoryException.
        try {
            if(fileStorageConfig == null)
                fileStorageConfig = new FileStorageConfig();
            return fileStorageConfig;
        } catch(Exception e) {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "fail to load file-storage conf", e);
            throw new RepositoryException(e);
        }
    }

    /**
     * Parse failures are logged and rethrown, so no half-loaded configuration is cached.
     */
    private void load() {
    	ArrayList fileStorageInfoList = new ArrayList();
    	
        SAXBuilder builder = new SAXBuilder();
        // 외부 엔티티 해석 차단
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        String cms_home = System.getProperty("EZPDF_CMS_HOME");
        String storage_conf = cms_home + "/conf/file-storage.xml";
        Logger.debug(Logger.LOG_RANGE_ENGINE, "FileStorageConfig.load() storage_conf : " + storage_conf);
        try {
            File configFile = new File(storage_conf);
            Document doc = builder.build(configFile);
            Element edvElement = doc.getRootElement();
            
            /// file-storage-selector 
            Element selectorElement =  edvElement.getChild("file-storage-selector");
            selector_Class = selectorElement.getText();
   	        Logger.debug(Logger.LOG_RANGE_ENGINE, "FileStorageConfig.load() selector_Class : " + selector_Class);
            
   	        // file-storages
            Iterator fsList = edvElement.getChildren("file-storage").iterator();
            while(fsList.hasNext()) {
                Element storage = (Element)fsList.next();
                String id = storage.getAttributeValue("id");
                String name = storage.getAttributeValue("name");
                String ip = storage.getAttributeValue("ip");
                String port = storage.getAttributeValue("port");
                // Integer.parseInt throws NumberFormatException for a missing or non-numeric port
                // attribute, and that ends the whole load.
                FileStorageInfo fileStorageInfo =  new FileStorageInfo(id, "", name, ip, Integer.parseInt(port)); 
                fileStorageInfoList.add(fileStorageInfo);
            }
            
            
            // file-storages-cluster
            Iterator cfsList = edvElement.getChildren("file-storage-cluster").iterator();
            while(cfsList.hasNext()) {
            	Element cstorage = (Element)cfsList.next();
                String clursterName = cstorage.getAttributeValue("name");
                FileStorageInfo fileStorageInfo =  new FileStorageInfo("", "", clursterName, "0.0.0.0", 0); 
                
                // file-storage
                Iterator sfsList = cstorage.getChildren("file-storage").iterator();
                while(sfsList.hasNext()) {
               	    Element storage = (Element)sfsList.next();
                
                    String id = storage.getAttributeValue("id");
                    String name = storage.getAttributeValue("name");
                    String ip = storage.getAttributeValue("ip");
                    String port = storage.getAttributeValue("port");
                    FileStorageInfo subFileStorageInfo =  new FileStorageInfo(id, "", name, ip, Integer.parseInt(port));
                    fileStorageInfo.add(subFileStorageInfo);
                }
                
                fileStorageInfoList.add(fileStorageInfo);
            }

          
            fileStorageInfos = (FileStorageInfo[])fileStorageInfoList.toArray(new FileStorageInfo[0]);
        } catch (JDOMException e) {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "fail to load file-storage conf", e);
            throw new RuntimeException("fail to load file-storage conf", e);
        } catch (IOException e) {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "fail to load file-storage conf", e);
            throw new RuntimeException("fail to load file-storage conf", e);
        }
    }
    
    private FileStorageConfig() {
        load();
    }

	public FileStorageInfo[] getFileStorageInfos() {
		 return fileStorageInfos;
	}
	
    /**
     * A new selector instance is created on every call, and only select4write is used here.
     */
    public FileStorageInfo select(Context context) throws RepositoryException {
    	FileStorageSelector selector =  getFileStorageSelector();
    	return selector.select4write(context, getFileStorageInfos());
    }

	public FileStorageInfo getFileStorageInfo(Context  context, String fileStorageName) throws RepositoryException {
		// The search is linear and compares by name, and the first match wins, so a duplicate name
		// later in the file is never returned. Cluster entries are matched by their cluster name.
		for(int i = 0 ; i < fileStorageInfos.length; i++) {
			if(fileStorageInfos[i].getName().equals(fileStorageName))
				return fileStorageInfos[i];
		}
		throw new RepositoryException("There is not fileStorage [NAME: " + fileStorageName + "]");
	}
	
	public FileStorage getFileStorage(String fileStorageName) throws RepositoryException {
		// The context is passed as null; getFileStorageInfo does not use it.
		FileStorageInfo fileStorageInfo = getFileStorageInfo(null, fileStorageName); 
		return FileStorageFactory.createFileStorage(fileStorageInfo);
	}
	
	public FileStorageSelector getFileStorageSelector() throws RepositoryException {
		Class selectorClass;
    	try {
    		Logger.debug(Logger.LOG_RANGE_ENGINE, "FileStorageConfig.getFileStorageSelector() selector_Class : " + selector_Class);
    		// The named class must be on the classpath and have an accessible no-argument
    		// constructor, as the selectors here declare. A class that does not implement
    		// FileStorageSelector fails the cast with an unwrapped ClassCastException.
    		selectorClass = Class.forName(selector_Class);
    		return (FileStorageSelector)selectorClass.newInstance();
    	} catch (ClassNotFoundException e) {
    		Logger.fatal(Logger.LOG_RANGE_ENGINE, "fail to load file-storage conf", e);
    		throw new RepositoryException(e);
    	} catch (InstantiationException e) {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "fail to load file-storage conf", e);
            throw new RepositoryException(e);
        } catch (IllegalAccessException e) {
            Logger.fatal(Logger.LOG_RANGE_ENGINE, "fail to load file-storage conf", e);
            throw new RepositoryException(e);
        }
	}

}
