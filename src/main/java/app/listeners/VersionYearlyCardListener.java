/*
 * Handles a tap on VersionActivity's yearly card: it plays the shared click animation on that
 * view and calls the billing helper's launchBillingFlow with argument 2.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.VersionActivity;

public final class VersionYearlyCardListener implements View.OnClickListener {
    public final VersionActivity activity;
    public VersionYearlyCardListener(VersionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VersionActivity version = this.activity;
        version.cardYearly.startAnimation(version.buttonScaleAnimation);
        // The animation is only started, not awaited, so the billing flow launches while it is
        // still playing.
        version.billingManager.launchBillingFlow(version, 2);
    }
}
