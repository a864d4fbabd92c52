/*
 * Runnable whose action depends on kind, with target cast to a different type for each kind. Kind
 * 0 reports a load failure to a listener, kind 1 runs a wrapped Runnable, kind 2 resets a
 * tracker's value, and any other kind clears pending state and refreshes it.
 */
package ads.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbzt;

import service.ServiceState;
import service.StateHolder;
import service.ValueTracker;

public final class ThreadTask implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Sets kind 1, the only kind that runs target as a Runnable.
     */
    public ThreadTask(Runnable target) {
        this.kind = 1;
        this.target = target;
    }

    /**
     * target must have the type that kind expects, or run throws ClassCastException; for example,
     * kind 2 with a target that is not a ValueTracker.
     */
    public ThreadTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void run() {
        switch(this.kind) {
            case 0:
                AdListener listener = ((AdHolder) this.target).loader.adListener;
                // If the listener is null, no one is notified. A RemoteException is logged rather
                // than thrown, so run always returns normally here.
                if (listener != null) {
                    try {
                        listener.onAdFailedToLoad(1);
                    } catch (RemoteException e) {
                        zzbzt.zzk("Could not notify onAdFailedToLoad event.", e);
                    }
                }

                return;
            case 1:
                // Resets the running thread's priority to the default before running target.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
                ((Runnable) this.target).run();
                return;
            case 2:
                ValueTracker tracker = (ValueTracker) this.target;
                tracker.currentValue = tracker.initialValue;
                return;
            default:
                // Any kind other than 0, 1 or 2, such as 3, ends up here. pending is cleared
                // before refresh runs.
                ServiceState state = ((StateHolder) this.target).state;
                state.pending = null;
                state.refresh();
        }

    }
}
