/*
 * Runs one of several unrelated deferred jobs chosen by kind, so a single Runnable type can be
 * posted for billing, ad loading, measurement and auth token work. The untyped slots first and
 * second carry each job's inputs and are cast inside run according to kind, so whatever a
 * constructor stores must match the kind it sets. Each branch does its work synchronously on the
 * calling thread and returns, and nothing is kept between runs.
 */
package app.billing.task;

import android.content.Context;
import android.os.RemoteException;

import app.billing.BillingManager;
import app.billing.ProductDetailsListener;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.BillingResults;
import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzbzt;
import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import measurement.MeasurementAppService;
import measurement.MeasurementEventParcel;
import measurement.MeasurementEventSink;
import measurement.MeasurementFlags;
import measurement.MeasurementHelper;
import measurement.MeasurementLogger;
import measurement.MeasurementServiceConnection;
import measurement.MeasurementServiceProxy;


import loader.AdLoaderTask;

import auth.AuthTokenManager;
import auth.TokenRefreshListener;

import ads.client.AdLoaderFactory;
import ads.client.AdRequestParams;
import ads.client.AdRequestSink;

import java.util.ArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable implements Runnable {
    /**
     * Picks the branch in run. Values 0, 1, 2, 4, 5, 6 and 7 have their own cases, and every other
     * value, including the 8 set by the String constructor, falls to the token refresh branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BillingClientImpl billingClient = (BillingClientImpl) this.first;
                ProductDetailsResponseListener listener = (ProductDetailsResponseListener) this.second;

                // The result is a fixed shared value, not one returned by a query. It is logged
                // and then decides whether the manager is updated.
                BillingResult queryProductDetailsResult = BillingResults.SERVICE_TIMEOUT;
                billingClient.i.log(zzfb.of(24, 7, queryProductDetailsResult));
                ArrayList<ProductDetails> list = new ArrayList<>();
                // Casting to ProductDetailsListener means any other ProductDetailsResponseListener
                // implementation fails here with ClassCastException. The getClass call throws
                // NullPointerException when the listener is null.
                ProductDetailsListener handler = (ProductDetailsListener) listener;
                handler.getClass();
                // Only when the response code is 0 does the manager get a fresh empty item list and a
                // refresh. Otherwise nothing else happens in this branch.
                if (queryProductDetailsResult.getResponseCode() == 0) {
                    BillingManager manager = handler.manager;
                    manager.productDetailsList = list;
                    manager.updatePriceViews();
                }
                return;
            case 1:
                Future future = (Future) this.first;
                Runnable postTask = (Runnable) this.second;
                // A future that has already finished or been cancelled is left alone, so postTask
                // runs only when this timeout actually cancels the work.
                if (future.isDone() || future.isCancelled()) {
                    return;
                }
                // Passing true interrupts the worker thread if the task is still running.
                future.cancel(true);
                zzb.zzj("BillingClient", "Async task is taking too long, cancel it!");
                if (postTask != null) {
                    postTask.run();
                }
                return;
            case 2:
                AdLoaderTask adLoaderTask = (AdLoaderTask) this.first;
                AdRequestParams params = (AdRequestParams) this.second;
                adLoaderTask.getClass();
                try {
                    AdRequestSink adRequestSink = adLoaderTask.requestSink;
                    AdLoaderFactory adLoaderFactory = adLoaderTask.factory;
                    Context context = adLoaderTask.context;
                    adLoaderFactory.getClass();
                    // A RemoteException from loadAd is logged and swallowed, so the ad is simply
                    // not loaded and the caller is not told.
                    adRequestSink.loadAd(AdLoaderFactory.createRequest(context, params));
                } catch (RemoteException e) {
                    zzbzt.zzh("Failed to load ad.", e);
                }
                return;
            case 4:
                // Threads waiting on the reference are woken once it has been filled.
                synchronized ((AtomicReference) this.first) {
                    // The notify sits in finally so that a waiting thread wakes even if reading
                    // the setting throws. In that case the reference keeps whatever value it held
                    // before.
                    try {
                        ((AtomicReference) this.first).set(((MeasurementAppService) this.second).helper.settings.read(((MeasurementAppService) this.second).helper.appInfo().appId(), MeasurementFlags.LOOKUP_FLAG));
                    } finally {
                        ((AtomicReference) this.first).notify();
                    }
                }
                return;
            case 5:
                ((MeasurementAppService) this.second).applyEnabled((Boolean) this.first, true);
                return;
            case 6:
                MeasurementEventParcel eventParcel = (MeasurementEventParcel) this.first;
                MeasurementServiceProxy service = ((MeasurementServiceConnection) this.second).service;
                MeasurementServiceConnection connection = (MeasurementServiceConnection) this.second;
                // With no bound service the reset is abandoned after logging, and afterServiceCall
                // is skipped. The remote-exception path does not skip it.
                if (service == null) {
                    MeasurementLogger logger = connection.helper.logger;
                    MeasurementHelper.checkLogger(logger);
                    logger.errorLog.log("Failed to reset data on the service: not connected to service");
                    return;
                }
                try {
                    Preconditions.checkNotNull(eventParcel);
                    service.resetData(eventParcel);
                } catch (RemoteException e1) {
                    MeasurementLogger logger2 = ((MeasurementServiceConnection) this.second).helper.logger;
                    MeasurementHelper.checkLogger(logger2);
                    logger2.errorLog.logWithValue(e1, "Failed to reset data on the service: remote exception");
                }
                ((MeasurementServiceConnection) this.second).afterServiceCall();
                return;
            case 7:
                MeasurementEventSink eventSink = ((AppMeasurementDynamiteService) this.second).helper.eventSink;
                MeasurementHelper.checkEventSink(eventSink);
                MeasurementHelper helper = ((AppMeasurementDynamiteService) this.second).helper;
                // A missing enabledFlag is sent as false.
                eventSink.sendBoolean((zzcf) this.first, helper.enabledFlag != null && helper.enabledFlag.booleanValue());
                return;
            default:
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance((String) this.first));
                // A refresh starts only when a user is signed in. Otherwise this run does nothing.
                if (firebaseAuth.getCurrentUser() != null) {
                    Task tokenTask = firebaseAuth.getAccessToken(true);
                    AuthTokenManager.logger.log("Token refreshing started");
                    // Only failure is observed here. The listener receives this runnable, which
                    // gives it access to first and second.
                    tokenTask.addOnFailureListener(new TokenRefreshListener(this));
                }
        }
    }

    /**
     * Stores the same fields as the first constructor but takes its arguments in reversed order,
     * so callers must pass second before first.
     */
    public TaskRunnable(Object second, Object first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    public TaskRunnable(AuthTokenManager tokenManager, String appName) {
        this.kind = 8;
        this.second = tokenManager;
        // appName is checked before it is stored as first, the name the default branch uses to
        // look up its FirebaseAuth instance.
        Preconditions.checkNotEmpty(appName);
        this.first = appName;
    }
}
