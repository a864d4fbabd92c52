/*
 * Dismisses the dialog whose button was pressed and does nothing else, whichever button index
 * arrives.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DeleteFileCancelListener implements DialogInterface.OnClickListener {

	public final ListItemLongPressMenuListener.FileDeleteTarget owner;

	public DeleteFileCancelListener(ListItemLongPressMenuListener.FileDeleteTarget owner) {
		this.owner = owner;
	}


	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
