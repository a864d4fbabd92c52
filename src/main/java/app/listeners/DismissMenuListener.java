package app.listeners;

import android.content.DialogInterface;

public final class DismissMenuListener implements DialogInterface.OnClickListener {

	public final ListItemLongPressMenuListener.FileDeleteTarget owner;

	public DismissMenuListener(ListItemLongPressMenuListener.FileDeleteTarget owner) {
		this.owner = owner;
	}


	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
