// Stand-in for a Firebase Auth internal: logs a failed token refresh.
package auth;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public class TokenRefreshListener implements OnFailureListener {
    public final Runnable refresh;

    public TokenRefreshListener(Runnable refresh) {
        this.refresh = refresh;
    }

    @Override
    public void onFailure(Exception e) {
        Log.v("TokenRefresher", "Failed to refresh token", e);
    }
}
