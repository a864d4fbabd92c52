// Stand-in for a Mobile Ads SDK internal (com.google.android.gms.internal.ads): the AdError a failure reports.
package com.google.android.gms.internal.ads;

import ads.client.AdError;
import ads.screen.ErrorCodeException;

public final class zzfba {
    private zzfba() {
    }

    /** A coded failure keeps its code and message; any other is an internal error (code 0). */
    public static AdError zza(Throwable failure) {
        if (failure instanceof ErrorCodeException) {
            return new AdError(((ErrorCodeException) failure).code, failure.getMessage());
        }
        return new AdError(0, "Internal error.");
    }
}
