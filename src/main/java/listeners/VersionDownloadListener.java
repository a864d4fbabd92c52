/*
 * Handles a tap on the version screen's download control: if BillingManager.isProActive reports no
 * active pro state for the activity, a short toast asks for the pro version; otherwise a
 * CloudBackupManager built on the activity starts the download.
 */
package listeners;

import android.view.View;
import android.widget.Toast;

import app.billing.BillingManager;
import app.ui.CloudBackupManager;

import com.drasato.amdaposstock.R;
import com.drasato.amdaposstock.VersionActivity;

/**
 * Download the cloud data from the version screen (a pro feature).
 */
public class VersionDownloadListener implements View.OnClickListener {

    public final VersionActivity activity;

    public VersionDownloadListener(VersionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The check runs on each click rather than once at construction, so every tap follows the
        // pro state stored at that moment.
        if (!BillingManager.isProActive(activity)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.get_pro_version_to_open_all_features), Toast.LENGTH_SHORT).show();
        } else {
            new CloudBackupManager(activity).downloadData();
        }
    }
}
