// Stand-in for Play Billing's BillingClientImpl (com.android.billingclient.api). There is no Play billing
// service here: the connection always reports billing unavailable, the client never becomes ready, purchase
// queries answer "not connected" with no purchases, and no product details (prices) ever arrive. The one-letter
// members are the library's internals that BillingManager's inlined launch code reads; all feature flags stay off.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BillingClientImpl {
    /** Library version, main-thread handler, purchases broadcast manager, context, logger, service. */
    public final String b = "6.0.1";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final BillingBroadcastManager d;
    public final Context e;
    public final BillingLogger i = new BillingLogger();
    public IInAppBillingService j;
    /** Service features: subscriptions, extra params, pending purchases, offer tokens, package name,
     *  multi-item, product details, alternative billing. */
    public boolean l, n, o, p, q, r, s, v;
    private ExecutorService executor;

    public BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        this.e = context.getApplicationContext();
        this.d = new BillingBroadcastManager(this.e, listener);
    }

    public boolean isReady() {
        return j != null;
    }

    public void startConnection(final BillingClientStateListener listener) {
        if (isReady()) {
            listener.onBillingSetupFinished(BillingResults.OK);
            return;
        }
        zzb.zzj("BillingClient", "Billing service unavailable on device.");
        c.post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingSetupFinished(BillingResults.BILLING_UNAVAILABLE);
            }
        });
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        if (!isReady()) {
            c.post(new Runnable() {
                @Override
                public void run() {
                    listener.onQueryPurchasesResponse(BillingResults.SERVICE_DISCONNECTED, new ArrayList<Purchase>());
                }
            });
        }
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        if (!isReady()) {
            c.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAcknowledgePurchaseResponse(BillingResults.SERVICE_DISCONNECTED);
                }
            });
        }
    }

    /** Runs the task off the main thread; past the timeout it is cancelled and onTimeout runs on the handler. */
    public Future r(Callable task, long timeoutMillis, final Runnable onTimeout, Handler handler) {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        final Future future = executor.submit(task);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    zzb.zzj("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }
        }, (long) (timeoutMillis * 0.95d));
        return future;
    }

    /** The handler that callbacks go to: the calling thread's when it has a looper. */
    public Handler o() {
        return Looper.myLooper() == null ? c : new Handler(Looper.myLooper());
    }

    /** The result that describes why the client is not ready. */
    public BillingResult p() {
        return isReady() ? BillingResults.OK : BillingResults.BILLING_UNAVAILABLE;
    }
}
