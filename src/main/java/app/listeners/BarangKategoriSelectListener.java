/*
 * Handles a category click on the goods screen by highlighting the clicked view and resetting the
 * other category buttons. It then hides the subvariant panel, sets filterType to "kategori" and
 * refreshes the activity's list.
 */
package app.listeners;

import android.database.Cursor;
import android.view.View;

import com.drasato.amdaposstock.BarangActivity;
import com.drasato.amdaposstock.R;

public final class BarangKategoriSelectListener implements View.OnClickListener {
    public final BarangActivity activity;
    public final Cursor firstCursor;
    public final Cursor secondCursor;

    public BarangKategoriSelectListener(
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

        clickedView.setBackgroundColor(barangActivity.getResources().getColor(R.color.divider));
        // Only indexes 1 through the combined cursor row count are repainted and index 0 is left
        // as it is; with 4 and 1 rows that is indexes 1 to 5.
        for (int i = 1; i < firstCursor.getCount() + secondCursor.getCount() + 1; i++) {
            barangActivity.categoryButtons[i].setBackgroundColor(barangActivity.getResources().getColor(R.color.primary));
        }
        barangActivity.subvariantLayout.setVisibility(View.GONE);
        barangActivity.filterType = "kategori";
        barangActivity.refreshList();
    }
}
