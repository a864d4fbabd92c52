/*
 * Finishes the LaporanActivity it holds when the bound view is tapped, closing that screen and
 * returning to what lies beneath it on the back stack.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.LaporanActivity;

public final class LaporanCloseListener implements View.OnClickListener {
    public final LaporanActivity activity;
    public LaporanCloseListener(LaporanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
