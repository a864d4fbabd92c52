/*
 * Click handler that finishes the RestoreActivity passed to its constructor, closing that screen
 * on click.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.RestoreActivity;

public final class CloseRestoreListener implements View.OnClickListener {

	
	public final void onClick(View v) {
		activity.finish();
	}

	public CloseRestoreListener(RestoreActivity rA) {
		this.activity = rA;
	}
	public final RestoreActivity activity;
}
