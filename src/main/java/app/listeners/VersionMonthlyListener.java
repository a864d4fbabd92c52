/*
 * Handles a tap on VersionActivity's monthly card: it plays the shared click animation on that
 * view, then calls the billing helper's launchBillingFlow with argument 0.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.VersionActivity;

public final class VersionMonthlyListener implements View.OnClickListener {
    public final VersionActivity activity;

    @Override
    public final void onClick(View view) {
        VersionActivity version = this.activity;
        version.cardMonthly.startAnimation(version.buttonScaleAnimation);
        // The billing flow is launched right after the animation starts, without waiting for it to
        // finish.
        version.billingManager.launchBillingFlow(version, 0);
    }

    public VersionMonthlyListener(VersionActivity versionActivity) {
        this.activity = versionActivity;
    }
}
