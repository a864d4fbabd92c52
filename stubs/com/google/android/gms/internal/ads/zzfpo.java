// Stand-in for a Mobile Ads SDK internal (com.google.android.gms.internal.ads): string checks.
package com.google.android.gms.internal.ads;

public final class zzfpo {
    private zzfpo() {
    }

    public static boolean zzd(String value) {
        return value == null || value.isEmpty();
    }
}
