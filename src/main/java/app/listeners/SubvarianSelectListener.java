/*
 * Handles a tap on one of PenjualanActivity's subvariant buttons. It resets the button colours,
 * highlights the tapped view, stores the view's id as the selected subvariant and reloads the
 * items filtered by subvariant.
 */
package app.listeners;

import android.database.Cursor;
import android.view.View;

import com.drasato.amdaposstock.PenjualanActivity;
import com.drasato.amdaposstock.R;

/*
Sub-varian selection listener
 */
public final class SubvarianSelectListener implements View.OnClickListener {

    public final PenjualanActivity activity;
    public final Cursor subvarianCursor;

    public SubvarianSelectListener(PenjualanActivity activity, Cursor subvarianCursor) {
        this.activity = activity;
        this.subvarianCursor = subvarianCursor;
    }

    @Override
    public final void onClick(View v) {
        PenjualanActivity penjualan = activity;

        int i = 0;
        // The loop runs once per row in subvarianCursor, so subvariantButtons must hold at least
        // that many entries.
        while(i <  subvarianCursor.getCount()){
            penjualan.subvariantButtons[i].setBackgroundColor(activity.getResources().getColor(R.color.primary));
            i++;
        }
        v.setBackgroundColor(penjualan.getResources().getColor(R.color.divider));
        // The view id doubles as the subvariant id, so each button must be created with its
        // subvariant's id.
        penjualan.subvariantId = v.getId();
        penjualan.filterType = "subvarian";
        penjualan.loadItems();
    }

}
