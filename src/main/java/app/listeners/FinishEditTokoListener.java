/*
 * Finishes EditTokoActivity when the attached view is clicked; the listener takes no other action.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.EditTokoActivity;

public final class FinishEditTokoListener implements View.OnClickListener {
    public final EditTokoActivity activity;

    public FinishEditTokoListener(EditTokoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
