/*
 * Dialog button handler that restores the database from the staging file written by
 * CloudBackupManager.downloadData, using the manager's context and database helper. It then
 * restarts the app at SplashActivity. Any exception during the restore shows a failure message
 * instead, and the dialog is dismissed either way.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.Toast;

import com.drasato.amdaposstock.R;
import com.drasato.amdaposstock.SplashActivity;

import java.io.File;

public final class RestoreClickListener implements DialogInterface.OnClickListener {

    public final CloudBackupManager host;

    public RestoreClickListener(CloudBackupManager host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        try {
            // This must match the directory downloadData writes to, or the restore will not find
            // the downloaded file.
            String dataDir = Environment.getExternalStorageDirectory() + File.separator + "/"
                    + host.context.getResources().getString(R.string.app_name)
                    + "/Data/";
            // restore database
            File sourceLocation = new File(dataDir + "/data000.db");
            host.database.restoreDatabase(host.context, sourceLocation.getPath());
            Toast.makeText(host.context,host.context.getResources().getString(R.string.restore_successful),Toast.LENGTH_SHORT).show();
            // The splash screen opens only after restoreDatabase returns without throwing.
            host.context.startActivity(new Intent(host.context,SplashActivity.class));
        } catch (final Exception ignored) {
            Toast.makeText(host.context,host.context.getResources().getString(R.string.restore_failed),Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }
}
