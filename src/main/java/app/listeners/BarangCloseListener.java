/*
 * Finishes the BarangActivity it holds when the bound view is tapped, closing that screen and
 * returning to the previous one.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.BarangActivity;

public final class BarangCloseListener implements View.OnClickListener {
    public BarangCloseListener(BarangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public final BarangActivity activity;
}
