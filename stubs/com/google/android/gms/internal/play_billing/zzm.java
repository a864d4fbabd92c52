// Stand-in for a Play Billing internal (com.google.android.gms.internal.play_billing): argument checks.
package com.google.android.gms.internal.play_billing;

public final class zzm {
    private zzm() {
    }

    /** Checks that the value is not null. */
    public static Object zzc(Object value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
