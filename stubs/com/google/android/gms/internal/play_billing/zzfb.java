// Stand-in for a Play Billing internal (com.google.android.gms.internal.play_billing): one billing log entry
// (why, which operation, the result).
package com.google.android.gms.internal.play_billing;

import com.android.billingclient.api.BillingResult;

public final class zzfb {
    public final int reason;
    public final int operation;
    public final int responseCode;
    public final String debugMessage;

    private zzfb(int reason, int operation, BillingResult result) {
        this.reason = reason;
        this.operation = operation;
        this.responseCode = result.getResponseCode();
        this.debugMessage = result.getDebugMessage();
    }

    public static zzfb of(int reason, int operation, BillingResult result) {
        return new zzfb(reason, operation, result);
    }

    @Override
    public String toString() {
        return "reason " + reason + ", operation " + operation + ": " + responseCode + " " + debugMessage;
    }
}
