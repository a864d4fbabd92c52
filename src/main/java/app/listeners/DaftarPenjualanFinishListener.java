package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.DaftarPenjualanLaporanActivity;

/**
 * Finish the sales history screen.
 */
public class DaftarPenjualanFinishListener implements View.OnClickListener {

    public final DaftarPenjualanLaporanActivity activity;

    /**
     * Create listener for sales history header back button.
     *
     * @param activity sales history screen
     */
    public DaftarPenjualanFinishListener(DaftarPenjualanLaporanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
