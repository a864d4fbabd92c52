/*
 * Opens the item screen's add-variant dialog through LihatBarangActivity.showAddVarianDialog when
 * the attached view is tapped.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.LihatBarangActivity;

public final class LihatBarangTambahVarianClickListener implements View.OnClickListener {
  public final LihatBarangActivity activity;

  public LihatBarangTambahVarianClickListener(LihatBarangActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    LihatBarangActivity.showAddVarianDialog(activity);
  }
}
