/*
 * Closes the dialog given at construction whenever the view this listener is attached to is
 * clicked.
 */
package com.drasato.amdaposstock;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    private final Dialog dialog;

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
