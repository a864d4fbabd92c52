/*
 * Handles the outcome of account creation on the onboarding screen. On success it fetches the
 * FirebaseAuth instance again and stores the current user on the activity. On failure it shows a
 * connection-failure toast. In both cases the activity's progress dialog is dismissed at the end.
 */
package app.listeners;

import android.widget.Toast;

import app.ui.DateFormats;

import com.drasato.amdaposstock.OnboardingActivity;
import com.drasato.amdaposstock.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Date;

/**
 * Handle the result of creating a Firebase account.
 */
public final class FirebaseRegisterListener implements OnCompleteListener<AuthResult> {

    public final OnboardingActivity activity;

    /**
     * Create the account-creation callback.
     *
     * @param activity onboarding screen
     */
    public FirebaseRegisterListener(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        OnboardingActivity onboardingActivity = activity;
        // The task's own result is not read; after success the user is taken from FirebaseAuth.
        if (task.isSuccessful()) {
            onboardingActivity.auth = FirebaseAuth.getInstance();
            onboardingActivity.user = onboardingActivity.auth.getCurrentUser();
            onboardingActivity.progressDialog.show();
            onboardingActivity.user.getDisplayName();
            onboardingActivity.user.getEmail();
            String dateString = DateFormats.isoDateFormat.format(
                Long.valueOf(new Date().getTime())
            );
        } else {
            Toast.makeText(
                onboardingActivity,
                onboardingActivity.getResources().getString(R.string.failed_check_connection),
                Toast.LENGTH_SHORT
            ).show();
        }
        // Runs after both branches, so the dialog shown on success is closed again before the
        // method returns.
        onboardingActivity.progressDialog.dismiss();
    }
}
