/*
 * Saves edits to an existing stock-in row from its dialog. It requires non-empty price and
 * quantity fields, then looks up the barangvarian id for the owner's item and selected subvariant.
 * It writes date, current time, variant, quantity, price and note into the stokmasuk row
 * identified by stockId. Afterwards it shows a toast, reloads the owner's stock list and closes
 * the dialog.
 */
package app.stock.ui;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.database.PosDatabaseHelper;
import app.listeners.DbUtils;

import com.drasato.amdaposstock.R;

import java.util.Date;

public final class StockInEditSaveListener implements View.OnClickListener {
    public final StockInFragment owner;
    public final EditText noteInput;
    public final EditText priceInput;
    public final EditText qtyInput;
    /**
     * The id_stokmasuk of the row this dialog edits.
     */
    public final int stockId;
    public final Dialog dialog;

    public StockInEditSaveListener(StockInFragment owner, EditText noteInput,
                                          EditText priceInput, EditText qtyInput, int stockId, Dialog dialog) {
        this.owner = owner;
        this.noteInput = noteInput;
        this.priceInput = priceInput;
        this.qtyInput = qtyInput;
        this.stockId = stockId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        final String databaseNote = noteInput.getText().toString();
        // The time is taken at click, so saving replaces the row's stored time with now.
        String actualTime = owner.tf.format(new Date().getTime());
        // Only emptiness is checked; the text must then parse as an int.
        if(priceInput.getText().length()==0){
            priceInput.setError(owner.getActivity().getResources().getString(R.string.cannot_empty));
            priceInput.setFocusable(true);
        }else if(qtyInput.getText().length()==0){
            qtyInput.setError(owner.getActivity().getResources().getString(R.string.cannot_empty));
            qtyInput.setFocusable(true);
        }else {
            // Commas are stripped first, so "1,500" is stored as 1500.
            final int hargadasar = Integer.parseInt(priceInput.getText().toString().replaceAll(",",""));
            final int qty = Integer.parseInt(qtyInput.getText().toString());
            // Stays 0 when no barangvarian row matches, and 0 is then written to the row.
            int currentBarangVarianId = 0;
            // A fresh helper replaces the owner's on every save.
            owner.dbHelper = new PosDatabaseHelper(owner.getActivity());
            SQLiteDatabase db = owner.dbHelper.getReadableDatabase();
            // mengambil data dari tabel barang_varian sesuai dengan id barang
            Cursor cbv;
            cbv = DbUtils.queryWithBuilder(new StringBuilder("SELECT id_barangvarian FROM barangvarian WHERE idbarang_barangvarian='")
                    .append(owner.itemId).append("' AND idsubvarian_barangvarian="), owner.selectedSubvarianId, ";", db, null);
            // Only the first matching row's id is used.
            if(cbv.getCount()!= 0) {
                cbv.moveToFirst();
                currentBarangVarianId = cbv.getInt(0);// ambil data
            }
            // update the stock entry
            SQLiteDatabase addToDb = owner.dbHelper.getWritableDatabase();
            ContentValues itemData = new ContentValues();
            itemData.put("tanggal_stokmasuk", owner.dateFilter);
            itemData.put("jam_stokmasuk", actualTime);
            itemData.put("idbarangvarian_stokmasuk", currentBarangVarianId);
            itemData.put("qty_stokmasuk", qty);
            itemData.put("hargadasar_stokmasuk", hargadasar);
            itemData.put("keterangan_stokmasuk", databaseNote);
            //run query
            String where = "id_stokmasuk=?;";
            String[] whereArgs = {Integer.toString(stockId)};
            // The where clause matches only id_stokmasuk equal to stockId, so at most that one row
            // changes.
            addToDb.update("stokmasuk", itemData, where, whereArgs);
            String message = owner.getActivity().getResources().getString(R.string.stock_was_edited);
            owner.getResources().getColor(R.color.green);
            owner.getResources().getColor(R.color.icons);
            Toast.makeText(owner.getActivity(), message, Toast.LENGTH_SHORT).show();
            // The list reloads before the dialog closes, so the edit shows as soon as the dialog
            // is gone.
            owner.loadStock();
            dialog.dismiss();
        }
    }
}
