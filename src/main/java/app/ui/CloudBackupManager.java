/*
 * Fetches the signed-in user's database backup from Firebase Storage into a staging file on
 * external storage, where RestoreClickListener later reads it. The constructor captures the
 * context, Firebase auth, the current user and a PosDatabaseHelper. downloadData then either sends
 * a signed-out user to AkunActivity or starts an asynchronous download. During that download a
 * progress dialog is shown and closed by whichever listener fires. The user is read once in the
 * constructor, so this instance does not see a sign-in that happens later.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.database.PosDatabaseHelper;

import com.drasato.amdaposstock.AkunActivity;
import com.drasato.amdaposstock.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class CloudBackupManager {

    public final PosDatabaseHelper database;
    public final Context context;
    public final FirebaseUser user;
    public final FirebaseAuth auth;
    /**
     * Reassigned by downloadData to point at the user's backup object.
     */
    public StorageReference storageRef;

    public CloudBackupManager(FragmentActivity act) {
        context = act;

        storageRef = FirebaseStorage.getInstance().getReference();
        FirebaseApp.initializeApp(act);
        auth = FirebaseAuth.getInstance();
        user = auth.getCurrentUser();
        database = new PosDatabaseHelper(act);
    }

    /**
     * Returns as soon as the download is queued, and the result arrives later through the success
     * or failure listener.
     */
    public final void downloadData() {
        if (user != null) {
            final ProgressDialog progress = new ProgressDialog(context);
            progress.setTitle(context.getResources().getString(R.string.download_data_from_cloud));
            progress.show();
            // The staging directory is the app-name folder's Data directory on external storage,
            // the same path RestoreClickListener builds.
            final String dataDir = Environment.getExternalStorageDirectory() + File.separator + "/"
                    + context.getResources().getString(R.string.app_name)
                    + "/Data/";
            // Make sure the path directory exists.
            final File exportDir = new File(dataDir);
            // mkdirs also creates any missing parent directories, and its result is not checked.
            if (!exportDir.exists()) { // Make it, if it doesn't exist
                //noinspection ResultOfMethodCallIgnored
                exportDir.mkdirs();
            }
            // The backup lives at stok/<uid>/data/data000.db, so the object fetched is keyed by
            // the current user's id.
            storageRef = FirebaseStorage.getInstance().getReference().child("stok").child(user.getUid()).child("data").child("data000.db");
            try {
                // The download goes to a temp file first, and only the success listener copies it
                // over the staging file.
                final File localFile = File.createTempFile("database", "db");
                // queue the download into the temp file
                final FileDownloadTask task = storageRef.getFile(localFile);
                task.addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public final void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                        // Local temp file has been written
                        final String destVal = dataDir + "data000.db";
                        // the downloaded file becomes the staging file that restore reads
                        try {
                            // REPLACE_EXISTING overwrites a staging file left by an earlier
                            // download instead of failing.
                            Files.copy(localFile.toPath(), new File(destVal).toPath(), StandardCopyOption.REPLACE_EXISTING);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        progress.dismiss();
                        Toast.makeText(context,context.getResources().getString(R.string.data_was_downloaded),Toast.LENGTH_SHORT).show();
                    }
                });
                task.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public final void onFailure(Exception exception) {
                        // Handle any errors
                        progress.dismiss();
                        // A failed download and a failed temp-file creation both close the dialog
                        // and show the same connection message.
                        Toast.makeText(context,context.getResources().getString(R.string.failed_check_connection),Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (final IOException e) {
                e.printStackTrace();
                progress.dismiss();
                Toast.makeText(context,context.getResources().getString(R.string.failed_check_connection),Toast.LENGTH_SHORT).show();
            }
        } else {
            // Without a signed-in user nothing is downloaded, and the account screen is opened
            // instead.
            context.startActivity(new Intent(context, AkunActivity.class));
            Toast.makeText(context,context.getResources().getString(R.string.dot_logged_in),Toast.LENGTH_SHORT).show();
        }
    }
}
