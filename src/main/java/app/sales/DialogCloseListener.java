/*
 * A click listener that dismisses the dialog it was built with; the subvariant edit dialog uses it
 * for the back button.
 */
package app.sales;

import android.app.Dialog;
import android.view.View;

public final class DialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
