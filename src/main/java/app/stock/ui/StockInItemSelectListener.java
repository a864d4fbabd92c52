/*
 * Records which subvariant the user picked in the incoming-stock spinner by copying its id into
 * the fragment.
 */
package app.stock.ui;

import android.view.View;
import android.widget.AdapterView;

public final class StockInItemSelectListener implements AdapterView.OnItemSelectedListener {

    public final StockInFragment fragment;

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int pos, long id) {
        // pos indexes subvarianIds, so the array must match the spinner adapter's order. A shorter
        // array throws ArrayIndexOutOfBoundsException.
        fragment.selectedSubvarianId = fragment.subvarianIds[pos];
    }

    public StockInItemSelectListener(StockInFragment fragment) {
        this.fragment = fragment;
    }
}
