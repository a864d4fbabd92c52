package app.listeners;

import android.content.DialogInterface;

/**
 * Listener that just dismisses the dialog that is clicked.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
