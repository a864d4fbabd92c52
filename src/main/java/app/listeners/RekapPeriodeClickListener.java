/*
 * Shows a cancellable, title-less dialog over RekapDataActivity for choosing how the recap is
 * ranged. Three entries get their own listeners: ShowMonthPickerListener,
 * RekapDatePickerClickListener and RekapYearPickerClickListener, each given the activity and this
 * dialog. Two other entries are hidden, and the back button is wired to CancelDialogListener.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasato.amdaposstock.R;
import com.drasato.amdaposstock.RekapDataActivity;

public final class RekapPeriodeClickListener implements View.OnClickListener {
    public final RekapDataActivity rekapActivity;

    public RekapPeriodeClickListener(RekapDataActivity rekapActivity) {
        this.rekapActivity = rekapActivity;
    }

    @Override
    public void onClick(View view) {
        final Dialog periodeDialog = new Dialog(rekapActivity);
        // The no-title feature has to be requested before setContentView, otherwise the platform
        // rejects the request.
        periodeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        periodeDialog.setContentView(R.layout.layout_periode_laporan);
        // Lets the system back key dismiss the dialog, in addition to the in-layout back button.
        periodeDialog.setCancelable(true);

        //layout
        Button btnKembali = (Button) periodeDialog.findViewById(R.id.btn_kembali_lsusun);
        LinearLayout btnTahunan = (LinearLayout) periodeDialog.findViewById(R.id.ll_tahunan_lplaporan);
        LinearLayout btnTentukanPeriode = (LinearLayout) periodeDialog.findViewById(R.id.ll_tentukantanggal_lplaporan);
        LinearLayout btnHarian = (LinearLayout) periodeDialog.findViewById(R.id.ll_harian_lplaporan);
        LinearLayout btnMingguan = (LinearLayout) periodeDialog.findViewById(R.id.ll_mingguan_lplaporan);
        LinearLayout btnBulanan = (LinearLayout) periodeDialog.findViewById(R.id.ll_bulanan_lplaporan);
        TextView header = (TextView) periodeDialog.findViewById(R.id.tv_header_lsusun);
        
        btnKembali.setOnClickListener(new CancelDialogListener(periodeDialog));

        btnBulanan.setOnClickListener(new ShowMonthPickerListener(rekapActivity, periodeDialog));

        btnHarian.setOnClickListener(new RekapDatePickerClickListener(rekapActivity, periodeDialog));
        
        btnTahunan.setOnClickListener(new RekapYearPickerClickListener(rekapActivity, periodeDialog));
        
        // The ll_mingguan and ll_tentukantanggal entries are set to GONE, so they take no space
        // and are given no listener.
        btnMingguan.setVisibility(LinearLayout.GONE);
        btnTentukanPeriode.setVisibility(LinearLayout.GONE);
        
        periodeDialog.show();
    }
}
