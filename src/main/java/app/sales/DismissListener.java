/*
 * Closes the dialog it was built with whenever the view it listens on is clicked.
 */
package app.sales;

import android.app.Dialog;
import android.view.View;

public final class DismissListener implements View.OnClickListener{
    public final Dialog dialog;

    public DismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
