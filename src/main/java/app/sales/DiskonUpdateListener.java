/*
 * Saves the discount edit form. It reads the name, description and amount fields and refuses to
 * save when the name or the amount is empty. Otherwise it updates the diskon row with the stored
 * id, shows a toast, reloads DiskonActivity's list and closes the form.
 */
package app.sales;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.drasato.amdaposstock.DiskonActivity;
import com.drasato.amdaposstock.R;

import app.database.PosDatabaseHelper;

public class DiskonUpdateListener implements View.OnClickListener{
    public final DiscountAdapter owner;
    public final EditText nameEdit;
    public final EditText descEdit;
    public final EditText discountEdit;
    public final int id;
    /**
     * The form dialog; it stays open after a failed validation so the user can correct the fields.
     */
    public final Dialog dialog;

    public DiskonUpdateListener(DiscountAdapter owner, EditText nama, EditText jenis, EditText diskon, int id, Dialog dialog) {
        this.owner = owner;
        this.nameEdit = nama;
        this.descEdit = jenis;
        this.discountEdit = diskon;
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String name = nameEdit.getText().toString();
        String desc = descEdit.getText().toString();
        // Only the name and the amount are required; an empty description passes and is stored as
        // an empty string.
        if (name.isEmpty() || discountEdit.getText().length() == 0) {
            // The error goes to the first empty required field
            EditText emptyField = name.isEmpty() ? nameEdit : discountEdit;
            emptyField.setError(owner.context.getResources().getString(R.string.cannot_empty));
            // Returning here leaves the form open with the error shown and nothing written.
            emptyField.setFocusable(true);
            return;
        }
        // Emptiness is checked above, but parseInt still throws NumberFormatException on non-digit
        // text or on a value outside the int range; "25" becomes 25.
        int discount = Integer.parseInt(discountEdit.getText().toString());

        owner.dbHelper = new PosDatabaseHelper(owner.context);
        SQLiteDatabase db = owner.dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("nama_diskon", name);
        values.put("diskon_diskon", discount);
        values.put("keterangan_diskon", desc);
        // The id is passed as a bound argument in string form, for example 7 becomes "7", rather
        // than being spliced into the where clause.
        db.update("diskon", values, "id_diskon=?;", new String[]{Integer.toString(id)});
        Context context = owner.context;
        Toast.makeText(context, context.getResources().getString(R.string.discount_was_edited), Toast.LENGTH_SHORT).show();
        // The list is reloaded before the form closes, so the edited values appear at once.
        DiskonActivity.instance.loadDiscounts();
        dialog.dismiss();
    }
}
