/*
 * Builds a new title-less dialog from layout_periode_laporan on each click and wires its rows to
 * listeners that receive both DaftarPenjualanActivity and this dialog. kembaliButton dismisses it;
 * bulanLayout, hariLayout and tahunanLayout go to MonthPickerListener, DatePickListener and
 * YearPickerListener; mingguLayout and tentukanTanggalLayout are hidden.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasato.amdaposstock.DaftarPenjualanActivity;
import com.drasato.amdaposstock.R;

/**
 * Listener that opens the period selection dialog for reports.
 */
public final class PeriodeLaporanClickListener implements View.OnClickListener {
  public final DaftarPenjualanActivity activity;

  public PeriodeLaporanClickListener(DaftarPenjualanActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Dialog periodeLaporanDialog = new Dialog(activity);
    // requestWindowFeature must come before setContentView, otherwise Android throws at this call.
    periodeLaporanDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    periodeLaporanDialog.setContentView(R.layout.layout_periode_laporan);
    // A cancelable dialog also closes on the back key.
    periodeLaporanDialog.setCancelable(true);

    Button kembaliButton = periodeLaporanDialog.findViewById(R.id.btn_kembali_lsusun);
    LinearLayout tahunanLayout = periodeLaporanDialog.findViewById(R.id.ll_tahunan_lplaporan);
    LinearLayout tentukanTanggalLayout = periodeLaporanDialog.findViewById(
        R.id.ll_tentukantanggal_lplaporan);
    LinearLayout hariLayout = periodeLaporanDialog.findViewById(R.id.ll_harian_lplaporan);
    LinearLayout mingguLayout = periodeLaporanDialog.findViewById(R.id.ll_mingguan_lplaporan);
    LinearLayout bulanLayout = periodeLaporanDialog.findViewById(R.id.ll_bulanan_lplaporan);
    TextView headerText = periodeLaporanDialog.findViewById(R.id.tv_header_lsusun);

    kembaliButton.setOnClickListener(new DismissLaporanDialogClickListener(periodeLaporanDialog));

    // Each picker gets this dialog instance, so it works on the dialog created by this click
    // rather than on an earlier one.
    bulanLayout.setOnClickListener(new MonthPickerListener(activity, periodeLaporanDialog));

    hariLayout.setOnClickListener(new DatePickListener(activity, periodeLaporanDialog));

    tahunanLayout.setOnClickListener(new YearPickerListener(activity, periodeLaporanDialog));

    // Hiding these leaves kembaliButton and the three picker rows as the only active options.
    mingguLayout.setVisibility(View.GONE);
    tentukanTanggalLayout.setVisibility(View.GONE);

    periodeLaporanDialog.show();
  }
}
