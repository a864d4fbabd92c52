// Stand-in for a Mobile Ads SDK internal (com.google.android.gms.internal.ads): the crash-reporting flag, off.
package com.google.android.gms.internal.ads;

public final class zzbdm {
    public static final zzbbc zzb = new zzbbc(Boolean.FALSE);

    private zzbdm() {
    }
}
