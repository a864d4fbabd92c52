/*
 * When tapped, opens LaporanActivity's period dialog with type "line" through the static
 * showPeriodDialog. LaporanPieClickListener does the same with type "pie".
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.LaporanActivity;

public final class LaporanLineClickListener implements View.OnClickListener {
    public final LaporanActivity activity;

    public LaporanLineClickListener(LaporanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LaporanActivity.showPeriodDialog(this.activity, "line");
    }
}
