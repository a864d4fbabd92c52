package app.sales;

import android.app.Dialog;
import android.view.View;

public final class CategoryDialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public CategoryDialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
