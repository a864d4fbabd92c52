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
    public final LihatBarangActivity fragment;
    public final Dialog dialog;
    public final EditText input;

    public VariantSaveListener(LihatBarangActivity fragment, EditText input, Dialog dialog) {
        this.fragment = fragment;
        this.input = input;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View v) {
        String inputRefer = input.getText().toString();

        LihatBarangActivity frag = fragment;

        if (frag.qtyCounter == 0) {

            String copy = frag.getResources().getString(R.string.variant_was_added);
            frag.getResources().getColor(R.color.red1);
            frag.getResources().getColor(R.color.icons);

            Toast.makeText(frag, copy, Toast.LENGTH_SHORT).show();
            return;
        }
        if (frag.priceCounter == 0) {

            String copy = frag.getResources().getString(R.string.subvariant_was_added);
            frag.getResources().getColor(R.color.red1);
            frag.getResources().getColor(R.color.icons);

            Toast.makeText(frag, copy, Toast.LENGTH_SHORT).show();
            return;
        }

        frag.dbHelper = new PosDatabaseHelper(frag);
        SQLiteDatabase mydatabase = frag.dbHelper.getReadableDatabase();


        String check = "SELECT * FROM barangvarian WHERE idsubvarian_barangvarian=" + frag.priceCounter + " AND idbarang_barangvarian='" + frag.barangId + "';";
        Cursor cCheck = mydatabase.rawQuery(check, null);

        if (cCheck.getCount() != 0) {
            cCheck.close();
            // variant was used
            String copy = frag.getResources().getString(R.string.variant_was_used);
            Toast.makeText(frag, copy, Toast.LENGTH_SHORT).show();
            return;
        }
        cCheck.close();
        if (frag.interstitialAd != null && !BillingManager.isProActive(frag.getApplicationContext()) ) {
            frag.interstitialAd.show(frag);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        SQLiteDatabase writableDatabase = frag.dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("idbarang_barangvarian", frag.barangId);
        values.put("idsubvarian_barangvarian", frag.priceCounter);
        values.put("hargajual_barangvarian", frag.hargaJual);
        values.put("keterangan_barangvarian", inputRefer);
        writableDatabase.insert("barangvarian", null, values);
        writableDatabase.close();
        String copy = frag.getResources().getString(R.string.variant_was_added);
        Toast.makeText(frag, copy, Toast.LENGTH_SHORT).show();
        frag.loadBarangDetails();
        dialog.dismiss();
    }
}
