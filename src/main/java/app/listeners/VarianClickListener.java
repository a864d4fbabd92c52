/*
 * Handles a tap on one of BarangActivity's variant buttons. It resets every category button to the
 * primary color, highlights the tapped one, and stores its view id as lastCount with filterType
 * "varian". It then queries the subvarian rows for that id and rebuilds subvariantLayout with one
 * button per row, each wired to a SubvarianClickListener; when there are no rows the layout is
 * hidden. Finally it asks the activity to refresh its list with the new filter.
 */
package app.listeners;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import app.database.PosDatabaseHelper;
import com.drasato.amdaposstock.BarangActivity;
import com.drasato.amdaposstock.R;

public final class VarianClickListener implements View.OnClickListener {
    public final BarangActivity activity;
    public final Cursor varianCursor;
    public final Cursor subvarianCursor;

    public VarianClickListener(BarangActivity barangActivity, Cursor varianCursor, Cursor subvarianCursor) {
        this.activity = barangActivity;
        this.varianCursor = varianCursor;
        this.subvarianCursor = subvarianCursor;
    }

    @Override
    public final void onClick(View view) {
        int index = 0;

        BarangActivity barang;
        // The number of buttons reset is the variant row count plus the subvariant row count plus
        // one; for example, 3 and 5 reset indexes 0 to 8. categoryButtons must be at least that
        // long, or indexing throws.
        for (int total = this.varianCursor.getCount() + this.subvarianCursor.getCount() + 1;
             index < total; ++index) {
            barang = this.activity;
            barang.categoryButtons[index].setBackgroundColor(barang.getResources().getColor(R.color.primary));
        }

        barang = this.activity;
        view.setBackgroundColor(barang.getResources().getColor(R.color.divider));
        // The layout is made visible here in every case, and the else branch below hides it again
        // when the query returns no rows.
        this.activity.subvariantLayout.setVisibility(View.VISIBLE);
        barang = this.activity;
        // The tapped button's view id serves as the variant id in the query below.
        barang.lastCount = view.getId();
        barang.filterType = "varian";
        SQLiteDatabase barangDb = (new PosDatabaseHelper(barang)).getReadableDatabase();
        Cursor subvarianCursor = DbUtils.queryWithBuilder(
                new StringBuilder("SELECT * FROM subvarian WHERE idvarian_subvarian="), this.activity.lastCount, ";",
                barangDb,
                null
        );

        barang = this.activity;
        if (subvarianCursor.getCount() != 0) {
            barang.subvariantLayout.setVisibility(View.VISIBLE);
            this.activity.subvariantLayout.removeAllViews();
            // The array is replaced on each tap and sized from the same cursor that
            // SubvarianClickListener later counts, so the two lengths match.
            this.activity.subButtons = new Button[subvarianCursor.getCount()];
            int idx = 0;

            while (subvarianCursor.moveToNext()) {
                // Column 0 is read as the subvariant id and column 1 as its name, so the column
                // order of subvarian matters. The id also becomes the button's view id.
                int idSubvariant = subvarianCursor.getInt(0);
                String subvarianName = subvarianCursor.getString(1);
                this.activity.subButtons[idx] = new Button(this.activity);
                this.activity.subButtons[idx].setTextColor(this.activity.getResources().getColor(R.color.primary_text));
                this.activity.subButtons[idx].setBackgroundColor(this.activity.getResources().getColor(R.color.primary));
                this.activity.subButtons[idx].setTextSize(10.0F);
                // This call replaces the primary_text color set a few lines above.
                this.activity.subButtons[idx].setTextColor(Color.WHITE);
                this.activity.subButtons[idx].setText(subvarianName);
                this.activity.subButtons[idx].setId(idSubvariant);
                this.activity.subvariantLayout.addView(this.activity.subButtons[idx]);
                // All the subvariant buttons share this one cursor, which is not closed here
                // because each listener uses its row count.
                this.activity.subButtons[idx].setOnClickListener(new SubvarianClickListener(this.activity, subvarianCursor));
                ++idx;
            }
        } else {
            barang.subvariantLayout.setVisibility(View.GONE);
        }

        this.activity.refreshList();
    }
}
