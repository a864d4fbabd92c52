/*
 * Checks the AkunActivity login form and, when both fields hold text, starts a Firebase email and
 * password sign-in whose result goes to AkunLoginCompleteListener. Otherwise it marks the first
 * empty field and hides the progress overlay again.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.AkunActivity;
import com.drasato.amdaposstock.R;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.FirebaseAuth;

public final class AccountSubmitListener implements View.OnClickListener {
    public final AkunActivity activity;

    public AccountSubmitListener(AkunActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        View emptyField;
        // The progress overlay appears before validation, so each path that stops early must hide
        // it again at the bottom.
        activity.progressLayout.setVisibility(View.VISIBLE);
        String email    = activity.loginEmailField.getText().toString().trim();
        String password = activity.loginPasswordField.getText().toString().trim();

        // Only one field is marked per click: an empty email takes priority even when the password
        // is also empty.
        if (email.isEmpty()) {
            activity.loginEmailField.setError(activity.getResources().getString(R.string.cannot_empty));
            emptyField = activity.loginEmailField;
        } else if (password.isEmpty()) {
            activity.loginPasswordField.setError(activity.getResources().getString(R.string.cannot_empty));
            emptyField = activity.loginPasswordField;
        } else {
            FirebaseAuth firebaseAuth = activity.firebaseAuth;
            Preconditions.checkNotEmpty(email);
            Preconditions.checkNotEmpty(password);
            firebaseAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener(activity, new AkunLoginCompleteListener(activity));
            // Returning here leaves the progress overlay visible while the asynchronous sign-in
            // runs.
            return;
        }
        activity.progressLayout.setVisibility(View.GONE);
        emptyField.setFocusable(true);
    }
}
