/*
 * Runs one of four deferred callbacks chosen by kind: logging a billing result, forwarding a
 * result to a registered reader, starting an ads task once its policy is ready, and delivering a
 * measurement event. As in TaskRunnable, first and second are untyped and cast per branch, so the
 * objects stored must match the kind.
 */
package app.billing.task;

import android.content.Context;

import app.database.NestedMapValueSource;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.f_2;
import com.google.android.gms.common.internal.g0_2;
import com.google.android.gms.internal.ads.zzfwc;
import com.google.android.gms.internal.play_billing.zzb;

import measurement.MeasurementEventHandler;
import measurement.MeasurementEventParcel;

import registry.AdsRegistry;

import ads.screen.AdsPolicy;
import ads.screen.AdsRequest;
import ads.screen.AdsTask;

import java.util.concurrent.Executor;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                a_2 billingClient = (a_2) this.first;
                ResponseListener listener = (ResponseListener) this.second;

                // A fixed shared result is logged under constant codes rather than a value from a
                // real request.
                c_2 getBillingConfigResult = f_2.k;
                billingClient.i.logEvent(g0_2.H(24, 11, getBillingConfigResult));

                // The listener is only dereferenced, which throws NullPointerException when it is
                // null. It is never invoked.
                listener.getClass();
                return;
            case 1:
                a_2 billingClient1 = (a_2) this.first;
                c_2 queryPurchasesResult = (c_2) this.second;
                ConfigReader reader = ((ConfigLoader) billingClient1.d.delegate).reader;
                NestedMapValueSource connectionManager = billingClient1.d;
                // The reader is fetched again through the delegate, and the second argument to
                // onUpdated is always null.
                if (reader != null) {
                    ((ConfigLoader) connectionManager.delegate).reader.onUpdated(queryPurchasesResult, null);
                } else {
                    ConfigLoader loader = (ConfigLoader) connectionManager.delegate;
                    int state = ConfigLoader.state;
                    loader.getClass();
                    // With no reader set, the result is dropped after a warning.
                    zzb.zzj("BillingClient", "No valid listener is set in BroadcastManager");
                }
                return;
            case 2:
                AdsRequest queryProductDetailsParams = (AdsRequest) this.first;
                Executor executor = (zzfwc) this.second;
                queryProductDetailsParams.getClass();
                AdsRegistry registry = AdsRegistry.instance;
                AdsPolicy policy = registry.policy;
                String primaryKey = queryProductDetailsParams.primaryKey;
                String secondaryKey = queryProductDetailsParams.secondaryKey;
                Context context = queryProductDetailsParams.context;
                // When the policy is not ready for this context and key pair, it is only asked to
                // prepare, and no task is queued. A later run has to be posted to execute the
                // task.
                if (!policy.isReady(context, primaryKey, secondaryKey)) {
                    AdsPolicy policy2 = registry.policy;
                    String primaryKey2 = queryProductDetailsParams.primaryKey;
                    String secondaryKey2 = queryProductDetailsParams.secondaryKey;
                    policy2.prepare(context, primaryKey2, secondaryKey2);
                    return;
                }
                // The AdsTask runs on the supplied executor, not on the thread running this
                // callback.
                executor.execute(new AdsTask(queryProductDetailsParams, 0));
                return;
            default:
                MeasurementEventHandler handler = (MeasurementEventHandler) this.second;
                // ensureReady is called before each event is passed to handleEvent.
                handler.service.ensureReady();
                handler.service.handleEvent((MeasurementEventParcel) this.first);
        }
    }

    /**
     * Sets kind 3, which run handles through its default branch.
     */
    public CallbackRunnable(MeasurementEventHandler handler, MeasurementEventParcel eventParcel) {
        this.kind = 3;
        this.second = handler;
        this.first = eventParcel;
    }
}
