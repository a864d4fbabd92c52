package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.drasato.amdaposstock.AkunActivity;
import com.drasato.amdaposstock.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class AkunSignOutCompleteListener  implements OnCompleteListener<Object> {
    public final AkunActivity activity;

    @Override
    public final void onComplete(Task<Object> task) {
        if (task.isSuccessful()) {
            this.activity.passwordInput.setText("");
            this.activity.emailInput.setText("");
            activity.user = activity.auth.f;
            this.activity.updateAccountView();
        } else {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.failed_check_connection), Toast.LENGTH_SHORT).show();
        }

        this.activity.progressLayout.setVisibility(View.GONE);
    }

    public AkunSignOutCompleteListener(AkunActivity akunActivity) {
        this.activity = akunActivity;
    }
}
