/*
 * Abstract task whose subclasses supply execute; submitTask hands one shared DelegatingRunnable,
 * built around this task, to zzcag.zza.zza and returns the zzfwb it gives back.
 */
package ads.screen;

import com.google.android.gms.internal.ads.zzcag;
import com.google.android.gms.internal.ads.zzfwb;

import app.billing.task.DelegatingRunnable;

public abstract class BackgroundTask {

    private volatile Thread thread;

    private final Runnable runnable = new DelegatingRunnable(this, 1);

    public static void setThread(BackgroundTask task, Thread thread) {
        task.thread = thread;
    }

    public abstract void execute();

    public zzfwb submitTask() {
        return zzcag.zza.zza(runnable);
    }
}
