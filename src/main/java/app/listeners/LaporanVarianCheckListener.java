/*
 * Switches LaporanActivity's report filter between variants and categories as the variant option
 * is toggled. When checked, it shows the variant panel, loads every varian row into a fresh items
 * list and binds that list to variantGrid through ReportVariantAdapter. When unchecked, it hides
 * the panel and falls back to "kategori". The pie chart is reloaded last in both cases, after
 * filterType is set.
 */
package app.listeners;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CompoundButton;

import app.database.PosDatabaseHelper;
import app.model.VarianItem;
import app.sales.ReportVariantAdapter;
import com.drasato.amdaposstock.LaporanActivity;

import java.util.ArrayList;

public final class LaporanVarianCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LaporanActivity laporanActivity;

    public LaporanVarianCheckListener(LaporanActivity laporanActivity) {
        this.laporanActivity = laporanActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isChecked()) {
            laporanActivity.variantLayout.setVisibility(View.VISIBLE);
            laporanActivity.filterType = "varian";

            // A new helper and a new list replace the previous ones on each check, so items never
            // piles up rows across toggles.
            laporanActivity.dbHelper = new PosDatabaseHelper(laporanActivity);
            laporanActivity.items = new ArrayList<>();

            SQLiteDatabase db = laporanActivity.dbHelper.getReadableDatabase();
            String query = "SELECT * FROM varian;";

            Cursor c = db.rawQuery(query, null);
            // An empty table shows emptyLayout and still binds an adapter over the empty list.
            if (c.getCount() == 0) {
                laporanActivity.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                laporanActivity.emptyLayout.setVisibility(View.GONE);

                while (c.moveToNext()) {
                    // Columns are read by position (id, name, then description), so this relies on
                    // the varian table's column order.
                    int varianId = c.getInt(0);
                    String varianName = c.getString(1);
                    String varianKeterangan = c.getString(2);

                    laporanActivity.items.add(new VarianItem(varianId, varianName, varianKeterangan));
                }
            }
            c.close();

            ReportVariantAdapter adapter = new ReportVariantAdapter(laporanActivity, laporanActivity.items);
            laporanActivity.variantGrid.setAdapter(adapter);

        } else {
            laporanActivity.variantLayout.setVisibility(View.GONE);
            laporanActivity.filterType = "kategori";
        }
        laporanActivity.loadPieChart();
    }
}
