/*
 * Finishes the add-reseller screen when the attached view is tapped, without saving or checking
 * anything first.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.TambahResellerActivity;

public final class CloseTambahResellerListener implements View.OnClickListener {

	public final void onClick(View v) {
		activity.finish();
	}

	public CloseTambahResellerListener(TambahResellerActivity pA) {
			this.activity = pA;
	}
	
	public final TambahResellerActivity activity;
}
