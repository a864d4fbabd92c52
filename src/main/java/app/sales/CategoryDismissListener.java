/*
 * Closes the dialog it holds when clicked; the category delete prompt uses it as its back button.
 */
package app.sales;

import android.app.Dialog;
import android.view.View;

public final class CategoryDismissListener implements View.OnClickListener{
    public final Dialog confirmDialog;

    public CategoryDismissListener(Dialog confirmDialog) {
        this.confirmDialog = confirmDialog;
    }

    @Override
    public void onClick(View view) {
        confirmDialog.dismiss();
    }
}
