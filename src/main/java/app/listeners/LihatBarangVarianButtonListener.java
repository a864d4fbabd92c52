/*
 * Opens the same add-variant dialog as the add-variant listener, so the variant button and that
 * view lead to one dialog.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.LihatBarangActivity;

public final class LihatBarangVarianButtonListener implements View.OnClickListener {
  public final LihatBarangActivity activity;

  public LihatBarangVarianButtonListener(LihatBarangActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    LihatBarangActivity.showAddVarianDialog(activity);
  }
}
