/*
 * Click handler that finishes the HubungiActivity passed to its constructor, closing that screen
 * on click.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.HubungiActivity;

public final class CloseHubungiListener implements View.OnClickListener {
	
	
	public final void onClick(View v) {
		activity.finish();
	}
	
	public CloseHubungiListener(HubungiActivity hA) {
		this.activity = hA;
	}
	public final HubungiActivity activity;
	
}
