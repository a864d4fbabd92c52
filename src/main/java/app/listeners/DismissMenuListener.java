package app.listeners;

import android.content.DialogInterface;

public final class DismissMenuListener implements DialogInterface.OnClickListener {

	public final FileDeleteTarget owner;

	public DismissMenuListener(FileDeleteTarget owner) {
		this.owner = owner;
	}


	@Override
	public final void onClick(DialogInterface dialog, int which) {
		androidx.appcompat.view.menu.i popup = owner.val$menuHolder.popup;
		if (popup.b()) {
			popup.j.dismiss();
		}
	}
}
