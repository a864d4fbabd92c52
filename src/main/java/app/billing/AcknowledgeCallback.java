/*
 * Receives the asynchronous result of a Play Billing purchase acknowledgement and logs success
 * when the response code is 0 (OK); any other code is ignored.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;


public final class AcknowledgeCallback implements AcknowledgePurchaseResponseListener {
    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            Log.e("Billing", "Billing success");
        }
    }

}
