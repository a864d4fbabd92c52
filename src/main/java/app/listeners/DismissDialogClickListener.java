/*
 * Holds one Dialog supplied at construction and dismisses it on every click of the view it is
 * attached to.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener that dismisses a dialog.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
  public final Dialog dialog;

  public DismissDialogClickListener(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
  }
}
