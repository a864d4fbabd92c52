/*
 * Dismisses the stored dialog when the bound view is tapped. The month picker uses it for its back
 * button.
 */
package app.stock.ui;

import android.app.Dialog;
import android.view.View;

public final class MonthPickerDismissListener implements View.OnClickListener {
    @Override
    public final void onClick(final View v) {
        this.dialog.dismiss();
    }

    public MonthPickerDismissListener(final Dialog dialog) {
        this.dialog = dialog;
    }

    public final Dialog dialog;
}
