/*
 * Click handler that opens LaporanKeuntunganActivity from LaporanActivity with an explicit Intent
 * carrying no extras. Nothing is finished, so LaporanActivity stays beneath it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.LaporanActivity;
import com.drasato.amdaposstock.LaporanKeuntunganActivity;

public final class LaporanKeuntunganClickListener implements View.OnClickListener {
    public final LaporanActivity laporanActivity;

    public LaporanKeuntunganClickListener(LaporanActivity laporanActivity) {
        this.laporanActivity = laporanActivity;
    }

    @Override
    public void onClick(View view) {
        laporanActivity.startActivity(new Intent(laporanActivity, LaporanKeuntunganActivity.class));
    }
}
