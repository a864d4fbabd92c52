/*
 * Click handler that finishes the HapusDataActivity passed to its constructor, closing that screen
 * when clicked.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.HapusDataActivity;

public final class CloseHapusDataListener implements View.OnClickListener {

	public final void onClick(View v) {
		activity.finish();
	}

	public CloseHapusDataListener(HapusDataActivity hA) {
		this.activity = hA;
	}
	public final HapusDataActivity activity;
}
