/*
 * Opens an edit dialog for one subvariant. The name field is filled with the current name, and the
 * title and primary button are relabelled. The back button is wired to DialogCloseListener and the
 * primary button to SubvariantSaveListener, which writes the change using the adapter's context
 * and database helper.
 */
package app.sales;

import app.util.DialogHelper;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drasato.amdaposstock.R;
import app.model.Subvariant;

public final class SubvariantEditClickListener implements View.OnClickListener {
    public final SubvariantAdapter adapter;
    public final Subvariant item;

    public SubvariantEditClickListener(SubvariantAdapter adapter, Subvariant item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        int id = item.id;
        Context context = adapter.context;

        final Dialog dialog = new Dialog(context);
        // The layout is handed to DialogHelper here, and the other views are then found inside the
        // dialog. The cast assumes the returned view is a Button.
        Button btn = (Button) DialogHelper.setContentAndFindView(dialog, Window.FEATURE_NO_TITLE, R.layout.layout_tambah_subvarian, R.id.btn_tambah_ltjenis);
        Button btn2 = dialog.findViewById(R.id.btn_kembali_ltjenis);
        EditText et = dialog.findViewById(R.id.et_nama_ltjenis);

        TextView textView = dialog.findViewById(R.id.judul);

        // Prefilling the field with the stored name lets the user edit the name rather than retype
        // it.
        et.setText(item.name);
        textView.setText(context.getResources().getString(R.string.subvariant));
        btn.setText(context.getResources().getString(R.string.save));

        // if button is clicked, close the custom dialog
        btn2.setOnClickListener(new DialogCloseListener(dialog));
        // The subvariant id and its parent variant id are captured now, so the save updates this
        // row and writes back the same variantId.
        btn.setOnClickListener(new SubvariantSaveListener(adapter, et, id, item.variantId));

        dialog.show();
    }
}
