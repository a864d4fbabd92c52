/*
 * Shows the report-period dialog for the profit report screen and connects each option row to its
 * own listener. The daily, monthly and yearly handlers each receive both the activity and the
 * dialog. The weekly and custom-range rows stay in the layout but are hidden before the dialog is
 * shown, and the back button only closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasato.amdaposstock.LaporanKeuntunganActivity;
import com.drasato.amdaposstock.R;

public final class ShowPeriodDialogListener implements View.OnClickListener {
    public final LaporanKeuntunganActivity activity;

    public ShowPeriodDialogListener(LaporanKeuntunganActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LaporanKeuntunganActivity laporanKeuntunganActivity = this.activity;
        Dialog dialogPeriode = new Dialog(laporanKeuntunganActivity);
        dialogPeriode.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogPeriode.setContentView(R.layout.layout_periode_laporan);
        // Because the dialog is cancelable, the system back key can close it as well as the back
        // button.
        dialogPeriode.setCancelable(true);

        Button btnBatal = (Button) dialogPeriode.findViewById(R.id.btn_kembali_lsusun);
        LinearLayout btnPeriodeTtt = (LinearLayout) dialogPeriode.findViewById(R.id.ll_tahunan_lplaporan);
        LinearLayout btnPeriodeTent = (LinearLayout) dialogPeriode.findViewById(R.id.ll_tentukantanggal_lplaporan);
        LinearLayout btnPeriodeHarian = (LinearLayout) dialogPeriode.findViewById(R.id.ll_harian_lplaporan);
        LinearLayout btnPeriodeMg = (LinearLayout) dialogPeriode.findViewById(R.id.ll_mingguan_lplaporan);
        LinearLayout btnPeriodeBln = (LinearLayout) dialogPeriode.findViewById(R.id.ll_bulanan_lplaporan);
        TextView tv = (TextView) dialogPeriode.findViewById(R.id.tv_header_lsusun);

        btnBatal.setOnClickListener(new DialogDismissClickListener(dialogPeriode));
        // Each period handler receives this dialog together with the activity, so it can act on
        // the dialog that offered the choice.
        btnPeriodeBln.setOnClickListener(new LaporanMonthPickerClickListener(laporanKeuntunganActivity, dialogPeriode));
        btnPeriodeHarian.setOnClickListener(new DatePickerClickListener(laporanKeuntunganActivity, dialogPeriode));
        btnPeriodeTtt.setOnClickListener(new KeuntunganYearPickerClickListener(laporanKeuntunganActivity, dialogPeriode));
        btnPeriodeMg.setVisibility(View.GONE); // weekly hidden
        btnPeriodeTent.setVisibility(View.GONE); // custom range hidden
        dialogPeriode.show();
    }
}
