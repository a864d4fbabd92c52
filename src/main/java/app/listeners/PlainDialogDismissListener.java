/*
 * Closes the dialog passed to its constructor whenever the view it is attached to is tapped, and
 * has no other effect.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class PlainDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public PlainDialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
