// Stand-in for Firebase Storage's StorageReference (com.google.firebase.storage): a path in the store, which is
// kept under the app's own files folder (files/firebase-storage/<path>).
package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(path.isEmpty() ? child : path + "/" + child);
    }

    public UploadTask putFile(Uri uri) {
        return new UploadTask(this, uri);
    }

    public FileDownloadTask getFile(File destinationFile) {
        return new FileDownloadTask(this, destinationFile);
    }

    File localFile() {
        File root = new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "firebase-storage");
        return new File(root, path);
    }
}
