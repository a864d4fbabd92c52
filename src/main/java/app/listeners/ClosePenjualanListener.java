/*
 * Closes PenjualanActivity when its view is clicked, returning to whatever activity lies below it
 * in the back stack.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.PenjualanActivity;

public final class ClosePenjualanListener
        implements View.OnClickListener {
    public final PenjualanActivity activity;

    public ClosePenjualanListener(PenjualanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
