/*
 * Opens a titleless dialog for entering a new sub-variant's name under one variant. The back
 * button only closes it; the add button hands the owning adapter, the name field, the variant id
 * and the target RecyclerView to AddSubvarianClickListener, which carries out the add.
 */
package app.sales;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasato.amdaposstock.R;

import app.util.DialogHelper;

/**
 * Membuka dialog untuk menambah subvarian baru.
 */
public final class ShowAddSubvarianDialogListener implements View.OnClickListener {

    public final RecyclerView recyclerView;
    public final VariantAdapter owner;
    public final int varianId;

    /**
     * All three values are captured once, so each dialog opened adds under the same variant and
     * refreshes the same list.
     */
    public ShowAddSubvarianDialogListener(VariantAdapter owner, int varianId, RecyclerView recyclerView) { this.owner = owner; this.varianId = varianId; this.recyclerView = recyclerView; }

    @Override public void onClick(View v) {
        Dialog dialog = new Dialog(owner.context);
        // The helper is given the no-title feature, the layout and the add button's id and returns
        // that button, so it must set the content before the other views are looked up below.
        Button tambahMenu = (Button) DialogHelper.setContentAndFindView(dialog, Window.FEATURE_NO_TITLE, R.layout.layout_tambah_subvarian, R.id.btn_tambah_ltjenis);
        Button kembali = (Button) dialog.findViewById(R.id.btn_kembali_ltjenis);
        EditText et = (EditText) dialog.findViewById(R.id.et_nama_ltjenis);
        TextView judul = (TextView) dialog.findViewById(R.id.judul);

        kembali.setOnClickListener(new CloseDialogListener(dialog));
        // The EditText itself is passed, not its text, so the name is read when the add button is
        // tapped.
        tambahMenu.setOnClickListener(new AddSubvarianClickListener(owner, et, varianId, recyclerView));

        dialog.show();
    }
}
