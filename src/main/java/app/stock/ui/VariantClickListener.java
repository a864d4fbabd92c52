/*
 * Handles a tap on a variant button in BarangFragment. It resets all category and variant buttons,
 * highlights the tapped one, and switches the filter to "varian" with the view's id as variant id.
 * It then queries the subvarian rows for that variant. If rows exist, the sub-variant row is
 * rebuilt with one button each, and each button is wired to a VariantItemClickListener that shares
 * the same cursor. If none exist, the cursor is closed and the row hidden. Items reload at the end
 * in both cases.
 */
package app.stock.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Button;

import app.database.PosDatabaseHelper;
import app.listeners.DbUtils;

import com.drasato.amdaposstock.R;

public final class VariantClickListener implements View.OnClickListener {
    public final BarangFragment fragment;
    public final Cursor categoryCursor;
    public final Cursor variantCursor;

    @Override
    public final void onClick(View v) {
        // categoryButtons must hold at least both cursor counts plus one entries.
        for (int index = 0; index < this.categoryCursor.getCount() + this.variantCursor.getCount() + 1; ++index) {
            this.fragment.categoryButtons[index].setTextColor(this.fragment.getResources().getColor(R.color.secondary_text));
            this.fragment.categoryButtons[index].setBackgroundColor(this.fragment.getResources().getColor(R.color.kosong));
        }

        // The tapped view's Integer tag is its index in categoryButtons.
        this.fragment.categoryButtons[((Integer) v.getTag()).intValue()].setTextColor(this.fragment.getResources().getColor(R.color.primary));
        this.fragment.subvarianLayout.setVisibility(View.VISIBLE);
        this.fragment.varianId = v.getId();
        this.fragment.filterType = "varian";
        // A new helper and readable database are obtained on every tap.
        PosDatabaseHelper dbHelper = new PosDatabaseHelper(this.fragment.getActivity());
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        final Cursor subvarianCursor = DbUtils.queryWithBuilder(new StringBuilder("SELECT * FROM subvarian WHERE idvarian_subvarian="), this.fragment.varianId, ";", db, null);
        // One button per sub-variant of the selected variant
        if (subvarianCursor.getCount() != 0) {
            this.fragment.subvarianLayout.setVisibility(View.VISIBLE);
            // Removing old views first stops buttons from a previously tapped variant piling up.
            this.fragment.subvarianLayout.removeAllViews();
            // A fresh array sized to the row count, so the loop fills every slot exactly once.
            this.fragment.filterButtons = new Button[subvarianCursor.getCount()];
            int buttonIndex = 0;

            while (subvarianCursor.moveToNext()) {
                // With SELECT *, column 0 is read as the sub-variant id and column 1 as its name,
                // so this depends on the table's column order.
                final int varianId = subvarianCursor.getInt(0);
                final String namaVarian = subvarianCursor.getString(1);
                this.fragment.filterButtons[buttonIndex] = new Button(this.fragment.getActivity());
                this.fragment.filterButtons[buttonIndex].setTextColor(this.fragment.getResources().getColor(R.color.secondary_text));
                this.fragment.filterButtons[buttonIndex].setBackgroundColor(this.fragment.getResources().getColor(R.color.kosong));
                this.fragment.filterButtons[buttonIndex].setTextSize(10.0F);
                this.fragment.filterButtons[buttonIndex].setText(namaVarian);
                // The button's view id carries the sub-variant id for its click listener.
                this.fragment.filterButtons[buttonIndex].setId(varianId);
                // The tag is the zero-based cursor position, which matches buttonIndex; the third
                // row gets tag 2 and sits in filterButtons[2].
                this.fragment.filterButtons[buttonIndex].setTag(subvarianCursor.getPosition());
                this.fragment.subvarianLayout.addView(this.fragment.filterButtons[buttonIndex]);
                // Every button's listener holds the same open cursor, which is why it is closed
                // only in the empty branch.
                this.fragment.filterButtons[buttonIndex].setOnClickListener(new VariantItemClickListener(fragment, subvarianCursor));
                ++buttonIndex;
            }
        } else {
            subvarianCursor.close();
            // With no sub-variants the row shown above is hidden again.
            this.fragment.subvarianLayout.setVisibility(View.GONE);
        }

        // Runs after varianId and filterType are set, so the reload uses the variant filter.
        this.fragment.loadBarang();
    }

    public VariantClickListener(BarangFragment fragment, Cursor categoryCursor, Cursor variantCursor) {
        this.fragment = fragment;
        this.categoryCursor = categoryCursor;
        this.variantCursor = variantCursor;
    }
}
