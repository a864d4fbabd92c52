/*
 * Saves the state of PajakActivity's switch to the pajak row whose id_pajak is 1, writing "hidup"
 * when checked and "mati" when not. It copies the same text into the activity's status field. It
 * then shows a toast with the matching active or not-activated string.
 */
package app.listeners;

import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.widget.CompoundButton;
import android.widget.Toast;

import app.database.PosDatabaseHelper;
import com.drasato.amdaposstock.PajakActivity;
import com.drasato.amdaposstock.R;

public final class PajakCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final PajakActivity activity;

    public PajakCheckedChangeListener(PajakActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        PajakActivity ctx = this.activity;
        // A new helper is stored on the activity on every change. getReadableDatabase normally
        // returns a writable database, which the UPDATE statements below rely on.
        ctx.dbHelper = new PosDatabaseHelper(ctx);
        PosDatabaseHelper databaseHelper = ctx.dbHelper;
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        String message;
        Resources resources;
        int colorId;
        // This reads button.isChecked() rather than the isChecked argument; both already hold the
        // new state when the callback runs.
        if (button.isChecked()) {
            // Only the row with id_pajak=1 is touched. If that row is absent, the statement
            // changes nothing and the toast still appears.
            db.execSQL("UPDATE pajak SET keterangan_pajak='hidup' WHERE id_pajak=1;");
            this.activity.status = "hidup";
            message = this.activity.getResources().getString(R.string.active);
            resources = this.activity.getResources();
            colorId = R.color.green;
        } else {
            db.execSQL("UPDATE pajak SET keterangan_pajak='mati' WHERE id_pajak=1;");
            this.activity.status = "mati";
            message = this.activity.getResources().getString(R.string.not_activated);
            resources = this.activity.getResources();
            colorId = R.color.red1;
        }

        resources.getColor(colorId);
        this.activity.getResources().getColor(R.color.icons);

        Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
    }
}
