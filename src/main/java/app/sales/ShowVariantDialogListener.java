/*
 * Opens a dialog for one variant when its row is clicked. The dialog shows the variant's name and
 * description, and its list is filled with the variant's subvariants through
 * VariantAdapter.loadSubvarian. The back button closes the dialog. The add, edit and delete
 * buttons hand their listeners the variant id, plus the list, the dialog or the name each one
 * needs. The dialog is shown only after all of this is set up.
 */
package app.sales;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasato.amdaposstock.R;

import app.model.VarianItem;
import app.util.DialogHelper;

public final class ShowVariantDialogListener implements View.OnClickListener {
    public final VariantAdapter adapter;
    public final VarianItem item;

    public ShowVariantDialogListener(
        final VariantAdapter adapter,
        final VarianItem item
    ) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // This variant id keys the subvariant load and every button action below.
        int id = item.id;

        Dialog dialog = new Dialog(adapter.context);
        // sets the dialog's layout and returns its add button
        ImageButton btnAddSubvarian = (ImageButton) DialogHelper.setContentAndFindView(dialog, Window.FEATURE_NO_TITLE, R.layout.layout_view_varian, R.id.ib_edit_lltambah);
        LinearLayout llIsi = (LinearLayout) dialog.findViewById(R.id.ll_isi);
        RecyclerView rvVarian = (RecyclerView) dialog.findViewById(R.id.rv_varian);
        Button btnBack = (Button) dialog.findViewById(R.id.btn_kembali_lldiskon);
        ImageButton btnEditVarian = (ImageButton) dialog.findViewById(R.id.ib_edit_lldiskon);
        ImageButton btnDelete = (ImageButton) dialog.findViewById(R.id.ib_hapus_lldiskon);
        final TextView tvKeterangan =
                (TextView) dialog.findViewById(R.id.et_keterangan_lldiskon);
        final TextView tvNama = (TextView) dialog.findViewById(R.id.et_nama_lldiskon);

        String name = item.name;
        tvNama.setText(name);
        tvKeterangan.setText(item.description);

        // Fills the dialog's list with this variant's subvariants before the dialog appears.
        adapter.loadSubvarian(id, rvVarian);

        btnBack.setOnClickListener(new DismissDialogListener(dialog));
        btnAddSubvarian.setOnClickListener(new ShowAddSubvarianDialogListener(adapter, id, rvVarian));
        btnEditVarian.setOnClickListener(new EditVarianClickListener(adapter, id, dialog));
        // Delete receives the variant's name as well as its id and the dialog.
        btnDelete.setOnClickListener(new DeleteVarianClickListener(adapter, name, id, dialog));

        dialog.show();
    }
}
