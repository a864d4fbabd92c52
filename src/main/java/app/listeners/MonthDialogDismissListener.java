/*
 * Closes the dialog passed to its constructor when the bound view is tapped;
 * MonthFilterClickListener attaches it to the month picker's back button.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class MonthDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public MonthDialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
