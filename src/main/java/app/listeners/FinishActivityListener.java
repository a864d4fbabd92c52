/*
 * Ends the StrukActivity it was built with when its view is clicked, by calling finish() on it.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.StrukActivity;

public final class FinishActivityListener implements View.OnClickListener {
    public final StrukActivity activity;

    public FinishActivityListener(StrukActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
