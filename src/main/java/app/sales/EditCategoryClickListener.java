/*
 * Starts TambahKategoriActivity in edit mode for one category, then closes the options dialog. The
 * extras bundle carries the id under "id" and the mode string "edit" under "tipe".
 */
package app.sales;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drasato.amdaposstock.TambahKategoriActivity;

public final class EditCategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int categoryId;
    public final Dialog dialog;

    public EditCategoryClickListener(CategoryAdapter adapter, int categoryId, Dialog dialog) {
        this.adapter = adapter;
        this.categoryId = categoryId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, TambahKategoriActivity.class);
        Bundle bundle = new Bundle();
        String type = "edit";
        bundle.putInt("id", categoryId);
        bundle.putString("tipe", type);
        intent.putExtras(bundle);
        // The activity is started from the adapter's context, the same context the dialog was
        // created with.
        adapter.context.startActivity(intent);

        // The dialog is dismissed after the activity starts, so it is gone by the time the user
        // returns.
        dialog.dismiss();
    }
}
