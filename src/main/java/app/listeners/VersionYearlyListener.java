package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.VersionActivity;

/**
 * Start the billing flow from the version screen.
 */
public class VersionYearlyListener implements View.OnClickListener {

    public final VersionActivity activity;

    /**
     * Create billing listener for the version screen.
     *
     * @param activity version screen
     */
    public VersionYearlyListener(VersionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VersionActivity versionActivity = activity;
        versionActivity.cardYearly.startAnimation(versionActivity.buttonScaleAnimation);
        versionActivity.billingManager.launchBillingFlow(versionActivity, 2);
    }
}
