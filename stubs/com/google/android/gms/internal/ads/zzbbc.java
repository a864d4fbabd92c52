// Stand-in for a Mobile Ads SDK internal (com.google.android.gms.internal.ads): a setting flag; with no flag service
// it keeps its default value.
package com.google.android.gms.internal.ads;

public final class zzbbc {
    private final Object value;

    public zzbbc(Object defaultValue) {
        this.value = defaultValue;
    }

    public Object zze() {
        return value;
    }
}
