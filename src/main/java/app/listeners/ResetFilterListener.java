/*
 * Leaves search mode in PenjualanActivity: the search flag is cleared, the query emptied, items
 * reloaded and the barcode text hidden.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.PenjualanActivity;

public final class ResetFilterListener implements View.OnClickListener {
    public final PenjualanActivity activity;

    public ResetFilterListener(PenjualanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PenjualanActivity a = this.activity;
        a.isSearching = false;
        a.searchQuery = "";
        a.loadItems();
        a.barcodeText.setVisibility(View.GONE);
    }
}
