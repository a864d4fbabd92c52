/*
 * Handles the result of an email and password login on the account screen. On success it clears
 * the login fields, stores the current user and refreshes the account view. Otherwise it shows a
 * connection-failure toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.drasato.amdaposstock.AkunActivity;
import com.drasato.amdaposstock.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

public final class AkunLoginCompleteListener  implements OnCompleteListener<AuthResult> {
    public final AkunActivity activity;

    @Override
    public final void onComplete(Task<AuthResult> task) {
        // The fields are cleared only on success, so a failed attempt keeps what the user typed.
        if (task.isSuccessful()) {
            this.activity.loginPasswordField.setText("");
            this.activity.loginEmailField.setText("");
            activity.currentUser = activity.firebaseAuth.getCurrentUser();
            this.activity.refreshAccountView();
        } else {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.failed_check_connection), Toast.LENGTH_SHORT).show();
        }

        // Runs for both outcomes.
        this.activity.progressLayout.setVisibility(View.GONE);
    }

    public AkunLoginCompleteListener(AkunActivity akunActivity) {
        this.activity = akunActivity;
    }
}
