// Stand-in for a Mobile Ads SDK internal (com.google.android.gms.internal.ads): the future of a submitted task.
package com.google.android.gms.internal.ads;

import java.util.concurrent.FutureTask;

public class zzfwb extends FutureTask<Object> {
    public zzfwb(Runnable task) {
        super(task, null);
    }
}
