/*
 * Click handler that finishes the AkunActivity passed to its constructor, closing that screen.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.AkunActivity;

public final class CloseAkunListener implements View.OnClickListener {
	public final void onClick(View v) {
			activity.finish();
		}

	public CloseAkunListener(AkunActivity aA) {
		super();	
		this.activity = aA;	
	}
	public final AkunActivity activity;
}
