/*
 * Runs one of four deferred callbacks chosen by kind: logging a billing result, forwarding a
 * result to a registered reader, starting an ads task once its policy is ready, and delivering a
 * measurement event. As in TaskRunnable, first and second are untyped and cast per branch, so the
 * objects stored must match the kind.
 */
package app.billing.task;

import android.content.Context;

import com.android.billingclient.api.BillingBroadcastManager;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;
import com.google.android.gms.internal.play_billing.zzfb;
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
                BillingClientImpl billingClient = (BillingClientImpl) this.first;
                BillingConfigResponseListener listener = (BillingConfigResponseListener) this.second;

                // A fixed shared result is logged under constant codes rather than a value from a
                // real request.
                BillingResult getBillingConfigResult = BillingResults.SERVICE_TIMEOUT;
                billingClient.i.log(zzfb.of(24, 11, getBillingConfigResult));

                // The listener is only dereferenced, which throws NullPointerException when it is
                // null. It is never invoked.
                listener.getClass();
                return;
            case 1:
                BillingClientImpl billingClient1 = (BillingClientImpl) this.first;
                BillingResult queryPurchasesResult = (BillingResult) this.second;
                PurchasesUpdatedListener reader = billingClient1.d.delegate.reader;
                BillingBroadcastManager connectionManager = billingClient1.d;
                // The reader is fetched again through the delegate, and the second argument to
                // onPurchasesUpdated is always null.
                if (reader != null) {
                    connectionManager.delegate.reader.onPurchasesUpdated(queryPurchasesResult, null);
                } else {
                    BillingBroadcastManager.BillingBroadcastReceiver receiver = connectionManager.delegate;
                    int state = BillingBroadcastManager.BillingBroadcastReceiver.state;
                    receiver.getClass();
                    // With no reader set, the result is dropped after a warning.
                    zzb.zzj("BillingClient", "No valid listener is set in BroadcastManager");
                }
                return;
            case 2:
                AdsRequest request = (AdsRequest) this.first;
                Executor executor = (zzfwc) this.second;
                request.getClass();
                AdsRegistry registry = AdsRegistry.instance;
                AdsPolicy policy = registry.policy;
                String primaryKey = request.primaryKey;
                String secondaryKey = request.secondaryKey;
                Context context = request.context;
                // When the policy is not ready for this context and key pair, it is only asked to
                // prepare, and no task is queued. A later run has to be posted to execute the
                // task.
                if (!policy.isReady(context, primaryKey, secondaryKey)) {
                    AdsPolicy policy2 = registry.policy;
                    String primaryKey2 = request.primaryKey;
                    String secondaryKey2 = request.secondaryKey;
                    policy2.prepare(context, primaryKey2, secondaryKey2);
                    return;
                }
                // The AdsTask runs on the supplied executor, not on the thread running this
                // callback.
                executor.execute(new AdsTask(request, 0));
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
