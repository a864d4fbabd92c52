/*
 * Handles a tap on the three-month card by playing the activity's shared scale animation on that
 * card and then asking the activity's billing manager to open the purchase flow.
 */
package listeners;

import android.view.View;

import com.drasato.amdaposstock.VersionActivity;

/**
 * Start the billing flow for the three-month plan from the version screen.
 */
public class VersionThreeMonthsListener implements View.OnClickListener {

    public final VersionActivity activity;

    public VersionThreeMonthsListener(VersionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VersionActivity versionActivity = activity;
        versionActivity.cardThreeMonths.startAnimation(versionActivity.buttonScaleAnimation);
        // The activity hosts the flow; the value 1 is fixed by this listener and is the only thing
        // that sets it apart from the other plan listeners.
        versionActivity.billingManager.launchBillingFlow(versionActivity, 1);
    }
}
