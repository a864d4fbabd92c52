package app.billing;

import android.util.Log;

import com.android.billingclient.api.c_2;

import app.config.AcknowledgeResponseListener;

public final class AcknowledgeCallback implements AcknowledgeResponseListener {
    @Override
    public final void onAcknowledgeResponse(c_2 billingResult) {
        if (billingResult.a == 0) {
            Log.e("Billing", "Billing success");
        }
    }

}
