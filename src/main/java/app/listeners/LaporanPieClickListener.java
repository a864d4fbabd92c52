/*
 * When the bound view is tapped, opens LaporanActivity's period dialog with type "pie" through the
 * static showPeriodDialog, the same entry point the line listener uses.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.LaporanActivity;

public final class LaporanPieClickListener implements View.OnClickListener {
    public final LaporanActivity activity;
    public LaporanPieClickListener(LaporanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LaporanActivity.showPeriodDialog(this.activity, "pie");
    }
}
