/*
 * Reports the outcome of a password-reset request with a toast: a long confirmation when the task
 * succeeded, otherwise a short failure message.
 */
package app.listeners;

import android.widget.Toast;

import com.drasato.amdaposstock.AkunActivity;
import com.drasato.amdaposstock.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ResetPasswordCompleteListener implements OnCompleteListener<Void> {
    public final AkunActivity activity;

    public ResetPasswordCompleteListener(AkunActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        String successMsg;
        boolean isSuccessful = task.isSuccessful();
        // The long duration is the default and is shortened only for the failure message.
        int duration = Toast.LENGTH_LONG;
        if (isSuccessful) {
            successMsg = activity.getResources().getString(R.string.reset_password_was_send);
        } else {
            successMsg = activity.getResources().getString(R.string.failed_check_connection);
            duration = Toast.LENGTH_SHORT;
        }
        Toast.makeText(activity, successMsg, duration).show();
    }
}
