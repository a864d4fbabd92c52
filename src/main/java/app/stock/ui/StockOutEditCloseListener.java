/*
 * Dismisses the dialog it was given without saving anything.
 */
package app.stock.ui;

import android.app.Dialog;
import android.view.View;

public final class StockOutEditCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public StockOutEditCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
