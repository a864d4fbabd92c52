// Stand-in for a Mobile Ads SDK internal (com.google.android.gms.internal.ads): the SDK's flags that the screen
// receiver reads: one shared screen receiver (zzdz) and registering receivers as not exported (zzjx).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbbk {
    public static final zzbbc zzdz = new zzbbc(Boolean.FALSE);
    public static final zzbbc zzjx = new zzbbc(Boolean.TRUE);

    private zzbbk() {
    }

    /** Loads the flags for the context; with no flag service the defaults stand. */
    public static void zza(Context context) {
    }
}
