/*
 * Handles the result of creating an account on the account screen. On success it fetches the
 * FirebaseAuth instance again, stores the current user and refreshes the account view. On failure
 * it shows a connection-failure toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.drasato.amdaposstock.AkunActivity;
import com.drasato.amdaposstock.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

public final class AkunRegisterCompleteListener implements OnCompleteListener<AuthResult> {
    public final AkunActivity activity;

    @Override
    public final void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            this.activity.firebaseAuth = FirebaseAuth.getInstance();
            this.activity.currentUser = this.activity.firebaseAuth.getCurrentUser();
            // The progress layout is shown here and hidden again at the end of the method, so it
            // ends up hidden in both outcomes.
            this.activity.progressLayout.setVisibility(View.VISIBLE);
            this.activity.refreshAccountView();
        } else {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.failed_check_connection), Toast.LENGTH_SHORT).show();
        }

        this.activity.progressLayout.setVisibility(View.GONE);
    }

    public AkunRegisterCompleteListener(AkunActivity akunActivity) {
        this.activity = akunActivity;
    }
}
