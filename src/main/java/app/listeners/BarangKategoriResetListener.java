/*
 * Handles the click on the goods screen's reset category button by repainting the category
 * buttons, highlighting the clicked view, hiding the subvariant panel and refreshing the
 * activity's list with filterType set to "kategori".
 */
package app.listeners;

import android.database.Cursor;
import android.view.View;

import com.drasato.amdaposstock.BarangActivity;
import com.drasato.amdaposstock.R;

public final class BarangKategoriResetListener implements View.OnClickListener {
    public final BarangActivity activity;
    /**
     * Both cursors are read only for their row counts, which set how many category buttons get
     * repainted.
     */
    public final Cursor firstCursor;
    public final Cursor secondCursor;

    public BarangKategoriResetListener(
        BarangActivity activity,
        Cursor firstCursor,
        Cursor secondCursor
    ) {
        this.activity = activity;
        this.firstCursor = firstCursor;
        this.secondCursor = secondCursor;
    }

    @Override
    public final void onClick(View clickedView) {
        BarangActivity barangActivity = this.activity;

        barangActivity.categoryButtons[0].setBackgroundColor(barangActivity.getResources().getColor(R.color.primary));
        // Buttons 1 through the combined row count are reset after button 0, so 3 and 2 rows
        // repaint indexes 0 to 5; categoryButtons must be at least that long.
        for (int i = 1; i < firstCursor.getCount() + secondCursor.getCount() + 1; i++) {
            barangActivity.categoryButtons[i].setBackgroundColor(barangActivity.getResources().getColor(R.color.primary));
        }
        // Coloured after the loop, so the clicked view keeps the divider colour even if it is one
        // of the buttons just reset.
        clickedView.setBackgroundColor(barangActivity.getResources().getColor(R.color.divider));
        barangActivity.subvariantLayout.setVisibility(View.GONE);
        barangActivity.filterType = "kategori";
        barangActivity.refreshList();
    }
}
