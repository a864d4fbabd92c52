/*
 * Holds the TokoActivity passed to the constructor and ends it with finish on each click of the
 * view it is set on.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.TokoActivity;

/**
 * Listener that finishes TokoActivity.
 */
public final class FinishTokoClickListener implements View.OnClickListener {
  public final TokoActivity activity;

  public FinishTokoClickListener(TokoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
  }
}
