/*
 * Closes the dialog passed to its constructor when tapped; YearFilterClickListener binds it to the
 * year picker's back button, so only that picker closes.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class YearDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public YearDialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
