/*
 * Ends the BackupCloudActivity it holds when its view is clicked, calling finish() so the screen
 * is removed.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.BackupCloudActivity;

public final class FinishCloudListener implements View.OnClickListener {
    public final BackupCloudActivity activity;

    public FinishCloudListener(BackupCloudActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
