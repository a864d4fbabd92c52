/*
 * Calls finish on the StokActivity given at construction whenever the bound view is clicked,
 * removing it from the back stack.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.StokActivity;

/**
 * Listener that finishes StokActivity.
 */
public final class FinishStokClickListener implements View.OnClickListener {
  public final StokActivity activity;

  public FinishStokClickListener(StokActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
  }
}
