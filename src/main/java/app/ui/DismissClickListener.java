/*
 * Dialog button handler that only closes the dialog it was clicked in, whichever button was
 * pressed.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    final public void onClick(final DialogInterface dialog, final int id) {
        dialog.dismiss();
    }
}
