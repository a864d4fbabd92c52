/*
 * Click handler that gates the cloud download: a signed-out user is sent to AkunActivity, a
 * signed-in user without an active pro status is sent to VersionActivity, and only a signed-in pro
 * user reaches CloudBackupManager.downloadData.
 */
package app.stock.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.billing.BillingManager;
import app.ui.CloudBackupManager;

import com.drasato.amdaposstock.AkunActivity;
import com.drasato.amdaposstock.R;
import com.drasato.amdaposstock.VersionActivity;

public final class ProFeatureClickListener implements View.OnClickListener {
    public final ProFragment proFragment;

    public ProFeatureClickListener(ProFragment proFragment) {
        this.proFragment = proFragment;
    }

    @Override
    public void onClick(View view) {
        // Login is tested before the pro status, so a signed-out user never reaches the billing
        // check and sees only the not-logged-in message.
        if (proFragment.firebaseUser == null) {
            proFragment.startActivity(new Intent(proFragment.getActivity(), AkunActivity.class));
            Toast.makeText(proFragment.getActivity(), proFragment.getResources().getString(R.string.dot_logged_in), Toast.LENGTH_SHORT).show();
        } else if (!BillingManager.isProActive(proFragment.getActivity())) {
            Toast.makeText(proFragment.getActivity(), proFragment.getResources().getString(R.string.get_pro_version_to_open_all_features), Toast.LENGTH_SHORT).show();
            proFragment.startActivity(new Intent(proFragment.getActivity(), VersionActivity.class));
        } else {
            CloudBackupManager backupManager = new CloudBackupManager(proFragment.getActivity());
            backupManager.downloadData();
        }
    }
}
