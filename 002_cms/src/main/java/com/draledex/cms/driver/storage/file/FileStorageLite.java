package com.draledex.cms.driver.storage.file;

import com.draledex.cms.storage.file.FileStorage;
import com.draledex.cms.storage.file.FileStorageException;
import com.draledex.cms.storage.file.FileStorageInfo;
import com.draledex.cms.storage.file.FileStorageInfoProvider;
import com.draledex.cms.util.UUIDGen;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * FileStorage Wrapper 간략 버전
 */
public class FileStorageLite {
    /**
     * All operations use info.getPath() as the storage path, so one wrapper is tied to a single
     * path.
     */
    private FileStorageInfo info;
    private FileStorage fileStorage;

    /**
     * Constructor
     * 
     * @param info FileStorageInfo
     */    
    public FileStorageLite(FileStorageInfo info) {
        this.info = info;
        // The backing storage is created once here and reused by every call.
        fileStorage = FileStorageFactory.createFileStorage(info);
    }

    /**
     * Constructor
     * 
     * @param id (stroagId 값)
     * @param name (논리적인 Storage 명)
     * @param ip
     * @param port
     */
    public FileStorageLite(String id, String name, String ip, int port){
        // Passes an empty path, so every file is stored under "".
        this(new FileStorageInfo(id, "", name, ip, port));
    }    
    
    /**
     * Constructor
     * 
     * @param id
     * @param path
     * @param name
     * @param ip
     * @param port
     */
    public FileStorageLite(String id, String path, String name, String ip, int port){
        this(new FileStorageInfo(id, path, name, ip, port));
    }

    /**
     * FileStorageInfoProvider 를 반환한다
     * 
     * @return FileStorageInfoProvider
     */
    public FileStorageInfoProvider getFileStorageInfoProvider() {
        return new FileStorageInfoProviderImpl(info);
    }

    /**
     * 파일을 업로드 한다
     * 
     * @param input
     * @return newId (서버에 저장된 파일의 이름)
     * @throws FileStorageException
     */
    public String setStream(InputStream input) throws FileStorageException {
        // A new UUID is generated for every upload, so repeated uploads of the same content never
        // overwrite each other.
        String id = UUIDGen.newUUID();
        String path = info.getPath();

        fileStorage.setStream(path, id, input);
        // The id is returned only after setStream completes; on failure the exception propagates
        // and the id is discarded.
        return id;
    }    

    /**
     * 파일을 업로드 한다
     * 
     * @param input
     * @param name (저장 시 사용되는 파일명)
     * @return newId
     * @throws FileStorageException
     */
    public String setStream(InputStream input, String name) throws FileStorageException {
        String id = UUIDGen.newUUID();
        String path = info.getPath();

        fileStorage.setStream(path, id, input, name);
        return id;
    }
    
    /**
     * 파일을 업로드 한다  
     * 
     * @param filepath
     * @return newId
     * @throws FileStorageException
     */
    public String setStream(String filepath) throws FileStorageException {
        String id = UUIDGen.newUUID();
        String path = info.getPath();

        fileStorage.setStream(path, id, filepath);
        return id;
    }    

    /**
     * 파일을 업로드 한다  
     * 
     * @param filepath (파일의 path)
     * @param fileName  (저장 시 파일명)
     * @return newId
     * @throws FileStorageException
     */
    public String setStream(String filepath, String fileName) throws FileStorageException {
        String id = UUIDGen.newUUID();
        String path = info.getPath();

        fileStorage.setStream(path, id, filepath, fileName);
        return id;
    }    

    /**
     * 동기식으로 파일을  업로드 한다 
     * 
     * @param filepath
     * @param isSynch
     * @return newId
     * @throws FileStorageException
     */
    public String setStream(String filepath, boolean isSynch) throws FileStorageException {
        String id = UUIDGen.newUUID();
        String path = info.getPath();

        // isSynch is forwarded, but FileStorageImpl ignores it.
        fileStorage.setStream(path, id, filepath, isSynch);
        return id;
    }        
    
    /**
     * 지정한 id 에 해당하는 파일을 다운로드 한다
     * 
     * @param id
     * @return InputStream
     * @throws FileStorageException
     */
    public InputStream getStream(String id) throws FileStorageException {
        String path = info.getPath();

        return fileStorage.getStream(path, id);
    }    
    
    /**
     * 지정한 id 에 해당하는 파일을 다운로드 한다
     * 
     * @param id
     * @param output
     * @throws FileStorageException
     */
    public void getStream(String id, OutputStream output) throws FileStorageException {
        String path = info.getPath();

        fileStorage.getStream(path, id, output);
    }
    
    /**
     * 지정한 id 에 해당하는 파일을 다운로드 한다
     * 
     * @param id
     * @param filepath (다운로드 받는 path)
     * @throws FileStorageException
     */
    public void getStream(String id, String filepath) throws FileStorageException {
        String path = info.getPath();

        fileStorage.getStream(path, id, filepath);
    }      
    
    /**
     * 지정한 id로 해당 파일의 네트워크 경로를 반환한다
     * 
     * @param id
     * @return network path
     * @throws FileStorageException
     */
    public String getPath(String id) throws FileStorageException {
        String path = info.getPath();

        return fileStorage.getPath(path, id);
    }    

    /**    
     * 지정한 id 의 파일을 복사한다
     * 
     * @param id
     * @return newId (origin 파일과 다른 새로운 UUID를 부여받는다)
     * @throws FileStorageException
     */
    public String copy(String id) throws FileStorageException {
        // The copy receives a fresh UUID in the same path; the value returned by storage copy is
        // ignored in favour of tid.
        String tid = UUIDGen.newUUID();
        String path = info.getPath();

        // Source and target share the same path, so copying stays within this wrapper's storage.
        fileStorage.copy(path, id, path, tid);
        return tid;
    }    

    /**
     * 지정한 id 의 파일을 삭제 한다.
     * 
     * @param id
     * @throws FileStorageException
     */
    public void delete(String id) throws FileStorageException {
        String path = info.getPath();
        
        fileStorage.delete(path, id);
    }    
}
