package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Close dialog listener.
 */
public class DialogCloseListener implements View.OnClickListener {

    public final Dialog dialog;

    /**
     * Create simple dialog close listener.
     *
     * @param dialog dialog to close
     */
    public DialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
