// Stand-in for a Mobile Ads SDK internal (com.google.android.gms.internal.ads): the SDK's background executor.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public interface zzfwc extends Executor {
    /** Runs the task in the background and returns its future. */
    zzfwb zza(Runnable task);
}
