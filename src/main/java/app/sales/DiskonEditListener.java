/*
 * Turns a click on a discount into an edit form prefilled with the name, amount and description
 * captured at construction. Back is handled by DialogDismissListener and Save by
 * DiskonUpdateListener, which writes the change. As soon as the form is shown, the dialog given to
 * the constructor is dismissed, so the form takes its place.
 */
package app.sales;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drasato.amdaposstock.R;

import app.util.DialogHelper;

public class DiskonEditListener implements View.OnClickListener{
    public final DiscountAdapter owner;
    public final int id;
    public final String name;
    public final int discount;
    public final String description;
    public final Dialog dialog;
    public DiskonEditListener(DiscountAdapter owner, int id, String nama, int diskon, String keterangan,Dialog dialog) {
        this.owner = owner;
        this.id = id;
        this.name = nama;
        this.discount = diskon;
        this.description = keterangan;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Context context = this.owner.context;
        // This local dialog shadows the field: the form lives in the local one, while this.dialog
        // at the end refers to the caller's dialog.
        Dialog dialog = new Dialog(context);
        Button simpan = (Button) DialogHelper.setContentAndFindView(dialog, Window.FEATURE_NO_TITLE, R.layout.layout_tambah_diskon, R.id.btn_tambah_ltjenis);
        Button kembali = (Button) dialog.findViewById(R.id.btn_kembali_ltjenis);
        EditText etKeterangan = (EditText) dialog.findViewById(R.id.et_keterangan_ltjenis);
        EditText etDiskon = (EditText) dialog.findViewById(R.id.et_diskon_ltjenis);
        EditText etNama = (EditText) dialog.findViewById(R.id.et_nama_ltjenis);
        TextView judul = (TextView) dialog.findViewById(R.id.judul);
        judul.setText(context.getResources().getString(R.string.discount));
        simpan.setText(context.getResources().getString(R.string.save));
        etNama.setText(this.name);
        // Concatenating with an empty string turns the int into text, for example 15 becomes "15".
        etDiskon.setText(discount + "");
        etKeterangan.setText(description);

        kembali.setOnClickListener(new DialogDismissListener(dialog));
        // The update listener receives the EditText views themselves rather than their text, so it
        // reads whatever the user has typed at the moment Save is pressed.
        simpan.setOnClickListener(new DiskonUpdateListener(owner, etNama, etKeterangan, etDiskon, id, dialog));
        dialog.show();
        // The caller's dialog is closed only after the form is shown, so one dialog is always on
        // screen.
        this.dialog.dismiss();
    }
}
