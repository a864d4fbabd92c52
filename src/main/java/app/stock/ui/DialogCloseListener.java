/*
 * Dismisses the dialog given at construction whenever the bound view is clicked. It holds no other
 * state.
 */
package app.stock.ui;

import android.app.Dialog;
import android.view.View;

public final class DialogCloseListener implements View.OnClickListener {
    public DialogCloseListener(final Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        this.dialog.dismiss();
    }

    public final Dialog dialog;
}
