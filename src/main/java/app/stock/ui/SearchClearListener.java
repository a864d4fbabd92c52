/*
 * Ends a search on the owning BarangFragment by clearing the keyword and search flag before
 * loadBarang reloads the items. It also hides the barcode text.
 */
package app.stock.ui;

import android.view.View;

public final class SearchClearListener implements View.OnClickListener {
    public final BarangFragment owner;

    @Override
    public final void onClick(View view) {
        owner.searchActive = false;
        owner.keyword = "";
        owner.loadBarang();
        owner.barcodeText.setVisibility(View.GONE);
    }

    public SearchClearListener(BarangFragment frag) { owner = frag; }
}
