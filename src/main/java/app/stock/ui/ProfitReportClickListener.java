/*
 * Click listener that builds an intent for LaporanKeuntunganActivity from host.getActivity() and passes it
 * to host.startActivity; the ReportFragment host is fixed at construction.
 */
package app.stock.ui;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.LaporanKeuntunganActivity;

public final class ProfitReportClickListener implements View.OnClickListener{

    public final ReportFragment host;

    public ProfitReportClickListener(ReportFragment pHost){
        this.host=pHost;
    }

    @Override
    public final void onClick(View v) {
        final Intent profitIntent = new Intent(this.host.getActivity(),LaporanKeuntunganActivity.class);
        this.host.startActivity(profitIntent);
    }
}
