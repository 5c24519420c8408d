/*
 * Exposes one stored value to clients by reading the fields of a wrapped ValueInfo, with extra
 * handling for values whose type code is 2. For those values, getStream(), its two overloads and
 * getStreamPath() resolve the content the same way. Each splits the raw value into a storage name
 * and a uuid, then asks a remote FileStorageSelectorRemote for that storage's description. The
 * lookup uses the session context, the workspace name and the parent id of the attached property.
 * It then builds a FileStorage from that description and reads through it. The typed getters only
 * delegate to ValueInfo.
 */
package com.draledex.cms.driver;

import com.draledex.cms.FileStorageSelectorRemote;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.Value;
import com.draledex.cms.ValueFormatException;
import com.draledex.cms.driver.storage.file.FileStorageFactory;
import com.draledex.cms.info.InfoBuilder;
import com.draledex.cms.info.PropertyInfo;
import com.draledex.cms.info.ReferenceInfo;
import com.draledex.cms.info.ValueInfo;
import com.draledex.cms.storage.file.FileStorage;
import com.draledex.cms.storage.file.FileStorageInfo;

import hcm.lib.exception.LDException;

import java.io.InputStream;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.util.Calendar;

public class ValueImpl implements Value {

      private ValueInfo valueInfo;
      /**
       * Endpoint passed to RemoteFactory to build the remote proxies that each storage lookup
       * uses.
       */
      private String url;
      private ContextOwner owner;
      private WorkspaceImpl workspace;
      private SessionImpl session;
      /**
       * Set by the constructor or by setPropertyInfo. Every stream method reads its parent id to
       * scope the storage lookup, so those methods need it to be non-null.
       */
      private PropertyInfo propertyInfo;
      
      public void setPropertyInfo(PropertyInfo propertyInfo)
      {
          this.propertyInfo=propertyInfo;
      }
      
      public PropertyInfo getPropertyInfo()
      {
          return propertyInfo;
      }
      
      /**
       * A value counts as attached once a PropertyInfo is present, whether it came through the
       * constructor or through setPropertyInfo.
       */
      public boolean isAttached()
      {
          if(propertyInfo!=null)
          return true;
          
          return false;
      }


    /**
     * The constructor does not set owner, and propertyInfo may be null here until setPropertyInfo
     * is called.
     */
    public ValueImpl(SessionImpl session,WorkspaceImpl workspace, PropertyInfo propertyInfo, ValueInfo valueInfo, String url) {
        this.workspace = workspace;
        this.session = session;
        this.propertyInfo = propertyInfo;
        this.valueInfo = valueInfo;
        this.url = url;
    }

      public ValueInfo getValueInfo() {
           return valueInfo;
      }

      /**
       * Returns the raw stored string; the stream methods split this form to locate the file.
       */
      public String getValue() throws ValueFormatException, RepositoryException {
           return valueInfo.getValue();
      }

      public String getString() throws ValueFormatException, IllegalStateException, RepositoryException {
          return valueInfo.getString();
      }

      public InputStream getStream() throws ValueFormatException, RepositoryException
      {
            // only values of type 2 are backed by a file storage
            if (valueInfo.getType() != 2)
            {
                throw new ValueFormatException();
            }

            RemoteFactory.createPropertyRemote(url);
            // A new selector proxy is created on every call and nothing is cached between calls,
            // so each read makes a fresh remote lookup.
            FileStorageSelectorRemote fileStorageSelectorRemote = RemoteFactory.createFileStorageSelectorRemote(url);

            try
            {
              // the value has the form "storageName;uuid"
              String fileInfo = getValue();
              // For example, a value of "store1;abc" gives storageName "store1" and uuid "abc".
              String[] splitedStrings = fileInfo.split(";");
              String storageName = splitedStrings[0];
              // The value must contain a ';'; without one the array has a single element and index
              // 1 throws ArrayIndexOutOfBoundsException, which the catch blocks below do not
              // handle.
              String uuid = splitedStrings[1];

              // getContextString() can throw LDException, which is why it is called inside the try
              // block rather than before it.
              String fileStorageInfo_string = fileStorageSelectorRemote.getFileStorageInfo(session.getContextString(), storageName, workspace.getName(), propertyInfo.getParentId());

              // The selector answers with a string, which InfoBuilder parses into the storage path
              // and settings that FileStorageFactory needs.
              FileStorageInfo fileStorageInfo = InfoBuilder.buildFileStorageInfo(fileStorageInfo_string);
              FileStorage fileStorage = FileStorageFactory.createFileStorage(fileStorageInfo);
              // The storage combines its base path with the uuid to find the content.
              return fileStorage.getStream(fileStorageInfo.getPath(), uuid);
            }
            catch(RemoteException re)
            {
                // Remote and library failures both surface to callers as RepositoryException,
                // keeping the Value method signatures.
                throw new RepositoryException(re);
            }
            catch(LDException e)
            {
                throw new RepositoryException(e);
            }
        }

        /**
         * Performs the same lookup as getStream(), but hands the given output stream to the
         * storage to receive the content instead of returning an InputStream.
         */
        public void getStream(OutputStream output) throws ValueFormatException, RepositoryException
        {
            if (valueInfo.getType() != 2)
            {
                throw new ValueFormatException();
            }

            RemoteFactory.createPropertyRemote(url);
            FileStorageSelectorRemote fileStorageSelectorRemote = RemoteFactory.createFileStorageSelectorRemote(url);

            try
            {
              String fileInfo = getValue();
              String[] splitedStrings = fileInfo.split(";");
              String storageName = splitedStrings[0];
              String uuid = splitedStrings[1];

              String fileStorageInfo_string = fileStorageSelectorRemote.getFileStorageInfo(session.getContextString(), storageName, workspace.getName(), propertyInfo.getParentId());

              FileStorageInfo fileStorageInfo = InfoBuilder.buildFileStorageInfo(fileStorageInfo_string);
              FileStorage fileStorage = FileStorageFactory.createFileStorage(fileStorageInfo);
              // The explicit return is not needed; the method ends here once the storage has
              // written to output.
              fileStorage.getStream(fileStorageInfo.getPath(), uuid, output);
              return;
            }
            catch(RemoteException re)
            {
                throw new RepositoryException(re);
            }
            catch(LDException e)
            {
                throw new RepositoryException(e);
            }
       }

       /**
        * This is the same storage lookup as getStream(), but it writes the content to the local
        * file at filePath.
        */
       public void getStream(String filePath) throws ValueFormatException, RepositoryException
       {
            if (valueInfo.getType() != 2)
            {
                throw new ValueFormatException();
            }

            RemoteFactory.createPropertyRemote(url);
            FileStorageSelectorRemote fileStorageSelectorRemote = RemoteFactory.createFileStorageSelectorRemote(url);

            try
            {
              String fileInfo = getValue();
              String[] splitedStrings = fileInfo.split(";");
              String storageName = splitedStrings[0];
              String uuid = splitedStrings[1];

              String fileStorageInfo_string = fileStorageSelectorRemote.getFileStorageInfo(session.getContextString(), storageName, workspace.getName(), propertyInfo.getParentId());

              FileStorageInfo fileStorageInfo = InfoBuilder.buildFileStorageInfo(fileStorageInfo_string);
              FileStorage fileStorage = FileStorageFactory.createFileStorage(fileStorageInfo);
              fileStorage.getStream(fileStorageInfo.getPath(), uuid, filePath);
              return;
            }
            catch(RemoteException re)
            {
                throw new RepositoryException(re);
            }
            catch(LDException e)
            {
                throw new RepositoryException(e);
            }
        }
        
        /**
         * Performs the same lookup as getStream(), but returns the storage-specific location of
         * the content for the uuid without opening it.
         */
        public String getStreamPath() throws ValueFormatException, RepositoryException
        {
            if (valueInfo.getType() != 2)
            {
                throw new ValueFormatException();
            }

            RemoteFactory.createPropertyRemote(url);
            FileStorageSelectorRemote fileStorageSelectorRemote = RemoteFactory.createFileStorageSelectorRemote(url);

            try
            {
              String fileInfo = getValue();
              String[] splitedStrings = fileInfo.split(";");
              String storageName = splitedStrings[0];
              String uuid = splitedStrings[1];

              String fileStorageInfo_string = fileStorageSelectorRemote.getFileStorageInfo(session.getContextString(), storageName, workspace.getName(), propertyInfo.getParentId());

              FileStorageInfo fileStorageInfo = InfoBuilder.buildFileStorageInfo(fileStorageInfo_string);
              FileStorage fileStorage = FileStorageFactory.createFileStorage(fileStorageInfo);
              // The result is whatever the storage's getPath() builds from the configured base
              // path and the uuid.
              return fileStorage.getPath(fileStorageInfo.getPath(), uuid);
            }
            catch(RemoteException re)
            {
                throw new RepositoryException(re);
            }
            catch(LDException e)
            {
                throw new RepositoryException(e);
            }
        }

      /**
       * This typed getter and the ones below declare the same exceptions, and they come from
       * ValueInfo when the stored type does not fit the requested one.
       */
      public long getLong() throws ValueFormatException, IllegalStateException, RepositoryException {
          return valueInfo.getLong();
      }

      /**
       * Reads the double accessor of the wrapped info, so a stored 2.5 comes back as 2.5.
       */
      public double getDouble() throws ValueFormatException, IllegalStateException, RepositoryException {
          return valueInfo.getDouble();
      }

      public Calendar getDate() throws ValueFormatException, IllegalStateException, RepositoryException {
          return valueInfo.getDate();
      }

      public boolean getBoolean() throws ValueFormatException, IllegalStateException, RepositoryException {
          return valueInfo.getBoolean();
      }

      public ReferenceInfo getReference() throws ValueFormatException, IllegalStateException, RepositoryException {
          return valueInfo.getReference();
      }

      /**
       * The type code decides whether the stream methods accept this value; only code 2 passes
       * their check.
       */
      public int getType() {
          return valueInfo.getType();
      }

      public int getLength() {
          return valueInfo.getLength();
      }
}
