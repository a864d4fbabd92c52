/*
 * Closes the dialog passed to its constructor each time the view it is attached to is clicked.
 */
package app.stock.ui;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public DismissClickListener(final Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        this.dialog.dismiss();
    }

    public final Dialog dialog;
}
