/*
 * Toggles the owning report between variant and category mode. When checked, it shows the variant
 * picker, reads every varian row into a fresh list, fills the grid through ReportVariantAdapter and
 * shows the empty layout if there are no rows. When unchecked, it hides the picker and returns to
 * category mode. Either way the report is reloaded.
 */
package app.stock.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CompoundButton;

import app.database.PosDatabaseHelper;
import app.model.VarianItem;
import app.sales.ReportVariantAdapter;

import java.util.ArrayList;

public final class VariantCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ReportFragment owner;

    public VariantCheckedListener(ReportFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton checkbox, boolean isChecked) {
        if (checkbox.isChecked()) {
            owner.variantContainer.setVisibility(View.VISIBLE);
            owner.reportMode = "varian";
            owner.dbHelper = new PosDatabaseHelper(owner.getActivity());
            // A new list on every check keeps repeated toggles from duplicating variants.
            owner.variantItems = new ArrayList<>();
            SQLiteDatabase database = owner.dbHelper.getReadableDatabase();
            Cursor cursor;
            String query = "SELECT * FROM varian;";
            cursor = database.rawQuery(query, null);
            String count = Integer.toString(cursor.getCount());
            if (cursor.getCount() == 0) {
                owner.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                owner.emptyLayout.setVisibility(View.GONE);
                // Columns are read by position (0 id, 1 name, 2 description), so this depends on
                // the varian column order.
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(0);
                    String name = cursor.getString(1);
                    String description = cursor.getString(2);
                    owner.variantItems.add(new VarianItem(id, name,description));
                }
            }
            // The adapter gets the VarianItem list, not the cursor, so closing the cursor first is
            // fine.
            cursor.close();
            ReportVariantAdapter adapter = new ReportVariantAdapter(owner.getActivity(), owner.variantItems);
            owner.variantGrid.setAdapter(adapter);
        } else {
            owner.variantContainer.setVisibility(View.GONE);
            owner.reportMode = "kategori";
        }
        owner.loadReport();
    }
}
