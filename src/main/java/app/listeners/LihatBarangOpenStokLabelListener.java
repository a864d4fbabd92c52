/*
 * Opens StokActivity for the item shown on the item screen, passing the item's id through the
 * intent extras.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drasato.amdaposstock.LihatBarangActivity;
import com.drasato.amdaposstock.StokActivity;

/**
 * Opens the stock screen from the stock label.
 */
public final class LihatBarangOpenStokLabelListener implements View.OnClickListener {
  public final LihatBarangActivity activity;

  public LihatBarangOpenStokLabelListener(LihatBarangActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent(activity, StokActivity.class);
    Bundle bundle = new Bundle();

    // barangId is passed as a String under the key id, so a null id is passed on as null.
    bundle.putString("id", activity.barangId);
    intent.putExtras(bundle);
    activity.startActivity(intent);
  }
}
