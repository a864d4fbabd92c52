/*
 * Stores a switch's state: on every check change it writes 1 or 0 into the tampiltelpon_struk
 * column of the struk row with id_struk 1, then shows a short toast with the active or
 * not-activated message.
 */
package app.listeners;

import android.database.sqlite.SQLiteDatabase;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.drasato.amdaposstock.R;
import com.drasato.amdaposstock.StrukActivity;

import app.database.PosDatabaseHelper;

public final class PhoneToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final StrukActivity activity;

    public PhoneToggleListener(StrukActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        StrukActivity a = this.activity;
        // Each change replaces the activity's databaseHelper with a new instance and opens its
        // database, which is closed again before the toast.
        a.databaseHelper = new PosDatabaseHelper(a);
        SQLiteDatabase db = a.databaseHelper.getReadableDatabase();
        // The state is read from the button itself rather than the callback argument; both hold
        // the new checked state when this runs.
        boolean isChecked = compoundButton.isChecked();
        String snackbar;
        int color;
        if (isChecked) {
            db.execSQL("UPDATE struk SET tampiltelpon_struk=1 WHERE id_struk=1;");
            snackbar = a.getResources().getString(R.string.active);
            color = a.getResources().getColor(R.color.green);
        } else {
            db.execSQL("UPDATE struk SET tampiltelpon_struk=0 WHERE id_struk=1;");
            snackbar = a.getResources().getString(R.string.not_activated);
            color = a.getResources().getColor(R.color.red1);
        }
        db.close();

        a.getResources().getColor(R.color.icons);
        Toast.makeText(a, snackbar, Toast.LENGTH_SHORT).show();
    }
}
