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
        activity.progressBar.setVisibility(View.VISIBLE);
        String email    = activity.emailInput.getText().toString().trim();
        String password = activity.passwordInput.getText().toString().trim();

        if (email.isEmpty()) {
            activity.emailInput.setError(activity.getResources().getString(R.string.cannot_empty));
            emptyField = activity.emailInput;
        } else if (password.isEmpty()) {
            activity.passwordInput.setError(activity.getResources().getString(R.string.cannot_empty));
            emptyField = activity.passwordInput;
        } else {
            FirebaseAuth firebaseAuth = activity.auth;
            Preconditions.checkNotEmpty(email);
            Preconditions.checkNotEmpty(password);
            firebaseAuth.i(email, password, firebaseAuth.i, null, false).addOnCompleteListener(activity, new AkunSignOutCompleteListener(activity));
            return;
        }
        emptyField.setFocusable(true);
    }
}
