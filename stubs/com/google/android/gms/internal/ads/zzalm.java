// Stand-in for a Mobile Ads SDK internal (com.google.android.gms.internal.ads): the listener of a failed request.
package com.google.android.gms.internal.ads;

public interface zzalm {
    void zza(zzalr error);
}
