/*
 * Starts PenjualanActivity with no extras when clicked, using the owning BarangFragment's activity
 * as the intent context.
 */
package app.stock.ui;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.PenjualanActivity;

public final class OpenSalesListener implements View.OnClickListener {
    public final BarangFragment owner;

    public OpenSalesListener(BarangFragment f) { owner = f; }

    @Override
    public final void onClick(View v) {
        owner.startActivity(new Intent(owner.getActivity(), PenjualanActivity.class));
    }
}
