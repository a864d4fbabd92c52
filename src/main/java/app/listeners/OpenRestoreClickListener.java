/*
 * Click handler that starts RestoreActivity from the PengaturanActivity it holds. No extras are
 * passed, so the new screen gets only the plain intent.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.PengaturanActivity;
import com.drasato.amdaposstock.RestoreActivity;

public final class OpenRestoreClickListener implements View.OnClickListener {
	
	public final void onClick(View v) {
		Intent intent = new Intent(activity, RestoreActivity.class);		
		activity.startActivity(intent);
	}

	public OpenRestoreClickListener(PengaturanActivity pA) {
		this.activity = pA;
	}
	public final PengaturanActivity activity;
}
