/*
 * Switches the owning report to category mode when its checkbox becomes checked: it hides the
 * variant picker, sets the mode string and reloads the report.
 */
package app.stock.ui;

import android.view.View;
import android.widget.CompoundButton;

public final class CategoryCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ReportFragment owner;

    public CategoryCheckedListener(ReportFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton checkbox, boolean isChecked) {
        // Unchecking does nothing here; the checkbox state read here is the same value as
        // isChecked.
        if (checkbox.isChecked()) {
            owner.variantContainer.setVisibility(View.GONE);
            owner.reportMode = "kategori";
            this.owner.loadReport();
        }
    }
}
