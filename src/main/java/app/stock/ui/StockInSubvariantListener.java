/*
 * Spinner listener that stores the chosen subvariant's id in the fragment by indexing
 * subvarianIds, which loadSubvarian fills in spinner order; an empty selection keeps the previous
 * id.
 */
package app.stock.ui;

import android.view.View;
import android.widget.AdapterView;

public final class StockInSubvariantListener implements AdapterView.OnItemSelectedListener
{
    public final StockInFragment fragment;

    public StockInSubvariantListener(StockInFragment stockFragment) {
        this.fragment = stockFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id)
    {
        fragment.selectedSubvarianId = fragment.subvarianIds[pos];
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {}
}
