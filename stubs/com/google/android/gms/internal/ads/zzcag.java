// Stand-in for a Mobile Ads SDK internal (com.google.android.gms.internal.ads): the SDK's background executor.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class zzcag {
    public static final zzfwc zza = new zzfwc() {
        private final ExecutorService pool = Executors.newCachedThreadPool();

        @Override
        public void execute(Runnable task) {
            pool.execute(task);
        }

        @Override
        public zzfwb zza(Runnable task) {
            zzfwb future = new zzfwb(task);
            pool.execute(future);
            return future;
        }
    };

    private zzcag() {
    }
}
