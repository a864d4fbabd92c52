// Stand-in for Firebase Storage's UploadTask (com.google.firebase.storage): copies the file's bytes to the
// reference's place in the local store.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    /**
     * Copies on the calling thread while the task is built, unlike Firebase's asynchronous upload;
     * only the Uri's path is read, so content: Uris fail.
     */
    UploadTask(StorageReference reference, Uri file) {
        File target = reference.localFile();
        try {
            target.getParentFile().mkdirs();
            long bytes = copy(new File(file.getPath()), target);
            finish(new TaskSnapshot(reference, bytes), null);
        } catch (IOException e) {
            finish(null, new StorageException(StorageException.ERROR_UNKNOWN, "An unknown error occurred, please check the HTTP result code and inner exception for server response.", e));
        }
    }

    static long copy(File from, File to) throws IOException {
        long total = 0;
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                total += n;
            }
        }
        return total;
    }

    public class TaskSnapshot {
        private final StorageReference reference;
        private final long bytesTransferred;

        TaskSnapshot(StorageReference reference, long bytesTransferred) {
            this.reference = reference;
            this.bytesTransferred = bytesTransferred;
        }
    }
}
