/*
 * Clears the category filter in PenjualanActivity: every category button returns to the primary
 * colour, the clicked view is highlighted, the subvariant row is hidden and items reload with
 * category 0 under the kategori filter.
 */
package app.listeners;

import android.database.Cursor;
import android.view.View;

import com.drasato.amdaposstock.PenjualanActivity;
import com.drasato.amdaposstock.R;

public final class CategoryResetListener implements View.OnClickListener {
    public final PenjualanActivity activity;
    public final Cursor firstCursor;
    public final Cursor secondCursor;

    public CategoryResetListener(PenjualanActivity activity, Cursor firstCursor, Cursor secondCursor) {
        this.activity = activity;
        this.firstCursor = firstCursor;
        this.secondCursor = secondCursor;
    }

    @Override
    public final void onClick(View view) {
        // The button count is taken as both cursors' row counts plus one, so categoryButtons must
        // hold at least that many entries or the loop throws.
        for (int x = 0; x < (firstCursor.getCount() + secondCursor.getCount() + 1); x++) {
            activity.categoryButtons[x].setBackgroundColor(activity.getResources().getColor(R.color.primary));
        }
        view.setBackgroundColor(activity.getResources().getColor(R.color.divider));
        activity.subvariantLayout.setVisibility(View.GONE);
        activity.categoryId = 0;
        activity.filterType = "kategori";
        activity.loadItems();
    }
}
