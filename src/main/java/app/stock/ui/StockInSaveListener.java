/*
 * Saves an incoming-stock entry from the entry dialog. An empty quantity only marks the field with
 * an error and leaves the dialog open. Otherwise it parses quantity and price and looks up the
 * barangvarian id for the fragment's item and selected subvariant. It then inserts a stokmasuk row
 * with the fragment's date and the current time. After that it shows a toast, reloads the stock
 * list and refreshes LihatBarangActivity if one is live. It may show an interstitial ad, then
 * dismisses the dialog.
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
import android.widget.EditText;
import android.widget.Toast;

import com.drasato.amdaposstock.LihatBarangActivity;
import com.drasato.amdaposstock.R;

import java.util.Date;

import app.billing.BillingManager;
import app.database.PosDatabaseHelper;
import app.listeners.DbUtils;

public final class StockInSaveListener implements View.OnClickListener {

    public final StockInFragment fragment;
    public final EditText noteInput;
    public final EditText quantityInput;
    public final EditText priceInput;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        String note = noteInput.getText().toString();
        StockInFragment stockInFragment = fragment;
        // The time text uses the fragment's tf format; the date comes separately from dateFilter
        // below.
        String time = stockInFragment.tf.format(Long.valueOf(new Date().getTime()));
        EditText quantityText = quantityInput;
        // Quantity is required; returning here without dismissing lets the user correct it.
        if (quantityText.getText().length() == 0) {
            quantityText.setError(stockInFragment.getActivity().getResources().getString(R.string.cannot_empty));
            quantityText.setFocusable(true);
        } else {
            EditText priceText = priceInput;
            int price;
            if (priceText.getText().length() != 0) {
                // Commas are stripped before parsing, so "12,500" becomes 12500. Any other
                // non-digit text throws NumberFormatException.
                price = Integer.parseInt(priceText.getText().toString().replaceAll(",", ""));
            } else {
                // An empty price field is stored as 0.
                price = 0;
            }
            EditText quantityText2 = quantityInput;
            // The quantity must be plain digits; a value beyond the int range also throws
            // NumberFormatException.
            int quantity = Integer.parseInt(quantityText2.getText().toString());
            stockInFragment.dbHelper = new PosDatabaseHelper(stockInFragment.getActivity());
            SQLiteDatabase varianDatabase = stockInFragment.dbHelper.getReadableDatabase();
            // The item id is quoted in the SQL, while the selected subvariant id is appended
            // unquoted ahead of the ";".
            Cursor varianCursor = DbUtils.queryWithBuilder(new StringBuilder("SELECT id_barangvarian FROM barangvarian WHERE idbarang_barangvarian='").append(stockInFragment.itemId).append("' AND idsubvarian_barangvarian="), stockInFragment.selectedSubvarianId, ";", varianDatabase, null);
            // Stays 0 when no barangvarian row matches, and 0 is then stored as the variant id.
            int varianId = 0;
            if (varianCursor.getCount() != 0) {
                varianCursor.moveToFirst();
                varianId = varianCursor.getInt(0);
            }
            SQLiteOpenHelper dbHelper = stockInFragment.dbHelper;
            String date = stockInFragment.dateFilter;
            SQLiteDatabase stockInDatabase = dbHelper.getWritableDatabase();
            ContentValues stockInValues = new ContentValues();
            stockInValues.put("tanggal_stokmasuk", date);
            stockInValues.put("jam_stokmasuk", time);
            stockInValues.put("idbarangvarian_stokmasuk", Integer.valueOf(varianId));
            stockInValues.put("qty_stokmasuk", Integer.valueOf(quantity));
            stockInValues.put("hargadasar_stokmasuk", Integer.valueOf(price));
            stockInValues.put("keterangan_stokmasuk", note);
            // insert() returns -1 on failure, but the result is not checked and the success toast
            // follows regardless.
            stockInDatabase.insert("stokmasuk", null, stockInValues);
            stockInDatabase.close();
            try {
                Context context = stockInFragment.getActivity();
                Resources resources = stockInFragment.getActivity().getResources();
                String string = resources.getString(R.string.stock_was_added);
                stockInFragment.getResources().getColor(R.color.green);
                stockInFragment.getResources().getColor(R.color.icons);
                Toast toast = Toast.makeText(context, string, Toast.LENGTH_SHORT);
                toast.show();

            } catch (Resources.NotFoundException resources) {
                resources.printStackTrace();
                Toast.makeText(stockInFragment.getActivity(), stockInFragment.getString(R.string.stock_was_added), Toast.LENGTH_SHORT).show();
            }

            // Reloads after the insert so the new row appears in the list.
            stockInFragment.loadStock();

            try {
                // activeInstance is a static field; any exception, such as it being null, is
                // printed and the save still completes.
                LihatBarangActivity.activeInstance.loadBarangDetails();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // The ad shows only when one is loaded and the pro check returns false. Pro users also
            // reach the log branch.
            if (stockInFragment.interstitialAd != null && !BillingManager.isProActive(stockInFragment.getActivity())) {
                stockInFragment.interstitialAd.show(stockInFragment.getActivity());
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }

            // Reached only on the saving path; the empty-quantity branch leaves the dialog open.
            dialog.dismiss();
        }
    }

    public StockInSaveListener(StockInFragment fragment, EditText note, EditText quantity, EditText price, Dialog dialog) {
        this.fragment = fragment;
        this.noteInput = note;
        this.quantityInput = quantity;
        this.priceInput = price;
        this.dialog = dialog;
    }
}
