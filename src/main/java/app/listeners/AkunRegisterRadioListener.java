/*
 * Switches the account screen to the registration form when its radio button becomes checked,
 * mirroring the login radio listener.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.drasato.amdaposstock.AkunActivity;

public final class AkunRegisterRadioListener implements CompoundButton.OnCheckedChangeListener {

	public final void onCheckedChanged(CompoundButton btn, boolean isChecked) {
		// Unchecking leaves both layouts as they are.
		if (btn.isChecked() == true) {
			activity.loginLayout.setVisibility(View.GONE);
			activity.registerLayout.setVisibility(View.VISIBLE);
		}
	}
	
	public AkunRegisterRadioListener(AkunActivity aA) {
		this.activity = aA;
	}
	public final AkunActivity activity;
}
