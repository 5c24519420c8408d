/*
 * Runs a round trip against a local server: uploads one file, then downloads it by the returned id
 * into a second file.
 */
package com.draledex.cms.driver.storage.file;

import com.draledex.cms.storage.file.FileStorageException;

public class FileStorageLiteTest {

    public static void main(String[] args) {
        FileStorageLite fsLite = new FileStorageLite("storage1", "", "default", "127.0.0.1", 9001);
        
        try {
            String fileId = fsLite.setStream("C:\\temp\\문서.pdf");
            fsLite.getStream(fileId, "C:\\temp\\문서2.pdf");
        } catch (FileStorageException e) {
            // Any upload or download failure is only printed.
            e.printStackTrace();
        }            
    }

}
