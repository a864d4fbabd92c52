/*
 * Keeps StockOutFragment.selectedSubvarianId in step with a spinner: each selection copies the id
 * found at the same position in the fragment's subvarianIds array.
 */
package app.stock.ui;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final StockOutFragment fragment;

    @Override
    public final void onItemSelected(AdapterView<?> parent , View view , int position , long id) {
        // subvarianIds must line up item for item with the spinner's entries; a position past its
        // end throws.
        fragment.selectedSubvarianId = fragment.subvarianIds[position];
    }

    /**
     * Losing the selection keeps the last chosen id.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    public SpinnerSelectListener(StockOutFragment fragment) {
        this.fragment = fragment;
    }

}
