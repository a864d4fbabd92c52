/*
 * Saves an outgoing-stock entry from the entry dialog. An empty quantity only marks the field with
 * an error and leaves the dialog open. Otherwise it parses the quantity and looks up the
 * barangvarian id for the fragment's item and selected subvariant. It inserts a stokkeluar row
 * with the fragment's date, the current time and the note. It then shows a toast and may show an
 * interstitial ad. After that it reloads the stock list, refreshes LihatBarangActivity if one is
 * live and dismisses the dialog.
 */
package app.stock.ui;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.drasato.amdaposstock.LihatBarangActivity;
import com.drasato.amdaposstock.R;

import java.util.Date;

import app.billing.BillingManager;
import app.database.PosDatabaseHelper;
import app.listeners.DbUtils;

public final class StockOutSaveListener implements View.OnClickListener {

    public final StockOutFragment fragment;
    public final EditText noteInput;
    public final EditText quantityInput;
    public final CheckBox checkBox;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        String note = noteInput.getText().toString();
        StockOutFragment stockOutFragment = fragment;
        // The time text uses the fragment's tf format; the date comes separately from dateFilter
        // below.
        String time = stockOutFragment.tf.format(Long.valueOf(new Date().getTime()));
        EditText quantityText = quantityInput;
        // Quantity is required; returning here without dismissing lets the user correct it.
        if (quantityText.getText().length() == 0) {
            quantityText.setError(stockOutFragment.getActivity().getResources().getString(R.string.cannot_empty));
            quantityText.setFocusable(true);
        } else {
            EditText quantityText2 = quantityInput;
            // The quantity must be plain digits; a comma or a value beyond the int range throws
            // NumberFormatException.
            int quantity = Integer.parseInt(quantityText2.getText().toString());
            checkBox.isChecked();
            stockOutFragment.dbHelper = new PosDatabaseHelper(stockOutFragment.getActivity());
            SQLiteDatabase varianDatabase = stockOutFragment.dbHelper.getReadableDatabase();
            // The item id is quoted in the SQL, while the selected subvariant id is appended
            // unquoted ahead of the ";".
            Cursor varianCursor = DbUtils.queryWithBuilder(new StringBuilder("SELECT id_barangvarian FROM barangvarian WHERE idbarang_barangvarian='").append(stockOutFragment.itemId).append("' AND idsubvarian_barangvarian="), stockOutFragment.selectedSubvarianId, ";", varianDatabase, null);
            // Stays 0 when no barangvarian row matches, and 0 is then stored.
            int varianId = 0;
            if (varianCursor.getCount() != 0) {
                varianCursor.moveToFirst();
                varianId = varianCursor.getInt(0);
            }
            varianCursor.close();
            SQLiteOpenHelper dbHelper = stockOutFragment.dbHelper;
            String date = stockOutFragment.dateFilter;
            SQLiteDatabase stockOutDatabase = dbHelper.getWritableDatabase();
            ContentValues stockOutValues = new ContentValues();
            // The looked-up variant id goes into the idbarang_stokkeluar column.
            stockOutValues.put("idbarang_stokkeluar", Integer.valueOf(varianId));
            stockOutValues.put("tanggal_stokkeluar", date);
            stockOutValues.put("jam_stokkeluar", time);
            stockOutValues.put("qty_stokkeluar", Integer.valueOf(quantity));
            stockOutValues.put("keterangan_stokkeluar", note);

            // insert() returns -1 on failure, but the result is not checked and the success toast
            // follows regardless.
            stockOutDatabase.insert("stokkeluar", null, stockOutValues);
            stockOutDatabase.close();

            try {
                Context context = stockOutFragment.getActivity();
                Resources resources = stockOutFragment.getActivity().getResources();
                String string = resources.getString(R.string.stock_was_added);
                stockOutFragment.getResources().getColor(R.color.green);
                stockOutFragment.getResources().getColor(R.color.icons);
                Toast toast = Toast.makeText(context, string, Toast.LENGTH_SHORT);
                toast.show();

            } catch (Resources.NotFoundException resources) {
                resources.printStackTrace();
                Toast.makeText(stockOutFragment.getActivity(), stockOutFragment.getString(R.string.stock_was_added), Toast.LENGTH_SHORT).show();
            }
            // The ad shows only when one is loaded and the pro check returns false. Here this
            // happens before the list reload, unlike the incoming-stock save.
            if (stockOutFragment.interstitialAd != null && !BillingManager.isProActive(stockOutFragment.getActivity())) {
                stockOutFragment.interstitialAd.show(stockOutFragment.getActivity());
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }

            // Reloads after the insert so the new row appears in the list.
            stockOutFragment.loadStock();

            try {
                // activeInstance is a static field; any exception, such as it being null, is
                // printed and the save still completes.
                LihatBarangActivity.activeInstance.loadBarangDetails();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            dialog.dismiss();
        }
    }

    public StockOutSaveListener(StockOutFragment fragment, EditText note, EditText quantity, CheckBox isAll, Dialog dialog) {
        this.fragment = fragment;
        this.noteInput = note;
        this.quantityInput = quantity;
        this.checkBox = isAll;
        this.dialog = dialog;
    }
}
