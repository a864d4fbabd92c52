/*
 * Click handler that opens DaftarPenjualanLaporanActivity. The Intent is built from the activity
 * hosting the given ReportFragment, and the fragment starts it.
 */
package app.stock.ui;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.DaftarPenjualanLaporanActivity;

public final class OpenSalesListListener implements View.OnClickListener {
    public final ReportFragment fragment;

    @Override
    public final void onClick(View view) {
        // getActivity() supplies the Context, so this relies on the fragment being attached when
        // the click arrives.
        Intent intent = new Intent(fragment.getActivity(), DaftarPenjualanLaporanActivity.class);
        fragment.startActivity(intent);
    }

    public OpenSalesListListener(ReportFragment reportFragment) {
        this.fragment = reportFragment;
    }
}
