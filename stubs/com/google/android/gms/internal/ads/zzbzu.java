// Stand-in for a Mobile Ads SDK internal (com.google.android.gms.internal.ads): compares two Bundles by content.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import java.util.Objects;

public final class zzbzu {
    private zzbzu() {
    }

    public static boolean zza(Bundle first, Bundle second) {
        if (first == null || second == null) {
            return first == second;
        }
        if (!first.keySet().equals(second.keySet())) {
            return false;
        }
        for (String key : first.keySet()) {
            Object a = first.get(key);
            Object b = second.get(key);
            if (a instanceof Bundle && b instanceof Bundle ? !zza((Bundle) a, (Bundle) b) : !Objects.equals(a, b)) {
                return false;
            }
        }
        return true;
    }
}
