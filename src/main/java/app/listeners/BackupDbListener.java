/*
 * Copies the app database to a user-named .db file on external storage when the backup button is
 * clicked. The folder path is built from external storage plus the app name and data string
 * resources; it is created on first use, and if creation fails only a failure toast is shown.
 * After a copy the name field is cleared, an interstitial ad may be shown, and a success toast
 * follows.
 */
package app.listeners;

import android.content.res.Resources;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.drasato.amdaposstock.BackupActivity;
import com.drasato.amdaposstock.R;

import java.io.File;

import app.billing.BillingManager;
import app.database.PosDatabaseHelper;

public final class BackupDbListener implements View.OnClickListener {
    public final BackupActivity activity;

    public BackupDbListener(BackupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BackupActivity a = this.activity;

        a.backupHelper = new PosDatabaseHelper(a);
        String backupFolder = Environment.getExternalStorageDirectory() + File.separator + "/" + a.getResources().getString(R.string.app_name) + "/" + a.getResources().getString(R.string.data) + "/";
        File folder = new File(backupFolder);

        boolean success = true;
        if (!folder.exists()) {
            success = folder.mkdirs();
        }

        if (success) {
            String fileName = a.nameField.getText().toString();
            // An empty name stops here with an error on the field, so no file is written even
            // though the folder may already have been created above.
            if (fileName.isEmpty()) {
                a.nameField.setError(a.getResources().getString(R.string.cannot_empty));
                return;
            }
            // For a name entered as toko, the target path ends in /toko.db inside the data folder.
            String backupFilePath = backupFolder + fileName + ".db";
            a.backupHelper.backupDatabase(backupFilePath);
            // The helper is recreated after the copy, so later clicks start from a new instance.
            a.backupHelper = new PosDatabaseHelper(a);

            a.nameField.setText("");
            //selesai mem-backup database

            if (a.interstitialAd != null && !BillingManager.isProActive(a.getApplicationContext())) {
                // The ad appears only when one has loaded and the user has no active pro status.
                a.interstitialAd.show(a);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }

            try {
                String snackbar = a.getResources().getString(R.string.backup_successful);
                int color = a.getResources().getColor(R.color.green);
                int white = a.getResources().getColor(R.color.icons);
                Toast.makeText(a, snackbar, Toast.LENGTH_SHORT).show();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                String snackbar = a.getResources().getString(R.string.backup_successful);
                Toast.makeText(a, snackbar, Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                String snackbar = a.getResources().getString(R.string.backup_failed);
                int color = a.getResources().getColor(R.color.red1);
                int white = a.getResources().getColor(R.color.icons);
                Toast.makeText(a, snackbar, Toast.LENGTH_SHORT).show();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                String snackbar = a.getString(R.string.backup_failed);
                Toast.makeText(a, snackbar, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
