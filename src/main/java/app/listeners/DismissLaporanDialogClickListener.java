/*
 * Holds the Dialog passed in at construction; PeriodeLaporanClickListener attaches it to
 * kembaliButton of the period dialog it builds.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Listener that dismisses the report period dialog.
 */
public final class DismissLaporanDialogClickListener implements View.OnClickListener {
  public final Dialog dialog;

  public DismissLaporanDialogClickListener(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
  }
}
