/*
 * Finishes the reseller viewing screen when the attached view is tapped, without saving or
 * checking anything first.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.LihatResellerActivity;

public final class CloseLihatResellerListener implements View.OnClickListener {
    public final LihatResellerActivity activity;

    public CloseLihatResellerListener(LihatResellerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
