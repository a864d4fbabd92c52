/*
 * Starts DaftarPenjualanLaporanActivity from the LaporanActivity given at construction with a
 * plain explicit intent carrying no extras, so the new screen gets no period or filter from here.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.DaftarPenjualanLaporanActivity;
import com.drasato.amdaposstock.LaporanActivity;

/**
 * Listener that opens the sales list report activity.
 */
public final class OpenDaftarPenjualanLaporanListener implements View.OnClickListener {
  public final LaporanActivity activity;

  public OpenDaftarPenjualanLaporanListener(LaporanActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent(activity, DaftarPenjualanLaporanActivity.class);

    activity.startActivity(intent);
  }
}
