/*
 * Validates and saves the tax settings entered on PajakActivity. The name is checked first and the
 * percentage second; an empty field gets an error and stops the save. A valid entry updates the
 * pajak row with the name, the whole-number percentage and the activity's status, then shows a
 * confirmation toast. Before the write, an interstitial ad is shown if one is loaded and the pro
 * purchase is not active.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.billing.BillingManager;
import app.database.PosDatabaseHelper;
import com.drasato.amdaposstock.PajakActivity;
import com.drasato.amdaposstock.R;

public final class PajakSaveListener implements View.OnClickListener {
    public final PajakActivity pajakActivity;

    public PajakSaveListener(PajakActivity pajakActivity) {
        this.pajakActivity = pajakActivity;
    }

    @Override
    public void onClick(View view) {
        String taxName = pajakActivity.nameInput.getText().toString();
        if (taxName.isEmpty()) {
            pajakActivity.nameInput.setError(pajakActivity.getResources().getString(R.string.cannot_empty));
        } else if (pajakActivity.percentInput.getText().length() == 0) {
            pajakActivity.percentInput.setError(pajakActivity.getResources().getString(R.string.cannot_empty));
        } else {
            // The percentage text must be a whole number within int range for parseInt; for
            // example "11" is stored as 11.
            int taxPercent = Integer.parseInt(pajakActivity.percentInput.getText().toString());
            pajakActivity.dbHelper = new PosDatabaseHelper(pajakActivity);

            if (pajakActivity.interstitialAd != null && !BillingManager.isProActive(pajakActivity.getApplicationContext())) {
                pajakActivity.interstitialAd.show(pajakActivity);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }

            //open database
            SQLiteDatabase posDB = pajakActivity.dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("nama_pajak", taxName);
            values.put("pajak_pajak", taxPercent);
            values.put("keterangan_pajak", pajakActivity.status);

            //update the single tax row
            String whereClause = "id_pajak=?;";
            String[] whereArgs = new String[]{
                    Integer.toString(1)
            };
            posDB.update("pajak", values, whereClause, whereArgs);

            try {
                String message = pajakActivity.getResources().getString(R.string.tax_was_saved);
                pajakActivity.getResources().getColor(R.color.green);
                pajakActivity.getResources().getColor(R.color.icons);
                Toast.makeText(pajakActivity, message, Toast.LENGTH_SHORT).show();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                String message = pajakActivity.getString(R.string.tax_was_saved);
                Toast.makeText(pajakActivity, message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
