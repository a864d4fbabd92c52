/*
 * Finishes a Google sign-in on the account screen. On success it copies the signed-in user from
 * firebaseAuth into currentUser. On failure it logs the exception and shows a connection-failure
 * toast.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.drasato.amdaposstock.AkunActivity;
import com.drasato.amdaposstock.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

public final class AkunGoogleSignInCompleteListener implements OnCompleteListener<AuthResult> {
    public final AkunActivity activity;

    @Override
    public final void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            activity.currentUser = activity.firebaseAuth.getCurrentUser();
        } else {
            Log.w("GoogleActivity", "signInWithCredential:failure", task.getException());
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.failed_check_connection), Toast.LENGTH_SHORT).show();
        }

        // Both outcomes refresh the account view and hide the progress layout, so the screen does
        // not stay in its loading state.
        this.activity.refreshAccountView();
        this.activity.progressLayout.setVisibility(View.GONE);
    }

    public AkunGoogleSignInCompleteListener(AkunActivity akunActivity) {
        this.activity = akunActivity;
    }
}
