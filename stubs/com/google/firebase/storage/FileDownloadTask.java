// Stand-in for Firebase Storage's FileDownloadTask (com.google.firebase.storage): copies the stored bytes of the
// reference into the destination file; a reference with nothing stored fails with "object not found".
package com.google.firebase.storage;

import java.io.File;
import java.io.IOException;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {
    FileDownloadTask(StorageReference reference, File destination) {
        File source = reference.localFile();
        if (!source.isFile()) {
            finish(null, new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location.", null));
            return;
        }
        try {
            finish(new TaskSnapshot(UploadTask.copy(source, destination)), null);
        } catch (IOException e) {
            finish(null, new StorageException(StorageException.ERROR_UNKNOWN, "An unknown error occurred, please check the HTTP result code and inner exception for server response.", e));
        }
    }

    public class TaskSnapshot {
        private final long bytesTransferred;

        TaskSnapshot(long bytesTransferred) {
            this.bytesTransferred = bytesTransferred;
        }
    }
}
