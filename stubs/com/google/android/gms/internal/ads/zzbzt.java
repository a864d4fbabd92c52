// Stand-in for a Mobile Ads SDK internal (com.google.android.gms.internal.ads): the SDK's logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzbzt {
    private zzbzt() {
    }

    /** Logs an error with its cause. */
    public static void zzh(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }

    /** Logs a warning. */
    public static void zzj(String message) {
        Log.w("Ads", message);
    }

    /** Logs a warning with its cause. */
    public static void zzk(String message, Throwable cause) {
        Log.w("Ads", message, cause);
    }
}
