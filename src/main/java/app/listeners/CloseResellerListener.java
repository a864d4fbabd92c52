package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.TambahResellerActivity;

public final class CloseResellerListener implements View.OnClickListener {

	public final void onClick(View v) {
		activity.finish();
	}

	public CloseResellerListener(TambahResellerActivity pA) {
			this.activity = pA;
	}
	
	public final TambahResellerActivity activity;
}
