/*
 * Picks one file storage from a candidate array, and reads and writes both use the same rule.
 * select rejects a null or empty array and returns a lone candidate without querying it. Otherwise
 * it asks each candidate, through a storage built by FileStorageFactory, for its
 * "edv:CURRENTSESSIONCOUNT" value and keeps the candidate with the largest number. A clustered
 * candidate counts as the sum of its members' values. Read and parse failures are logged and do
 * not stop the selection.
 */
package com.draledex.cms.storage.file;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.Context;
import com.draledex.cms.internal.common.Logger;

public class SimpleFileStorageSelector implements FileStorageSelector {
    public FileStorageInfo select4write(Context context, FileStorageInfo[] fileStorageInfos) throws RepositoryException {

        return this.select(context, fileStorageInfos);
    }

    /**
     * Delegates to select4write, so for the same inputs a read lands on the same storage as a
     * write.
     */
    public FileStorageInfo select4read(Context context, FileStorageInfo[] fileStorageInfos) throws RepositoryException {

        return this.select4write(context, fileStorageInfos);
    }

    private FileStorageInfo select(Context context, FileStorageInfo[] fileStorageInfos) throws RepositoryException {
        if (fileStorageInfos == null)
            throw new RepositoryException("There is not FileStorageInfo");
        else if (fileStorageInfos.length == 0)
            throw new RepositoryException("There is not FileStorageInfo");

        FileStorageInfo ret = null;
        long unusedSize = 0;

        // A single candidate is returned without contacting any storage, so its reported value
        // never matters.
        if (fileStorageInfos.length == 1) {
            ret = fileStorageInfos[0];
        } else {
            for (int i = 0; i < fileStorageInfos.length; i++) {
                FileStorageInfo fileStorageInfo = fileStorageInfos[i];
                // The first candidate seeds the running best, and later ones replace it only when
                // strictly larger, so the earliest wins a tie: values 5, 9, 9 pick the second
                // entry.
                if (ret == null) {
                    ret = fileStorageInfo;
                    unusedSize = getUnusedSize(fileStorageInfo);
                } else {
                    long currentunusedSize = getUnusedSize(fileStorageInfo);
                    if (unusedSize < currentunusedSize) {
                        ret = fileStorageInfo;
                        unusedSize = currentunusedSize;
                    }
                }
            }
        }
        return ret;
    }

    private long getUnusedSize(FileStorageInfo info) {
        // A non-clustered storage keeps -1 when its value is missing or unreadable, so it loses to
        // any storage reporting zero or more.
        long ret = -1L;
        if (info.isClustered()) {
            FileStorageInfo[] infos = info.getFileStorageInfos();
            FileStorage fileStorage = null;
            FileStorageInfoProvider infoProvider = null;
            long current = 0;
            // Members that fail to connect or return a non-number add nothing: members reporting
            // 3, an error and 4 give 7.
            for (int i = 0; i < infos.length; i++) {
                fileStorage = FileStorageFactory.createFileStorage(infos[i]);
                infoProvider = fileStorage.getFileStorageInfoProvider();
                try {
                    String temp = infoProvider.getInfo("edv:CURRENTSESSIONCOUNT");
                    if (temp != null)
                        current = current + Integer.parseInt(temp);
                } catch (NumberFormatException e) {
                    Logger.fatal(Logger.LOG_RANGE_ENGINE, "can't read unused file size", e);
                } catch (FileStorageException e) {
                    Logger.fatal(Logger.LOG_RANGE_ENGINE, "can't connect to filestorage [IP: " + infos[i].getIp() + " NAME: " + infos[i].getName() + "]", e);
                }
            }

            // ret is still -1 here, so a clustered candidate's result is its summed total.
            if (ret == -1)
                ret = current;
            else
                ret = current < ret ? current : ret;
        } else {
            FileStorage fileStorage = null;
            FileStorageInfoProvider infoProvider = null;
            fileStorage = FileStorageFactory.createFileStorage(info);
            infoProvider = fileStorage.getFileStorageInfoProvider();
            try {
                String temp = infoProvider.getInfo("edv:CURRENTSESSIONCOUNT");
                if (temp != null)
                    ret = Integer.parseInt(temp);
            } catch (NumberFormatException e) {
                Logger.fatal(Logger.LOG_RANGE_ENGINE, "can't read unused file size", e);
            } catch (FileStorageException e) {
                Logger.fatal(Logger.LOG_RANGE_ENGINE, "can't connect to filestorage [IP: " + info.getIp() + " NAME: " + info.getName() + "]", e);
            }
        }
        return ret;
    }
}
