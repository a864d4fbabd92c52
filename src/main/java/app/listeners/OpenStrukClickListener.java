/*
 * Click handler that starts StrukActivity from the PengaturanActivity it holds. No extras are
 * passed, so the new screen gets only the plain intent.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.PengaturanActivity;
import com.drasato.amdaposstock.StrukActivity;

public final class OpenStrukClickListener implements View.OnClickListener {

	public final void onClick(View v) {
		Intent intent = new Intent(activity, StrukActivity.class);		
		activity.startActivity(intent);
	}

	public OpenStrukClickListener(PengaturanActivity pA) {
		this.activity = pA;
	}
	public final PengaturanActivity activity;
}
