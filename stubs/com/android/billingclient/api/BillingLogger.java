// Stand-in for Play Billing's internal logger (com.android.billingclient.api): writes each entry to the log.
package com.android.billingclient.api;

import android.util.Log;

import com.google.android.gms.internal.play_billing.zzfb;

public final class BillingLogger {
    public void log(zzfb entry) {
        Log.v("BillingClient", entry.toString());
    }
}
