/*
 * Validates a new variant entry for the item shown in LihatBarangActivity and stores it in
 * barangvarian. It needs a nonzero selected variant and subvariant and rejects a subvariant
 * already linked to the same barangId. It then inserts a row with the activity's selling price and
 * the typed note, reloads the item details and dismisses the dialog. Each rejection shows a toast
 * and leaves the dialog open.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.billing.BillingManager;
import app.database.PosDatabaseHelper;
import com.drasato.amdaposstock.LihatBarangActivity;
import com.drasato.amdaposstock.R;

/**
 * Listener that validates the information of the
 * variant and saves it.
 */
public final class VariantSaveListener implements View.OnClickListener {

    /**
     * Activity in which the item's variants are displayed.
     */
    public final LihatBarangActivity activity;
    public final Dialog dialog;
    public final EditText input;

    public VariantSaveListener(LihatBarangActivity activity, EditText input, Dialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View v) {
        String inputRefer = input.getText().toString();

        LihatBarangActivity lihatBarang = activity;

        // A selectedVarianId of 0 stops the save with a toast, before any database access.
        if (lihatBarang.selectedVarianId == 0) {

            String copy = lihatBarang.getResources().getString(R.string.variant_was_added);
            lihatBarang.getResources().getColor(R.color.red1);
            lihatBarang.getResources().getColor(R.color.icons);

            Toast.makeText(lihatBarang, copy, Toast.LENGTH_SHORT).show();
            return;
        }
        // The same check applies to selectedSubvarianId, but only the subvariant id is written to
        // the new row.
        if (lihatBarang.selectedSubvarianId == 0) {

            String copy = lihatBarang.getResources().getString(R.string.subvariant_was_added);
            lihatBarang.getResources().getColor(R.color.red1);
            lihatBarang.getResources().getColor(R.color.icons);

            Toast.makeText(lihatBarang, copy, Toast.LENGTH_SHORT).show();
            return;
        }

        lihatBarang.dbHelper = new PosDatabaseHelper(lihatBarang);
        SQLiteDatabase mydatabase = lihatBarang.dbHelper.getReadableDatabase();


        // Duplicate check: any existing row with this subvariant and barangId counts. For example,
        // adding subvariant 5 to the same item a second time is refused.
        String check = "SELECT * FROM barangvarian WHERE idsubvarian_barangvarian=" + lihatBarang.selectedSubvarianId + " AND idbarang_barangvarian='" + lihatBarang.barangId + "';";
        Cursor cCheck = mydatabase.rawQuery(check, null);

        if (cCheck.getCount() != 0) {
            cCheck.close();
            // variant was used
            String copy = lihatBarang.getResources().getString(R.string.variant_was_used);
            Toast.makeText(lihatBarang, copy, Toast.LENGTH_SHORT).show();
            return;
        }
        cCheck.close();
        // The ad is shown before the insert, and only when one is loaded and the pro state is not
        // active.
        if (lihatBarang.interstitialAd != null && !BillingManager.isProActive(lihatBarang.getApplicationContext()) ) {
            lihatBarang.interstitialAd.show(lihatBarang);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        SQLiteDatabase writableDatabase = lihatBarang.dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("idbarang_barangvarian", lihatBarang.barangId);
        values.put("idsubvarian_barangvarian", lihatBarang.selectedSubvarianId);
        values.put("hargajual_barangvarian", lihatBarang.hargaJual);
        // The note stores the dialog's input exactly as typed, which may be empty.
        values.put("keterangan_barangvarian", inputRefer);
        writableDatabase.insert("barangvarian", null, values);
        writableDatabase.close();
        String copy = lihatBarang.getResources().getString(R.string.variant_was_added);
        Toast.makeText(lihatBarang, copy, Toast.LENGTH_SHORT).show();
        // The details are reloaded so the new row appears, and then the dialog passed to the
        // constructor is closed.
        lihatBarang.loadBarangDetails();
        dialog.dismiss();
    }
}
