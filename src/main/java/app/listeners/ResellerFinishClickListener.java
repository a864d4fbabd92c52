/*
 * Finishes ResellerActivity when the bound view is tapped, returning to whatever screen lies
 * beneath it on the back stack.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.ResellerActivity;

public final class ResellerFinishClickListener implements View.OnClickListener {
    public final ResellerActivity activity;

    public ResellerFinishClickListener(ResellerActivity resellerActivity) {
        this.activity = resellerActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
