/*
 * Opens a dialog for one subvariant of the adapter's goods. It re-queries the linking barangvarian
 * row, puts that row's column 3 value into the number field, and titles the dialog with the
 * subvariant name. Save goes to PriceEditListener with the field and the subvariant id, delete
 * goes to SubvariantDeleteListener with that row's barangvarian id, and back goes to DismissListener.
 */
package app.sales;

import app.util.DialogHelper;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.drasato.amdaposstock.R;
import app.model.Subvariant;

public final class SubvariantDetailClickListener implements View.OnClickListener {
    public final SubvariantStockAdapter adapter;
    public final Subvariant subvariant;

    public SubvariantDetailClickListener(SubvariantStockAdapter adapter, Subvariant subvariant) {
        this.adapter = adapter;
        this.subvariant = subvariant;
    }

    @Override
    public void onClick(View v) {
        int id = subvariant.id;
        // The id of this row's own barangvarian link, read from the query below (0 without one).
        int variantid = 0;
        Context context = adapter.context;

        final Dialog dialog = new Dialog(context);
        Button btn = (Button) DialogHelper.setContentAndFindView(dialog, Window.FEATURE_NO_TITLE, R.layout.layout_subvarian_lihatbarang, R.id.btn_tambah_ltjenis);
        Button btn2 = dialog.findViewById(R.id.btn_kembali_ltjenis);
        EditText et = dialog.findViewById(R.id.et_nama_ltjenis);
        ImageButton ib = dialog.findViewById(R.id.ib_hapus_lldiskon);
        TextView textView = dialog.findViewById(R.id.judul);

        SQLiteDatabase db = adapter.dbHelper.getReadableDatabase();

        // This is the same query the adapter runs; filtering and grouping by one goods id return
        // at most one row.
        String query = "SELECT * FROM barangvarian WHERE idsubvarian_barangvarian=" + id + " AND idbarang_barangvarian=? GROUP BY idbarang_barangvarian;";

        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(adapter.goodsId)});

        int hargaJual;
        // With no linking row, the field shows 0.
        if (cursor.getCount() == 0) {
            hargaJual = 0;
        } else {
            cursor.moveToFirst();
            // Column 3 is read by position from the linking row; a stored value of 12 puts "12" in
            // the field.
            hargaJual = cursor.getInt(3);
            variantid = cursor.getInt(0);
        }

        et.setText(Integer.toString(hargaJual));
        textView.setText(subvariant.name);
        btn.setText(context.getResources().getString(R.string.save));

        // if button is clicked, close the custom dialog
        btn2.setOnClickListener(new DismissListener(dialog));
        ib.setOnClickListener(new SubvariantDeleteListener(adapter, subvariant.name, variantid, dialog));
        // The save listener gets the field, the subvariant id and the dialog, so it can read the
        // edited number and close the dialog.
        btn.setOnClickListener(new PriceEditListener(adapter, et, id, dialog));

        dialog.show();
    }
}
