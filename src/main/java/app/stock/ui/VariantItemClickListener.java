/*
 * Handles taps on a subvariant filter button: it resets every button to unselected colours,
 * highlights the tapped one, records its subvariant and reloads the item list.
 */
package app.stock.ui;

import android.database.Cursor;
import android.view.View;

import com.drasato.amdaposstock.R;

public final class VariantItemClickListener implements View.OnClickListener {
    public final BarangFragment owner;
    public final Cursor cursor;

    public VariantItemClickListener(BarangFragment owner, Cursor cursor) {
        this.owner = owner;
        this.cursor = cursor;
    }

    @Override
        public final void onClick(View v) {
            // The loop bound is the cursor's row count, so filterButtons must hold at least that
            // many buttons.
            for (int index = 0; index < this.cursor.getCount(); ++index) {
                this.owner.filterButtons[index].setTextColor(this.owner.getResources().getColor(R.color.secondary_text));
                this.owner.filterButtons[index].setBackgroundColor(this.owner.getResources().getColor(R.color.kosong));
            }
            // The tag holds the button's array index, while the view id holds the subvarian id.
            int index = (Integer) v.getTag();
            this.owner.filterButtons[index].setTextColor(this.owner.getResources().getColor(R.color.primary));
            this.owner.subvarianId = v.getId();
            this.owner.filterType = "subvarian";
            this.owner.loadBarang();
        }
}
