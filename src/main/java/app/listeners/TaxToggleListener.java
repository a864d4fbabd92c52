/*
 * Stores the checkout tax switch state in row 1 of the pajak table as 'hidup' when on and 'mati'
 * when off. It then shows a short toast with the new status and has the checkout recompute its
 * totals.
 */
package app.listeners;

import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.drasato.amdaposstock.CheckoutActivity;
import com.drasato.amdaposstock.R;

import app.database.PosDatabaseHelper;

public final class TaxToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckoutActivity activity;

    public TaxToggleListener(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String statusMsg;
        Resources resources;
        int colorRes;

        // A new helper replaces the activity's dbHelper on every toggle, and the UPDATE runs on
        // the handle returned by getReadableDatabase.
        activity.dbHelper = new PosDatabaseHelper(activity);
        SQLiteDatabase db = activity.dbHelper.getReadableDatabase();

        // buttonView.isChecked() has the same value as the isChecked argument, which is the state
        // after the change.
        if (buttonView.isChecked()) {
            db.execSQL("UPDATE pajak SET keterangan_pajak='hidup' WHERE id_pajak=1;");
            statusMsg = activity.getResources().getString(R.string.active);
            resources = activity.getResources();
            colorRes  = R.color.green;
        } else {
            db.execSQL("UPDATE pajak SET keterangan_pajak='mati' WHERE id_pajak=1;");
            statusMsg = activity.getResources().getString(R.string.not_activated);
            resources = activity.getResources();
            colorRes  = R.color.red1;
        }
        resources.getColor(colorRes);
        activity.getResources().getColor(R.color.icons);

        Toast.makeText(activity, statusMsg, Toast.LENGTH_SHORT).show();
        // Totals are recomputed only after the pajak row has been updated.
        activity.recalculateTotals();
    }
}
