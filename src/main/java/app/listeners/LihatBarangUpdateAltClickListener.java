package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.LihatBarangActivity;

public final class LihatBarangUpdateAltClickListener implements View.OnClickListener {
  public final LihatBarangActivity activity;

  public LihatBarangUpdateAltClickListener(LihatBarangActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    LihatBarangActivity.showAddVarianDialog(activity);
  }
}
