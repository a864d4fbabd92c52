/*
 * Backs the database up to cloud storage when clicked. Without a signed-in user it opens the
 * account screen and shows a not-logged-in toast instead. Otherwise it copies the database to
 * data000.db in the app's local Data folder, then uploads that file under a per-user path while a
 * progress dialog is shown, which is passed to the success and failure listeners together with the
 * CloudBackupManager.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.drasato.amdaposstock.AkunActivity;
import com.drasato.amdaposstock.BackupCloudActivity;
import com.drasato.amdaposstock.R;

import java.io.File;

import app.billing.BillingManager;
import app.database.PosDatabaseHelper;
import app.ui.CloudBackupManager;
import app.ui.BackupFailureListener;
import app.ui.BackupSuccessListener;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

public final class CloudUploadListener implements View.OnClickListener {
    public final BackupCloudActivity activity;

    public CloudUploadListener(BackupCloudActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BackupCloudActivity a = this.activity;

        CloudBackupManager cloud = new CloudBackupManager(a);
        FirebaseUser currentUser = cloud.auth.getCurrentUser();
        if (currentUser == null) {
            a.startActivity(new Intent(a.getApplicationContext(), AkunActivity.class));
            Toast.makeText(a, a.getResources().getString(R.string.dot_logged_in), Toast.LENGTH_SHORT).show();
        } else {
            String backupFolder = Environment.getExternalStorageDirectory() + File.separator +
                    "/" + a.getResources().getString(R.string.app_name) + "/Data/";
            File folder = new File(backupFolder);
            boolean success = true;
            if (!folder.exists()) {
                success = folder.mkdirs();
            }
            if (success) {
                // The local copy always uses the fixed name data000.db, the same name used in the
                // remote path below.
                String backupFilePath = backupFolder + "data000.db";
                a.cloudBackupHelper.backupDatabase(backupFilePath);
                a.cloudBackupHelper = new PosDatabaseHelper(a);

                a.nameField.setText("");

                if (a.interstitialAd != null && !BillingManager.isProActive(a.getApplicationContext())) {
                    // As in the local backup, the interstitial shows only when one has loaded and
                    // pro status is inactive.
                    a.interstitialAd.show(a);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
            } else {
                Toast.makeText(a, a.getResources().getString(R.string.backup_failed), Toast.LENGTH_SHORT).show();
            }

            // The dialog is shown before the upload starts and is handed to both result listeners
            // below.
            ProgressDialog progressDialog = new ProgressDialog(a);
            progressDialog.setTitle(a.getResources().getString(R.string.download_data_from_cloud));
            progressDialog.show();

            String dataPath = backupFolder + "/data000.db";
            Uri file = Uri.fromFile(new File(dataPath));
            // The remote object sits at stok/<uid>/data/data000.db, so each signed-in user has one
            // cloud copy at a fixed key.
            StorageReference riversRef = cloud.storageRef.child("stok/" + cloud.user.getUid() + "/data/data000.db");
            com.google.android.gms.common.internal.Preconditions.checkArgument(file != null, "uri cannot be null");
            UploadTask downloadTask = riversRef.putFile(file);

            // Upload outcome callbacks run later; onClick returns right after registering them.
            downloadTask.addOnSuccessListener(new BackupSuccessListener(cloud, progressDialog));
            downloadTask.addOnFailureListener(new BackupFailureListener(cloud, progressDialog));
        }
    }
}
