/*
 * Click handler that points the shared ReportFragment.instance at one variant. It sets variantName
 * and sets reportMode to "subvarian", then calls loadReport, so that static instance must be
 * non-null.
 */
package app.sales;

import android.view.View;

import app.model.VarianItem;
import app.stock.ui.ReportFragment;

public final class VarianClickListener implements View.OnClickListener {
    public final VarianItem varian;

    @Override
    public final void onClick(View view) {
        ReportFragment fragment = ReportFragment.instance;
        fragment.variantName = this.varian.name;
        fragment.reportMode = "subvarian";
        fragment.loadReport();
    }

    public VarianClickListener(VarianItem varian) {
        this.varian = varian;
    }
}
