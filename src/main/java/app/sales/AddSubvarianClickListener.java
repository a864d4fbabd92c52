/*
 * Adds a subvarian under one fixed varian when its button is clicked. It reads the text field and
 * rejects empty input with an error on the field. Otherwise it inserts a subvarian row, shows a
 * toast, reloads the adapter's nested subvarian list and refreshes StockVariantFragment.
 */
package app.sales;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.drasato.amdaposstock.R;

import app.database.PosDatabaseHelper;
import app.stock.ui.StockVariantFragment;

public class AddSubvarianClickListener implements View.OnClickListener {
    public final VariantAdapter adapter;
    public final EditText input;
    public final int varianId;
    public final RecyclerView recyclerView;

    public AddSubvarianClickListener(VariantAdapter variantAdapter, EditText editText, int varianId, RecyclerView recyclerView) {
        this.adapter = variantAdapter;
        this.input = editText;
        this.varianId = varianId;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onClick(View view) {
        String subvarian = this.input.getText().toString();
        if (subvarian.isEmpty()) {
            this.input.setError(this.adapter.context.getResources().getString(R.string.cannot_empty));
            return;
        }
        // Each click replaces the adapter's shared dbHelper with a new helper, so the adapter's
        // later reads use this one.
        this.adapter.dbHelper = new PosDatabaseHelper(this.adapter.context);
        SQLiteDatabase db = this.adapter.dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("nama_subvarian", subvarian);
        // varianId comes from the constructor, so every insert made by one listener links to the
        // same varian.
        values.put("idvarian_subvarian", Integer.valueOf(this.varianId));
        db.insert("subvarian", null, values);
        db.close();
        Toast.makeText(this.adapter.context, this.adapter.context.getResources().getString(R.string.subvariant_was_added), Toast.LENGTH_SHORT).show();
        this.adapter.loadSubvarian(this.varianId, this.recyclerView);
        // StockVariantFragment.instance is a static reference and must be non-null here, or the
        // click throws NullPointerException after the row is already inserted.
        StockVariantFragment.instance.loadVariants();
        // The field is cleared only after a successful insert; empty input returns early and keeps
        // its text and error.
        this.input.setText("");
    }
}
