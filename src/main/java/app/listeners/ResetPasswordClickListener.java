/*
 * Sends a password reset email to the signed-in user's address and hands the result to
 * ResetPasswordCompleteListener.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.AkunActivity;

public final class ResetPasswordClickListener implements View.OnClickListener {

	public final void onClick(View v) {
		// With no signed-in user, a tap does nothing.
		if (activity.currentUser!=null) {
			activity.firebaseAuth.sendPasswordResetEmail(activity.currentUser.getEmail()).addOnCompleteListener(new ResetPasswordCompleteListener(activity));
		}
	}

	public ResetPasswordClickListener(AkunActivity aA) {
		this.activity = aA;
	}
	public final AkunActivity activity;
}
