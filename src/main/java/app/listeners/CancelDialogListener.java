/*
 * Dismisses a dialog after either a view click or a dialog button click.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Listener that just dismisses the dialog that is clicked.
 */
public final class CancelDialogListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final Dialog dialog;

    public CancelDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public CancelDialogListener() {
        this(null);
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    /**
     * Dismisses the dialog passed to the callback rather than the stored field, so this path works
     * even when the listener is built with the no-arg constructor.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
