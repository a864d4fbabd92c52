/*
 * Handles a tap on a subvariant button in BarangActivity. It resets every button in subButtons to
 * the primary color and highlights the tapped one with the divider color. It then sets filterType
 * to "subvarian" and asks the activity to refresh its list.
 */
package app.listeners;

import android.database.Cursor;
import android.view.View;

import com.drasato.amdaposstock.BarangActivity;
import com.drasato.amdaposstock.R;

public final class SubvarianClickListener implements View.OnClickListener {
    public final BarangActivity activity;
    public final Cursor cursor;

    public SubvarianClickListener(BarangActivity barangActivity, Cursor cursor) {
        this.activity = barangActivity;
        this.cursor = cursor;
    }

    @Override
    public final void onClick(View view) {
        int index = 0;

        BarangActivity ctx;
        // The reset count is the cursor's row count. This equals subButtons' length because
        // VarianClickListener sized the array from the same cursor.
        for (int count = this.cursor.getCount(); index < count; ++index) {
            ctx = this.activity;
            ctx.subButtons[index].setBackgroundColor(ctx.getResources().getColor(R.color.primary));
        }

        ctx = this.activity;
        view.setBackgroundColor(ctx.getResources().getColor(R.color.divider));
        ctx = this.activity;
        ctx.filterType = "subvarian";
        ctx.refreshList();
    }
}
