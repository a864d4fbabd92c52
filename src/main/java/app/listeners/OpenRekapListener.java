/*
 * Starts RekapDataActivity from the LaporanActivity it holds whenever its view is clicked, leaving
 * the current screen beneath it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.LaporanActivity;
import com.drasato.amdaposstock.RekapDataActivity;

public final class OpenRekapListener implements View.OnClickListener {
    public final LaporanActivity activity;

    public OpenRekapListener(LaporanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, RekapDataActivity.class));
    }
}
