/*
 * Builds and shows the period dialog for the sales history screen. The back button closes it. The
 * daily, monthly and yearly rows each get a listener built with the screen and this dialog, and
 * the weekly and custom-date rows are hidden.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasato.amdaposstock.DaftarPenjualanLaporanActivity;
import com.drasato.amdaposstock.R;

/**
 * Open the sales history period picker.
 */
public class PeriodePickerListener implements View.OnClickListener {

    public final DaftarPenjualanLaporanActivity activity;

    /**
     * Create period picker listener for sales history.
     *
     * @param activity sales history screen
     */
    public PeriodePickerListener(DaftarPenjualanLaporanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DaftarPenjualanLaporanActivity laporanActivity = activity;

        Dialog bottomSheetDialog = new Dialog(laporanActivity);
        bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomSheetDialog.setContentView(R.layout.layout_periode_laporan);
        // Cancelable, so a back press or an outside tap closes the dialog without choosing a
        // period.
        bottomSheetDialog.setCancelable(true);

        Button btnBack = bottomSheetDialog.findViewById(R.id.btn_kembali_lsusun);
        LinearLayout tahunan = bottomSheetDialog.findViewById(R.id.ll_tahunan_lplaporan);
        LinearLayout tanggal = bottomSheetDialog.findViewById(R.id.ll_tentukantanggal_lplaporan);
        LinearLayout harian = bottomSheetDialog.findViewById(R.id.ll_harian_lplaporan);
        LinearLayout mingguan = bottomSheetDialog.findViewById(R.id.ll_mingguan_lplaporan);
        LinearLayout bulanan = bottomSheetDialog.findViewById(R.id.ll_bulanan_lplaporan);
        TextView tvHeader = bottomSheetDialog.findViewById(R.id.tv_header_lsusun);

        // to close the dialog
        btnBack.setOnClickListener(new DialogCloseListener(bottomSheetDialog));

        // monthly sales report
        bulanan.setOnClickListener(new MonthFilterClickListener(laporanActivity, bottomSheetDialog));

        // daily sales report button
        harian.setOnClickListener(new PeriodeDailyListener(laporanActivity, bottomSheetDialog));

        // annual sales report
        tahunan.setOnClickListener(new YearFilterClickListener(laporanActivity, bottomSheetDialog));

        // sales report weekly
        mingguan.setVisibility(View.GONE);

        // custom date sales report
        tanggal.setVisibility(View.GONE);

        // The dialog is shown only after every row has its listener or visibility set.
        bottomSheetDialog.show();
    }
}
