/*
 * Closes the DaftarPenjualanActivity it was built with by calling finish on click, returning to
 * the activity below it.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.DaftarPenjualanActivity;

public final class FinishDaftarPenjualanListener implements View.OnClickListener {
  public final DaftarPenjualanActivity targetActivity;

  public FinishDaftarPenjualanListener(DaftarPenjualanActivity activity) {
    this.targetActivity = activity;
  }

  @Override
  public final void onClick(View view) {
    targetActivity.finish();
  }
}
