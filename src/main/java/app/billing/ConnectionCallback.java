/*
 * Receives billing connection state changes and only logs them under the Billing tag. It does not
 * retry, and it does not change the client or context it holds.
 */
package app.billing;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public final class ConnectionCallback implements BillingClientStateListener {
    public final BillingClientImpl client;
    public final Context context;

    public ConnectionCallback(BillingClientImpl client, Context context) {
        this.client = client;
        this.context = context;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Only the numeric response code is logged here; nothing else acts on the setup outcome.
        Log.d("Billing", "Billing setup finished: " + billingResult.getResponseCode());
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.i("Billing", "Billing connection disconnected");
    }
}
