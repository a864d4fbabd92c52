/*
 * Handles a finished cloud backup upload: it closes the progress dialog passed in and shows a
 * success toast using the owner's context.
 */
package app.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.drasato.amdaposstock.R;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;

public final class BackupSuccessListener implements OnSuccessListener<UploadTask.TaskSnapshot> {
    public final ProgressDialog dialog;
    public final CloudBackupManager owner;

    public BackupSuccessListener(CloudBackupManager owner, ProgressDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    /**
     * The snapshot argument is never read; only the fact that the task finished matters here.
     */
    @Override
    public final void onSuccess(UploadTask.TaskSnapshot snapshot) {
        // Dialog off
        dialog.dismiss();

        // Backup berhasil
        Toast.makeText(owner.context, owner.context.getResources().getString(R.string.backup_successful), Toast.LENGTH_SHORT).show();
    }
}
