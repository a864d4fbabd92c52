/*
 * Click handler that starts BackupActivity from the PengaturanActivity it holds. No extras are
 * passed, so the new screen gets only the plain intent.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.BackupActivity;
import com.drasato.amdaposstock.PengaturanActivity;

public final class OpenBackupClickListener implements View.OnClickListener {

	public final void onClick(View v) {
		Intent intent = new Intent(activity, BackupActivity.class);		
		activity.startActivity(intent);
	}

	public OpenBackupClickListener(PengaturanActivity pA) {
		this.activity = pA;
	}
	public final PengaturanActivity activity;
}
