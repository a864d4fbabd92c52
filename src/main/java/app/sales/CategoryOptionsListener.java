/*
 * Opens a category detail dialog that shows the name and description and offers three actions. The
 * back button closes the dialog. Edit starts the edit screen through EditCategoryClickListener,
 * which dismisses this dialog afterwards. Delete goes to CategoryDeleteListener together with the
 * category name, the id and the dialog.
 */
package app.sales;

import app.util.DialogHelper;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.drasato.amdaposstock.R;
import app.model.CategoryItem;

public final class CategoryOptionsListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final CategoryItem category;

    public CategoryOptionsListener(CategoryAdapter adapter, CategoryItem category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        // The id is read once, when the dialog opens, and shared by the edit and delete listeners.
        int id = category.id;

        final Dialog dialog = new Dialog(adapter.context);
        // The layout is handed to DialogHelper here, and the image buttons and text views are then
        // found inside the dialog.
        Button btn = (Button) DialogHelper.setContentAndFindView(dialog, Window.FEATURE_NO_TITLE, R.layout.layout_view_kategori, R.id.btn_kembali_lldiskon);

        ImageButton editButton = dialog.findViewById(R.id.ib_edit_lldiskon);
        ImageButton deleteButton = dialog.findViewById(R.id.ib_hapus_lldiskon);
        TextView detailDescription = dialog.findViewById(R.id.et_keterangan_lldiskon);
        TextView detailName = dialog.findViewById(R.id.et_nama_lldiskon);

        detailName.setText(category.name);
        detailDescription.setText(category.description);

        // if button is clicked, close the custom dialog
        btn.setOnClickListener(new CategoryDialogCloseListener(dialog));
        editButton.setOnClickListener(new EditCategoryClickListener(adapter, id, dialog));
        // Delete receives the name as well as the id, both taken from this category when the
        // dialog opened.
        deleteButton.setOnClickListener(new CategoryDeleteListener(adapter, category.name, id, dialog));

        dialog.show();
    }
}
