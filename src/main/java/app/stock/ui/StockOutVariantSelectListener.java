/*
 * Handles a variant pick in the outgoing-stock form. It reveals the subvariant section and reloads
 * its spinner with the subvariants of the chosen variant.
 */
package app.stock.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

public final class StockOutVariantSelectListener implements AdapterView.OnItemSelectedListener {

    public final StockOutFragment fragment;
    public final LinearLayout variantLayout;
    public final Spinner variantSpinner;

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int pos, long id) {
        // The subvariant section is made visible on the first pick and stays visible afterwards.
        variantLayout.setVisibility(View.VISIBLE);
        // pos indexes varianIds, so that array must follow the variant spinner's adapter order.
        int variantId = fragment.varianIds[pos];
        StockOutFragment.loadSubvarian(fragment, variantSpinner, variantId);
    }

    public StockOutVariantSelectListener(StockOutFragment fragment, LinearLayout layout, Spinner spinner) {
        this.fragment = fragment;
        this.variantLayout = layout;
        this.variantSpinner = spinner;
    }
}
