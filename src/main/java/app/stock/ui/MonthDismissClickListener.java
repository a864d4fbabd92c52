/*
 * Closes the dialog supplied at construction whenever the attached view is clicked; nothing else
 * is changed.
 */
package app.stock.ui;

import android.app.Dialog;
import android.view.View;

public final class MonthDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public MonthDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
