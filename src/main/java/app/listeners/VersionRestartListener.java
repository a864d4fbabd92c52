/*
 * Click handler that restarts the app flow from VersionActivity: it finishes that screen and
 * launches SplashActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.SplashActivity;
import com.drasato.amdaposstock.VersionActivity;

public final class VersionRestartListener implements View.OnClickListener {
    public final VersionActivity versionActivity;

    public VersionRestartListener(VersionActivity versionActivity) {
        this.versionActivity = versionActivity;
    }

    @Override
    public void onClick(View v) {
        // finish only marks the activity for closing, so startActivity can still be called on it
        // afterwards.
        versionActivity.finish();
        versionActivity.startActivity(new Intent(versionActivity, SplashActivity.class));
    }
}
