package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.drasato.amdaposstock.AkunActivity;
import com.drasato.amdaposstock.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public final class AkunSignInCompleteListener implements OnCompleteListener<Object> {
    public final AkunActivity activity;

    @Override
    public final void onComplete(Task<Object> task) {
        if (task.isSuccessful()) {
            this.activity.auth = FirebaseAuth.getInstance();
            this.activity.user = this.activity.auth.f;
            this.activity.progressLayout.setVisibility(View.VISIBLE);
            this.activity.updateAccountView();
        } else {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.failed_check_connection), Toast.LENGTH_SHORT).show();
        }

        this.activity.progressLayout.setVisibility(View.GONE);
    }

    public AkunSignInCompleteListener(AkunActivity akunActivity) {
        this.activity = akunActivity;
    }
}
