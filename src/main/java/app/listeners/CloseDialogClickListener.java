/*
 * Click handler that dismisses the one dialog instance it was built with, on every click.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class CloseDialogClickListener implements View.OnClickListener {
		public final void onClick(View v) {
			dialog.dismiss();
		}

	public CloseDialogClickListener(Dialog d) {
		this.dialog = d;
	}
	
	public final Dialog dialog;
}
