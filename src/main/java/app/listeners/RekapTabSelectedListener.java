/*
 * Reacts to tab changes on RekapDataActivity's TabLayout by storing a type string in selectedType
 * and reloading the matching recap fragment through its static instance. Positions 0 to 3 map to
 * "barang", "subvarian", "kategori" and "reseller"; any other position does nothing. Unselect and
 * reselect events are ignored, so tapping the current tab does not reload it.
 */
package app.listeners;

import android.widget.Toast;

import app.stock.ui.CategoryRecapFragment;
import app.stock.ui.ResellerRecapFragment;
import app.stock.ui.RekapVarianFragment;
import app.stock.ui.StockRecapFragment;
import com.drasato.amdaposstock.RekapDataActivity;
import com.google.android.material.tabs.TabLayout;

public final class RekapTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final RekapDataActivity rekapActivity;

    public RekapTabSelectedListener(RekapDataActivity rekapActivity) {
        this.rekapActivity = rekapActivity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            // The position is read from tabLayout rather than the tab argument, so the tab order
            // in the layout must match these cases.
            switch (rekapActivity.tabLayout.getSelectedTabPosition()) {
                case 0:
                    rekapActivity.selectedType = "barang";
                    StockRecapFragment stockRecap = StockRecapFragment.stockRecapFragment;
                    stockRecap.loadRecap();
                    break;
                case 1:
                    rekapActivity.selectedType = "subvarian";
                    RekapVarianFragment variantRecap = RekapVarianFragment.instance;
                    variantRecap.loadReport();
                    break;
                case 2:
                    rekapActivity.selectedType = "kategori";
                    CategoryRecapFragment categoryRecap = CategoryRecapFragment.categoryRecapFragment;
                    categoryRecap.loadRecap();
                    break;
                case 3:
                    rekapActivity.selectedType = "reseller";
                    ResellerRecapFragment resellerRecap = ResellerRecapFragment.resellerRecapFragment;
                    resellerRecap.loadRecap();
                    break;
            }
        } catch (Exception e) {
            Toast toast = Toast.makeText(rekapActivity, "Try again.", Toast.LENGTH_SHORT);
            toast.show();
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
