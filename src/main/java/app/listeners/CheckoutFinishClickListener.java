/*
 * Closes the checkout screen when the bound view is tapped, by calling finish on the activity
 * given to the constructor.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.CheckoutActivity;

public final class CheckoutFinishClickListener implements View.OnClickListener {
    public final CheckoutActivity activity;

    public CheckoutFinishClickListener(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
