/*
 * Receives the result of a sign-in task for OnboardingActivity. On success it assigns the
 * activity's auth.getCurrentUser() to user, closes the sheet dialog, starts MainActivity and finishes onboarding.
 * On failure it logs the task's exception and shows a connection-failure toast.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.drasato.amdaposstock.MainActivity;
import com.drasato.amdaposstock.OnboardingActivity;
import com.drasato.amdaposstock.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

public final class GoogleSignInCompleteListener implements OnCompleteListener<AuthResult> {

    public final OnboardingActivity activity;

    public GoogleSignInCompleteListener(OnboardingActivity onboardingActivity) {
        this.activity = onboardingActivity;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        OnboardingActivity onboarding;
        if (task.isSuccessful()) {
            onboarding = this.activity;
            onboarding.user = onboarding.auth.getCurrentUser();
            onboarding.sheetDialog.dismiss();
            onboarding.startActivity(new Intent(onboarding, MainActivity.class));
            onboarding.finish();
        } else {
            Log.w("GoogleActivity", "signInWithCredential:failure", task.getException());
            Toast.makeText(this.activity, R.string.failed_check_connection, Toast.LENGTH_SHORT).show();
        }

        // This runs on both outcomes, so the progress dialog never stays up. On success it is
        // dismissed after finish() has already been called.
        onboarding = this.activity;
        onboarding.progressDialog.dismiss();
    }
}
