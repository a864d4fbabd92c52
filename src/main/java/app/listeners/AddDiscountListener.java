/*
 * Saves a new discount from a dialog form into the local SQLite "diskon" table, then reloads the
 * activity's discount list and closes the dialog. Nothing is written when the name or the
 * percentage is empty.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.drasato.amdaposstock.DiskonActivity;
import com.drasato.amdaposstock.R;

import app.database.PosDatabaseHelper;

public final class AddDiscountListener implements View.OnClickListener {
    public final DiskonActivity activity;
    public final EditText nameInput;
    public final EditText noteInput;
    public final EditText percentInput;
    public final Dialog dialog;

    public AddDiscountListener(DiskonActivity activity, EditText nameInput, EditText noteInput, EditText percentInput, Dialog dialog) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.noteInput = noteInput;
        this.percentInput = percentInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        EditText emptyField;
        String discountName = nameInput.getText().toString();
        String note         = noteInput.getText().toString();

        // The name and the percentage are required, but the note may be empty. When both required
        // fields are empty only the name field is marked, because the name check comes first.
        if (discountName.isEmpty() || percentInput.getText().length() == 0) {
            emptyField = discountName.isEmpty() ? nameInput : percentInput;
            emptyField.setError(activity.getResources().getString(R.string.cannot_empty));
            emptyField.setFocusable(true);
            return;
        }
        // The percentage text must be a whole number; for example, "15" is stored as 15.
        int percent = Integer.parseInt(percentInput.getText().toString());
        // A new helper replaces the activity's mDBHelper on each save, and the database handle is
        // closed right after the single insert.
        activity.mDBHelper = new PosDatabaseHelper(activity);
        SQLiteDatabase db = activity.mDBHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("nama_diskon",       discountName);
        cv.put("diskon_diskon",     percent);
        cv.put("keterangan_diskon", note);
        db.insert("diskon", null, cv);
        db.close();
        String successMsg = activity.getResources().getString(R.string.discount) + " " + activity.getResources().getString(R.string.was_added);
        activity.getResources().getColor(R.color.green);
        activity.getResources().getColor(R.color.icons);
        Toast.makeText(activity, successMsg, Toast.LENGTH_SHORT).show();
        // The list reloads after the insert and close, so the new row appears before the dialog
        // goes away.
        activity.loadDiscounts();
        dialog.dismiss();
    }
}
