/*
 * Clears the category filter in BarangFragment: it restores every button to the unselected
 * colours, highlights the button at the fragment's buttonIndex, hides the sub-variant row, and
 * reloads items under the "kategori" filter type with category id 0.
 */
package app.stock.ui;

import android.database.Cursor;
import android.view.View;

import com.drasato.amdaposstock.R;

public final class CategoryResetClickListener implements View.OnClickListener {
    public final BarangFragment fragment;
    public final Cursor categoryCursor;
    public final Cursor variantCursor;

    @Override
    public final void onClick(View v) {
        // The bound is both cursor counts plus one, so categoryButtons must be at least that long.
        for (int index = 0; index < this.categoryCursor.getCount() + this.variantCursor.getCount() + 1; ++index) {
            this.fragment.categoryButtons[index].setBackgroundColor(this.fragment.getResources().getColor(R.color.kosong));
            this.fragment.categoryButtons[index].setTextColor(this.fragment.getResources().getColor(R.color.secondary_text));
        }

        // buttonIndex picks which button shows as selected after the reset.
        this.fragment.categoryButtons[this.fragment.buttonIndex].setTextColor(this.fragment.getResources().getColor(R.color.primary));
        this.fragment.subvarianLayout.setVisibility(View.GONE);
        // Zero replaces any previously chosen category id before the reload.
        this.fragment.categoryId = 0;
        this.fragment.filterType = "kategori";
        this.fragment.loadBarang();
    }

    public CategoryResetClickListener(BarangFragment fragment, Cursor categoryCursor, Cursor variantCursor) {
        this.fragment = fragment;
        this.categoryCursor = categoryCursor;
        this.variantCursor = variantCursor;
    }
}
