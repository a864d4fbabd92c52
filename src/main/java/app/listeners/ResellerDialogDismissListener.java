/*
 * Dismisses the dialog passed to its constructor when the attached view is tapped, and does
 * nothing more.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class ResellerDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public ResellerDialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
