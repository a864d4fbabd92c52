/*
 * Launches LaporanKeuntunganActivity from LaporanActivity with an explicit Intent on each click.
 * CloseReportListener and ShowPeriodDialogListener operate on that launched screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.LaporanActivity;
import com.drasato.amdaposstock.LaporanKeuntunganActivity;

public final class OpenProfitReportListener implements View.OnClickListener {
    public final LaporanActivity activity;

    public OpenProfitReportListener(LaporanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LaporanActivity laporanActivity = this.activity;
        laporanActivity.startActivity(new Intent(laporanActivity, LaporanKeuntunganActivity.class));
    }
}
