/*
 * When the category option on LaporanActivity becomes checked, hides the variant panel, sets
 * filterType to "kategori" and reloads the pie chart; becoming unchecked does nothing here.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.drasato.amdaposstock.LaporanActivity;

public final class LaporanCategoryCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LaporanActivity laporanActivity;

    public LaporanCategoryCheckListener(LaporanActivity laporanActivity) {
        this.laporanActivity = laporanActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads the button's current state rather than the isChecked argument; both carry the same
        // value in this callback.
        if (buttonView.isChecked()) {
            laporanActivity.variantLayout.setVisibility(View.GONE);
            laporanActivity.filterType = "kategori";
            laporanActivity.loadPieChart();
        }
    }
}
