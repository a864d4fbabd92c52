/*
 * Reacts to a spinner selection on the stock-in screen. It reveals a layout, then asks the host to
 * load entries for the chosen item.
 */
package app.stock.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

public final class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
    public final LinearLayout layout;
    public final StockInFragment host;
    public final Spinner spinner;

    public SpinnerSelectedListener(StockInFragment stockInFragment, LinearLayout linearLayout, Spinner spinner) {
        host = stockInFragment;
        layout = linearLayout;
        this.spinner = spinner;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i,
                               long j) {
        layout.setVisibility(View.VISIBLE);
        // The position indexes host.varianIds, so that array must follow the spinner's item order;
        // position 2 picks varianIds[2]. Each new selection triggers another load.
        int usedVarianId = host.varianIds[i];
        StockInFragment.loadSubvarian(host, spinner, usedVarianId);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
