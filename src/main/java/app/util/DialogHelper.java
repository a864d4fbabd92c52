package app.util;

import android.app.Dialog;
import android.view.View;

/**
 * Sets up a dialog: window feature, content layout, and returns the view with the given id.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static View setContentAndFindView(Dialog dialog, int feature, int layout, int id) {
        dialog.requestWindowFeature(feature);
        dialog.setContentView(layout);
        return dialog.findViewById(id);
    }
}
