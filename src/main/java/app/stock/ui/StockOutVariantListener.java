/*
 * Variant spinner listener for stock-out that, on each pick, makes the held layout visible and
 * reloads the held subvariant spinner for the chosen variant.
 */
package app.stock.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

public final class StockOutVariantListener implements AdapterView.OnItemSelectedListener
{
    public final StockOutFragment fragment;
    public final LinearLayout layout;
    public final Spinner spinner;

    public StockOutVariantListener(StockOutFragment fragment, LinearLayout linearLayout, Spinner spinner) {
        this.fragment = fragment;
        layout = linearLayout; this.spinner = spinner;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id)
    {
        layout.setVisibility(View.VISIBLE);
        // The selected position indexes varianIds, which loadVarian filled in the same order as
        // the spinner, so position 1 gives varianIds[1].
        StockOutFragment.loadSubvarian(fragment, spinner, fragment.varianIds[pos]);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {}
}
