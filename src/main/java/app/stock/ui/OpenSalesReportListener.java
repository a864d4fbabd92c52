/*
 * Starts DaftarPenjualanLaporanActivity with no extras when clicked, using the owning
 * ReportFragment's activity as the intent context.
 */
package app.stock.ui;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.DaftarPenjualanLaporanActivity;

public final class OpenSalesReportListener implements View.OnClickListener {
    public final ReportFragment owner;

    public OpenSalesReportListener(ReportFragment f) { owner = f; }

    @Override
    public final void onClick(View v) {
        owner.startActivity(new Intent(owner.getActivity(), DaftarPenjualanLaporanActivity.class));
    }
}
