/*
 * Keeps the BackupActivity passed in and calls finish on it when the attached view is clicked,
 * closing that screen.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.BackupActivity;

/**
 * Listener that finishes BackupActivity.
 */
public final class FinishBackupClickListener implements View.OnClickListener {
  public final BackupActivity activity;

  public FinishBackupClickListener(BackupActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
  }
}
