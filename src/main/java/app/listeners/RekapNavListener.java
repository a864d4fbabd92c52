/*
 * Opens RekapDataActivity on click from the LaporanActivity it was given, doing the same as
 * OpenRekapListener.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.LaporanActivity;
import com.drasato.amdaposstock.RekapDataActivity;

public final class RekapNavListener implements View.OnClickListener {
    public final LaporanActivity activity;

    public RekapNavListener(LaporanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, RekapDataActivity.class));
    }
}
