/*
 * Saves edits to an existing stock-out row from its dialog. It requires a non-empty quantity
 * field, then looks up the barangvarian id for the owner's item and selected subvariant. It writes
 * variant, date, current time, quantity and note into the stokkeluar row identified by stockId.
 * Afterwards it shows a toast, reloads the owner's stock list and the item screen, and closes the
 * dialog.
 */
package app.stock.ui;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import app.database.PosDatabaseHelper;

import com.drasato.amdaposstock.LihatBarangActivity;
import com.drasato.amdaposstock.R;

import java.util.Date;

public final class StockOutEditSaveListener implements View.OnClickListener {
    public final StockOutFragment owner;
    public final EditText noteInput;
    public final EditText qtyInput;
    public final CheckBox checkBox;
    /**
     * The id_stokkeluar of the row this dialog edits.
     */
    public final int stockId;
    public final Dialog dialog;

    public StockOutEditSaveListener(StockOutFragment owner, EditText noteInput,
                                 EditText qtyInput, CheckBox checkBox, int stockId, Dialog dialog) {
        this.owner = owner;
        this.noteInput = noteInput;
        this.qtyInput = qtyInput;
        this.checkBox = checkBox;
        this.stockId = stockId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        final String databaseNote = noteInput.getText().toString();
        String actualTime = owner.tf.format(new Date().getTime());
        if (qtyInput.getText().length() == 0) {
            qtyInput.setError(owner.getActivity().getResources().getString(R.string.cannot_empty));
            qtyInput.setFocusable(true);
        } else {
            final int qty = Integer.parseInt(qtyInput.getText().toString());
            int currentBarangVarianId = 0;
            owner.dbHelper = new PosDatabaseHelper(owner.getActivity());
            SQLiteDatabase db = owner.dbHelper.getReadableDatabase();
            Cursor cbv = db.rawQuery("SELECT id_barangvarian FROM barangvarian WHERE idbarang_barangvarian=? AND idsubvarian_barangvarian=?;",
                    new String[]{String.valueOf(owner.itemId), String.valueOf(owner.selectedSubvarianId)});
            if (cbv.getCount() != 0) {
                cbv.moveToFirst();
                currentBarangVarianId = cbv.getInt(0);
            }
            cbv.close();
            SQLiteDatabase addToDb = owner.dbHelper.getWritableDatabase();
            ContentValues itemData = new ContentValues();
            itemData.put("idbarang_stokkeluar", currentBarangVarianId);
            itemData.put("tanggal_stokkeluar", owner.dateFilter);
            itemData.put("jam_stokkeluar", actualTime);
            itemData.put("qty_stokkeluar", qty);
            itemData.put("keterangan_stokkeluar", databaseNote);
            addToDb.update("stokkeluar", itemData, "id_stokkeluar=?", new String[]{Integer.toString(stockId)});
            String message = owner.getActivity().getResources().getString(R.string.stock_was_edited);
            Toast.makeText(owner.getActivity(), message, Toast.LENGTH_SHORT).show();
            owner.loadStock();
            try {
                LihatBarangActivity.activeInstance.loadBarangDetails();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            dialog.dismiss();
        }
    }
}
