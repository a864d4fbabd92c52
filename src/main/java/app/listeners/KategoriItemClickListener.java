/*
 * Handles a pick in the category list dialog. It closes the dialog and looks up nama_kategori for
 * the id at the same position in idKategoriList. It then shows that name in etKategori and stores
 * the id in idKategori, which lets TambahBarangSaveListener pass its category check.
 */
package app.listeners;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.AdapterView;

import com.drasato.amdaposstock.TambahBarangActivity;

public final class KategoriItemClickListener implements AdapterView.OnItemClickListener {

    public final TambahBarangActivity activity;

    public final Dialog dialog;

    public final SQLiteDatabase database;

    public KategoriItemClickListener(TambahBarangActivity activity, Dialog dialog, SQLiteDatabase database) {
        this.activity = activity;
        this.dialog = dialog;
        this.database = database;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();

        TambahBarangActivity target = this.activity;
        // The list position indexes idKategoriList, so the list and that array must be in the same
        // order. The id is concatenated directly into the SQL text.
        String query = "SELECT nama_kategori FROM kategori WHERE id_kategori=" + target.idKategoriList[position] + ";";
        Cursor cursor = database.rawQuery(query, null);
        String namaKategori;
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            namaKategori = cursor.getString(0);
        } else {
            // If no row matches, the field shows the literal "Tidak", and idKategori is still set
            // below to the picked id.
            namaKategori = "Tidak";
        }

        cursor.close();
        target.etKategori.setText(namaKategori);
        target.idKategori = target.idKategoriList[position];
    }
}
