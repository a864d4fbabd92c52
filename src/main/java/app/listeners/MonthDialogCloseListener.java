package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Close month picker dialog.
 */
public class MonthDialogCloseListener implements View.OnClickListener {

    public final Dialog dialog;

    /**
     * Create close listener for month picker dialog.
     *
     * @param dialog dialog
     */
    public MonthDialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
