package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Close year picker dialog.
 */
public class YearDialogCloseListener implements View.OnClickListener {

    public final Dialog dialog;

    /**
     * Create close listener for year picker dialog.
     *
     * @param dialog dialog
     */
    public YearDialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
