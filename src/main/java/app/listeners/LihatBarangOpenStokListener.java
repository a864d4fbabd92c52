/*
 * Opens StokActivity for the item shown in LihatBarangActivity, passing that activity's barangId
 * as a string extra.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drasato.amdaposstock.LihatBarangActivity;
import com.drasato.amdaposstock.StokActivity;

public final class LihatBarangOpenStokListener implements View.OnClickListener {
  public final LihatBarangActivity targetActivity;

  public LihatBarangOpenStokListener(LihatBarangActivity activity) {
    this.targetActivity = activity;
  }

  @Override
  public final void onClick(View view) {
    Intent pindahIntent = new Intent(targetActivity, StokActivity.class);
    Bundle bundle = new Bundle();

    // The id travels under key "id", so StokActivity has to read the same key; a null barangId is
    // passed as null.
    bundle.putString("id", targetActivity.barangId);
    pindahIntent.putExtras(bundle);
    targetActivity.startActivity(pindahIntent);
  }
}
