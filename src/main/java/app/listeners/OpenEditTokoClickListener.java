/*
 * On click, TokoActivity launches EditTokoActivity through an explicit intent with no extras, and
 * TokoActivity stays open beneath it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.EditTokoActivity;
import com.drasato.amdaposstock.TokoActivity;

public final class OpenEditTokoClickListener implements View.OnClickListener {
  public final TokoActivity activity;

  public OpenEditTokoClickListener(TokoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.startActivity(new Intent(activity, EditTokoActivity.class));
  }
}
