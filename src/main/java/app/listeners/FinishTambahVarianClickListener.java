/*
 * Finishes the TambahVarianActivity supplied to the constructor when the bound view is clicked,
 * without saving any field input first.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.TambahVarianActivity;

public final class FinishTambahVarianClickListener implements View.OnClickListener {
  public final TambahVarianActivity targetActivity;

  public FinishTambahVarianClickListener(TambahVarianActivity activity) {
    this.targetActivity = activity;
  }

  @Override
  public final void onClick(View view) {
    targetActivity.finish();
  }
}
