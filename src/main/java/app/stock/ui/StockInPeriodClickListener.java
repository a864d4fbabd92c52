/*
 * Opens the report-period dialog for the stock-in list and wires its rows to the period pickers.
 * The monthly, daily and yearly rows each get a listener built from the fragment and this same
 * dialog, so the picker that follows can close this dialog along with its own. The weekly and
 * custom-date rows are hidden, which leaves three choices plus the back button.
 */
package app.stock.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasato.amdaposstock.R;

public final class StockInPeriodClickListener implements View.OnClickListener {
    public final StockInFragment fragment;

    public StockInPeriodClickListener(StockInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(fragment.getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_periode_laporan);
        dialog.setCancelable(true);
        Button backButton = dialog.findViewById(R.id.btn_kembali_lsusun);
        LinearLayout yearlyLayout = dialog.findViewById(R.id.ll_tahunan_lplaporan);
        LinearLayout customDateLayout = dialog.findViewById(R.id.ll_tentukantanggal_lplaporan);
        LinearLayout dailyLayout = dialog.findViewById(R.id.ll_harian_lplaporan);
        LinearLayout weeklyLayout = dialog.findViewById(R.id.ll_mingguan_lplaporan);
        LinearLayout monthlyLayout = dialog.findViewById(R.id.ll_bulanan_lplaporan);
        TextView headerText = dialog.findViewById(R.id.tv_header_lsusun);
        backButton.setOnClickListener(new DialogCloseListener(dialog));
        monthlyLayout.setOnClickListener(new StockInMonthPickerClickListener(fragment, dialog));
        dailyLayout.setOnClickListener(new DatePickerOpenListener(fragment, dialog));
        yearlyLayout.setOnClickListener(new StockInYearPickerClickListener(fragment, dialog));
        // These rows are hidden rather than removed, so the shared layout keeps them, and nothing
        // is wired to them here.
        weeklyLayout.setVisibility(View.GONE);
        customDateLayout.setVisibility(View.GONE);
        dialog.show();
    }
}
