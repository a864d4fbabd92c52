/*
 * Closes the dialog it was built with on any tap of its view, leaving other state untouched.
 */
package app.stock.ui;

import android.app.Dialog;
import android.view.View;

public final class PeriodDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public PeriodDialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
