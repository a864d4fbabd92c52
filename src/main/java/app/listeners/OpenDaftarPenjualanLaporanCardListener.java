/*
 * Opens the sales list report screen when the report screen's card is tapped.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.DaftarPenjualanLaporanActivity;
import com.drasato.amdaposstock.LaporanActivity;

public final class OpenDaftarPenjualanLaporanCardListener implements View.OnClickListener {
  public final LaporanActivity targetActivity;

  public OpenDaftarPenjualanLaporanCardListener(LaporanActivity activity) {
    this.targetActivity = activity;
  }

  @Override
  public final void onClick(View view) {
    // No extras are added to this intent.
    Intent intent = new Intent(targetActivity, DaftarPenjualanLaporanActivity.class);

    targetActivity.startActivity(intent);
  }
}
