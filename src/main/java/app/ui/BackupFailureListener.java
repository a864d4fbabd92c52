/*
 * Handles a failed cloud backup task: it closes the progress dialog and shows a toast about a
 * failed connection, using the owning CloudBackupManager's context.
 */
package app.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.drasato.amdaposstock.R;
import com.google.android.gms.tasks.OnFailureListener;

public final class BackupFailureListener implements OnFailureListener {
    public final ProgressDialog dialog;
    public final CloudBackupManager owner;

    public BackupFailureListener(CloudBackupManager owner, ProgressDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(Exception em) {
        // The dialog passed in at construction is dismissed before the toast, and the exception
        // itself is not read.
        dialog.dismiss();
        Toast.makeText(owner.context, owner.context.getResources().getString(R.string.failed_check_connection), Toast.LENGTH_SHORT).show();
    }
}
