/*
 * Saves an edited subvariant name. An empty field is rejected with an inline error. Otherwise the
 * matching subvarian row is updated, a confirmation toast is shown, StockVariantFragment's static
 * instance is asked to reload its variants, and the field is cleared.
 */
package app.sales;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.database.PosDatabaseHelper;
import app.stock.ui.StockVariantFragment;
import com.drasato.amdaposstock.R;

public final class SubvariantSaveListener implements View.OnClickListener {
    public final SubvariantAdapter adapter;
    public final EditText input;
    public final int subvariantId;
    public final int variantId;

    public SubvariantSaveListener(SubvariantAdapter adapter, EditText input, int subvariantId, int variantId) {
        this.adapter = adapter;
        this.input = input;
        this.subvariantId = subvariantId;
        this.variantId = variantId;
    }

    @Override
    public void onClick(View v) {
        String name = input.getText().toString();

        // Only an exactly empty string is rejected; a name made only of spaces passes this check
        // and is saved.
        if (name.isEmpty()) {
            input.setError(adapter.context.getResources().getString(R.string.cannot_empty));
        } else {
            // Replaces the adapter's helper with a new one before writing, so the adapter's later
            // binds use this new helper.
            adapter.dbHelper = new PosDatabaseHelper(adapter.context);
            SQLiteDatabase db = adapter.dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("nama_subvarian", name);
            // Writing back the unchanged variant id keeps the row under the same parent variant.
            values.put("idvarian_subvarian", variantId);
            String where = "id_subvarian=?;";
            String[] whereargs = {Integer.toString(subvariantId)};
            // The update matches on the subvariant id. If no row matches, nothing changes, but the
            // toast below still appears because the returned count is not checked.
            db.update("subvarian", values, where, whereargs);

            Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.subvariant_was_saved), Toast.LENGTH_SHORT).show();

            // StockVariantFragment.instance must be non-null at click time; otherwise a
            // NullPointerException is thrown after the update has already been committed.
            StockVariantFragment.instance.loadVariants();

            // The field is cleared only on the success path, so after a rejected save the field is
            // left as typed for correction.
            input.setText("");
        }
    }
}
