/*
 * Dismisses the dialog given at construction each time the attached view is clicked.
 */
package app.stock.ui;

import android.app.Dialog;
import android.view.View;

public final class MonthDialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public MonthDialogDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
