package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.drasato.amdaposstock.AkunActivity;
import com.drasato.amdaposstock.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class AkunAuthCompleteListener implements OnCompleteListener<Object> {
    public final AkunActivity activity;

    @Override
    public final void onComplete(Task<Object> task) {
        if (task.isSuccessful()) {
            activity.user = activity.auth.f;
        } else {
            Log.w("GoogleActivity", "signInWithCredential:failure", task.getException());
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.failed_check_connection), Toast.LENGTH_SHORT).show();
        }

        int requestCode = AkunActivity.signInRequestCode;
        this.activity.updateAccountView();
        this.activity.progressLayout.setVisibility(View.GONE);
    }

    public AkunAuthCompleteListener(AkunActivity akunActivity) {
        this.activity = akunActivity;
    }
}
