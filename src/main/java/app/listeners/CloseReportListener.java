/*
 * Finishes the given profit report activity when the attached view is clicked, which closes that
 * screen.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.LaporanKeuntunganActivity;

public final class CloseReportListener implements View.OnClickListener {
    public final LaporanKeuntunganActivity activity;

    public CloseReportListener(LaporanKeuntunganActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
