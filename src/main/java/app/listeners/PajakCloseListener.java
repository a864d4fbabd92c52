/*
 * Finishes the PajakActivity it holds when the bound view is tapped, closing that screen and
 * returning to the previous one.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.PajakActivity;

public final class PajakCloseListener implements View.OnClickListener {
    public final PajakActivity activity;

    public PajakCloseListener(PajakActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
