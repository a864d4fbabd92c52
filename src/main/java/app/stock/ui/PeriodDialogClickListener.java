/*
 * Builds and shows a title-less, cancelable report-period dialog on each click. Its rows are then
 * wired to listeners that share the ReportFragment host and this dialog. The back button dismisses
 * it, and the monthly, daily and yearly rows open their own pickers. The weekly and custom rows
 * are hidden and get no listener.
 */
package app.stock.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasato.amdaposstock.R;

public final class PeriodDialogClickListener implements View.OnClickListener {
    public final ReportFragment host;

    public PeriodDialogClickListener(ReportFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // A fresh dialog is built per click, so nothing from an earlier opening carries over.
        final Dialog dialog = new Dialog(host.getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_periode_laporan);
        dialog.setCancelable(true);
        Button btnBack = (Button) dialog.findViewById(R.id.btn_kembali_lsusun);
        LinearLayout llYearlySales = (LinearLayout) dialog.findViewById(R.id.ll_tahunan_lplaporan);
        LinearLayout llCustomSales = (LinearLayout) dialog.findViewById(R.id.ll_tentukantanggal_lplaporan);
        LinearLayout llDailySales = (LinearLayout) dialog.findViewById(R.id.ll_harian_lplaporan);
        LinearLayout llWeeklySales = (LinearLayout) dialog.findViewById(R.id.ll_mingguan_lplaporan);
        LinearLayout llMonthlySales = (LinearLayout) dialog.findViewById(R.id.ll_bulanan_lplaporan);
        TextView tvHeaderLayout = (TextView) dialog.findViewById(R.id.tv_header_lsusun);
        // All optional rows are hidden first, then yearly and daily are shown again. The net
        // result is yearly and daily visible, weekly and custom gone, and monthly left at its
        // layout default.
        llDailySales.setVisibility(View.GONE);
        llYearlySales.setVisibility(View.GONE);
        llWeeklySales.setVisibility(View.GONE);
        llCustomSales.setVisibility(View.GONE);
        llYearlySales.setVisibility(View.VISIBLE);
        llDailySales.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new PeriodDialogDismissListener(dialog));
        llMonthlySales.setOnClickListener(new ShowMonthPickerListener(host, dialog));
        llDailySales.setOnClickListener(new ReportDayPickerClickListener(host, dialog));
        llYearlySales.setOnClickListener(new ReportYearPickerClickListener(host, dialog));
        dialog.show();
    }
}
